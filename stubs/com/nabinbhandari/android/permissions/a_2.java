package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import permissions.PermissionGrantHandler;

/**
 * Stand-in for the nabinbhandari Android Permissions library's Permissions.check (obfuscated name):
 * granted permissions go to onGranted, else the activity asks for them.
 */
public final class a_2 {
    public static void a(Context context, String[] permissions, String rationale, PermissionGrantHandler handler) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                ((Activity) context).requestPermissions(permissions, 6739);
                return;
            }
        }
        handler.onGranted();
    }
}
