// Stand-in for the analytics connector's checks and conversions (not the real SDK): validates
// origins, events and user properties, and turns user properties into bundles and back.
package com.google.firebase.analytics.connector.internal;

import android.os.Bundle;

import java.io.Serializable;

import analytics.AnalyticsConnector;

public final class c_2 {
    private static final String EVENT_NAME = "[A-Za-z][A-Za-z0-9_]{0,39}";
    private static final String PARAM_NAME = "[A-Za-z_][A-Za-z0-9_]{0,39}";
    private static final String PROPERTY_NAME = "[A-Za-z_][A-Za-z0-9_]{0,23}";
    private static final String[] RESERVED_PREFIXES = {"firebase_", "google_", "ga_"};

    private c_2() {
    }

    /** Whether the origin names a sender at all. */
    public static boolean j(String origin) {
        return origin != null && !origin.isEmpty();
    }

    /** Whether the event name and the parameter names are well formed. */
    public static boolean e(String name, Bundle params) {
        if (name == null || !name.matches(EVENT_NAME)) {
            return false;
        }
        if (params != null) {
            for (String key : params.keySet()) {
                if (key == null || !key.matches(PARAM_NAME)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Whether the origin may log the event: names with a reserved prefix are refused. */
    public static boolean h(String origin, String name, Bundle params) {
        for (String prefix : RESERVED_PREFIXES) {
            if (name.startsWith(prefix)) {
                return false;
            }
        }
        return true;
    }

    /** Tags the event's parameters with its origin. */
    public static void d(String origin, String name, Bundle params) {
        params.putString("_o", origin);
    }

    /** Whether the property has an origin, a well-formed name and a string, number or boolean value. */
    public static boolean g(AnalyticsConnector.UserProperty property) {
        return property != null && j(property.origin) && property.name != null
                && property.name.matches(PROPERTY_NAME)
                && (property.value instanceof String || property.value instanceof Number
                        || property.value instanceof Boolean);
    }

    public static Bundle a(AnalyticsConnector.UserProperty property) {
        Bundle bundle = new Bundle();
        bundle.putString("origin", property.origin);
        bundle.putString("name", property.name);
        bundle.putSerializable("value", (Serializable) property.value);
        return bundle;
    }

    public static AnalyticsConnector.UserProperty b(Bundle bundle) {
        AnalyticsConnector.UserProperty property = new AnalyticsConnector.UserProperty();
        property.origin = bundle.getString("origin");
        property.name = bundle.getString("name");
        property.value = bundle.get("value");
        return property;
    }
}
