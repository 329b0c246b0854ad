package com.fenravel.bbqpro.current;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.alarm.AlarmManager;
import com.fenravel.bbqpro.entity.Channel;
import com.fenravel.bbqpro.entity.Preset;
import com.fenravel.bbqpro.entity.PresetDetail;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import standin.StandInThermometer;
import support.ProTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** P1: the current screen shows the thermometer's channels and state, and raises its alarms. */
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
        Channel timed = MyApp.getInstance().getChannelList(false).get(2);
        timed.setCountdown(true);
        timed.setCountdownTime(600);
        timed.setCountdownStartTime(System.currentTimeMillis() - 120_000);
        MyApp.getInstance().updateChannel(timed);
        openConnected();

        assertEquals("Connected", text(R.id.tvConnectionStatus));
        assertEquals("4-probe thermometer", text(R.id.tvDeviceName));
        assertEquals(R.drawable.ic_battery_3, drawable(current.findViewById(R.id.ivBattery)));
        assertEquals(R.drawable.anim_signal_4, drawable(current.findViewById(R.id.ivSignal)));
        assertNull(((ImageView) current.findViewById(R.id.ivDeviceAlarmMute)).getDrawable());

        View beef = row(1);
        assertEquals("40°", text(beef, R.id.tvTemp));
        assertEquals("Beef Rare", text(beef, R.id.tvPresetName));
        assertEquals("49°", text(beef, R.id.ch1_desired_temp));
        assertEquals(MyApp.getInstance().getColorList().get(0).getColorValue(), labelColor(beef));
        assertEquals("", text(row(2), R.id.tvTemp));
        View timer = row(3);
        assertEquals("25°", text(timer, R.id.tvTemp));
        assertEquals("-- No preset", text(timer, R.id.tvPresetName));
        assertEquals(R.drawable.main_time_10, drawable(timer.findViewById(R.id.ch1_iv_clock)));
        assertEquals("0'10", text(timer, R.id.ch1_tv_clock));
        assertEquals(MyApp.getInstance().getColorList().get(2).getColorValue(), labelColor(timer));
        assertEquals(48.8f, thermometer.getTargetHigh(1), 0.01f);

        // The thermometer's buzzer is switched off (as the thermometer settings do): mute icon.
        MyApp.getInstance().setDeviceBuzzer(false);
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
    public void explore() {
        pairedThermometer();
        thermometer.setProbeTemperature(1, 40f);
        MyApp.getInstance().setUnitCelsius(true);
        applyPreset(1, "Beef");
        openConnected();
        reading(1, 50f);
        System.out.println("A alarm " + AlarmManager.getInstance(current).isAlarm(1) + " " + text(R.id.tvConnectionStatus));
        thermometer.goSilent();
        StandInThermometer.settleFor(Duration.ofSeconds(35));
        runServices();
        System.out.println("B " + text(R.id.tvConnectionStatus) + " temp=" + text(row(1), R.id.tvTemp) + " alarm " + AlarmManager.getInstance(current).isAlarm(1) + " disc " + AlarmManager.getInstance(current).isAlarm(-1));
        thermometer.comeBack();
        thermometer.setRssi(-95);
        thermometer.advertise();
        StandInThermometer.settle();
        runServices();
        System.out.println("C " + text(R.id.tvConnectionStatus) + " temp=" + text(row(1), R.id.tvTemp) + " sig " + drawable(current.findViewById(R.id.ivSignal)) + " " + R.drawable.anim_signal_1);
        StandInThermometer.setBluetoothEnabled(false);
        StandInThermometer.settle();
        runServices();
        System.out.println("D " + text(R.id.tvConnectionStatus) + " bt " + current.findViewById(R.id.vOpenBluetooth).getVisibility() + " svc " + service(com.fenravel.bbqpro.ble.BLEService.class));
        StandInThermometer.setBluetoothEnabled(true);
        StandInThermometer.settleFor(Duration.ofSeconds(1));
        runServices();
        System.out.println("E bt " + current.findViewById(R.id.vOpenBluetooth).getVisibility() + " svc " + service(com.fenravel.bbqpro.ble.BLEService.class));
        thermometer.setRssi(-60);
        StandInThermometer.awaitScanner(3000);
        thermometer.advertise();
        StandInThermometer.settleFor(Duration.ofSeconds(3));
        System.out.println("F " + text(R.id.tvConnectionStatus) + " temp=" + text(row(1), R.id.tvTemp));
        System.out.println(thermometer.dumpLog());
    }

    /** Sets a channel's preset as PresetActivity does: the preset's current detail. */
    private void applyPreset(int channelNo, String presetName) {
        MyApp myApp = MyApp.getInstance();
        for (Preset preset : myApp.getPresetList()) {
            if (preset.getPresetName().equals(presetName)) {
                PresetDetail detail = myApp.getPresetDetailByID(preset.getCurrentPresetDetailID());
                Channel channel = myApp.getChannelList(false).get(channelNo - 1);
                channel.setPresetDetailID(detail.getPresetDetailID());
                channel.setPresetID(detail.getPresetID());
                channel.setPresetTempType(detail.getTempType());
                myApp.updateChannel(channel);
            }
        }
    }
}
