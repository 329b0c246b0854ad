/*
 * Runs the main screen of a Bluetooth thermometer: it starts MyBbqBleService, listens for the
 * service's local broadcasts and shows one row per probe in a RecyclerView. Broadcasts carry
 * temperatures, signal strength, battery readings, connection state and per-channel countdowns.
 * Each broadcast updates the shared ChEntity objects and the device-info header, then re-sorts the
 * rows and redraws them. Temperature readings are checked against each probe's range to raise
 * alarms, and each probe has a cooldown so an alarm is not repeated at once. Row taps open
 * sub-screens through result launchers or plain intents, and their results are written back to the
 * application-wide channel list.
 */
package com.example.bbqtemperature.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.bbqtemperature.dao.AlarmtDao;
import com.example.bbqtemperature.entity.AlarmEntity;
import com.example.bbqtemperature.entity.ChEntity;
import com.example.bbqtemperature.service.BbqThermometer;
import com.example.bbqtemperature.service.MyBbqBleService;
import com.example.bbqtemperature.util.ActivityUtils;
import com.example.bbqtemperature.util.Tools;
import com.example.bbqtemperature.view.CustomColorDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import evrilia.com.easybbq.R;
import evrilia.com.easybbq.databinding.ActivityMainBinding;

/**
 * Uses editor, mShare, mAlarmManager and finishAll, which it inherits from BaseActivity because
 * none of them is declared here.
 */
public class BbqMainActivity extends BaseActivity {

    private static final String TAG = "BbqMainActivity";
    private static final int REQ_NOTI_PERMISSION = 102;


    /**
     * Flipped on every SERVICE_RSSI broadcast, so the signal light is shown on one update and
     * hidden on the next, which makes it blink.
     */
    private boolean rssiFlag = true;

    private LocalBroadcastManager localBroadcastManager;

    private ActivityMainBinding mainBinding;

    /**
     * A system Bluetooth-state receiver that is registered in onCreate and unregistered in
     * onDestroy.
     */
    private BlueToothStateChangeReceiver receiver;

    private AlarmtDao alarmDao;
    /**
     * Built the first time permissions are found missing, then reused by every later call to
     * goToPermissionPage.
     */
    private AlertDialog manualDialog;

    private ChannelAdapter channelAdapter;

    /**
     * The Application cast to BbqThermometer, which holds the shared channel list that launcher
     * results are written back to.
     */
    private BbqThermometer bbqThermometer;
    /**
     * Obtained through getInstance and used for device-type flags, unit, locale, cooldown length
     * and connection state, and as the Context for time formatting.
     */
    private BbqThermometer bbq;

    /**
     * chLists backs the adapter and is sorted in place on every local broadcast, so a probe's row
     * index changes over time. chMap is keyed by the fixed probe position, so look a probe up
     * through chMap and find its row with chLists.indexOf.
     */
    private ArrayList<ChEntity> chLists;
    private SimpleArrayMap<Integer, ChEntity> chMap;

    /**
     * Both launchers take a channel id and deliver a ChEntity, or null when the result intent is
     * missing or invalid.
     */
    private ActivityResultLauncher<Integer> tempRangeClickLauncher;
    private ActivityResultLauncher<Integer> positionNumberClickLauncher;

    /**
     * Holds 100 non-decreasing thresholds and is read only by getDianyaPercent, which scales every
     * entry by full / DIANYA_MAX before comparing.
     */
    private final int[] BATTERY_ARRAY =
            {5580, 5595, 5609, 5624, 5639, 5644, 5649, 5654, 5661, 5668, 5676, 5683, 5698, 5712,
                    5727, 5733, 5739, 5744, 5750, 5756, 5759, 5762, 5765, 5768, 5771, 5774, 5777,
                    5780, 5783, 5786, 5789, 5792, 5795, 5798, 5801, 5807, 5813, 5818, 5824, 5830, 5830,
                    5830, 5835, 5840, 5845, 5851, 5857,
                    5864, 5870, 5876, 5882, 5888, 5894, 5900, 5906,
                    5915, 5924, 5934, 5943, 5952, 5961, 5970, 5980,
                    5989, 5998, 6007, 6016, 6026, 6035, 6044, 6052,
                    6062, 6072, 6081, 6090, 6103, 6115, 6128, 6140,
                    6153, 6172, 6191, 6211, 6230, 6249, 6265, 6280,
                    6296, 6312, 6328, 6344, 6360, 6370, 6381, 6391,
                    6407, 6423, 6431, 6439, 6455
            };
    /**
     * The full value at which the table is used unscaled (ratio 1). It is also the default for
     * hisDian and for INTENT_FULL_DIANYA.
     */
    private final int DIANYA_MAX = 6550;
    private int hisDian = DIANYA_MAX;

