package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;


/**
 * Stand-in for the nabinbhandari Android Permissions library's Permissions.check:
 * granted permissions go to onGranted, else the activity asks for them and onGranted follows once the
 * answer grants them all.
 */
public final class Permissions {
    private static final int REQUEST_CODE = 6739;
    /** The handler of the request under way, until the activity hands its answer to onResult. */
    private static PermissionHandler pending;

    public static void check(Context context, String[] permissions, String rationale, PermissionHandler handler) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                pending = handler;
                ((Activity) context).requestPermissions(permissions, REQUEST_CODE);
                return;
            }
        }
        handler.onGranted();
    }

    /** The answer to a permission request; calls the pending handler when it is this one's and grants all. */
    public static void onResult(int requestCode, int[] grantResults) {
        PermissionHandler handler = pending;
        if (requestCode != REQUEST_CODE || handler == null) {
            return;
        }
        pending = null;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (grantResults.length > 0) {
            handler.onGranted();
        }
    }
}
