/*
 * Opens SelectDial with cleared preferences and checks its 17-row dial list. The saved position is
 * marked, a tap on a free dial saves its value for the compass, and dials from row 9 on are
 * premium until "adsremove" is owned. open() drains the looper after setup so the list is bound
 * before rows are read.
 */
package com.mivirio.qiblacompass.finddirection.qibladirection;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ImageView;

import app.dial.DialAdapter.DialViewHolder;
import com.mivirio.qiblacompass.finddirection.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import settings.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SelectDialTest {
    SharedPreferences prefs;

    @Before
    public void reset() {
        // The static flag and the shared preferences both survive between tests, so both are
        // reset.
        MyApplication.foregroundHandled = false;
        prefs = getApplication().getSharedPreferences(AppPreferences.NAME, 0);
        prefs.edit().clear().commit();
    }

    static SelectDial open() {
        SelectDial a = buildActivity(SelectDial.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static DialViewHolder row(SelectDial a, int i) {
        // Reads the bound holder for position i from the list's stored holders.
        return (DialViewHolder) a.dialList.holders.get(i);
    }

    /**
     * Exactly one of the 17 rows shows the check mark, the one at pos.
     */
    void assertMarkOnly(SelectDial a, int pos) {
        for (int i = 0; i < 17; i++) {
            assertEquals("row " + i, i == pos ? VISIBLE : GONE, row(a, i).checkMark.getVisibility());
        }
    }

    @Test
    public void tapFreeDialSavesItForTheCompass() {
        // A stored position preselects that row on open.
        prefs.edit().putInt("pos", 2).commit();
        SelectDial a = open();
        assertEquals(17, a.dialList.holders.size());
        assertEquals(R.drawable.compass17, shadowOf(row(a, 16).image.getDrawable()).getCreatedFromResId());
        assertMarkOnly(a, 2);
        // A full change notice rebinds every row, and the mark stays on the saved row.
        a.dialList.adapter.mObservable.notifyChanged();
        assertMarkOnly(a, 2);
        assertEquals(VISIBLE, a.adView.getVisibility());
        // Row 4 saves DialValue 5 (position plus one), IsValueSet and pos 4. CompassActivity then
        // shows R.drawable.compass5.
        row(a, 4).image.performClick();
        assertEquals(5, prefs.getInt("DialValue", 0));
        assertTrue(prefs.getBoolean("IsValueSet", false));
        assertEquals(4, prefs.getInt("pos", -1));
        assertMarkOnly(a, 4);
        a.backButton.performClick();
        assertTrue(a.isFinishing());
        ImageView dial = buildActivity(CompassActivity.class).setup().get().findViewById(R.id.imgCompassDial);
        assertEquals(R.drawable.compass5, shadowOf(dial.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void dialsAfterNineNeedPremium() {
        SelectDial a = open();
        // Rows 0 to 8 are free and row 9 carries the premium badge.
        assertEquals(GONE, row(a, 8).premiumBadge.getVisibility());
        assertEquals(VISIBLE, row(a, 9).premiumBadge.getVisibility());
        row(a, 8).image.performClick();
        // The tap on locked row 9 leaves DialValue 9 from row 8 and the mark on 8, and opens the
        // premium dialog.
        row(a, 9).image.performClick();
        assertEquals(9, prefs.getInt("DialValue", 0));
        assertMarkOnly(a, 8);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.dialog_con).performClick();
        // Continue does not complete a purchase in the test, so foregroundHandled stays false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MyApplication.foregroundHandled);
        d.findViewById(R.id.dialog_close).performClick();
        assertFalse(d.isShowing());

        // The activity is only created, so the "adsremove" entry is in place before the looper
        // drains and the purchase check runs.
        a = buildActivity(SelectDial.class).create().get();
        a.billingClient.e.b.put("adsremove", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GONE, a.adView.getVisibility());
        assertTrue(MyApplication.foregroundHandled);
        // A SelectDial opened afterwards unlocks row 9. Tapping it saves 10 and opens no new
        // dialog, so the latest dialog is still d.
        a = open();
        assertEquals(GONE, row(a, 9).premiumBadge.getVisibility());
        row(a, 9).image.performClick();
        assertEquals(10, prefs.getInt("DialValue", 0));
        assertSame(d, ShadowDialog.getLatestDialog());
    }
}
