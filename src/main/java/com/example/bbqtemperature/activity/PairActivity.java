/*
 * Runs a step-by-step pairing screen for BLE barbecue thermometers. goPage moves between four
 * layouts (start, searching, waiting, done), sets the bottom button text and the status that
 * decides what a button tap does, and starts or stops the LE scan, MyBbqBleService and the
 * countdowns. Scan results named xBBQ are paired directly from their advertisement data, while
 * iBBQ results hand pairing to MyBbqBleService, whose local broadcasts move the screen on. When
 * pairing ends, the bottom button opens the matching main screen and saves the detected device
 * type. mCountDownTimer belongs to the page animations and mTimer drives the (n/total) counter,
 * and when either runs out the screen returns to page 0.
 */
package com.example.bbqtemperature.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.current.CurrentActivity;
import com.fenravel.bbqpro.entity.Channel;
import com.fenravel.bbqpro.entity.Device;
import com.fenravel.bbqpro.utils.Utils;
import com.example.bbqtemperature.service.BbqThermometer;
import com.example.bbqtemperature.service.MyBbqBleService;
import com.example.bbqtemperature.util.ActivityUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import evrilia.com.easybbq.R;
import evrilia.com.easybbq.databinding.ActivityBarBinding;

/**
 * The activity passes itself to every startLeScan and stopLeScan call, so stopLeScan(this) always
 * stops the scan that was started with this same callback.
 */
public class PairActivity extends BaseActivity implements BluetoothAdapter.LeScanCallback {
    private static final String TAG = "PairActivity";

    private ActivityBarBinding binding;
    /**
     * Looping page-1 animation, kept so stopPage1Anim can cancel it.
     */
    private AnimatorSet sets;
    /**
     * Countdown of the page on screen: 60 s on page 2, or 20 s on page 3 for GrillEye. Pages 2 and
     * 3 share this field, so the old countdown must be cancelled before a new one starts, which
     * showPage does.
     */
    private CountDownTimer mCountDownTimer;

    private TextView btnBottom;
    private RelativeLayout pairCancle;
    private TextView tvPairCount;
    private LinearLayout bleOpenPair;

    /**
     * Bottom button labels indexed by page number 0..3, so goPage can use textBtn[pageNo]
     * directly. Pages 1 and 2 both show cancel.
     */
    private String[] textBtn;
    private FragmentManager fm;
    private LocalBroadcastManager localBroadcastManager;

    private BluetoothAdapter mBluetoothAdapter;

    /**
     * Set from the SERVICE_DIANYA broadcast and passed to BbqMainActivity for 1.0 devices. It
     * stays 0 if no broadcast arrives.
     */
    private int dianya = 0;

    /**
     * The status selects what a tap on the bottom button does: start the search, cancel it, or
     * open the paired device's screen.
     */
    private final int STATUS_IDLE = 0;
    private final int STATUS_RUNNING = 1;
    private final int STATUS_DONE = 2;
    /**
     * Durations in seconds: SCAN_TIME for a search, WAIT_PAIR_TIME after PAIR_WAIT, and
     * WAIT_PACKAGE_TIME for QTECH searches.
     */
    private final int SCAN_TIME = 60;
    private final int WAIT_PAIR_TIME = 20;
    private final int WAIT_PACKAGE_TIME = 60;
    private int status = STATUS_IDLE;
    /**
     * -1 until a device is seen, 1 for iBBQ and 2 for xBBQ. The -1 checks in onLeScan make only
     * the first matching device of a session change page or start the service.
     */
    private int deviceVersion = -1;

