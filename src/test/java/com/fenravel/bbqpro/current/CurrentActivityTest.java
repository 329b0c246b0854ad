/*
 * Drives the current screen against a paired thermometer. Each test sets probe readings, battery,
 * signal or channel state before openConnected. It then checks the header, the channel rows, the
 * alarm banner and the alarm notification. Later changes arrive through reading, timerFinished or
 * broadcasts, each followed by StandInThermometer.settle or settleFor and runServices, so that
 * posted work and started services run before the asserts. assertOpens checks row and header taps
 * by reading the next activity started for a result, and AlarmManager and MyApp, both reached
 * through getInstance, supply the alarm and channel state.
 */
package com.fenravel.bbqpro.current;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.alarm.AlarmManager;
import com.fenravel.bbqpro.ble.BLEService;
import com.fenravel.bbqpro.channel.ChannelSettingActivity;
import com.fenravel.bbqpro.channel.preset.PresetActivity;
import com.fenravel.bbqpro.channel.timer.TimerService;
import com.fenravel.bbqpro.channel.timer.TimerSettingActivity;
import com.fenravel.bbqpro.entity.Channel;
import com.fenravel.bbqpro.history.HistorySyncActivity;
import com.fenravel.bbqpro.settings.SettingActivity;
import com.fenravel.bbqpro.thermometer.ThermometerSettingActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import standin.StandInThermometer;
import support.ProTestBase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The current screen shows the thermometer's channels and state, and raises its alarms. */
@Config(qualifiers = "h1400dp")
public class CurrentActivityTest extends ProTestBase {

    @Test
    public void showsEachChannelTheThermometerAndItsAlarms() {
        pairedThermometer();
        thermometer.setProbeTemperature(1, 40f);
        thermometer.setProbeTemperature(3, 25f);
        thermometer.setBattery(50);
        MyApp.getInstance().setUnitCelsius(true);
        applyPreset(1, "Beef");                                  // rare: 49 C at most
        // The countdown fields are set on this channel and written back with updateChannel before
        // the screen opens, so the row draws a running timer.
        Channel timed = MyApp.getInstance().getChannelList(false).get(2);
        timed.setCountdown(true);
        timed.setCountdownTime(600);
        // The countdown is 600 s long and started 120 s ago, so it is already under way when the
        // row is drawn.
        timed.setCountdownStartTime(System.currentTimeMillis() - 120_000);
        MyApp.getInstance().updateChannel(timed);
        openConnected();

        assertEquals("Connected", text(R.id.tvConnectionStatus));
        assertEquals("4-probe thermometer", text(R.id.tvDeviceName));
        // A battery of 50 shows ic_battery_3; elsewhere, 0 gives ic_battery_0 and 30 gives
        // ic_battery_2.
        assertEquals(R.drawable.ic_battery_3, drawable(current.findViewById(R.id.ivBattery)));
        assertEquals(R.drawable.anim_signal_4, drawable(current.findViewById(R.id.ivSignal)));
        // With the buzzer still on, the mute icon has no drawable.
        assertNull(((ImageView) current.findViewById(R.id.ivDeviceAlarmMute)).getDrawable());

        View beef = row(1);
        // Readings are shown in Celsius, as set above. Channel 2 has no reading, so its text is
        // empty.
        assertEquals("40°", text(beef, R.id.tvTemp));
        assertEquals("Beef Rare", text(beef, R.id.tvPresetName));
        // The Beef rare target of 49 on screen reaches the thermometer as 48.8.
        assertEquals("49°", text(beef, R.id.ch1_desired_temp));
        // Each row's label color comes from the color list by channel: channel 1 takes entry 0,
        // channel 3 entry 2.
        assertEquals(MyApp.getInstance().getColorList().get(0).getColorValue(), labelColor(beef));
        assertEquals("", text(row(2), R.id.tvTemp));
        View timer = row(3);
        assertEquals("25°", text(timer, R.id.tvTemp));
        assertEquals("-- No preset", text(timer, R.id.tvPresetName));
        // The timed row shows the running clock icon and its text instead of the gray clock.
        assertEquals(R.drawable.main_time_10, drawable(timer.findViewById(R.id.ch1_iv_clock)));
        assertEquals("0'10", text(timer, R.id.ch1_tv_clock));
        assertEquals(MyApp.getInstance().getColorList().get(2).getColorValue(), labelColor(timer));
        assertEquals(48.8f, thermometer.getTargetHigh(1), 0.01f);

        // The thermometer's buzzer is switched off (as the thermometer settings do): mute icon.
        MyApp.getInstance().setDeviceBuzzer(false);
        // The broadcast makes the screen apply the stored buzzer setting, and settle lets the
        // write reach the thermometer before both are checked.
        LocalBroadcastManager.getInstance(current).sendBroadcast(new Intent("com.fenravel.bbqpro.BROADCAST_SET_BEEP_SWITCH"));
        StandInThermometer.settle();
        assertEquals(R.drawable.ic_volume, drawable(current.findViewById(R.id.ivDeviceAlarmMute)));
        assertFalse(thermometer.getBuzzer());

        // Channel 1 reaches its target: the alarm rings and the banner names it.
        reading(1, 50f);
        assertTrue(AlarmManager.getInstance(current).isAlarm(1));
        assertEquals(View.VISIBLE, current.findViewById(R.id.vTriggerdAlarm).getVisibility());
        assertEquals("Temperature reached", text(R.id.tvAlarmTitle));
        assertEquals("1", text(R.id.tvAlarmCount));
    }

