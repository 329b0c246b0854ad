/*
 * Runs a channel's countdown through TimerSettingActivity, opened by the clock icon of the
 * channel's row. setTimer picks minutes, types a remark and taps Set timer. It then returns to the
 * current screen and runs the started services, after which the thermometer and the channel show
 * the countdown. The tests move time forward with StandInThermometer.settleFor. They check the
 * alarm, its stored record and its notification, or that a removed or zero countdown raises none.
 */
package com.fenravel.bbqpro.channel.timer;

import android.app.NotificationManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.alarm.AlarmManager;
import com.fenravel.bbqpro.alarm.PlayBellService;
import com.fenravel.bbqpro.entity.Alarm;
import com.fenravel.bbqpro.entity.Channel;

import org.junit.Test;
import org.robolectric.shadows.ShadowNotification;

import java.time.Duration;
import java.util.List;

import standin.StandInThermometer;
import support.ChannelTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A channel's countdown with its remark; when it ends, the alarm. */
public class TimerSettingActivityTest extends ChannelTestBase {

    private TimerSettingActivity openTimer(int channelNo) {
        return (TimerSettingActivity) openFromRow(channelNo, R.id.ch1_iv_clock);
    }

    /** Sets a countdown of some minutes on a channel through its timer screen. */
    private void setTimer(int channelNo, String minutes) throws Exception {
        TimerSettingActivity timer = openTimer(channelNo);
        // The remark Check is what the second test reads back when it reopens channel 1.
        pick(timer.findViewById(R.id.npMinute), minutes);
        ((EditText) timer.findViewById(R.id.etTimerRemart)).setText("Check");
        click(withText(timer, "Set timer"));
        back(current, timer);
        // Services run here so that the countdown has reached the thermometer before the caller
        // asserts on it.
        runServices();
    }

    @Test
    public void aCountdownWithItsRemarkEndsInTheAlarm() throws Exception {
        TimerSettingActivity timer = openTimer(2);
        assertEquals("Probe 2", ((TextView) timer.findViewById(R.id.tvSubTitle)).getText().toString());
        pick(timer.findViewById(R.id.npMinute), "01");
        ((EditText) timer.findViewById(R.id.etTimerRemart)).setText("Flip the ribs");
        // "Flip the ribs" has 13 characters, shown against 30.
        assertEquals("13/30", ((TextView) timer.findViewById(R.id.tvCount)).getText().toString());
        click(withText(timer, "Set timer"));
        back(current, timer);
        runServices();

        // A one-minute pick reaches the thermometer as 60 seconds.
        assertEquals(Integer.valueOf(60), thermometer.getCountdownSeconds(2));
        Channel channel = channel(2);
        assertTrue(channel.isCountdown());
        assertEquals("Flip the ribs", channel.getCountdownMsg());

        // 59 s is one short of the minute, so nothing rings yet; 2 s more makes 61 s, which passes
        // the end.
        StandInThermometer.settleFor(Duration.ofSeconds(59));
        assertFalse(AlarmManager.getInstance(current).isAlarmNow());
        StandInThermometer.settleFor(Duration.ofSeconds(2));
        // runServices lets the alarm's notification and the bell service start before they are
        // checked.
        runServices();

        assertTrue(AlarmManager.getInstance(current).isAlarm(AlarmManager.TIME_ALARM_CH2));
        List<Alarm> alarms = MyApp.getInstance().getAlarmList();
        assertEquals(1, alarms.size());
        assertEquals("Timer ended", alarms.get(0).getAlarmTitle());
        assertEquals("Flip the ribs", alarms.get(0).getAlarmDesc());
        NotificationManager notifications = (NotificationManager) current.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotification shown = shadowOf(shadowOf(notifications).getAllNotifications().get(0));
        // The notification title joins the probe's name and the alarm title.
        assertEquals("Probe 2: Timer ended", shown.getContentTitle().toString());
        assertEquals("Flip the ribs", shown.getContentText().toString());
        assertNotNull(service(PlayBellService.class));
    }

    @Test
    public void aRemovedOrZeroCountdownStopsAndRaisesNoAlarm() throws Exception {
        setTimer(1, "01");
        setTimer(3, "01");
        assertEquals(Integer.valueOf(60), thermometer.getCountdownSeconds(3));

        TimerSettingActivity timer = openTimer(1);
        assertEquals("Check", ((EditText) timer.findViewById(R.id.etTimerRemart)).getText().toString());
        // Channel 1 is stopped with Remove timer, and its saved remark is shown before that.
        click(withText(timer, "Remove timer"));
        back(current, timer);
        // Channel 3 is set again from a newly opened screen without picking minutes, the zero
        // case.
        timer = openTimer(3);
        click(withText(timer, "Set timer"));
        back(current, timer);
        runServices();

        // Both ways of stopping end in the same state: no countdown, an empty remark and 0xFFFF
        // seconds on the thermometer.
        for (int channelNo : new int[]{1, 3}) {
            assertFalse(channel(channelNo).isCountdown());
            assertEquals("", channel(channelNo).getCountdownMsg());
            assertEquals(Integer.valueOf(0xFFFF), thermometer.getCountdownSeconds(channelNo));
        }
        // 90 s is past both one-minute countdowns, so an alarm here could only come from a
        // countdown left running.
        StandInThermometer.settleFor(Duration.ofSeconds(90));
        runServices();
        assertFalse(AlarmManager.getInstance(current).isAlarmNow());
        assertTrue(MyApp.getInstance().getAlarmList().isEmpty());
    }
}
