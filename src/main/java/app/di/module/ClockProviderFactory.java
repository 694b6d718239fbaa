/*
 * Provides a Clock by calling AppModule.provideClock on every get; nothing is cached here, so
 * sharing one needs a wrapper such as SingletonProvider.
 */
package app.di.module;

import java.time.Clock;

import app.di.provider.InstanceProvider;

/** Provides the system clock from AppModule. */
public final class ClockProviderFactory implements InstanceProvider<Clock> {
    private final AppModule module;

    private ClockProviderFactory(AppModule module) {
        this.module = module;
    }

    public static ClockProviderFactory create(AppModule module) {
        return new ClockProviderFactory(module);
    }

    @Override
    public Clock get() {
        return module.provideClock();
    }
}
