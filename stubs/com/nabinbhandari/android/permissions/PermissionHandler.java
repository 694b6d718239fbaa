// Stand-in for the runtime-permission library's handler (not the real library): told when a
// permission has been granted or refused.
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {
    public abstract void onGranted();

    /**
     * Called with the refused permissions when the asking activity resumes without them; does
     * nothing by default.
     */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
