package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import c4.k2_2;
import c4.t3_2;
import e5.ps;
import e5.x20;

/**
 * Stand-in for the Google Mobile Ads native AdLoader: a load
 * answers "no fill" to the AdListener.
 */
public class AdLoader {
    public t3_2 adListener;

    // No native ad is ever delivered, so the listener and options are not kept.
    public void e2(x20 listener) throws RemoteException {
    }

    public void D1(ps options) throws RemoteException {
    }

    public void t2(t3_2 listener) throws RemoteException {
        adListener = listener;
    }

    public void a(k2_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> adListener.a.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads")));
    }

    public static class Builder {
        public final AdLoader b = new AdLoader();

        public Builder(Context context, String unitId) {
        }

        public AdLoader build() {
            return b;
        }
    }
}
