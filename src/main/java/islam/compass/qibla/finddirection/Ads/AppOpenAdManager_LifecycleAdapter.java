/*
 * Lets the lifecycle library deliver process events to AppOpenAdManager by a direct call.
 * callMethods filters the events and calls onStart, which is the manager's only hook here.
 */
package islam.compass.qibla.finddirection.Ads;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Adapter for AppOpenAdManager to avoid reflection.
 */
public class AppOpenAdManager_LifecycleAdapter implements androidx.lifecycle.GeneratedAdapter {

    /**
     * The manager set at construction; every dispatched event goes to this one instance.
     */
    final AppOpenAdManager appOpenManager;

    AppOpenAdManager_LifecycleAdapter(AppOpenAdManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        // A null logger means the call runs without approval.
        boolean hasLogger = logger != null;
        // Only ON_START reaches the manager, and only on the per-event pass. The onAny pass
        // returns without calling anything.
        if (onAny) {
            return;
        }
        if (event == androidx.lifecycle.Lifecycle.Event.ON_START) {
            // With a logger, onStart runs only if the logger approves this call.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                appOpenManager.onStart();
            }
        }
    }
}
