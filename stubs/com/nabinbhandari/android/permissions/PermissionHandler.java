// Stand-in for the runtime-permission library's handler (not the real library): told when a
// permission has been granted.
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {
    public abstract void onGranted();

    /** Does nothing by default; the stand-in never calls it (a denial just ends the request). */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
