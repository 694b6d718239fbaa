// Stand-in for the runtime-permission library (not the real library): a granted permission calls
// onGranted(); one not granted is asked of Android and, when the asking activity is resumed
// again after the request, checked once more: granted calls onGranted(), still denied calls
// onDenied() with that permission.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;

public final class Permissions {
    private static final int REQUEST_CODE = 6739;

    private Permissions() {
    }

    /** The rationale is not shown by this stand-in. */
    public static void check(Context context, String permission, String rationale, PermissionHandler handler) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            handler.onGranted();
            return;
        }
        // A context that is not an activity gets no request and no callback at all here; the
        // library asks through its own activity, so any context works there.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        activity.getApplication().registerActivityLifecycleCallbacks(new AnswerListener(activity, permission, handler));
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
    }

    /** Waits for the asking activity to be paused (by the request) and resumed, then re-checks. */
    private static final class AnswerListener implements Application.ActivityLifecycleCallbacks {
        private final Activity activity;
        private final String permission;
        private final PermissionHandler handler;
        private boolean paused;

        AnswerListener(Activity activity, String permission, PermissionHandler handler) {
            this.activity = activity;
            this.permission = permission;
            this.handler = handler;
        }

        @Override
        public void onActivityPaused(Activity a) {
            if (a == activity) {
                paused = true;
            }
        }

        @Override
        public void onActivityResumed(Activity a) {
            // The permission dialog pauses the activity, and the first resume after that pause is
            // taken as the answer. The library instead reads the answer from its own activity's
            // permission result.
            if (a != activity || !paused) {
                return;
            }
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                handler.onGranted();
            } else {
                handler.onDenied(activity, new ArrayList<>(Collections.singletonList(permission)));
            }
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (a == activity) {
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }
    }
}