    @Test
    public void losingTheLinkBlanksTheReadingsEndsTemperatureAlarmsAndWarns() {
        pairedThermometer();
        thermometer.setProbeTemperature(1, 50f);
        applyPreset(1, "Beef");
        openConnected();
        // Probe 1 at 50 is already past Beef's target when the screen opens, so the alarm is on
        // from the start.
        assertTrue(AlarmManager.getInstance(current).isAlarm(1));

        thermometer.goSilent();
        // After 31 s without data, the screen shows the link as lost, and runServices lets its
        // notification post.
        StandInThermometer.settleFor(Duration.ofSeconds(31));
        runServices();
        assertEquals("Disconnected", text(R.id.tvConnectionStatus));
        assertEquals(R.drawable.ic_disconnected, drawable(current.findViewById(R.id.ivBattery)));
        assertEquals(R.drawable.ic_signal_1_dark, drawable(current.findViewById(R.id.ivSignal)));
        assertEquals("", text(row(1), R.id.tvTemp));
        // Losing the link ends the temperature alarm, and the shared alarm notification now reads
        // Disconnected.
        assertFalse(AlarmManager.getInstance(current).isAlarm(1));
        assertEquals("Disconnected", lastAlarmNotificationTitle());

        thermometer.comeBack();
        thermometer.advertise();
        // After comeBack and an advert, 3 s is enough for the screen to reconnect and show
        // readings again.
        StandInThermometer.settleFor(Duration.ofSeconds(3));
        assertEquals("Connected", text(R.id.tvConnectionStatus));
        // With Fahrenheit shown, 50°C reads 50 × 9 / 5 + 32 = 122°.
        assertEquals("122°", text(row(1), R.id.tvTemp));
    }

    @Test
    public void aWeakThermometerIsShownOneWayFromItsAdverts() {
        pairedThermometer();
        thermometer.setProbeTemperature(2, 21f);
        // At -95 dBm the app stays with adverts and does not connect.
        thermometer.setRssi(-95);
        openConnected();

        assertEquals("Broadcast", text(R.id.tvConnectionStatus));
        assertEquals(R.drawable.ic_broadcast, drawable(current.findViewById(R.id.ivBattery)));
        // 21°C is 69.8°F, shown rounded as 70°.
        assertEquals("70°", text(row(2), R.id.tvTemp));
        assertFalse(thermometer.isConnected());
    }

