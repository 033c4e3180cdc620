package permissions;

/**
 * Stand-in for the nabinbhandari Android Permissions library's PermissionHandler.
 */
public interface PermissionGrantHandler {
    void onGranted();
}
