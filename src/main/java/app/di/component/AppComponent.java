/*
 * Builds the application's object graph by hand. Builder demands an AppModule. The constructor
 * then turns the module into one provider each for context, module, preferences, network, storage,
 * clock and repository, and hands all of them to a ServiceFactory wrapped in a SingletonProvider.
 * getComponent reads that provider and casts its value to AppGraph. Every provider must be
 * assigned before ServiceFactory.create runs, since it receives them as arguments.
 */
package app.di.component;

import app.di.graph.AppGraph;
import app.di.graph.ServiceFactory;
import app.di.internal.Checks;
import app.di.internal.SingletonProvider;
import app.di.module.AppModule;
import app.di.module.ClockProviderFactory;
import app.di.module.ContextProviderFactory;
import app.di.module.ModuleProviderFactory;
import app.di.module.NetworkProviderFactory;
import app.di.module.PreferencesProviderFactory;
import app.di.module.RepositoryProviderFactory;
import app.di.module.StorageProviderFactory;
import app.di.provider.InstanceProvider;

public final class AppComponent implements ComponentProvider {

    private InstanceProvider contextProvider;
    private InstanceProvider moduleProvider;
    private InstanceProvider preferencesProvider;
    private InstanceProvider networkProvider;
    private InstanceProvider storageProvider;
    private InstanceProvider clockProvider;
    private InstanceProvider repositoryProvider;
    private InstanceProvider serviceProvider;

    /**
     * A component can only be created through the Builder, because the constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    private AppComponent(AppModule module) {
        initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule module) {
        this.contextProvider = ContextProviderFactory.create(module);
        this.moduleProvider = ModuleProviderFactory.create(module);
        this.preferencesProvider = PreferencesProviderFactory.create(module);
        this.networkProvider = NetworkProviderFactory.create(module);
        this.storageProvider = StorageProviderFactory.create(module);
        this.clockProvider = ClockProviderFactory.create(module);
        // The assignment expression yields the value just stored in repositoryProvider; the cast
        // assumes RepositoryProviderFactory.create returns that type, and a ClassCastException
        // would result otherwise.
        RepositoryProviderFactory repositoryFactory =
                (RepositoryProviderFactory) (this.repositoryProvider = RepositoryProviderFactory.create(module));
        // ServiceFactory gets the repository factory under its concrete type, while the other
        // providers are passed as InstanceProvider.
        this.serviceProvider =
                SingletonProvider.provider(
                        ServiceFactory.create(
                                contextProvider, moduleProvider, preferencesProvider, networkProvider, storageProvider, clockProvider, repositoryFactory));
    }

    @Override
    public AppGraph getComponent() {
        // The cast assumes the service provider yields an AppGraph.
        return (AppGraph) serviceProvider.get();
    }

    public static final class Builder {
        private AppModule module;

        private Builder() {
        }

        public ComponentProvider build() {
            // The module goes through Checks.checkBuilderRequirement before the component is
            // built.
            Checks.checkBuilderRequirement(module, AppModule.class);
            return new AppComponent(module);
        }

        public Builder setModule(AppModule module) {
            // Null is passed through Checks.requireNonNull before being stored.
            this.module = (AppModule) Checks.requireNonNull(module);
            return this;
        }
    }
}