    @Test
    public void bluetoothOffShowsTheHintAndStopsTheLinkUntilItIsOnAgain() {
        pairedThermometer();
        thermometer.setProbeTemperature(1, 30f);
        openConnected();

        // Bluetooth off shows the hint, blanks the readings and stops BLEService.
        StandInThermometer.setBluetoothEnabled(false);
        runServices();
        assertEquals(View.VISIBLE, current.findViewById(R.id.vOpenBluetooth).getVisibility());
        assertEquals("Disconnected", text(R.id.tvConnectionStatus));
        assertEquals("", text(row(1), R.id.tvTemp));
        assertNull(service(BLEService.class));

        StandInThermometer.setBluetoothEnabled(true);
        StandInThermometer.settleFor(Duration.ofMillis(300));
        runServices();
        assertEquals(View.GONE, current.findViewById(R.id.vOpenBluetooth).getVisibility());
        // Once Bluetooth is back, a scan must start within 3000 before an advert can reconnect.
        // Then 30°C shows as 86°F.
        assertTrue(StandInThermometer.awaitScanner(3000));
        thermometer.advertise();
        StandInThermometer.settleFor(Duration.ofSeconds(3));
        assertEquals("Connected", text(R.id.tvConnectionStatus));
        assertEquals("86°", text(row(1), R.id.tvTemp));
    }

    @Test
    public void aRangeAlarmsBelowAndAboveAndTheBannerFollowsTheNewest() {
        pairedThermometer();
        thermometer.setProbeTemperature(1, 105f);
        thermometer.setProbeTemperature(2, 20f);
        MyApp.getInstance().setUnitCelsius(true);
        applyPreset(1, "Smoke");                                 // 102 to 110 C
        applyPreset(2, "Beef");
        openConnected();
        assertEquals(View.GONE, current.findViewById(R.id.vTriggerdAlarm).getVisibility());
        // The reading of 105 lies inside 102 to 110, so no banner shows and the text takes the
        // tempCloseToHighest color.
        assertEquals(current.getColor(R.color.tempCloseToHighest), ((TextView) row(1).findViewById(R.id.tvTemp)).getCurrentTextColor());
        assertEquals("110°", text(row(1), R.id.ch1_desired_temp));
        assertEquals("102°", text(row(1), R.id.ch1_desired_low));

        // 101 is below 102, so channel 1 alarms as too low and its text turns tempOutOfRange.
        reading(1, 101f);
        assertEquals("Temperature too low", text(R.id.tvAlarmTitle));
        assertEquals(current.getColor(R.color.tempOutOfRange), ((TextView) row(1).findViewById(R.id.tvTemp)).getCurrentTextColor());
        // Channel 2 passing Beef's target adds a second, newer alarm, which the banner now titles.
        reading(2, 50f);
        assertEquals("Temperature reached", text(R.id.tvAlarmTitle));
        assertEquals("2", text(R.id.tvAlarmCount));

        reading(2, 40f);                                         // the newest ends: the other shows
        assertEquals("Temperature too low", text(R.id.tvAlarmTitle));
        reading(1, 105f);                                        // back inside: none is left
        assertEquals(View.GONE, current.findViewById(R.id.vTriggerdAlarm).getVisibility());
        assertFalse(AlarmManager.getInstance(current).isAlarm(1));

        // 111 is above 110, so the same channel alarms again, now as too high.
        reading(1, 111f);
        assertEquals("Temperature too high", text(R.id.tvAlarmTitle));
        assertTrue(AlarmManager.getInstance(current).isAlarm(1));
    }

    @Test
    public void aClearedAlarmRingsAgainOnlyAfterTheAlarmInterval() {
        pairedThermometer();
        thermometer.setProbeTemperature(1, 50f);
        applyPreset(1, "Beef");
        openConnected();
        assertTrue(AlarmManager.getInstance(current).isAlarm(1));

        // The thermometer's clear button ends the alarm, and a reading still past the target stays
        // quiet.
        thermometer.pressAlarmClearButton();
        StandInThermometer.settle();
        runServices();
        assertFalse(AlarmManager.getInstance(current).isAlarm(1));
        assertEquals(View.GONE, current.findViewById(R.id.vTriggerdAlarm).getVisibility());
        reading(1, 51f);
        assertFalse(AlarmManager.getInstance(current).isAlarm(1));

        // Five minutes (the alarm interval) later, as the app's wall clock sees it.
        Channel beef = MyApp.getInstance().getChannelList(false).get(0);
        // The interval is 5 × 60,000 = 300,000 ms. Moving the cooling start back one more
        // millisecond puts it just past that, so 52 rings again.
        beef.setLastStartCoolingTime(beef.getLastStartCoolingTime() - 5 * 60_000 - 1);
        reading(1, 52f);
        assertTrue(AlarmManager.getInstance(current).isAlarm(1));
    }

