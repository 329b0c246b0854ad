/*
 * Lets the user pick a countdown in hours and minutes, plus an optional remark, for one channel,
 * and then sets or removes that channel's timer. The channel is looked up from the id in the
 * launching intent, and the pickers write into the hour and minute fields through onValueChange.
 * settingTimer stores the countdown on the channel, broadcasts it and sends a start request to
 * TimerService. removeTimer clears the countdown and sends a cancel request only when the channel
 * was counting down. Both methods return RESULT_OK with a changed flag and then finish.
 */
package com.fenravel.bbqpro.channel.timer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenravel.bbqpro.BaseActivity;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.Channel;

public class TimerSettingActivity extends BaseActivity implements NumberPicker.OnValueChangeListener {

    private LocalBroadcastManager localBroadcastManager;

    TextView tvTitle;
    TextView tvSubTitle;
    NumberPicker npHour;
    NumberPicker npMinute;
    EditText etTimerRemart;
    TextView tvCount;
    private Channel mChannel;
    /**
     * hour and minute start at 0 and change only through onValueChange. If the pickers are never
     * moved, settingTimer computes 0 and removes the timer instead of setting one.
     */
    private int hour, minute, totalSecond;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer);
        localBroadcastManager= LocalBroadcastManager.getInstance(this);
        tvTitle = findViewById(R.id.tvTitle);
        tvSubTitle = findViewById(R.id.tvSubTitle);
        npHour = findViewById(R.id.npHour);
        npMinute = findViewById(R.id.npMinute);
        etTimerRemart = findViewById(R.id.etTimerRemart);
        tvCount = findViewById(R.id.tvCount);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // If the extra is missing, the id is 0.
        long channelID = getIntent().getLongExtra("extra_name_channel_id", 0);
        mChannel = myApp.getChannelByID(channelID);

        initView();
    }

    private void initView() {
        tvTitle.setText(R.string.timer);
        // For device type 1, channel 1 gets the ambient label and every other channel is numbered
        // one lower, so channel 3 shows 2. Other device types use the channel number as it is.
        if (myApp.getDeviceType() == 1) {
            if (mChannel.getChannelNo() == 1) {
                tvSubTitle.setText(R.string.probe_ambient);
            } else {
                tvSubTitle.setText(String.format(getString(R.string.probe_pre), mChannel.getChannelNo() - 1));
            }
        } else {
            tvSubTitle.setText(String.format(getString(R.string.probe_pre), mChannel.getChannelNo()));
        }
        etTimerRemart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Keeps the length counter in step with the remark, and this includes the setText call
            // below.
            @Override
            public void afterTextChanged(Editable s) {
                tvCount.setText(String.format(getString(R.string.timer_remark_length), s.length()));
            }
        });
        if (mChannel.isCountdown()) {
            etTimerRemart.setText(mChannel.getCountdownMsg());
            tvCount.setText(String.format(getString(R.string.timer_remark_length), mChannel.getCountdownMsg().length()));
        } else {
            tvCount.setText(String.format(getString(R.string.timer_remark_length), 0));
        }

        // The labels are zero-padded two-digit strings. Each array must have at least as many
        // entries as its picker's range: 18 for hours 0 to 17 and 60 for minutes 0 to 59.
        String[] hours = new String[18];
        for (int i = 0; i < hours.length; i++) {
            hours[i] = String.format("%02d", i);
        }
        String[] minutes = new String[60];
        for (int i = 0; i < minutes.length; i++) {
            minutes[i] = String.format("%02d", i);
        }

        npHour.setMaxValue(17);
        npHour.setMinValue(0);
        npHour.setDisplayedValues(hours);
        npHour.setOnValueChangedListener(this);
        npMinute.setMaxValue(59);
        npMinute.setMinValue(0);
        npMinute.setDisplayedValues(minutes);
        npMinute.setOnValueChangedListener(this);
    }

    /**
     * The cancel array holds only operation 0 and the channel number. The message and the
     * countdown flag are cleared before updateChannel saves the channel. The broadcast then sends
     * 65535 in the place where settingTimer sends the total seconds.
     */
    public void removeTimer(View view) {
        mChannel.setCountdownMsg("");
        if (mChannel.isCountdown()) {
            int[] timerValue = new int[2];
            timerValue[0] = 0;
            timerValue[1] = mChannel.getChannelNo();

            mChannel.setCountdown(false);

            Intent startIntent = new Intent(this, TimerService.class); //创建Intent
            startIntent.putExtra("extra_name_timer_value", timerValue);
            startService(startIntent); //启动服务
        }

        myApp.updateChannel(mChannel);
        Intent intent = new Intent("com.fenravel.bbqpro.BROADCAST_SET_COUNTDOWN");  //自定义intent
        intent.putExtra("EXTRA_NAME_CHANNEL_NO", mChannel.getChannelNo());
        intent.putExtra("extra_name_countdown_time", 65535);

        localBroadcastManager.sendBroadcast(intent);

        Intent resultIntent = new Intent();
        resultIntent.putExtra("extra_name_change_countdown", true);
        setResult(RESULT_OK, resultIntent);

        finish();
    }

    public void settingTimer(View view) {
        // For example, 1 hour and 30 minutes gives 3600 + 1800 = 5400 seconds. The largest
        // possible value is 17*3600 + 59*60 = 64740.
        totalSecond = hour * 3600 + minute * 60;

        if (totalSecond == 0) {
            removeTimer(null);
            return;
        }
        int[] timerValue = new int[3];
        timerValue[0] = 1;
        timerValue[1] = mChannel.getChannelNo();
        timerValue[2] = totalSecond;

        // The wall-clock start in milliseconds and the length in seconds are stored on the
        // channel, and updateChannel below saves them together with the remark.
        long currentMillis = System.currentTimeMillis();

        mChannel.setCountdownStartTime(currentMillis);
        mChannel.setCountdownTime(totalSecond);
        mChannel.setCountdown(true);

        Intent intent1 = new Intent("com.fenravel.bbqpro.BROADCAST_SET_COUNTDOWN");  //自定义intent
        intent1.putExtra("EXTRA_NAME_CHANNEL_NO", mChannel.getChannelNo());
        intent1.putExtra("extra_name_countdown_time", totalSecond);

        localBroadcastManager.sendBroadcast(intent1);

        Intent startIntent = new Intent(this, TimerService.class); //创建Intent
        startIntent.putExtra("extra_name_timer_value", timerValue);
        startService(startIntent); //启动服务

        Log.i(TAG, "settingTimer: ");

        // An empty remark is stored as an empty string, which also replaces any earlier message.
        if (!TextUtils.isEmpty(etTimerRemart.getText().toString())) {
            mChannel.setCountdownMsg(etTimerRemart.getText().toString());
        } else {
            mChannel.setCountdownMsg("");
        }
        myApp.updateChannel(mChannel);

        Intent intent = new Intent();
        intent.putExtra("extra_name_change_countdown", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The picker value is its index into the displayed labels, so it equals the hour or minute
        // shown.
        if (picker == npHour) {
            hour = newVal;
        } else if (picker == npMinute) {
            minute = newVal;
        }
    }
}
