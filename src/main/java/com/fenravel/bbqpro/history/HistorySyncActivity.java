/*
 * Downloads a probe channel's logged temperatures from the connected device over local broadcasts,
 * stores them as History entries, then opens HistoryActivity for the channel. onCreate looks at
 * the stored session and the age of the newest record to decide whether to ask for the channel run
 * times. The run-time reply picks or creates a session and asks for the device's record count. The
 * count reply builds a Part that tracks progress, and each data reply stores its records and asks
 * for the next block until none remain. Every step is driven by a reply, so the receiver stays
 * registered until onDestroy.
 */
package com.fenravel.bbqpro.history;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenravel.bbqpro.BaseActivity;
import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.Channel;
import com.fenravel.bbqpro.entity.History;
import com.fenravel.bbqpro.entity.Session;
import com.fenravel.bbqpro.history.view.MyProgressBar;
import com.fenravel.bbqpro.utils.Utils;

import java.util.List;
import java.util.Locale;

/**
 * History data synchronization page
 * 1.obtain the total length of the historical data of the channel
 * 2.Retrieve historical data by channel
 */
public class HistorySyncActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Largest number of records asked for in one read request; it fits in the request's single
     * count byte.
     */
    private static final int LENGTH_MAX = 7;
    TextView tvTitle, tvSubTitle;
    MyProgressBar pbSync;
    ImageView ivLoading;
    TextView btnRetry;
    TextView tvDesc;
    LinearLayout vSyncFailed;
    TextView btnGoNext;
    LinearLayout vHistoryEmpty;
    ConstraintLayout vHistory;
    Handler handler;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Records stored for the channel's current session; replaced when a new session is created,
     * and its size sets both the download offset and whether a chart can be shown.
     */
    private List<History> histories;
    private SyncHisBroadCastReceiver mReceiver;
    /**
     * Channel numbers here are 1-based, while the device protocol uses the 0-based index channelNo
     * - 1.
     */
    private Channel mChannel;
    /**
     * Download progress; null until the first record-count reply arrives, and every data reply
     * relies on it.
     */
    Part part;

    /**
     * Sends one read request for needLength records starting at record offset, after updating the
     * bar with the share already fetched. With 20 records to fetch and 13 still needed, (20 - 13)
     * * 100 / 20 = 35. The divisor is not zero here, because calls are made only while needCount
     * is positive and needCount starts equal to it.
     */
    private void readRemoteHistory(int offset, int needLength) {
        // Runs from handler callbacks, which can fire after the activity has been destroyed.
        if (isDestroyed()) {
            return;
        }
        pbSync.setProgress(((float) (part.loggerHisAllUnfinished - part.needCount) * 100) / part.loggerHisAllUnfinished);
        // request: header (9, 7), channel index, offset (little endian), record count
        byte[] bytes = new byte[6];
        bytes[0] = 9;
        bytes[1] = 7;
        bytes[2] = (byte) (mChannel.getChannelNo() - 1);
        // The offset goes out as two little-endian bytes, so only its low 16 bits reach the
        // device; offset 300 (0x12C) becomes 44 then 1.
        bytes[3] = (byte) (offset & 0x00ff);
        bytes[4] = (byte) (offset >> 8 & 0x00ff);
        bytes[5] = (byte) needLength;

        Intent intent = new Intent("com.fenravel.bbqpro.BROADCAST_READ_HISTORY");
        intent.putExtra("com.fenravel.bbqpro.GET_HISTORY", bytes);
        localBroadcastManager.sendBroadcast(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_sync);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        handler = new Handler(getMainLooper());

        tvTitle = findViewById(R.id.tvTitle);
        tvSubTitle = findViewById(R.id.tvSubTitle);
        pbSync = findViewById(R.id.pbSync);
        ivLoading = findViewById(R.id.ivLoading);
        btnRetry = findViewById(R.id.btnRetry);
        tvDesc = findViewById(R.id.tvDesc);
        vSyncFailed = findViewById(R.id.vSyncFailed);
        btnGoNext = findViewById(R.id.btnGoNext);
        vHistoryEmpty = findViewById(R.id.vHistoryEmpty);
        vHistory = findViewById(R.id.vHistory);

        findViewById(R.id.ivLeft).setOnClickListener(this);
        btnGoNext.setOnClickListener(this);
        btnRetry.setOnClickListener(this);

        Intent intent = getIntent();
        long channelID = intent.getLongExtra("extra_name_channel_id", 0L);
        mChannel = myApp.getChannelByID(channelID);

        mReceiver = new SyncHisBroadCastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fenravel.bbqpro.BROADCAST_HISTORY_TEMPERATURE");
        intentFilter.addAction("com.fenravel.bbqpro.BROADCAST_CHANNEL_RUNNING_TIME");
        localBroadcastManager.registerReceiver(mReceiver, intentFilter);

        Animation rotation = AnimationUtils.loadAnimation(this, R.anim.loading_rotation);
        ivLoading.startAnimation(rotation);

        tvTitle.setText(R.string.logger_logger);

        // Device type 1 keeps channel 1 for the ambient probe, so its food probes are numbered one
        // below the channel; other device types label channel n as probe n.
        if (myApp.getDeviceType() == 1) {
            if (mChannel.getChannelNo() == 1) {
                tvSubTitle.setText(R.string.probe_ambient);
            } else {
                tvSubTitle.setText(String.format(getString(R.string.probe_pre), mChannel.getChannelNo() - 1));
            }
        } else {
            String probePre = getString(R.string.probe_pre);
            tvSubTitle.setText(String.format(probePre, mChannel.getChannelNo()));
        }
        histories = myApp.getHistoryBySessionID(mChannel.getSessionID());
        // A session id of 0 means the channel has no session yet, so the run time is needed to
        // make one. Otherwise, if the newest record (or the session start when there are none) is
        // under a minute old, there is nothing new to fetch and the page moves on at once.
        if (mChannel.getSessionID() == 0L) {
            Log.d(TAG, "channel info: empty session!!!");
            localBroadcastManager.sendBroadcast(new Intent("com.fenravel.bbqpro.BROADCAST_READ_CHANNEL_RUNNING_TIME"));
        } else if (histories.size() != 0) {
            if (System.currentTimeMillis() - histories.get(histories.size() - 1).getTime() > 60 * 1000) {
                localBroadcastManager.sendBroadcast(new Intent("com.fenravel.bbqpro.BROADCAST_READ_CHANNEL_RUNNING_TIME"));
            } else {
                syncFinished();
            }
        } else {
            if (System.currentTimeMillis() - mChannel.getStartTime() > 60 * 1000) {
                localBroadcastManager.sendBroadcast(new Intent("com.fenravel.bbqpro.BROADCAST_READ_CHANNEL_RUNNING_TIME"));
            } else {
                syncFinished();
            }
        }
    }


    /**
     * Swaps the sync view for the no-history view; the page stays open until the user leaves.
     */
    private void showEmptyHistory() {
        vHistory.setVisibility(View.GONE);
        vHistoryEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * The continue button moves on with whatever is stored; the back arrow leaves without opening
     * the chart.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnGoNext) {
                syncFinished();
        } else if (id == R.id.ivLeft) {
                syncCancel();
        }
    }

    /**
     * Back only finishes the page, the same as the arrow, so no chart is opened.
     */
    @Override
    public void onBackPressed() {
        syncCancel();
    }

    /**
     * Fewer than two records cannot make a chart, so the empty view is shown instead; otherwise
     * the bar is filled and HistoryActivity opens for this channel. The isDestroyed check covers
     * calls that arrive through the handler.
     */
    private void syncFinished() {
        if (isDestroyed()) {
            return;
        }
        if (histories.size() < 2) {
            showEmptyHistory();
        } else {
            pbSync.setProgress(100f);
            Intent intent = new Intent(this, HistoryActivity.class);
            intent.putExtra("extra_name_channel_id", mChannel.getChannelID());
            startActivity(intent);
            finish();
        }
    }

    private void syncCancel() {
        Log.i(TAG, "syncCancel: ");
        finish();
    }

    @Override
    protected void onDestroy() {
        Log.e(TAG, "onDestroy: ");
        // Ends the reply-driven loop; replies that come later no longer reach this page.
        localBroadcastManager.unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        onViewClicked(v);
    }

    /**
     * Handles the device's replies. The history reply's first byte gives its kind, and byte 1
     * holds the 0-based channel index, so replies for other channels are ignored.
     */
    class SyncHisBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.fenravel.bbqpro.BROADCAST_HISTORY_TEMPERATURE")) {
                byte[] data = intent.getByteArrayExtra("com.fenravel.bbqpro.BROADCAST_HISTORY_TEMPERATURE");
                switch (data[0]) {
                    // history length reply
                    case 1:
                        if (data[1] + 1 != mChannel.getChannelNo()) {
                            return;
                        }
                        // The device's record total is a 16-bit little-endian value in bytes 2–3.
                        // The amount still to fetch is that total minus the records on the phone:
                        // a total of 25 with 10 stored gives 15, read from offset 10.
                        int count = Utils.littleEndianDataParse(data, 2, 2);
                        int size = Math.max(0, histories.size());
                        part = new Part(count, size, count - size);
                        if (part.needCount <= 0) {
                            handler.post(() -> syncFinished());
                        } else {
                            // The first block asks for at most LENGTH_MAX records, after a 100 ms
                            // delay: min(15, 7) = 7.
                            final int needLength = Math.min(part.needCount, LENGTH_MAX);
                            handler.postDelayed(() -> readRemoteHistory(part.phoneHisLen, needLength), 100);
                        }
                        break;
                    // history temperature data reply
                    case 7:
                        if (data[1] + 1 != mChannel.getChannelNo()) {
                            return;
                        }
                        // Byte 4 is the record count, and each record is a signed 16-bit
                        // little-endian value from byte 5 on; a count of 3 reads bytes 5–10.
                        count = data[4] & 0xff;
                        for (int i = 5; i < 5 + count * 2; i += 2) {
                            int temp = Utils.littleEndianDataParseHaveSign(data, i, 2);
                            // -1 is kept unchanged; other values are tenths of a degree rounded to
                            // whole degrees, so 253 becomes 25.
                            if (temp != -1) {
                                temp = Math.round((temp / 10f));
                            }
                            // The time is the channel start plus one minute plus one minute for
                            // each record in histories; with 3 records that is startTime + 240000
                            // ms.
                            long time = mChannel.getStartTime() + 60000L + histories.size() * 60000;
                            part.needCount--;
                            part.phoneHisLen++;
                            // Records whose derived time is still ahead of now are dropped. They
                            // still count as read, so the next block starts after them and a
                            // later sync reads them again.
                            if (time < System.currentTimeMillis()) {
                                History history = new History(mChannel.getSessionID(), temp, time);
                                myApp.addHistory(history);
                                String log = String.format(Locale.US, "onFastHistory:index:%d, temp:%02d, time:%s",
                                        part.phoneHisLen, temp,  DateFormat.format("yyyy-MM-dd HH:mm:ss", history.getTime()));
                                Log.d(TAG, log);
                            }
                        }

                        // The next block starts at the advanced offset, and the loop runs until
                        // needCount reaches zero.
                        if (part.needCount > 0) {
                            handler.post(() -> readRemoteHistory(part.phoneHisLen, Math.min(part.needCount, LENGTH_MAX)));
                        } else {
                            handler.post(() -> syncFinished());
                        }
                        break;
                }
            } else if (action.equals("com.fenravel.bbqpro.BROADCAST_CHANNEL_RUNNING_TIME")) {

                // Run times come as an array indexed by channel, and only the entry at index
                // channelNo - 1 is used.
                int[] times = intent.getIntArrayExtra("com.fenravel.bbqpro.CHANNEL_RUNNING_TIME");
                for (int i = 0; i < times.length; i++) {
                    if (i + 1 == mChannel.getChannelNo()) {
                        int second = times[i];
                        // The session start is estimated as now minus the run time.
                        long startTime = System.currentTimeMillis() - second * 1000;

                        Log.d(TAG, "channel info: channel NO." + i + " : run time (second):" + second);
                        // 65535, or a run of under a minute, means the channel has not logged long
                        // enough to hold records, so the empty view is shown.
                        if (second != 65535 && second >=60) {
                            Log.d(TAG, "channel info: channel NO." + i + " : getSessionID:" + mChannel.getSessionID());
                            if (mChannel.getSessionID() == 0L) {
                                updateChannelSession(startTime);
                                startSyncHistory();
                            } else {
                                Session session = myApp.getSessionBySessionID(mChannel.getSessionID());
                                long diff = Math.abs(startTime - session.getStartTime()) / 1000;
                                // a start time far from the stored session's means the device began a new session
                                if (diff - 2 > second / 10000) {
                                    Log.d(TAG, "channel info: is new session");
                                    updateChannelSession(startTime);
                                    startSyncHistory();
                                } else {
                                    // For the same session, records are fetched again unless the
                                    // newest one is under a minute old.
                                    if (histories.size() < 1) {
                                        startSyncHistory();
                                    } else if (System.currentTimeMillis() - histories.get(histories.size() - 1).getTime() < 60 * 1000) {
                                        syncFinished();
                                    } else {
                                        startSyncHistory();
                                    }
                                }
                            }
                            return;
                        }
                        Log.d(TAG, "channel info: ");
                        showEmptyHistory();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Opens a fresh session at startTime, points the channel at it and saves the channel. It then
     * reloads histories for the new session, so the download offset starts from that session's own
     * record count.
     */
    private void updateChannelSession(long startTime) {
        mChannel.setStartTime(startTime);
        long sessionID = myApp.addSession(new Session(mChannel.getChannelNo(), MyApp.getInstance().getDeviceType(), startTime));
        mChannel.setSessionID(sessionID);
        myApp.updateChannel(mChannel);
        histories = MyApp.getInstance().getHistoryBySessionID(sessionID);
        Log.d(TAG, "updateChannelSession: " + DateFormat.format("HH:mm", startTime) + " session:" + sessionID);
    }

    /**
     * Asks the device how many records this channel holds; the kind 1 reply continues the sync.
     */
    private void startSyncHistory() {
        Intent intent = new Intent("com.fenravel.bbqpro.BROADCAST_READ_HISTORY_SIZE");
        intent.putExtra("EXTRA_NAME_CHANNEL_NO", mChannel.getChannelNo());
        localBroadcastManager.sendBroadcast(intent);
    }

    static class Part {
        /**
         * Number of records to fetch, fixed when the count reply arrives; it is the progress
         * divisor.
         */
        private final int loggerHisAllUnfinished;
        /**
         * Records still to fetch, lowered by one for each record read.
         */
        private int needCount;
        /**
         * Record total as the device reported it.
         */
        private final int deviceHisAll;
        /**
         * Records already read for this session, which is also the device offset of the next
         * request; it rises for every record read, including the ones dropped.
         */
        private int phoneHisLen;

        public Part(int deviceHisAll, int phoneHisLen, int loggerHisAllUnfinished) {
            this.deviceHisAll = deviceHisAll;
            this.phoneHisLen = phoneHisLen;
            this.loggerHisAllUnfinished = loggerHisAllUnfinished;
            this.needCount = loggerHisAllUnfinished;
        }
    }
}
