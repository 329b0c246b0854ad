/*
 * Checks the disconnect alarm of a connected StandInThermometer that goes silent for runFor(60).
 * The alarm is stored in AlarmtDao with type 0 and channel 0, shown in WarnDialogActivity with
 * disconnect texts and no probe flag, and it rings. Once the thermometer comes back and
 * advertises, the phone reconnects, the sound stops and the dialog finishes. With IS_DISCON_ALARM
 * stored as false, the same silence stores nothing, opens no dialog and stays quiet.
 */
package com.example.bbqtemperature.manager;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.example.bbqtemperature.activity.BbqMainActivity;
import com.example.bbqtemperature.activity.WarnDialogActivity;
import com.example.bbqtemperature.dao.AlarmtDao;
import com.example.bbqtemperature.entity.AlarmEntity;

import org.junit.Test;

import evrilia.com.easybbq.R;
import standin.StandInThermometer;
import support.AlarmTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The disconnect alarm once the link and the adverts of the thermometer stop. */
public class DisconnectAlarmTest extends AlarmTestBase {

    @Test
    public void silentThermometerRaisesTheDisconnectAlarmUntilItIsBack() {
        StandInThermometer thermometer = connectThermometer();

        thermometer.goSilent();
        runFor(60);
        AlarmEntity alarm = new AlarmtDao(app).findNextData();
        assertEquals(0, alarm.getType());
        assertEquals(0, alarm.getCh());
        Activity dialog = follow(main);
        assertEquals(WarnDialogActivity.class, dialog.getClass());
        assertEquals("Thermometer disconnected", ((TextView) dialog.findViewById(R.id.warn_title)).getText().toString());
        assertEquals("The phone lost the thermometer", ((TextView) dialog.findViewById(R.id.tv_al_content)).getText().toString());
        // The probe flag is hidden, which fits channel 0: a disconnect alarm belongs to no probe.
        assertEquals(View.GONE, dialog.findViewById(R.id.ch_al_flag).getVisibility());
        assertRinging();

        thermometer.comeBack();
        // Advertising every 1000 lets the phone find the thermometer again within runFor(10).
        thermometer.setAutoAdvertise(1000);
        runFor(10);
        assertTrue(thermometer.isConnected());
        assertSilent();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void noDisconnectAlarmWhenItsSettingIsOff() {
        prefs().edit().putBoolean("IS_DISCON_ALARM", false).commit();
        StandInThermometer thermometer = connectThermometer();

        thermometer.goSilent();
        runFor(60);
        assertTrue(new AlarmtDao(app).findAll().isEmpty());
        assertEquals(BbqMainActivity.class, follow(main).getClass());
        assertSilent();
    }
}
