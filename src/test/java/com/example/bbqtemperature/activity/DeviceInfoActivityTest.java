package com.example.bbqtemperature.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.bbqtemperature.service.BbqThermometer;
import com.example.bbqtemperature.service.MyBbqBleService;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.StandInThermometer;
import support.LinkTestBase;

import evrilia.com.easybbq.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device settings screen. */
public class DeviceInfoActivityTest extends LinkTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheThermometerAndWritesItsSettings() {
        StandInThermometer thermometer = StandInThermometer.install(StandInThermometer.Kind.E);
        // The screen shows this version as "Firmware V3.2".
        thermometer.setFirmware(3, 2);
        thermometer.setAutoAdvertise(1000);
        grantPermissions();
        prefs().edit().putBoolean("show_guide", false).commit();
        Activity main = launch();
        // Five seconds of auto-adverts is enough for the app to connect before the screen is
        // opened.
        StandInThermometer.settleFor(Duration.ofSeconds(5));
        assertTrue(thermometer.isConnected());

        main.findViewById(R.id.device_info).performClick();
        DeviceInfoActivity info = (DeviceInfoActivity) follow(main);
        assertEquals("Firmware V3.2", text(info, R.id.tvFirmwareVersion));
        // The model name carries the thermometer's probe count, e.g. "iBBQ 4X" for four probes.
        assertEquals("iBBQ " + thermometer.getProbeCount() + "X", text(info, R.id.Easy_BBQ_text));

        // The unit starts as Fahrenheit, so one tap writes Celsius to the thermometer.
        info.findViewById(R.id.more_temp_unit_xuanze).performClick();
        StandInThermometer.settle();
        assertEquals(Boolean.FALSE, thermometer.getUnitFahrenheit());

