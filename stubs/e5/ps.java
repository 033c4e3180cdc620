package e5;

import c4.r3_2;

/**
 * Stand-in for the Google Mobile Ads native ad options (obfuscated name).
 */
public final class ps {
    public ps(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, r3_2 videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
            int swipeGestureDirection, boolean swipeToClick) {
    }
}
