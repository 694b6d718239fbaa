/*
 * Declares the calls a measurement backend offers: logging events, setting and reading user
 * properties, clearing and listing conditional ones, and the per-app property limit.
 */
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** The measurement service that AnalyticsConnectorImpl hands events and user properties to. */
public interface MeasurementApi {
    void logEvent(String origin, String name, Bundle params);

    /** Takes a property bundle with "origin", "name" and "value". */
    void setUserProperty(Bundle property);

    /** Property names to values, for the origin and name prefix (null: any). */
    Map<String, Object> getUserProperties(String origin, String namePrefix, boolean includeInternal);

    void clearConditionalUserProperty(String name, String clearEventName, Bundle clearEventParams);

    /**
     * Upper bound on user properties for the given app id.
     */
    int getMaxUserProperties(String appId);

    /** Property bundles, for the origin and name prefix (null: any). */
    List<Bundle> getConditionalUserProperties(String origin, String namePrefix);
}
