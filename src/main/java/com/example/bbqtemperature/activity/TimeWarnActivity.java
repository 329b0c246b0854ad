/*
 * Shows alarms in a dialog-sized activity and keeps a local list of the alarms delivered to it.
 * Each alarm arrives as a serialized AlarmEntity extra, first through onCreate and later through
 * onNewIntent. Both paths append it to alarmQueue and render it with showAlarm, which picks the
 * title, icon and visible fields from the alarm type. The channel badge colour comes from
 * per-channel indices that bindViews reads from SharedPreferences. A receiver registered in
 * onCreate and unregistered in onDestroy removes one alarm or finishes the activity, and the count
 * badge is taken from AlarmNotifier rather than from alarmQueue.
 */
package com.example.bbqtemperature.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import entity.AlarmEntity;
import notifier.AlarmNotifier;

import evrilia.com.bbqgo.R;

/**
 * 定时弹窗
 */

public class TimeWarnActivity extends Activity implements View.OnClickListener {

    /**
     * Obtained in onCreate. Its count drives the badge in updateCount, and dismiss is called
     * before the activity closes through a click or a back press.
     */
    private AlarmNotifier warnNotifier;
    /**
     * Static reference to the live activity. It is set in onCreate and cleared in onDestroy, so it
     * is null outside that span.
     */
    private static TimeWarnActivity instance = null;
    private TextView okButton;
    private AlarmReceiver cancelReceiver;
    private String tag = this.getClass().getSimpleName();
    /**
     * Per-channel indices into bgResources and textColors, loaded in bindViews. A value of -1
     * means no colour is stored, and channel n then falls back to index n-1.
     */
    private int colorIndex1, colorIndex2, colorIndex3, colorIndex4, colorIndex5, colorIndex6;

    //数据部分
    private ArrayList<AlarmEntity> alarmQueue;
    /**
     * The alarm most recently delivered by onCreate or onNewIntent. When removeAlarm shows a
     * different alarm, this field is not updated.
     */
    private AlarmEntity currentAlarm;
    private SharedPreferences prefs;

    /**
     * Titles indexed by alarm type 0, 1 and 2, matching titleIcons. They are filled in onCreate
     * because getString needs the activity's resources.
     */
    private String[] typeNames;

    //显示部分
    private TextView rareText;
    private TextView presetText;
    private TextView timeText;
    private ImageView flagIcon;
    private TextView channelLabel;
    private TextView contentText;
    private TextView countText;
    private RelativeLayout moreLayout;
    private TextView hintText;
    private TextView titleText;
    /**
     * Indexed by alarm type. showAlarm uses entry 0 for type 0 and the type value itself
     * otherwise, so types must stay within 0..2.
     */
    public static final int[] titleIcons = {
            R.drawable.disconnect_alarm_icon_title,
            R.drawable.temp_alarm_icon_title,
            R.drawable.time_alarm_icon_title
    };

    /**
     * Channel badge backgrounds. An entry is selected by the stored colour index or by the channel
     * number minus one, so this array and textColors must keep the same six positions.
     */
    public static final int[] bgResources = {
            R.drawable.al_c1,
            R.drawable.al_c2,
            R.drawable.al_c3,
            R.drawable.al_c4,
            R.drawable.al_c5,
            R.drawable.al_c6
            };

