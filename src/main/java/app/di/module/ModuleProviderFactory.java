/*
 * Returns the AppModule it was created with on every get, so the module itself can be supplied
 * wherever a provider is expected.
 */
package app.di.module;

import app.di.provider.InstanceProvider;

/** Provides the AppModule itself. */
public final class ModuleProviderFactory implements InstanceProvider<AppModule> {
    private final AppModule module;

    private ModuleProviderFactory(AppModule module) {
        this.module = module;
    }

    public static ModuleProviderFactory create(AppModule module) {
        return new ModuleProviderFactory(module);
    }

    @Override
    public AppModule get() {
        return module;
    }
}
