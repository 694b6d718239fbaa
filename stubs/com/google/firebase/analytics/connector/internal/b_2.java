// Stand-in for the analytics connector's in-app-messaging ("fiam") listener delegate (not the real
// SDK): ties the listener to the measurement API it was registered on.
package com.google.firebase.analytics.connector.internal;

import analytics.AnalyticsConnector;
import measurement.MeasurementApi;

public final class b_2 {
    final MeasurementApi measurementApi;
    final AnalyticsConnector.AnalyticsConnectorListener listener;

    public b_2(MeasurementApi measurementApi, AnalyticsConnector.AnalyticsConnectorListener listener) {
        this.measurementApi = measurementApi;
        this.listener = listener;
    }
}
