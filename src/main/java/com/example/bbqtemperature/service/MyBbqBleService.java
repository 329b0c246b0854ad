package com.example.bbqtemperature.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.utils.Utils;
import com.example.bbqtemperature.activity.BbqMainActivity;
import com.example.bbqtemperature.manager.AlarmManager;
import com.example.bbqtemperature.manager.TempDataManager;
import com.example.bbqtemperature.util.Const;
import com.example.bbqtemperature.util.Tools;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyBbqBleService extends Service {
    private final String TAG = getClass().getSimpleName();

    private LocalBroadcastManager localBroadcastManager; // 发送本地广播

    private TempDataManager mTempDataManager;

    /**
     * Shared BbqThermometer singleton; this service both reads its flags (address, connect,
     * broadcast, first-connect) and writes them as the link changes, so other parts of the app see
     * the same state.
     */
    private BbqThermometer bbq;

    private SharedPreferences shared;
    /**
     * Created in onCreate from shared; writes whose values must be read back soon, such as
     * PROBE_COUNT and the version numbers, use commit(), while the scan flags use apply().
     */
    private SharedPreferences.Editor editor;

    /**
     * Written only to pairCharacteristic; the first bytes 0x20 and 0x21 match the reply codes
     * handled in the response branch of onCharacteristicChanged, where a 0x20 reply is followed by
     * an AUTO_PAIR write.
     */
    private final byte[] HAND_PAIR = {0x20,0x07,0x06,0x05,0x04,0x03,0x02,0x01,0x01,0x01,0x01,0x01,0,0,0};
    private final byte[] AUTO_PAIR = {0x21,0x07,0x06,0x05,0x04,0x03,0x02,0x01,(byte)0xb8,0x22,0,0,0,0,0};

    /**
     * Six-byte commands written to commandCharacteristic; the second bytes of READ_VERSION and
     * READ_BATTERY match the 0x23 and 0x24 reply cases in onCharacteristicChanged.
     */
    private final byte[] READ_BATTERY = {0x08,0x24,0x00,0x00,0x00,0x00};
    private final byte[] READ_VERSION = {0x08,0x23,0x00,0x00,0x00,0x00};
    private final byte[] ALARM_SWITCH = {0x12,0x03,0x00,0x00,0x00,0x00};

    /**
     * setUnit picks SET_UNIT_F when the stored UNIT_FLAG is true and SET_UNIT_C otherwise; the two
     * arrays differ only in their second byte.
     */
    private final byte[] SET_UNIT_F = {2,1,0,0,0,0};
    private final byte[] SET_UNIT_C = {2,0,0,0,0,0};
    private final byte[] DEVICE_ALARM_ON = {-3,1,1,1,0,0};
    private final byte[] DEVICE_ALARM_OFF = {-3,1,0,1,0,0};

    private final byte[] GET_TEMP_DATA = {11,1,0,0,0,0};

    /**
     * Same leading byte 4 as the per-channel array built in resetCh, with the channel byte set to
     * 0xFF (-1); a response beginning 0x04 with 0xFF in its second byte makes the service cancel
     * every alarm.
     */
    private final byte[] RESET_ALL = {4,-1,0,0,0,0};

    private final byte[] ACTIVE_OFF = {-1,1,0,0,0,0};

    // 蓝牙service蓝牙连接信号RSSI阈值
    private final int CONNECT_RSSI = -90;
    /**
     * DISCONNECT_RSSI is never compared with a reading; it is sent as the INTENT_RSSI value
     * whenever the GATT link drops or the adapter turns off, while CONNECT_RSSI gates the connect
     * attempt made from an advertisement.
     */
    private final int DISCONNECT_RSSI = -100;

    // 显示温度范围
    private int RANGE_MAX_TEMP = 300;
    /**
     * Readings rounded to whole degrees are kept only inside RANGE_MIN_TEMP..RANGE_MAX_TEMP, other
     * values become -128; RANGE_MIN_TEMP drops to 0 once the stored or reported version is 3.2 or
     * newer.
     */
    private int RANGE_MIN_TEMP = 1;

    // 配对密钥
    private int miyaoInt, count = -1, mainVersion = 1, secondVersion = 0;
    /**
     * putCount true means the probe count still has to be learned; it is set in onCreate when no
     * count is stored or no address is known, and cleared after the first temperature notification
     * stores value.length / 2.
     */
    private boolean putCount = true;

    // 断开连接计时器
    private int DISCONNECT_DELAYED = 30 * 1000;

    /**
     * Taken from the start intent; false makes checkKeyMatch use handPair instead of autoPair, and
     * a successful pairing sets it back to true so later reconnects pair automatically.
     */
    private boolean isExactMatch = true;

    // 系统状态标记
    private boolean canConn = true;

    /**
     * receiver listens on LocalBroadcastManager for command intents from the UI;
     * bluetoothStateReceiver is registered with the system for adapter state changes; both are
     * unregistered in onDestroy.
     */
    private BleServiceReceiver receiver;
    private BluetoothStateReceiver bluetoothStateReceiver;

    /**
     * Bound to the main looper; connect attempts, notification enabling, RSSI polling, battery
     * polling and the disconnect countdown are all posted here, while ScanTask runs on the Timer
     * thread and queued commands on threadPool.
     */
    private Handler handler;

    // 蓝牙相关成员变量
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Address being connected: taken from bbq in onStartCommand or from a scanned device in
     * stopLeScanAndConnect; it is copied into bbq only after the 0x21 pairing reply reports
     * success.
     */
    private String mBluetoothDeviceAddress;
    private BluetoothGatt mBluetoothGatt;

    /**
     * Resolved in onServicesDiscovered on every new connection; the command methods return early
     * while commandCharacteristic or pairCharacteristic is still null.
     */
    private BluetoothGattService gattService, informationGattService;
    /**
     * responseCharacteristic carries device replies, temperatureCharacteristic carries readings,
     * pairCharacteristic receives the pairing arrays, and commandCharacteristic receives every
     * other command; notifications are matched against these by UUID.
     */
    private BluetoothGattCharacteristic responseCharacteristic, pairCharacteristic, temperatureCharacteristic, commandCharacteristic, informationCharacteristic;

    /**
     * Pending disconnect countdown posted on handler; startDisconnectTimeDown replaces it and
     * stopDisconnectTimeDown removes it, so at most one is pending at a time.
     */
    private MyRunable disconnectRunable;

    // 设备是BBQ120时的蓝牙搜索广播中的设备名前缀
    private final String BBQ_START_NAME = "iBBQ";

    // 设备是GrillEye时的蓝牙搜索广播中的设备名前缀
    private final String GRILLEYE_START_NAME = "GrillEye";

    /**
     * Counts successful descriptor writes since the last connect; onConnectionStateChange resets
     * it to 0 and onDescriptorWrite uses 1 and 2 to step through pairing and the version read.
     */
    private int notifyCount = 0;

    /**
     * Fixed id so every startForeground call updates the same ongoing notification instead of
     * posting a new one.
     */
    private static final int ONGOING_NOTIFICATION_ID = 935;

    // 报警管理类
    private AlarmManager mAlarmManager;

    /**
     * Command queue; the head is the command in flight, and the GATT callbacks remove it on
     * success and submit the new head to threadPool. ArrayBlockingQueue.add throws
     * IllegalStateException once 20 entries are waiting.
     */
    private Queue<Runnable> queue = new ArrayBlockingQueue<>(20);

    /**
     * Sliding window of at most five raw RSSI readings used by onReadRemoteRssi for its average.
     */
    private List<Integer> listRssi = new ArrayList<>();

    /**
     * Single worker thread, so queued commands submitted from GATT callbacks run one at a time in
     * submission order.
     */
    private ExecutorService threadPool = Executors.newSingleThreadScheduledExecutor();

    /**
     * Reads a little-endian 16-bit value with a signed high byte: {0xE8, 0x03} gives (3 << 8) |
     * 0xE8 = 1000, and {0x18, 0xFC} gives -1024 + 24 = -1000, so readings below zero keep their
     * sign.
     */
    public static int bytes2Int(byte[] b, int start) {
        // Returns 0 when the pair would run past the array, e.g. a 3-byte array with start 2, or
        // for a negative start; callers then treat 0 as the reading.
        if (start < 0 || b.length <= start + 1) return 0;
        int result;

        result = (b[start + 1] << 8) | (b[start] & 0xFF);//int为32位，8位为1byte

        return result;
    }

    /**
     * 使用LocalBroadcastManager作为蓝牙Service与Activity数据传递途径。
     */
    private void broadcastUpdate(final String action) {
        final Intent intent = new Intent(action);
        localBroadcastManager.sendBroadcast(intent);
    }

    private void broadcastTempUpdate(final String action, int value) {
        final Intent intent = new Intent(action);
        intent.putExtra("TEMP_VALUE", value);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Runs once per service instance; loads stored pairing, probe and version data before any
     * connection starts, since onStartCommand and the callbacks rely on these fields and on the
     * adapter set by initialize.
     */
    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate: ");
        handler = new Handler(getMainLooper());

        // GrillEye 断线超时时间为20s
        if (BbqThermometer.getInstance().isGrillEye()) {
            // The device type is checked only here, so the 20 s or 30 s countdown stays fixed for
            // the life of this service instance.
            DISCONNECT_DELAYED = 20 * 1000;
        }
        BbqThermometer.resumeLanguage(this);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        bbq = BbqThermometer.getInstance();

        mAlarmManager = AlarmManager.getInstance(this);
        mTempDataManager = TempDataManager.getInstance();

        mBluetoothGatt = null;
        shared = getSharedPreferences("SHAR_DATA_BBQ_120", Context.MODE_PRIVATE); // 在SharedPreferences数据仓库中记录（保存）数据。
        miyaoInt = shared.getInt("MIYAO", -1);
        count = shared.getInt("PROBE_COUNT", -1);
        // Probe count must be relearned when nothing was stored (-1) or no device is paired,
        // because a new device may carry a different number of probes.
        putCount = count == -1 || bbq.isNoAddress();

        mainVersion = shared.getInt("mainVersions", 1);
        secondVersion = shared.getInt("secondVersions", 0);
        // Uses the version persisted by the last 0x23 reply: 3.1 keeps the minimum at 1, while 3.2
        // or 4.0 lower it to 0; the default 1.0 keeps 1.
        if (mainVersion > 3 || (mainVersion == 3 && secondVersion >= 2)) {
            RANGE_MIN_TEMP = 0;
        } else {
            RANGE_MIN_TEMP = 1;
        }

        editor = shared.edit();

        // Must run before onStartCommand, which calls startLeScan and getRemoteDevice on
        // mBluetoothAdapter.
        initialize();

        // Register the BroadcastReceiver
        receiver = new BleServiceReceiver();
        // Local registration: only intents sent through LocalBroadcastManager in this process
        // reach BleServiceReceiver.
        localBroadcastManager.registerReceiver(receiver, getIntentFilter());

        bluetoothStateReceiver = new BluetoothStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // ACTION_STATE_CHANGED is a system broadcast, so it needs a normal context registration
        // rather than the local manager.
        registerReceiver(bluetoothStateReceiver, filter);

        super.onCreate();
    }

    // 设置localBroadcastManager监听的Intent过滤
    private static IntentFilter getIntentFilter() {
        // Local actions this service accepts; BleServiceReceiver acts on the command actions and
        // ignores the rest of this list.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.bbqtemperature.SERVICE_TARGETTEMP");
        intentFilter.addAction("com.example.bbqtemperature.SERVICE_READDY");
        intentFilter.addAction("com.example.bbqtemperature.SERVICE_SETUNIT");
        intentFilter.addAction("com.example.bbqtemperature.action_device_alarm");
        intentFilter.addAction("com.example.bbqtemperature.SERVICE_OPEN_DATA");

        intentFilter.addAction("com.example.bbqtemperature.SERVICE_CONNECT_FAILED");
        intentFilter.addAction("com.example.bbqtemperature.REFRESH_SER");
        intentFilter.addAction("com.example.bbqtemperature.REFRESH_PROBE");
        intentFilter.addAction("com.example.bbqtemperature.REFRESH_ALARM_TIME");

        intentFilter.addAction("com.example.bbqtemperature.LENG_QUE");

        // 监听蓝牙状态
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

        return intentFilter;
    }

    /**
     * canConn is cleared first so posted runnables and late GATT callbacks that check it return
     * early, then the scan, countdown and GATT client are torn down before the executor stops and
     * the receivers are removed.
     */
    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");

        stopForeground(true);
        queue.clear();

        canConn = false;
        bbq.setConnect(false);

        if (mBluetoothAdapter != null) {
            // stopTimeScan calls stopLeScan on the adapter, so it is skipped when initialize found
            // no adapter.
            stopTimeScan();
        }

        stopDisconnectTimeDown();
        disconnectRunable = null;
        close();
        threadPool.shutdown();

        // Unregister the BroadcastReceiver
        localBroadcastManager.unregisterReceiver(receiver);
        unregisterReceiver(bluetoothStateReceiver);

        super.onDestroy();
    }

    /**
     * Default for the stored UNIT_FLAG: true, which selects SET_UNIT_F, unless isGrillEye() or
     * isFFCBBQ() holds, which gives false and SET_UNIT_C.
     */
    private boolean getDefaultUnit() {
        return !bbq.isGrillEye() && !BbqThermometer.getInstance().isFFCBBQ();
    }

    /**
     * Leaves mBluetoothAdapter null when the system has no BluetoothManager; getAdapter may also
     * return null on hardware without Bluetooth.
     */
    private void initialize() {
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (mBluetoothManager == null) {
                return;
            }
        }

        mBluetoothAdapter = mBluetoothManager.getAdapter();
    }

    /**
     * After using a given BLE device, the app must call this method to ensure resources are
     * released properly.
     */
    public void close() {
        // disconnect comes before close so the link is torn down first; once closed the client
        // delivers no more callbacks, and setting the field to null makes every command method
        // return early.
        if (mBluetoothGatt != null)
            mBluetoothGatt.disconnect();
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            BluetoothDevice device = mBluetoothGatt.getDevice();
            if (device != null)
                Log.d(TAG, "close: " + device.getAddress());
            mBluetoothGatt = null;
        }
    }

    /**
     * Closes any previous client first so only one GATT connection is open; autoConnect is false,
     * so this is a single direct attempt whose failure arrives in onConnectionStateChange, which
     * then decides whether to retry or rescan.
     */
    private void connect(BluetoothDevice device) {
        close();
        Log.d(TAG, "connect: " + device.getAddress());

        // From Android 12 connectGatt needs the BLUETOOTH_CONNECT runtime permission; without it
        // the method returns and mBluetoothGatt stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                ContextCompat.checkSelfPermission(MyBbqBleService.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "BLUETOOTH_CONNECT permission not granted!");
            return;
        }
        try {
            // Exceptions are swallowed, so a failed call leaves mBluetoothGatt null, which the
            // command methods and close handle by returning early.
            mBluetoothGatt = device.connectGatt(MyBbqBleService.this, false, mGattCallback);
        } catch (Exception e) {
        }
    }

    /**
     * Enabling takes two steps: the local notification flag on the client and a write of the
     * configuration descriptor on the device; only the descriptor write produces
     * onDescriptorWrite, which drives pairing and the version read.
     */
    private void setCharacteristicNotification(BluetoothGattCharacteristic characteristic,
                                               boolean enabled) {
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            Log.d(TAG, "setNotification is not done");
            return;
        }

        mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);

        // 0x2902 is the standard Client Characteristic Configuration descriptor that switches a
        // characteristic's notifications on or off.
        BluetoothGattDescriptor descriptor = characteristic
                .getDescriptor(UUID
                        .fromString("00002902-0000-1000-8000-00805f9b34fb"));

        if (enabled)
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        else
            descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);

        if (mBluetoothGatt != null) {
            // Asynchronous; the result arrives in onDescriptorWrite, where a GATT_SUCCESS status
            // increments notifyCount.
            mBluetoothGatt.writeDescriptor(descriptor);
            Log.d(TAG, "setNotification done");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service can only be started; components talk to
        // it through local broadcasts.
        return null;
    }

    /**
     * Each start call promotes the service to the foreground with the same notification, reads the
     * pairing mode from the intent and either connects to the stored address or starts a scan when
     * none is stored.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8; the channel is configured without
        // lights, vibration or sound so the persistent notification stays silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("BLE Service", "BLE Service",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});
            channel.setSound(null, null);

            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder;
        builder = new NotificationCompat.Builder(this, "BLE Service");

        Intent notificationIntent = new Intent(this, BbqMainActivity.class);
        int flag = 0;

        // From Android 12 a PendingIntent must state its mutability, so FLAG_MUTABLE is passed
        // there and 0 on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_MUTABLE;
        }

        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_stat_name))
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(getString(R.string.app_name) + " " + getString(R.string.notification_title))
                .setContentIntent(PendingIntent.getActivity(this, 642, notificationIntent, flag))
                .setWhen(System.currentTimeMillis())
                .setOngoing(true);
        Notification notification = builder.build();

        // Above API 33 (Android 14 and later) a foreground service must declare its type;
        // connectedDevice matches a service holding a Bluetooth link.
        if (Build.VERSION.SDK_INT > 33) {
            startForeground(ONGOING_NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
        } else {
            startForeground(ONGOING_NOTIFICATION_ID, notification);
        }

        if (intent != null) {
            // A null intent, as when the system restarts the service, leaves the previous
            // isExactMatch value in place.
            isExactMatch = intent.getBooleanExtra("isExactMatch", true);
        }

        mBluetoothDeviceAddress = bbq.getAddress();
        // "NO_ADDRESS" is the value bbq reports when no device has been paired yet; in that case a
        // one-off scan looks for a device to pair.
        if (!mBluetoothDeviceAddress.equals("NO_ADDRESS")) {
            connectToDevice();
        } else {
            Log.d(TAG, "Starts a scan for Bluetooth LE devices");
            // Starts a scan for Bluetooth LE devices
            mBluetoothAdapter.startLeScan(mLeScanCallback);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Connects to the GATT server hosted on the Bluetooth LE device.
     */
    private void connectToDevice() {
        // close runs twice on this path (here and inside connect); both calls are harmless because
        // close returns early once mBluetoothGatt is null.
        close();
        final BluetoothDevice device = mBluetoothAdapter
                .getRemoteDevice(mBluetoothDeviceAddress);
        if (device == null) {
            return;
        }
        // 实际上完成了连接device这个操作。
        connect(device);
    }

    private void openData() {
        // Called 1500 ms after a successful pairing reply. initQueue fills the command queue
        // first; enabling temperature notifications then yields the second descriptor write, whose
        // callback calls readVersions and starts the queued chain.
        initQueue();

        // Posted to the main thread and skipped when canConn was cleared meanwhile, e.g. by an
        // adapter turning off during the delay.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (canConn) {
                    setCharacteristicNotification(temperatureCharacteristic, true);
                    Log.d(TAG, "open ff4 notification");
                }
            }
        });

        // Polls the remote RSSI every 2 s starting 1 s after openData; each run reschedules itself
        // only while the link and characteristics exist, so the polling ends by itself after a
        // disconnect.
        Runnable getRssiRunnable = new Runnable() {
            @Override
            public void run() {
                if (mBluetoothGatt == null || commandCharacteristic == null || !canConn || !bbq.isConnect()) {
                    return;
                }

                mBluetoothGatt.readRemoteRssi();
                handler.postDelayed(this, 2000);
            }
        };
        handler.postDelayed(getRssiRunnable, 1000);

        // First battery poll 10 s after openData; runnableDianYa then repeats every five minutes
        // and is removed from handler when the link drops.
        handler.postDelayed(runnableDianYa, 10000);
    }

    /**
     * Order of the startup commands; nothing runs here. The readVersions call from
     * onDescriptorWrite completes the first entry, so its write callback removes that entry and
     * submits readFirmwareRevision, and each later completion submits the next one.
     */
    private void initQueue() {
        queue.add(new Runnable() {
            @Override
            public void run() {
                readVersions();
            }
        });
        queue.add(new Runnable() {
            @Override
            public void run() {
                readFirmwareRevision();
            }
        });
        queue.add(new Runnable() {
            @Override
            public void run() {
                getTempData();
            }
        });
        queue.add(new Runnable() {
            @Override
            public void run() {
                readBattery();
            }
        });
        queue.add(new Runnable() {
            @Override
            public void run() {
                setUnit();
            }
        });
        queue.add(new Runnable() {
            @Override
            public void run() {
                setDeviceAlarm();
            }
        });
        queue.add(new Runnable() {
            @Override
            public void run() {
                setCoolingTime();
            }
        });
        queue.add(new Runnable() {
            @Override
            public void run() {
                setAlarmSwitch();
            }
        });
        Log.d(TAG, "init queue size: " + queue.size());
    }

    private void readFirmwareRevision() {
        // A read rather than a write, so completion arrives in onCharacteristicRead, which removes
        // this entry and submits the next queued command.
        mBluetoothGatt.readCharacteristic(informationCharacteristic);
    }

    /**
     * Clears any leftover commands and enqueues exactly one pairing write; because the queue was
     * just cleared, the size check always passes and the write goes out at once.
     */
    private void checkKeyMatch() {
        queue.clear();
        Log.i(TAG, "checkKeyMatch: isExactMatch: " + isExactMatch);

        // QTech直接使用自动配对
        if (BbqThermometer.getInstance().isQTECH()) {
            queue.add(new Runnable() {
                @Override
                public void run() {
                    autoPair();
                }
            });
            if (queue.size() == 1) {
                autoPair();
            }
        } else {
            if (!isExactMatch) {
                queue.add(new Runnable() {
                    @Override
                    public void run() {
                        handPair();
                    }
                });
                if (queue.size() == 1) {
                    handPair();
                }
            } else {
                queue.add(new Runnable() {
                    @Override
                    public void run() {
                        autoPair();
                    }
                });
                if (queue.size() == 1) {
                    autoPair();
                }
            }
        }
    }

    /**
     * Hand Pair for BBQ
     */
    private void handPair() {

        // Writes HAND_PAIR and tells the UI to wait; the device's 0x20 reply carries a value that
        // is saved as MIYAO and triggers an autoPair.
        Log.i(TAG, "handPair: ");

        if (mBluetoothGatt == null){
            return;

        }
        if ( pairCharacteristic == null) {
            return;

        }

        if(!canConn){
            return;
        }

        pairCharacteristic.setValue(HAND_PAIR);
        mBluetoothGatt.writeCharacteristic(pairCharacteristic);
        broadcastUpdate("com.example.bbqtemperature.PAIR_WAIT");
    }

    /**
     * auto pair for bbq. It can be used at many times.
     */
    private void autoPair() {
        // Writes AUTO_PAIR; a successful write removes the pairing entry in the non-command branch
        // of onCharacteristicWrite, and the outcome arrives as the 0x21 reply.
        Log.i(TAG, "autoPair: ");

        if(mBluetoothGatt == null){
            return;
        }

        if (pairCharacteristic == null) {
            return;
        }


        if(!canConn){
            return;
        }
        pairCharacteristic.setValue(AUTO_PAIR);
        mBluetoothGatt.writeCharacteristic(pairCharacteristic);
    }

    /**
     * read battery value
     */
    private void readBattery() {
        // Reply arrives as a 0x24 notification on responseCharacteristic with the current and full
        // battery values.
        Log.i(TAG, "read battery");
        if (mBluetoothGatt == null){
            return;
        }

        if (commandCharacteristic == null){
            return;
        }

        if(!canConn){
            return;
        }

        commandCharacteristic.setValue(READ_BATTERY);
        mBluetoothGatt.writeCharacteristic(commandCharacteristic);
    }

    /**
     * read bbq version
     */
    private void readVersions() {

        // Reply arrives as a 0x23 notification; onDescriptorWrite also calls this directly, which
        // starts the startup queue built by initQueue.
        Log.i(TAG, "read versions");
        if(mBluetoothGatt == null){
            return;
        }
        if (commandCharacteristic == null){
            return;
        }

        if(!canConn){
            return;
        }
        commandCharacteristic.setValue(READ_VERSION);
        mBluetoothGatt.writeCharacteristic(commandCharacteristic);
    }

    /**
     * Every command method below checks the GATT client, commandCharacteristic and canConn before
     * writing, so a call made during reconnection returns silently and its queue entry is left in
     * place.
     */
    private void setAlarmSwitch() {

        if(mBluetoothGatt == null){
            return;
        }

        if (commandCharacteristic == null){
            return;
        }

        if(!canConn){
            return;
        }

        commandCharacteristic.setValue(ALARM_SWITCH);
        mBluetoothGatt.writeCharacteristic(commandCharacteristic);
    }

    private void getTempData() {

        if(mBluetoothGatt == null){
            return;
        }
        if (commandCharacteristic == null){
            return;
        }

        if(!canConn){
            return;
        }

        commandCharacteristic.setValue(GET_TEMP_DATA);
        mBluetoothGatt.writeCharacteristic(commandCharacteristic);
        Log.i(TAG, "open ff5 temp");
    }

    private void setUnit() {

        Log.i(TAG, "setUnit");
        // Read before the guards, so the stored preference is used even for a call made right
        // after the user changes the unit.
        boolean UNIT_FLAG = shared.getBoolean("UNIT_FLAG", getDefaultUnit());
        if(mBluetoothGatt == null){
            return;
        }
        if (commandCharacteristic == null){
            return;
        }

        if(!canConn){
            return;
        }
        if(UNIT_FLAG){
            commandCharacteristic.setValue(SET_UNIT_F);
        }else{
            commandCharacteristic.setValue(SET_UNIT_C);
        }

        mBluetoothGatt.writeCharacteristic(commandCharacteristic);
    }

    private void setDeviceAlarm() {

        Log.i(TAG, "setDeviceAlarm");
        // Device-side alarm defaults to on when the preference has never been written.
        boolean isDeviceAlarm = shared.getBoolean("IS_DEVICE_ALARM", true);

        if (mBluetoothGatt == null){
            return;
        }

        if (commandCharacteristic == null){
            return;
        }

        if(!canConn){
            return;
        }
        if(isDeviceAlarm){
            commandCharacteristic.setValue(DEVICE_ALARM_ON);
        }else{
            commandCharacteristic.setValue(DEVICE_ALARM_OFF);
        }

        mBluetoothGatt.writeCharacteristic(commandCharacteristic);
    }

    /**
     * Packs a six-byte command: 1, channel, then low and temp as little-endian 16-bit values. For
     * channel 2, low -3000 and temp 3020 the bytes are 1, 2, 0x48, 0xF4, 0xCC, 0x0B; only the low
     * 8 bits of channel are kept.
     */
    private void setTargetTemp(int channel, int low, int temp) {

        Log.d(TAG, "setTargetTemp:low: " + low + ",temp: " + temp);

        byte[] data = {(byte) 1, (byte) (channel & 0xff),
                (byte) (low & 0xff),
                (byte) (low>>8 & 0xff),
                (byte) (temp & 0xff),
                (byte) (temp>>8 & 0xff)};

        if (mBluetoothGatt  == null ) {
            return;
        }

        if (commandCharacteristic  == null) {
            return;
        }
        if(!canConn){
            return;
        }
        commandCharacteristic.setValue(data);
        mBluetoothGatt.writeCharacteristic(commandCharacteristic);
    }

    /**
     * Unlike the other commands, this one does not check canConn.
     */
    private void resetAll() {

        Log.i(TAG, "reset all");

        if (mBluetoothGatt  == null ) {
            return;
        }

        if (commandCharacteristic == null) {
            return;
        }
        commandCharacteristic.setValue(RESET_ALL);

        mBluetoothGatt.writeCharacteristic(commandCharacteristic);
    }

    /**
     * Same leading byte 4 as RESET_ALL but with the given channel; REFRESH_PROBE passes the probe
     * id minus one.
     */
    private void resetCh(int channel) {

        Log.i(TAG, "reset ch: " + channel);

        byte[] data = {(byte) 4, (byte) (channel & 0xff), 0,0,0,0};

        if (mBluetoothGatt  == null ) {
            return;
        }

        if (commandCharacteristic  == null) {
            return;
        }

        if(!canConn){
            return;
        }
        commandCharacteristic.setValue(data);
        mBluetoothGatt.writeCharacteristic(commandCharacteristic);
    }

    /**
     * Default is 1 minute when isGrillEye() holds and 10 minutes otherwise; the minutes are sent
     * as seconds in two little-endian bytes.
     */
    private void setCoolingTime() {
        int autoMinute;

        if (BbqThermometer.getInstance().isGrillEye()) {
            autoMinute = shared.getInt("AUTO_MINUTE", 1);
        } else {
            autoMinute = shared.getInt("AUTO_MINUTE", 10);
        }
        Log.i(TAG,"setCoolingTime: " + autoMinute);

        int second = autoMinute * 60;
        // Floor of 5 seconds: a stored value of 0 minutes gives 0 seconds, which is raised to 5.
        if (second < 5) {
            second = 5;
        }
        // For 10 minutes, 600 = 0x0258 gives bytes 3, 0xFF, 0x58, 0x02, 0, 0; values above 65535
        // seconds lose their high bits.
        byte[] wendu = {(byte) 3, (byte) (255), (byte) (second & 0xff), (byte) (second >>> 8), 0, 0};

        if (mBluetoothGatt  == null ) {
            return;
        }

        if (commandCharacteristic  == null) {
            return;
        }

        if (!canConn) {
            return;
        }
        commandCharacteristic.setValue(wendu);
        mBluetoothGatt.writeCharacteristic(commandCharacteristic);
    }

    // ScanTask 的执行计数
    private int times = 0;

    class ScanTask extends TimerTask {

        /**
         * Runs on the Timer thread every 1500 ms. With a 200 ms start, the scan begins at 0.2 s,
         * the ticks at 1.7 to 6.2 s do nothing, the tick at 7.7 s stops it, and the tick at 9.2 s
         * starts it again, giving about 7.5 s of scanning every 9 s.
         */
        @Override
        public void run() {
            switch (times) {
                case 0:
                    // In the background, when an address is known, the timer stops and a direct
                    // GATT connect is tried instead of scanning.
                    boolean isback = Tools.isBackground(MyBbqBleService.this);
                    if (isback && !mBluetoothDeviceAddress.equals("NO_ADDRESS")) {
                        connectToDevice();
                        stopTimeScan();
                    } else {
                        // Only the start is posted to the main thread; the stop at times 5 is
                        // called directly from the Timer thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mBluetoothAdapter.startLeScan(mLeScanCallback);
                            }
                        });
                        Log.i(TAG, "run: start scan");
                    }
                    break;
                // Cases 1 to 4 fall through to the break of case 4, so these ticks only advance
                // times while the scan keeps running.
                case 1:


                case 2:


                case 3:


                case 4:
                    //Started scanning.
                    break;


                case 5:
                    mBluetoothAdapter.stopLeScan(mLeScanCallback);
                    // Set to -1 so that the times++ after the switch brings the counter back to 0
                    // and the next tick starts a new scan.
                    times = -1;
                    break;


                default:
                    // Any value outside 0..5 is reset the same way, so the next tick starts a
                    // scan.
                    times = -1;
                    break;
            }
            times++;
        }
    }

    private Timer scanTimer;
    // 开启定时扫描
    private void startTimeScan() {
        // Cancels any running timer first so at most one ScanTask schedule exists.
        stopTimeScan();
        scanTimer = new Timer();
        scanTimer.schedule(new ScanTask(), 200, 1500);
    }

    // 停止定时扫描
    private void stopTimeScan() {
        // times is reset only when a timer existed; the scan itself is stopped in either case, so
        // mBluetoothAdapter must be non-null here.
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTimer = null;
            times = 0;
        }
        // Stops any scan started by ScanTask or by onStartCommand, so callers need not track which
        // one is running.
        mBluetoothAdapter.stopLeScan(mLeScanCallback);
    }

    /**
     * Restarts the countdown: the previous runnable is removed and a new one fires after
     * DISCONNECT_DELAYED (20 s or 30 s) unless stopDisconnectTimeDown runs first.
     */
    private void startDisconnectTimeDown() {
        Log.i(TAG, "startDisconnectTimeDown: ");
        if (disconnectRunable != null) {
            handler.removeCallbacks(disconnectRunable);
            disconnectRunable = null;
        }
        disconnectRunable = new MyRunable();
        handler.postDelayed(disconnectRunable, DISCONNECT_DELAYED);
    }

    private void stopDisconnectTimeDown() {
        Log.i(TAG, "stopDisconnectTimeDown: ");
        if (disconnectRunable != null) {
            handler.removeCallbacks(disconnectRunable);
        }
        disconnectRunable = null;
    }

    /************************ Callbacks ******************************************/
    // Device scan callback.
    private final BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {

        // Reused for every advertisement. Slots not refreshed by the current packet keep their
        // earlier values; a probe that never reported stays -128.
        final int[] tempArray = {-128, -128, -128, -128, -128, -128};

        // Two modes: with no paired address it looks for a device to pair and connects to it; with
        // a paired address it takes readings from that device's advertisements, restarts the
        // disconnect countdown and connects when the signal is strong enough.
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi,
                             byte[] scanRecord) {
            if (device == null) {
                return;
            }

            // Devices that advertise no name are ignored, because every match below is made on the
            // name.
            if (device.getName() == null) {
                return;
            }

            if (scanRecord == null) {
                return;
            }

            String name = device.getName();

            Log.d(TAG, "onLeScan: bbqgo," + "[" + name + "], [" + Utils.byte2HexStr(scanRecord) + "]");

            // No device paired yet: the first advertisement that matches by name is taken;
            // scan_have_data records whether it carried a manufacturer-specific section, which
            // later decides whether advertisements are read for temperatures.
            if (bbq.isNoAddress()) {
                if (BbqThermometer.getInstance().isQTECH()) {
                    // For isQTECH() devices the name must equal BBQ_START_NAME exactly and the
                    // byte five places after the section start must be 0x80; the bounds check
                    // keeps short records from being indexed past their end.
                    if (name.equals(BBQ_START_NAME)) {

                        int si = getStartDataIndex(scanRecord);
                        if (si >= 0 && si + 5 < scanRecord.length) {
                            if (scanRecord[si + 5] == (byte) 0x80) {
                                editor.putBoolean("scan_have_data", true).apply();
                                stopLeScanAndConnect(device);
                            }
                        }
                    }
                } else {
                    // 处理BBQ120和GrillEye的逻辑
                    if (name.startsWith(BBQ_START_NAME)) {

                        // Names that start with BBQ_START_NAME but carry extra characters are
                        // connected without reading the record, and scan_have_data is set false
                        // for them.
                        if (name.equals(BBQ_START_NAME)) {
                            int si = getStartDataIndex(scanRecord);
                            if (si >= 0) {
                                editor.putBoolean("scan_have_data", true).apply();
                                if (putCount) {
                                    // The section length byte minus 11, halved, gives the probe
                                    // count: a length of 15 gives 2 probes and 23 gives 6.
                                    int probCount = (scanRecord[si] - 11) / 2;
                                    editor.putInt("PROBE_COUNT", probCount).commit();
                                    bbq.setProbeCount(probCount);
                                    // Don't let GrillEye into display GETTEMP
                                    if (!BbqThermometer.getInstance().isGrillEye())
                                        localBroadcastManager.sendBroadcast(new Intent("INTENT_GET_TEMP"));
                                }
                            } else {
                                editor.putBoolean("scan_have_data", false).apply();
                            }
                        } else {
                            editor.putBoolean("scan_have_data", false).apply();
                        }
                        // Connects to the first matching device whether or not it advertised data,
                        // so it is the one paired.
                        stopLeScanAndConnect(device);
                    } else if (BbqThermometer.getInstance().isGrillEye() && name.equals(GRILLEYE_START_NAME)) {

                        int si = getStartDataIndex(scanRecord);
                        if (si >= 0) {
                            editor.putBoolean("scan_have_data", true).apply();
                        } else {
                            editor.putBoolean("scan_have_data", false).apply();
                        }
                        stopLeScanAndConnect(device);
                    }
                }
            } else {
                // Paired mode: advertisements from any other address are ignored.
                if (device.getAddress().equals(bbq.getAddress())) {
                    if (shared.getBoolean("scan_have_data", false)) {
                        // The countdown is stopped and then restarted just below, so each
                        // advertisement from the device pushes the disconnect deadline back by the
                        // full delay.
                        stopDisconnectTimeDown();
                        mAlarmManager.cancelAlarm(0);

                        //LocalBroadcast a broadcast
                        localBroadcastManager.sendBroadcast(new Intent("com.example.bbqtemperature.SERVICE_CONNECT_BROADCAST"));

                        Intent rssiIntent = new Intent("com.example.bbqtemperature.SERVICE_RSSI");
                        rssiIntent.putExtra("INTENT_RSSI", rssi);
                        localBroadcastManager.sendBroadcast(rssiIntent);

                        // Not restarted when bbq already reports the device as disconnected, so
                        // the countdown only runs while the device still counts as present.
                        if (!bbq.isDisconnect())
                            startDisconnectTimeDown();

                        bbq.setBroadcast();
                        int si = getStartDataIndex(scanRecord);
                        // Temperature bytes in the section: its length byte minus 11, or 0 when no
                        // manufacturer-specific section was found, which skips the loop.
                        int count = si >= 0 ? scanRecord[si] - 11 : 0;

                        Intent m = new Intent("com.example.bbqtemperature.SERVICE_ALL");
                        // Reads one little-endian pair per probe starting 12 bytes after the
                        // section start, stopping at six probes or at the end of the record.
                        for (int i = 0; i < count && i / 2 < tempArray.length
                                && i + 13 + si < scanRecord.length; i += 2) {
                            // A pair {0xDC, 0x05} is 1500, rounded from tenths to 150, stored as
                            // tempArray[0] and passed to putData as probe 1.
                            int temp = (int) Math.round(bytes2Int(scanRecord, i + 12 + si) / 10.0);

                            if (temp >= RANGE_MIN_TEMP && temp <= RANGE_MAX_TEMP) {
                                tempArray[i / 2] = temp;
                                mTempDataManager.putData(i / 2 + 1, temp);
                            } else {
                                tempArray[i / 2] = -128;
                            }
                        }
                        m.putExtra("com.example.bbqtemperature.TEMP_ARRAY", tempArray);
                        localBroadcastManager.sendBroadcast(m);

                        // Readings are always taken from the advertisement, but a GATT connect is
                        // tried only above CONNECT_RSSI: -85 connects, while -90 or -95 only
                        // update the readings.
                        if (rssi > CONNECT_RSSI) {
                            stopLeScanAndConnect(device);
                        }
                    } else {
                        // A device that has not advertised data before is connected right away,
                        // since its readings can only come over GATT.
                        stopLeScanAndConnect(device);
                    }
                }
            }
        }

        // 按各段广播数据的长度逐段查找类型为0xff的段，返回其起始位置。
        private int getStartDataIndex(byte[] scanRecord) {
            // Walks the advertisement's length-prefixed sections and returns the index of the
            // length byte of the first section whose type byte is 0xFF. For {0x02, 0x01, 0x06,
            // 0x0E, 0xFF, ...} the first section has type 0x01, the next starts at 0 + 2 + 1 = 3,
            // and 3 is returned.
            int i = 0;
            while (i < scanRecord.length - 1) { // 从0开始
                if (scanRecord[i + 1] == (byte) 0xff) {
                    return i;
                }
                // Advances past the length byte and the section body; a length of 0 steps one
                // byte, so the loop still moves forward and ends at the last byte.
                i = i + (scanRecord[i] & 0xFF) + 1;
            }
            return -1;
        }

        // Stops the timer and any scan before connecting; the address is recorded at once so a
        // later 0x21 success reply can store it into bbq.
        private void stopLeScanAndConnect(final BluetoothDevice device) {
            Log.d(TAG, "stopLeScanAndConnect: " + device.getAddress());

            stopTimeScan();
            handler.post(new Runnable() {
                @Override
                public void run() { // 启动连接
                    connect(device);
                }
            });
            mBluetoothDeviceAddress = device.getAddress();
        }
    };

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {

        // Separate from the scan callback's array, so readings from notifications and from
        // advertisements are tracked apart; slots keep their last value until a reading replaces
        // them.
        final int[] tempArray = {-128, -128, -128, -128, -128, -128};

        // Called on a binder thread. A successful connect clears leftover commands and restarts
        // descriptor counting before service discovery; any other outcome closes the client and
        // either waits for advertisements, keeps scanning or retries a direct connect.
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt,
                                            final int status, final int newState) {
            if (status == BluetoothGatt.GATT_SUCCESS
                    && newState == BluetoothProfile.STATE_CONNECTED) {
                // Commands queued for the previous link would target stale characteristics, and
                // notifyCount must start at 0 for onDescriptorWrite to recognise the first write
                // as the pairing step.
                queue.clear();
                notifyCount = 0;
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        if(gatt != null){
                            gatt.discoverServices();
                        }
                    }
                });

            } else {
                // Also reached for a failed connect attempt, since any non-success status lands
                // here, not only a clean disconnect.
                close();
                // Stops the five-minute battery poll; openData starts it again after the next
                // successful pairing.
                handler.removeCallbacks(runnableDianYa);
                queue.clear();

                Intent i1 = new Intent("com.example.bbqtemperature.SERVICE_RSSI");
                i1.putExtra("INTENT_RSSI", DISCONNECT_RSSI);
                localBroadcastManager.sendBroadcast(i1);

                // canConn is false after the adapter turns off or the service is destroyed; then
                // the device is only marked disconnected and nothing reconnects.
                if (canConn) {
                    if (!bbq.isDisconnect()) {
                        startDisconnectTimeDown();
                    }

                    // A device known to advertise data, with the app in the foreground and pairing
                    // done at least once, is watched through periodic scans, whose advertisements
                    // also trigger reconnects; otherwise a direct GATT connect is retried on the
                    // main thread.
                    if (shared.getBoolean("scan_have_data", false) && !Tools.isBackground(MyBbqBleService.this) && !bbq.isFirstConnect()) {
                        //If you have scanned the packet before
                        startTimeScan();
                        // While bbq still reports a connection, the UI is told the device remains
                        // reachable through advertisements and bbq switches to broadcast mode.
                        if (bbq.isConnect()) {
                            localBroadcastManager.sendBroadcast(new Intent("com.example.bbqtemperature.SERVICE_CONNECT_BROADCAST"));
                            bbq.setBroadcast();
                        }
                    } else {
                        //If no packet has been scanned
                        bbq.setConnect(false);
                        // connectToDevice reads mBluetoothDeviceAddress, so this retry targets the
                        // last address tried by onStartCommand or a scan.
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                connectToDevice();
                            }
                        });
                    }
                } else {
                    bbq.setConnect(false);
                }
            }
        }

        // The main service must be present for any command; the information service's
        // characteristic is resolved here for the firmware read queued by initQueue.
        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, int status) {
            Log.i(TAG, "onServicesDiscovered: ");
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (gatt == null)
                    return;
                if(mBluetoothGatt == null)
                    return;

                gattService = gatt.getService(Const.FFF_SERVICE);
                informationGattService = gatt.getService(Const.INFORMATION_SERVICE);
                informationCharacteristic = informationGattService.getCharacteristic(Const.INFORMATION_CHARACTERISTIC);

                if (gattService == null) {
                    Log.d(TAG, "not found this uuid: " + Const.FFF_SERVICE);
                    return;
                }

                responseCharacteristic = gattService.getCharacteristic(Const.FFF_1);
                pairCharacteristic = gattService.getCharacteristic(Const.FFF_2);
                temperatureCharacteristic = gattService.getCharacteristic(Const.FFF_4);
                commandCharacteristic = gattService.getCharacteristic(Const.FFF_5);
                // Only response notifications are enabled here; temperature notifications wait
                // until pairing succeeds and openData runs. This descriptor write is the first
                // counted one and starts pairing.
                setCharacteristicNotification(responseCharacteristic, true);
            }
        }

        // Handles only the firmware text read: on success it removes that queue entry and records
        // whether the firmware uses the newer range, then submits the next queued command whatever
        // the status.
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         final BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            Log.d(TAG, "onCharacteristicRead: " + Utils.byte2HexStr(characteristic.getValue()));
            // VERSION
            if (characteristic.getUuid()
                    .equals(informationCharacteristic.getUuid())) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    queue.remove();
                    byte[] value = characteristic.getValue();
                    // The characteristic holds dotted text such as "3.2.1", split on literal dots
                    // into 3, 2, 1; 3.2 or any major above 3 sets the new range, while "3.1" does
                    // not.
                    String asciiValue = new String(value, StandardCharsets.UTF_8);
                    String[] versionStrings = asciiValue.split("\\.");
                    int[] versionNumbers = new int[versionStrings.length];
                    for (int i = 0; i < versionStrings.length; i++) {
                        versionNumbers[i] = Integer.parseInt(versionStrings[i]);
                    }
                    if ((versionNumbers[0] > 3) || (versionNumbers[0] == 3 && versionNumbers[1] >= 2)) {
                        bbq.setNewRange(true);
                    } else {
                        bbq.setNewRange(false);
                    }
                }

                // On a failed read the entry stays at the head, so the same read is submitted
                // again.
                if (!queue.isEmpty()) {
                    threadPool.submit(queue.element());
                }
            }
        }

        // Runs after each write. For commandCharacteristic a success drops the finished head, and
        // the head is then submitted, which is the next command after a success or the same one
        // again after a failure; pairing writes never advance the chain.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
            Log.d(TAG, "onCharacteristicWrite: " + Utils.byte2HexStr(characteristic.getValue()));

            // 根据 status 的值来判断数据是否发送成功。
            if (characteristic.getUuid().equals(commandCharacteristic.getUuid())) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    queue.remove();
                }
                if (!queue.isEmpty()) {
                    threadPool.submit(queue.element());
                }
            } else {
                // Writes to pairCharacteristic: success only removes the pairing entry, since the
                // device's reply notification drives the next step; a failure resubmits the head
                // to retry the pairing.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    queue.remove();
                    Log.d(TAG, "!ff5 queue size: " + queue.size());
                } else {
                    threadPool.submit(queue.element());
                }
            }
        }

        // Response notifications are dispatched on their first byte; temperature notifications are
        // decoded into up to six probe readings and sent as SERVICE_ALL.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            Log.d(TAG, "onCharacteristicChanged: " + Utils.byte2HexStr(characteristic.getValue()));
            byte[] data = characteristic.getValue();
            StringBuilder stringBuilder = new StringBuilder(characteristic.getUuid() + ":");
            for (byte byteChar : data)
                stringBuilder.append(Integer.toHexString(byteChar));

            if (characteristic.getUuid().equals(responseCharacteristic.getUuid())) {
                byte[] value = characteristic.getValue();
                switch (value[0]) {
                    case (byte) (0x20):

                        Log.i("value[0]", "0x20   配对密钥");


                        // miyaoInt is read from the reply starting at offset 1 and persisted as
                        // MIYAO; an autoPair is then queued and, when nothing else is waiting,
                        // sent at once.
                        miyaoInt = Tools.byteArrayToInt(value, 1);

                        editor.putInt("MIYAO", miyaoInt).apply();
                        queue.add(new Runnable() {
                            @Override
                            public void run() {
                                autoPair();
                            }
                        });

                        if (queue.size() == 1) {
                            autoPair();
                        }
                        break;
                    case (byte) (0x21):
                        Log.i("TAG", "0x21");

                        // Second byte 0 means success, 1 is only logged, and any other value is
                        // reported to the UI as SERVICE_CONNECT_FAILED.
                        if (value[1] == 0) {
                            // If the pairing is successful.
                            localBroadcastManager.sendBroadcast(new Intent("com.example.bbqtemperature.SERVICE_PAIR_MIYAO"));
                            // The scanned address becomes the paired one, so later starts connect
                            // directly instead of scanning by name.
                            if (!mBluetoothDeviceAddress.equals(bbq.getAddress()))
                                bbq.setAddress(mBluetoothDeviceAddress);

                            broadcastUpdate("com.example.bbqtemperature.SERVICE_YANZHENG");
                            // MIYAO is overwritten with a value built from fixed bytes, replacing
                            // any key stored from a 0x20 reply.
                            editor.putInt("MIYAO", Tools.byteArrayToInt(
                                    new byte[]{(byte) 0xb8, (byte) 0x22, 0,
                                            0}, 0));
                            editor.commit();
                            stopDisconnectTimeDown();
                            mAlarmManager.cancelAlarm(0);
                            bbq.setConnect(true);
                            bbq.setFirstConnect(false);
                            Log.d(TAG, "connect success!");

                            // openData waits 1500 ms after the success reply before enabling
                            // temperature notifications and sending the startup commands.
                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    openData();
                                }
                            }, 1500);
                            isExactMatch = true;
                        } else if (value[1] == 1) {
                            // If the pairing fails.
                            Log.d(TAG, "connect fail");
                        } else {
                            Log.i(TAG, "what's this");
                            broadcastUpdate("com.example.bbqtemperature.SERVICE_CONNECT_FAILED");
                        }
                        break;
                    case (byte) (0x23):
                        // Reply bytes are major and minor version: 3 and 1 keep the minimum at 1,
                        // while 3 and 2 lower it to 0; the values are saved so onCreate applies
                        // the same range on the next start.
                        mainVersion = value[1];
                        secondVersion = value[2];
                        if (mainVersion > 3 || (mainVersion == 3 && secondVersion >= 2)) {
                            RANGE_MIN_TEMP = 0;
                        } else {
                            RANGE_MIN_TEMP = 1;
                        }
                        int version = value[1];

                        editor.putInt("mainVersions", value[1]);
                        editor.putInt("secondVersions", value[2]);
                        //Save the version number.
                        editor.commit();
                        break;
                    case (byte) (0x24):
                        // Current and full values are little-endian pairs at offsets 1 and 3; a
                        // 4-byte reply has no byte at index 4, so bytes2Int returns 0 for the full
                        // value and 6550 is used instead.
                        int dianliang = bytes2Int(value, 1);
                        int fullBattery = bytes2Int(value, 3);
                        Log.i(TAG, "onCharacteristicChanged: fullBattery: " + fullBattery);
                        if (fullBattery == 0) {
                            fullBattery = 6550;
                        }
                        editor.putInt("FULL_DIAN", fullBattery).commit();

                        Intent dian = new Intent("com.example.bbqtemperature.SERVICE_DIANYA");

                        dian.putExtra("INTENT_DIANYA", dianliang);
                        dian.putExtra("INTENT_FULL_DIANYA", fullBattery);

                        localBroadcastManager.sendBroadcast(dian);
                        break;
                    case (byte) (0xff):
                        break;
                    // Only a second byte of 0xFF cancels the alarms; other channel values are
                    // ignored here.
                    case (byte) (0x04):
                        //取消报警
                        if (value[1] == (byte) 0xff) {
                            mAlarmManager.cancelAllAlarm();
                        }
                        break;
                    default:
                        break;
                }
            } else if (characteristic.getUuid().equals(temperatureCharacteristic.getUuid())) {
                byte[] value = characteristic.getValue();
                // The first temperature notification after a start with no stored count fixes the
                // probe count at half the payload: 8 bytes give 4 probes.
                if (putCount) {
                    editor.putInt("PROBE_COUNT", value.length / 2);
                    editor.commit();
                    bbq.setProbeCount(value.length / 2);
                    putCount = false;

                    localBroadcastManager.sendBroadcast(new Intent("INTENT_GET_TEMP"));
                }
                //To update the temperature in the UI.
                Intent m = new Intent("com.example.bbqtemperature.SERVICE_ALL");

                // Each little-endian pair is in tenths: {0x6C, 0x07} is 1900, giving 190; values
                // outside the range, such as -10 which rounds to -1, are stored as -128 and not
                // passed to putData.
                for (int i = 0; i + 1 < value.length && i / 2 < tempArray.length; i += 2) {
                    int temp = (int) Math.round(bytes2Int(value, i) / 10.0);
                    if (temp >= RANGE_MIN_TEMP && temp <= RANGE_MAX_TEMP) {
                        tempArray[i / 2] = temp;
                        mTempDataManager.putData(i / 2 + 1, temp);
                    } else {
                        tempArray[i / 2] = -128;
                    }
                }
                m.putExtra("com.example.bbqtemperature.TEMP_ARRAY", tempArray);
                localBroadcastManager.sendBroadcast(m);
            }
        }

        // Only successful writes raise notifyCount: 1 is the response-notification enable from
        // onServicesDiscovered and starts pairing, and 2 is the temperature-notification enable
        // from openData and starts the version read with the queued chain; a failed write re-runs
        // the step for the unchanged count.
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt,
                                      BluetoothGattDescriptor descriptor, int status) {
            Log.d(TAG, "onDescriptorWrite: " + status + " >>> UUID: " + descriptor.getUuid());

            if (status == BluetoothGatt.GATT_SUCCESS)
                notifyCount++;
            Log.d(TAG, "notifyCount: " + notifyCount);
            switch (notifyCount) {
                case 1:
                    checkKeyMatch();
                    break;
                case 2:
                    readVersions();
                    break;
                default:
                    break;
            }
        }

        // Called every 2 s from the RSSI poll; the result broadcast is the integer mean of the
        // last five readings.
        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            //Average of the last 5 RSSI values.

            if (listRssi.size() == 5) {
                // With five readings present the oldest is dropped before the new one is added, so
                // the window stays at five.
                listRssi.remove(0);
                listRssi.add(rssi);
            } else if (listRssi.size() < 5) {
                listRssi.add(rssi);
            }

            // For -60, -62, -58, -70 and -65 the sum is -315 and the mean -63; with only one
            // reading of -80 the mean is -80. Integer division truncates toward zero.
            int count = 0;
            for (int i = 0; i < listRssi.size(); i++) {
                count += listRssi.get(i);
            }
            count = count / listRssi.size();

            Intent i = new Intent("com.example.bbqtemperature.SERVICE_RSSI");
            i.putExtra("INTENT_RSSI", count);
            localBroadcastManager.sendBroadcast(i);
        }
    };

    /**
     * Queues a battery read every five minutes while connected; it stops rescheduling once the
     * link or characteristics are gone, and the disconnect path also removes it from handler.
     */
    private Runnable runnableDianYa = new Runnable() {

        @Override
        public void run() {
            // Checked before queueing so no battery command is left waiting in the queue when
            // nothing can send it.
            if (mBluetoothGatt == null || commandCharacteristic == null || !canConn || !bbq.isConnect()) {
                return;
            }
            try {
                queue.add(new Runnable() {
                    @Override
                    public void run() {
                        readBattery();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A command already in flight means the read waits its turn and is sent by the write
            // callback chain.
            if (queue.size() == 1) {
                readBattery();
            }
            handler.postDelayed(this, 1000 * 60 * 5);
        }
    };
    /************************ END: Callbacks ******************************************/

    class MyRunable implements Runnable {
        /**
         * Fires when the disconnect countdown expires: bbq is marked disconnected and the UI
         * receives SERVICE_CONNECT_FAILED; no reconnect is started here.
         */
        @Override
        public void run() {
            Log.i(TAG, "run: disconnect isbackground");
            boolean isback = Tools.isBackground(MyBbqBleService.this);
            bbq.setConnect(false);
            localBroadcastManager.sendBroadcast(new Intent("com.example.bbqtemperature.SERVICE_CONNECT_FAILED"));
        }
    }

    /******************************* Receiver **************************************/
    class BleServiceReceiver extends BroadcastReceiver {

        /**
         * Turns UI command intents into queued commands while bbq reports a connection; otherwise
         * nothing is queued and, unless isGrillEye() holds, showTip may tell the user the device
         * is connected one way only.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals("com.example.bbqtemperature.SERVICE_TARGETTEMP")) {
                // Missing extras fall back to probe id 1, low -3000 and temp 3020; the id is
                // passed on as the channel byte unchanged.
                final int id = intent.getIntExtra("INTENT_DATA_ID", 1);
                final int low = intent.getIntExtra("INTENT_DATA_COUNT", -3000);
                final int temp = intent.getIntExtra("INTENT_DATA_HINT", 3020);

                Log.i(TAG, "temp>>>low: " + low + ", temp: " + temp);

                if (bbq.isConnect()) {
                    queue.add(new Runnable() {

                        @Override
                        public void run() {
                            setTargetTemp(id, low, temp);
                        }
                    });
                    // The command is sent at once only when the queue held nothing else; otherwise
                    // the write callback chain sends it in order.
                    if (queue.size() == 1) {
                        setTargetTemp(id, low, temp);
                    }
                } else {
                    Log.i(TAG, "onReceive: forceconnect settargettemp");
                    if (!BbqThermometer.getInstance().isGrillEye()) {
                        showTip();
                    }
                }
            } else if (action.equals("com.example.bbqtemperature.SERVICE_READDY")) {
                // Unlike the other actions, this one also checks the GATT client, the command
                // characteristic and canConn, and does nothing at all when any is missing.
                if (mBluetoothGatt == null || commandCharacteristic == null || !canConn || !bbq.isConnect()) {
                    return;
                }
                try {
                    queue.add(new Runnable() {
                        @Override
                        public void run() {
                            readBattery();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (queue.size() == 1) {
                    readBattery();
                }
            } else if (action.equals("com.example.bbqtemperature.SERVICE_SETUNIT")) {
                // setUnit reads UNIT_FLAG when it runs, so the sender must save the new unit
                // before sending this intent.
                if (bbq.isConnect()) {
                    queue.add(new Runnable() {

                        @Override
                        public void run() {
                            setUnit();
                        }
                    });
                    if (queue.size() == 1) {
                        setUnit();
                    }
                } else {
                    Log.i(TAG, "onReceive: forceconnect setunit");
                    if (!BbqThermometer.getInstance().isGrillEye()) {
                        showTip();
                    }
                }
            } else if (action.equals("com.example.bbqtemperature.action_device_alarm")) {
                // setDeviceAlarm reads IS_DEVICE_ALARM when it runs, so the preference must be
                // saved before sending this intent.
                if (bbq.isConnect()) {
                    queue.add(new Runnable() {

                        @Override
                        public void run() {
                            setDeviceAlarm();
                        }
                    });
                    if (queue.size() == 1) {
                        setDeviceAlarm();
                    }
                } else {
                    Log.i(TAG, "onReceive: forceconnect setunit");
                    if (!BbqThermometer.getInstance().isGrillEye()) {
                        showTip();
                    }
                }
            } else if (action.equals("com.example.bbqtemperature.REFRESH_SER")) {
                // Sends the RESET_ALL command through the same queue as the other commands.
                if (bbq.isConnect()) {
                    queue.add(new Runnable() {

                        @Override
                        public void run() {
                            resetAll();
                        }
                    });
                    if (queue.size() == 1) {
                        resetAll();
                    }
                } else {
                    Log.i(TAG, "onReceive: forceconnect setfuwei");
                    if (!BbqThermometer.getInstance().isGrillEye()) {
                        showTip();
                    }
                }
            } else if (action.equals("com.example.bbqtemperature.REFRESH_PROBE")) {
                Log.i(TAG, "onReceive: getaction: refresh_probe");
                if (bbq.isConnect()) {
                    // The id in the intent counts from 1 while the channel byte counts from 0, so
                    // id 1 becomes channel 0.
                    final int channel = intent.getIntExtra("INTENT_DATA_ID", 1) - 1;
                    queue.add(new Runnable() {
                        @Override
                        public void run() {
                            setTargetTemp(channel, -3000, 3020);
                        }
                    });
                    // Two commands are queued, the target reset with the default limits and then
                    // the channel reset; only the first can go out at once, and the second follows
                    // when the first write completes.
                    if (queue.size() == 1) {
                        setTargetTemp(channel, -3000, 3020);
                    }

                    queue.add(new Runnable() {
                        @Override
                        public void run() {
                            resetCh(channel);
                        }
                    });
                    if (queue.size() == 1) {
                        resetCh(channel);
                    }
                } else {
                    Log.i(TAG, "onReceive: forceconnect settargettemp 0");
                    if (!BbqThermometer.getInstance().isGrillEye()) {
                        showTip();
                    }
                }
            } else if (action.equals(("com.example.bbqtemperature.LENG_QUE"))) {
                // setCoolingTime reads AUTO_MINUTE when it runs, so the new duration must be
                // stored before sending this intent.
                if (bbq.isConnect()) {
                    queue.add(new Runnable() {
                        @Override
                        public void run() {
                            setCoolingTime();
                        }
                    });
                    if (queue.size() == 1) {
                        setCoolingTime();
                    }
                } else {
                    Log.i(TAG, "onReceive: forceconnect setcoolingtime");
                    if (!BbqThermometer.getInstance().isGrillEye()) {
                        showTip();
                    }
                }
            }
        }

        /**
         * The toast appears only when bbq is in broadcast mode, i.e. readings still arrive through
         * advertisements while no GATT link exists.
         */
        private void showTip() {
            if (bbq.isBroadcast())
                Toast.makeText(getApplicationContext(), R.string.device_is_oneway_connected, Toast.LENGTH_LONG).show();
        }
    }

    class BluetoothStateReceiver extends BroadcastReceiver {

        /**
         * Turning the adapter on re-enables connecting and restarts the periodic scan; turning it
         * off blocks connects, closes the client and tells the UI that the link and signal are
         * gone. STATE_OFF and STATE_TURNING_ON are only logged.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) { //获得蓝牙的状态 - STATE_ON, STATE_OFF, Transition: STATE_TURNING_ON, STATE_TURNING_OFF
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
                    case BluetoothAdapter.STATE_OFF:
                        Log.d(TAG, "BluetoothAdapter.STATE_OFF");
                        break;

                    case BluetoothAdapter.STATE_TURNING_ON:
                        Log.d(TAG, "BluetoothAdapter.STATE_TURNING_ON");
                        break;

                    case BluetoothAdapter.STATE_ON:
                        Log.d(TAG, "BluetoothAdapter.STATE_ON");
                        // canConn must be true again before scanning, because the connect paths
                        // and command methods check it.
                        canConn = true;
                        startTimeScan();
                        break;

                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Log.d(TAG, "BluetoothAdapter.STATE_TURNING_OFF");
                        // Cleared before close so the disconnect callback that follows marks the
                        // device disconnected without starting a reconnect or countdown.
                        canConn = false;
                        close();
                        Intent i = new Intent("com.example.bbqtemperature.SERVICE_RSSI");
                        i.putExtra("INTENT_RSSI", DISCONNECT_RSSI);
                        localBroadcastManager.sendBroadcast(i);
                        broadcastUpdate("com.example.bbqtemperature.SERVICE_CONNECT_FAILED");
                        break;
                }
            }
        }
    }
}
