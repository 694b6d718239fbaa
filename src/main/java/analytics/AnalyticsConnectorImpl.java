/*
 * Keeps one connector per process that sends user properties, events, conditional user properties
 * and listener registrations on to a MeasurementApi. initialize builds the instance once, using
 * double-checked locking on a volatile field, and every later call returns that same instance.
 * Each public method first passes its input through c_2 checks and reaches the API only when they
 * return true; otherwise it returns quietly or returns null. Registered listeners are kept in a
 * concurrent map keyed by their origin string.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.internal.measurement.t2_2;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.internal.b_2;
import com.google.firebase.analytics.connector.internal.c_2;
import com.google.firebase.analytics.connector.internal.d_2;

import events.Subscriber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import measurement.MeasurementApi;

public class AnalyticsConnectorImpl implements AnalyticsConnector {

    /**
     * Volatile, so a thread that reads a non-null value in the unlocked check also sees a fully
     * constructed connector.
     */
    private static volatile AnalyticsConnector instance;
    private final MeasurementApi measurementApi;

    /**
     * Keys are origin strings and values are the delegates built in registerListener; only the
     * origins "fiam" and "clx" ever get an entry. Being a ConcurrentHashMap, it rejects null keys
     * and values.
     */
    final Map listeners;

    private AnalyticsConnectorImpl(MeasurementApi measurementApi) {
        Preconditions.checkNotNull(measurementApi);
        this.measurementApi = measurementApi;
        this.listeners = new ConcurrentHashMap();
    }

    /**
     * The arguments are null-checked on every call, but once the instance exists they are ignored
     * and the first instance is returned.
     */
    public static AnalyticsConnector initialize(
        FirebaseApp firebaseApp,
        Context context,
        Subscriber subscriber) {

        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(context.getApplicationContext());

        // The first check skips the lock on the common path; the second, taken inside the lock,
        // stops two racing threads from each building an instance.
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                if (instance == null) {
                    Bundle bundle = new Bundle(1);
                    // Only the default app gets the data-collection subscription and the
                    // "dataCollectionDefaultEnabled" flag; for other apps the bundle passed on
                    // stays empty.
                    if (firebaseApp.isDefaultApp()) {
                        subscriber.subscribe(DataCollectionDefaultChange.class, Runnable::run, event -> {
                            throw null;
                        });
                        bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
                    }

                    instance = new AnalyticsConnectorImpl(t2_2.g(context, null, null, null, bundle).w());
                }
            }
        }

        return instance;
    }

    /**
     * Returns false for an empty origin and true only when the map holds a non-null delegate for
     * that origin.
     */
    private final boolean isListenerRegistered(String origin) {
        return !origin.isEmpty() && this.listeners.containsKey(origin) && this.listeners.get(origin) != null;
    }

    @Override
    public Map getUserProperties(boolean includeInternal) {
        return this.measurementApi.getUserProperties(null, null, includeInternal);
    }

    @Override
    public void setUserProperty(UserProperty userProperty) {
        // If the property fails the check, nothing is sent and the caller gets no signal.
        if (!c_2.g(userProperty)) {
            return;
        }
        MeasurementApi measurementApi = this.measurementApi;
        Bundle bundle = c_2.a(userProperty);
        measurementApi.setUserProperty(bundle);
    }

    @Override
    public AnalyticsConnectorHandle registerListener(String origin, AnalyticsConnectorListener listener) {
        // The listener is null-checked before anything else, so a null listener throws even for an
        // origin that would be rejected.
        Preconditions.checkNotNull(listener);
        // Returns null when the origin fails the check, is already registered, or is neither
        // "fiam" nor "clx". Only a successful path stores a delegate and returns a handle.
        if (c_2.j(origin) && !this.isListenerRegistered(origin)) {
            MeasurementApi measurementApi = this.measurementApi;
            Object delegate;
            if ("fiam".equals(origin)) {
                delegate = new b_2(measurementApi, listener);
            } else if ("clx".equals(origin)) {
                delegate = new d_2(measurementApi, listener);
            } else {
                delegate = null;
            }

            if (delegate != null) {
                this.listeners.put(origin, delegate);
                return new AnalyticsConnectorHandle() {};
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public void clearConditionalUserProperty(String propertyName, String eventName, Bundle eventParams) {
        // A null eventName skips the event check, so the clear goes through on propertyName alone.
        if (eventName == null || c_2.e(eventName, eventParams)) {
            this.measurementApi.clearConditionalUserProperty(propertyName, eventName, eventParams);
        }
    }

    @Override
    public void logEvent(String origin, String name, Bundle bundle) {
        // A null bundle is replaced with an empty one, so the checks below always receive a
        // bundle.
        if (bundle == null) {
            bundle = new Bundle();
        }

        // All three checks must pass, in order, before c_2.d runs and the event is logged.
        if (c_2.j(origin)) {
            if (c_2.e(name, bundle)) {
                if (c_2.h(origin, name, bundle)) {
                    c_2.d(origin, name, bundle);
                    this.measurementApi.logEvent(origin, name, bundle);
                }

            }
        }
    }

    @Override
    public int getMaxUserProperties(String appId) {
        return this.measurementApi.getMaxUserProperties(appId);
    }

    @Override
    public List getConditionalUserProperties(String origin, String prefix) {
        // Each bundle from the API is converted through c_2.b into a new list, in the same order.
        List conditionalUserProperties = new ArrayList();
        Iterator iterator = this.measurementApi.getConditionalUserProperties(origin, prefix).iterator();

        while(iterator.hasNext()) {
            Bundle bundle = (Bundle)iterator.next();
            conditionalUserProperties.add(c_2.b(bundle));
        }

        return conditionalUserProperties;
    }
}
