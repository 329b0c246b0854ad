package com.example.bbqtemperature.manager;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Process;
import android.os.Vibrator;

import com.example.bbqtemperature.activity.WarnDialogActivity;
import com.example.bbqtemperature.dao.AlarmtDao;
import com.example.bbqtemperature.entity.AlarmEntity;
import com.example.bbqtemperature.service.PlayBellService;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import evrilia.com.easybbq.R;
import standin.StandInThermometer;
import support.AlarmTestBase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E10: temperature alarms of the main screen's probes, with their sound and vibration. */
public class AlarmManagerTest extends AlarmTestBase {

    @Test
    public void probeAtItsTargetRaisesOneStoredNotifiedAlarmThatRingsAndVibrates() {
        soundsPlayable();
        StandInThermometer thermometer = connectThermometer();
        target(1, 60);
        inBackground();

        reading(thermometer, 1, 61);

        List<AlarmEntity> alarms = new AlarmtDao(app).findAll();
        assertEquals(1, alarms.size());
        assertEquals(1, alarms.get(0).getType());
        assertEquals(1, alarms.get(0).getCh());
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(12);
        assertEquals("Probe 1 142°", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Temperature reached", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(WarnDialogActivity.class, follow(main).getClass());
        assertNotNull(service(PlayBellService.class));
        assertEquals(R.raw.sound_1, playingSound());
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

        reading(thermometer, 1, 62);
        assertEquals(1, new AlarmtDao(app).findAll().size());
    }

    /** The app as the system sees it while another app is in front. */
    private void inBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(info));
    }
}
