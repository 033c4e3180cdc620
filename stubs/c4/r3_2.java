package c4;

import com.google.android.gms.ads.VideoOptions;

/**
 * Stand-in for the Google Mobile Ads video options parcel (obfuscated name).
 */
public final class r3_2 {
    public r3_2(VideoOptions options) {
    }
}
