/*
 * Provides an HttpFetcher through AppModule.provideNetwork, which constructs a new fetcher on
 * every get; wrap it in SingletonProvider to share one.
 */
package app.di.module;

import islam.compass.qibla.finddirection.Classes.HttpFetcher;

import app.di.provider.InstanceProvider;

/** Provides the app's HttpFetcher from AppModule. */
public final class NetworkProviderFactory implements InstanceProvider<HttpFetcher> {
    private final AppModule module;

    private NetworkProviderFactory(AppModule module) {
        this.module = module;
    }

    public static NetworkProviderFactory create(AppModule module) {
        return new NetworkProviderFactory(module);
    }

    @Override
    public HttpFetcher get() {
        return module.provideNetwork();
    }
}
