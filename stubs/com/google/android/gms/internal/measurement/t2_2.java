// Stand-in for the Firebase measurement service (not the real SDK): keeps logged events and user
// properties in memory and answers from them.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import measurement.MeasurementApi;

public class t2_2 implements MeasurementApi {
    private static final int MAX_USER_PROPERTIES = 25;
    private static t2_2 instance;

    private final boolean collectionEnabled;
    private final List<Bundle> events = new ArrayList<>();
    private final Map<String, Bundle> userProperties = new LinkedHashMap<>();

    private t2_2(Bundle options) {
        this.collectionEnabled = options == null || options.getBoolean("dataCollectionDefaultEnabled", true);
    }

    /** The one service, made on the first call from its options; nothing is kept while collection is off. */
    public static synchronized t2_2 g(Context context, String a, String b, String c, Bundle options) {
        if (instance == null) {
            instance = new t2_2(options);
        }
        return instance;
    }

    public MeasurementApi w() {
        return this;
    }

    /** The logged events in order, each a bundle with "origin", "name" and "params". */
    public synchronized List<Bundle> getLoggedEvents() {
        return new ArrayList<>(events);
    }

    @Override
    public synchronized void logEvent(String origin, String name, Bundle params) {
        if (!collectionEnabled) {
            return;
        }
        // Events stay in memory in this stub and are never uploaded, unlike the real measurement
        // service, which sends logged events to the analytics backend.
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("params", params != null ? new Bundle(params) : new Bundle());
        events.add(event);
    }

    /** Keeps the property, unless it is a new name beyond the maximum. */
    @Override
    public synchronized void setUserProperty(Bundle property) {
        String name = property.getString("name");
        if (!collectionEnabled || name == null
                || (!userProperties.containsKey(name) && userProperties.size() >= MAX_USER_PROPERTIES)) {
            return;
        }
        userProperties.put(name, new Bundle(property));
    }

    @Override
    public synchronized Map<String, Object> getUserProperties(String origin, String namePrefix, boolean includeInternal) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (Bundle property : matching(origin, namePrefix)) {
            String name = property.getString("name");
            if (includeInternal || !name.startsWith("_")) {
                result.put(name, property.get("value"));
            }
        }
        return result;
    }

    /** Removes the property and logs the clear event, if one is named, under the property's origin. */
    @Override
    public synchronized void clearConditionalUserProperty(String name, String clearEventName, Bundle clearEventParams) {
        Bundle removed = userProperties.remove(name);
        if (removed != null && clearEventName != null) {
            logEvent(removed.getString("origin"), clearEventName, clearEventParams);
        }
    }

    @Override
    public int getMaxUserProperties(String appId) {
        return MAX_USER_PROPERTIES;
    }

    @Override
    public synchronized List<Bundle> getConditionalUserProperties(String origin, String namePrefix) {
        List<Bundle> result = new ArrayList<>();
        for (Bundle property : matching(origin, namePrefix)) {
            result.add(new Bundle(property));
        }
        return result;
    }

    private List<Bundle> matching(String origin, String namePrefix) {
        List<Bundle> result = new ArrayList<>();
        for (Bundle property : userProperties.values()) {
            if ((origin == null || origin.equals(property.getString("origin")))
                    && (namePrefix == null || property.getString("name").startsWith(namePrefix))) {
                result.add(property);
            }
        }
        return result;
    }
}
