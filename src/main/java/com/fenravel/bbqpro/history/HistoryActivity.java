/*
 * Shows the temperature log of one probe. It loads a history list either for a saved memories
 * record or for the live channel, finds the highest and lowest readings, and colours them against
 * the preset limits. The same data goes to a thumbnail area chart, a bar chart and a detail line
 * chart. The area chart reports the chosen window back through onRangeChanged, which redraws the
 * line chart and keeps the window's start index for the landscape button. The window dimming set
 * through the area chart's alpha callback is unhooked in onDestroy.
 */
package com.fenravel.bbqpro.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenravel.bbqpro.BaseActivity;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.Channel;
import com.fenravel.bbqpro.entity.History;
import com.fenravel.bbqpro.entity.Memories;
import com.fenravel.bbqpro.history.view.AreaChart;
import com.fenravel.bbqpro.history.view.BarChart;
import com.fenravel.bbqpro.history.view.HistoryIntervalChooseDialog;
import com.fenravel.bbqpro.history.view.LineChart;
import com.fenravel.bbqpro.utils.Utils;

import java.util.List;

public class HistoryActivity extends BaseActivity implements AreaChart.RangeChangedListener, View.OnClickListener {

    TextView tvTitle;
    TextView tvTime;
    TextView tvMax;
    TextView tvMin;
    LineChart lineChat;
    ImageView ivLandscape;
    AreaChart areaChart;
    BarChart barChart;

    ImageView vRight2;

    /**
     * Readings shown on every chart; they come from the memories record or from the last-use list
     * and are not loaded again after onCreate.
     */
    private List<History> histories;

    /**
     * Bit flags of the preset: 0x01 turns on the check against presetLowest, 0x02 the check
     * against presetHighest, and 0 turns both off.
     */
    private int tempType = 0;
    private float presetHighest = 0;
    private float presetLowest = 0;

    private long sessionID;

    private Channel channel;
    TextView tvSubTitle;
    /**
     * These four extremes are filled by the scan in onCreate and are valid only after it; ties
     * keep the earlier entry because the scan compares strictly.
     */
    private long tempHighestTime;
    private long tempLowestTime;
    private float tempHighest;
    private float tempLowest;

    private boolean isFromStory;
    /**
     * Index in histories where the area chart's current window starts; set by onRangeChanged and
     * added to the line chart's offset when opening landscape.
     */
    private int startIndex = 0;
    LinearLayout llSync;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        Log.i(TAG, "onCreate: ");

        lineChat = findViewById(R.id.lineChat);

        areaChart = findViewById(R.id.thumbnailChart);
        barChart = findViewById(R.id.barChart);
        tvTime = findViewById(R.id.tvTime);
        tvMax = findViewById(R.id.tvMax);
        tvMin = findViewById(R.id.tvMin);
        vRight2 = findViewById(R.id.vRight2);
        tvTitle = findViewById(R.id.tvTitle);
        tvSubTitle = findViewById(R.id.tvSubTitle);
        ivLandscape = findViewById(R.id.ivLandscape);
        llSync = findViewById(R.id.llSync);

        View ivLeft = findViewById(R.id.ivLeft);
        View vRight1 = findViewById(R.id.vRight1);

        ivLeft.setOnClickListener(this);
        vRight1.setOnClickListener(this);
        vRight2.setOnClickListener(this);
        llSync.setOnClickListener(this);
        /**
         *判断是从logger页面：即未保存页面进入该页面，还是从storyList页面进入该页面
         */
        isFromStory = getIntent().getBooleanExtra("extra_name_is_from_story", false);
        // The story path hides the save button, so onClick's save branch, which needs channel, can
        // only be reached on the live path where channel is set.
        if (isFromStory) {
            vRight2.setVisibility(View.GONE);
            /**
             * 从storyList页面进入该页面
             */
            long memoriesID = getIntent().getLongExtra("extra_name_memories_id", 0);
            histories = myApp.getHistoryByMemoriesID(memoriesID);
            Memories memories = myApp.getMemoriesByMemoriesID(memoriesID);
            tempType = memories.getTempType();
            presetHighest = memories.getPresetHighest();
            presetLowest = memories.getPresetLowest();
            sessionID = memories.getSessionID();

            // Device type 1 reserves channel 1, so the other probes are numbered one lower:
            // channel 3 shows as probe 2.
            if (memories.getDeviceType() == 1) {
                /*设备类型为1时,第一个探针是环境温度，其余是食物针温度*/
                if (memories.getChannelNo() == 1) {
                    tvSubTitle.setText(R.string.probe_ambient);
                } else {
                    tvSubTitle.setText(String.format(getString(R.string.probe_pre), memories.getChannelNo() - 1));
                }
            } else {
                tvSubTitle.setText(String.format(getString(R.string.probe_pre), memories.getChannelNo()));
            }
        }
        /**
         *从当前logger页面进入该页面：即正常连接测试的页面进入该界面
         */
        else {
            long channelID = getIntent().getLongExtra("extra_name_channel_id", 0);
            channel = myApp.getChannelByID(channelID);
            histories = myApp.getLastUseHistoryList();
            // A preset type of 0 means no preset; the limits are reset to 0, and tempType 0
            // switches off both colour checks below.
            if (channel.getPresetTempType()!=0){
                tempType = channel.getPresetDetail().getTempType();
                presetHighest = channel.getPresetDetail().getHighestTemp();
                presetLowest = channel.getPresetDetail().getLowestTemp();
            }else {
                tempType = 0;
                presetHighest = 0;
                presetLowest = 0;
            }

            sessionID = channel.getSessionID();
            if (myApp.getDeviceType() == 1) {
                /*设备类型为1时,第一个探针是环境温度，其余是食物针温度*/
                if (channel.getChannelNo() == 1) {
                    tvSubTitle.setText(R.string.probe_ambient);
                } else {
                    tvSubTitle.setText(String.format(getString(R.string.probe_pre), channel.getChannelNo() - 1));
                }
            } else {
                tvSubTitle.setText(String.format(getString(R.string.probe_pre), channel.getChannelNo()));
            }
        }
        /**
         * 画面刷新
         */
        tvTitle.setText(R.string.logger_logger);

