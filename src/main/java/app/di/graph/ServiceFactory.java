/*
 * Builds a new AppGraph on each get by asking seven providers, one per field. Whether the parts
 * are shared depends on the providers given to create: one wrapped in SingletonProvider returns
 * the same object every time, while a bare module factory asks AppModule again, and
 * PreferencesProviderFactory, for example, then yields a new PrefsHelper per call. create is the
 * only way to obtain an instance.
 */
package app.di.graph;

import android.content.Context;

import java.io.File;
import java.time.Clock;

import app.di.module.AppModule;
import app.di.module.RepositoryProviderFactory;
import app.di.provider.InstanceProvider;
import islam.compass.qibla.finddirection.Classes.HttpFetcher;
import islam.compass.qibla.finddirection.Classes.PrefsHelper;

/** Builds an AppGraph from the module's providers. */
public final class ServiceFactory implements InstanceProvider<AppGraph> {
    private final InstanceProvider<Context> context;
    private final InstanceProvider<AppModule> module;
    private final InstanceProvider<PrefsHelper> preferences;
    private final InstanceProvider<HttpFetcher> network;
    private final InstanceProvider<File> storage;
    private final InstanceProvider<Clock> clock;
    /**
     * Typed as the concrete RepositoryProviderFactory, unlike the other fields, so create accepts
     * only that class for the ad configuration.
     */
    private final RepositoryProviderFactory repository;

    private ServiceFactory(InstanceProvider<Context> context, InstanceProvider<AppModule> module,
            InstanceProvider<PrefsHelper> preferences, InstanceProvider<HttpFetcher> network,
            InstanceProvider<File> storage, InstanceProvider<Clock> clock, RepositoryProviderFactory repository) {
        this.context = context;
        this.module = module;
        this.preferences = preferences;
        this.network = network;
        this.storage = storage;
        this.clock = clock;
        this.repository = repository;
    }

    public static ServiceFactory create(InstanceProvider<Context> context, InstanceProvider<AppModule> module,
            InstanceProvider<PrefsHelper> preferences, InstanceProvider<HttpFetcher> network,
            InstanceProvider<File> storage, InstanceProvider<Clock> clock, RepositoryProviderFactory repository) {
        return new ServiceFactory(context, module, preferences, network, storage, clock, repository);
    }

    @Override
    public AppGraph get() {
        // Arguments are evaluated left to right, so the context is provided first and the
        // repository last.
        return new AppGraph(context.get(), module.get(), preferences.get(), network.get(), storage.get(),
                clock.get(), repository.get());
    }
}
