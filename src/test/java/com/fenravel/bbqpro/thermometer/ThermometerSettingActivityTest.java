package com.fenravel.bbqpro.thermometer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.Channel;
import com.fenravel.bbqpro.entity.Device;
import com.fenravel.bbqpro.utils.Const;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import support.AppTestBase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ThermometerSettingActivityTest extends AppTestBase {

    /** Stores a 4-probe device with its channels, as the pairing does. */
    private void storeDevice() {
        MyApp myApp = MyApp.getInstance();
        Device device = new Device("C2:11:22:33:44:02", 0);
        device.setProbeNumber(4);
        myApp.addDevice(device);
        for (int i = 1; i <= 4; i++) {
            myApp.addChannel(new Channel(i, myApp.getColorList().get(i - 1).getColorValue(), i, -1L, 0, 0, -1L, "Default", 0L));
        }
    }

    /** Scrolls the open interval picker to the given position, as the user's scroll does. */
    static void scrollPicker(Dialog dialog, int position) {
        NumberPicker np = dialog.findViewById(R.id.np);
        int old = np.getValue();
        np.setValue(position);
        NumberPicker.OnValueChangeListener listener = ReflectionHelpers.getField(np, "mOnValueChangeListener");
        listener.onValueChange(np, old, position);
    }

    @Test
    public void intervalPickersOpenAtTheKeptValueAndOnlyOkKeepsTheChoice() {
        storeDevice();
        MyApp myApp = MyApp.getInstance();
        ThermometerSettingActivity screen = start(ThermometerSettingActivity.class, null);

        screen.findViewById(R.id.tvLCDScreen).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker np = dialog.findViewById(R.id.np);
        assertEquals("5 s", np.getDisplayedValues()[np.getValue()]);
        scrollPicker(dialog, 7);
        dialog.findViewById(R.id.vCancel).performClick();
        assertEquals(5, myApp.getLcdIntervalTime());

        screen.findViewById(R.id.ivAlarmInterval).performClick();
        dialog = ShadowDialog.getLatestDialog();
        np = dialog.findViewById(R.id.np);
        assertEquals("5 minutes", np.getDisplayedValues()[np.getValue()]);
        scrollPicker(dialog, 2);
        dialog.findViewById(R.id.vOk).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(10, myApp.getAlarmIntervalTime());
        assertEquals("10 min", ((TextView) screen.findViewById(R.id.tvAlarmInterval)).getText().toString());
    }

    @Test
    public void deleteAsksFirstThenDeletesAndReportsIt() {
        storeDevice();
        ThermometerSettingActivity screen = start(ThermometerSettingActivity.class, null);

        screen.deleteDevice(null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(MyApp.getInstance().getDevice());
        assertFalse(screen.isFinishing());

        screen.deleteDevice(null);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(MyApp.getInstance().getDevice());
        assertTrue(MyApp.getInstance().getChannelList(false).isEmpty());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra(Const.EXTRA_NAME_IS_DEVICE_DELETED, false));
    }
}
