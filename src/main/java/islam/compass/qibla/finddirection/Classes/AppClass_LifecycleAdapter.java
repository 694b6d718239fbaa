/*
 * Routes process lifecycle events to AppClass: ON_STOP goes to onAppBackgrounded, ON_START to
 * onAppForegrounded and ON_DESTROY to onAppDestroyed. It can call those package-private handlers
 * directly because it sits in the same package.
 */
package islam.compass.qibla.finddirection.Classes;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppClass_LifecycleAdapter implements GeneratedAdapter {
    final AppClass target;

    AppClass_LifecycleAdapter(AppClass target) {
        this.target = target;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // No handler takes ON_ANY, so the pass made for any-event handlers does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // When a logger is given, a handler runs only if approveCall allows it, which keeps
            // one handler from running twice for the same event.
            if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
                target.onAppBackgrounded();;
            }
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onAppForegrounded", 1)) {
                target.onAppForegrounded();;
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onAppDestroyed", 1)) {
                target.onAppDestroyed();;
            }
        }
    }
}
