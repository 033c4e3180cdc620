/*
 * Resolves the launcher intent through the package manager to confirm the manifest points at
 * splash_activity, then runs that activity and lets virtual time pass so its handover is recorded.
 * The recorded intent is built into the next activity, its two buttons are checked, and its
 * visible view tree is printed. Any dialog still showing is printed after it.
 */
package com.mivirio.qiblacompass.finddirection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivirio.qiblacompass.finddirection.qibladirection.Activity1;
import com.mivirio.qiblacompass.finddirection.qibladirection.splash_activity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app from its launcher activity, lets the splash pass and prints the screen then shown.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherOpensStartScreen() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving instead of naming the class tests the launcher entry in the merged manifest.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        assertEquals(splash_activity.class.getName(), info.activityInfo.name);
        Activity splash = Robolectric.buildActivity(splash_activity.class, launch).setup().get();
        // Splash setup is expected to have created its billing client already.
        assertNotNull(((splash_activity) splash).billingClient);
        // The main looper is paused, so anything the splash posts with a delay runs only when
        // virtual time is moved on, here by three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Activity1.class.getName(), next.getComponent().getClassName());
        Activity1 screen = Robolectric.buildActivity(Activity1.class, next).setup().get();
        // Flushes work posted during setup before the button labels are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Start", screen.startButton.getText().toString());
        assertEquals("Dials", screen.dialsButton.getText().toString());

        System.out.println("Screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
        // Null when no dialog has been created. A dialog that exists but was dismissed is skipped
        // by the isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog on top:");
            print(dialog.getWindow().getDecorView());
        }
    }

    /**
     * Walks the view tree depth-first. An invisible view returns at once, so its whole subtree is
     * left out.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids above 0x7f000000, which lies in the app's own resource package 0x7f, are
        // printed. Framework and generated ids are skipped, along with views that have no id.
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + " "
                    + view.getClass().getSimpleName() + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