    @Test
    public void dismissingTheAlarmNotificationSilencesTheAlarmsHereAndOnTheThermometer() throws Exception {
        pairedThermometer();
        thermometer.setProbeTemperature(1, 50f);
        applyPreset(1, "Beef");
        openConnected();
        assertTrue(AlarmManager.getInstance(current).isAlarm(1));

        // The delete intent is what removing the notification sends. settle and runServices let
        // the silencing reach the thermometer, which counts one reset of all alarms.
        alarmNotification().deleteIntent.send();
        StandInThermometer.settle();
        runServices();
        assertFalse(AlarmManager.getInstance(current).isAlarm(1));
        assertEquals(View.GONE, current.findViewById(R.id.vTriggerdAlarm).getVisibility());
        assertEquals(1, thermometer.getResetAllCount());
    }

    @Test
    public void unpluggingAProbeEndsItsTimerAndItsAlarms() {
        pairedThermometer();
        thermometer.setProbeTemperature(1, 50f);
        applyPreset(1, "Beef");
        Channel timed = MyApp.getInstance().getChannelList(false).get(0);
        timed.setCountdown(true);
        timed.setCountdownTime(600);
        timed.setCountdownStartTime(System.currentTimeMillis());
        timed.setCountdownMsg("Turn it");
        MyApp.getInstance().updateChannel(timed);
        openConnected();
        assertTrue(AlarmManager.getInstance(current).isAlarm(1));
        runServices();
        // Writes are cleared once the screen is up, so wasCommandWritten below sees only what the
        // unplug caused.
        thermometer.clearWrites();

        thermometer.unplug(1);
        thermometer.notifyTemperatures();
        shadowOf(Looper.getMainLooper()).idle();                // what the app asks of TimerService
        Intent stopTimer = shadowOf(app).getNextStartedService();
        // The first service started after the unplug is TimerService, carrying the int array extra
        // for channel 1.
        assertEquals(TimerService.class.getName(), stopTimer.getComponent().getClassName());
        assertArrayEquals(new int[]{0, 1}, stopTimer.getIntArrayExtra("extra_name_timer_value"));
        StandInThermometer.settle();
        // The channel object fetched before opening is the one that changes, so its countdown and
        // remark read as ended.
        assertFalse(timed.isCountdown());
        assertEquals("", timed.getCountdownMsg());
        assertEquals(Integer.valueOf(0xFFFF), thermometer.getCountdownSeconds(1));
        assertTrue(thermometer.wasCommandWritten(0x08, 0x25));   // running times read again
        assertFalse(AlarmManager.getInstance(current).isAlarm(1));
        assertEquals(View.GONE, current.findViewById(R.id.vTriggerdAlarm).getVisibility());
        // With no timer running, the clock icon turns gray.
        assertEquals(R.drawable.main_time_gray_selector, drawable(row(1).findViewById(R.id.ch1_iv_clock)));
    }

    @Test
    public void anEndedTimerAlarmsWithItsRemarkOrTheDefaultText() {
        pairedThermometer();
        thermometer.setProbeTemperature(1, 30f);
        thermometer.setProbeTemperature(2, 30f);
        Channel remarked = MyApp.getInstance().getChannelList(false).get(0);
        remarked.setCountdownMsg("Turn the ribs");
        openConnected();

        // Channel 1's timer alarm has id 7 and channel 2's has id 8. The stored text is the remark
        // when one is set, and the default text otherwise.
        timerFinished(1);
        assertEquals("Timer ended", text(R.id.tvAlarmTitle));
        assertTrue(AlarmManager.getInstance(current).isAlarm(7));
        assertEquals("Turn the ribs", MyApp.getInstance().getAlarmList().get(0).getAlarmDesc());
        timerFinished(2);
        assertEquals("2", text(R.id.tvAlarmCount));
        assertTrue(AlarmManager.getInstance(current).isAlarm(8));
        assertEquals("The timer has ended", MyApp.getInstance().getAlarmList().get(1).getAlarmDesc());
    }

