package com.fenravel.bbqpro.current;

import android.content.Intent;
import android.view.View;

import com.example.bbqtemperature.activity.PairActivity;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.ble.BLEService;

import org.junit.Test;

import support.ProTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** With no thermometer stored, the current screen shows the empty pages, whose Start pairs one. */
public class DeviceEmptyFragmentTest extends ProTestBase {

    @Test
    public void showsTheScenePagesAndStartOpensThePairing() {
        grantPermissions();
        prefs().edit().putBoolean("show_guide", false).putInt("DEVICE_TYPE_NEW", 2).commit();
        current = (CurrentActivity) launch();
        runServices();

        assertEquals(View.VISIBLE, current.findViewById(R.id.emptyContainer).getVisibility());
        assertEquals(View.GONE, current.findViewById(R.id.probeContainer).getVisibility());
        assertNull(service(BLEService.class));
        MyViewPager pages = current.findViewById(R.id.vp);
        assertEquals(6, pages.getAdapter().getCount());
        assertEquals("Veal", text(R.id.tvScenes));

        current.findViewById(R.id.btnStart).performClick();
        Intent next = shadowOf(current).getNextStartedActivity();
        assertEquals(PairActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void turningTheScreenWhileTheScenesAdvanceLeavesNoPendingPageChangeBehind() throws Exception {
        grantPermissions();
        prefs().edit().putBoolean("show_guide", false).putInt("DEVICE_TYPE_NEW", 2).commit();
        current = (CurrentActivity) launch();
        runServices();

        current.recreate();
        // The scenes' timer ticks every 2 s on a thread of its own and posts each page change to
        // the main thread, where it waits behind the recreation.
        Thread.sleep(2500);
        runServices();
        assertTrue(current.isDestroyed());
    }
}
