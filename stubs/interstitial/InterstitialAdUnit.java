package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import a2.g_2;
import ads.AdRequestConfig;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Stand-in for the Google Mobile Ads InterstitialAd under another name: a load answers a blank
 * InterstitialAd; show is the full-screen ad's.
 */
public class InterstitialAdUnit extends x3.a_2 {
    public static void load(Context context, String unitId, AdRequestConfig request, InterstitialLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onLoaded(new InterstitialAd()));
    }

    public void show(Activity activity) {
        d(activity);
    }

    public void setContentCallback(g_2 callback) {
        c(callback);
    }
}
