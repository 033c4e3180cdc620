package f;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.z_2;

/**
 * Stand-in for AppCompat's AppCompatActivity; m() gives its fragment manager.
 */
public class d_2 extends FragmentActivity {
    public final z_2 m() {
        return new z_2(getFragmentManager());
    }
}
