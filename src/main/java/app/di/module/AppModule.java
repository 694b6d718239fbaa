/*
 * Supplies each graph part from one stored Context. Preferences, the HTTP fetcher and the clock
 * are built anew on every call, while the files folder comes from the context and the ad
 * configuration from RemoteAdConfig.getInstance.
 */
package app.di.module;

import android.content.Context;

import java.io.File;
import java.time.Clock;

import islam.compass.qibla.finddirection.Ads.RemoteAdConfig;
import islam.compass.qibla.finddirection.Classes.HttpFetcher;
import islam.compass.qibla.finddirection.Classes.PrefsHelper;

/** Provides the app's own objects to AppComponent. */
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        // Keeps the application context when there is one, so the module holds no Activity; when
        // that is null, the given context is used as is.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    Context provideContext() {
        return context;
    }

    PrefsHelper providePreferences() {
        return new PrefsHelper(context);
    }

    HttpFetcher provideNetwork() {
        return new HttpFetcher();
    }

    /** The app's private files folder. */
    File provideStorage() {
        return context.getFilesDir();
    }

    Clock provideClock() {
        return Clock.systemDefaultZone();
    }

    /** The shared ad configuration. */
    RemoteAdConfig provideRepository() {
        return RemoteAdConfig.getInstance();
    }
}