        View popView = openIntervalWheel(info);
        // The wheel opens on its first entry, 0 minutes, and three rows down lands on 15 minutes.
        drag(popView.findViewById(R.id.pop_np), 3);
        popView.findViewById(R.id.pop_ok).performClick();
        StandInThermometer.settle();
        assertEquals("15 " + info.getString(com.fenravel.bbqpro.R.string.minutes), text(info, R.id.text_alarm_jg));
        // The interval reaches the thermometer in seconds: 15 × 60 = 900.
        assertEquals(Integer.valueOf(900), thermometer.getAlarmIntervalSeconds());
    }

    @Test
    public void pullingTheListDownFromARowStretchesItByHalfAndItSpringsBack() {
        DeviceInfoActivity info = start(DeviceInfoActivity.class, null);
        ViewGroup scroll = info.findViewById(R.id.more_scroll);
        View content = scroll.getChildAt(0);
        View row = info.findViewById(R.id.rl_n);
        // The touch starts in the middle of a clickable row, so the list has to take the drag from
        // it.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();

        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // The first move past the touch slop hands the drag from the row to the list.
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y + 20, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, y + 40, 0));
        // Two moves take the finger 40 px below the touch, and the content is translated by 20,
        // half of that.
        assertEquals(20f, content.getTranslationY(), 0.01f);

        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, y + 40, 0));
        // After the finger lifts, one second of main-looper time lets the content animate back to
        // rest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, content.getTranslationY(), 0.01f);
    }

    @Test
    public void switchesAreStoredAndTheAlarmSoundComesFromThePicker() {
        DeviceInfoActivity info = start(DeviceInfoActivity.class, null);

        info.findViewById(R.id.more_temp_vib_xuanze).performClick();
        info.findViewById(R.id.more_temp_alarm_da).performClick();
        // The default of true means these reads pass only if false was actually stored.
        assertFalse(prefs().getBoolean("IS_VIB", true));
        assertFalse(prefs().getBoolean("IS_DISCON_ALARM", true));

        // With nothing stored the alarm is on, so the picker opens on the first ringtone.
        assertEquals("Ringtone1", text(info, R.id.tvSoundName));
        info.findViewById(R.id.rl_n).performClick();
        // The picker is started for a result and given the current sound code, 1.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(SelectAlarmSoundActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(1, pick.getIntExtra("sound_code", -1));

        // A cancelled pick leaves the sound unchanged.
        shadowOf(info).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals("Ringtone1", text(info, R.id.tvSoundName));
        // Picking code 0 shows "None", turns the alarm flag off and stores the code.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("sound_code", 0));
        assertEquals("None", text(info, R.id.tvSoundName));
        assertFalse(prefs().getBoolean("IS_ALARM", true));
        assertEquals(0, prefs().getInt("sound_code", -1));
    }

    @Test
    public void theIntervalWheelOpensOnItsFirstEntryAndCancelKeepsTheValue() {
        DeviceInfoActivity info = start(DeviceInfoActivity.class, null);
        String minutes = " " + info.getString(com.fenravel.bbqpro.R.string.minutes);
        // With no interval stored, the screen shows 10 minutes.
        assertEquals("10" + minutes, text(info, R.id.text_alarm_jg));

        View popView = openIntervalWheel(info);
        drag(popView.findViewById(R.id.pop_np), 2);
        popView.findViewById(R.id.pop_cancle).performClick();
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
        // Cancel closes the popup without storing the wheel's position.
        assertFalse(prefs().contains("AUTO_MINUTE"));
        assertEquals("10" + minutes, text(info, R.id.text_alarm_jg));

        // Each opening rewinds the wheel, so OK at once takes the first entry, 0 minutes.
        openIntervalWheel(info).findViewById(R.id.pop_ok).performClick();
        assertEquals(0, prefs().getInt("AUTO_MINUTE", -1));
        // OK updates the stored minutes, the thermometer singleton's cool-down and the label
        // together.
        assertEquals(0, BbqThermometer.getInstance().getCoolDownMinute());
        assertEquals("0" + minutes, text(info, R.id.text_alarm_jg));
    }

    @Test
    public void deletingTheDeviceForgetsItAndOpensPairing() {
        // A stored address and probe count, so the test can show both being forgotten.
        prefs().edit().putString("MOREN_STR", "AA:BB:CC:DD:EE:FF").putInt("PROBE_COUNT", 4).commit();
        DeviceInfoActivity info = start(DeviceInfoActivity.class, null);

        info.findViewById(R.id.device_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dia_device_cancle).performClick();
        // Cancel only closes the dialog; the address is kept.
        assertFalse(dialog.isShowing());
        assertEquals("AA:BB:CC:DD:EE:FF", prefs().getString("MOREN_STR", null));

        info.findViewById(R.id.device_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_device_ok).performClick();
        // Confirming stops the BLE service, resets the address and probe count, opens pairing and
        // finishes the screen.
        assertEquals(MyBbqBleService.class.getName(), shadowOf(info).getNextStoppedService().getComponent().getClassName());
        assertEquals("NO_ADDRESS", prefs().getString("MOREN_STR", null));
        assertEquals(-1, prefs().getInt("PROBE_COUNT", 0));
        assertEquals(PairActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertTrue(info.isFinishing());
    }

    private View openIntervalWheel(DeviceInfoActivity info) {
        // The interval row opens the wheel in a popup; the latest popup window the app saw is that
        // one.
        info.findViewById(R.id.rl_jg).performClick();
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop.getContentView();
    }

    /** A slow drag up on the wheel by the given number of rows; it then settles. */
    private static void drag(View wheel, int rows) {
        // One wheel row is taken to be 40 dp, converted to pixels with the screen density.
        int row = Math.round(40 * wheel.getResources().getDisplayMetrics().density);
        float x = wheel.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        // Going down at row rows + 1 and moving to row 1 drags exactly rows rows upward.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, (rows + 1) * row, 0));
        // The move takes 300 ms and the finger is held still until 900 ms before lifting, which
        // keeps the drag slow.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, x, row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, x, row, 0));
        // A second of main-looper time lets the wheel settle on its final entry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
