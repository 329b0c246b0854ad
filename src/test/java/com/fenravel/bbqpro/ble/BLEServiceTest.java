/*
 * Checks that deleting a paired thermometer ends its link for good. The settings screen is opened
 * for result from rl_device_info, MyApp deletes the device, and the current screen receives an OK
 * result with extra_is_device_deleted. BLEService then stops, notification 3 goes and the empty
 * state shows. A later advert brings no new connection: the attempt count stays at one and the
 * notification does not return.
 */
package com.fenravel.bbqpro.ble;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.thermometer.ThermometerSettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import standin.StandInThermometer;
import support.ProTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The P side's link to the thermometer ends with the service that holds it. */
public class BLEServiceTest extends ProTestBase {

    @Test
    public void deletingTheThermometerEndsItsLinkAndNotificationForGood() {
        pairedThermometer();
        openConnected();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // While connected, notification 3 is posted.
        assertNotNull(shadowOf(notifications).getNotification(3));

        // The thermometer settings delete the device and tell the current screen.
        current.findViewById(R.id.rl_device_info).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(current).getNextStartedActivityForResult();
        assertEquals(ThermometerSettingActivity.class.getName(), settings.intent.getComponent().getClassName());
        MyApp.getInstance().deleteDevice();
        shadowOf(current).receiveResult(settings.intent, ThermometerSettingActivity.RESULT_OK,
                new Intent().putExtra("extra_is_device_deleted", true));
        runServices();
        assertNull(service(BLEService.class));
        assertEquals(View.VISIBLE, current.findViewById(R.id.emptyContainer).getVisibility());

        // Waiting 35 s before the advert gives any delayed reconnect time to run, so a retry would
        // show up as a second attempt.
        StandInThermometer.settleFor(Duration.ofSeconds(35));
        thermometer.advertise();
        StandInThermometer.settle();
        assertFalse(thermometer.isConnected());
        assertEquals(1, thermometer.getConnectAttempts());
        assertNull(shadowOf(notifications).getNotification(3));
    }
}
