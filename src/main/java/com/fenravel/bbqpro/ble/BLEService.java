/*
 * Keeps a Bluetooth LE link to the single device stored in MyApp and runs as a foreground service
 * with a status notification. A repeating timer scan matches advertisements by MAC address,
 * rebroadcasts the temperatures or running times they carry, and opens a GATT connection when the
 * signal is strong enough. After connecting, it discovers services and enables three notifications
 * one at a time, each from the previous descriptor-write callback, then sends a startup queue of
 * commands to the write characteristic. Later commands arrive as local broadcasts and go through
 * the same queue, one write in flight at a time. Device replies and readings are rebroadcast
 * locally, and every connection change rebuilds the notification.
 */
package com.fenravel.bbqpro.ble;

import android.app.Notification;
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
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.alarm.AlarmManager;
import com.fenravel.bbqpro.current.CurrentActivity;
import com.fenravel.bbqpro.current.NotificationItemIDs;
import com.fenravel.bbqpro.entity.Channel;
import com.fenravel.bbqpro.entity.Device;
import com.fenravel.bbqpro.utils.Const;
import com.fenravel.bbqpro.utils.Utils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BLEService extends Service {
    /**
     * Gates only the verbose logging; behaviour does not depend on it.
     */
    private static final boolean DEBUG = true;

    /**
     * Delay in milliseconds (30 s) before disconnectRunable reports the device as gone; a new
     * connection or a matching advertisement removes the pending runnable, so the report only goes
     * out if the device stays away that long.
     */
    private static final int DISCONNECT_DELAYED = 30_000;

    /**
     * READ_VERSION, READ_BATTERY and READ_TIME carry 0x23, 0x24 and 0x25 as their second byte, the
     * same values onCharacteristicChanged switches on as the first byte of a reply on the notify
     * characteristic. Each array is written whole to writeCharacteristic.
     */
    private final static byte[] READ_VERSION = new byte[] {0x08, 0x23, 0x00, 0x00, 0x00, 0x00};
    private final static byte[] READ_BATTERY = new byte[] {0x08, 0x24, 0x00, 0x00, 0x00, 0x00};
    private final static byte[] READ_TIME = new byte[] {0x08, 0x25, 0x00, 0x00, 0x00, 0x00};
    private final static byte[] SET_UNIT_F= new byte[] {0x02, 0x01, 0x00, 0x00, 0x00, 0x00};
    private final static byte[] SET_UNIT_C= new byte[] {0x02, 0x00, 0x00, 0x00, 0x00, 0x00};
    private final static byte[] DEVICE_ALARM_ON= new byte[]{0xF, 0x01};
    private final static byte[] DEVICE_ALARM_OFF= new byte[]{0xF, 0x00};
    private final static byte[] GET_CURRENT_TEMP= new byte[]{0xb, 0x01, 0x00, 0x00, 0x00, 0x00};

    private final static byte[] RESET_ALL= new byte[]{0x04, (byte)0xff};

    private String TAG = getClass().getSimpleName();

    /**
     * Cleared when the adapter turns off and in onDestroy; the write helpers, the polling
     * runnables and ScanTask return early or stop while it is false.
     */
    private boolean canConn = true;
    /**
     * Counts successful descriptor writes since the last connect and picks the next step of the
     * notification-enabling chain in onDescriptorWrite.
     */
    private int notifyCount = 0;

    /**
     * Filled in onCreate with six groups of view ids, one per probe row.
     */
    private List<NotificationItemIDs> itemIDs;

    /**
     * Outgoing command queue whose head is the write currently in flight; it is removed only when
     * the matching callback reports success. ArrayBlockingQueue.add throws IllegalStateException
     * once 30 entries are waiting.
     */
    private final Queue<Runnable> queue = new ArrayBlockingQueue<>(30);

    /**
     * Holds the latest RSSI readings, at most five, averaged by updateRssi.
     */
    private final List<Integer> listRssi = new ArrayList<>();

    /**
     * Single worker thread used by the GATT callbacks to send the next queued command off the
     * callback thread.
     */
    private final ExecutorService threadPool = Executors.newSingleThreadScheduledExecutor();

    private Timer scanTimer;

    private Handler handler;

    private LocalBroadcastManager localBroadcastManager;

    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;

    private BluetoothGattCharacteristic informationCharacteristic;
    private BluetoothGattCharacteristic notifyCharacteristic;
    private BluetoothGattCharacteristic historyCharacteristic;
    private BluetoothGattCharacteristic currentTempCharacteristic;
    private BluetoothGattCharacteristic writeCharacteristic;

    private AlarmManager mAlarmManager;

    private BleServiceReceiver receiver;

    /**
     * Set by onServicesDiscovered and read by the 5-second retry posted after a connect.
     */
    boolean isServicesDiscovered = false;

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Cleared for every outcome, success or failure, so the scan callback and
            // disconnectRunable may start or judge a new attempt.
            connecting = false;
            if (DEBUG) {
                Log.i(TAG, "onConnectionStateChange: status:" + status + ",new status: " + newState);
            }
            // Only a successful status together with STATE_CONNECTED counts as connected; a failed
            // connect attempt and a normal disconnect both take the else branch.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                if (DEBUG) {
                    Log.e(TAG, "onConnectionStateChange: CONNECTED");
                }
                MyApp.getInstance().setConnect(true);
                // A new link starts with an empty queue and a zeroed notifyCount, so the
                // descriptor chain and the startup commands run from the beginning.
                queue.clear();
                notifyCount = 0;
                // Discovery is posted to the main-thread handler rather than called inside the
                // callback; the flag is reset first so the retry below can tell whether this
                // attempt answered.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (DEBUG) {
                            Log.d(TAG, "run: ");
                        }
                        isServicesDiscovered = false;
                        gatt.discoverServices();
                    }
                });
                // 如果5秒后还没有发现service,则重新发现
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Retries discovery once if no onServicesDiscovered arrived within 5 s and
                        // the link is still up.
                        if (!isServicesDiscovered && MyApp.getInstance().isConnect()) {
                            gatt.discoverServices();
                        }
                    }
                }, 5_000);

                localBroadcastManager.sendBroadcast(new Intent("com.fenravel.bbqpro.BROADCAST_DEVICE_CONNECTED"));
                // The link is back, so the delayed "disconnected" report for the earlier drop is
                // cancelled.
                handler.removeCallbacks(disconnectRunable);
            } else {
                if (DEBUG) {
                    Log.e(TAG, "onConnectionStateChange: DISCONNECTED");
                }
                // Battery polling stops and queued commands are dropped because they target the
                // closed GATT; scanning restarts and the 30 s report is armed only when the
                // adapter is still enabled.
                MyApp.getInstance().setConnect(false);
                handler.removeCallbacks(runnableBatteryInfo);
                queue.clear();
                gatt.close();
                if (mBluetoothAdapter.isEnabled()) {
                    startTimeScan();
                    handler.postDelayed(disconnectRunable, DISCONNECT_DELAYED);
                }
                Log.i(TAG, "onConnectionStateChange: delayed 30s send connect fail");
            }
            // The notification is rebuilt after every state change; startForeground picks its text
            // from MyApp.isDisconnect.
            if (MyApp.getInstance() != null) {
                startForeground();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (DEBUG) {
                Log.i(TAG, "onServicesDiscovered: status:" + status);
            }
            // Returning here leaves isServicesDiscovered false, so the 5-second retry can still
            // fire.
            if (gatt == null || mBluetoothGatt == null) {
                Log.i(TAG, "gatt or bluetoothGatt is null");
                return;
            }

            // Set before the status check, so a failed discovery also stops the retry.
            isServicesDiscovered = true;

            if (status == BluetoothGatt.GATT_SUCCESS) {
                BluetoothGattService service = gatt.getService(Const.FFF_SERVICE);
                // Without the FFF service no descriptor write is started, so the notification
                // chain and the startup queue never begin on this link.
                if (service == null) {
                    Log.i(TAG, "not found this uuid: " + Const.FFF_SERVICE);
                    return;
                }

                BluetoothGattService informationService = gatt.getService(Const.INFORMATION_SERVICE);
                informationCharacteristic = informationService.getCharacteristic(Const.INFORMATION_CHARACTERISTIC);
                // FFF_1 carries command replies, FFF_3 history data, FFF_4 current temperatures
                // and FFF_5 takes every outgoing command.
                notifyCharacteristic = service.getCharacteristic(Const.FFF_1);
                historyCharacteristic = service.getCharacteristic(Const.FFF_3);
                currentTempCharacteristic = service.getCharacteristic(Const.FFF_4);
                writeCharacteristic = service.getCharacteristic(Const.FFF_5);

                // Starts the chain; onDescriptorWrite enables the other two characteristics and
                // then starts the data flow.
                setCharacteristicNotification(notifyCharacteristic, true);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            if (DEBUG) {
                Log.i(TAG, "onCharacteristicRead: " + characteristic.getUuid().toString());
            }
            // Only reads of the information characteristic are handled. The value is text split on
            // dots and each part is parsed, so "1.2" gives {1, 2}; a part that is not a number
            // makes Integer.parseInt throw NumberFormatException.
            if (characteristic.getUuid().equals(informationCharacteristic.getUuid())) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // A successful read drops the queue head; on failure the head stays and is
                    // submitted again below.
                    queue.remove();
                    final byte[] inBytes = characteristic.getValue();
                    String firmwareVersion = new String(inBytes, StandardCharsets.UTF_8);
                    String[] temps = firmwareVersion.split("\\.");
                    int[] versions = new int[temps.length];
                    for (int i = 0; i < temps.length; i++) {
                        versions[i] = Integer.parseInt(temps[i]);
                    }
                    if (DEBUG) {
                        Log.i(TAG, "onCharacteristicRead: " + firmwareVersion);
                    }
                }
                if (DEBUG) {
                    Log.i(TAG, "firmware reversion queue size: " + queue.size());
                }
                if (queue.size() > 0) {
                    threadPool.submit(queue.element());
                }
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {

            if (DEBUG) {
                Log.i(TAG, "onDescriptorWrite: " + status + ", UUID: " + descriptor.getUuid());
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Only successes advance the count, so a failed write repeats the same step: at 1
                // the history descriptor is written again, at 0 the notify descriptor.
                notifyCount++;
            }
            if (DEBUG) {
                Log.i(TAG, "notifyCount: " + notifyCount);
            }
            // Android runs one GATT request at a time, so each descriptor is written from the
            // callback of the one before: after 1 success the history characteristic, after 2 the
            // current-temperature one, after 3 data flow starts. Counts above 3 do nothing.
            switch (notifyCount) {
                case 0:
                    setCharacteristicNotification(notifyCharacteristic, true);
                    break;
                case 1:
                    setCharacteristicNotification(historyCharacteristic, true);
                    break;
                case 2:
                    setCharacteristicNotification(currentTempCharacteristic, true);
                    break;
                case 3:
                    // initQueue in openData puts readVersions at the queue head without sending
                    // it; the direct readVersions call here sends that head, and its write
                    // callback removes it and submits the next entry.
                    handler.post(() -> {
                        openData();
                        readVersions();
                    });
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Shares the lock with enqueue, so the head removal here and enqueue's size check
            // cannot interleave.
            synchronized (queue) {
                // Success drops the acknowledged head, then whatever is now at the head is sent;
                // on failure the head is unchanged and the same command is resent. Example: queue
                // [readVersions, readBattery], the version write succeeds, readBattery is
                // submitted.
                if (characteristic.getUuid().equals(writeCharacteristic.getUuid())) {
                    if (DEBUG) {
                        Log.i(TAG, "onCharacteristicWrite:status: " + status + " ff5 " + Utils.byte2HexStr(characteristic.getValue()));
                    }
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        queue.remove();
                    }
                    if (DEBUG) {
                        Log.i(TAG, "ff5 queue size: " + queue.size());
                    }
                    if (queue.size() > 0) {
                        threadPool.submit(queue.element());
                    }
                } else {
                    // Writes to other characteristics drop the head on success without sending the
                    // next entry, and resend the head on failure.
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        queue.remove();
                        if (DEBUG) {
                            Log.i(TAG, "!ff5 queue size: " + queue.size());
                        }
                    } else {
                        threadPool.submit(queue.element());
                    }
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            final byte[] inBytes = characteristic.getValue();
            // Replies on the notify characteristic; the first byte names the reply type.
            if (characteristic.getUuid().equals(notifyCharacteristic.getUuid())) {
                // 获取命令
                byte head = inBytes[0];
                Intent intent;
                switch (head) {
                    // This service's own receiver also listens for BROADCAST_RESET_ALL, so while
                    // connected it enqueues resetAll as well as informing the UI.
                    case 0x04:
                        byte channel = inBytes[1];
                        intent = new Intent("com.fenravel.bbqpro.BROADCAST_RESET_ALL");
                        localBroadcastManager.sendBroadcast(intent);
                        Log.i(TAG, "onCharacteristicChanged:告警清除 " + (int) channel);
                        break;
                    case 0x23:
                        // 固件版本号
                        byte primaryVersion = inBytes[1];
                        byte secondaryVersion = inBytes[2];
                        Log.i(TAG, "onCharacteristicChanged:固件版本号 " + primaryVersion + "." + secondaryVersion);

                        Device device = MyApp.getInstance().getDevice();
                        if (device != null) {
                            device.setPrimaryVersion(primaryVersion);
                            device.setSecondaryVersion(secondaryVersion);
                            MyApp.getInstance().updateDevice(device);
                        }
                        break;
                    case 0x24:
                        // 电池电量
                        int batteryMV = Utils.littleEndianDataParse(inBytes, 1, 2);
                        int fullBatteryMV = Utils.littleEndianDataParse(inBytes, 3, 2);
                        intent = new Intent("com.fenravel.bbqpro.BROADCAST_UPDATE_BATTERY");
                        intent.putExtra("EXTRA_NAME_BATTERY", batteryMV);
                        intent.putExtra("EXTRA_NAME_FULL_BATTERY", fullBatteryMV);
                        localBroadcastManager.sendBroadcast(intent);
                        Log.i(TAG, "onCharacteristicChanged:电量 " + batteryMV + ", 满电量: " + fullBatteryMV);
                        break;
                    case 0x25:
                        int[] times = new int[inBytes.length / 2];
                        // Reads getProbeNumber() values of two bytes from byte 1. 0xFFFF passes
                        // through unchanged and anything else is multiplied by 3, so a raw 20 is
                        // sent as 60.
                        for (int i = 0; i < MyApp.getInstance().getDevice().getProbeNumber() * 2; i += 2) {
                            int time = Utils.littleEndianDataParse(inBytes, 1 + i, 2);
                            if (time != 0xFFFF) {
                                time = time * 3;
                                Log.d(TAG, "runTime: " + i + ", " + time);
                            }
                            times[i / 2] = time;
                        }
                        intent = new Intent("com.fenravel.bbqpro.BROADCAST_CHANNEL_RUNNING_TIME");
                        intent.putExtra("com.fenravel.bbqpro.CHANNEL_RUNNING_TIME", times);
                        localBroadcastManager.sendBroadcast(intent);
                        break;
                    case 0x26:
                        for (int i = 1; i < inBytes.length; i=i+4) {
                            int startTime = Utils.littleEndianDataParse(inBytes, i, 2);
                            int stopTime = Utils.littleEndianDataParse(inBytes, i + 2, 2);
                        }
                        Log.i(TAG, "onCharacteristicChanged:倒计时时间 ");
                        break;
                    case 0x27:
                        // Any value other than 0x01 in byte 1 cancels every alarm held by
                        // AlarmManager.
                        if (inBytes[1] != 0x01) {
                            mAlarmManager.cancelAllAlarm();
                        }
                        Log.i(TAG, "onCharacteristicChanged:告警状态 ");
                        break;
                }
            } else if (characteristic.getUuid().equals(historyCharacteristic.getUuid())) {
                // History packets are forwarded as raw bytes; decoding happens in the receivers.
                Intent intent = new Intent("com.fenravel.bbqpro.BROADCAST_HISTORY_TEMPERATURE");
                intent.putExtra("com.fenravel.bbqpro.BROADCAST_HISTORY_TEMPERATURE", inBytes);
                localBroadcastManager.sendBroadcast(intent);
                byte channel = inBytes[0];
            } else if (characteristic.getUuid().equals(currentTempCharacteristic.getUuid())) {
                // One signed little-endian 16-bit value per channel. -1 is kept as is; other
                // values are tenths, so 0xE2 0x00 = 226 becomes 22.6.
                float[] temps = new float[inBytes.length / 2];
                for (int i = 0; i < inBytes.length; i += 2) {
                    int ogirinalTemp = Utils.littleEndianDataParseHaveSign(inBytes, i, 2);
                    float currentTemp = Utils.littleEndianDataParseHaveSign(inBytes, i, 2);
                    if (currentTemp != -1) {
                        currentTemp = currentTemp / 10;
                    }
                    Log.d(TAG, "onCharacteristicChanged: original：" + ogirinalTemp + ", 【" + (i / 2) + "通道温度】：" + currentTemp + "°C, " + Utils.c2f(currentTemp) + "°F");
                    temps[i/2] = currentTemp;
                }
                Intent intent = new Intent("com.fenravel.bbqpro.BROADCAST_CURRENT_TEMPERATURE");
                intent.putExtra("com.fenravel.bbqpro.BROADCAST_CURRENT_TEMPERATURE", temps);
                localBroadcastManager.sendBroadcast(intent);
            }
        }
        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            // The status argument is ignored; every reported value goes into the running average.
            updateRssi(rssi);
        }
    };

    /**
     * Broadcasts the integer mean of the last five readings. Example: -60, -70, -80 sum to -210
     * and give -70; Java division truncates toward zero, so -211 / 3 is also -70.
     */
    private void updateRssi(int rssi) {
        Log.d(TAG, "updateRssi: " + rssi);
        int total = 0;
        // The list never grows past five: when full the oldest entry is dropped before the new one
        // is added.
        if (listRssi.size() == 5) {
            listRssi.remove(0);
            listRssi.add(rssi);
        } else if (listRssi.size() < 5) {
            listRssi.add(rssi);
        }

        for (int i = 0; i < listRssi.size(); i++) {
            total = total + listRssi.get(i);
        }
        // An element was just added, so the size is at least 1 and the division cannot be by zero.
        total = total / listRssi.size();

        Intent intent = new Intent("com.fenravel.bbqpro.BROADCAST_RSSI");
        intent.putExtra("EXTRA_NAME_RSSI", total);
        localBroadcastManager.sendBroadcast(intent);
    }

    private final BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Advertisements without a name are ignored even when the address matches; only the
            // address of the saved device is accepted.
            if (device == null) {
                return;
            }
            if (device.getName() == null || device.getName().isEmpty()) {
                return;
            }
            String name = device.getName();

            Device localDevice = MyApp.getInstance().getDevice();
            if (localDevice == null) {
                return;
            }
            String deviceMac = device.getAddress();
            String appMac = MyApp.getInstance().getDevice().getDeviceMac();
            if (!deviceMac.equals(appMac)) {
                return;
            }

            if (DEBUG) {
                Log.i(TAG, "onLeScan: " + name + ", address: " + device.getAddress());
                Log.i(TAG, "onLeScan: " + Utils.byte2HexStr(scanRecord));
                Log.i(TAG, "onLeScan: isDisconnect: " + MyApp.getInstance().isDisconnect());
            }

            // 进入检测并连接步骤
            handler.removeCallbacks(disconnectRunable);
            // From here the device counts as seen: the pending disconnect report is removed above
            // and the alarm manager is called with -1.
            mAlarmManager.cancelAlarm(-1);

            // Tells the UI the device is advertising, even if no GATT link exists yet.
            localBroadcastManager.sendBroadcast(new Intent("com.fenravel.bbqpro.BROADCAST_DEVICE_BROADCASTED"));

            // 更新rssi
            updateRssi(rssi);
            // 开启点亮广播点
            MyApp.getInstance().setBroadcast();

            // 温度和运行时间广播函数传到前台
            int index1st = getStartDataIndex(scanRecord);
            Intent intent;
            // getStartDataIndex points at the length byte of the manufacturer-specific structure,
            // so index1st + 2 is the first payload byte. Without such a structure, or when it is
            // too short, the type is 0 and no case matches.
            byte dataType = (index1st >= 0 && index1st + 2 < scanRecord.length) ? scanRecord[index1st + 2] : 0;
            switch (dataType) {
                // Channel values start 12 bytes after the length byte and use the same scaling as
                // the GATT temperature path: -1 stays, others are divided by 10.
                case 0X01 :
                case 0x11 :
                    // 温度及温度范围
                    int channelCount = getChannelCount(scanRecord, index1st);
                    float[] temps = new float[channelCount];
                    for (int i = 0; i < channelCount * 2; i=i+2) {
                        float currentTemp = Utils.littleEndianDataParseHaveSign(scanRecord, index1st + 12 + i, 2);
                        if (currentTemp != -1) {
                            currentTemp = currentTemp /10;
                        }
                        temps[i / 2] = currentTemp;
                    }
                    intent = new Intent("com.fenravel.bbqpro.BROADCAST_CURRENT_TEMPERATURE");
                    intent.putExtra("com.fenravel.bbqpro.BROADCAST_CURRENT_TEMPERATURE", temps);
                    localBroadcastManager.sendBroadcast(intent);
                    break;
                case 0x02:
                case 0X12:
                    // Running times use the same layout and the same 0xFFFF / ×3 rule as the 0x25
                    // reply.
                    int count = getChannelCount(scanRecord, index1st);
                    int[] times = new int[count];
                    for (int i = 0; i < count * 2; i+=2) {
                        int time = Utils.littleEndianDataParse(scanRecord, index1st + 12 + i, 2);
                        if (time != 0xFFFF) {
                            time = time * 3;
                        }
                        times[i / 2] = time;
                    }
                    intent = new Intent("com.fenravel.bbqpro.BROADCAST_CHANNEL_RUNNING_TIME");
                    intent.putExtra("com.fenravel.bbqpro.CHANNEL_RUNNING_TIME", times);
                    localBroadcastManager.sendBroadcast(intent);
                    break;
            }

            // 信号足够强且未在连接中才去连接
            if (rssi > -90) {
                if (DEBUG) {
                    Log.i(TAG, "handleMessage: rssi > CONNECT_RSSI?: " + (rssi > -90));
                }
                // A connection is tried only above -90 dBm and when no attempt is pending;
                // stopLeScanAndConnect also skips it when MyApp already reports a link.
                if (!connecting) {
                    stopLeScanAndConnect();
                }
            }
        }

        // The length byte counts the type byte and the payload, and channel data begins 11 bytes
        // after the type byte, so there are (length − 11) / 2 values. Example: length 23 gives 6
        // channels. The result is clamped to the bytes present and never goes below 0.
        private int getChannelCount(byte[] scanRecord, int index1st) {
            int count = ((scanRecord[index1st] & 0xFF) - 11) / 2;
            int available = (scanRecord.length - (index1st + 12)) / 2;
            return Math.max(0, Math.min(count, available));
        }

        // Walks the advertising structures, each a length byte followed by that many bytes, so it
        // steps by length + 1. A zero length steps one byte, which walks through trailing zero
        // padding. Returns the offset of the length byte of the first structure whose type is
        // 0xFF, or -1 when there is none or the record is null.
        private int getStartDataIndex(byte[] scanRecord) {
            if (scanRecord == null) {
                return -1;
            }
            for (int i = 0; i < scanRecord.length - 1; i = i + (scanRecord[i] & 0xFF) + 1) {
                if (scanRecord[i + 1] == (byte) 0xff) {
                    return i;
                }
            }
            return -1;
        }
        // Stops the timed scan before connecting; the connect itself runs on the main thread and
        // is skipped when already connected.
        private void stopLeScanAndConnect() {
            if (DEBUG) {
                Log.i(TAG, "stopLeScanAndConnect: ");
            }
            stopTimeScan();
            if (DEBUG) {
                Log.d(TAG, "stopLeScanAndConnect: isConnect:" + MyApp.getInstance().isConnect());
            }
            if (!MyApp.getInstance().isConnect()) {
                handler.post(() -> BLEService.this.connect());
            }
        }
    };

    @Override
    protected void attachBaseContext(Context base) {
        Configuration config = base.getResources().getConfiguration();
        config.setLocale(MyApp.getInstance().getAppCustomArea());
        super.attachBaseContext(base.createConfigurationContext(new Configuration(config)));
        Log.d(TAG, "attachBaseContext: language:" + config.locale.toString());
    }

    /**
     * Status used for the previous notification: 1 connected, 0 disconnected; startForeground
     * compares it with the new one to pick the channel.
     */
    private int preStatus = 0;
    @Override
    public void onCreate() {
        if (DEBUG) {
            Log.i(TAG, "onCreate: ");
        }

        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // 通知栏恢复语言
            MyApp.resumeLanguage(BLEService.this);
        }

        handler = new Handler(getMainLooper());

        mAlarmManager = AlarmManager.getInstance(this);

        itemIDs = new ArrayList<>();
        // Entries follow probe order, so probe n uses the group at index n - 1.
        itemIDs.add(new NotificationItemIDs(R.id.vProbe1, R.id.tvProbe1, R.id.tvPreset1, R.id.tvTemp1, R.id.tvRunningTime1));
        itemIDs.add(new NotificationItemIDs(R.id.vProbe2, R.id.tvProbe2, R.id.tvPreset2, R.id.tvTemp2, R.id.tvRunningTime2));
        itemIDs.add(new NotificationItemIDs(R.id.vProbe3, R.id.tvProbe3, R.id.tvPreset3, R.id.tvTemp3, R.id.tvRunningTime3));
        itemIDs.add(new NotificationItemIDs(R.id.vProbe4, R.id.tvProbe4, R.id.tvPreset4, R.id.tvTemp4, R.id.tvRunningTime4));
        itemIDs.add(new NotificationItemIDs(R.id.vProbe5, R.id.tvProbe5, R.id.tvPreset5, R.id.tvTemp5, R.id.tvRunningTime5));
        itemIDs.add(new NotificationItemIDs(R.id.vProbe6, R.id.tvProbe6, R.id.tvPreset6, R.id.tvTemp6, R.id.tvRunningTime6));

        initialize();

        receiver = new BleServiceReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.fenravel.bbqpro.BROADCAST_SET_PRESET_TEMP");
        filter.addAction("com.fenravel.bbqpro.BROADCAST_SET_TEMP_UNIT");
        filter.addAction("com.fenravel.bbqpro.BROADCAST_SET_BEEP_SWITCH");
        filter.addAction("com.fenravel.bbqpro.SERVICE_OPEN_DATA");
        filter.addAction("com.fenravel.bbqpro.BROADCAST_RESET_ALL");
        filter.addAction("com.fenravel.bbqpro.BROADCAST_RESET");
        filter.addAction("com.fenravel.bbqpro.BROADCAST_SET_ALARM_INTERVAL");
        filter.addAction("com.fenravel.bbqpro.BROADCAST_SET_LCD_INTERVAL");
        filter.addAction("com.fenravel.bbqpro.BROADCAST_READ_CHANNEL_RUNNING_TIME");
        filter.addAction("com.fenravel.bbqpro.BROADCAST_READ_HISTORY_SIZE");
        filter.addAction("com.fenravel.bbqpro.BROADCAST_READ_HISTORY");
        filter.addAction("com.fenravel.bbqpro.BROADCAST_SET_COUNTDOWN");
        filter.addAction("com.fenravel.bbqpro.BROADCAST_RESET_CHANNEL_TIME");

        filter.addAction("com.fenravel.bbqpro.BROADCAST_UPDATE_NOTIFICATION");
        // Adapter state changes are system broadcasts, so they arrive only through the context
        // registration below; the local registration covers the app's own actions.
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        localBroadcastManager.registerReceiver(receiver, filter);
        registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        startTimeScan();
        super.onCreate();
    }

    /**
     * Device commands are enqueued only while MyApp reports a connection; otherwise the request is
     * dropped and showTip may explain why.
     */
    class BleServiceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Turning Bluetooth on restarts the scan cycle; turning it off stops scanning and
            // closes the current GATT.
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                switch (state) {
                    case BluetoothAdapter.STATE_ON:
                        canConn = true;
                        startTimeScan();
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        canConn = false;
                        stopTimeScan();
                        if (mBluetoothGatt != null) {
                            mBluetoothGatt.disconnect();
                            mBluetoothGatt.close();
                        }
                        break;
                }
            } else if (action.equals("com.fenravel.bbqpro.BROADCAST_SET_PRESET_TEMP")) {
                // Channel numbers are 1-based and the command builders subtract 1; missing limits
                // default to -1.0, which setPresetTemp encodes as -1.
                final int channelNo = intent.getIntExtra("EXTRA_NAME_CHANNEL_NO", 0);

                Log.i(TAG, "onReceive: channelNo " + channelNo);
                final float highest = intent.getFloatExtra("EXTRA_NAME_PRESET_HIGHEST", -1.0F);
                final float lowest = intent.getFloatExtra("EXTRA_NAME_PRESET_LOWEST", -1.0F);
                if (MyApp.getInstance().isConnect()) {
                    enqueue(() -> setPresetTemp(channelNo, lowest, highest));
                } else {
                    Log.i(TAG, "onReceive: forceconnect settargettemp");
                    showTip();
                }
            } else if(action.equals("com.fenravel.bbqpro.BROADCAST_SET_TEMP_UNIT")) {

                if (MyApp.getInstance().isConnect()) {
                    enqueue(() -> setTempUnit());
                } else {
                    Log.i(TAG, "onReceive: forceconnect setunit");
                    showTip();
                }
            } else if (action.equals("com.fenravel.bbqpro.BROADCAST_SET_BEEP_SWITCH")) {
                if (MyApp.getInstance().isConnect()) {
                    enqueue(() -> setDeviceBuzzer());
                } else {
                    Log.i(TAG, "onReceive: forceconnect setunit");
                    showTip();
                }
            } else if (action.equals("com.fenravel.bbqpro.BROADCAST_RESET_ALL")) {
                if (MyApp.getInstance().isConnect()) {
                    enqueue(() -> resetAll());
                } else {
                    Log.i(TAG, "onReceive: forceconnect setfuwei");
                    showTip();
                }
            }  else if (action.equals("com.fenravel.bbqpro.BROADCAST_RESET")) {
                Log.i(TAG, "onReceive: getaction: refresh_probe");
                if (MyApp.getInstance().isConnect()) {

                    int channelNo = intent.getIntExtra("EXTRA_NAME_CHANNEL_NO", 0);
                    // Queued in this order: both limits of the channel are cleared first, then the
                    // channel reset command goes out.
                    enqueue(() -> setPresetTemp(channelNo, -1, -1));
                    enqueue(() -> reset(channelNo));
                } else {
                    Log.i(TAG, "onReceive: forceconnect settargettemp 0");
                    showTip();
                }
            }  else if (action.equals("com.fenravel.bbqpro.BROADCAST_SET_ALARM_INTERVAL")) {

                if (MyApp.getInstance().isConnect()) {
                    enqueue(() -> setCoolingTime());
                } else {
                    Log.i(TAG, "onReceive: forceconnect setcoolingtime");
                    showTip();
                }
            } else if (action.equals("com.fenravel.bbqpro.BROADCAST_SET_LCD_INTERVAL")) {
                if (MyApp.getInstance().isConnect()) {

                    enqueue(() -> setLCDSwitchInterval());
                } else {
                    Log.i(TAG, "onReceive: forceconnect setcoolingtime");
                    showTip();
                }
            } else if (action.equals("com.fenravel.bbqpro.BROADCAST_READ_CHANNEL_RUNNING_TIME")) {
                if (MyApp.getInstance().isConnect()) {
                    enqueue(() -> readChannelTime());
                } else {
                    Log.i(TAG, "onReceive: BROADCAST_READ_CHANNEL_RUNNING_TIME");
                    showTip();
                }
            } else if (action.equals("com.fenravel.bbqpro.BROADCAST_READ_HISTORY_SIZE")) {
                int channel = intent.getIntExtra("EXTRA_NAME_CHANNEL_NO", 0);
                if (MyApp.getInstance().isConnect()) {
                    enqueue(() -> getHistorySize(channel));
                } else {
                    Log.i(TAG, "onReceive: BROADCAST_READ_HISTORY_SIZE");
                    showTip();
                }
            } else if (action.equals("com.fenravel.bbqpro.BROADCAST_READ_HISTORY")) {
                // The history command is built by the sender and written to the device unchanged.
                final byte[] command = intent.getByteArrayExtra("com.fenravel.bbqpro.GET_HISTORY");
                if (MyApp.getInstance().isConnect()) {
                    enqueue(() -> readRemoteHistory(command));
                } else {
                    Log.d(TAG, "onReceive: BROADCAST_READ_HISTORY");
                    showTip();
                }
            } else if (action.equals("com.fenravel.bbqpro.BROADCAST_SET_COUNTDOWN")) {
                final int channelNo = intent.getIntExtra("EXTRA_NAME_CHANNEL_NO", 0);
                final int countdownTime = intent.getIntExtra("extra_name_countdown_time", 0);

                if (MyApp.getInstance().isConnect()) {
                    enqueue(() -> setCountdownTime(channelNo, countdownTime));
                } else {
                    Log.d(TAG, "onReceive: BROADCAST_SET_COUNTDOWN");
                    showTip();
                }
            } else if (action.equals("com.fenravel.bbqpro.BROADCAST_RESET_CHANNEL_TIME")) {
                final int channelNo = intent.getIntExtra("EXTRA_NAME_CHANNEL_NO", 0);

                if (MyApp.getInstance().isConnect()) {
                    enqueue(() -> resetChannelTime(channelNo));
                } else {
                    Log.d(TAG, "onReceive: BROADCAST_RESET_CHANNEL_TIME");
                    showTip();
                }
            } else if (action.equals("com.fenravel.bbqpro.BROADCAST_UPDATE_NOTIFICATION")) {
                startForeground();
            }
        }
        /**
         * Shows the toast only when MyApp.isBroadcast is true, which the scan callback sets when
         * the device is seen advertising; otherwise the refused command is dropped silently.
         */
        private void showTip() {
            if (!MyApp.getInstance().isBroadcast()) {
                return;
            }
            Toast.makeText(getApplicationContext(),
                    "As the device is one-way connected, the property couldn't be set on the device.",
                    Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void onDestroy() {
        if (DEBUG) {
            Log.i(TAG, "onDestroy");
        }
        queue.clear();
        canConn = false;
        MyApp.getInstance().setConnect(false);
        if (mBluetoothAdapter != null) {
            stopTimeScan();
        }
        handler.removeCallbacks(disconnectRunable);
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
        }

        localBroadcastManager.unregisterReceiver(receiver);
        unregisterReceiver(receiver);
        threadPool.shutdown();
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Leaves mBluetoothAdapter null when the system has no BluetoothManager.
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

    boolean connecting = false;
    /**
     * Any earlier GATT client is closed first so only one is open. autoConnect is false, so this
     * is a direct connect attempt; connecting stays true until onConnectionStateChange.
     */
    private void connect() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
        }
        if (MyApp.getInstance().getDevice() == null) {
            if (DEBUG) {
                Log.d(TAG, "connect: MyApp.getInstance().getDevice()==null");
            }
            return;
        }
        String deviceMac = MyApp.getInstance().getDevice().getDeviceMac();
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(deviceMac);
        if (device != null) {
            Log.e(TAG, "connectToDevice: connecting = true");
            connecting = true;
            mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
            stopTimeScan();
        } else {
            Log.e(TAG, "connectToDevice: ",new Exception("device is null"));
        }
    }

    /**
     * Enables local delivery and writes ENABLE_NOTIFICATION_VALUE to the client configuration
     * descriptor; the result comes back in onDescriptorWrite, which drives the next step.
     */
    private void setCharacteristicNotification(final BluetoothGattCharacteristic characteristic, final boolean enabled) {
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            return;
        }
        mBluetoothGatt.setCharacteristicNotification(characteristic, true);

        final BluetoothGattDescriptor descriptor = characteristic
                .getDescriptor(Const.CLIENT_CHARACTERISTIC_CONFIG);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        mBluetoothGatt.writeDescriptor(descriptor);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (DEBUG) {
            Log.i(TAG, "onStartCommand");
        }

        startForeground();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The channel is "HEIGTH_NOTI" when the status differs from the previous notification and
     * "DEFAULT_NOTI" when it repeats. Example: preStatus 0 and now connected keeps "HEIGTH_NOTI"
     * and sets preStatus to 1; the next update while still connected uses "DEFAULT_NOTI".
     */
    private void startForeground() {
        String descText;

        String channelId = "HEIGTH_NOTI";
        if (MyApp.getInstance().isDisconnect()) {
            descText = getString(R.string.notification_widget_desc_disconnected);
            if (preStatus != 1) {
                channelId = "DEFAULT_NOTI";
            }
            preStatus = 0;
        } else {
            descText = getString(R.string.notification_widget_desc_connected);
            if (preStatus != 0) {
                channelId = "DEFAULT_NOTI";
            }
            preStatus = 1;
        }
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(BLEService.this, channelId);
        int flag = 0;
        // From Android 12 (API 31) a PendingIntent must state its mutability, so a flag is given
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_MUTABLE;
        } else {
            flag = 0;
        }
        builder.setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(descText)
                .setContentIntent(PendingIntent.getActivity(BLEService.this, 642, new Intent(BLEService.this, CurrentActivity.class), flag))
                .setOnlyAlertOnce(true)
                .setSound(null)
                .setVibrate(new long[]{0});

        // The connected-device type is passed only above API 33; the notification id 3 is reused
        // so each call replaces the previous notification.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            startForeground(3, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
        } else {
            startForeground(3, builder.build());
        }
    }

    /**
     * Fills the startup queue, then polls RSSI every 2 s starting after 1 s and battery every 5
     * minutes starting after 10 s. The RSSI runnable stops rescheduling itself once any of its
     * guards fails, for example after a disconnect.
     */
    private void openData() {
        initQueue();

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (mBluetoothGatt == null) {
                    return;
                }
                if (writeCharacteristic == null) {
                    return;
                }
                if (!canConn) {
                    return;
                }
                if (!MyApp.getInstance().isConnect()) {
                    return;
                }
                mBluetoothGatt.readRemoteRssi();
                handler.postDelayed(this, 2_000);
            }
        };
        handler.postDelayed(runnable, 1_000);

        handler.postDelayed(runnableBatteryInfo, 10_000);
    }

    /**
     * Queues a command; the first one in an empty queue is sent at once, and each write callback
     * sends the next. The lock keeps the callback's removal out of the check.
     */
    private void enqueue(Runnable command) {
        synchronized (queue) {
            queue.add(command);
            // Runs on the caller's thread while holding the lock, so the first write is issued
            // before the callback can look at the queue.
            if (queue.size() == 1) {
                command.run();
            }
        }
    }

    /**
     * readVersions is the head and is sent by the caller; the rest follow through write callbacks.
     * Each saved channel adds one preset command: bit 0 of getPresetTempType selects the low limit
     * and bit 1 the high one, and a cleared bit sends -1. Example: type 2 sends -1 as low and the
     * saved high limit.
     */
    private void initQueue() {
        queue.add(() -> readVersions());
        queue.add(() -> readBattery());
        queue.add(() -> readCurrentTemp());
        queue.add(() -> readChannelTime());
        queue.add(() -> setTempUnit());
        queue.add(() -> setDeviceBuzzer());
        queue.add(() -> setCoolingTime());

        if (MyApp.getInstance() != null) {
            List<Channel> channelList = MyApp.getInstance().getChannelList(false);
            for (Channel channel : channelList) {
                queue.add(() -> setPresetTemp(channel.getChannelNo(), (channel.getPresetTempType() & 0x01) == 0x1 ? channel.getPresetDetail().getLowestTemp() : -1.0F, (channel.getPresetTempType() & 0x02) == 0x2 ? channel.getPresetDetail().getHighestTemp() : -1.0F));
            }
        }
        if (DEBUG) {
            Log.i(TAG, "init queue size: " + queue.size());
        }
    }

    private void readFirmwareRevision() {
        // The result arrives in onCharacteristicRead, which parses it as a dotted version string.
        mBluetoothGatt.readCharacteristic(informationCharacteristic);
    }

    private void readBattery() {
        if (DEBUG) {
            Log.i(TAG, "start readBattery");
        }
        // The same three guards, GATT present, write characteristic found and canConn, precede the
        // writes in most helpers below.
        if (mBluetoothGatt == null) {
            return;
        }
        if (writeCharacteristic == null) {
            return;
        }
        if (!canConn) {
            return;
        }
        writeCharacteristic.setValue(READ_BATTERY);
        mBluetoothGatt.writeCharacteristic(writeCharacteristic);
    }

    private void readVersions() {
        if (DEBUG) {
            Log.i(TAG, "read versions");
        }
        if (mBluetoothGatt == null) {
            return;
        }
        if (writeCharacteristic == null) {
            return;
        }
        if (!canConn) {
            return;
        }
        writeCharacteristic.setValue(READ_VERSION);
        mBluetoothGatt.writeCharacteristic(writeCharacteristic);
    }

    private void readCurrentTemp() {
        if (mBluetoothGatt == null) {
            return;
        }
        if (writeCharacteristic == null) {
            return;
        }
        if (!canConn) {
            return;
        }
        writeCharacteristic.setValue(GET_CURRENT_TEMP);
        mBluetoothGatt.writeCharacteristic(writeCharacteristic);
        if (DEBUG) {
            Log.i(TAG, "open ff5 temp");
        }
    }

    private void setTempUnit() {
        if (mBluetoothGatt == null) {
            return;
        }
        if (writeCharacteristic == null) {
            return;
        }
        if (!canConn) {
            return;
        }
        if (MyApp.getInstance().isUnitCelsius()) {
            writeCharacteristic.setValue(SET_UNIT_C);
        } else {
            writeCharacteristic.setValue(SET_UNIT_F);
        }
        mBluetoothGatt.writeCharacteristic(writeCharacteristic);

    }

    private void setDeviceBuzzer() {
        if (mBluetoothGatt == null) {
            return;
        }
        if (writeCharacteristic == null) {
            return;
        }
        if (!canConn) {
            return;
        }
        if (MyApp.getInstance().isDeviceBuzzer()) {
            writeCharacteristic.setValue(DEVICE_ALARM_ON);
        } else {
            writeCharacteristic.setValue(DEVICE_ALARM_OFF);
        }
        mBluetoothGatt.writeCharacteristic(writeCharacteristic);
    }

    /**
     * Limits are sent as tenths in signed 16-bit little-endian, with -1 becoming 0xFF 0xFF.
     * Example: channel 2, low 50.5, high 80 gives {0x01, 0x01, 0xF9, 0x01, 0x20, 0x03}, since 505
     * = 0x01F9 and 800 = 0x0320.
     */
    private void setPresetTemp(int channelNo, float lowestTemp, float highestTemp) {
        Log.i(TAG, "set targetTemp");

        short hightestTempMulti;
        if (highestTemp == -1.0F) {
            hightestTempMulti = -1;
        } else {
            hightestTempMulti = (short) (highestTemp * 10);
        }
        short lowestTempMulti;
        if (lowestTemp == -1.0F) {
            lowestTempMulti = -1;
        } else {
            lowestTempMulti = (short) (lowestTemp * 10);
        }

        byte[] value = new byte[] {0x01, (byte) (channelNo - 1), (byte) (lowestTempMulti & 0xFF), (byte) (lowestTempMulti >> 8 & 0xFF), (byte) (hightestTempMulti & 0xFF), (byte) (hightestTempMulti >> 8 & 0xFF)};
        Log.i(TAG, "lowestTempMulti: " + lowestTempMulti + ",highestTempMulti: " + hightestTempMulti);
        Log.i(TAG, "value: " + Utils.byte2HexStr(value));

        if (mBluetoothGatt == null) {
            return;
        }
        if (writeCharacteristic == null) {
            return;
        }
        if (!canConn) {
            return;
        }
        writeCharacteristic.setValue(value);
        mBluetoothGatt.writeCharacteristic(writeCharacteristic);
    }

    /**
     * Writes RESET_ALL; unlike the helpers around it, it does not check canConn.
     */
    private void resetAll() {
        Log.i(TAG, "resetAll: ");
        if (mBluetoothGatt == null) {
            return;
        }
        if (writeCharacteristic == null) {
            return;
        }
        writeCharacteristic.setValue(RESET_ALL);
        mBluetoothGatt.writeCharacteristic(writeCharacteristic);
    }
    private void reset(int channelNo) {
        Log.i(TAG, "reset: " + channelNo);
        // Command 0x04, the zero-based channel and four zero bytes.
        byte[] value = new byte[] {0x04, (byte) (channelNo - 1), 0x00, 0x00, 0x00, 0x00};

        if (mBluetoothGatt == null) {
            return;
        }
        if (writeCharacteristic == null) {
            return;
        }
        if (!canConn) {
            return;
        }
        writeCharacteristic.setValue(value);
        mBluetoothGatt.writeCharacteristic(writeCharacteristic);
    }


    private void readChannelTime() {
        if (mBluetoothGatt == null) {
            return;
        }
        if (writeCharacteristic == null) {
            return;
        }
        if (!canConn) {
            return;
        }
        writeCharacteristic.setValue(READ_TIME);
        mBluetoothGatt.writeCharacteristic(writeCharacteristic);
    }

    private void getHistorySize(int channelNo) {
        if (mBluetoothGatt == null) {
            return;
        }
        if (writeCharacteristic == null) {
            return;
        }
        if (!canConn) {
            return;
        }
        // Three bytes: 0x09, 0x01 and the zero-based channel.
        byte[] value = new byte[] {0x09, 0x01, (byte)(channelNo - 1)};
        writeCharacteristic.setValue(value);
        mBluetoothGatt.writeCharacteristic(writeCharacteristic);
    }

    private void readRemoteHistory(byte[] command) {
        if (mBluetoothGatt == null) {
            return;
        }
        if (writeCharacteristic == null) {
            return;
        }
        if (!canConn) {
            return;
        }
        Log.i(TAG, "readRemoteHistory: " + Utils.byte2HexStr(command));
        writeCharacteristic.setValue(command);
        mBluetoothGatt.writeCharacteristic(writeCharacteristic);
    }

    private void setCountdownTime(int channelNo, int countDownTime) {
        // The countdown goes out as 16-bit little-endian, so higher bits are dropped; 300 becomes
        // 0x2C 0x01.
        byte[] command = new byte[] {0x11, (byte)(channelNo - 1), (byte) (countDownTime & 0xFF), (byte) (countDownTime >> 8&0xFF)};
        if (mBluetoothGatt == null) {
            return;
        }
        if (writeCharacteristic == null) {
            return;
        }
        if (!canConn) {
            return;
        }
        Log.i(TAG, "readRemoteHistory: " + Utils.byte2HexStr(command));
        writeCharacteristic.setValue(command);
        mBluetoothGatt.writeCharacteristic(writeCharacteristic);
    }

    private void resetChannelTime(int channelNo) {
        // A new array is zero-filled, so the two bytes after the channel are 0.
        byte[] command = new byte[4];
        command[0] = 0x10;
        command[1] = (byte)(channelNo - 1);
        if (mBluetoothGatt == null) {
            return;
        }
        if (writeCharacteristic == null) {
            return;
        }
        if (!canConn) {
            return;
        }
        Log.i(TAG, "readRemoteHistory: " + Utils.byte2HexStr(command));
        writeCharacteristic.setValue(command);
        mBluetoothGatt.writeCharacteristic(writeCharacteristic);
    }

    private void setCoolingTime() {
        // The saved interval in minutes is sent in seconds as 16-bit little-endian: 5 minutes
        // gives 300, sent as 0x2C 0x01.
        short interval = (short) (MyApp.getInstance().getAlarmIntervalTime() * 60);
        byte[] value = new byte[] {0x03, (byte) 0xFF, (byte) (interval & 0xFF), (byte) (interval >>> 8)};
        if (mBluetoothGatt == null) {
            return;
        }
        if (writeCharacteristic == null) {
            return;
        }
        if (!canConn) {
            return;
        }
        writeCharacteristic.setValue(value);
        mBluetoothGatt.writeCharacteristic(writeCharacteristic);
    }

    private void setLCDSwitchInterval() {
        short interval = (short) (MyApp.getInstance().getLcdIntervalTime());
        // Only the low byte of the interval is sent, so values above 255 wrap.
        byte[] value = new byte[] {0x12, (byte) interval};
        Log.d(TAG, "setLCDSwitchInterval: " + Utils.byte2HexStr(value));
        if (mBluetoothGatt == null) {
            return;
        }
        if (writeCharacteristic == null) {
            return;
        }
        if (!canConn) {
            return;
        }
        writeCharacteristic.setValue(value);
        mBluetoothGatt.writeCharacteristic(writeCharacteristic);
    }

    /**
     * Cancels the timer and stops the LE scan; it also works when no timer exists.
     */
    private void stopTimeScan() {
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTimer = null;
        }
        mBluetoothAdapter.stopLeScan(mLeScanCallback);
    }

    /**
     * Tick counter for ScanTask, reset to 0 by startTimeScan.
     */
    private int times = 0;

    /**
     * Any running cycle is stopped first, so at most one scan timer exists; the new one first
     * ticks after 100 ms and then every second.
     */
    private void startTimeScan() {
        stopTimeScan();

        scanTimer = new Timer();
        times = 0; // 置0
        scanTimer.schedule(new ScanTask(), 100, 1_000);
    }

    /**
     * Runs on the Timer thread. Tick 0 starts a scan when the adapter is on and no connection is
     * pending, ticks 1 to 9 let it run, and tick 10 stops it and sets the counter to -1, so the
     * increment brings it back to 0 and the next tick one second later scans again.
     */
    class ScanTask extends TimerTask {
        @Override
        public void run() {
            Log.w(TAG, "times is " + times);
            // 结束
            if (!canConn) {
                // With canConn false the task cancels its own timer, ending the cycle until
                // startTimeScan is called again.
                scanTimer.cancel();
                return;
            }
            switch (times) {
                case 0 :
                    if (mBluetoothAdapter.isEnabled()) {
                        if (!connecting) {
                            mBluetoothAdapter.startLeScan(mLeScanCallback);
                        }
                    }
                    break;
                case 1 :
                case 2 :
                case 3 :
                case 4 :
                case 5 :
                case 6 :
                case 7 :
                case 8 :
                case 9 :
                    break;
                case 10 :
                    mBluetoothAdapter.stopLeScan(mLeScanCallback);
                    times = -1;
                    break;
                default:
                    times = -1;
                    break;
            }
            times++;
        }
    }

    /**
     * Enqueues a battery read every 300 s while connected; the disconnect branch removes it, and
     * any failed guard stops the rescheduling.
     */
    private final Runnable runnableBatteryInfo = new Runnable() {
        @Override
        public void run() {
            if (mBluetoothGatt == null) {
                return;
            }
            if (writeCharacteristic == null) {
                return;
            }
            if (!canConn) {
                return;
            }
            if (!MyApp.getInstance().isConnect()) {
                return;
            }
            enqueue(() -> readBattery());
            handler.postDelayed(this, 300_000);
        }
    };

    /**
     * Runs 30 s after a disconnect. If the device is still gone and no connect is pending, it
     * broadcasts getProbeNumber() temperatures all set to -1 and then the disconnected event.
     */
    private final Runnable disconnectRunable = () -> {
        if (DEBUG) {
            Log.d(TAG, "30s delayed mission: check connect status！！！");
        }
        if (MyApp.getInstance().isDisconnect() && !connecting) {
            Device device = MyApp.getInstance().getDevice();
            if (device == null) {
                return;
            }
            float[] temps = new float[device.getProbeNumber()];
            Arrays.fill(temps, -1.0F);
            Intent intent = new Intent("com.fenravel.bbqpro.BROADCAST_CURRENT_TEMPERATURE");
            intent.putExtra("com.fenravel.bbqpro.BROADCAST_CURRENT_TEMPERATURE", temps);
            localBroadcastManager.sendBroadcast(intent);
            localBroadcastManager.sendBroadcast(new Intent("com.fenravel.bbqpro.BROADCAST_DEVICE_DISCONNECTED"));
        }
    };
}
