package b0;

/**
 * Stand-in for the AndroidX ActivityCompat permission request.
 */
public final class b_2 {
    public static void b(androidx.appcompat.app.AppCompatActivity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
