package app.ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Passed to MobileAds.initialize; onInitializationComplete() does nothing when called.
 */
public final class SelectDialAdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete() {
    }
}
