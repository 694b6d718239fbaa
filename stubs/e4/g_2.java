// Stand-in for the ads SDK's ad request (not the real SDK): holds the extras given per adapter.
package e4;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class g_2 {

    final Map<Class<?>, Bundle> extras;

    g_2(Map<Class<?>, Bundle> extras) {
        this.extras = extras;
    }

    /** Builder of a request. */
    public static class a_2 {
        private final Map<Class<?>, Bundle> extras = new HashMap<>();

        /** Adds the extras for an adapter. */
        public a_2 b(Class<?> adapter, Bundle bundle) {
            extras.put(adapter, bundle);
            return this;
        }

        /** Builds the request. */
        public g_2 g() {
            return new g_2(new HashMap<>(extras));
        }
    }
}
