package a2;

/**
 * Stand-in for the Google Mobile Ads FullScreenContentCallback (obfuscated name): g() dismissed,
 * j() failed to show, l() shown.
 */
public abstract class g_2 {
    public void g() {
    }

    public void j(v3.a_2 error) {
    }

    public void l() {
    }
}
