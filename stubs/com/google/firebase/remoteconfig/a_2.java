// Stand-in for Firebase Remote Config (not the real SDK): answers the values put on it, kept in
// memory; none are set by default.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

import z8.j_2;

public class a_2 {
    private static a_2 instance;

    private final Map<String, String> values = new HashMap<>();
    private boolean changedSinceActivate;
    private j_2 settings;

    /** The one shared instance. */
    public static synchronized a_2 l() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** Sets a value as the server would. */
    public synchronized void put(String key, Object value) {
        values.put(key, String.valueOf(value));
        changedSinceActivate = true;
    }

    public synchronized void v(j_2 settings) {
        this.settings = settings;
    }

    /** Fetch and activate: a done task whose result says whether values were put since the last one. */
    public synchronized Task<Boolean> h() {
        boolean changed = changedSinceActivate;
        changedSinceActivate = false;
        return Tasks.forResult(changed);
    }

    /** The string value, or "" when unset. */
    public synchronized String o(String key) {
        String value = values.get(key);
        return value != null ? value : "";
    }

    /** The value as a long, or 0 when unset or not a number. */
    public synchronized long n(String key) {
        try {
            return Long.parseLong(o(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** The value as a boolean, false when unset. */
    public synchronized boolean j(String key) {
        return Boolean.parseBoolean(o(key).trim());
    }
}
