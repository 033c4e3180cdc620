package com.nabinbhandari.android.permissions;

/**
 * Stand-in for the nabinbhandari Android Permissions library's PermissionHandler.
 */
public interface PermissionHandler {
    void onGranted();
}
