package util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.qibla.location.ToastCanceller;

public class ToastUtils {
    /**
     * Shows text in a toast and cancels it after ms milliseconds.
     */
    public static void show(int ms, Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
        new Handler(Looper.getMainLooper()).postDelayed(new ToastCanceller(toast), ms);
    }
}