    @Test
    public void anEmptyBatteryWarnsOutsideTheBanner() {
        pairedThermometer();
        // An empty battery posts a notification and stores an alarm with channel -1, yet the
        // banner stays hidden.
        thermometer.setBattery(0);
        openConnected();

        assertEquals(R.drawable.ic_battery_0, drawable(current.findViewById(R.id.ivBattery)));
        assertEquals("Low battery", lastAlarmNotificationTitle());
        assertEquals(-1, MyApp.getInstance().getAlarmList().get(0).getChannelNo());
        assertEquals(View.GONE, current.findViewById(R.id.vTriggerdAlarm).getVisibility());

        thermometer.setBattery(30);
        // A later battery notification updates the icon without reopening the screen.
        thermometer.notifyBattery();
        StandInThermometer.settle();
        assertEquals(R.drawable.ic_battery_2, drawable(current.findViewById(R.id.ivBattery)));
    }

    @Test
    public void eachPartOfARowAndTheHeaderOpensItsScreen() {
        pairedThermometer();
        thermometer.setProbeTemperature(2, 30f);
        openConnected();
        long channel2 = 0;
        for (Channel channel : MyApp.getInstance().getChannelList(false)) {   // sorted: read ones first
            if (channel.getChannelNo() == 2) channel2 = channel.getChannelID();
        }

        // The temperature text opens history with request code -1, and every other part uses its
        // own code. Row parts pass the channel's id, and header parts pass none.
        assertOpens(row(2).findViewById(R.id.tvTemp), HistorySyncActivity.class, -1, channel2);
        assertOpens(row(2).findViewById(R.id.vChannel), PresetActivity.class, 638, channel2);
        assertOpens(row(2).findViewById(R.id.ch1_iv_temp), PresetActivity.class, 638, channel2);
        assertOpens(row(2).findViewById(R.id.ch1_iv_clock), TimerSettingActivity.class, 639, channel2);
        assertOpens(row(2).findViewById(R.id.vProbeLabel), ChannelSettingActivity.class, 637, channel2);
        assertOpens(current.findViewById(R.id.ivRight), SettingActivity.class, 636, null);
        assertOpens(current.findViewById(R.id.rl_device_info), ThermometerSettingActivity.class, 635, null);
    }

    private void assertOpens(View view, Class<?> screen, int requestCode, Long channelId) {
        // Each call consumes one started activity, so every view's tap is matched to the screen it
        // opened.
        view.performClick();
        ShadowActivity.IntentForResult next = shadowOf(current).getNextStartedActivityForResult();
        assertEquals(screen.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
        // Header views carry no channel, so a null id skips the extra check.
        if (channelId != null) {
            assertEquals((long) channelId, next.intent.getLongExtra("extra_name_channel_id", 0));
        }
    }

    /** What TimerService broadcasts when a channel's countdown reaches zero. */
    private void timerFinished(int channelNo) {
        // The action and the extra key must match what the screen listens for, or no timer alarm
        // is raised.
        Intent finished = new Intent("com.fenravel.bbqpro.BROADCAST_COUNTDOWN_FINISHED");
        finished.putExtra("EXTRA_NAME_CHANNEL_NO", channelNo);
        LocalBroadcastManager.getInstance(current).sendBroadcast(finished);
        // settle and runServices let the alarm and its notification post before the caller checks
        // them.
        StandInThermometer.settle();
        runServices();
    }

    /** The notification that the P side's alarm manager posts (it has one id for all alarms). */
    private Notification alarmNotification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Since every alarm shares id 1213, posting a new one replaces the previous notification.
        return shadowOf(manager).getNotification(1213);
    }

    private String lastAlarmNotificationTitle() {
        // Gives the title of whichever alarm was posted last under that id.
        return shadowOf(alarmNotification()).getContentTitle().toString();
    }
}
