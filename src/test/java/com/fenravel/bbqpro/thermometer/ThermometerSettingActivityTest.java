package com.fenravel.bbqpro.thermometer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.ble.BLEService;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import standin.StandInThermometer;
import support.SettingsTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The thermometer settings, opened from the current screen, reach the thermometer. */
public class ThermometerSettingActivityTest extends SettingsTestBase {

    @Test
    public void settingsReachTheThermometerAndItsStateIsShown() {
        pairedThermometer();
        // Battery 50 and firmware 2, 3 are expected to show as "50%" and "2.3".
        thermometer.setBattery(50);
        thermometer.setFirmware(2, 3);
        MyApp myApp = MyApp.getInstance();
        myApp.setUnitCelsius(true);
        openConnected();

        current.findViewById(R.id.rl_device_info).performClick();
        ThermometerSettingActivity screen = (ThermometerSettingActivity) follow(current);
        assertEquals("4-probe thermometer", text(screen, R.id.tvThermoName));
        assertEquals("2.3", text(screen, R.id.tvThermoVersion));
        assertEquals("50%", text(screen, R.id.tvBattery));

        screen.findViewById(R.id.ivUnitSwitch).performClick();
        screen.findViewById(R.id.ivBuzzerSwitch).performClick();
        screen.findViewById(R.id.ivLCDScreen).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picker position 7 is expected to become an 8-second LCD interval, both on the
        // thermometer and as "8 s" on screen.
        scrollPicker(dialog, 7);
        dialog.findViewById(R.id.vOk).performClick();
        screen.findViewById(R.id.ivAlarmInterval).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Picker position 2 is expected to become 10 minutes, which the thermometer holds as 600
        // seconds.
        scrollPicker(dialog, 2);
        dialog.findViewById(R.id.vOk).performClick();
        screen.findViewById(R.id.ivAlarmRingtoneSwitch).performClick();
        screen.findViewById(R.id.ivAlarmVibrationSwitch).performClick();
        StandInThermometer.settle();

        assertTrue(thermometer.getUnitFahrenheit());
        assertFalse(thermometer.getBuzzer());
        assertEquals(8, (int) thermometer.getLcdInterval());
        assertEquals(600, (int) thermometer.getAlarmIntervalSeconds());
        // Ringtone and vibration are checked in MyApp rather than on the thermometer, since they
        // are read there.
        assertFalse(myApp.isAlarmRingtone());
        assertFalse(myApp.isAlarmVibration());
        assertEquals("8 s", text(screen, R.id.tvLCDScreen));
    }




    @Test
    public void pickersOpenAtTheKeptValueAndAnOkdChoiceReachesTheThermometerWhenItConnects() {
        pairedThermometer();
        // openCurrent, unlike openConnected, leaves the thermometer disconnected, so the choices
        // below can only be kept for later.
        openCurrent();
        MyApp myApp = MyApp.getInstance();
        current.findViewById(R.id.rl_device_info).performClick();
        ThermometerSettingActivity screen = (ThermometerSettingActivity) follow(current);

        screen.findViewById(R.id.tvLCDScreen).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker np = dialog.findViewById(R.id.np);
        // The picker opens at the kept value, 5 s.
        assertEquals("5 s", np.getDisplayedValues()[np.getValue()]);
        scrollPicker(dialog, 7);
        // Cancel drops the scrolled choice, so the kept value stays 5 and the row still reads "5
        // s".
        dialog.findViewById(R.id.vCancel).performClick();
        assertEquals(5, myApp.getLcdIntervalTime());
        assertEquals("5 s", text(screen, R.id.tvLCDScreen));

        screen.findViewById(R.id.vAlarmInterval).performClick();
        dialog = ShadowDialog.getLatestDialog();
        np = dialog.findViewById(R.id.np);
        assertEquals("5 minutes", np.getDisplayedValues()[np.getValue()]);
        scrollPicker(dialog, 2);
        dialog.findViewById(R.id.vOk).performClick();
        // OK closes the dialog and keeps 10, which shows as "10 min".
        assertFalse(dialog.isShowing());
        assertEquals(10, myApp.getAlarmIntervalTime());
        assertEquals("10 min", text(screen, R.id.tvAlarmInterval));

        // The test waits up to 3000 ms for the app to start scanning before advertising, or the
        // advertisement could go unseen.
        assertTrue(StandInThermometer.awaitScanner(3000));
        thermometer.advertise();
        StandInThermometer.settleFor(Duration.ofSeconds(3));
        // After connecting, the kept 10 minutes reaches the thermometer as 600 seconds.
        assertEquals(600, (int) thermometer.getAlarmIntervalSeconds());
    }

    @Test
    public void deleteAsksFirstThenTheCurrentScreenEmptiesAndDropsTheLink() {
        pairedThermometer();
        openConnected();
        current.findViewById(R.id.rl_device_info).performClick();
        ThermometerSettingActivity screen = (ThermometerSettingActivity) follow(current);

        clickText(screen, R.string.delete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button keeps the device and leaves the screen open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(MyApp.getInstance().getDevice());
        assertFalse(screen.isFinishing());

        clickText(screen, R.string.delete);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button removes the device and its channels and finishes the screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(MyApp.getInstance().getDevice());
        assertTrue(MyApp.getInstance().getChannelList(false).isEmpty());
        assertTrue(screen.isFinishing());
        // The result is handed to the current screen as the system would; the services then stop
        // and the thermometer is disconnected.
        shadowOf(current).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        runServices();
        StandInThermometer.settle();
        assertEquals(View.VISIBLE, current.findViewById(R.id.emptyContainer).getVisibility());
        assertNull(service(BLEService.class));
        assertFalse(thermometer.isConnected());
    }

    /** Scrolls the open interval picker to the given position, as the user's scroll does. */
    private static void scrollPicker(Dialog dialog, int position) {
        NumberPicker np = dialog.findViewById(R.id.np);
        // The old value is read before setValue so the listener receives the actual
        // before-and-after pair.
        int old = np.getValue();
        np.setValue(position);
        // The listener is read from the picker's private field, because the picker exposes no
        // getter for it.
        NumberPicker.OnValueChangeListener listener = ReflectionHelpers.getField(np, "mOnValueChangeListener");
        listener.onValueChange(np, old, position);
    }
}
