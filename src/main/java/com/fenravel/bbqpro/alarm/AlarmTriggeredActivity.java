/*
 * Shows the triggered alarm list held by the application object and marks the new ones as read
 * when the screen opens. onCreate first broadcasts BROADCAST_RESET_ALL, then fills a RecyclerView
 * from myApp.getAlarmList() or shows the empty placeholder. The back and delete icons share
 * onClick, where delete clears every alarm through myApp and closes the screen.
 */
package com.fenravel.bbqpro.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravel.bbqpro.BaseActivity;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.Alarm;

import java.util.ArrayList;
import java.util.List;

public class AlarmTriggeredActivity extends BaseActivity implements View.OnClickListener {

    private List<Alarm> alarmList;
    TextView tvTitle;
    RecyclerView rvAlarms;
    RelativeLayout vNoAlarm;
    ImageView ivDelete;
    private AlarmTriggeredAdapter mAdapter;
    private LocalBroadcastManager localBroadcastManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarm_triggered);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        rvAlarms = (RecyclerView) findViewById(R.id.rvAlarms);
        vNoAlarm = (RelativeLayout) findViewById(R.id.vNoAlarm);
        ivDelete = (ImageView) findViewById(R.id.ivDelete);
        View ivBack = findViewById(R.id.ivBack);
        ivDelete.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        localBroadcastManager = LocalBroadcastManager.getInstance(this); // 实例化
        localBroadcastManager.sendBroadcast(new Intent("com.fenravel.bbqpro.BROADCAST_RESET_ALL"));
        tvTitle.setText(R.string.triggered_alarms);
        // set up recyclerView
        alarmList = myApp.getAlarmList();
        // An empty list shows only the placeholder, and the delete icon is hidden because there is
        // nothing to clear.
        if (alarmList.size() == 0) {
            vNoAlarm.setVisibility(View.VISIBLE);
            rvAlarms.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
        } else {
            vNoAlarm.setVisibility(View.GONE);
            rvAlarms.setVisibility(View.VISIBLE);
            // The adapter is given the same list object that myApp returned.
            mAdapter = new AlarmTriggeredAdapter(this, alarmList);
            rvAlarms.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            rvAlarms.setAdapter(mAdapter); // 有数据时
            // Only alarms still flagged new are passed on, each as a copy with the same fields and
            // the new flag false; the objects in alarmList are not changed here. Example: three
            // alarms with one new gives a one-item list for readAlarm.
            List<Alarm> alarmListOnlySetRead = new ArrayList<>();
            for (Alarm alarm :
                    alarmList) {
                if (alarm.getIsNew()) {
                    alarmListOnlySetRead.add(new Alarm(alarm.getAlarmID(), alarm.getChannelNo(), alarm.getAlarmType(), alarm.getDeviceType(),
                            alarm.getAlarmTitle(), alarm.getAlarmDesc(), alarm.getAlarmTriggeredTime(), false));
                }
            }
            myApp.readAlarm(alarmListOnlySetRead);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else if (id == R.id.ivDelete) {
            // finish follows so that the screen is not left showing alarms that were just deleted.
            myApp.deleteAllAlarm();
            finish();
        }
    }
}