        // With fewer than two readings the method stops here, leaving time, max, min and all three
        // charts unset and the landscape button without a listener.
        if (histories.size() < 2) {
            return;
        }

        // The time of the last entry is shown as the log's time.
        tvTime.setText(DateFormat.format("yyyy-MM-dd HH:mm", histories.get(histories.size()-1).getTime()));

        // Seeding from the first entry, not from fixed extremes, keeps the scan correct for any
        // temperature range.
        tempHighest = histories.get(0).getTemp();
        tempHighestTime = histories.get(0).getTime();
        tempLowest = histories.get(0).getTemp();
        tempLowestTime = histories.get(0).getTime();

        for (History history : histories) {
            if (history.getTemp() > tempHighest) {
                tempHighest = history.getTemp();
                tempHighestTime = history.getTime();
            }
            if (history.getTemp() < tempLowest) {
                tempLowest = history.getTemp();
                tempLowestTime = history.getTime();
            }
        }

        // && binds tighter than ||, so each test is (low check on and value below the low limit)
        // or (high check on and value above the high limit). Example: tempType 3 with limits 100
        // to 200 and a max of 210 gives the out-of-range colour, while tempType 1 leaves the same
        // max normal.
        if ((tempType & 0x01) == 1 && tempHighest < presetLowest || (tempType & 0x02) == 2 && tempHighest > presetHighest) {
            tvMax.setTextColor(getResources().getColor(R.color.tempOutOfRange));
        } else {
            tvMax.setTextColor(getResources().getColor(R.color.tempNormal));
        }
        if ((tempType & 0x01) == 1 && tempLowest < presetLowest || (tempType & 0x02) == 2 && tempLowest > presetHighest) {
            tvMin.setTextColor(getResources().getColor(R.color.tempOutOfRange));
        } else {
            tvMin.setTextColor(getResources().getColor(R.color.tempNormal));
        }
        tvMax.setText(Utils.showTemp(tempHighest));
        tvMin.setText(Utils.showTemp(tempLowest));
        areaChart.setRangeChangedListener(this);
        // The area chart gets the extremes and their times to draw them, and calls onRangeChanged
        // when its window changes.
        areaChart.setData(histories, tempHighestTime, tempHighest, tempLowestTime, tempLowest);

        barChart.setData(histories,tempHighest,tempLowest);

        // Dims the whole window to the alpha it is given; onDestroy removes this listener.
        areaChart.setAlpChangeListener(new HistoryIntervalChooseDialog.ActivityBackgroundAlphaChange() {
            @Override
            public void onAlpha(float mAlpha) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = mAlpha;
                getWindow().setAttributes(lp);
            }
        });

        // The line chart starts with the full list; later windows arrive through onRangeChanged.
        lineChat.setData(histories, presetHighest, presetLowest, tempType, tempHighestTime, tempHighest, tempLowestTime, tempLowest);
        areaChart.setRangeChangedListener(this);

        ivLandscape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startIndex places the area chart window in the full list, and
                // getShowDateOffsetIndex is added to it, so the landscape view gets an index into
                // the full list.
                HistoryLandscapeActivity.start(view.getContext(),
                        tempType, startIndex + lineChat.getShowDateOffsetIndex(),
                        presetHighest, presetLowest,
                        tempHighest, tempLowest,
                        tempLowestTime, tempHighestTime);
            }
        });
    }

    @Override
    public void onRangeChanged(List<History> histories, int startIndex) {
        this.startIndex = startIndex;
        lineChat.setData(histories, presetHighest, presetLowest, tempType, tempHighestTime, tempHighest, tempLowestTime, tempLowest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(areaChart!=null){
            // Drops the anonymous alpha callback, which holds a reference to this activity, so the
            // chart no longer keeps it.
            areaChart.setAlpChangeListener(null);
        }
        Log.i(TAG, "onDestroy: ");
    }

    @Override
    public void onClick(View view) {
        int vid = view.getId();
        if (vid == R.id.ivLeft) {
            finish();
        } else if (vid == R.id.vRight1) {//跳到history form页面
            startActivity(new Intent(this, HistoryFormActivity.class));
        } else if (vid == R.id.vRight2) {//保存
            // The save screen gets the same extra keys this activity reads, marked as the live
            // path with the current channel.
            Intent intent = new Intent(this, HistorySaveActivity.class);
            intent.putExtra("extra_name_is_from_story", false);
            intent.putExtra("extra_name_channel_id", channel.getChannelID());
            startActivity(intent);
        } else if (vid == R.id.llSync) {

        }
    }
}
