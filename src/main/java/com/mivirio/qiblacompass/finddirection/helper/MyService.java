/*
 * A started service that ends itself. onCreate runs an AsyncTask whose background step does no
 * work and returns an empty string, and its onPostExecute, back on the main thread, calls stopSelf
 * on the service.
 */
package com.mivirio.qiblacompass.finddirection.helper;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

public class MyService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public final void onCreate() {
        super.onCreate();
        new StopServiceTask().execute(new String[]{"s"});
    }
    public final class StopServiceTask extends AsyncTask {

        @Override
        public final Object doInBackground(Object[] params) {

            return "";
        }

        @Override
        public final void onPostExecute(Object result) {

            stopSelf();
        }
    }
}
