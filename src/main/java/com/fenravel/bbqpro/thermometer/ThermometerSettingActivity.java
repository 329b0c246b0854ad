package com.fenravel.bbqpro.thermometer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenravel.bbqpro.BaseActivity;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.databinding.ActivityThermometerSettingBinding;
import com.fenravel.bbqpro.entity.Device;
import com.fenravel.bbqpro.utils.Const;
import com.fenravel.bbqpro.utils.Utils;
import com.fenravel.bbqpro.view.NumberPickerDialog;

import java.util.function.IntConsumer;

/**
 * 温度计设置
 * Settings of the paired thermometer. The unit, buzzer, LCD interval and alarm interval are kept in
 * MyApp and then broadcast, so BLEService writes MyApp's new value to the thermometer. Ringtone and
 * vibration are the phone's own alarm settings and are only kept in MyApp. Battery, name and
 * firmware version are shown. Deleting the device returns extra_is_device_deleted; the caller then
 * stops BLEService and shows the empty view itself.
 */
public class ThermometerSettingActivity extends BaseActivity {

    /**
     * Seconds the thermometer's screen shows each channel before it switches to the next.
     */
    private static final int[] LCD_INTERVALS = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    /**
     * Minutes before a temperature alarm may sound again, one for each minutes_N string below.
     */
    private static final int[] ALARM_INTERVALS = {1, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60};
    private static final int[] ALARM_INTERVAL_NAMES = {R.string.minutes_1, R.string.minutes_5,
            R.string.minutes_10, R.string.minutes_15, R.string.minutes_20, R.string.minutes_25,
            R.string.minutes_30, R.string.minutes_35, R.string.minutes_40, R.string.minutes_45,
            R.string.minutes_50, R.string.minutes_55, R.string.minutes_60};

