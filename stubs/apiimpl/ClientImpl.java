package apiimpl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import api.ApiClient;

import java.util.List;

/**
 * Stand-in for the Play services client: connecting always succeeds and is reported on the main looper.
 */
public final class ClientImpl extends ApiClient {
    public final Context context;
    public final List<ConnectionCallbacks> callbacks;
    public boolean connected;

    public ClientImpl(Context context, List<ConnectionCallbacks> callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        connected = true;
        Handler handler = new Handler(Looper.getMainLooper());
        for (ConnectionCallbacks callback : callbacks) {
            handler.post(() -> callback.onConnected(null));
        }
    }
}
