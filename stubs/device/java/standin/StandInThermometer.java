/*
 * StandInThermometer: a stand-in for the Bluetooth LE thermometer device that these machines
 * lack, played through Robolectric's Bluetooth shadows (ShadowBluetoothAdapter,
 * ShadowBluetoothDevice, ShadowBluetoothGatt, ShadowBluetoothLeScanner). It is test-side code
 * (source root stubs/device/java), no part of the app.
 *
 * It plays both kinds of thermometer the app talks to:
 *   Kind.E - the first kind, paired by the E side's MyBbqBleService (name "iBBQ"; key pairing on
 *            FFF2, commands on FFF5, replies on FFF1, temperatures on FFF4);
 *   Kind.P - the second kind, talked to by the P side's BLEService (name "xBBQ"; a "confirm"
 *            advert pairs it in activity.PairActivity; commands on FFF5, replies on FFF1,
 *            history on FFF3, temperatures on FFF4).
 *
 * How it hooks in (only built-in shadow hooks, no custom shadow is needed):
 *   - install() enables the shadow adapter, names the cached BluetoothDevice for its address
 *     (BluetoothAdapter.getRemoteDevice returns one cached object per address) and sets a
 *     ShadowBluetoothDevice.BluetoothGattConnectionInterceptor on it.
 *   - When the app calls device.connectGatt(..), the interceptor receives the new BluetoothGatt,
 *     replaces the app's callback in ShadowBluetoothGatt by a wrapper, offers the GATT services
 *     (addDiscoverableService), allows notifications, sets the RSSI and then "connects"
 *     (posted to the main looper).
 *   - ShadowBluetoothGatt calls the (wrapper) callback synchronously from writeCharacteristic,
 *     writeDescriptor, readCharacteristic, readRemoteRssi, discoverServices, connect and
 *     disconnect. The wrapper sees each written value there, lets the stand-in act on it, and
 *     forwards every callback to the app POSTED to the main looper, as a real stack delivers
 *     them asynchronously (the app's queues rely on that: e.g. BLEService calls readVersions()
 *     right after posting openData(), and its write callback would otherwise remove from an
 *     empty queue). Callbacks of a BluetoothGatt that the app has closed are dropped, as on a
 *     device (this also breaks the disconnect()->callback->close()->disconnect() recursion the
 *     shadow would otherwise cause in MyBbqBleService.close()).
 *   - Replies and notifications (FFF1/FFF3/FFF4) are posted to the main looper after the write
 *     callback, and only reach a connection whose 0x2902 descriptor the app enabled.
 *   - Adverts go synchronously, on the caller's thread, to every registered legacy
 *     BluetoothAdapter.LeScanCallback and to every BluetoothLeScanner ScanCallback.
 *   - Robolectric only records startService/stopService; settle() also plays the system's part
 *     (runServices): the app's started services are created and given onStartCommand, stopped
 *     ones destroyed, so MyBbqBleService and BLEService run as on a phone.
 *
 * Byte formats (LE16 = 16-bit little-endian; temperatures in tenths of a degree C, signed;
 * ch = channel index from 0; the replies go out on FFF1 unless said otherwise):
 *   advert      see buildAdvert: FF segment [L=11+2n][FF][type][00][00][flag][mac x6][n x LE16]
 *   FFF4        n x LE16 temperatures; unplugged = FFF6 (E) / FFFF (P)
 *   FFF2 (E)    20 07..01 01 01 01 01 00 00 00 -> 20 k0 k1 k2 k3 (key, default B8 22 00 00)
 *               21 07..01 k0 k1 k2 k3 00 00 00 -> 21 00 accepted / 21 01 refused
 *   FFF5        08 23 -> 23 major minor        08 24 -> 24 mvLE16 fullLE16
 *               08 25 -> 25 n x LE16 running time in 3 s units (FFFF = no probe)
 *               0B 01 -> (real-time on) one FFF4 packet
 *               09 01 ch -> FFF3: 01 ch countLE16
 *               09 07 ch offLE16 k -> FFF3: 07 ch offLE16 m m x LE16 (m = records sent, <= k)
 *               01 ch lowLE16 highLE16 (target; E none = -3000/3020, P none = -1)
 *               02 u (unit, 1 = F)   03 FF secLE16 (alarm interval)   04 FF / 04 ch (reset)
 *               0F b (P buzzer)   10 ch (P restart channel time)   11 ch secLE16 (P countdown)
 *               12 nn (E alarm switch / P LCD interval)   FD 01 b .. (E device alarm)
 *               FF 01 (E active off)
 *               The set commands are acknowledged by onCharacteristicWrite only (the app's
 *               queues advance on it); nothing else is expected back.
 *   unsolicited 04 FF (alarm cleared on the device), 27 ss (P alarm state), 24 .. (battery)
 *   2A26        "major.minor.0" (ASCII, readable)
 *
 * In a test: StandInThermometer t = StandInThermometer.install(StandInThermometer.Kind.E);
 * then drive the app, call t.advertise(), StandInThermometer.settle() (idles the main looper until
 * the stand-in and the app's worker threads are quiet), t.setProbeTemperature(1, 63.5f),
 * t.notifyTemperatures(), settle(), and assert on the app and on t's getters.
 */
package standin;

