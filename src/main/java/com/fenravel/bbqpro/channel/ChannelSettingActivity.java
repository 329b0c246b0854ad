/*
 * Shows and edits the settings of one probe channel: its title, colour, running time, preset and
 * countdown timer. onCreate loads the Channel from the application by the ID in the intent, fills
 * the views, and registers a local receiver that keeps the countdown, temperature and running time
 * current from broadcasts for this channel number. Preset and timer are chosen in child activities
 * started with request codes 638 and 639; on an OK result the channel is re-read from the
 * application and that section is redrawn. Colour is picked in a bottom popup and saved at once.
 * On back, the channel ID is returned with RESULT_OK if anything changed, so the caller can
 * refresh.
 */
package com.fenravel.bbqpro.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenravel.bbqpro.BaseActivity;
import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.channel.preset.PresetActivity;
import com.fenravel.bbqpro.channel.timer.TimerSettingActivity;
import com.fenravel.bbqpro.channel.view.ColorPicker;
import com.fenravel.bbqpro.channel.view.ProbeColorView;
import com.fenravel.bbqpro.channel.view.UnderLineTextView;
import com.fenravel.bbqpro.entity.Channel;
import com.fenravel.bbqpro.entity.Color;
import com.fenravel.bbqpro.utils.Utils;

import java.util.List;

/**
 * 頻道通道设置
 */
public class ChannelSettingActivity extends BaseActivity {