    /**
     * Badge text colours, paired index for index with bgResources.
     */
    public static final int[] textColors = {
            Color.parseColor("#ffd942"),
            Color.parseColor("#ff9b42"),
            Color.parseColor("#f94947"),
            Color.parseColor("#73b6ff"),
            Color.parseColor("#9be26b"),
            Color.parseColor("#ed7cce")};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_warn_dialog);
        typeNames = new String[] {
                getString(R.string.alarm_disconnection_title),
                getString(R.string.alarm_temp_reached_title),
                getString(R.string.alarm_timer_ended_title)
        };
        warnNotifier = AlarmNotifier.get(this);
        instance = this;
        // Must be opened before bindViews runs, because bindViews reads the channel colour indices
        // from it.
        prefs = getSharedPreferences("SHAR_DATA_BBQ_120", MODE_PRIVATE);

        Intent intent = getIntent();

        // The launching intent must carry an AlarmEntity under this key, because showAlarm reads
        // its type immediately.
        currentAlarm = (AlarmEntity) intent.getSerializableExtra("INTENT_ALARM_ENTITY");
        alarmQueue = new ArrayList<>();
        alarmQueue.add(currentAlarm);

        // Views and colour indices have to be bound before showAlarm touches them.
        bindViews();

        //显示数据
        showAlarm(currentAlarm);

        //设置监听
        okButton.setOnClickListener(this);
        moreLayout.setOnClickListener(this);

        //设置窗口大小
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The window is sized to 75% of the screen width and 65% of its height. For example, a
        // 1080x1920 screen gives an 810x1248 window.
        params.width = (int) (dm.widthPixels * 0.75);
        params.height = (int) (dm.heightPixels * 0.65);
        win.setAttributes(params);

        cancelReceiver = new AlarmReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.example.bbqtemperature.CANCLE_ALARM");
        filter.addAction("com.example.bbqtemperature.CANCEL_ALL_ALARM");
        // This receiver stays registered for the whole life of the activity. CANCLE_ALARM removes
        // a single alarm, and CANCEL_ALL_ALARM finishes the activity.
        registerReceiver(cancelReceiver, filter);

    }

    @Override
    protected void onNewIntent(Intent intent) {

        // A further alarm sent to the running instance is queued and replaces what is on screen.
        // The earlier alarms stay in alarmQueue so removeAlarm can fall back to them.
        AlarmEntity entity = (AlarmEntity) intent.getSerializableExtra("INTENT_ALARM_ENTITY");
        currentAlarm = entity;
        alarmQueue.add(currentAlarm);

        //显示数据
        showAlarm(currentAlarm);

        super.onNewIntent(intent);
    }

    //移除某单个提醒
    private void removeAlarm(int id) {

        //如果是最后一个提醒,结束当前Activity
        if (alarmQueue.size() == 1) {
            // With only one alarm left, a matching id finishes the activity and a non-matching id
            // does nothing.
            if (alarmQueue.get(0).getId() == id) {
                finish();
            }
        } else {
            //找出要删除的
            for (int i = alarmQueue.size() - 1; i >= 0; i--) {

                // The search runs from the newest end, so only the last entry with a matching id
                // is removed.
                if (alarmQueue.get(i).getId() == id) {

                    alarmQueue.remove(i);

                    // After removal, i equals the new size only if the newest entry was removed,
                    // which is the one being displayed. For example, removing c from [a,b,c] at
                    // i=2 leaves size 2, so b is shown; removing a at i=0 only refreshes the
                    // count.
                    if (i == alarmQueue.size()) {
                        showAlarm(alarmQueue.get(alarmQueue.size() - 1));
                    } else {
                        updateCount();
                    }
                    // At most one entry is removed per call, and an id that is not in the queue
                    // changes nothing.
                    return;
                }
            }
        }
    }

    /**
     * 显示某个提醒界面
     */
    private void showAlarm(AlarmEntity alarmEntity) {

        // The badge is refreshed first, for every alarm type.
        updateCount();
        titleText.setText(typeNames[alarmEntity.getType()]);
        // Type 0 hides the channel, preset, rare and hint fields and shows fixed content text.
        // Every other type makes them visible again, because an earlier type 0 alarm may have
        // hidden them.
        if (alarmEntity.getType() == 0) {
            channelLabel.setVisibility(View.GONE);
            presetText.setVisibility(View.INVISIBLE);
            rareText.setVisibility(View.INVISIBLE);
            hintText.setVisibility(View.INVISIBLE);

            timeText.setText(alarmEntity.getTime());
            flagIcon.setImageResource(titleIcons[0]);
            contentText.setText(R.string.phone_disconnected);
        } else {

            channelLabel.setVisibility(View.VISIBLE);
            presetText.setVisibility(View.VISIBLE);
            rareText.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);

            // On this branch the type is the index into titleIcons and typeNames, so it must be 1
            // or 2.
            flagIcon.setImageResource(titleIcons[alarmEntity.getType()]);

            // Appending an empty string turns the number into text. This avoids the setText(int)
            // overload, which would treat the value as a resource id.
            channelLabel.setText(alarmEntity.getChannel() + "");
            timeText.setText(alarmEntity.getTime());
            // With no preset, a placeholder string is shown and the rare field is hidden; rareText
            // keeps whatever text it had before.
            if (alarmEntity.getPreset() == null) {
                presetText.setText(R.string.main_no_preset);
                rareText.setVisibility(View.INVISIBLE);
            } else {
                presetText.setText(alarmEntity.getPreset() + "");
                rareText.setText(alarmEntity.getRare() + "");
            }

            // Channels 1 to 6 each use their stored colour index, or otherwise channel minus one.
            // For example, channel 3 with no saved colour uses bgResources[2], while a saved 5
            // uses index 5. Any other channel number keeps the badge styling of the previously
            // shown alarm.
            switch (alarmEntity.getChannel()) {

                case 1:

                    if (colorIndex1 != -1) {
                        channelLabel.setBackgroundResource(bgResources[colorIndex1]);
                        channelLabel.setTextColor(textColors[colorIndex1]);
                    } else {
                        channelLabel.setBackgroundResource(bgResources[0]);
                        channelLabel.setTextColor(textColors[0]);
                    }
                    break;

                case 2:

                    if (colorIndex2 != -1) {
                        channelLabel.setBackgroundResource(bgResources[colorIndex2]);
                        channelLabel.setTextColor(textColors[colorIndex2]);
                    } else {
                        channelLabel.setBackgroundResource(bgResources[1]);
                        channelLabel.setTextColor(textColors[1]);
                    }
                    break;

                case 3:
                    if (colorIndex3 != -1) {
                        channelLabel.setBackgroundResource(bgResources[colorIndex3]);
                        channelLabel.setTextColor(textColors[colorIndex3]);
                    } else {
                        channelLabel.setBackgroundResource(bgResources[2]);
                        channelLabel.setTextColor(textColors[2]);
                    }
                    break;

                case 4:
                    if (colorIndex4 != -1) {
                        channelLabel.setBackgroundResource(bgResources[colorIndex4]);
                        channelLabel.setTextColor(textColors[colorIndex4]);
                    } else {
                        channelLabel.setBackgroundResource(bgResources[3]);
                        channelLabel.setTextColor(textColors[3]);
                    }
                    break;

                case 5:
                    if (colorIndex5 != -1) {
                        channelLabel.setBackgroundResource(bgResources[colorIndex5]);
                        channelLabel.setTextColor(textColors[colorIndex5]);
                    } else {
                        channelLabel.setBackgroundResource(bgResources[4]);
                        channelLabel.setTextColor(textColors[4]);
                    }
                    break;

                case 6:
                    if (colorIndex6 != -1) {
                        channelLabel.setBackgroundResource(bgResources[colorIndex6]);
                        channelLabel.setTextColor(textColors[colorIndex6]);
                    } else {
                        channelLabel.setBackgroundResource(bgResources[5]);
                        channelLabel.setTextColor(textColors[5]);
                    }
                    break;
            }

            contentText.setText(alarmEntity.getContent());
            hintText.setText(alarmEntity.getHint());
        }

    }

    private void updateCount() {
        // The badge counts the notifier's alarms other than the one on screen. A count of 3 shows
        // "2", and a count of 0 or 1 hides the badge.
        int count = warnNotifier.getCount();
        if (count > 1) {
            countText.setVisibility(View.VISIBLE);
            countText.setText(String.valueOf(count - 1));
        } else {
            countText.setVisibility(View.GONE);
        }
    }

    private void bindViews() {

        rareText = findViewById(R.id.tv_al_rare);
        presetText = findViewById(R.id.tv_al_meat);
        timeText = findViewById(R.id.al_time_tv);
        flagIcon = findViewById(R.id.iv_al_flag);
        channelLabel = findViewById(R.id.ch_al_flag);
        contentText = findViewById(R.id.tv_al_content);
        okButton = findViewById(R.id.al_ok);
        countText = findViewById(R.id.al_count);
        moreLayout = findViewById(R.id.al_more);
        hintText = findViewById(R.id.tv_al_hint);
        titleText = findViewById(R.id.warn_title);


        // Missing keys default to -1, which showAlarm treats as no saved colour.
        colorIndex1 = prefs.getInt("CH_COLOR_1", -1);
        colorIndex2 = prefs.getInt("CH_COLOR_2", -1);
        colorIndex3 = prefs.getInt("CH_COLOR_3", -1);
        colorIndex4 = prefs.getInt("CH_COLOR_4", -1);
        colorIndex5 = prefs.getInt("CH_COLOR_5", -1);
        colorIndex6 = prefs.getInt("CH_COLOR_6", -1);
    }

    @Override
    public void onBackPressed() {
        // The notifier is dismissed before the default back handling closes the activity.
        warnNotifier.dismiss();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Any clicked view dismisses the notifier and finishes this activity. The more layout also
        // opens AlarmActivity first.
        warnNotifier.dismiss();
        if (view.getId() == R.id.al_more) {
            Intent intent = new Intent(this, AlarmActivity.class);
            startActivity(intent);


        }
        finish();

    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(cancelReceiver);
        instance = null;
        super.onDestroy();
    }

    class AlarmReceiver extends BroadcastReceiver {
        /**
         * Holds the integer extra from the last single-cancel broadcast, or -1 when the extra is
         * absent.
         */
        private int lastAlarmType = -1;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.example.bbqtemperature.CANCLE_ALARM")) {
                // The extra is passed on to removeAlarm, which compares it against the getId
                // values of the queued alarms.
                lastAlarmType = intent.getIntExtra("INTENT_ALARM_TYPE", -1);
                removeAlarm(lastAlarmType);
            } else if (action.equals("com.example.bbqtemperature.CANCEL_ALL_ALARM")) {
                // Cancel-all finishes the activity no matter how many alarms are queued.
                finish();
            }
        }
    }
}
