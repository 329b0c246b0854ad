/*
 * Opens ChannelSettingActivity by clicking a probe label on the current screen and starting it
 * with the intent that click requested. The tests cover the title, the running time and its
 * restart on the thermometer, and the colour chosen in a ColorPicker popup. They check the request
 * codes and channel id passed to PresetActivity and TimerSettingActivity, and how those screens'
 * results update the preset and countdown texts. Pressing back returns a result that the current
 * screen applies to the probe's row. The h1400dp qualifier makes the screen 1400dp tall.
 */
package com.fenravel.bbqpro.channel;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.channel.preset.PresetActivity;
import com.fenravel.bbqpro.channel.timer.TimerSettingActivity;
import com.fenravel.bbqpro.channel.view.ColorPicker;
import com.fenravel.bbqpro.entity.Channel;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import standin.StandInThermometer;
import support.ProTestBase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A channel's settings, opened from its probe label on the current screen. */
@Config(qualifiers = "h1400dp")
public class ChannelSettingActivityTest extends ProTestBase {

    @Test
    public void changesColourRestartsTimeAndOpensPresetAndTimer() {
        pairedThermometer();
        thermometer.setProbeTemperature(2, 30f);
        // 300 running seconds are shown as 00:05 below, so tvRunTime reads hours and minutes.
        thermometer.setRunningSeconds(2, 300);
        openConnected();

        row(2).findViewById(R.id.vProbeLabel).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(current).getNextStartedActivityForResult();
        ChannelSettingActivity setting = start(ChannelSettingActivity.class, opened.intent);
        assertEquals("Probe 2", text(setting.getWindow().getDecorView(), R.id.tvTitle));
        assertEquals("00:05", text(setting.getWindow().getDecorView(), R.id.tvRunTime));

        // Restart: the thermometer is told to restart channel 2's time, and the screen shows 0.
        setting.findViewById(R.id.vReset).performClick();
        // settle lets the restart command reach the thermometer before its count is read.
        StandInThermometer.settle();
        assertEquals(1, thermometer.getResetTimeCount(2));
        assertEquals("00:00", text(setting.getWindow().getDecorView(), R.id.tvRunTime));

        // Colour: the picker's fifth dot, OK.
        clickRow(setting, R.id.vArrowColor);
        // The colour row opens a PopupWindow whose content holds the picker and its OK button.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ColorPicker picker = popup.getContentView().findViewById(R.id.cp);
        // Idling the main looper lays the picker out, so tap can use its width.
        shadowOf(Looper.getMainLooper()).idle();
        tap(picker, 4);
        popup.getContentView().findViewById(R.id.vOk).performClick();
        // Index 4 of MyApp's colour list is the tapped fifth dot, and the channel found by the
        // intent's id now holds that colour.
        int green = MyApp.getInstance().getColorList().get(4).getColorValue();
        assertEquals(green, MyApp.getInstance().getChannelByID(opened.intent.getLongExtra("extra_name_channel_id", 0)).getChannelColor());

        // Preset and timer entries open their screens for this channel.
        clickRow(setting, R.id.vArrowPreset);
        // Each entry starts its screen for result with its own request code and the same channel
        // id.
        assertOpened(setting, PresetActivity.class, 638, opened.intent);
        clickRow(setting, R.id.vArrowTimer);
        assertOpened(setting, TimerSettingActivity.class, 639, opened.intent);

        // Back on the current screen, the row shows the new colour.
        setting.onBackPressed();
        // The setting screen's result code and intent are passed to the current screen, and the
        // looper is idled so the row redraws.
        shadowOf(current).receiveResult(opened.intent, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(green, labelColor(row(2)));
    }

    @Test
    public void showsThePresetAndTimerChosenOnTheirScreensAndTellsTheCurrentScreen() {
        pairedThermometer();
        thermometer.setProbeTemperature(1, 30f);
        MyApp.getInstance().setUnitCelsius(true);
        openConnected();
        row(1).findViewById(R.id.vProbeLabel).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(current).getNextStartedActivityForResult();
        ChannelSettingActivity setting = start(ChannelSettingActivity.class, opened.intent);
        View screen = setting.getWindow().getDecorView();
        // A channel with no preset shows an empty preset text and hides the remaining time.
        assertEquals("", text(screen, R.id.tvPreset));
        assertEquals(View.GONE, setting.findViewById(R.id.tvRemainTimer).getVisibility());

        // PresetActivity sets the channel's preset and answers OK.
        clickRow(setting, R.id.vArrowPreset);
        ShadowActivity.IntentForResult preset = shadowOf(setting).getNextStartedActivityForResult();
        // applyPreset puts the Beef preset on channel 1, and the OK result makes the setting
        // screen show it.
        applyPreset(1, "Beef");
        shadowOf(setting).receiveResult(preset.intent, Activity.RESULT_OK, new Intent());
        // With Celsius on, the text joins the preset name, its level and its target.
        assertEquals("Beef Rare 49°", text(screen, R.id.tvPreset));

        // TimerSettingActivity starts a ten-minute countdown and says so.
        clickRow(setting, R.id.vArrowTimer);
        ShadowActivity.IntentForResult timer = shadowOf(setting).getNextStartedActivityForResult();
        Channel channel = MyApp.getInstance().getChannelByID(opened.intent.getLongExtra("extra_name_channel_id", 0));
        channel.setCountdownStartTime(System.currentTimeMillis());
        // 600 s are ten minutes, shown as 00:10 in hours and minutes on both timer texts.
        channel.setCountdownTime(600);
        channel.setCountdown(true);
        shadowOf(setting).receiveResult(timer.intent, Activity.RESULT_OK, new Intent().putExtra("extra_name_change_countdown", true));
        assertEquals("00:10", text(screen, R.id.tvTimer));
        assertEquals("Remaining 00:10", text(screen, R.id.tvRemainTimer));

        setting.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        shadowOf(current).receiveResult(opened.intent, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The row shows the preset name without the target, and the countdown as 0'10 for 600 s.
        assertEquals("Beef Rare", text(row(1), R.id.tvPresetName));
        assertEquals("0'10", text(row(1), R.id.ch1_tv_clock));
    }

    @Test
    public void aTwoHourTimerStartedASecondAgoShowsTwoHoursRemaining() {
        pairedThermometer();
        openConnected();
        row(1).findViewById(R.id.vProbeLabel).performClick();
        Intent opened = shadowOf(current).getNextStartedActivityForResult().intent;
        Channel channel = MyApp.getInstance().getChannelByID(opened.getLongExtra("extra_name_channel_id", 0));
        // 7200 s started 1000 ms ago leave 7199 s, that is 1 h 59 min 59 s. The text shows 02:00,
        // so a partial minute counts up, not down.
        channel.setCountdownStartTime(System.currentTimeMillis() - 1000);
        channel.setCountdownTime(7200);
        channel.setCountdown(true);
        ChannelSettingActivity setting = start(ChannelSettingActivity.class, opened);
        assertEquals("Remaining 02:00", text(setting.getWindow().getDecorView(), R.id.tvRemainTimer));
    }

    @Test
    public void onAThermometerWithAnAmbientProbeTheChannelsAreNamedAfterIt() {
        // A P-kind thermometer with deviceType(1) is stored as the paired device before the screen
        // opens.
        thermometer = StandInThermometer.builder(StandInThermometer.Kind.P).deviceType(1).install();
        storeDevice(thermometer);
        openConnected();

        row(1).findViewById(R.id.vProbeLabel).performClick();
        ChannelSettingActivity ambient = start(ChannelSettingActivity.class, shadowOf(current).getNextStartedActivityForResult().intent);
        assertEquals("Ambient", text(ambient.getWindow().getDecorView(), R.id.tvTitle));
        row(3).findViewById(R.id.vProbeLabel).performClick();
        ChannelSettingActivity third = start(ChannelSettingActivity.class, shadowOf(current).getNextStartedActivityForResult().intent);
        // Row 3 is titled Probe 2, one below its row number, because row 1 is Ambient.
        assertEquals("Probe 2", text(third.getWindow().getDecorView(), R.id.tvTitle));
    }

    /** Clicks the row of the setting screen that holds the given view. */
    private static void clickRow(Activity activity, int viewId) {
        ((View) activity.findViewById(viewId).getParent()).performClick();
    }

    /** Taps the given dot of the colour picker. */
    private static void tap(ColorPicker picker, int index) {
        // The width between the paddings is split into six equal cells, and the tap lands at the
        // centre of the chosen cell at half height. With index 4 on a 600-pixel picker without
        // padding, the cell is 100 and x is 450.
        float cell = (float) (picker.getWidth() - picker.getPaddingLeft() - picker.getPaddingRight()) / 6;
        float x = picker.getPaddingLeft() + cell * index + cell / 2;
        // DOWN and UP share the down time t, and UP comes 50 ms later, so the picker gets one
        // short tap.
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, picker.getHeight() / 2f, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, picker.getHeight() / 2f, 0));
    }

    private static void assertOpened(Activity from, Class<? extends Activity> screen, int requestCode, Intent channel) {
        // Takes the next activity started for result and checks its class, request code and
        // channel id. The -1 default makes a missing extra fail unless the expected id is -1.
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(screen.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
        assertEquals(channel.getLongExtra("extra_name_channel_id", 0), next.intent.getLongExtra("extra_name_channel_id", -1));
    }
}
