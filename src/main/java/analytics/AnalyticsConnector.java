/*
 * Declares what a connector offers: logging named events with a Bundle of parameters for an
 * origin, reading, setting and clearing user properties, and registering one listener per origin,
 * which returns a handle or null. UserProperty carries an origin, a name and a value, and the
 * handle and listener interfaces declare no methods.
 */
package analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** Logs analytics events and user properties for other Firebase parts. */
public interface AnalyticsConnector {
    Map getUserProperties(boolean includeInternal);

    void setUserProperty(UserProperty userProperty);

    /** Null when the origin is not accepted or already has a listener. */
    AnalyticsConnectorHandle registerListener(String origin, AnalyticsConnectorListener listener);

    void clearConditionalUserProperty(String propertyName, String eventName, Bundle eventParams);

    void logEvent(String origin, String name, Bundle bundle);

    int getMaxUserProperties(String appId);

    /** A list of UserProperty. */
    List getConditionalUserProperties(String origin, String prefix);

    /** A user property set by an origin. */
    final class UserProperty {
        /**
         * Public mutable fields with no constructor and no checks, so any of them may be null.
         */
        public String origin;
        public String name;
        public Object value;
    }

    /** Given back for a registered listener. */
    interface AnalyticsConnectorHandle {
    }

    /** A listener registered for an origin. */
    interface AnalyticsConnectorListener {
    }
}