import android.Manifest;
import android.app.Application;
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
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowService;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class StandInThermometer {

    /** Which thermometer is played. */
    public enum Kind {
        /** First kind: E side (MyBbqBleService, activity.PairActivity "iBBQ" branch). */
        E,
        /** Second kind: P side (ble.BLEService, activity.PairActivity "xBBQ" branch). */
        P
    }

    // ---------------------------------------------------------------- UUIDs (both Const classes)

    /** Const.FFF_SERVICE (both sides). */
    public static final UUID FFF0 = uuid16(0xFFF0);
    /** Const.FFF_1: notify, replies to commands and pairing. */
    public static final UUID FFF1 = uuid16(0xFFF1);
    /** com.example.bbqtemperature.util.Const.FFF_2: write, pairing frames (E side). */
    public static final UUID FFF2 = uuid16(0xFFF2);
    /** com.fenravel.bbqpro.utils.Const.FFF_3: notify, history replies (P side). */
    public static final UUID FFF3 = uuid16(0xFFF3);
    /** Const.FFF_4: notify, real-time temperatures. */
    public static final UUID FFF4 = uuid16(0xFFF4);
    /** Const.FFF_5: write, commands. */
    public static final UUID FFF5 = uuid16(0xFFF5);
    /** Const.CLIENT_CHARACTERISTIC_CONFIG (0x2902). */
    public static final UUID CCCD = uuid16(0x2902);
    /** Const.INFORMATION_SERVICE (0x180A, Device Information). */
    public static final UUID DEVICE_INFORMATION = uuid16(0x180A);
    /** Const.INFORMATION_CHARACTERISTIC (0x2A26, Firmware Revision String). */
    public static final UUID FIRMWARE_REVISION = uuid16(0x2A26);

    // ---------------------------------------------------------------- byte-level constants

    /** Advert flag byte (segment start + 5) of a P-kind confirm packet: Utils.isConfirmPkg. */
    public static final int CONFIRM_FLAG = 0x08;
    /** Advert data type (segment start + 2): temperatures, device type 0 / 1 (BLEService.onLeScan). */
    public static final int ADV_TEMPS = 0x01, ADV_TEMPS_TYPE1 = 0x11;
    /** Advert data type: channel running times, device type 0 / 1. */
    public static final int ADV_TIMES = 0x02, ADV_TIMES_TYPE1 = 0x12;
    /** Raw value of an unplugged probe on the E kind: -10 tenths = -1.0 C, below any
     *  RANGE_MIN_TEMP of MyBbqBleService (0 or 1), so it shows as -128 (no reading). */
    public static final int UNPLUGGED_RAW_E = 0xFFF6;
    /** Raw value of an unplugged probe on the P kind: -1 (0xFFFF), which BLEService keeps as -1
     *  (com.fenravel.bbqpro.utils.Const.NO_DATA_NO_SIGN / "no reading"). */
    public static final int UNPLUGGED_RAW_P = 0xFFFF;
    /** Running time of a channel without probe (65535, as CurrentActivity/HistorySyncActivity test). */
    public static final int NOT_RUNNING = 0xFFFF;
    /** The fixed key the E side sends in AUTO_PAIR (bytes 8..11) and stores as MIYAO on success. */
    public static final byte[] DEFAULT_PAIR_KEY = {(byte) 0xB8, 0x22, 0x00, 0x00};
    /** GATT status for a lost link (GATT_CONN_TIMEOUT) and for a failed connect (GATT_ERROR). */
    public static final int STATUS_LINK_LOST = 8, STATUS_CONNECT_FAILED = 133;

    /** The E side's BATTERY_ARRAY (BbqMainActivity), used to turn a percent into millivolts. */
    private static final int[] E_BATTERY_TABLE =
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
                    6407, 6423, 6431, 6439, 6455};
    /** BbqMainActivity.DIANYA_MAX: the E kind reports this as its full value. */
    public static final int E_FULL_MV = 6550;
    /** The P kind reports this full value; Utils.getBatteryPercent then uses 2500 as empty. */
    public static final int P_FULL_MV = 3000, P_EMPTY_MV = 2500;

    // ---------------------------------------------------------------- static bookkeeping

    private static final List<StandInThermometer> INSTALLED = new CopyOnWriteArrayList<>();
    /** Posted (not delayed) stand-in tasks not yet run; settle() waits for zero. */
    private static final AtomicInteger PENDING = new AtomicInteger();
    /** The Application whose main looper PENDING counts for: an earlier test's queued tasks are
     *  dropped with its looper and never run, so the count starts afresh with each Application. */
    private static volatile Application pendingApp;
    /** Bumped on every interaction; settle() waits until it stops moving. */
    private static final AtomicLong ACTIVITY = new AtomicLong();

    // ---------------------------------------------------------------- identity and config

    private final Kind kind;
    private final String name;
    private final String address;
    private final int probeCount;
    private final int deviceType;
    private final Application app;
    private final BluetoothAdapter adapter;
    private final BluetoothDevice device;
    private final Handler main;

    private volatile int rssi = -60;
    private volatile int fwMajor = 3, fwMinor = 2;
    private volatile String firmwareString = "3.2.0";
    private volatile byte[] pairKey = DEFAULT_PAIR_KEY.clone();
    private volatile boolean acceptPairing = true;
    private volatile boolean manualPairButton = false;
    private volatile boolean pairingMode = false;
    private volatile int unpluggedRaw;
    private volatile int batteryMv, batteryFullMv;
    private volatile long connectTimeoutMillis = 30_000;
    private volatile boolean silent = false;
    private volatile boolean sendTempsOnRequest = true;

    // ---------------------------------------------------------------- probe state (index 0-based)

    private final Float[] temps;
    private final long[] plugTime;           // SystemClock.elapsedRealtime at plug-in, or NONE
    private static final long NONE = Long.MIN_VALUE;
    private final List<List<Integer>> history = new ArrayList<>();

    // ---------------------------------------------------------------- what the app wrote

    private final Integer[] targetLowRaw, targetHighRaw;
    private final Integer[] countdownSeconds;
    private final int[] resetCount, resetTimeCount;
    private Boolean unitFahrenheit;
    private Integer alarmIntervalSeconds;
    private Boolean deviceAlarm;          // E: DEVICE_ALARM_ON/OFF (0xFD 01 xx)
    private Boolean buzzer;               // P: DEVICE_ALARM_ON/OFF (0x0F xx)
    private Integer lcdInterval;          // P: 0x12 nn
    private Integer alarmSwitch;          // E: ALARM_SWITCH (0x12 03 ..)
    private boolean activeOff;            // E: ACTIVE_OFF (0xFF 01 ..)
    private int resetAllCount;
    private boolean realtimeRequested;
    private boolean paired;
    private int handPairRequests, autoPairRequests;
    private final List<Write> writes = Collections.synchronizedList(new ArrayList<>());
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    // ---------------------------------------------------------------- links

    private final List<Link> links = new CopyOnWriteArrayList<>();
    private int connectAttempts, droppedNotifications, advertsDelivered;
    private Runnable streamTask, advertTask;

    // ================================================================ creation

    /** Installs a stand-in of the given kind with 4 probes, the kind's name and default address. */
    public static StandInThermometer install(Kind kind) {
        return builder(kind).install();
    }

    /** Installs a stand-in with the given probe count (1..6), name and address (upper-case MAC). */
    public static StandInThermometer install(Kind kind, int probes, String name, String address) {
        return builder(kind).probes(probes).name(name).address(address).install();
    }

    public static Builder builder(Kind kind) {
        return new Builder(kind);
    }

    /** Options for install(). */
    public static final class Builder {
        private final Kind kind;
        private int probes = 4;
        private String name;
        private String address;
        private int deviceType = 0;
        private boolean grantPermissions = true;
        private boolean bonded = false;
        private boolean locationOn = true;

        private Builder(Kind kind) {
            this.kind = kind;
            this.name = kind == Kind.E ? "iBBQ" : "xBBQ";
            this.address = kind == Kind.E ? "C1:11:22:33:44:01" : "C2:11:22:33:44:02";
        }

        /** Number of probes, 1..6 (the app's arrays hold six). */
        public Builder probes(int n) {
            if (n < 1 || n > 6) throw new IllegalArgumentException("probes must be 1..6: " + n);
            probes = n;
            return this;
        }

        /** Advertised name. The app scans for "iBBQ" (E) and "xBBQ" (P). */
        public Builder name(String n) {
            name = n;
            return this;
        }

        /** Bluetooth address, upper-case "AA:BB:CC:DD:EE:FF" (BluetoothAdapter rejects others). */
        public Builder address(String a) {
            if (!BluetoothAdapter.checkBluetoothAddress(a)) {
                throw new IllegalArgumentException("not an upper-case Bluetooth address: " + a);
            }
            address = a;
            return this;
        }

        /** P kind only: device type carried in the adverts (Utils.getDeviceType): 0, or 1 when
         *  channel 1 is the ambient probe (adverts then use data types 0x11 / 0x12). */
        public Builder deviceType(int t) {
            deviceType = t;
            return this;
        }

        /** Whether install() grants the Bluetooth and location permissions (default true). */
        public Builder grantPermissions(boolean g) {
            grantPermissions = g;
            return this;
        }

        /** Whether the device is also listed in BluetoothAdapter.getBondedDevices (default false:
         *  the app never asks, and a BLE thermometer is not bonded at system level). */
        public Builder bonded(boolean b) {
            bonded = b;
            return this;
        }

        /** Whether install() switches location on (Settings.Secure.LOCATION_MODE high accuracy;
         *  default true): both sides' isLocationEnabled() gate scanning on it. */
        public Builder locationOn(boolean on) {
            locationOn = on;
            return this;
        }

        public StandInThermometer install() {
            return new StandInThermometer(this);
        }
    }

    private StandInThermometer(Builder b) {
        this.kind = b.kind;
        this.name = b.name;
        this.address = b.address;
        this.probeCount = b.probes;
        this.deviceType = b.deviceType;
        this.app = RuntimeEnvironment.getApplication();
        this.main = new Handler(Looper.getMainLooper());
        this.unpluggedRaw = kind == Kind.E ? UNPLUGGED_RAW_E : UNPLUGGED_RAW_P;
        this.temps = new Float[probeCount];
        this.plugTime = new long[probeCount];
        Arrays.fill(plugTime, NONE);
        for (int i = 0; i < probeCount; i++) history.add(new ArrayList<>());
        this.targetLowRaw = new Integer[probeCount];
        this.targetHighRaw = new Integer[probeCount];
        this.countdownSeconds = new Integer[probeCount];
        this.resetCount = new int[probeCount];
        this.resetTimeCount = new int[probeCount];
        setBattery(100);

        // Drop stand-ins of earlier tests (another Application instance).
        for (StandInThermometer t : INSTALLED) {
            if (t.app != app) INSTALLED.remove(t);
        }

        if (b.grantPermissions) {
            ShadowApplication sa = Shadow.extract(app);
            sa.grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (b.locationOn) {
            Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        }

        this.adapter = defaultAdapter();
        ShadowBluetoothAdapter sba = Shadow.extract(adapter);
        sba.setEnabled(true);

        this.device = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice sbd = Shadow.extract(device);
        sbd.setName(name);
        sbd.setType(BluetoothDevice.DEVICE_TYPE_LE);
        sbd.setGattConnectionInterceptor(this::onNewGatt);
        if (b.bonded) {
            sbd.setBondState(BluetoothDevice.BOND_BONDED);
            Set<BluetoothDevice> bonded = new HashSet<>(adapter.getBondedDevices());
            bonded.add(device);
            sba.setBondedDevices(bonded);
        }
        INSTALLED.add(this);
        log("installed " + kind + " '" + name + "' " + address + " probes=" + probeCount);
    }

    /** The stand-ins installed for the current test's Application. */
    public static List<StandInThermometer> installed() {
        List<StandInThermometer> r = new ArrayList<>();
        Application current = RuntimeEnvironment.getApplication();
        for (StandInThermometer t : INSTALLED) if (t.app == current) r.add(t);
        return r;
    }

    // ================================================================ looper helpers (static)

    /** Idles the main looper, running the services the app started (runServices), until the
     *  stand-in and the app's worker threads are quiet (at most 3 s of real time). Does not
     *  advance the clock: see settleFor. */
    public static void settle() {
        settle(3_000);
    }

    /** As settle(), with a limit in real milliseconds. */
    public static void settle(long maxRealMillis) {
        ShadowLooper looper = Shadow.extract(Looper.getMainLooper());
        // Time is counted in 5 ms sleeps: Robolectric may route System.nanoTime/currentTimeMillis
        // of sandboxed classes to its paused clock, which does not move here.
        long rounds = Math.max(1, maxRealMillis / 5);
        long last = -1;
        int quiet = 0;
        for (long round = 0; round < rounds; round++) {
            looper.idle();
            runServices();
            sleepQuietly(5);
            long a = ACTIVITY.get();
            if (a == last && (pendingApp != RuntimeEnvironment.getApplication() || PENDING.get() == 0) && looper.isIdle()) {
                if (++quiet >= 12) return;  // about 60 ms without any stand-in activity
            } else {
                quiet = 0;
                last = a;
            }
        }
    }

    // ================================================================ the system's part: services

    /** Services of the current Application that runServices() created, by class name. */
    private static final Map<String, ServiceController<? extends Service>> SERVICES = new HashMap<>();
    private static Application servicesApp;

    /**
     * Plays the system's part for services, which Robolectric only records: each service the app
     * stopped (stopService, or stopSelf) is destroyed, then each one it started is created if it
     * is not running and given onStartCommand. Robolectric keeps starts and stops in two lists,
     * so stops are handled first (the app's order: a screen stops the service, a later one starts
     * it again). settle() calls this in every round.
     */
    public static synchronized void runServices() {
        Application current = RuntimeEnvironment.getApplication();
        if (servicesApp != current) {
            stopServices();   // left by an earlier test
            servicesApp = current;
        }
        ShadowApplication sa = Shadow.extract(current);
        for (Intent stopped; (stopped = sa.getNextStoppedService()) != null; ) {
            destroyService(stopped.getComponent() == null ? null : stopped.getComponent().getClassName());
        }
        for (String name : new ArrayList<>(SERVICES.keySet())) {
            ShadowService ss = Shadow.extract(SERVICES.get(name).get());
            if (ss.isStoppedBySelf()) destroyService(name);
        }
        for (Intent started; (started = sa.getNextStartedService()) != null; ) {
            if (started.getComponent() == null) continue;
            String name = started.getComponent().getClassName();
            ServiceController<? extends Service> c = SERVICES.get(name);
            try {
                if (c == null) {
                    c = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), started).create();
                    SERVICES.put(name, c);
                }
                c.withIntent(started).startCommand(0, ++serviceStartId);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            ACTIVITY.incrementAndGet();
        }
    }

    private static int serviceStartId;

    /** The running instance of a service that runServices() started, or null. */
    public static synchronized <T extends Service> T runningService(Class<T> c) {
        ServiceController<? extends Service> s = servicesApp == RuntimeEnvironment.getApplication() ? SERVICES.get(c.getName()) : null;
        return s == null ? null : c.cast(s.get());
    }

    /** Destroys every service that runServices() started (for a test's end). */
    public static synchronized void stopServices() {
        for (String name : new ArrayList<>(SERVICES.keySet())) destroyService(name);
    }

    private static void destroyService(String name) {
        ServiceController<? extends Service> c = name == null ? null : SERVICES.remove(name);
        if (c == null) return;
        ACTIVITY.incrementAndGet();
        try {
            c.destroy();
        } catch (RuntimeException e) {
            // a service of an earlier test's Application, already torn down with it
        }
    }

    /** Advances the main looper's clock by the given time, task by task (each scheduled task's
     *  time in turn), settling after each step, so delayed tasks such as MyBbqBleService's 1.5 s
     *  openData or the 30 s disconnect watchdogs run with the app's worker threads in between. */
    public static void settleFor(Duration d) {
        ShadowLooper looper = Shadow.extract(Looper.getMainLooper());
        settle(500);
        long end = SystemClock.uptimeMillis() + d.toMillis();
        while (true) {
            long now = SystemClock.uptimeMillis();
            if (now >= end) break;
            long next = looper.getNextScheduledTaskTime().toMillis();   // 0 = nothing scheduled
            long target = next > now ? Math.min(next, end) : end;
            looper.idleFor(Duration.ofMillis(target - now));
            settle(500);
        }
    }

    /** Waits (real time, idling the main looper) until at least one LE scan callback is
     *  registered with the adapter, e.g. by BLEService's Timer-driven scan. */
    public static boolean awaitScanner(long maxRealMillis) {
        ShadowLooper looper = Shadow.extract(Looper.getMainLooper());
        long rounds = Math.max(1, maxRealMillis / 10);   // 10 ms sleeps, see settle
        for (long round = 0; ; round++) {
            looper.idle();
            if (countScanners() > 0) return true;
            if (round >= rounds) return false;
            sleepQuietly(10);
        }
    }

    /** Number of legacy LeScanCallbacks plus ScanCallbacks registered now. */
    public static int countScanners() {
        BluetoothAdapter a = defaultAdapter();
        if (a == null) return 0;
        return legacyCallbacks(a).size() + scanCallbacks(a).size();
    }

    /** Switches the phone's Bluetooth on or off: shadow adapter state plus the system
     *  ACTION_STATE_CHANGED broadcasts (TURNING_x then x). Turning off drops every link. */
    public static void setBluetoothEnabled(boolean on) {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter a = defaultAdapter();
        ShadowBluetoothAdapter sba = Shadow.extract(a);
        int prev = on ? BluetoothAdapter.STATE_OFF : BluetoothAdapter.STATE_ON;
        int mid = on ? BluetoothAdapter.STATE_TURNING_ON : BluetoothAdapter.STATE_TURNING_OFF;
        int end = on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF;
        sendState(app, mid, prev);
        if (!on) {
            for (StandInThermometer t : installed()) t.dropLinks(STATUS_LINK_LOST, "bluetooth off");
        }
        sba.setEnabled(on);
        sendState(app, end, mid);
        ACTIVITY.incrementAndGet();
    }

    private static void sendState(Application app, int state, int previous) {
        Intent i = new Intent(BluetoothAdapter.ACTION_STATE_CHANGED);
        i.putExtra(BluetoothAdapter.EXTRA_STATE, state);
        i.putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, previous);
        app.sendBroadcast(i);
    }

    // ================================================================ adverts

    /** Delivers one advert (temperatures; with the confirm flag while in pairing mode, P kind) to
     *  every registered scan callback. Returns how many callbacks got it (0 while silent or with
     *  Bluetooth off). */
    public int advertise() {
        int type = kind == Kind.P && deviceType == 1 ? ADV_TEMPS_TYPE1 : ADV_TEMPS;
        return deliverAdvert(buildAdvert(type, pairingMode ? CONFIRM_FLAG : 0, temperatureRaws()));
    }

    /** P kind: one confirm packet (flag 0x08 at segment start + 5), as after pressing the pair
     *  button; activity.PairActivity then adds the device and its channels. */
    public int advertisePairConfirm() {
        int type = deviceType == 1 ? ADV_TEMPS_TYPE1 : ADV_TEMPS;
        return deliverAdvert(buildAdvert(type, CONFIRM_FLAG, temperatureRaws()));
    }

    /** P kind: one advert carrying the channel running times (units of 3 s, 0xFFFF = none). */
    public int advertiseRunningTimes() {
        int type = deviceType == 1 ? ADV_TIMES_TYPE1 : ADV_TIMES;
        return deliverAdvert(buildAdvert(type, pairingMode ? CONFIRM_FLAG : 0, runningTimeUnits()));
    }

    /** The scan record advertise() would send now (62 bytes: advert plus scan response). */
    public byte[] currentAdvert() {
        int type = kind == Kind.P && deviceType == 1 ? ADV_TEMPS_TYPE1 : ADV_TEMPS;
        return buildAdvert(type, pairingMode ? CONFIRM_FLAG : 0, temperatureRaws());
    }

    /** Advertises every periodMillis of looper time (0 stops). Timed by the main looper's clock,
     *  so it runs during idleFor/settleFor. */
    public synchronized void setAutoAdvertise(long periodMillis) {
        if (advertTask != null) main.removeCallbacks(advertTask);
        advertTask = null;
        if (periodMillis <= 0) return;
        advertTask = new Runnable() {
            @Override
            public void run() {
                advertise();
                main.postDelayed(this, periodMillis);
            }
        };
        main.postDelayed(advertTask, periodMillis);
    }

    /**
     * Record layout (AD structures; offsets from the 0xFF segment's length byte "s", which is what
     * getStartDataIndex / Utils.getCustomDataStartIndex return):
     *   02 01 06                                   flags
     *   s+0  L = 11 + 2n                           (probe count = (L - 11) / 2)
     *   s+1  0xFF                                  manufacturer specific data
     *   s+2  data type (0x01/0x11 temps, 0x02/0x12 running times; 0x11/0x12 = device type 1)
     *   s+3, s+4  0x00
     *   s+5  flag: 0x08 confirm packet (P kind pairing), else 0x00
     *   s+6..s+11  the device address, 6 bytes
     *   s+12..     n values, little-endian 16 bit: temperatures in tenths of a degree C (signed,
     *              unplugged = 0xFFF6 on E / 0xFFFF on P) or running times in 3 s units
     *   len 09 name                                complete local name (scan response)
     *   zero padding to 62 bytes
     */
    private byte[] buildAdvert(int type, int flag, int[] values) {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        int n = values.length;
        byte[] r = new byte[Math.max(62, 3 + 12 + 2 * n + 2 + nameBytes.length)];
        int i = 0;
        r[i++] = 2;
        r[i++] = 1;
        r[i++] = 6;
        int s = i;
        r[s] = (byte) (11 + 2 * n);
        r[s + 1] = (byte) 0xFF;
        r[s + 2] = (byte) type;
        r[s + 3] = 0;
        r[s + 4] = 0;
        r[s + 5] = (byte) flag;
        byte[] mac = macBytes();
        System.arraycopy(mac, 0, r, s + 6, 6);
        for (int k = 0; k < n; k++) {
            r[s + 12 + 2 * k] = (byte) (values[k] & 0xFF);
            r[s + 13 + 2 * k] = (byte) ((values[k] >> 8) & 0xFF);
        }
        i = s + 12 + 2 * n;
        r[i++] = (byte) (nameBytes.length + 1);
        r[i++] = 0x09;
        System.arraycopy(nameBytes, 0, r, i, nameBytes.length);
        return r;
    }

    private int deliverAdvert(byte[] record) {
        ACTIVITY.incrementAndGet();
        if (!reachable()) {
            log("advert suppressed (" + (silent ? "silent" : "bluetooth off") + ")");
            return 0;
        }
        int delivered = 0;
        int r = rssi;
        for (BluetoothAdapter.LeScanCallback cb : legacyCallbacks(adapter)) {
            cb.onLeScan(device, r, record.clone());
            delivered++;
        }
        List<ScanCallback> scs = scanCallbacks(adapter);
        if (!scs.isEmpty()) {
            ScanRecord sr = ScanRecord.parseFromBytes(record.clone());
            ScanResult result = new ScanResult(device, sr, r, SystemClock.elapsedRealtimeNanos());
            for (ScanCallback cb : scs) {
                cb.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                delivered++;
            }
        }
        synchronized (this) {
            advertsDelivered += delivered;
        }
        log("advert " + hex(record, 0, 3 + 12 + 2 * probeCount) + "-> " + delivered + " scanner(s)");
        return delivered;
    }

    private static BluetoothAdapter defaultAdapter() {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothManager bm = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter a = bm != null ? bm.getAdapter() : null;
        return a != null ? a : BluetoothAdapter.getDefaultAdapter();
    }

    private static List<BluetoothAdapter.LeScanCallback> legacyCallbacks(BluetoothAdapter a) {
        ShadowBluetoothAdapter sba = Shadow.extract(a);
        return snapshot(sba.getLeScanCallbacks());
    }

    private static List<ScanCallback> scanCallbacks(BluetoothAdapter a) {
        try {
            BluetoothLeScanner scanner = a.getBluetoothLeScanner();
            if (scanner == null) return Collections.emptyList();
            ShadowBluetoothLeScanner ss = Shadow.extract(scanner);
            return snapshot(ss.getScanCallbacks());
        } catch (RuntimeException e) {
            return Collections.emptyList();
        }
    }

    /** Copies a set that app Timer threads may change meanwhile (the shadow uses a HashSet). */
    private static <T> List<T> snapshot(Collection<T> c) {
        for (int attempt = 0; ; attempt++) {
            try {
                return new ArrayList<>(c);
            } catch (ConcurrentModificationException e) {
                if (attempt > 50) throw e;
                sleepQuietly(1);
            }
        }
    }

    // ================================================================ GATT server side

    /** One BluetoothGatt the app created by connectGatt. */
    private final class Link {
        final BluetoothGatt gatt;
        final ShadowBluetoothGatt shadow;
        final BluetoothGattCallback appCallback;
        final BluetoothGattService fff0, info;
        final BluetoothGattCharacteristic c1, c2, c3, c4, c5, fw;
        final Set<UUID> enabled = Collections.synchronizedSet(new HashSet<>());
        volatile boolean pending = true;         // connect not completed yet
        volatile int disconnectStatus = -1;      // status to report for our own link drop
        volatile boolean awaitingPairButton;     // E: hand pair asked, button not pressed yet

        Link(BluetoothGatt gatt, ShadowBluetoothGatt shadow, BluetoothGattCallback appCallback) {
            this.gatt = gatt;
            this.shadow = shadow;
            this.appCallback = appCallback;
            fff0 = new BluetoothGattService(FFF0, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            c1 = notifyChar(FFF1);
            c2 = writeChar(FFF2);
            c3 = notifyChar(FFF3);
            c4 = notifyChar(FFF4);
            c5 = writeChar(FFF5);
            fff0.addCharacteristic(c1);
            fff0.addCharacteristic(c2);
            fff0.addCharacteristic(c3);
            fff0.addCharacteristic(c4);
            fff0.addCharacteristic(c5);
            info = new BluetoothGattService(DEVICE_INFORMATION, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            fw = new BluetoothGattCharacteristic(FIRMWARE_REVISION,
                    BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
            fw.setValue(firmwareString.getBytes(StandardCharsets.US_ASCII));
            info.addCharacteristic(fw);
        }

        BluetoothGattCharacteristic characteristic(UUID u) {
            if (FFF1.equals(u)) return c1;
            if (FFF2.equals(u)) return c2;
            if (FFF3.equals(u)) return c3;
            if (FFF4.equals(u)) return c4;
            if (FFF5.equals(u)) return c5;
            if (FIRMWARE_REVISION.equals(u)) return fw;
            return null;
        }

        boolean live() {
            return !shadow.isClosed() && shadow.isConnected();
        }
    }

    private static BluetoothGattCharacteristic notifyChar(UUID u) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(u,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ);
        BluetoothGattDescriptor d = new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE);
        d.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        c.addDescriptor(d);
        c.setValue(new byte[0]);
        return c;
    }

    private static BluetoothGattCharacteristic writeChar(UUID u) {
        return new BluetoothGattCharacteristic(u,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
    }

    /** ShadowBluetoothDevice's interceptor: the app just called connectGatt on our device. */
    private void onNewGatt(BluetoothGatt gatt) {
        ACTIVITY.incrementAndGet();
        ShadowBluetoothGatt sg = Shadow.extract(gatt);
        BluetoothGattCallback appCb = sg.getGattCallback();
        Link link = new Link(gatt, sg, appCb);
        sg.setGattCallback(new Wrapper(link));
        sg.addDiscoverableService(link.fff0);
        sg.addDiscoverableService(link.info);
        sg.allowCharacteristicNotification(link.c1);
        sg.allowCharacteristicNotification(link.c3);
        sg.allowCharacteristicNotification(link.c4);
        sg.setRssi(rssi);
        links.add(link);
        synchronized (this) {
            connectAttempts++;
        }
        log("connectGatt #" + connectAttempts);
        if (reachable()) {
            post(() -> completeConnect(link));
        } else {
            scheduleConnectTimeout(link);
        }
    }

    private void completeConnect(Link link) {
        if (link.shadow.isClosed() || !link.pending) return;
        if (!reachable()) {
            scheduleConnectTimeout(link);
            return;
        }
        link.pending = false;
        pairingMode = false;   // a P device leaves pairing mode once a phone connects
        log("link up");
        link.gatt.connect();   // ShadowBluetoothGatt.connect -> onConnectionStateChange(0, CONNECTED)
    }

    private void scheduleConnectTimeout(Link link) {
        main.postDelayed(() -> {
            if (!link.pending || link.shadow.isClosed()) return;
            link.pending = false;
            log("connect attempt timed out");
            BluetoothGatt g = link.gatt;
            forward(link, () -> link.appCallback.onConnectionStateChange(g, STATUS_CONNECT_FAILED,
                    BluetoothProfile.STATE_DISCONNECTED));
        }, connectTimeoutMillis);
    }

    /**
     * Sits between ShadowBluetoothGatt and the app's callback. The shadow calls it synchronously
     * on the thread of the app's GATT call; it acts on writes at once and forwards each callback
     * posted to the main looper.
     */
    private final class Wrapper extends BluetoothGattCallback {
        private final Link link;

        Wrapper(Link link) {
            this.link = link;
        }

        private BluetoothGattCallback app() {
            return link.appCallback;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            int st = status;
            if (newState == BluetoothProfile.STATE_DISCONNECTED && link.disconnectStatus >= 0) {
                st = link.disconnectStatus;
                link.disconnectStatus = -1;
            }
            final int fs = st;
            if (newState == BluetoothProfile.STATE_DISCONNECTED) link.enabled.clear();
            log("state -> " + (newState == BluetoothProfile.STATE_CONNECTED ? "CONNECTED" : "DISCONNECTED")
                    + " status " + fs);
            forward(link, () -> app().onConnectionStateChange(g, fs, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            log("services discovered");
            forward(link, () -> app().onServicesDiscovered(g, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] v = c.getValue() == null ? new byte[0] : c.getValue().clone();
            forward(link, () -> app().onCharacteristicWrite(g, c, status));
            onWrite(link, c.getUuid(), v);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
            log("read " + shortUuid(c.getUuid()) + " -> '" + new String(value, StandardCharsets.US_ASCII) + "'");
            byte[] v = value.clone();
            forward(link, () -> app().onCharacteristicRead(g, c, v, status));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] v = c.getValue() == null ? new byte[0] : c.getValue().clone();
            onCharacteristicRead(g, c, v, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            byte[] v = d.getValue();
            BluetoothGattCharacteristic c = d.getCharacteristic();
            if (CCCD.equals(d.getUuid()) && c != null) {
                boolean on = Arrays.equals(v, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                        || Arrays.equals(v, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                if (on) link.enabled.add(c.getUuid());
                else link.enabled.remove(c.getUuid());
                log("notifications " + shortUuid(c.getUuid()) + (on ? " on" : " off"));
            }
            forward(link, () -> app().onDescriptorWrite(g, d, status));
        }

        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor d, int status, byte[] value) {
            byte[] v = value == null ? null : value.clone();
            forward(link, () -> app().onDescriptorRead(g, d, status, v));
        }

        @Override
        public void onDescriptorRead(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            forward(link, () -> app().onDescriptorRead(g, d, status));
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int r, int status) {
            forward(link, () -> app().onReadRemoteRssi(g, r, status));
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            forward(link, () -> app().onMtuChanged(g, mtu, status));
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt g, int status) {
            forward(link, () -> app().onReliableWriteCompleted(g, status));
        }

        @Override
        public void onPhyUpdate(BluetoothGatt g, int tx, int rx, int status) {
            forward(link, () -> app().onPhyUpdate(g, tx, rx, status));
        }

        @Override
        public void onPhyRead(BluetoothGatt g, int tx, int rx, int status) {
            forward(link, () -> app().onPhyRead(g, tx, rx, status));
        }

        @Override
        public void onServiceChanged(BluetoothGatt g) {
            forward(link, () -> app().onServiceChanged(g));
        }
    }

    private void forward(Link link, Runnable r) {
        post(() -> {
            if (link.shadow.isClosed()) return;   // closed clients get no more callbacks
            if (link.appCallback != null) r.run();
        });
    }

    private void post(Runnable r) {
        synchronized (PENDING) {
            if (pendingApp != app) {
                pendingApp = app;
                PENDING.set(0);
            }
        }
        PENDING.incrementAndGet();
        ACTIVITY.incrementAndGet();
        main.post(() -> {
            try {
                r.run();
            } finally {
                PENDING.decrementAndGet();
                ACTIVITY.incrementAndGet();
            }
        });
    }

    // ================================================================ writes from the app

    private void onWrite(Link link, UUID uuid, byte[] v) {
        ACTIVITY.incrementAndGet();
        writes.add(new Write(uuid, v));
        log("write " + shortUuid(uuid) + " " + hex(v, 0, v.length));
        if (FFF2.equals(uuid)) {
            onPairWrite(link, v);
        } else if (FFF5.equals(uuid)) {
            onCommand(link, v);
        }
    }

    /** E kind pairing on FFF2 (MyBbqBleService.HAND_PAIR / AUTO_PAIR). */
    private void onPairWrite(Link link, byte[] v) {
        if (v.length == 0) return;
        int op = v[0] & 0xFF;
        if (op == 0x20) {
            // HAND_PAIR 20 07 06 05 04 03 02 01 01 01 01 01 00 00 00: the device answers, once its
            // button is pressed, with 20 k0 k1 k2 k3 (the key, read big-endian as MIYAO).
            synchronized (this) {
                handPairRequests++;
            }
            if (manualPairButton) {
                link.awaitingPairButton = true;
                log("hand pair: waiting for pressPairButton()");
            } else {
                sendKey(link);
            }
        } else if (op == 0x21) {
            // AUTO_PAIR 21 07 06 05 04 03 02 01 k0 k1 k2 k3 00 00 00: answer 21 00 (accepted) or
            // 21 01 (refused).
            boolean ok;
            synchronized (this) {
                autoPairRequests++;
                byte[] key = pairKey;
                ok = acceptPairing && v.length >= 12
                        && Arrays.equals(Arrays.copyOfRange(v, 8, 12), key);
                if (ok) paired = true;
            }
            log("auto pair " + (ok ? "accepted" : "refused"));
            notifyLink(link, FFF1, new byte[]{0x21, (byte) (ok ? 0x00 : 0x01)});
        }
    }

    private void sendKey(Link link) {
        byte[] k = pairKey;
        link.awaitingPairButton = false;
        notifyLink(link, FFF1, new byte[]{0x20, k[0], k[1], k[2], k[3]});
    }

    /** Commands on FFF5 (both kinds); first byte selects. */
    private void onCommand(Link link, byte[] v) {
        if (v.length == 0) return;
        int op = v[0] & 0xFF;
        int a1 = v.length > 1 ? v[1] & 0xFF : 0;
        synchronized (this) {
            switch (op) {
                case 0x01: {   // target: 01 ch lowLE hiLE (tenths of C; E none = -3000/3020, P none = -1)
                    if (v.length >= 6 && a1 < probeCount) {
                        targetLowRaw[a1] = (int) (short) le16(v, 2);
                        targetHighRaw[a1] = (int) (short) le16(v, 4);
                    }
                    break;
                }
                case 0x02:     // unit: 02 01 = F, 02 00 = C
                    unitFahrenheit = a1 == 1;
                    break;
                case 0x03:     // alarm repeat / cool-down interval: 03 FF secLE
                    if (v.length >= 4) alarmIntervalSeconds = le16(v, 2);
                    break;
                case 0x04:     // reset: 04 FF = all, 04 ch = one channel
                    if (a1 == 0xFF) resetAllCount++;
                    else if (a1 < probeCount) resetCount[a1]++;
                    break;
                case 0x08:     // read: 08 23 version, 08 24 battery, 08 25 running times
                    if (a1 == 0x23) {
                        notifyLink(link, FFF1, new byte[]{0x23, (byte) fwMajor, (byte) fwMinor});
                    } else if (a1 == 0x24) {
                        notifyLink(link, FFF1, new byte[]{0x24,
                                (byte) batteryMv, (byte) (batteryMv >> 8),
                                (byte) batteryFullMv, (byte) (batteryFullMv >> 8)});
                    } else if (a1 == 0x25) {
                        notifyLink(link, FFF1, runningTimeReply());
                    }
                    break;
                case 0x09:     // history (P): 09 01 ch = size; 09 07 ch offLE n = block
                    if (a1 == 0x01 && v.length >= 3) {
                        int ch = v[2] & 0xFF;
                        int size = ch < probeCount ? history.get(ch).size() : 0;
                        notifyLink(link, FFF3, new byte[]{0x01, (byte) ch, (byte) size, (byte) (size >> 8)});
                    } else if (a1 == 0x07 && v.length >= 6) {
                        notifyLink(link, FFF3, historyBlock(v[2] & 0xFF, le16(v, 3), v[5] & 0xFF));
                    }
                    break;
                case 0x0B:     // real-time temperatures: 0B 01
                    realtimeRequested = a1 == 1;
                    if (realtimeRequested && sendTempsOnRequest) {
                        notifyLink(link, FFF4, temperaturePacket());
                    }
                    break;
                case 0x0F:     // P buzzer: 0F 01 on / 0F 00 off
                    buzzer = a1 == 1;
                    break;
                case 0x10:     // P restart channel time: 10 ch 00 00
                    if (a1 < probeCount) {
                        resetTimeCount[a1]++;
                        if (temps[a1] != null) plugTime[a1] = SystemClock.elapsedRealtime();
                    }
                    break;
                case 0x11:     // P countdown: 11 ch secLE (FFFF = cleared)
                    if (v.length >= 4 && a1 < probeCount) countdownSeconds[a1] = le16(v, 2);
                    break;
                case 0x12:     // E: ALARM_SWITCH 12 03 ..; P: LCD interval 12 nn
                    if (kind == Kind.E) alarmSwitch = a1;
                    else lcdInterval = a1;
                    break;
                case 0xFD:     // E: device alarm FD 01 on/off 01 00 00
                    if (v.length >= 3) deviceAlarm = (v[2] & 0xFF) == 1;
                    break;
                case 0xFF:     // E: ACTIVE_OFF FF 01 ..
                    activeOff = true;
                    break;
                default:
                    log("unknown command " + hex(v, 0, v.length));
            }
        }
    }

    private byte[] historyBlock(int ch, int offset, int n) {
        List<Integer> h = ch < probeCount ? history.get(ch) : Collections.emptyList();
        int m = Math.max(0, Math.min(n, h.size() - offset));
        byte[] r = new byte[5 + 2 * m];
        r[0] = 0x07;
        r[1] = (byte) ch;
        r[2] = (byte) offset;
        r[3] = (byte) (offset >> 8);
        r[4] = (byte) m;
        for (int k = 0; k < m; k++) {
            int t = h.get(offset + k);
            r[5 + 2 * k] = (byte) t;
            r[6 + 2 * k] = (byte) (t >> 8);
        }
        return r;
    }

    private synchronized byte[] runningTimeReply() {
        int[] u = runningTimeUnits();
        byte[] r = new byte[1 + 2 * u.length];
        r[0] = 0x25;
        for (int k = 0; k < u.length; k++) {
            r[1 + 2 * k] = (byte) u[k];
            r[2 + 2 * k] = (byte) (u[k] >> 8);
        }
        return r;
    }

    // ================================================================ notifications

    private void notifyLink(Link link, UUID uuid, byte[] value) {
        byte[] v = value.clone();
        log("notify " + shortUuid(uuid) + " " + hex(v, 0, v.length));
        post(() -> {
            if (!link.live()) return;
            if (!link.enabled.contains(uuid)) {
                synchronized (StandInThermometer.this) {
                    droppedNotifications++;
                }
                log("notification " + shortUuid(uuid) + " dropped: not enabled by the app");
                return;
            }
            BluetoothGattCharacteristic c = link.characteristic(uuid);
            c.setValue(v);
            link.appCallback.onCharacteristicChanged(link.gatt, c, v.clone());
        });
    }

    private void notifyAll(UUID uuid, byte[] value) {
        for (Link l : links) {
            if (l.live()) notifyLink(l, uuid, value);
        }
    }

    /** Sends the probe temperatures on FFF4 to every connected client: n x LE16, tenths of a
     *  degree C, unplugged probes as the kind's unplugged value. */
    public void notifyTemperatures() {
        ACTIVITY.incrementAndGet();
        notifyAll(FFF4, temperaturePacket());
    }

    /** Sends a battery report (24 mvLE fullLE) on FFF1, as after READ_BATTERY. */
    public void notifyBattery() {
        notifyAll(FFF1, new byte[]{0x24, (byte) batteryMv, (byte) (batteryMv >> 8),
                (byte) batteryFullMv, (byte) (batteryFullMv >> 8)});
    }

    /** Sends the running times (25 + n x LE16, 3 s units) on FFF1, as after READ_TIME. */
    public void notifyRunningTimes() {
        notifyAll(FFF1, runningTimeReply());
    }

    /** The user silenced the alarm on the device: 04 FF on FFF1 (E: cancelAllAlarm; P:
     *  BROADCAST_RESET_ALL). */
    public void pressAlarmClearButton() {
        notifyAll(FFF1, new byte[]{0x04, (byte) 0xFF});
    }

    /** P kind: alarm state 27 ss on FFF1 (any ss other than 1 makes BLEService cancel alarms). */
    public void notifyAlarmState(int state) {
        notifyAll(FFF1, new byte[]{0x27, (byte) state});
    }

    /** Sends any bytes on a notify characteristic (FFF1, FFF3, FFF4) to every connected client. */
    public void notifyRaw(UUID characteristic, byte[] value) {
        notifyAll(characteristic, value);
    }

    /** Sends the temperatures every periodMillis of looper time while connected (0 stops), as a
     *  real device streams after 0B 01. */
    public synchronized void setStreaming(long periodMillis) {
        if (streamTask != null) main.removeCallbacks(streamTask);
        streamTask = null;
        if (periodMillis <= 0) return;
        streamTask = new Runnable() {
            @Override
            public void run() {
                if (!silent) notifyTemperatures();
                main.postDelayed(this, periodMillis);
            }
        };
        main.postDelayed(streamTask, periodMillis);
    }

    // ================================================================ pairing buttons

    /**
     * The pair button on the device. E kind: answers a pending hand-pair request with the key
     * (only needed after setManualPairButton(true)). P kind: enters pairing mode, so the next
     * adverts are confirm packets (until a phone connects or setPairingMode(false)).
     */
    public void pressPairButton() {
        ACTIVITY.incrementAndGet();
        if (kind == Kind.P) {
            pairingMode = true;
            return;
        }
        for (Link l : links) {
            if (l.awaitingPairButton && l.live()) sendKey(l);
        }
    }

    /** E kind: if true, a hand-pair request waits for pressPairButton() (default false: the key
     *  is sent right after the request). */
    public void setManualPairButton(boolean manual) {
        manualPairButton = manual;
    }

    /** E kind: whether AUTO_PAIR with the right key is accepted (default true). */
    public void setAcceptPairing(boolean accept) {
        acceptPairing = accept;
    }

    /** E kind: the 4-byte key (default B8 22 00 00, the one the app's AUTO_PAIR carries). */
    public void setPairKey(byte[] key) {
        if (key.length != 4) throw new IllegalArgumentException("key is 4 bytes");
        pairKey = key.clone();
    }

    /** P kind: pairing mode (adverts carry the confirm flag 0x08). */
    public void setPairingMode(boolean on) {
        pairingMode = on;
    }

    // ================================================================ link control

    /** The device stops advertising and drops every link (status 8, link lost). Connect attempts
     *  then wait and fail after the connect timeout (status 133), unless comeBack() comes first. */
    public void goSilent() {
        ACTIVITY.incrementAndGet();
        silent = true;
        dropLinks(STATUS_LINK_LOST, "silent");
    }

    /** Ends goSilent(): adverts are delivered again and pending connect attempts complete. */
    public void comeBack() {
        ACTIVITY.incrementAndGet();
        silent = false;
        log("back in range");
        for (Link l : links) {
            if (l.pending && !l.shadow.isClosed()) post(() -> completeConnect(l));
        }
    }

    /** Drops every live link once (device keeps advertising), with the given GATT status. */
    public void dropLink(int status) {
        dropLinks(status, "dropped");
    }

    private void dropLinks(int status, String why) {
        for (Link l : links) {
            if (l.live()) {
                l.disconnectStatus = status;
                log("link down (" + why + ")");
                // ShadowBluetoothGatt.disconnect calls our wrapper (posted on to the app) and marks
                // the client disconnected.
                l.gatt.disconnect();
            }
        }
    }

    /** Milliseconds of looper time after which a connect attempt to a silent device fails. */
    public void setConnectTimeoutMillis(long ms) {
        connectTimeoutMillis = ms;
    }

    private boolean reachable() {
        return !silent && adapter.isEnabled();
    }

    // ================================================================ probe state (probe = 1..n)

    /** Sets a probe's temperature in degrees C (plugging it in if it was unplugged, which starts
     *  its running time). Call notifyTemperatures()/advertise() to send it. */
    public synchronized void setProbeTemperature(int probe, float celsius) {
        int i = idx(probe);
        if (temps[i] == null) plugTime[i] = SystemClock.elapsedRealtime();
        temps[i] = celsius;
    }

    /** Unplugs a probe: it is sent as the kind's unplugged value and has no running time. */
    public synchronized void unplug(int probe) {
        int i = idx(probe);
        temps[i] = null;
        plugTime[i] = NONE;
    }

    /** The probe's temperature in C, or null when unplugged. */
    public synchronized Float getProbeTemperature(int probe) {
        return temps[idx(probe)];
    }

    /** Sets how long the probe has been running (plugs it in at 25 C if it was unplugged). */
    public synchronized void setRunningSeconds(int probe, int seconds) {
        int i = idx(probe);
        if (temps[i] == null) temps[i] = 25f;
        plugTime[i] = SystemClock.elapsedRealtime() - seconds * 1000L;
    }

    /** Running seconds of a probe, or -1 when unplugged. */
    public synchronized int getRunningSeconds(int probe) {
        int i = idx(probe);
        if (plugTime[i] == NONE) return -1;
        return (int) ((SystemClock.elapsedRealtime() - plugTime[i]) / 1000);
    }

    /** Replaces a probe's logged history (one record a minute, oldest first), in C; NaN stands
     *  for a record without probe (sent as -1). HistorySyncActivity dates record k at channel
     *  start + (k+1) minutes and drops records not yet in the past, so keep the count at most
     *  running minutes - 1 (see setRunningSeconds). */
    public synchronized void setHistory(int probe, float... celsius) {
        List<Integer> h = history.get(idx(probe));
        h.clear();
        for (float c : celsius) h.add(Float.isNaN(c) ? -1 : Math.round(c * 10f));
    }

    /** Appends one record to a probe's history. */
    public synchronized void addHistory(int probe, float celsius) {
        history.get(idx(probe)).add(Float.isNaN(celsius) ? -1 : Math.round(celsius * 10f));
    }

    /** Number of history records of a probe. */
    public synchronized int getHistorySize(int probe) {
        return history.get(idx(probe)).size();
    }

    /** Battery level in percent, turned into the millivolts the kind reports (E: the app's
     *  table against full 6550; P: 2500 + 5 mV per percent against full 3000). */
    public synchronized void setBattery(int percent) {
        int p = Math.max(0, Math.min(100, percent));
        if (kind == Kind.E) {
            batteryFullMv = E_FULL_MV;
            if (p == 0) batteryMv = E_BATTERY_TABLE[0] - 80;
            else if (p >= 100) batteryMv = E_BATTERY_TABLE[E_BATTERY_TABLE.length - 1] + 45;
            else batteryMv = E_BATTERY_TABLE[Math.min(p, E_BATTERY_TABLE.length - 1)];
        } else {
            batteryFullMv = P_FULL_MV;
            batteryMv = P_EMPTY_MV + (P_FULL_MV - P_EMPTY_MV) * p / 100;
        }
    }

    /** Raw battery report values (millivolts and full millivolts). */
    public synchronized void setBatteryRaw(int mv, int fullMv) {
        batteryMv = mv;
        batteryFullMv = fullMv;
    }

    public int getBatteryMillivolts() {
        return batteryMv;
    }

    public int getBatteryFullMillivolts() {
        return batteryFullMv;
    }

    /** Firmware version: 0x23 reply (major, minor) and the 0x2A26 string "major.minor.0". The app
     *  treats 3.2 and later as the new range (RANGE_MIN_TEMP 0). Applies to new connections. */
    public void setFirmware(int major, int minor) {
        fwMajor = major;
        fwMinor = minor;
        firmwareString = major + "." + minor + ".0";
    }

    public String getFirmwareString() {
        return firmwareString;
    }

    /** Signal strength for adverts and readRemoteRssi (default -60; the app connects only above
     *  -90, so -95 keeps the E side in one-way broadcast mode). */
    public void setRssi(int r) {
        rssi = r;
        for (Link l : links) l.shadow.setRssi(r);
    }

    public int getRssi() {
        return rssi;
    }

    /** Raw 16-bit value sent for an unplugged probe (default 0xFFF6 on E, 0xFFFF on P). */
    public void setUnpluggedRaw(int raw) {
        unpluggedRaw = raw & 0xFFFF;
    }

    /** Whether 0B 01 (real-time request) is answered at once with one FFF4 packet (default true). */
    public void setSendTemperaturesOnRequest(boolean b) {
        sendTempsOnRequest = b;
    }

    private synchronized int[] temperatureRaws() {
        int[] r = new int[probeCount];
        for (int i = 0; i < probeCount; i++) {
            if (temps[i] == null) {
                r[i] = unpluggedRaw;
            } else {
                int t = Math.round(temps[i] * 10f);
                r[i] = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, t)) & 0xFFFF;
            }
        }
        return r;
    }

    private synchronized int[] runningTimeUnits() {
        int[] r = new int[probeCount];
        long now = SystemClock.elapsedRealtime();
        for (int i = 0; i < probeCount; i++) {
            r[i] = plugTime[i] == NONE ? NOT_RUNNING : (int) Math.min(0xFFFE, (now - plugTime[i]) / 3000);
        }
        return r;
    }

    /** The FFF4 packet notifyTemperatures() sends now. */
    public byte[] temperaturePacket() {
        int[] raws = temperatureRaws();
        byte[] r = new byte[2 * raws.length];
        for (int k = 0; k < raws.length; k++) {
            r[2 * k] = (byte) raws[k];
            r[2 * k + 1] = (byte) (raws[k] >> 8);
        }
        return r;
    }

    private int idx(int probe) {
        if (probe < 1 || probe > probeCount) {
            throw new IllegalArgumentException("probe must be 1.." + probeCount + ": " + probe);
        }
        return probe - 1;
    }

    // ================================================================ getters: identity, links

    public Kind getKind() {
        return kind;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getProbeCount() {
        return probeCount;
    }

    public int getDeviceType() {
        return deviceType;
    }

    /** The (cached) BluetoothDevice the adapter hands out for this address. */
    public BluetoothDevice getDevice() {
        return device;
    }

    public boolean isSilent() {
        return silent;
    }

    public boolean isPairingMode() {
        return pairingMode;
    }

    /** Whether any client is connected now (at the shadow level). */
    public boolean isConnected() {
        for (Link l : links) if (l.live()) return true;
        return false;
    }

    /** Number of connectGatt calls the app made on this device. */
    public synchronized int getConnectAttempts() {
        return connectAttempts;
    }

    /** Whether the connected client enabled notifications of FFF1/FFF3/FFF4. */
    public boolean isNotificationEnabled(UUID characteristic) {
        for (Link l : links) if (l.live() && l.enabled.contains(characteristic)) return true;
        return false;
    }

    /** Notifications not sent because the app had not enabled them. */
    public synchronized int getDroppedNotifications() {
        return droppedNotifications;
    }

    /** Sum over adverts of the scan callbacks that received them. */
    public synchronized int getAdvertsDelivered() {
        return advertsDelivered;
    }

    // ================================================================ getters: what the app wrote

    /** One write of the app. */
    public static final class Write {
        public final UUID characteristic;
        public final byte[] value;

        Write(UUID characteristic, byte[] value) {
            this.characteristic = characteristic;
            this.value = value;
        }

        @Override
        public String toString() {
            return shortUuid(characteristic) + " " + hex(value, 0, value.length).trim();
        }
    }

    /** Every write (FFF2 and FFF5), oldest first. */
    public List<Write> getWrites() {
        synchronized (writes) {
            return new ArrayList<>(writes);
        }
    }

    /** The values written to one characteristic, oldest first. */
    public List<byte[]> getWrites(UUID characteristic) {
        List<byte[]> r = new ArrayList<>();
        for (Write w : getWrites()) if (w.characteristic.equals(characteristic)) r.add(w.value);
        return r;
    }

    /** The last command written on FFF5, or null. */
    public byte[] getLastCommand() {
        List<byte[]> c = getWrites(FFF5);
        return c.isEmpty() ? null : c.get(c.size() - 1);
    }

    /** Whether a command with this first byte (and, if given, second byte) was written on FFF5. */
    public boolean wasCommandWritten(int op, Integer arg) {
        for (byte[] v : getWrites(FFF5)) {
            if (v.length > 0 && (v[0] & 0xFF) == (op & 0xFF)
                    && (arg == null || (v.length > 1 && (v[1] & 0xFF) == (arg & 0xFF)))) return true;
        }
        return false;
    }

    public synchronized void clearWrites() {
        writes.clear();
    }

    /** E kind: an AUTO_PAIR was accepted. */
    public synchronized boolean isPaired() {
        return paired;
    }

    public synchronized int getHandPairRequests() {
        return handPairRequests;
    }

    public synchronized int getAutoPairRequests() {
        return autoPairRequests;
    }

    /** Raw target low written for a probe (tenths of C), null if never written. */
    public synchronized Integer getTargetLowRaw(int probe) {
        return targetLowRaw[idx(probe)];
    }

    /** Raw target high written for a probe (tenths of C), null if never written. */
    public synchronized Integer getTargetHighRaw(int probe) {
        return targetHighRaw[idx(probe)];
    }

    /** Target high in C, or null when none is set (E: 3020 or more = none; P: -1 = none). */
    public synchronized Float getTargetHigh(int probe) {
        Integer r = targetHighRaw[idx(probe)];
        if (r == null || (kind == Kind.E ? r >= 3020 : r == -1)) return null;
        return r / 10f;
    }

    /** Target low in C, or null when none is set (E: -3000 or less = none; P: -1 = none). */
    public synchronized Float getTargetLow(int probe) {
        Integer r = targetLowRaw[idx(probe)];
        if (r == null || (kind == Kind.E ? r <= -3000 : r == -1)) return null;
        return r / 10f;
    }

    /** Unit the app set: true = F, false = C, null = never set. */
    public synchronized Boolean getUnitFahrenheit() {
        return unitFahrenheit;
    }

    /** Alarm repeat / cool-down interval in seconds (03 FF ..), null if never set. */
    public synchronized Integer getAlarmIntervalSeconds() {
        return alarmIntervalSeconds;
    }

    /** E kind: device alarm (FD 01 xx), null if never set. */
    public synchronized Boolean getDeviceAlarm() {
        return deviceAlarm;
    }

    /** P kind: buzzer (0F xx), null if never set. */
    public synchronized Boolean getBuzzer() {
        return buzzer;
    }

    /** P kind: LCD interval (12 nn), null if never set. */
    public synchronized Integer getLcdInterval() {
        return lcdInterval;
    }

    /** E kind: the second byte of ALARM_SWITCH (12 03 ..), null if never written. */
    public synchronized Integer getAlarmSwitch() {
        return alarmSwitch;
    }

    /** E kind: ACTIVE_OFF (FF 01 ..) was written. */
    public synchronized boolean isActiveOff() {
        return activeOff;
    }

    /** P kind: countdown seconds set for a probe (0xFFFF = cleared), null if never set. */
    public synchronized Integer getCountdownSeconds(int probe) {
        return countdownSeconds[idx(probe)];
    }

    public synchronized int getResetAllCount() {
        return resetAllCount;
    }

    /** Resets of one channel (04 ch ..). */
    public synchronized int getResetCount(int probe) {
        return resetCount[idx(probe)];
    }

    /** P kind: restarts of a channel's time (10 ch ..). */
    public synchronized int getResetTimeCount(int probe) {
        return resetTimeCount[idx(probe)];
    }

    /** 0B 01 (real-time temperatures) was written. */
    public synchronized boolean isRealtimeRequested() {
        return realtimeRequested;
    }

    // ================================================================ log and small helpers

    /** What the stand-in saw and did, for failure messages. */
    public List<String> getLog() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public String dumpLog() {
        StringBuilder b = new StringBuilder();
        for (String s : getLog()) b.append(s).append('\n');
        return b.toString();
    }

    private void log(String s) {
        log.add(String.format(Locale.US, "[%s %d] %s", name, SystemClock.uptimeMillis(), s));
    }

    @Override
    public String toString() {
        return "StandInThermometer{" + kind + " '" + name + "' " + address + ", probes=" + probeCount
                + (silent ? ", silent" : "") + (isConnected() ? ", connected" : "") + "}";
    }

    private byte[] macBytes() {
        String[] parts = address.split(":");
        byte[] b = new byte[6];
        for (int i = 0; i < 6; i++) b[i] = (byte) Integer.parseInt(parts[i], 16);
        return b;
    }

    private static int le16(byte[] v, int i) {
        return (v[i] & 0xFF) | ((v[i + 1] & 0xFF) << 8);
    }

    private static UUID uuid16(int id) {
        return UUID.fromString(String.format(Locale.US, "0000%04x-0000-1000-8000-00805f9b34fb", id));
    }

    static String shortUuid(UUID u) {
        String s = u.toString();
        return s.endsWith("-0000-1000-8000-00805f9b34fb") ? s.substring(4, 8).toUpperCase(Locale.US) : s;
    }

    static String hex(byte[] v, int from, int to) {
        StringBuilder b = new StringBuilder();
        for (int i = from; i < Math.min(to, v.length); i++) b.append(String.format("%02x ", v[i] & 0xFF));
        return b.toString();
    }

    private static void sleepQuietly(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
