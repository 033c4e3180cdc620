package interstitial;

import ads.AdLoadError;

/**
 * Stand-in for the Google Mobile Ads InterstitialAdLoadCallback under another name.
 */
public abstract class InterstitialLoadCallback {
    public abstract void onLoadFailed(AdLoadError error);

    public abstract void onLoaded(Object ad);
}
