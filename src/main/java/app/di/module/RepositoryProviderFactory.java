/*
 * Provides the ad configuration by calling AppModule.provideRepository on each get, which returns
 * RemoteAdConfig.getInstance(). ServiceFactory takes this class by its concrete type.
 */
package app.di.module;

import islam.compass.qibla.finddirection.Ads.RemoteAdConfig;

import app.di.provider.InstanceProvider;

/** Provides the shared RemoteAdConfig from AppModule. */
public final class RepositoryProviderFactory implements InstanceProvider<RemoteAdConfig> {
    private final AppModule module;

    private RepositoryProviderFactory(AppModule module) {
        this.module = module;
    }

    public static RepositoryProviderFactory create(AppModule module) {
        return new RepositoryProviderFactory(module);
    }

    @Override
    public RemoteAdConfig get() {
        return module.provideRepository();
    }
}
