/*
 * Checks the rules AlarmManager applies to alarms raised through dealWarnMessage. Each raise posts
 * a notification titled after the newest alarm. PlayBellService plays a tone and vibrates until
 * the last ringing alarm is cancelled, and a lone disconnect alarm notifies without starting it.
 * With the MyApp ringtone setting off, only vibration remains. An off-hook call holds back both
 * until the call state returns to idle.
 */
package com.fenravel.bbqpro.alarm;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.entity.Alarm;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;

import support.ProTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules of the alarm's notification and bell (tone and vibration). */
public class AlarmManagerTest extends ProTestBase {

    private AlarmManager alarms;

    @Before
    public void alarmManager() {
        alarms = AlarmManager.getInstance(app);
    }

    /**
     * Each raise builds an Alarm stamped with the current time and runs pending services, so
     * PlayBellService has reacted before the checks.
     */
    private void raise(int channelNo, int kind, String title, int alarmType) {
        alarms.dealWarnMessage(new Alarm(channelNo, kind, title, "", System.currentTimeMillis(), true), app, alarmType);
        runServices();
    }

    private MediaPlayer player() throws Exception {
        // The service's private player field is read by reflection, and the tests treat null as no
        // tone being set up.
        Field player = PlayBellService.class.getDeclaredField("player");
        player.setAccessible(true);
        return (MediaPlayer) player.get(service(PlayBellService.class));
    }

    private boolean vibrating() {
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    private String notificationTitle() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // After several raises, the first notification carries the newest alarm's title.
        return shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle().toString();
    }

    @Test
    public void theBellRingsUntilTheLastRingingAlarmIsCancelled() throws Exception {
        raise(-1, Alarm.ALARM_DISCONNECT, "Disconnected", AlarmManager.DISCONNECT_ALARM);
        assertEquals("Disconnected", notificationTitle());
        // A disconnect alarm alone leaves PlayBellService unstarted.
        assertNull(service(PlayBellService.class));

        raise(1, Alarm.ALARM_TEMP, "Temperature reached", AlarmManager.TEMP_ALARM_CH1);
        raise(2, Alarm.ALARM_TIMER, "Timer ended", AlarmManager.TIME_ALARM_CH2);
        assertEquals("Probe 2: Timer ended", notificationTitle());
        // Three alarms were raised but the count is 2, so the disconnect alarm is not counted
        // here.
        assertEquals(2, alarms.getAlarmCount());
        assertTrue(player().isPlaying());

        // Cancelling one of two ringing alarms keeps the tone and the vibration going.
        alarms.cancelAlarm(AlarmManager.TEMP_ALARM_CH1);
        runServices();
        assertTrue(player().isPlaying());
        assertTrue(vibrating());

        // Once the last ringing alarm is cancelled, the service is gone and isAlarmNow is false,
        // although the disconnect alarm was never cancelled.
        alarms.cancelAlarm(AlarmManager.TIME_ALARM_CH2);
        runServices();
        assertNull(service(PlayBellService.class));
        assertFalse(vibrating());
        assertFalse(alarms.isAlarmNow());
    }

    @Test
    public void theBellFollowsTheSettingsAndKeepsQuietDuringACall() throws Exception {
        MyApp.getInstance().setAlarmRingtone(false);
        raise(3, Alarm.ALARM_TEMP, "Temperature too high", AlarmManager.TEMP_ALARM_CH3);
        assertNull(player());
        assertTrue(vibrating());
        // cancelAllAlarm resets the state before the call case.
        alarms.cancelAllAlarm();
        runServices();

        MyApp.getInstance().setAlarmRingtone(true);
        // READ_PHONE_STATE is granted so the app can read the call state, and the off-hook state
        // keeps both tone and vibration off.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        raise(3, Alarm.ALARM_TEMP, "Temperature too high", AlarmManager.TEMP_ALARM_CH3);
        assertNull(player());
        assertFalse(vibrating());

        // Going back to idle starts the tone with no new raise and no runServices, so the bell
        // waits for the call to end.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertNotNull(player());
        assertTrue(player().isPlaying());
    }
}