    /**
     * Read from the intent extra in onCreate; 0 when the extra is absent. It is sent on to the
     * child screens and returned in the result.
     */
    private long channelID = 0;
    /**
     * The channel shown on this screen. The receiver and the colour popup change it in place. It
     * is replaced by a fresh lookup after a preset or timer result.
     */
    private Channel mChannel;
    private LocalBroadcastManager localBroadcastManager;
    private MyReceiver myReceiver;
    TextView tvPreset;
    TextView tvTimer;
    TextView tvRemainTimer;
    ProbeColorView probeColorView;
    LinearLayout root;
    TextView tvTitle;
    UnderLineTextView tvRunTime;
    /**
     * Together with the two flags below, this decides in onBackPressed whether a RESULT_OK
     * carrying the channel ID is set.
     */
    private boolean isPresetChanged = false;
    private boolean isTimerChanged = false;
    private boolean isIndicatorChanged = false;
    /**
     * Held in a field so the OK and Cancel listeners built in selectColor can dismiss it.
     */
    private PopupWindow popupWindowSelectColor;
    ImageView vArrowColor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_setting);

        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        tvPreset = findViewById(R.id.tvPreset);
        tvTimer = findViewById(R.id.tvTimer);
        vArrowColor = findViewById(R.id.vArrowColor);
        tvRemainTimer = findViewById(R.id.tvRemainTimer);
        probeColorView = findViewById(R.id.probeColorView);
        root = findViewById(R.id.root);
        tvTitle = findViewById(R.id.tvTitle);
        tvRunTime = findViewById(R.id.tvRunTime);

        channelID = getIntent().getLongExtra("extra_name_channel_id", 0);
        mChannel = myApp.getChannelByID(channelID);
        // For device type 1, channel 1 is titled as the ambient probe and the other channels are
        // numbered one lower; channel 3, for example, is titled with 2 in probe_pre. Other device
        // types use the channel number unchanged.
        if (myApp.getDeviceType() == 1) {
            if (mChannel.getChannelNo() == 1) {
                tvTitle.setText(R.string.probe_ambient);
            } else {
                tvTitle.setText(String.format(getString(R.string.probe_pre), mChannel.getChannelNo() - 1));
            }
        } else {
            tvTitle.setText(String.format(getString(R.string.probe_pre), mChannel.getChannelNo()));
        }
        probeColorView.setColor(mChannel.getChannelColor());

        // The first draw comes from the stored channel data. After that the receiver registered
        // below keeps the running time and countdown current.
        showRunningTime();
        showPresetInfo();
        showTimerInfo();

        // Registered here and unregistered in onDestroy; the two calls must stay paired to the
        // activity lifetime.
        myReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.fenravel.bbqpro.BROADCAST_COUNTDOWN_REMAIN_TIME");
        filter.addAction("com.fenravel.bbqpro.BROADCAST_COUNTDOWN_FINISHED");
        filter.addAction("com.fenravel.bbqpro.BROADCAST_CURRENT_TEMPERATURE");
        filter.addAction("com.fenravel.bbqpro.BROADCAST_CHANNEL_RUNNING_TIME");
        localBroadcastManager.registerReceiver(myReceiver, filter);
    }

    private void showRunningTime() {
        // A start time of 0 means the channel has no running session, so zero time is shown.
        if (mChannel.getStartTime() == 0) {
            tvRunTime.setText(Utils.time2HMFloor(0));
        } else {
            // Elapsed seconds are (now - start time) / 1000; a channel started 90 000 ms ago
            // passes 90 to time2HMFloor.
            tvRunTime.setText(Utils.time2HMFloor((int) ((System.currentTimeMillis() - mChannel.getStartTime()) / 1000)));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        localBroadcastManager.unregisterReceiver(myReceiver);
    }

    @Override
    public void onBackPressed() {
        // With no changes, no result is set here, so the caller gets the default result.
        if (isIndicatorChanged || isPresetChanged || isTimerChanged) {
            Intent intent = new Intent();
            intent.putExtra("extra_name_channel_id", channelID);
            setResult(RESULT_OK, intent);
        }

        super.onBackPressed();
    }

    /**
     * Click handler that goes through onBackPressed, so the result logic also runs for the
     * on-screen back control.
     */
    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * timer restart按钮
     */
    public void restart(View view) {
        // The reset request is broadcast even when offline. The local start time and session are
        // reset only when the application reports a connection.
        Intent intent = new Intent("com.fenravel.bbqpro.BROADCAST_RESET_CHANNEL_TIME");
        intent.putExtra("EXTRA_NAME_CHANNEL_NO", mChannel.getChannelNo());
        localBroadcastManager.sendBroadcast(intent);

        if (myApp.isConnect()) {
            // The channel restarts from now with session ID 0 and is saved through the
            // application, so the running time shown drops back to zero.
            mChannel.setStartTime(System.currentTimeMillis());
            mChannel.setSessionID(0L);
            MyApp.getInstance().updateChannel(mChannel);
            showRunningTime();
        }
    }

    /**
     * 显示preset信息
     */
    private void showPresetInfo() {
        // A preset temperature type of 0 means no preset is set. Otherwise the line combines the
        // preset name, the cook type and the temperature value text.
        if (mChannel.getPresetTempType() != 0) {
            tvPreset.setText(Utils.presetNameTrans(this, mChannel.getPresetDetail().getPresetName())
                    + " " + Utils.cookTypeToString(this, mChannel.getPresetDetail().getCookType())
                    + " " + Utils.getPresetValueStr(mChannel.getPresetDetail().getTempType(),
                    mChannel.getPresetDetail().getHighestTemp(),
                    mChannel.getPresetDetail().getLowestTemp()));
        } else {
            tvPreset.setText("");
        }
    }

    /**
     * 显示timer的显示信息
     */
    private void showTimerInfo() {
        Log.i(TAG, "showTimerInfo: " + mChannel.isCountdown());
        if (mChannel.isCountdown()) {
            tvRemainTimer.setVisibility(View.VISIBLE);
            tvTimer.setText(Utils.time2HMCeil(mChannel.getCountdownTime()));
            // The countdown length is in seconds and the start is in milliseconds. For example, a
            // 300 s countdown that started 60 000 ms ago leaves 240 000 ms, which is shown as 240
            // s. Once that time has passed, the value is clamped to 0.
            long remainTime = mChannel.getCountdownStartTime() + mChannel.getCountdownTime() * 1000 - System.currentTimeMillis();
            if (remainTime < 0) {
                remainTime = 0;
            }
            tvRemainTimer.setText(String.format(getString(R.string.timer_remaining), Utils.time2HMCeil((int) (remainTime / 1000))));
        } else {
            tvTimer.setText("");
            tvRemainTimer.setVisibility(View.GONE);
        }
    }

    /**
     * 选择preset
     */
    public void selectPreset(View view) {
        Intent intent = new Intent(this, PresetActivity.class);
        intent.putExtra("extra_name_channel_id", channelID);
        // 638 is handled in onActivityResult, which re-reads the channel and redraws the preset
        // line.
        startActivityForResult(intent, 638);
    }

    /**
     * 选择timer setting
     */
    public void selectTimer(View view) {
        // The flag is set before launch, so returning from the timer screen counts as a change
        // even if that screen is cancelled.
        isTimerChanged = true;
        Intent intent = new Intent(this, TimerSettingActivity.class);
        intent.putExtra("extra_name_channel_id", channelID);
        startActivityForResult(intent, 639);
    }

    /**
     * 选择颜色
     */
    public void selectColor(View view) {
        View popView = LayoutInflater.from(this).inflate(R.layout.popview_select_color, null, false);
        ColorPicker scv = (ColorPicker) popView.findViewById(R.id.cp);

        List<Color> colorList = myApp.getColorList();
        // Only the first six colours are checked, and the index whose value equals the channel
        // colour is preselected. If no colour matches, the picker keeps its own default.
        for (int i = 0; i < 6; i++) {
            if (mChannel.getChannelColor() == colorList.get(i).getColorValue()) {
                scv.setSelected(i);
            }
        }

        popView.findViewById(R.id.vOk).setOnClickListener(v -> {
            isIndicatorChanged = true;
            // The picker's current index picks the colour, which is saved through updateChannel
            // immediately, not when leaving this screen.
            mChannel.setChannelColor(colorList.get(scv.getSelected()).getColorValue());
            probeColorView.setColor(mChannel.getChannelColor());
            myApp.updateChannel(mChannel);
            if (popupWindowSelectColor != null) {
                popupWindowSelectColor.dismiss();
            }
        });
        popView.findViewById(R.id.vCancel).setOnClickListener(v -> {
            if (popupWindowSelectColor != null) {
                popupWindowSelectColor.dismiss();
            }
        });
        scv.setData(colorList);
        scv.setOnSelectListener(position -> Log.i(TAG, "onSelect: " + position));

        // A focusable popup; the window is dimmed to 0.5 while it is open, and the dismiss
        // listener restores full alpha.
        popupWindowSelectColor = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindowSelectColor.setContentView(popView);
        setAlpha(0.5f);
        popupWindowSelectColor.showAtLocation(root, Gravity.BOTTOM, 0, 0);
        popupWindowSelectColor.setAnimationStyle(android.R.style.Animation_InputMethod);
        popupWindowSelectColor.setOnDismissListener(() -> setAlpha(1f));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 638: // preset
                    isPresetChanged = true;
                    // The preset screen saves the channel through the application, so the local
                    // copy must be reloaded to show the new preset.
                    mChannel = myApp.getChannelByID(mChannel.getChannelID());
                    showPresetInfo();
                    break;
                case 639: // timer
                    // The timer section is redrawn only when the timer screen reports that the
                    // countdown changed.
                    boolean isChangeCountdown = data.getBooleanExtra("extra_name_change_countdown", false);
                    if (isChangeCountdown) {
                        mChannel = myApp.getChannelByID(channelID);
                        showTimerInfo();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.fenravel.bbqpro.BROADCAST_COUNTDOWN_REMAIN_TIME")) {
                int channelNo = intent.getIntExtra("EXTRA_NAME_CHANNEL_NO", 0);
                // Broadcasts carry a channel number for every channel, so only those matching this
                // channel update the view.
                if (channelNo == mChannel.getChannelNo()) {
                    int remaining = intent.getIntExtra("extra_name_timer_value", 0);
                    tvRemainTimer.setText(String.format(getString(R.string.timer_remaining), Utils.time2HMCeil(remaining)));
                }
            } else if (action.equals("com.fenravel.bbqpro.BROADCAST_COUNTDOWN_FINISHED")) {
                int channelNo = intent.getIntExtra("EXTRA_NAME_CHANNEL_NO", 0);
                if (channelNo == mChannel.getChannelNo()) {
                    tvRemainTimer.setText(String.format(getString(R.string.timer_remaining), Utils.time2HMCeil(0)));
                }
            } else if (action.equals("com.fenravel.bbqpro.BROADCAST_CURRENT_TEMPERATURE")) {
                float[] temps = intent.getFloatArrayExtra("com.fenravel.bbqpro.BROADCAST_CURRENT_TEMPERATURE");
                // The array is ordered by channel: channel n is at index n - 1. The matching
                // temperature is stored and the preset line is redrawn.
                for (int i = 0; i < temps.length; i++) {
                    if (i + 1 == mChannel.getChannelNo()) {
                        mChannel.setTemp(temps[i]);
                        showPresetInfo();
                        return;
                    }
                }
            } else if (action.equals("com.fenravel.bbqpro.BROADCAST_CHANNEL_RUNNING_TIME")) {
                int[] runningTimes = intent.getIntArrayExtra("com.fenravel.bbqpro.CHANNEL_RUNNING_TIME");
                // One timestamp is used for the whole array. Each entry is elapsed seconds, so 120
                // sets the start time to now minus 120 000 ms.
                long startTime = System.currentTimeMillis();
                for (int i = 0; i < runningTimes.length; i++) {
                    if (i + 1 == mChannel.getChannelNo()) {
                        // An entry of 0xFFFF sets the start time to 0, which showRunningTime
                        // displays as zero.
                        if (runningTimes[i] == 0xFFFF) {
                            mChannel.setStartTime(0L);
                        } else {
                            mChannel.setStartTime(startTime - runningTimes[i] * 1000);
                        }
                        showRunningTime();
                        return;
                    }
                }
            }
        }
    }
}