    /**
     * Image level shown by the page-1 animation. It cycles through 0..imgSetNum-1, so with 2 it
     * alternates 1, 0, 1.
     */
    private int currentImageId = 0;
    private int imgSetNum = 2;
    private CountDownTimer mTimer;
    private PairTwoReceiver receiver;
    /**
     * Set once an xBBQ confirm packet arrives. From then on onLeScan ignores every result, and
     * nothing in this class clears it.
     */
    private boolean pairSuccess;
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 means the first press
     * always shows the toast.
     */
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null means no saved fragment or view state is restored.
        super.onCreate(null);
        binding = ActivityBarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTranslucentStatus(true);
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.pair_bg);//通知栏所需颜色

        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        textBtn = new String[]{
                getString(com.fenravel.bbqpro.R.string.start),
                getString(com.fenravel.bbqpro.R.string.cancel),
                getString(com.fenravel.bbqpro.R.string.cancel),
                getString(com.fenravel.bbqpro.R.string.pair_done)

        };
        fm = getSupportFragmentManager();
        pairCancle = (RelativeLayout) findViewById(R.id.pair_buttom);
        btnBottom = (TextView) findViewById(R.id.butoom_cancel);

        tvPairCount = (TextView) findViewById(R.id.pair_bcount);

        bleOpenPair = (LinearLayout) findViewById(R.id.ble_open_pair);
        // Keeps the "open Bluetooth" banner drawn above the page layouts.
        bleOpenPair.bringToFront();

        // Runs before setListeners and goPage(0) because both read mBluetoothAdapter.
        initBlueToothAdapter();

        setListeners();

        // Shows the start page, stops any running service and sets the status to idle.
        goPage(0);
        initReceiver();

        // goPage(1) also refuses to scan without location, so the alert is shown up front as well.
        if (!isLocationEnabled())
            showLocationSerivceAlert();
    }

    /**
     * Pages here are numbered 1..4, because goPage passes pageNo+1. Every layout is hidden and
     * every animation stopped before the chosen one starts. Any other number leaves all layouts
     * hidden.
     */
    private void showPage(int page) {
        binding.f1.getRoot().setVisibility(View.GONE);
        binding.f2.getRoot().setVisibility(View.GONE);
        binding.f3.getRoot().setVisibility(View.GONE);
        binding.f4.getRoot().setVisibility(View.GONE);

        stopPage1Anim();
        stopPage2Anim();
        stopPage3Anim();
        switch (page) {
            case 1://begin
                startPage1Anim();
                binding.f1.getRoot().setVisibility(View.VISIBLE);
                break;
            case 2://connecting
                startPage2Anim();
                binding.f2.getRoot().setVisibility(View.VISIBLE);
                break;
            case 3://connected
                startPage3Anim();
                binding.f3.getRoot().setVisibility(View.VISIBLE);
                break;
            case 4://success
                binding.f4.getRoot().setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Registered twice: with the local manager for the service's broadcasts, and with the context
     * for the system Bluetooth state change, which the local manager does not deliver.
     * unRegisterMyReceiver therefore has to remove both.
     */
    private void initReceiver() {
        Log.i(TAG, "Fragment 可见时执行");
        receiver = new PairTwoReceiver();
        IntentFilter pairInte = new IntentFilter();
        pairInte.addAction("com.example.bbqtemperature.PAIR_WAIT");
        pairInte.addAction("com.example.bbqtemperature.SERVICE_PAIR_MIYAO");
        pairInte.addAction("INTENT_GET_TEMP");
        pairInte.addAction("com.example.bbqtemperature.SERVICE_DIANYA");
        localBroadcastManager.registerReceiver(receiver, pairInte);

        IntentFilter systemFilter = new IntentFilter();
        systemFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        this.registerReceiver(receiver, systemFilter);
    }

    /**
     * Lacking the BLE feature only shows a toast. A null adapter shows a toast and leaves
     * mBluetoothAdapter null, which makes goPage refuse every page except 0.
     */
    private void initBlueToothAdapter() {
        boolean isSupport = getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        if (!isSupport) {
            ActivityUtils.toastShow(this, getString(com.fenravel.bbqpro.R.string.your_phone_dont_support_ble));
        }

        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();

        if (mBluetoothAdapter == null) {
            ActivityUtils.toastShow(this, getString(com.fenravel.bbqpro.R.string.your_phone_dont_support_ble));
            return;
        } else {
            reqBluetoothOpen();
        }
    }


    /**
     * Shows the banner while Bluetooth is off. The receiver hides it again on STATE_ON.
     */
    private void reqBluetoothOpen() {
        if (!mBluetoothAdapter.isEnabled()) {
            openSystemBluetooth();
            bleOpenPair.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checked again here because a tap on the banner also calls this.
     */
    private void openSystemBluetooth() {
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivity(enableBtIntent);
        }
    }

    private void setListeners() {
        pairCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (status) {
                    case STATUS_IDLE:
                        // Reset so the next scan treats the first device it sees as new. QTECH
                        // skips the search page and goes straight to page 2, which starts its own
                        // scan and 60 s counter.
                        deviceVersion = -1;
                        if (BbqThermometer.getInstance().isQTECH()) {
                            goPage(2);
                        } else {
                            goPage(1);
                        }
                        break;
                    case STATUS_RUNNING:
                        // Cancelling a running search writes MIYAO -1 and MOREN_STR NO_ADDRESS to
                        // the SHAR_DATA_BBQ_120 preferences, then goes back to page 0.
                        SharedPreferences sharedPreferences = getSharedPreferences("SHAR_DATA_BBQ_120", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("MIYAO", -1);
                        editor.putString("MOREN_STR", "NO_ADDRESS");
                        editor.apply();

                        goPage(0);
                        mBluetoothAdapter.stopLeScan(PairActivity.this);
                        break;
                    case STATUS_DONE:
                        // Version 1 opens BbqMainActivity with the dianya value, and version 2
                        // opens CurrentActivity.
                        if (deviceVersion == 1) {
                            Intent intent = new Intent(PairActivity.this, BbqMainActivity.class);
                            intent.putExtra("IS_CHUAN_CON", false);
                            intent.putExtra("dianya", dianya);
                            startActivity(intent);
                            finish();
                        } else if (deviceVersion == 2) {
                            Intent intent = new Intent(PairActivity.this, CurrentActivity.class);
                            intent.putExtra("extra_name_is_from_pair", true);
                            startActivity(intent);
                            finish();
                        }
                        // Still runs after finish(), because finish only schedules closing. The
                        // detected type is kept both in the static field and in preferences.
                        BbqThermometer.deviceType = deviceVersion;
                        BbqThermometer.getInstance().shared.edit().putInt("DEVICE_TYPE_NEW", deviceVersion).apply();
                        break;
                }

            }
        });


        bleOpenPair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBluetoothAdapter != null) {
                    Log.i(TAG, "为什么不调用");
                    openSystemBluetooth();
                }
            }
        });
    }

    /**
     * Skipped for GrillEye, and stopPage1Anim skips it too. Each pass scales from 0.8 to 1 while
     * fading in over 3000 ms, then fades out over 1000 ms, giving a 4 s loop.
     */
    private void startPage1Anim() {
        if (BbqThermometer.getInstance().isGrillEye())
            return;
        final ImageView imgDevice = binding.f1.imgDevice;
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(imgDevice, "scaleX", 0.8f, 1.0f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(imgDevice, "scaleY", 0.8f, 1.0f);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(imgDevice, "alpha", 0.0f, 1.0f);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(imgDevice, "alpha", 1.0f, 0.0f);
        animator1.setDuration(3000);
        animator2.setDuration(3000);
        animator3.setDuration(3000);
        animator4.setDuration(1000);

        sets = new AnimatorSet();
        sets.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Moves to the next image before restarting. Since currentImageId starts at 0, the
                // first pass ends at level 1, then 0, and so on.
                currentImageId++;
                currentImageId %= imgSetNum;
                imgDevice.setImageLevel(currentImageId);
                sets.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        // The two scales and the fade-in run together, and the fade-out starts only after them.
        sets.play(animator1).with(animator2).with(animator3).before(animator4);
        sets.start();
    }

    /**
     * Spins the progress image and runs a 60 s search countdown.
     */
    private void startPage2Anim() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.progress_xuanzhuan);
        binding.f2.ivProgress.startAnimation(animation);

        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            // Decremented before display, so the ticks read 59″, 58″ and so on.
            private int time = SCAN_TIME;

            @Override
            public void onTick(long millisUntilFinished) {
                binding.f2.tvCountDown.setText(--time + "″");
            }

            @Override
            public void onFinish() {
                // Running out ends the search through goPage(0), which stops the scan and the
                // service.
                goPage(0);
            }
        }.start();

        // Only the text is hidden unless the device is GrillEye and not QTECH. The timer still
        // runs and still ends the search.
        if (!BbqThermometer.getInstance().isGrillEye() || BbqThermometer.getInstance().isQTECH()) {
            binding.f2.tvCountDown.setVisibility(View.GONE);
        }
    }

    /**
     * QTECH gets a spinning refresh icon and GrillEye a 20 s countdown back to page 0. Other
     * devices get neither.
     */
    private void startPage3Anim() {
        if (BbqThermometer.getInstance().isQTECH()) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.progress_xuanzhuan);
            binding.f3.ivRefresh.startAnimation(animation);
        } else if (BbqThermometer.getInstance().isGrillEye()) {
            mCountDownTimer = new CountDownTimer(1000 * 20, 1 * 1000) {
                private int time = WAIT_PAIR_TIME;

                @Override
                public void onTick(long millisUntilFinished) {
                    binding.f3.tvCountDown.setText(--time + "″");
                }

                @Override
                public void onFinish() {
                    goPage(0);
                }
            }.start();
        }
    }

    private void stopPage1Anim() {
        if (BbqThermometer.getInstance().isGrillEye())
            return;
        if (sets != null) {
            // Listeners are removed first because cancel reports an end, and the end listener
            // would call sets.start() again and restart the loop.
            sets.removeAllListeners();
            sets.cancel();
        }
    }

    private void stopPage2Anim() {
        if (mCountDownTimer != null) {
            // Nulling the shared field makes a second call, from stopPage3Anim or onDestroy, do
            // nothing.
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    private void stopPage3Anim() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    public void checkBluetoothEnableAndStartLeScan() {
        if (mBluetoothAdapter != null) {
            if (mBluetoothAdapter.isEnabled()) {
                // goPage writes STATUS_RUNNING after this call returns, so this idle value is
                // replaced on the search pages.
                status = STATUS_IDLE;
                pairCancle.setVisibility(View.VISIBLE);
                mBluetoothAdapter.startLeScan(this);
            } else {
                ActivityUtils.toastShow(this, getString(com.fenravel.bbqpro.R.string.please_turn_on_bluetooth));
                // With Bluetooth off the button returns to the start label, and no scan begins.
                btnBottom.setText(textBtn[0]);
            }
        }
    }


    public void goPage(int pageNo) {
        // Both guards test pageNo != 0 first, so page 0 is reachable even with a null adapter, and
        // isEnabled is never called on null. A non-zero page with Bluetooth off asks to enable it
        // and stays on the current page.
        if (mBluetoothAdapter == null && pageNo != 0)
            return;
        if (pageNo != 0 && !mBluetoothAdapter.isEnabled()) {
            reqBluetoothOpen();
            return;
        }

        // Timers and broadcasts can call this after the activity is gone, so such late calls are
        // dropped here.
        if (fm.isDestroyed()) {
            Log.e(TAG, "goPage: activity is destroyed!!!");
            return;
        }
        showPage(pageNo + 1);
        // Page 0 resets everything: it cancels the counter (except for GrillEye, which uses the
        // page countdowns), stops the service and scan, and sets the status to idle.
        if (pageNo == 0) {
            btnBottom.setText(textBtn[pageNo]);
            if (!BbqThermometer.getInstance().isGrillEye())
                cancelTimer();

            stopService(new Intent(this, MyBbqBleService.class));
            status = STATUS_IDLE;
            if (mBluetoothAdapter != null)
                mBluetoothAdapter.stopLeScan(this);
        } else if (pageNo == 1) {
            // The search layout is already visible at this point. Without location, only the alert
            // appears, and neither the scan nor the status changes.
            if (isLocationEnabled()) {
                btnBottom.setText(textBtn[pageNo]);
                checkBluetoothEnableAndStartLeScan();
                status = STATUS_RUNNING;

                // The label shows a starting value, and each tick of the counter then rewrites it
                // as (n/seconds). GrillEye gets no counter and relies on the page-2 countdown
                // instead.
                if (BbqThermometer.getInstance().isQTECH()) {
                    tvPairCount.setText("(0/20)");
                    startTimer(WAIT_PACKAGE_TIME);
                } else if (!BbqThermometer.getInstance().isGrillEye()) {
                    tvPairCount.setText("(0/60)");
                    startTimer(SCAN_TIME);
                }
            } else {
                showLocationSerivceAlert();
            }
        } else if (pageNo == 2) {
            btnBottom.setText(textBtn[pageNo]);
            // For QTECH the scan starts here rather than on page 1. Other non-GrillEye devices
            // stop the counter.
            if (BbqThermometer.getInstance().isQTECH()) {
                checkBluetoothEnableAndStartLeScan();
                startTimer(WAIT_PACKAGE_TIME);
            } else if (!BbqThermometer.getInstance().isGrillEye())
                cancelTimer();
            status = STATUS_RUNNING;
        } else if (pageNo == 3) {
            // Status DONE makes the next button tap open the paired device's screen.
            btnBottom.setText(textBtn[pageNo]);
            if (!BbqThermometer.getInstance().isGrillEye())
                cancelTimer();
            tvPairCount.setText("");
            status = STATUS_DONE;
        } else {
            btnBottom.setText(textBtn[pageNo]);
        }
    }

    /**
     * Replaces any running counter and counts up once a second. For example, startTimer(20) shows
     * (1/20), (2/20) and so on, then goes to page 0 after 20 s.
     */
    private void startTimer(int seconds) {
        if (mTimer != null)
            mTimer.cancel();
        mTimer = new CountDownTimer(seconds * 1000L, 1000) {
            int time = 0;

            @Override
            public void onTick(long millisUntilFinished) {
                tvPairCount.setText("(" + (++time) + "/" + seconds + ")");
            }

            @Override
            public void onFinish() {
                // The timer can finish after the activity is closed, so page changes are skipped
                // then.
                if (!PairActivity.this.isDestroyed())
                    goPage(0);
            }
        }.start();
    }


    /**
     * mTimer keeps its reference after cancel. The label is cleared only when a timer has existed.
     */
    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            tvPairCount.setText("");
        }
    }

    private void unRegisterMyReceiver() {
        localBroadcastManager.unregisterReceiver(receiver);
        unregisterReceiver(receiver);
    }

    @Override
    public void onBackPressed() {
        // Two presses within 3000 ms exit. A press at t and another at t+2000 stops the service
        // and leaves, while a second press at t+4000 only shows the toast again.
        if ((System.currentTimeMillis() - exitTime) > 3000) {
            Toast.makeText(this, getResources().getString(com.fenravel.bbqpro.R.string.main_exit), 0).show();
            exitTime = System.currentTimeMillis();
        } else {
            stopService(new Intent(this, MyBbqBleService.class));
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes both receiver registrations, the scan, the shared page countdown and the
        // counter.
        unRegisterMyReceiver();
        if (mBluetoothAdapter != null)
            mBluetoothAdapter.stopLeScan(this);
        stopPage2Anim();
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }


    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // Drops null devices, nameless devices, everything after a successful pairing, and any
        // name other than xBBQ or iBBQ.
        if (device == null)
            return;
        if (device.getName() == null)
            return;

        if (pairSuccess)
            return;

        if (!device.getName().equals("xBBQ") && !device.getName().equals("iBBQ"))
            return;

        Log.i(TAG, "onLeScan: name: " + device.getName());
        Log.d(TAG, "onLeScan: hex:" + Utils.byte2HexStr(scanRecord));

        if (device.getName().equals("xBBQ")) {//2.0探针
            // The first xBBQ seen moves to the waiting page. Every later advertisement is checked
            // for the confirm packet.
            if (deviceVersion == -1) {
                goPage(2);
            }
            final String address = device.getAddress();
            int startIndex = Utils.getCustomDataStartIndex(scanRecord);
            // A negative index means no custom data was found in the advertisement, so the device
            // is logged and skipped.
            if (startIndex < 0) {
                Log.e(TAG, "onLeScan: ", new Exception("unavailable device: " + device.getName() + ": " + address));
                return;
            }

            if (Utils.isConfirmPkg(scanRecord, startIndex)) {//收到确认包 --》 配对成功
                // Stops the service and the scan so nothing else changes the page once xBBQ
                // pairing succeeds.
                pairSuccess = true;
                stopService(new Intent(this, MyBbqBleService.class));
                mBluetoothAdapter.stopLeScan(this);
                deviceVersion = 2;

                final Device deviceEntity = new Device(address, Utils.getDeviceType(scanRecord, startIndex));
                // Probe count taken from the byte at startIndex. A value of 19 gives (19-11)/2 =
                // 4, and because integer division drops the half, 20 also gives 4.
                int probeNumber = (scanRecord[startIndex] - 11) / 2;
                deviceEntity.setProbeNumber(probeNumber);
                // Posted with runOnUiThread because pairSuccess adds the device and changes the
                // page.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pairSuccess(deviceEntity);
                    }
                });
            }
        } else if (device.getName().equals("iBBQ")) {//1.0探针
            // Only the first iBBQ starts the service, since setting deviceVersion to 1 blocks
            // restarts. Progress after that arrives through the broadcasts.
            if (deviceVersion == -1) {
                Log.d(TAG, "onLeScan: start 1.0 service");
                deviceVersion = 1;
                Intent intent = new Intent(this, MyBbqBleService.class);
                intent.putExtra("isExactMatch", false);
                startService(intent);
            }
        }
    }

    /**
     * Registers the device, then one channel per probe numbered from 1, using colour i-1 from the
     * colour list. The list must hold at least probeNumber entries. Page 3 then lets the button
     * finish pairing.
     */
    public void pairSuccess(Device device) {
        mBluetoothAdapter.stopLeScan(this);
        MyApp.getInstance().addDevice(device);
        for (int i = 1; i <= device.getProbeNumber(); i++) {
            Channel channel = new Channel(i, MyApp.getInstance().getColorList().get(i - 1).getColorValue(), i, -1L, 0, 0, -1L, "Default", 0L);
            MyApp.getInstance().addChannel(channel);
        }
        goPage(3);
    }

    class PairTwoReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null)
                return;
            Log.e(TAG, "onReceive: " + action);

            // Only the off and on states toggle the banner. Turning-on and turning-off states are
            // ignored.
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        bleOpenPair.setVisibility(View.VISIBLE);
                        break;
                    case BluetoothAdapter.STATE_ON:
                        bleOpenPair.setVisibility(View.GONE);
                        break;
                }
            } else if (action.equals("com.example.bbqtemperature.PAIR_WAIT")) {//wait
                goPage(2);
                if (!BbqThermometer.getInstance().isGrillEye()) {
                    tvPairCount.setText("(0/20)");
                    startTimer(WAIT_PAIR_TIME);
                }
            } else if (action.equals("com.example.bbqtemperature.SERVICE_PAIR_MIYAO")) {//1.0设备配对完成
                // 1.0 pairing is complete: the version is set before page 3 so the button opens
                // BbqMainActivity, and the scan and service are then stopped.
                deviceVersion = 1;
                goPage(3);
                mBluetoothAdapter.stopLeScan(PairActivity.this);
                Intent myIntent = new Intent(PairActivity.this, MyBbqBleService.class);
                stopService(myIntent);
            } else if (action.equals("com.example.bbqtemperature.SERVICE_DIANYA")) {
                // 950 is used when the extra is missing.
                dianya = intent.getIntExtra("INTENT_DIANYA", 950);
            }
        }
    }

}
