/*
 * Provides a PrefsHelper through AppModule.providePreferences, which builds a new helper around
 * the module's context on each get; nothing is cached here.
 */
package app.di.module;

import islam.compass.qibla.finddirection.Classes.PrefsHelper;

import app.di.provider.InstanceProvider;

/** Provides the app's PrefsHelper from AppModule. */
public final class PreferencesProviderFactory implements InstanceProvider<PrefsHelper> {
    private final AppModule module;

    private PreferencesProviderFactory(AppModule module) {
        this.module = module;
    }

    public static PreferencesProviderFactory create(AppModule module) {
        return new PreferencesProviderFactory(module);
    }

    @Override
    public PrefsHelper get() {
        return module.providePreferences();
    }
}
