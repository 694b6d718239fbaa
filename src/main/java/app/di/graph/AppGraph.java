/*
 * Holds, as public final fields, the context, module, preferences helper, HTTP fetcher, files
 * folder, clock and ad configuration that make up one object graph. The constructor is
 * package-private, so only code in app.di.graph can build one, and ServiceFactory fills it from
 * its providers.
 */
package app.di.graph;

import android.content.Context;

import java.io.File;
import java.time.Clock;

import app.di.module.AppModule;
import islam.compass.qibla.finddirection.Ads.RemoteAdConfig;
import islam.compass.qibla.finddirection.Classes.HttpFetcher;
import islam.compass.qibla.finddirection.Classes.PrefsHelper;

/** The app's objects, as AppComponent hands them out. */
public final class AppGraph {
    public final Context context;
    public final AppModule module;
    public final PrefsHelper preferences;
    public final HttpFetcher network;
    public final File storage;
    public final Clock clock;
    public final RemoteAdConfig repository;

    AppGraph(Context context, AppModule module, PrefsHelper preferences, HttpFetcher network, File storage,
            Clock clock, RemoteAdConfig repository) {
        this.context = context;
        this.module = module;
        this.preferences = preferences;
        this.network = network;
        this.storage = storage;
        this.clock = clock;
        this.repository = repository;
    }
}
