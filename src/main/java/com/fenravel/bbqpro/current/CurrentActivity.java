/*
 * Shows live readings for the paired thermometer's probe channels and raises or clears
 * temperature, timer, disconnection and low-battery alarms from them. One receiver takes the app's
 * broadcasts through LocalBroadcastManager and the Bluetooth state change from the system. It
 * updates the Channel objects in channelList, re-sorts them and refreshes the ChannelAdapter, then
 * asks for the notification to be rebuilt. startAlarm and cancelAlarm map a channel and alarm kind
 * to a sub-type key for AlarmManager, and keep alarmList in step with the banner that shows the
 * newest alarm and the count. onCreate must load channelList and build the adapter before the
 * receiver is registered, because every receiver branch reads them.
 */
package com.fenravel.bbqpro.current;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.fenravel.bbqpro.BaseActivity;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.alarm.AlarmManager;
import com.fenravel.bbqpro.alarm.AlarmTriggeredActivity;
import com.fenravel.bbqpro.alarm.PlayBellService;
import com.fenravel.bbqpro.ble.BLEService;
import com.fenravel.bbqpro.channel.ChannelSettingActivity;
import com.fenravel.bbqpro.channel.preset.PresetActivity;
import com.fenravel.bbqpro.channel.timer.TimerService;
import com.fenravel.bbqpro.channel.timer.TimerSettingActivity;
import com.fenravel.bbqpro.channel.view.ColorPicker;
import com.fenravel.bbqpro.entity.Alarm;
import com.fenravel.bbqpro.entity.Channel;
import com.fenravel.bbqpro.entity.Color;
import com.fenravel.bbqpro.entity.Device;
import com.fenravel.bbqpro.history.HistorySyncActivity;
import com.fenravel.bbqpro.settings.SettingActivity;
import com.fenravel.bbqpro.thermometer.ThermometerSettingActivity;
import com.fenravel.bbqpro.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CurrentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the notification permission prompt; onRequestPermissionsResult tells it
     * apart from 933, which resumes the camera or gallery choice.
     */
    private static final int REQ_NOTI_PERMISSION = 102;
    RecyclerView rvDevice;
    LinearLayout probeContainer;
    LinearLayout root;
    TextView tvDeviceName;
    TextView tvConnectionStatus;
    ImageView ivBattery;
    ImageView ivSignal;
    RelativeLayout vTriggerdAlarm;
    TextView tvAlarmType;
    TextView tvAlarmCount;
    ImageView ivDeviceAlarmMute;
    FrameLayout emptyContainer;
    LinearLayout vOpenBluetooth;
    /**
     * Time of the last back press that showed the exit tip. Starting at 0 makes the first press
     * always show the tip, since now minus 0 is far above 3000 ms.
     */
    private long backPressedTime = 0;
    /**
     * Created while the activity is constructed on the main thread, so the delayed BLEService
     * start runs on the UI thread.
     */
    private Handler handler = new Handler();

    private AlarmManager alarmManager;

    /**
     * A single instance is registered with both LocalBroadcastManager and the system in
     * registerReceiver, and onDestroy removes it from both.
     */
    private BroadcastReceiver receiver = new MyReceiver();
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Null when no thermometer is paired; checkDevice then shows the empty screen instead of the
     * probe list.
     */
    private Device device;
    /**
     * The list handed to ChannelAdapter; every in-place change below (set, sort, temperature
     * update) is followed by a notify call so the rows match it.
     */
    private List<Channel> channelList;
    private ChannelAdapter channelAdapter;
    /**
     * FileProvider URI the camera writes into; request 631 crops it, and request 634 falls back to
     * it when the result carries no URI.
     */
    private Uri imageUriTemp;
    private PopupWindow popupWindowSelectPicture;
    /**
     * Position in channelList of the row whose image is being changed, kept from changeImage until
     * the picture result or the system-image choice arrives.
     */
    private int changeImageDevicePosition;

    private final int TYPE_CAMERA = 1;
    private final int TYPE_GALLERY = 2;

    /**
     * Which picture source the user tapped (TYPE_CAMERA or TYPE_GALLERY); 0 until one is tapped.
     * The 933 permission result reads it to launch that same source.
     */
    private int chooseType = 0;
    /**
     * Alarms shown in the banner, newest last. Only channel alarms are added; disconnection
     * (sub-type -1) and low battery (-2) are never listed here.
     */
    private List<Alarm> alarmList = new ArrayList<>();
    /**
     * Dispatches on the intent action; each branch updates the header views, the channel list or
     * the alarms for one kind of event.
     */
    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // -1 is returned when the extra is absent and matches no case, so such an intent
                // changes nothing.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                switch (state) {
                    // With Bluetooth off the link is gone, so the service is stopped and every
                    // reading is blanked through fugaiAll.
                    case BluetoothAdapter.STATE_OFF:
                        Log.i(TAG, "onReceive: STATE_OFF");
                        ivBattery.setVisibility(View.VISIBLE);
                        ivBattery.setImageResource(R.drawable.ic_disconnected);
                        tvConnectionStatus.setText(R.string.disconnected);
                        ivSignal.setImageResource(R.drawable.ic_signal_1_dark);
                        vOpenBluetooth.setVisibility(View.VISIBLE);
                        stopService(new Intent(CurrentActivity.this, BLEService.class));

                        fugaiAll();
                        break;
                    case BluetoothAdapter.STATE_ON:
                        // Waits 200 ms after the adapter reports on, then starts BLEService only
                        // if it is not already running and a device is paired, so a service
                        // started elsewhere is not started twice.
                        handler.postDelayed(() -> {
                            if (!isMyServiceRunning(BLEService.class)) {
                                if (myApp.getDevice() != null) {
                                    startService(new Intent(CurrentActivity.this, BLEService.class));
                                }
                            }
                        }, 200);
                        vOpenBluetooth.setVisibility(View.GONE);
                        break;
                }
            } else if (action.equals("com.fenravel.bbqpro.BROADCAST_DEVICE_CONNECTED")) {
                Log.d(TAG, "onReceive: BROADCAST_DEVICE_CONNECTED");
                for (Channel channel : channelList) {
                    channel.setLastStartCoolingTime(0);
                }
                tvConnectionStatus.setText(R.string.connecting);
                ivBattery.setVisibility(View.GONE);
            } else if (action.equals("com.fenravel.bbqpro.BROADCAST_DEVICE_DISCONNECTED")) {
                Log.d(TAG, "onReceive: BROADCAST_DEVICE_DISCONNECTED");
                // When the sender marks the disconnection as a fake state, no disconnection alarm
                // is raised, but the header and readings are still reset.
                if (!intent.getBooleanExtra("EXTRA_NAME_FAKE_STATE", false)) {
                    startAlarm(null, 3, getString(R.string.alarm_title_disconnection), getString(R.string.alarm_desc_disconnection));
                }
                tvConnectionStatus.setText(R.string.disconnected);
                ivBattery.setVisibility(View.VISIBLE);
                ivBattery.setImageResource(R.drawable.ic_disconnected);
                ivSignal.setImageResource(R.drawable.ic_signal_1_dark);

                fugaiAll();

                //断开连接后，取消各通道的温度警鸣
                for (Channel channel : channelList) {
                    if (alarmManager.isAlarm(getSubAlarmType(channel, 1))) {
                        Log.d(TAG, "onReceive: cancel ALARM_TEMP " + channel.getChannelNo());
                        cancelAlarm(channel, 1);
                    }
                }
            } else if (action.equals("com.fenravel.bbqpro.BROADCAST_DEVICE_BROADCASTED")) {
                Log.d(TAG, "onReceive: BROADCAST_DEVICE_BROADCASTED");
                tvConnectionStatus.setText(R.string.broadcast);
                ivBattery.setVisibility(View.VISIBLE);
                ivBattery.setImageResource(R.drawable.ic_broadcast);
                // -100 is below -95, so the weakest signal animation is shown while the device
                // only broadcasts.
                updateRssi(-100);
            } else if (action.equals("com.fenravel.bbqpro.BROADCAST_CURRENT_TEMPERATURE")) {
                Log.d(TAG, "onReceive: BROADCAST_CURRENT_TEMPERATURE");
                // One value per channel, indexed by channel number minus 1; -1 means that probe
                // has no reading.
                float[] temperatures = intent.getFloatArrayExtra("com.fenravel.bbqpro.BROADCAST_CURRENT_TEMPERATURE");
                if (channelList.size() == 0) return;
                if (temperatures == null) return;
                // Set when any channel moves between "no reading" and "has reading" in either
                // direction; it triggers a fresh read of the running times after the loop.
                boolean isTempFomChanToEmpty = false;
                for (Channel channel : channelList) {
                    int index = channel.getChannelNo() - 1;
                    Log.d(TAG, "onReceive: getProbeNumber:" + device.getProbeNumber());
                    Log.d(TAG, "onReceive: getChannelNo:" + index);
                    // A channel whose number lies beyond the received array keeps its old reading
                    // and skips every alarm check.
                    if (index >= temperatures.length) continue;
                    if (channel.getTemp() == -1 && temperatures[index] != -1)
                        isTempFomChanToEmpty = true;

                    // Probe just removed: the countdown message is cleared, a running timer is
                    // stopped by sending TimerService {0, channelNo}, the channel is saved, 0xFFFF
                    // is broadcast as the countdown time, and both of its alarms are cancelled.
                    if (channel.getTemp() != -1 && temperatures[index] == -1) {
                        channel.setCountdownMsg("");
                        if (channel.isCountdown()) {
                            int[] timerData = new int[]{0, channel.getChannelNo()};
                            channel.setCountdown(false);
                            Intent intent2 = new Intent(CurrentActivity.this, TimerService.class);
                            intent2.putExtra("extra_name_timer_value", timerData);
                            startService(intent2);
                        }
                        myApp.updateChannel(channel);

                        Intent intent1 = new Intent("com.fenravel.bbqpro.BROADCAST_SET_COUNTDOWN");
                        intent1.putExtra("EXTRA_NAME_CHANNEL_NO", channel.getChannelNo());
                        intent1.putExtra("extra_name_countdown_time", 0xFFFF);
                        localBroadcastManager.sendBroadcast(intent1);
                        if (alarmManager.isAlarm(getSubAlarmType(channel, 1))) {
                            cancelAlarm(channel, 1);
                        }
                        if (alarmManager.isAlarm(getSubAlarmType(channel, 2))) {
                            cancelAlarm(channel, 2);
                        }

                        isTempFomChanToEmpty = true;
                    }
                    // Stored only after the transition checks above, because they compare the old
                    // reading with the new one.
                    channel.setTemp(temperatures[index]);

                    // Preset type 0 means no target, so no alarm is checked. Type 2 checks the
                    // highest temperature only. Any other type checks the highest, and also the
                    // lowest when bit 0 is set (odd types).
                    if (channel.getTemp() == -1 || channel.getPresetTempType() == 0)
                        continue;
                    boolean isHigher = channel.getPresetTempType() == 2;
                    if (isHigher) {
                        // Both sides go through Utils.showTempInteger, so the alarm fires on the
                        // same whole number the row displays.
                        if (Utils.showTempInteger(channel.getTemp()) >= Utils.showTempInteger(channel.getPresetDetail().getHighestTemp())) {//达标
                            //判断是否开始高温预警
                            if (System.currentTimeMillis() > channel.getLastStartCoolingTime() + myApp.getAlarmIntervalTime() * 60000)
                                if (!alarmManager.isAlarm(getSubAlarmType(channel, 1))) {
                                    startAlarm(channel, 1, getString(R.string.alarm_title_temp_reached), getString(R.string.alarm_desc_temp_reached));
                                }
                        } else {
                            // Back under the target, an active temperature alarm for this channel
                            // is withdrawn.
                            if (alarmManager.isAlarm(getSubAlarmType(channel, 1))) {
                                cancelAlarm(channel, 1);
                            }
                        }

                        continue;
                    }

                    // Out of range means at or above the highest temperature, or, when low
                    // checking is on, at or below the lowest.
                    if ((Utils.showTempInteger(channel.getTemp()) >= Utils.showTempInteger(channel.getPresetDetail().getHighestTemp()))
                            || ((channel.getPresetTempType() & 1) == 1 && Utils.showTempInteger(channel.getTemp()) <= Utils.showTempInteger(channel.getPresetDetail().getLowestTemp()))) {
                        if (System.currentTimeMillis() > channel.getLastStartCoolingTime() + myApp.getAlarmIntervalTime() * 60000) {//超过时间才可以
                            if (!alarmManager.isAlarm(getSubAlarmType(channel, 1))) {
                                // The same range test picks the title: too high or too low.
                                if (Utils.showTempInteger(channel.getTemp()) >= Utils.showTempInteger(channel.getPresetDetail().getHighestTemp())) {
                                    startAlarm(channel, 1, getString(R.string.alarm_title_temp_higher), getString(R.string.alarm_desc_temp_higher));
                                } else {
                                    startAlarm(channel, 1, getString(R.string.alarm_title_temp_lower), getString(R.string.alarm_desc_temp_lower));
                                }
                            }
                        }
                    } else {
                        if (alarmManager.isAlarm(getSubAlarmType(channel, 1))) {
                            cancelAlarm(channel, 1);
                        }
                    }

                }
                // The running-time read is requested only while connected, since the device
                // answers it.
                if ((isTempFomChanToEmpty) && myApp.isConnect()) {
                    /**
                     * 中途添加了新的有温度的channel后，获取运行时间。删除了一个后也要改变运行时间
                     */
                    localBroadcastManager.sendBroadcast(new Intent("com.fenravel.bbqpro.BROADCAST_READ_CHANNEL_RUNNING_TIME"));
                }
                // Readings may have moved a channel between the "has reading" and "empty" groups,
                // so the list is re-sorted and fully redrawn.
                sortChannel();
                channelAdapter.notifyDataSetChanged();
                localBroadcastManager.sendBroadcast(new Intent("com.fenravel.bbqpro.BROADCAST_UPDATE_NOTIFICATION"));

            } else if (action.equals("com.fenravel.bbqpro.BROADCAST_CHANNEL_RUNNING_TIME")) {
                Log.d(TAG, "onReceive: BROADCAST_CHANNEL_RUNNING_TIME");
                // Seconds each channel has been running, indexed by channel number minus 1; 65535
                // marks a channel with no reading. Example: 90 gives a start time of now minus
                // 90000 ms.
                int[] runningTimes = intent.getIntArrayExtra("com.fenravel.bbqpro.CHANNEL_RUNNING_TIME");
                if (channelList.size() == 0) return;
                long currentTime = System.currentTimeMillis();
                for (int i = 0; i < runningTimes.length; i++) {
                    for (Channel channel : channelList) {
                        if (i + 1 == channel.getChannelNo()) {
                            Log.i(TAG, "onReceive:ChannelNo: " + channel.getChannelNo() + ", time: " + runningTimes[i]);
                            int timeSencond = runningTimes[i];
                            if (timeSencond == 65535) {//没有温度
                                channel.setStartTime(0);
                            } else {
                                channel.setStartTime(currentTime - timeSencond * 1000);
                            }
                        }
                    }
                }
                // Saves the new start times of all channels in one call.
                myApp.updateChannelList(channelList);
            } else if (action.equals("com.fenravel.bbqpro.BROADCAST_UPDATE_BATTERY")) {
                tvConnectionStatus.setText(R.string.connected);
                int batteryValue = intent.getIntExtra("EXTRA_NAME_BATTERY", 0);
                // 3000 is used as the full level when the sender gives none.
                int fullBattery = intent.getIntExtra("EXTRA_NAME_FULL_BATTERY", 3000);

                updateBattery(batteryValue, fullBattery);

            } else if (action.equals("com.fenravel.bbqpro.BROADCAST_RESET_ALL")) {
                Log.i(TAG, "onReceive: BROADCAST_RESET_ALL");
                // Cancels every alarm; this also runs when this activity itself sends RESET_ALL
                // after the notification is deleted.
                cancelAllAlarm();
            } else if (action.equals("com.fenravel.bbqpro.BROADCAST_RSSI")) {
                int rssi = intent.getIntExtra("EXTRA_NAME_RSSI", 0);

                updateRssi(rssi);

            } else if (action.equals("com.fenravel.bbqpro.BROADCAST_COUNTDOWN_REMAIN_TIME")) {
                Log.i(TAG, "onReceive: BROADCAST_COUNTDOWN_REMAIN_TIME");

                int channelNo = intent.getIntExtra("EXTRA_NAME_CHANNEL_NO", 0);
                // An unknown channel number resolves to position 0, so the first row is redrawn
                // instead.
                channelAdapter.notifyItemChanged(getChannelPositionByNo(channelNo));
            } else if (action.equals("com.fenravel.bbqpro.BROADCAST_COUNTDOWN_FINISHED")) {
                Log.i(TAG, "onReceive: BROADCAST_COUNTDOWN_FINISHED");

                int channelNo = intent.getIntExtra("EXTRA_NAME_CHANNEL_NO", 0);
                for (int i = 0; i < channelList.size(); i++) {
                    if (channelNo == channelList.get(i).getChannelNo()) {
                        // Starts a timer alarm with the channel's countdown message; startAlarm
                        // replaces a blank message with the default timer-ended text.
                        startAlarm(channelList.get(i), 2,
                                getString(R.string.alarm_title_timer_ended),channelList.get(i).getCountdownMsg());

                        channelAdapter.notifyItemChanged(i);
                    }
                }
            } else if (action.equals("com.fenravel.bbqpro.BROADCAST_DEVICE_SETTING")) {
                // device setting broadcasts are ignored here
            }else if(action.equals("BROADCAST_NOTIFICATION_DELETED")) {
                // Dismissing the alarm notification silences everything here, then tells the other
                // components through RESET_ALL; that broadcast also comes back to this receiver
                // and runs cancelAllAlarm on the already empty alarmList.
                cancelAllAlarm();
                localBroadcastManager.sendBroadcast(new Intent("com.fenravel.bbqpro.BROADCAST_RESET_ALL"));
            } else if(action.equals("com.fenravel.bbqpro.BROADCAST_SET_BEEP_SWITCH")) {
                // Redraws the mute icon from the stored buzzer setting.
                showBuzzerSwitch();
            }
        }
    }

    /**
     * The four init calls run in a fixed order: initData loads the device and channels,
     * initAdapter wraps them, registerReceiver starts event delivery, and initView attaches the
     * adapter and may start BLEService.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_new);


        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        rvDevice = findViewById(R.id.rvDevice);

        vOpenBluetooth = findViewById(R.id.vOpenBluetooth);
        emptyContainer = findViewById(R.id.emptyContainer);
        probeContainer = findViewById(R.id.probeContainer);
        root = findViewById(R.id.root);
        ivBattery = findViewById(R.id.ivBattery);
        vTriggerdAlarm = findViewById(R.id.vTriggerdAlarm);
        ivSignal = findViewById(R.id.ivSignal);
        tvAlarmType = findViewById(R.id.tvAlarmTitle);
        tvAlarmCount = findViewById(R.id.tvAlarmCount);
        ivDeviceAlarmMute = findViewById(R.id.ivDeviceAlarmMute);
        tvConnectionStatus = findViewById(R.id.tvConnectionStatus);
        tvDeviceName = findViewById(R.id.tvDeviceName);

        findViewById(R.id.ivRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        vOpenBluetooth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        vTriggerdAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        // The location prompt is shown at most once: the flag is saved as false right after the
        // first showing, whatever the user answers.
        if (!isLocationEnabled()&& mSharedPreferences.getBoolean("need_show_location_alert",true)) {
            showLocationSerivceAlert();
            mEditor.putBoolean("need_show_location_alert", false).apply();
        }

        // Obtained before the receiver is registered, since most receiver branches query or change
        // alarms.
        alarmManager = AlarmManager.getInstance(this);

        initData();
        initAdapter();
        registerReceiver();
        initView();

        myApp.deleteAllAlarm();
        checkNotificationPermission();
    }

    /**
     * Returns true when notifications are already allowed. Otherwise it asks only on API 33 and
     * up, where POST_NOTIFICATIONS is a runtime permission, and returns false; a refusal leads to
     * showAlertDialog.
     */
    protected boolean checkNotificationPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.requestPermissions(CurrentActivity.this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQ_NOTI_PERMISSION);
        }
        return false;

    }

    /**
     * Explains that alarms need notifications. The settings button opens this app's details page
     * through a "package" URI so the user can allow them there.
     */
    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.receive_nany_alarm);
        builder.setNegativeButton(R.string.settings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                Intent localIntent = new Intent();
                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.putExtra("app_package", getApplication().getPackageName());
                localIntent.putExtra("app_uid", getApplicationInfo().uid);
                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(localIntent);
                arg0.dismiss();
            }
        });
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Function to show alert dialog
     * */
    private void showLocationSerivceAlert() {

        // Only opens the system location settings on OK; Cancel just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.location_service_title)
                .setMessage(R.string.location_service_content)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                }).setNegativeButton(R.string.cancel,null).show();
    }

    /**
     * Reads the secure LOCATION_MODE setting; any mode other than off counts as enabled, and a
     * missing setting counts as disabled.
     */
    public boolean isLocationEnabled() {
        int mode = Settings.Secure.LOCATION_MODE_OFF;
        try {
            mode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
            return mode != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }

    }





    /**
     * Two presses within 3 s are needed to leave. Example: press at 0 shows the tip, a press at
     * 2000 ms exits, a press at 4000 ms shows the tip again. While the color or picture popup
     * field is set, the tip is skipped and the press goes straight to the default handling.
     */
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - backPressedTime > 3000
                && popupWindowSelectColor == null
                && popupWindowSelectPicture == null) {
            Toast.makeText(CurrentActivity.this, R.string.exit_tip, Toast.LENGTH_SHORT).show();
            backPressedTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * 打开蓝牙，开启通讯服务
     */
    private void initBLE() {
        // Reached only from checkDevice after it has confirmed an adapter exists. If Bluetooth is
        // off, the banner is shown and the system enable dialog is opened; the STATE_ON broadcast
        // later starts the service.
        if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            vOpenBluetooth.setVisibility(View.GONE);
            Intent intent = new Intent(CurrentActivity.this, BLEService.class);
            startService(intent); //Starting the service
        } else {
            vOpenBluetooth.setVisibility(View.VISIBLE);
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivity(intent);
        }

    }

    /**
     * The volume icon is shown only while the device buzzer is off; with it on, the image is
     * cleared.
     */
    private void showBuzzerSwitch() {
        if (myApp.isDeviceBuzzer())
            ivDeviceAlarmMute.setImageDrawable(null);
        else
            ivDeviceAlarmMute.setImageResource(R.drawable.ic_volume);
    }

    /**
     * Converts the raw value against the full level into a percent, saves it and picks the
     * matching icon. At 0 or below, a low-battery alarm (sub-type -2) starts once; any positive
     * percent cancels it.
     */
    private void updateBattery(int batteryValue, int fullBattery) {
        int percent = Utils.getBatteryPercent(batteryValue, fullBattery);
        myApp.setBatteryPercent(percent);
        ivBattery.setVisibility(View.VISIBLE);
        ivBattery.setImageResource(Utils.getBatteryImg(percent));

        if (percent <= 0) {//低电量
            if (!alarmManager.isAlarm(-2)) {//低电量报警尚未触发时才报警
                startAlarm(null, 4, getString(R.string.alarm_title_low_battery),
                        getString(R.string.alarm_desc_low_battery));
            }
        } else {
            alarmManager.cancelAlarm(-2);
        }
    }

    /**
     * Thresholds in dBm: below -95 gives one bar, below -85 two, below -75 three, otherwise four.
     * Example: -80 gives three bars.
     */
    private void updateRssi(int rssi) {
        if (rssi < -95) {
            ivSignal.setImageResource(R.drawable.anim_signal_1);
        } else if (rssi < -85) {
            ivSignal.setImageResource(R.drawable.anim_signal_2);
        } else if (rssi < -75) {
            ivSignal.setImageResource(R.drawable.anim_signal_3);
        } else ivSignal.setImageResource(R.drawable.anim_signal_4);

        // The cast works only because each signal drawable chosen above is an animation list;
        // start() plays it.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivSignal.getDrawable();
        animationDrawable.start();
    }
    /**
     * checkDevice runs first so the empty or probe screen is chosen before the list is filled.
     */
    private void initView() {
        showBuzzerSwitch();

        checkDevice();
        rvDevice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvDevice.setAdapter(channelAdapter);
        ((SimpleItemAnimator) rvDevice.getItemAnimator()).setSupportsChangeAnimations(false);

        rvDevice.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL));

        // Touch handling for the rows comes from ItemTouchHelperCallback, built around the same
        // adapter.
        ItemTouchHelperCallback itemTouchHelperCallback = new ItemTouchHelperCallback(channelAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(rvDevice);
    }

    /**
     * Opens thermometer settings under request 635; onActivityResult clears the device if it was
     * deleted there.
     */
    public void settingThermo(View view) {
        Intent intent = new Intent(CurrentActivity.this, ThermometerSettingActivity.class);
        startActivityForResult(intent, 635);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent: ");
        // Only a return from pairing reloads the device and re-runs checkDevice, which may then
        // start BLEService.
        if (intent.getBooleanExtra("extra_name_is_from_pair", false)) {
            device = myApp.getDevice();
            checkDevice();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Must run before initAdapter, which wraps this channelList.
     */
    private void initData() {
        device = myApp.getDevice();
        channelList = myApp.getChannelList(true);
    }

    /**
     * Each clickable part of a row opens a different screen with the channel's ID: the temperature
     * opens history, the channel area or its icon opens presets (638), the probe label opens
     * channel settings (637), and the clock opens the timer (639). A 639 result matches no case in
     * onActivityResult.
     */
    private void initAdapter() {
        channelAdapter = new ChannelAdapter(channelList, this);

        channelAdapter.setOnItemClickListener((v, position) -> {
            int id = v.getId();
            if (id == R.id.tvTemp) {
                Intent intent = new Intent(this, HistorySyncActivity.class);
                intent.putExtra("extra_name_channel_id", channelList.get(position).getChannelID());
                startActivity(intent);
            } else if (id == R.id.vChannel || id == R.id.ch1_iv_temp) {
                Intent intent = new Intent(this, PresetActivity.class);
                intent.putExtra("extra_name_channel_id", channelList.get(position).getChannelID());
                startActivityForResult(intent,638);
            } else if (id == R.id.vProbeLabel) {
                Intent settingChannelIntent = new Intent(this, ChannelSettingActivity.class);
                settingChannelIntent.putExtra("extra_name_channel_id", channelList.get(position).getChannelID());
                startActivityForResult(settingChannelIntent,637);
            } else if (id == R.id.ch1_iv_clock) {
                Intent settingTimerIntent = new Intent(this, TimerSettingActivity.class);
                settingTimerIntent.putExtra("extra_name_channel_id", channelList.get(position).getChannelID());
                startActivityForResult(settingTimerIntent,639);
            }
        });
    }
    /**
     * Remembers the row and shows a bottom popup whose four choices go to onClick. The window is
     * dimmed to 0.5 until dismissal, which restores it and clears the popup field that
     * onBackPressed checks.
     */
    public void changeImage(int changeImageDevicePosition) {
        //更换图片
        this.changeImageDevicePosition = changeImageDevicePosition;
        View popupView = LayoutInflater.from(this).inflate(R.layout.popview_select_preset_image, null, false);
        popupView.findViewById(R.id.tvCamera).setOnClickListener(this);
        popupView.findViewById(R.id.tvGallery).setOnClickListener(this);
        popupView.findViewById(R.id.tvSystem).setOnClickListener(this);
        popupView.findViewById(R.id.tvCancel).setOnClickListener(this);

        popupWindowSelectPicture = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindowSelectPicture.setContentView(popupView);
        setAlpha(0.5f);
        popupWindowSelectPicture.showAtLocation(root,
                Gravity.BOTTOM, 0, 0);

        popupWindowSelectPicture.setAnimationStyle(android.R.style.Animation_InputMethod);

        popupWindowSelectPicture.setOnDismissListener(() -> {
            setAlpha(1.0f);
            popupWindowSelectPicture = null;
        });


    }

    /**
     * Handles the header buttons: settings (result 636), the Bluetooth enable request, and the
     * list of triggered alarms.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivRight) {
            startActivityForResult(new Intent(this, SettingActivity.class),636);
        } else if (id == R.id.vOpenBluetooth) {
            Intent intent1 = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivity(intent1);
        } else if (id == R.id.vTriggerdAlarm) {
            Intent intent = new Intent(this, AlarmTriggeredActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Without a Bluetooth adapter it only shows a toast and returns, leaving both containers as
     * they were.
     */
    private void checkDevice() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Toast.makeText(this, "The device does not support bluetooth！", Toast.LENGTH_SHORT).show();
            return;
        } else if (bluetoothAdapter.isEnabled()) {
            vOpenBluetooth.setVisibility(View.GONE);
        } else {
            vOpenBluetooth.setVisibility(View.VISIBLE);
        }

        // With no device, BLEService is stopped and the empty fragment is added only when no
        // fragment exists yet, so repeated calls do not stack copies.
        if (device == null) {
            probeContainer.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            stopService(new Intent(CurrentActivity.this, BLEService.class));

            if (getSupportFragmentManager().getFragments().size() == 0) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.emptyContainer, new DeviceEmptyFragment()).commit();
            }
        } else {
            emptyContainer.setVisibility(View.GONE);
            probeContainer.setVisibility(View.VISIBLE);
            // With a device, its probe count fills the name text before the connection is started.
            tvDeviceName.setText(String.format(getString(R.string.device_name_probe), device.getProbeNumber()));

            initBLE();
        }
    }

    /**
     * Only RESULT_OK results act; anything else is just logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.i(TAG, "onActivityResult: ");
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 637: {
                    // getChannelPositionByID returns 0 for an unknown ID, so the first row would
                    // be replaced.
                    long channelId = data.getLongExtra("extra_name_channel_id",0);
                    channelList.set(getChannelPositionByID(channelId),myApp.getChannelByID(channelId));
                    channelAdapter.notifyItemChanged(getChannelPositionByID(channelId));
                    localBroadcastManager.sendBroadcast(new Intent("com.fenravel.bbqpro.BROADCAST_UPDATE_NOTIFICATION"));

                    break;
                }
                /**
                 * 拍照
                 */
                case 631:
                    Log.i(TAG, "onActivityResult: camera");
                    // The camera has already written into imageUriTemp, so that URI goes straight
                    // to cropping.
                    startImageCrop(imageUriTemp);
                    break;
                /**
                 * 打开相册
                 */
                case 632: {
                    // The picked gallery image is copied to a new timestamped file in
                    // externalPubDir, and that copy is cropped.
                    String path = externalPubDir + File.separator + System.currentTimeMillis() + ".jpg";
                    final Uri destination = Uri.fromFile(new File(path));
                    Uri convertUri = convertUri(data.getData(), destination);
                    Log.i(TAG, "onActivityResult: " + convertUri);
                    startImageCrop(convertUri);
                    break;
                }

                case 634: {
                    // The image is copied into internalPrivateDir under a timestamp name, and the
                    // channel stores only that file name.
                    String fileName = System.currentTimeMillis() + ".jpg";
                    if (data == null) return;
                    Uri imageUri = data.getData();
                    Uri destinationUri = Uri.fromFile(new File(internalPrivateDir, fileName));

                    if (imageUri == null) imageUri = imageUriTemp;

                    convertUri(imageUri, destinationUri);

                    updateChannelImage(changeImageDevicePosition, fileName);

                    break;
                }
                case 635: {
                    // The thermometer was deleted in its settings screen, so the device is cleared
                    // and checkDevice switches to the empty screen.
                    if (data.getBooleanExtra("extra_is_device_deleted", false)) {
                        //设备已在温度计设置界面删除
                        device = null;
                        checkDevice();
                    }
                    break;
                }
                case 636: {
                    // Both flags are checked independently; a unit change redraws every row and
                    // the notification, since all temperatures display differently.
                    boolean isDeviceDeleted = data.getBooleanExtra("extra_is_device_deleted", false);
                    boolean isUnitChanged = data.getBooleanExtra("extra_name_is_unit_changed", false);//设置界面更改本地unit
                    if (isDeviceDeleted) {
                        device = null;
                        checkDevice();
                    }
                    if (isUnitChanged) {
                        channelAdapter.notifyDataSetChanged();
                        localBroadcastManager.sendBroadcast(new Intent("com.fenravel.bbqpro.BROADCAST_UPDATE_NOTIFICATION"));
                    }
                    break;
                }
                case 638: {
                    // The channel is reloaded from storage by ID and put back at its position; a
                    // missing ID extra defaults to 1, and a failed lookup falls back to position
                    // 0.
                    int position = getChannelPositionByID(data.getLongExtra("extra_name_channel_id",1));

                    channelList.set(position, myApp.getChannelByID(channelList.get(position).getChannelID()));
                    channelAdapter.notifyItemChanged(position);

                    break;
                }
            }
        } else {
            Log.i(TAG, "onActivityResult: " + resultCode + ", " + requestCode);
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver is removed from both registries. The one system call drops both of its
        // system registrations, since they were made on this same context.
        localBroadcastManager.unregisterReceiver(receiver);
        unregisterReceiver(receiver);

        // Leaving this screen also ends the Bluetooth link, any timers and the alarm sound.
        stopService(new Intent(CurrentActivity.this, BLEService.class));
        stopService(new Intent(CurrentActivity.this, TimerService.class));
        stopService(new Intent(CurrentActivity.this, PlayBellService.class));
        super.onDestroy();
    }

    /**
     * One receiver serves both sources. App actions come through LocalBroadcastManager, and the
     * Bluetooth state change and the alarm notification's deletion come through the system.
     */
    private void registerReceiver() {
        Log.i(TAG, "registerReceiver: ");
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.fenravel.bbqpro.BROADCAST_DEVICE_CONNECTED");
        filter.addAction("com.fenravel.bbqpro.BROADCAST_DEVICE_DISCONNECTED");
        filter.addAction("com.fenravel.bbqpro.BROADCAST_DEVICE_BROADCASTED");

        filter.addAction("com.fenravel.bbqpro.BROADCAST_CURRENT_TEMPERATURE");
        filter.addAction("com.fenravel.bbqpro.BROADCAST_CHANNEL_RUNNING_TIME");
        filter.addAction("com.fenravel.bbqpro.BROADCAST_UPDATE_BATTERY");
        filter.addAction("com.fenravel.bbqpro.BROADCAST_RESET_ALL");
        filter.addAction("com.fenravel.bbqpro.BROADCAST_COUNTDOWN_FINISHED");
        filter.addAction("com.fenravel.bbqpro.BROADCAST_COUNTDOWN_REMAIN_TIME");
        filter.addAction("com.fenravel.bbqpro.BROADCAST_RSSI");
        // The notification-deleted action is listed here as well as in the system filter below, so
        // it is handled whichever way it is sent.
        filter.addAction("BROADCAST_NOTIFICATION_DELETED");
        filter.addAction("com.fenravel.bbqpro.BROADCAST_SET_BEEP_SWITCH");

        localBroadcastManager.registerReceiver(receiver, filter);

        IntentFilter filter1 = new IntentFilter();
        filter1.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Bluetooth on and off states come only as system broadcasts.
        registerReceiver(receiver, filter1);
        // The alarm notification's delete intent is a broadcast of the system.
        ContextCompat.registerReceiver(this, receiver, new IntentFilter("BROADCAST_NOTIFICATION_DELETED"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }



    /**
     * Saves the new image name and redraws only that row.
     */
    private void updateChannelImage(int channelPosition, String imgName) {
        Channel channel = channelList.get(channelPosition);
        channel.setImgName(imgName);
        myApp.updateChannel(channel);
        channelAdapter.notifyItemChanged(channelPosition);
    }

    /**
     * Handles the picture-source popup. Each choice dismisses the popup first. Camera and gallery
     * record chooseType before the permission check, so the 933 permission result can launch the
     * same source later.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvCamera) {
            chooseType = TYPE_CAMERA;
            if (popupWindowSelectPicture != null) popupWindowSelectPicture.dismiss();
            if (checkCameraPermission()) {
                Log.i(TAG, "onClick: camera");
                File file = new File(externalPubDir, "cache_image_" + System.currentTimeMillis() + ".jpg");
                // Every supported version (API 24 up) needs a FileProvider content URI here.
                imageUriTemp = FileProvider.getUriForFile(getApplicationContext(), file_provider, file);

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriTemp);
                startActivityForResult(intent, 631);
            }
        } else if (id == R.id.tvGallery) {
            chooseType = TYPE_GALLERY;
            if (popupWindowSelectPicture != null) popupWindowSelectPicture.dismiss();
            if (checkCameraPermission()) {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 632);
            }
        } else if (id == R.id.tvSystem) {
            // No camera or gallery step: the image name is chosen from the channel's preset. No
            // preset gives "Default", preset type 0 gives the preset's own name, anything else
            // gives "Costom".
            if (popupWindowSelectPicture != null) popupWindowSelectPicture.dismiss();
            String imgName;
            if (channelList.get(changeImageDevicePosition).getPresetTempType() == 0) {
                imgName = "Default";
                updateChannelImage(changeImageDevicePosition, imgName);
            } else if (channelList.get(changeImageDevicePosition).getPreset().getPresetType() == 0) {
                imgName = channelList.get(changeImageDevicePosition).getPreset().getPresetName();
                updateChannelImage(changeImageDevicePosition, imgName);
            } else {
                imgName = "Costom";
                updateChannelImage(changeImageDevicePosition, imgName);
            }
        } else if (id == R.id.tvCancel) {
            if (popupWindowSelectPicture != null) popupWindowSelectPicture.dismiss();
        }
    }

    /**
     * The two request codes are checked one after the other, not as else-if. A result of 0 is
     * PERMISSION_GRANTED, so a refused notification permission shows the settings dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQ_NOTI_PERMISSION ) {
            if (grantResults.length > 0 && grantResults[0] != 0) {
                showAlertDialog();
            }
        } if (requestCode == 933) {
            //如果用户同意授权
            if (grantResults.length > 0 && grantResults[0] == 0) {
                // Repeats the camera or gallery launch from onClick, now that the permission has
                // been granted.
                switch (chooseType) {
                    case TYPE_CAMERA: {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File file = new File(externalPubDir + File.separator + System.currentTimeMillis() + ".jpg");
                        imageUriTemp = FileProvider.getUriForFile(getApplicationContext(), file_provider, file);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriTemp);
                        startActivityForResult(intent, 631);
                        break;
                    }
                    case TYPE_GALLERY: {
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 632);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Channels with a reading come before empty ones; within each group, order is by ascending
     * channel number. Example: ch1 empty, ch2 30, ch3 empty sorts to ch2, ch1, ch3. The comparator
     * never returns 0 and relies on channel numbers being distinct.
     */
    private void sortChannel() {
        Collections.sort(channelList, (curTime, nextTime) -> {
            if (curTime.getChannelNo() < nextTime.getChannelNo()) {
                if (curTime.getTemp()==-1 && nextTime.getTemp()!=-1) return 1;
                return -1;
            } else {
                if (curTime.getTemp()!=-1 && nextTime.getTemp()==-1) return -1;
                return 1;
            }
        });
    }

    /**
     * 断开连接的时候，不能继续显示温度
     */
    private void fugaiAll() {
        // Setting every reading to -1 puts all channels in the empty group, so the sort gives
        // plain channel-number order.
        Log.i(TAG, "fugaiAll: ");

        for (Channel channel : channelList) {
            channel.setTemp(-1);
        }
        sortChannel();
        channelAdapter.notifyDataSetChanged();
        localBroadcastManager.sendBroadcast(new Intent("com.fenravel.bbqpro.BROADCAST_UPDATE_NOTIFICATION"));
    }

    /**
     * Finds the service by comparing class names with the system's list of running services.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    void addDevice() {
    }

    /**
     * The AlarmManager sub-type is cancelled first in every case; then the matching entry is taken
     * out of alarmList. With one entry, a match hides the banner; with more, the search runs from
     * the newest.
     */
    private void cancelAlarm(Channel channel, int alarmType) {
        int subAlarmType = getSubAlarmType(channel, alarmType);
        alarmManager.cancelAlarm(subAlarmType);

        if (alarmList.size() == 1) {
            if (alarmList.get(0).getAlarmType() != alarmType) return;
            if (alarmList.get(0).getChannelNo() != channel.getChannelNo()) return;
            vTriggerdAlarm.setVisibility(View.GONE);
            alarmList.remove(0);
            return;
        }
        for (int i = alarmList.size() - 1; i >= 0; i--) {
            if (alarmList.get(i).getAlarmType() != alarmType) continue;
            if (alarmList.get(i).getChannelNo() != channel.getChannelNo()) continue;

            alarmList.remove(i);
            // After removal, i equal to the new size means the newest alarm was removed, so the
            // banner shows the next newest. Example: [A,B,C], removing C at i=2 leaves size 2, so
            // B is shown with count 2; removing A only updates the count.
            if (i == alarmList.size()) {//删除的是最新的报警内容
                showLastestAlarm(alarmList.get(alarmList.size() - 1));
            } else {
                tvAlarmCount.setText(alarmList.size() + "");
            }
            break;
        }
    }

    /**
     * Each listed temperature alarm stamps its channel's cooling time with now, so the same
     * reading cannot raise it again until the alarm interval has passed. Timer alarms are not
     * stamped.
     */
    private void cancelAllAlarm() {
        Log.i(TAG, "cancelAllAlarm: ");
        long curTime = System.currentTimeMillis();
        for (Alarm alarm : alarmList) {
            if (alarm.getAlarmType() == 1) {//清除定时器的报警时间没用
                for (Channel channel : channelList) {
                    if (channel.getChannelNo() == alarm.getChannelNo()) {
                        channel.setLastStartCoolingTime(curTime);
                        break;
                    }
                }
            }
        }
        alarmManager.cancelAllAlarm();
        vTriggerdAlarm.setVisibility(View.GONE);
        alarmList.clear();
    }

    /**
     * The title comes from the given alarm, but the count always comes from the whole alarmList.
     */
    private void showLastestAlarm(Alarm alarm) {
        vTriggerdAlarm.setVisibility(View.VISIBLE);

        tvAlarmType.setText(alarm.getAlarmTitle());
        tvAlarmCount.setText(alarmList.size() + "");
    }

    /**
     * Channel is null for disconnection and low battery; their sub-types -1 and -2 keep them out
     * of alarmList and the banner and store them with channel -1. Every alarm is still saved
     * through myApp and passed to AlarmManager with its sub-type. Example: a timer alarm on
     * channel 3 gets sub-type 9.
     */
    private void startAlarm(Channel channel, int alarmType, String title, String content) {
        Alarm currentAlarm;

        int subAlarmType = getSubAlarmType(channel, alarmType);
        if (subAlarmType != -1 && subAlarmType != -2) {//连接问题，电池电量异常不显示在列表中
            // Content made only of spaces, or empty, becomes the default timer-ended text.
            if (content.replace(" ", "").length() == 0) {
                content = getString(R.string.alarm_desc_timer_ended);
            }
            currentAlarm = new Alarm(channel.getChannelNo(), alarmType,
                    title, content, System.currentTimeMillis(), true);
            alarmList.add(currentAlarm);

            showLastestAlarm(currentAlarm);
        } else {
            currentAlarm = new Alarm(-1, alarmType,
                    title, content, System.currentTimeMillis(), true);
        }
        myApp.addAlarm(currentAlarm);
        alarmManager.dealWarnMessage(currentAlarm, this, subAlarmType);
    }

    /**
     * Maps an alarm kind and channel to the AlarmManager key. Temperature on channels 1-6 gives
     * 1-6, timer on channels 1-6 gives 7-12, disconnection gives -1 and low battery -2. Other
     * kinds, or channel numbers outside 1-6, fall back to the kind itself. Example: timer on
     * channel 4 gives 10.
     */
    private int getSubAlarmType(Channel channel, int alarmType){
        int subAlarmType;
        switch (alarmType) {
            case 1:
                switch (channel.getChannelNo()) {
                    case 1:
                        subAlarmType = 1;
                        break;
                    case 2:
                        subAlarmType = 2;
                        break;
                    case 3:
                        subAlarmType = 3;
                        break;
                    case 4:
                        subAlarmType = 4;
                        break;
                    case 5:
                        subAlarmType = 5;
                        break;
                    case 6:
                        subAlarmType = 6;
                        break;
                    default:
                        subAlarmType = alarmType;
                        break;
                }
                break;
            case 2:
                switch (channel.getChannelNo()) {
                    case 1:
                        subAlarmType = 7;
                        break;
                    case 2:
                        subAlarmType = 8;
                        break;
                    case 3:
                        subAlarmType = 9;
                        break;
                    case 4:
                        subAlarmType = 10;
                        break;
                    case 5:
                        subAlarmType = 11;
                        break;
                    case 6:
                        subAlarmType = 12;
                        break;
                    default:
                        subAlarmType = alarmType;
                        break;
                }
                break;
            case 3:
                subAlarmType = -1;
                break;
            case 4:
                subAlarmType = -2;
                break;
            default:
                subAlarmType = alarmType;
                break;
        }
        return subAlarmType;
    }

    /**
     * Non-null only while the color popup is open; onBackPressed reads it, and the dismiss
     * listener clears it.
     */
    PopupWindow popupWindowSelectColor = null;

    /**
     * Marks the current color in the picker by checking the first six colors, so the color list
     * must hold at least six. OK saves the selected color value to the channel and redraws all
     * rows; both buttons close the popup.
     */
    public void selectColor(Channel channel) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popview_select_color, null, false);
        ColorPicker cp = popupView.findViewById(R.id.cp);
        List<Color> colorDataList = myApp.getColorList();
        for (int i = 0; i < 6; i++) {
            if (channel.getChannelColor() == colorDataList.get(i).getColorValue()) {
                cp.setSelected(i);
            }
        }

        popupView.findViewById(R.id.vOk).setOnClickListener(v -> {
            channel.setChannelColor(colorDataList.get(cp.getSelected()).getColorValue());

            myApp.updateChannel(channel);
            channelAdapter.notifyDataSetChanged();
            if (popupWindowSelectColor != null) popupWindowSelectColor.dismiss();
        });
        popupView.findViewById(R.id.vCancel).setOnClickListener(v -> {
            if (popupWindowSelectColor != null) popupWindowSelectColor.dismiss();
        });

        cp.setData(colorDataList);
        popupWindowSelectColor = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindowSelectColor.setContentView(popupView);
        setAlpha(0.5f);

        popupWindowSelectColor.showAtLocation(root,
                Gravity.BOTTOM, 0, 0);

        popupWindowSelectColor.setAnimationStyle(android.R.style.Animation_InputMethod);

        popupWindowSelectColor.setOnDismissListener(() -> {
            setAlpha(1.0f);
            popupWindowSelectColor = null;
        });

    }
    /**
     * Returns the first row with this channel number, or 0 when none matches.
     */
    private int getChannelPositionByNo(int channelNO) {
        for (int i = 0; i < channelList.size(); i++) {
            if (channelList.get(i).getChannelNo() == channelNO) {
                return i;
            }
        }
        return 0;
    }
    /**
     * Returns the first row with this channel ID, or 0 when none matches, so callers then act on
     * the first row.
     */
    private int getChannelPositionByID(long channelID) {
        for (int i = 0; i < channelList.size(); i++) {
            if (channelList.get(i).getChannelID() == channelID) {
                return i;
            }
        }
        return 0;
    }
}