    private ActivityThermometerSettingBinding binding;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Position in the open interval picker, kept while the user scrolls it.
     */
    private int currentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityThermometerSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        Device device = myApp.getDevice();

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.thermo_thermometer);

        // Each row's icon, switch or arrow and value all act for the row.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        binding.vUnit.setOnClickListener(listener);
        binding.ivUnitSwitch.setOnClickListener(listener);
        binding.vDeviceBuzzer.setOnClickListener(listener);
        binding.ivBuzzerSwitch.setOnClickListener(listener);
        binding.vLCDScreen.setOnClickListener(listener);
        binding.ivLCDScreen.setOnClickListener(listener);
        binding.tvLCDScreen.setOnClickListener(listener);
        binding.vAlarmInterval.setOnClickListener(listener);
        binding.ivAlarmInterval.setOnClickListener(listener);
        binding.tvAlarmInterval.setOnClickListener(listener);
        binding.vAlarmRingtone.setOnClickListener(listener);
        binding.ivAlarmRingtoneSwitch.setOnClickListener(listener);
        binding.vAlarmVibration.setOnClickListener(listener);
        binding.ivAlarmVibrationSwitch.setOnClickListener(listener);

        // The name is the one CurrentActivity shows. The version is what BLEService stored on the
        // device from the thermometer's answer.
        binding.tvThermoName.setText(String.format(getString(R.string.device_name_probe), device.getProbeNumber()));
        binding.tvThermoVersion.setText(device.getPrimaryVersion() + "." + device.getSecondaryVersion());
        // The battery is the one CurrentActivity last computed from BLEService's answer.
        int percent = myApp.getBatteryPercent();
        binding.tvBattery.setText(percent + "%");
        binding.ivBattery.setImageResource(Utils.getBatteryImg(percent));
        showSettings();
    }

    private void showSettings() {
        binding.ivUnitSwitch.setImageResource(myApp.isUnitCelsius() ? R.drawable.switch_unit_c : R.drawable.switch_unit_f);
        binding.ivBuzzerSwitch.setImageResource(myApp.isDeviceBuzzer() ? R.drawable.switch_on : R.drawable.switch_off);
        binding.ivAlarmRingtoneSwitch.setImageResource(myApp.isAlarmRingtone() ? R.drawable.switch_on : R.drawable.switch_off);
        binding.ivAlarmVibrationSwitch.setImageResource(myApp.isAlarmVibration() ? R.drawable.switch_on : R.drawable.switch_off);
        binding.tvLCDScreen.setText(String.format(getString(R.string.thermo_lcd_screen_value), myApp.getLcdIntervalTime()));
        binding.tvAlarmInterval.setText(String.format(getString(R.string.thermo_alarm_interval_value), myApp.getAlarmIntervalTime()));
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.vUnit || id == R.id.ivUnitSwitch) {
            myApp.setUnitCelsius(!myApp.isUnitCelsius());
            localBroadcastManager.sendBroadcast(new Intent(Const.BROADCAST_SET_TEMP_UNIT));
        } else if (id == R.id.vDeviceBuzzer || id == R.id.ivBuzzerSwitch) {
            // CurrentActivity also receives this broadcast and updates its mute icon.
            myApp.setDeviceBuzzer(!myApp.isDeviceBuzzer());
            localBroadcastManager.sendBroadcast(new Intent(Const.BROADCAST_SET_BEEP_SWITCH));
        } else if (id == R.id.vLCDScreen || id == R.id.ivLCDScreen || id == R.id.tvLCDScreen) {
            selectLcdInterval();
        } else if (id == R.id.vAlarmInterval || id == R.id.ivAlarmInterval || id == R.id.tvAlarmInterval) {
            selectAlarmInterval();
        } else if (id == R.id.vAlarmRingtone || id == R.id.ivAlarmRingtoneSwitch) {
            myApp.setAlarmRingtone(!myApp.isAlarmRingtone());
        } else if (id == R.id.vAlarmVibration || id == R.id.ivAlarmVibrationSwitch) {
            myApp.setAlarmVibration(!myApp.isAlarmVibration());
        }
        showSettings();
    }

    private void selectLcdInterval() {
        String[] displayedValues = new String[LCD_INTERVALS.length];
        for (int i = 0; i < LCD_INTERVALS.length; i++) {
            displayedValues[i] = String.format(getString(R.string.thermo_lcd_screen_value), LCD_INTERVALS[i]);
        }
        selectInterval(LCD_INTERVALS, displayedValues, myApp.getLcdIntervalTime(),
                myApp::setLcdIntervalTime, Const.BROADCAST_SET_LCD_INTERVAL);
    }

    private void selectAlarmInterval() {
        String[] displayedValues = new String[ALARM_INTERVALS.length];
        for (int i = 0; i < ALARM_INTERVALS.length; i++) {
            displayedValues[i] = getString(ALARM_INTERVAL_NAMES[i]);
        }
        // BLEService sends the interval to the thermometer in seconds.
        selectInterval(ALARM_INTERVALS, displayedValues, myApp.getAlarmIntervalTime(),
                myApp::setAlarmIntervalTime, Const.BROADCAST_SET_ALARM_INTERVAL);
    }

    /**
     * Picks one of values (shown as displayedValues), starting at current; OK keeps the choice
     * through save and sends the broadcast that BLEService turns into the thermometer's command.
     */
    private void selectInterval(int[] values, String[] displayedValues, int current, IntConsumer save, String broadcast) {
        currentIndex = 0;
        for (int i = 0; i < values.length; i++) {
            if (values[i] == current) {
                currentIndex = i;
            }
        }
        NumberPickerDialog dialog = new NumberPickerDialog(this, R.layout.popview_select_preset_temp) {
            @Override
            public void OnValueChange(int oldVal, int newVal) {
                currentIndex = newVal;
            }

            @Override
            public int getCurrentIndex() {
                return currentIndex;
            }

            @Override
            public void OnOkClick() {
                save.accept(values[currentIndex]);
                localBroadcastManager.sendBroadcast(new Intent(broadcast));
                showSettings();
                dismiss();
            }
        };
        dialog.setMinValue(0).setMaxValue(values.length - 1).setDisplayedValues(displayedValues).show();
    }

    /**
     * 删除设备
     * After confirmation the device, its sessions and channels are deleted through MyApp. Stopping
     * BLEService and showing the empty view are left to the caller, which reads the result.
     */
    public void deleteDevice(View view) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.thermo_delete_device_hint)
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        myApp.deleteDevice();
                        Intent intent = new Intent();
                        intent.putExtra(Const.EXTRA_NAME_IS_DEVICE_DELETED, true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
