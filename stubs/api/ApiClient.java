package api;

import android.content.Context;
import android.os.Bundle;

import apiimpl.ClientImpl;
import connection.ConnectionStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play services location API client: a builder that collects the listeners.
 */
public abstract class ApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface ConnectionFailedListener {
        void onLocationFailed(ConnectionStatus result);
    }

    public static final class Builder {
        public final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
        public final List<ConnectionFailedListener> failedListeners = new ArrayList<>();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Object api) {
            return this;
        }

        public ClientImpl build() {
            return new ClientImpl(context, connectionCallbacks);
        }
    }
}
