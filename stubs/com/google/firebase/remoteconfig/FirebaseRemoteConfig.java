// Stand-in for Firebase Remote Config (not the real SDK): answers the values put on it, kept in
// memory; none are set by default.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> values = new HashMap<>();
    private boolean changedSinceActivate;
    private FirebaseRemoteConfigSettings settings;

    /** The one shared instance. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Sets a value as the server would. */
    public synchronized void put(String key, Object value) {
        values.put(key, String.valueOf(value));
        changedSinceActivate = true;
    }

    public synchronized void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** A done task whose result says whether values were put since the last one. */
    public synchronized Task<Boolean> fetchAndActivate() {
        // Done at once in this stub, with no network fetch; the SDK's task completes only after a
        // fetch.
        boolean changed = changedSinceActivate;
        changedSinceActivate = false;
        return Tasks.forResult(changed);
    }

    /** The string value, or "" when unset. */
    public synchronized String getString(String key) {
        String value = values.get(key);
        return value != null ? value : "";
    }

    /** The value as a long, or 0 when unset or not a number. */
    public synchronized long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** The value as a boolean, false when unset. */
    public synchronized boolean getBoolean(String key) {
        // Only "true", in any case, counts here; the SDK also takes values such as "1", "yes" and
        // "on" as true.
        return Boolean.parseBoolean(getString(key).trim());
    }
}