    /**
     * Holds, for each probe position, the earliest wall-clock time at which the next temperature
     * alarm may fire, where 0 means no cooldown. There are six slots, so positions must lie in
     * 0..5.
     */
    private final long[] nextAlarmTime = {0, 0, 0, 0, 0, 0};
    /**
     * Type codes stored in AlarmEntity. The disconnect alarm uses type 0, which is neither of
     * these.
     */
    public static final int TEMP_ALARM = 1;
    public static final int TIME_ALARM = 2;
    /**
     * The number of channels taken from the application list and shown as rows.
     */
    private int probeCount;
    public static boolean isLanguageChangeToDestroy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mainBinding.getRoot());
        // Must be set before initProbe registers dataReceiver on it, and before the launcher
        // callback sends broadcasts through it.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        mainBinding.nagBar.tvTopSet.setOnClickListener(this::menu1Click);
        mainBinding.nagBar.topQuxian.setOnClickListener(this::menu2Click);
        mainBinding.deviceInfo.getRoot().setOnClickListener(this::deviceSettingClick);

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Two back presses within 3000 ms exit the screen. The first press only shows a
                // toast and records the time, and because exitTime starts at 0 the very first
                // press always shows the toast.
                if (System.currentTimeMillis() - exitTime > 3000) {
                    Toast.makeText(BbqMainActivity.this, com.fenravel.bbqpro.R.string.main_exit, Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                }
            }
        });

        // Registered before the enable request so that, if the user turns Bluetooth on, the
        // STATE_ON broadcast starts the service through the receiver.
        registerBluetoothStateReceiver();
        if (adapter.isEnabled()) {
            mainBinding.bleOpenHint.setVisibility(View.GONE);
            startBleService();
        } else {
            // The enable request is started without waiting for a result. The service is started
            // later only by the state receiver.
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivity(intent);
            mainBinding.bleOpenHint.setVisibility(View.VISIBLE);
        }
        alarmDao = new AlarmtDao(this);

        // bbq and probeCount have to be set before initProbe, which reads the device flags and
        // probeCount to build the title.
        bbq = BbqThermometer.getInstance();

        probeCount = bbq.getProbeCount();

        // Reset to true each time this activity is created.
        editor.putBoolean("is_first_connect", true).apply();

        initProbe();
        initUnit();

        bbqThermometer = (BbqThermometer) getApplication();
        // datas must hold at least probeCount entries, otherwise get(i) throws.
        ArrayList<ChEntity> datas = bbqThermometer.getChLists();

        chLists = new ArrayList<>();

        // Positions are reassigned as 0..probeCount-1 in list order. These positions key chMap,
        // nextAlarmTime and the ACTION_COUNTDOWN_n mapping.
        for (int i = 0; i < probeCount; i++) {
            ChEntity en = datas.get(i);
            en.setPosition(i);
            chLists.add(en);
        }

        chMap = new SimpleArrayMap<>();
        for (int i = 0; i < chLists.size(); i++) {
            ChEntity en = chLists.get(i);
            chMap.put(en.getPosition(), en);
        }

        // The adapter shares chLists, so sorting the list in place reorders the rows.
        channelAdapter = new ChannelAdapter(chLists);

        tempRangeClickLauncher = registerForActivityResult(new ActivityResultContract<Integer, ChEntity>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Integer input) {
                Intent intent = new Intent(BbqMainActivity.this, DesiredTempActivity.class);
                intent.putExtra("INTENT_DATA_KEY", input);
                return intent;
            }

            @Override
            public ChEntity parseResult(int resultCode, @Nullable Intent intent) {
                if (intent == null) {
                    return null;
                }
                int chId = intent.getIntExtra("INTENT_DATA_KEY", -1);
                if (chId != -1) {
                    return bbqThermometer.getChEntityById(chId);
                }
                return null;
            }
        }, entity -> {
            if (entity == null) {
                return;
            }

            // Target temperatures are pushed to the service only while connected. The id is
            // zero-based (getId() - 1) and the values are scaled by 10 and rounded, so a high of
            // 63.5 is sent as 635. A count of -3000 marks a channel that has no low bound.
            if (!bbq.isDisconnect()) {
                Intent intent = new Intent("com.example.bbqtemperature.SERVICE_TARGETTEMP");
                intent.putExtra("INTENT_DATA_ID", entity.getId() - 1);
                intent.putExtra("INTENT_DATA_HINT", Math.round(entity.getHeightTemp() * 10.0F));

                if (entity.haveLowAndHeightTemp()) {
                    intent.putExtra("INTENT_DATA_COUNT", Math.round(entity.getLow() * 10.0F));
                } else {
                    intent.putExtra("INTENT_DATA_COUNT", -3000);
                }

                localBroadcastManager.sendBroadcast(intent);

                // REFRESH_PROBE_DESIR carries the one-based id and is also caught by this
                // activity's own dataReceiver, which clears that channel's cooldown so the new
                // target can alarm at once.
                Intent intent1 = new Intent("com.example.bbqtemperature.REFRESH_PROBE_DESIR");
                intent1.putExtra("INTENT_DATA_ID", entity.getId());
                localBroadcastManager.sendBroadcast(intent1);
            }

            // Stored even while disconnected. The row is looked up with indexOf because rows are
            // sorted by reading state.
            bbqThermometer.updateChEntity(entity);
            channelAdapter.notifyItemChanged(chLists.indexOf(entity));
        });

        channelAdapter.setOnTempAlarmSettingClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter puts the row's ChEntity in the view tag.
                ChEntity ch = (ChEntity) v.getTag();
                tempRangeClickLauncher.launch(ch.getId());
            }
        });

        // 探针管理
        positionNumberClickLauncher = registerForActivityResult(new ActivityResultContract<Integer, ChEntity>() {
            @NonNull
            @Override
            public Intent createIntent(@NonNull Context context, Integer input) {
                Intent intent = new Intent(BbqMainActivity.this, ProbeActivity.class);
                intent.putExtra("INTENT_DATA_KEY", input);
                return intent;
            }

            @Override
            public ChEntity parseResult(int resultCode, @Nullable Intent intent) {
                if (intent == null) {
                    return null;
                }
                // A missing extra defaults to 0 rather than -1, so only an explicit -1 yields
                // null.
                int id = intent.getIntExtra("INTENT_DATA_PROBE", 0);
                ChEntity ch = bbqThermometer.getChEntityById(id);
                if (id != -1) {
                    return ch;
                }
                return null;
            }
        }, entity -> {
            // No row is notified here. onResume refreshes every row when this activity returns to
            // the front.
            if (entity != null) {
                bbqThermometer.updateChEntity(entity);
            }
        });

        channelAdapter.setPositionClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChEntity chId = (ChEntity) v.getTag();
                // On grill-eye devices the position tap opens a color picker instead of the probe
                // screen.
                if (bbq.isGrillEye()) {
                    showColorDialog(chId, chId.getPosition());
                } else {
                    positionNumberClickLauncher.launch(chId.getId());
                }
            }
        });

        // 时间提醒/计时器
        channelAdapter.setTimerClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChEntity ch = (ChEntity) view.getTag();
                Intent intent = new Intent(BbqMainActivity.this, TimeCountActivity.class);
                intent.putExtra("INTENT_DATA_KEY", ch.getId());
                startActivity(intent);
            }
        });

        mainBinding.mainList.setAdapter(channelAdapter);
        // With no item animator, the frequent full-range change notifications from dataReceiver
        // redraw rows without change animations.
        mainBinding.mainList.setItemAnimator(null);
        mainBinding.mainList.setLayoutManager(new LinearLayoutManager(this));

        checkNotificationPermission();

    }


    // 权限相关方法
    protected void checkNotificationPermission() {
        // On API 33 and above, notification permission is requested on every creation. The system
        // shows no prompt if the permission is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQ_NOTI_PERMISSION);
        }
    }

    private void initUnit() {
        // Restores the last raw battery value saved by setBattery, falling back to DIANYA_MAX.
        hisDian = mShare.getInt("HISTORY_DIAN", DIANYA_MAX);
    }

    private void startBleService() {
        Intent intent = new Intent(this, MyBbqBleService.class);
        // From API 26 the service is started as a foreground service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    private void showColorDialog(ChEntity chEntity, int position) {
        // The dialog is opened with the row's position, and its listener is attached right after
        // show.
        CustomColorDialog colorDialog = new CustomColorDialog(this, position);
        colorDialog.show();
        colorDialog.setClicklistener(new CustomColorDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                // Saves the picked color index on the entity and redraws only that probe's current
                // row.
                int colorIndex = colorDialog.getIndex();
                chEntity.setColor(colorIndex);
                channelAdapter.notifyItemChanged(chLists.indexOf(chEntity));
                colorDialog.cancel();
            }

            @Override
            public void doCancle() {
                colorDialog.cancel();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A full refresh on every resume picks up entity changes made by other screens.
        if (channelAdapter != null) {
            channelAdapter.notifyItemRangeChanged(0, channelAdapter.getItemCount());
        }
        // Runs on every resume, so returning from the Settings page checks permissions again.
        checkAllPermission();
    }

    private void checkAllPermission() {
        // API 31 and above needs both BLUETOOTH_SCAN and BLUETOOTH_CONNECT. Older versions need
        // both location permissions. Missing any one of them opens the dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //检测蓝牙权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) !=
                    PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) !=
                    PackageManager.PERMISSION_GRANTED) {

                goToPermissionPage(null);
                return;
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                goToPermissionPage(null);
            }
        }
    }

    protected void goToPermissionPage(Runnable runnable) {
        // Once built, the dialog is only shown again. The runnable given on later calls is
        // ignored, because the Cancel lambda kept the one from the first call.
        if (manualDialog != null) {
            if (!manualDialog.isShowing()) {
                manualDialog.show();
            }
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        builder.setMessage("The permission needs to be opened manually due to multiple rejections.");
        builder.setPositiveButton(com.fenravel.bbqpro.R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            Intent intent = new Intent();
            // Opens this package's app-details settings page, where the user can grant the
            // permissions by hand.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        });
        builder.setNegativeButton(com.fenravel.bbqpro.R.string.cancel, (dialog, which) -> {
            // Cancel closes the activities through finishAll first and only then runs the optional
            // runnable.
            finishAll();
            if (runnable != null) {
                runnable.run();
            }
        });
        builder.setCancelable(true);
        manualDialog = builder.create();
        manualDialog.show();
    }


    private void deviceSettingClick(View view) {
        ActivityUtils.startAty(this, DeviceInfoActivity.class);
    }

    private void menu2Click(View view) {
        Intent intent = new Intent(BbqMainActivity.this, GraphActivity.class);
        intent.putExtra("INTENT_GRAPH", new boolean[]{true, true, true, true, true, true});
        startActivity(intent);
    }

    private void menu1Click(View view) {
        startActivity(new Intent(BbqMainActivity.this, MoreActivity.class));
        // The slide transition is applied only for grill-eye devices.
        if (bbq.isGrillEye()) {
            overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
        }
    }

    protected void registerBluetoothStateReceiver() {
        receiver = new BlueToothStateChangeReceiver();
        // Registered with registerReceiver rather than the local manager, because adapter state
        // changes arrive as system broadcasts.
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(receiver, filter);
    }

    private void onGrillEyeConnected() {
        // Does nothing for non-grill-eye devices. On grill-eye devices it shows the signal and
        // battery panels and hides the no-connection panel.
        if (bbq.isGrillEye()) {
            mainBinding.deviceInfo.rlSignal.setVisibility(View.VISIBLE);
            mainBinding.deviceInfo.llNoConnection.setVisibility(View.GONE);
            mainBinding.deviceInfo.rlBattery.setVisibility(View.VISIBLE);
        }
    }

    private void onGrillEyeDisConnected() {
        if (bbq.isGrillEye()) {
            mainBinding.deviceInfo.llNoConnection.setVisibility(View.VISIBLE);
            mainBinding.deviceInfo.rlSignal.setVisibility(View.GONE);
            mainBinding.deviceInfo.rlBattery.setVisibility(View.GONE);
        }
    }


    private void startAlarm(ChEntity en, String temp, boolean isTempAlarm, boolean isOverTemp) {

        // The warning message is used only in the timer branch.
        String fleshUpTime = en.getWarnMsg();
        String message;

        // For meat type 2, the text depends on whether the reading is over the high bound. Every
        // other type uses the "reached" text.
        if (en.getMeatType() == 2) {
            if (isOverTemp) {
                message = getString(com.fenravel.bbqpro.R.string.temp_higher);
            } else {
                message = getString(com.fenravel.bbqpro.R.string.temp_lower);
            }
        } else {
            message = getString(com.fenravel.bbqpro.R.string.temp_reached);
        }


        String meatname = Tools.meatLocalName(en.getMeat(), getResources());
        String cook = Tools.cookLocalName(en.getCook(), getResources());

        AlarmEntity a;
        if (isTempAlarm) {
            // Stores position + 1 as the channel number and the current time formatted with bbq as
            // the Context.
            a = new AlarmEntity(en.getPosition() + 1, TEMP_ALARM, temp, message, DateFormat.getTimeFormat
                    (bbq).format(new Date()), meatname, cook);
        } else {
            // For timer alarms, the temperature field holds "Timer ended" and the message field
            // holds the channel's warning message.
            a = new AlarmEntity(en.getPosition() + 1, TIME_ALARM, "Timer ended", fleshUpTime, DateFormat.getTimeFormat
                    (bbq).format(new Date()), meatname, cook);
        }

        // The alarm is persisted first and then handed to the inherited alarm manager.
        alarmDao.addAUser(a);
        mAlarmManager.dealWarnMessage(a, this, en);
    }

    private void updateChEntity(ChEntity c, int temperature) {

        // c is null for entries of the temperature array beyond probeCount, because chMap has no
        // key for those positions.
        if (c == null) return;

        // -128 marks a probe without a reading
        if (temperature == -128) {
            c.setCurrentTemp(temperature);
            // Losing a reading cancels any alarm running for that position.
            mAlarmManager.cancelAlarm(c.getPosition(), c);
        } else {
            c.setCurrentTemp(temperature);

            // While a temperature alarm is active, it is cancelled once the reading lies strictly
            // between low and high.
            if (mAlarmManager.currentIsTempAlarm()) {
                if (c.getCurrentTemp() < c.getHeightTemp() && c.getCurrentTemp() > c.getLow()) {
                    mAlarmManager.cancelAlarm(c.getPosition(), c);
                }
            }

            // Alarm checks run only when isData is true. A REFRESH_PROBE broadcast sets it to
            // false.
            if (c.isData()) {
                if (c.haveLowAndHeightTemp()) {
                    // For example, with low 50 and high 70: a reading of 50 or 72 alarms (72 with
                    // isOverTemp true), while 60 does not.
                    if (c.getCurrentTemp() <= c.getLow() || c.getCurrentTemp() >= c.getHeightTemp()) {
                        // The cooldown starts before the alarm fires, so readings that arrive
                        // within the cooldown window skip it.
                        if (isChCoolDowned(c.getPosition())) {
                            setChCoolDown(c.getPosition(), true);
                            Log.d(TAG, "updateChEntity: alarm1 ch:" + c.getPosition());
                            if (bbq.isUnitF()) {
                                // In Fahrenheit the Celsius integer is converted by Tools.c2f and
                                // shown with no decimals. Otherwise it is shown as is.
                                startAlarm(c, String.format(bbq.getLocal(), "%.0f°", Tools.c2f(temperature)), true, c.getCurrentTemp() >= c.getHeightTemp());
                            } else {
                                startAlarm(c, String.format(bbq.getLocal(), "%d°", temperature), true, c.getCurrentTemp() >= c.getHeightTemp());
                            }
                        }
                    }
                } else {
                    // Without a range, only reaching the high bound alarms, and no alarm starts
                    // while the manager already reports one for this position.
                    if (c.getCurrentTemp() >= c.getHeightTemp()) {
                        if (isChCoolDowned(c.getPosition())) {
                            setChCoolDown(c.getPosition(), true);
                            if (!mAlarmManager.isAlarm(c.getPosition())) {
                                Log.d(TAG, "updateChEntity: alarm2 ch:" + c.getPosition());
                                if (bbq.isUnitF()) {
                                    startAlarm(c, String.format(bbq.getLocal(), "%.0f°", Tools.c2f(temperature)), true, true);
                                } else {
                                    startAlarm(c, String.format(bbq.getLocal(), "%d°", temperature), true, true);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void setChCoolDown(int id, boolean countDown) {
        // The cooldown is the configured minutes in milliseconds, with a floor of 5000. For
        // example, 2 minutes gives 120000 ms, and 0 minutes gives 5000 ms.
        long coolDownMin = bbq.getCoolDownMinute() * 60 * 1000L;
        coolDownMin = Math.max(coolDownMin, 5000);
        if (countDown) {
            nextAlarmTime[id] = System.currentTimeMillis() + coolDownMin;
        } else {
            nextAlarmTime[id] = 0;
        }
    }

    private boolean isChCoolDowned(int id) {
        // The comparison is strict, so a slot cleared to 0 always passes.
        if (nextAlarmTime[id] < System.currentTimeMillis()) {
            return true;
        }
        return false;
    }

    private void afterConnect() {
        // Shows the full-battery icon and hides the dark overlay until a SERVICE_DIANYA reading
        // replaces the icon. The percentage text is left unchanged.
        mainBinding.deviceInfo.ivBatery.setImageResource(R.drawable.main_bartery100);
        mainBinding.deviceInfo.mainFlashDark.setVisibility(View.GONE);
    }

    private void startDisconnectAlarm() {
        // Stored with channel 0 and type 0, with no meat or cook names.
        AlarmEntity a = new AlarmEntity(0, 0,
                getString(com.fenravel.bbqpro.R.string.phone_disconnected), "", DateFormat.getTimeFormat(bbq).format(new Date()), "", "");
        alarmDao.addAUser(a);
        mAlarmManager.dealWarnMessage(a, this, 0);
    }

    private void setBattery(int battery, int fullBattery) {
        Log.i(TAG, "setBattery: battery: " + battery + ", fullBattery: " + fullBattery);
        int dianyaProcess = getDianyaPercent(battery, fullBattery);
        // The raw reading, not the percentage, is what gets persisted and restored by initUnit.
        hisDian = battery;

        // Percentages map to six icon bands. For example, 35 falls in the under-40 band and 80 or
        // more shows the full icon.
        if (dianyaProcess < 5) {
            mainBinding.deviceInfo.ivBatery.setImageResource(R.drawable.main_bartery0);
        } else if (dianyaProcess < 20) {
            mainBinding.deviceInfo.ivBatery.setImageResource(R.drawable.main_batery20);
        } else if (dianyaProcess < 40) {
            mainBinding.deviceInfo.ivBatery.setImageResource(R.drawable.main_batery40);
        } else if (dianyaProcess < 60) {
            mainBinding.deviceInfo.ivBatery.setImageResource(R.drawable.main_batery60);
        } else if (dianyaProcess < 80) {
            mainBinding.deviceInfo.ivBatery.setImageResource(R.drawable.main_batery80);
        } else {
            mainBinding.deviceInfo.ivBatery.setImageResource(R.drawable.main_bartery100);
        }

        dianyaProcess = Math.max(dianyaProcess, 0);
        mainBinding.deviceInfo.bateryText.setText(dianyaProcess + "%");

        editor.putInt("HISTORY_DIAN", hisDian);
        // commit writes synchronously, on the main thread.
        editor.commit();

    }

    private int getDianyaPercent(int battery, int full) {
        // r rescales the table to the device's full value. With full 5895, r = 0.9; a reading of
        // 5040 lies above 5595 × 0.9 = 5035.5 and at or below 5609 × 0.9 = 5048.1, so the loop
        // returns 2.
        float r = (float) full / DIANYA_MAX;
        int max = BATTERY_ARRAY.length;
        // Readings above the last scaled entry give 100, and readings at or below the first give
        // 0.
        if (battery > BATTERY_ARRAY[max - 1] * r) {
            return 100;
        } else if (battery <= BATTERY_ARRAY[0] * r) {
            return 0;
        }

        int process = 0;
        // Bracket i is (BATTERY_ARRAY[i] × r, BATTERY_ARRAY[i + 1] × r] and yields i + 1, so the
        // loop returns 1..99. Where neighbouring entries are equal the bracket is empty, and that
        // percentage is never returned.
        for (int i = 0; i < max - 1; i++) {
            if (battery > BATTERY_ARRAY[i] * r && battery <= BATTERY_ARRAY[i + 1] * r) {
                process = i + 1;
                break;
            } else {
                process = 100;
            }
        }
        return process;

    }

    private long exitTime = 0;

    private void initProbe() {

        // Called from onCreate, so dataReceiver is registered once for the activity's lifetime and
        // unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.bbqtemperature.INTENT_TIME_FINISH");
        intentFilter.addAction("com.example.bbqtemperature.SERVICE_YANZHENG");
        intentFilter.addAction("com.example.bbqtemperature.SERVICE_RSSI");
        intentFilter.addAction("com.example.bbqtemperature.SERVICE_DIANYA");

        intentFilter.addAction("com.example.bbqtemperature.SERVICE_CONNECT_SUCCESS");
        intentFilter.addAction("com.example.bbqtemperature.SERVICE_CONNECT_FAILED");
        intentFilter.addAction("com.example.bbqtemperature.SERVICE_CONNECT_BROADCAST");

        intentFilter.addAction("CANCLE_ACTIVATION");
        intentFilter.addAction("com.example.bbqtemperature.NOTIFYCATION_FINISH");
        intentFilter.addAction("rssi");
        intentFilter.addAction("com.example.bbqtemperature.SCROLL_TO_CH");
        intentFilter.addAction("com.example.bbqtemperature.REFRESH_ALARM_TIME");
        intentFilter.addAction("com.example.bbqtemperature.REFRESH_PROBE");
        intentFilter.addAction("com.example.bbqtemperature.REFRESH_PROBE_DESIR");
        intentFilter.addAction("com.example.bbqtemperature.SERVICE_SETUNIT");
        intentFilter.addAction("com.example.bbqtemperature.LENG_QUE");
        if (bbq.isQTECH()) {
            intentFilter.addAction("com.example.bbqtemperature.ACTION_COUNTDOWN_QTECH");
        }

        // Non-grill-eye devices get a title chosen by the first matching device flag. Two of the
        // titles append probeCount followed by "X".
        if(!bbq.isGrillEye()) {
            if(bbq.isQTECH()) {
                mainBinding.deviceInfo.mainIbbqQ.setText(com.fenravel.bbqpro.R.string.app_name);
            } else if (bbq.isSmokeMax()) {
                mainBinding.deviceInfo.mainIbbqQ.setText("SMPRO6");
            } else if (bbq.isWETKMU()) {
                mainBinding.deviceInfo.mainIbbqQ.setText(getString(com.fenravel.bbqpro.R.string.app_name) + " " + probeCount + "X");
            } else if (bbq.isITTEMP()) {
                mainBinding.deviceInfo.mainIbbqQ.setText("MT6R");
            } else {
                mainBinding.deviceInfo.mainIbbqQ.setText(getString(com.fenravel.bbqpro.R.string.ibbq) + " " + probeCount + "X");
            }
        }

        intentFilter.addAction("com.example.bbqtemperature.ACTION_COUNTDOWN_1");
        intentFilter.addAction("com.example.bbqtemperature.ACTION_COUNTDOWN_2");
        intentFilter.addAction("com.example.bbqtemperature.ACTION_COUNTDOWN_3");
        intentFilter.addAction("com.example.bbqtemperature.ACTION_COUNTDOWN_4");
        intentFilter.addAction("com.example.bbqtemperature.ACTION_COUNTDOWN_5");
        intentFilter.addAction("com.example.bbqtemperature.ACTION_COUNTDOWN_6");
        intentFilter.addAction("com.example.bbqtemperature.SERVICE_ALL");
        localBroadcastManager.registerReceiver(dataReceiver, intentFilter);

    }

    private final BroadcastReceiver dataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int channel;
            // Each action falls through to the sort and full redraw at the end. Only SERVICE_ALL
            // with no temperature array returns early.
            String action = intent.getAction();
            if (action == null) return;
            Log.d(TAG, "onReceive: " + action);

            if (action.equals("com.example.bbqtemperature.SERVICE_CONNECT_FAILED")) {
                Log.i(TAG, "get receiver connect fail");
                mainBinding.deviceInfo.ivBatery.setImageResource(R.drawable.baterry_unconnect);
                mainBinding.deviceInfo.bateryText.setText(com.fenravel.bbqpro.R.string.no_connection);
                mainBinding.deviceInfo.mainFlash.setBackgroundResource(R.drawable.main_not_connected);
                mainBinding.deviceInfo.mainFlashDark.setVisibility(View.VISIBLE);
                // The disconnect alarm is on by default when IS_DISCON_ALARM has never been saved.
                if (mShare.getBoolean("IS_DISCON_ALARM", true)) {
                    startDisconnectAlarm();
                }
                onGrillEyeDisConnected();
            } else if (action.equals("com.example.bbqtemperature.SERVICE_CONNECT_BROADCAST")) {
                Log.i(TAG, "onReceive: get broadcast mode action");
                // One-way (broadcast) mode counts as connected for the grill-eye panels, but it
                // shows a special icon instead of a battery level.
                mainBinding.deviceInfo.bateryText.setText(com.fenravel.bbqpro.R.string.one_way_connection);
                mainBinding.deviceInfo.ivBatery.setImageResource(R.drawable.baterry_broadcast);
                mainBinding.deviceInfo.mainFlashDark.setVisibility(View.GONE);
                onGrillEyeConnected();
            }

            if (action.equals("com.example.bbqtemperature.SERVICE_YANZHENG")) {
                afterConnect();
                onGrillEyeConnected();
            }

            if (action.equals("com.example.bbqtemperature.SERVICE_RSSI")) {
                onGrillEyeConnected();
                // A missing RSSI defaults to -60, which falls in the strong band. For example, -80
                // is mid, -90 is weak, and -95 or lower shows not connected.
                int rssi = intent.getIntExtra("INTENT_RSSI", -60);

                if (rssi > -75) {
                    if (bbq.isQTECH()) {
                        mainBinding.deviceInfo.mainFlashLight.setBackgroundResource(R.drawable.light_blue);
                    }
                    mainBinding.deviceInfo.mainFlash.setBackgroundResource(R.drawable.signal_strong1);
                } else if (rssi > -85) {
                    if (bbq.isQTECH()) {
                        mainBinding.deviceInfo.mainFlashLight.setBackgroundResource(R.drawable.light_blue);
                    }
                    mainBinding.deviceInfo.mainFlash.setBackgroundResource(R.drawable.signal_mid1);
                } else if (rssi > -95) {
                    if (bbq.isQTECH()) {
                        mainBinding.deviceInfo.mainFlashLight.setBackgroundResource(R.drawable.light);
                    }
                    mainBinding.deviceInfo.mainFlash.setBackgroundResource(R.drawable.signal_weak1);
                } else {
                    if (bbq.isQTECH()) {
                        mainBinding.deviceInfo.mainFlashLight.setBackgroundResource(R.drawable.light);
                    }
                    mainBinding.deviceInfo.mainFlash.setBackgroundResource(R.drawable.main_not_connected);
                }

                if (rssiFlag) {
                    mainBinding.deviceInfo.mainFlashLight.setVisibility(View.VISIBLE);
                } else {
                    mainBinding.deviceInfo.mainFlashLight.setVisibility(View.INVISIBLE);
                }
                rssiFlag = !rssiFlag;
            }

            if (action.equals("com.example.bbqtemperature.SERVICE_DIANYA")) {
                onGrillEyeConnected();
                // Defaults of 950 and 6550 are used when the extras are missing.
                int dianya = intent.getIntExtra("INTENT_DIANYA", 950);
                int fullDianya = intent.getIntExtra("INTENT_FULL_DIANYA", 6550);

                setBattery(dianya, fullDianya);
            }

            if (action.equals("com.example.bbqtemperature.REFRESH_ALARM_TIME")) {
                // The channel is one-based, so a missing value (-1) or 0 is ignored. Position
                // channel - 1 starts a fresh cooldown.
                channel = intent.getIntExtra("INTENT_DATA_ID", -1);
                if (channel > 0) {
                    setChCoolDown(channel - 1, true);
                }
            }

            ChEntity ch;
            // ACTION_COUNTDOWN_n sets the pause time of position n - 1 from INTENT_DATA_COUNT,
            // which defaults to 0.
            switch (action) {
                case "com.example.bbqtemperature.ACTION_COUNTDOWN_1":
                    int t1 = intent.getIntExtra("INTENT_DATA_COUNT", 0);
                    Log.d(TAG, "onReceive: ACTION_COUNTDOWN_1:" + t1);
                    ch = chMap.get(0);
                    if (ch != null) {
                        ch.setPauseTime(t1);
                    }
                    break;
                case "com.example.bbqtemperature.ACTION_COUNTDOWN_2":
                    int t2 = intent.getIntExtra("INTENT_DATA_COUNT", 0);
                    Log.d(TAG, "onReceive: ACTION_COUNTDOWN_2:" + t2);
                    ch = chMap.get(1);
                    if (ch != null) {
                        ch.setPauseTime(t2);
                    }
                    break;
                case "com.example.bbqtemperature.ACTION_COUNTDOWN_3":
                    int t3 = intent.getIntExtra("INTENT_DATA_COUNT", 0);
                    Log.d(TAG, "onReceive: ACTION_COUNTDOWN_3:" + t3);
                    ch = chMap.get(2);
                    if (ch != null) {
                        ch.setPauseTime(t3);
                    }
                    break;
                case "com.example.bbqtemperature.ACTION_COUNTDOWN_4":
                    int t4 = intent.getIntExtra("INTENT_DATA_COUNT", 0);
                    Log.d(TAG, "onReceive: ACTION_COUNTDOWN_4:" + t4);
                    ch = chMap.get(3);
                    if (ch != null) {
                        ch.setPauseTime(t4);
                    }
                    break;
                case "com.example.bbqtemperature.ACTION_COUNTDOWN_5":
                    int t5 = intent.getIntExtra("INTENT_DATA_COUNT", 0);
                    Log.d(TAG, "onReceive: ACTION_COUNTDOWN_5:" + t5);
                    ch = chMap.get(4);
                    if (ch != null) {
                        ch.setPauseTime(t5);
                    }
                    break;
                case "com.example.bbqtemperature.ACTION_COUNTDOWN_6":
                    int t6 = intent.getIntExtra("INTENT_DATA_COUNT", 0);
                    Log.d(TAG, "onReceive: ACTION_COUNTDOWN_6:" + t6);
                    ch = chMap.get(5);
                    if (ch != null) {
                        ch.setPauseTime(t6);
                    }
                    break;
                // A tapped row of the alarm list brings that probe's row (CH_POSITION) into view.
                case "com.example.bbqtemperature.SCROLL_TO_CH":
                    // CH_POSITION is the zero-based probe position used as the chMap key. A
                    // missing extra gives -1, which finds nothing.
                    ch = chMap.get(intent.getIntExtra("CH_POSITION", -1));
                    if (ch != null) {
                        mainBinding.mainList.scrollToPosition(chLists.indexOf(ch));
                    }
                    break;
                case "com.example.bbqtemperature.INTENT_TIME_FINISH":
                    // Stops the channel's countdown, resets its pause time to 0 and raises a timer
                    // alarm for it.
                    channel = intent.getIntExtra("INTENT_DATA_ID", -1);
                    if (channel > 0) {
                        ch = chMap.get(channel - 1);
                        if (ch != null) {
                            ch.setCount(false);
                            ch.setPauseTime(0);
                            startAlarm(ch, "", false, true);
                        }
                    }
                    break;
            }

            if (action.equals("com.example.bbqtemperature.REFRESH_PROBE_DESIR")) {
                // Clears the cooldown for a channel whose target was just changed, so its next
                // out-of-range reading alarms at once.
                channel = intent.getIntExtra("INTENT_DATA_ID", -1);
                if (channel > 0) {
                    ch = chMap.get(channel - 1);
                    if (ch != null) {
                        setChCoolDown(channel - 1, false);
                    }
                }
            }

            if (action.equals("com.example.bbqtemperature.REFRESH_PROBE")) {
                channel = intent.getIntExtra("INTENT_DATA_ID", -1);
                if (channel > 0) {
                    ch = chMap.get(channel - 1);
                    if (ch != null) {
                        // Turns off alarm checks for the channel in updateChEntity and clears its
                        // cooldown.
                        ch.setData(false);
                        setChCoolDown(channel - 1, false);
                    }

                }
            }

            if ("com.example.bbqtemperature.SERVICE_ALL".equals(action)) {
                // temps[i] belongs to position i. Returning early skips the sort and redraw for a
                // broadcast that has no data.
                int[] temps = intent.getIntArrayExtra("com.example.bbqtemperature.TEMP_ARRAY");
                if (temps == null) return;
                for (int i = 0; i < temps.length; i++) {
                    ch = chMap.get(i);
                    updateChEntity(ch, temps[i]);
                }
            }

            // probes with a reading first, then by position
            Collections.sort(chLists, new Comparator<ChEntity>() {
                public int compare(ChEntity arg0, ChEntity arg1) {
                    if (arg0.getCurrentTemp() != -128 && arg1.getCurrentTemp() == -128) {
                        return -1;
                    } else if (arg0.getCurrentTemp() == -128 && arg1.getCurrentTemp() != -128) {
                        return 1;
                    } else {
                        if (arg0.getPosition() > arg1.getPosition()) {
                            return 1;
                        } else if (arg0.getPosition() < arg1.getPosition()) {
                            return -1;
                        }
                    }
                    return 0;
                }
            });

            Log.d(TAG, "onReceive: " + action);
            // The row count never changes, so rebinding every row is enough to show the new order
            // and values.
            channelAdapter.notifyItemRangeChanged(0, channelAdapter.getItemCount());
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters both receivers and then stops the BLE service, so the service lives only as
        // long as this activity.
        unregisterReceiver(receiver);

        localBroadcastManager.unregisterReceiver(dataReceiver);
        // 退出service
        Intent mIntent = new Intent(this, MyBbqBleService.class);
        stopService(mIntent);
    }

    class BlueToothStateChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing state defaults to 0, which matches no case.
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            switch (blueState) {
                case BluetoothAdapter.STATE_TURNING_ON:
                    break;
                case BluetoothAdapter.STATE_ON:
                    mainBinding.bleOpenHint.setVisibility(View.GONE);
                    // Mirrors the enabled path in onCreate: the hint is hidden and the service is
                    // started.
                    startBleService();
                    break;
                case BluetoothAdapter.STATE_TURNING_OFF:
                    break;
                case BluetoothAdapter.STATE_OFF:
                    // Bluetooth off dims the header and shows the enable hint. QTECH devices also
                    // reset the light drawable.
                    mainBinding.deviceInfo.mainFlashDark.setVisibility(View.VISIBLE);
                    mainBinding.bleOpenHint.setVisibility(View.VISIBLE);

                    if (BbqThermometer.getInstance().isQTECH()) {
                        mainBinding.deviceInfo.mainFlashLight.setBackgroundResource(R.drawable.light);
                    }

                    break;
            }
        }
    }

}
