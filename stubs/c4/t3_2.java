package c4;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the Google Mobile Ads AdListener wrapper (obfuscated name).
 */
public final class t3_2 {
    public final AdListener a;

    public t3_2(AdListener listener) {
        a = listener;
    }
}
