/*
 * Drives the main screen's probe alarms through a connected StandInThermometer. Each test sets
 * target or range bounds per probe and pushes readings. It then checks the alarm rows stored
 * through AlarmtDao, the notification, the WarnDialogActivity the main screen opens, the sound
 * resource playing and the vibrator. Sound and vibration follow the stored sound_code, IS_ALARM
 * and IS_VIB preferences. The cool-down set on the BbqThermometer singleton decides when a probe
 * still past its target may alarm again.
 */
package com.example.bbqtemperature.manager;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Vibrator;

import com.example.bbqtemperature.activity.WarnDialogActivity;
import com.example.bbqtemperature.dao.AlarmtDao;
import com.example.bbqtemperature.entity.AlarmEntity;
import com.example.bbqtemperature.service.BbqThermometer;

import org.junit.Test;

import java.util.List;

import evrilia.com.easybbq.R;
import standin.StandInThermometer;
import support.AlarmTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Temperature alarms of the main screen's probes, with their sound and vibration. */
public class AlarmManagerTest extends AlarmTestBase {

    @Test
    public void probeAtItsTargetRaisesOneStoredNotifiedAlarmThatRingsAndVibrates() {
        StandInThermometer thermometer = connectThermometer();
        target(1, 60);
        inBackground();

        reading(thermometer, 1, 61);

        List<AlarmEntity> alarms = new AlarmtDao(app).findAll();
        assertEquals(1, alarms.size());
        // A probe's target alarm is stored with type 1 and its probe number as channel.
        assertEquals(1, alarms.get(0).getType());
        assertEquals(1, alarms.get(0).getCh());
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(12);
        // 142 is 61 converted to Fahrenheit and rounded: 61 × 1.8 + 32 = 141.8.
        assertEquals("Probe 1 142°", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Temperature reached", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(WarnDialogActivity.class, follow(main).getClass());
        assertEquals(R.raw.sound_1, playingSound());
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

        // A second reading past the same target, while the first alarm is still on, adds no row,
        // so a probe raises one alarm and not one per reading.
        reading(thermometer, 1, 62);
        assertEquals(1, new AlarmtDao(app).findAll().size());
    }

    @Test
    public void rangeAlarmsBelowTheLowAndAboveTheHighBoundAndStopsBackInRange() {
        StandInThermometer thermometer = connectThermometer();
        // Both probes get the bounds 20 to 60, so probe 1 can cross the low side and probe 2 the
        // high side.
        range(1, 20, 60);
        range(2, 20, 60);

        // 15 is under the low bound of 20, so the stored hint is the too-low one.
        reading(thermometer, 1, 15);
        Activity dialog = follow(main);
        assertEquals("Temperature too low", new AlarmtDao(app).findNextData().getHint());
        assertRinging();

        // 30 lies between 20 and 60, so the sound stops and the open dialog finishes.
        reading(thermometer, 1, 30);
        assertSilent();
        assertTrue(dialog.isFinishing());

        // 60 equals the high bound and still alarms, so the high bound counts as reached. Probe
        // 1's row stays, which gives two rows.
        reading(thermometer, 2, 60);
        assertEquals("Temperature too high", new AlarmtDao(app).findNextData().getHint());
        assertEquals(2, new AlarmtDao(app).findAll().size());
    }

    @Test
    public void soundAndVibrationFollowTheSettings() {
        // sound_code 3 selects sound_3, and IS_VIB false keeps the vibrator still for the first
        // alarm.
        prefs().edit().putInt("sound_code", 3).putBoolean("IS_VIB", false).commit();
        StandInThermometer thermometer = connectThermometer();
        target(1, 60);
        target(2, 60);
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);

        reading(thermometer, 1, 61);
        assertEquals(R.raw.sound_3, playingSound());
        assertFalse(shadowOf(vibrator).isVibrating());
        // Probe 1's dialog is answered with al_ok before the settings change for probe 2's alarm.
        click(follow(main), R.id.al_ok);

        // With sound_code 0 and IS_ALARM false, playingSound gives 0, while IS_VIB true now makes
        // the next alarm vibrate.
        prefs().edit().putInt("sound_code", 0).putBoolean("IS_ALARM", false).putBoolean("IS_VIB", true).commit();
        reading(thermometer, 2, 61);
        assertEquals(0, playingSound());
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void probeStillAtItsTargetAlarmsAgainOnlyAfterTheCoolDown() throws InterruptedException {
        StandInThermometer thermometer = connectThermometer();
        target(1, 60);
        target(2, 60);
        // The cool-down set when a probe's alarm goes off holds that probe back: 1 minute for
        // probe 1, the shortest for probe 2 (0 minutes still waits 5 s of the wall clock the app
        // reads).
        BbqThermometer.getInstance().setCoolDownMinute(1);
        reading(thermometer, 1, 61);
        click(follow(main), R.id.al_ok);
        BbqThermometer.getInstance().setCoolDownMinute(0);
        reading(thermometer, 2, 61);
        click(follow(main), R.id.al_ok);
        // Each probe stored one alarm, and with both dialogs dismissed nothing rings.
        assertEquals(2, new AlarmtDao(app).findAll().size());
        assertSilent();

        // 5.1 s is past probe 2's 5 s cool-down but not past probe 1's minute.
        Thread.sleep(5_100);
        reading(thermometer, 1, 62);
        assertEquals(3, new AlarmtDao(app).findAll().size());
        // The new row is for probe 2, although the reading came for probe 1. Probe 2 still sits at
        // 61, past its target, and its cool-down is over, while probe 1's is not.
        assertEquals(2, new AlarmtDao(app).findNextData().getCh());
        assertRinging();
    }

    @Test
    public void clearingAllAlarmsRestartsTheCoolDownOfEveryAlarmingProbe() throws InterruptedException {
        StandInThermometer thermometer = connectThermometer();
        target(1, 60);
        target(2, 60);
        // 0 minutes is the shortest cool-down: 5 s of the wall clock the app reads.
        BbqThermometer.getInstance().setCoolDownMinute(0);
        // Probe 1 alarms about 3 s before probe 2, so after the next 3 s probe 1 is about 6 s past
        // its own alarm and beyond its first 5 s cool-down.
        reading(thermometer, 1, 61);
        Thread.sleep(3_000);
        reading(thermometer, 2, 61);
        assertEquals(2, new AlarmtDao(app).findAll().size());

        // The clear press ends both alarms, and the check below shows it also starts a fresh
        // cool-down for each alarming probe.
        thermometer.pressAlarmClearButton();
        StandInThermometer.settle();
        assertSilent();

        // Probe 1's first cool-down is over by now, but not the one from the clearing.
        Thread.sleep(3_000);
        // Only 3 s have passed since the clearing, under the 5 s cool-down, so probe 1 at 62 adds
        // no row and nothing rings.
        reading(thermometer, 1, 62);
        assertEquals(2, new AlarmtDao(app).findAll().size());
        assertSilent();
    }

    @Test
    public void clearingTheAlarmOnTheThermometerStopsItOnThePhone() {
        StandInThermometer thermometer = connectThermometer();
        target(1, 60);
        reading(thermometer, 1, 61);
        Activity dialog = follow(main);

        thermometer.pressAlarmClearButton();
        // settle lets the clear press reach the phone before the dialog and the sound are checked.
        StandInThermometer.settle();
        assertTrue(dialog.isFinishing());
        assertSilent();
    }

    /** Gives a probe a low and a high bound, as a range preset does. */
    private void range(int probe, float low, float high) {
        // target sets the high bound and returns an object whose setLow adds the low bound.
        target(probe, high).setLow(low);
        probe(probe).setMeatType(2);
    }
}
