/*
 * Checks that DialsActivity inflates activity_ddial, and that MyService stops itself once created.
 */
package com.mivirio.qiblacompass.finddirection.qibladirection;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.mivirio.qiblacompass.finddirection.R;
import com.mivirio.qiblacompass.finddirection.helper.MyService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class DialsActivityTest {
    @Test
    public void dialsScreenOpensAndServiceStopsItself() {
        DialsActivity a = Robolectric.buildActivity(DialsActivity.class).setup().get();
        assertEquals(R.layout.activity_ddial, shadowOf(shadowOf(a).getContentView()).getSourceLayoutResId());

        // AsyncTask work now runs inline on the calling thread, so anything the service starts in
        // onCreate has finished before isStoppedBySelf is checked.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MyService s = Robolectric.buildService(MyService.class).create().get();
        assertTrue(shadowOf(s).isStoppedBySelf());
    }
}
