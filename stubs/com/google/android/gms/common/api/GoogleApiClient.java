package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play services GoogleApiClient: a builder that collects the listeners; connecting
 * always succeeds and is reported on the main looper.
 */
public class GoogleApiClient {
    public final Context context;
    public final List<ConnectionCallbacks> callbacks;
    public boolean connected;

    public GoogleApiClient(Context context, List<ConnectionCallbacks> callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        // isConnected turns true at once, before any posted onConnected call runs.
        connected = true;
        Handler handler = new Handler(Looper.getMainLooper());
        for (ConnectionCallbacks callback : callbacks) {
            handler.post(() -> callback.onConnected(null));
        }
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        public final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
        public final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Object api) {
            return this;
        }

        /**
         * Failed-connection listeners are not passed on, so onConnectionFailed is never called,
         * unlike the real client.
         */
        public GoogleApiClient build() {
            return new GoogleApiClient(context, connectionCallbacks);
        }
    }
}
