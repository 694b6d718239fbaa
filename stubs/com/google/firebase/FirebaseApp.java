// Stand-in for FirebaseApp (not the real SDK): the default app, made once from the application
// context.
package com.google.firebase;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /** Initializes the default app, once; later calls return the same app. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            Context app = context.getApplicationContext();
            defaultApp = new FirebaseApp(app != null ? app : context);
        }
        return defaultApp;
    }

    /** Whether this is the default app. */
    public boolean isDefaultApp() {
        return this == defaultApp;
    }

    /**
     * Whether data collection is on by default: the manifest's meta-data
     * firebase_data_collection_default_enabled, true when unset.
     */
    public boolean isDataCollectionDefaultEnabled() {
        // Reads only the manifest flag; the SDK also honours a value set at runtime through
        // setDataCollectionDefaultEnabled.
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null || metaData.getBoolean("firebase_data_collection_default_enabled", true);
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
