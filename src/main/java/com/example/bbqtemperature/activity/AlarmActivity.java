/*
 * Lists stored alarm records from AlarmtDao in a ListView, showing an empty-state panel and hiding
 * the delete-all button when there are none. While open it marks BbqThermometer as on the list
 * page. The back arrow, the back key and an item tap all leave through finishActivity, which
 * clears that flag, calls dao.upDateAlarm and cancels any alarm that is sounding. Tapping an alarm
 * for channels 1–6 broadcasts SCROLL_TO_CH locally with the zero-based channel, then closes
 * MoreActivity if it is open and this screen. onNewIntent reloads the records so a running
 * instance shows new alarms.
 */
package com.example.bbqtemperature.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.bbqtemperature.dao.AlarmtDao;
import com.example.bbqtemperature.entity.AlarmEntity;
import com.example.bbqtemperature.manager.AlarmManager;
import com.example.bbqtemperature.service.BbqThermometer;

import java.util.ArrayList;

import evrilia.com.easybbq.R;

public class AlarmActivity extends BaseActivity {

    private AlarmtDao dao;
    private ListView lv;
    private View footerView;
    private AlarmAdapter adapter;
    /**
     * Shared with AlarmAdapter, which reads it directly. It is replaced by findAll in onCreate and
     * onNewIntent.
     */
    private ArrayList<AlarmEntity> list;
    private RelativeLayout rlNoAlarms;
    private boolean isAlarm;

    private TextView tvTip, tvDes;
    private ImageView ivDeleteAll;


    //区分三种提示框
    //0--断网
    //1--高温低温
    //2--定时
    public static final int[] ivs = {R.drawable.disconnect_alarm_iv_flag,
            R.drawable.temp_alarm_iv_flag, R.drawable.time_alarm_iv_flag};
    /**
     * Takes the runtime class's simple name.
     */
    private String TAG = getClass().getSimpleName();
    private LocalBroadcastManager localBroadcastManager;

    private BbqThermometer bbq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm);
        findViewById(R.id.ivBack).setOnClickListener(view -> finishActivity());

        ivDeleteAll = findViewById(R.id.ivDelete);
        // Removes every stored alarm and switches to the empty-state panel. The GrillEye variant
        // keeps its default tip background and margins.
        ivDeleteAll.setOnClickListener(view -> {
            dao.delAll();
            rlNoAlarms.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            ivDeleteAll.setVisibility(View.GONE);
            if (!BbqThermometer.getInstance().isGrillEye()) {
                tvTip.setBackgroundResource(R.drawable.no_alarm);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvDes.getLayoutParams();
                // The 24 is applied as raw pixels to the description's existing layout params.
                layoutParams.setMargins(0, 24, 0, 0);
            }
        });

        //获取本地广播管理器
        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        Log.e(TAG, "onCreate");
        dao = new AlarmtDao(this);
        Intent data = this.getIntent();
        // Defaults to true, so an intent without the extra is treated as coming from a
        // notification and cancels all alarms at the end of onCreate.
        boolean fromNotification = data.getBooleanExtra("INTENT_DATA_KEY", true);
        isAlarm = mShare.getBoolean("IS_ALARM", true);   // true 正在报警
        AlarmManager.num = 1;
        bbq = BbqThermometer.getInstance();
        // Also repeated in onResume, so the flag is set again when the user returns to this
        // screen.
        bbq.setListPage(true);

        rlNoAlarms = findViewById(R.id.rlNoAlarms);
        tvTip = findViewById(R.id.tvTip);
        tvDes = findViewById(R.id.tvDes);
        lv = findViewById(R.id.lv_alarm);
        //如果list数目为0就显示无报警提示
        list = dao.findAll();
        if (list.size() == 0) {
            rlNoAlarms.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            ivDeleteAll.setVisibility(View.GONE);
            if (!BbqThermometer.getInstance().isGrillEye()) {
                tvTip.setBackgroundResource(R.drawable.no_alarm);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvDes.getLayoutParams();
                layoutParams.setMargins(0, 24, 0, 0);
            }
        }

        //添加一个footView
        footerView = LayoutInflater.from(this).inflate(R.layout.footer_view, null);
        // The footer is added as non-selectable. Adding it before setAdapter is required on older
        // Android versions.
        lv.addFooterView(footerView, null, false);
        adapter = new AlarmAdapter(this);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i(TAG, "onItemClick: " + list.get(position).getCh());
                // Stored channels are 1-based, so channel 3 becomes position 2. Values outside 0–5
                // send nothing and leave the screen open.
                int ch = list.get(position).getCh() - 1;
                if (ch > -1 && ch < 6) {
                    Intent intent = new Intent("com.example.bbqtemperature.SCROLL_TO_CH");
                    intent.putExtra("CH_POSITION", ch);
                    localBroadcastManager.sendBroadcast(intent);
                    // Closes the static MoreActivity reference as well, so both screens leave the
                    // stack.
                    if (MoreActivity.moreActivity != null) {
                        MoreActivity.moreActivity.finish();
                    }
                    finishActivity();
                }
            }
        });

        if (fromNotification) {
            this.mAlarmManager.cancelAllAlarm();
        }

    }


    @Override
    protected void onResume() {
        // Restores the flag that finishActivity clears.
        bbq.setListPage(true);

        Log.e(TAG + "onResume", "isListPage: " + bbq.isListPage());
        Log.e(TAG, "onResume");
        super.onResume();
    }



    /**
     * 返回键按下时销毁Activity
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed already finishes by default; finishActivity still runs for the flag
        // reset, the DAO update and alarm cancelling.
        finishActivity();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        list = dao.findAll();
        // Only the non-empty branch switches the panels back. When the reload is empty, the panel
        // and list visibility stay as they were.
        if (list.size()==0){
            ivDeleteAll.setVisibility(View.GONE);
        }else {
            ivDeleteAll.setVisibility(View.VISIBLE);
            rlNoAlarms.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        }
        this.adapter.notifyDataSetChanged();
        super.onNewIntent(intent);
    }



    private void finishActivity() {
        bbq.setListPage(false);
        dao.upDateAlarm();
        // Cancels only when an alarm is currently sounding.
        if (this.mAlarmManager.isAlarmNow()) {
            this.mAlarmManager.cancelAllAlarm();
        }
        finish();
    }

    /**
     * Reads the outer list field, so getCount and getView follow whichever list was loaded most
     * recently once notifyDataSetChanged is called.
     */
    class AlarmAdapter extends BaseAdapter {
        Context context;
        LayoutInflater inflater;

        public AlarmAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            //如果文件布局缓冲文件
            if (convertView == null) {
                // A row is inflated only when there is no recycled view; its ViewHolder is stored
                // as the tag and reused on later calls.
                view = inflater.inflate(R.layout.item_alarm, null);
                //封装到viewHolder中，缓存
                holder = new ViewHolder();
                holder.title = (TextView) view.findViewById(R.id.tv_title);
                holder.content = (TextView) view.findViewById(R.id.tv_content);
                holder.ivNew = (ImageView) view.findViewById(R.id.iv_new);
                holder.time = (TextView) view.findViewById(R.id.tv_time);
                //为view关联一个viewHolder,方便下次使用
                view.setTag(holder);
            } else {
                //读出viewHolder操作即可
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            //读出当前这行数据对象
            AlarmEntity entity = list.get(position);

            // Type 0 uses fixed strings, types 1 and 2 build titles from the record, and QTECH
            // shows the raw title. For example, channel 2 with title High gives "Probe# 2 -
            // Temp.High" for type 1.
            if (entity.getType() == 0) {// 0 表示断网报警
                holder.title.setText(com.fenravel.bbqpro.R.string.device_connection);
                holder.content.setText(com.fenravel.bbqpro.R.string.phone_disconnected);
            } else if (entity.getType() == 1) {
                if (BbqThermometer.getInstance().isQTECH()) {
                    holder.title.setText(entity.getTitle());
                } else {
                    holder.title.setText("Probe# " + entity.getCh() + " - Temp." + entity.getTitle());
                }
                holder.content.setText(entity.getHint());
            } else if (entity.getType() == 2) {
                if (BbqThermometer.getInstance().isQTECH()) {
                    holder.title.setText(entity.getTitle());
                } else {
                    holder.title.setText("Probe# " + entity.getCh() + " - " + entity.getTitle());
                }
                // For timer alarms, an empty hint falls back to the title as the content text.
                if (entity.getHint().equals("")) {
                    holder.content.setText(entity.getTitle());
                } else {
                    holder.content.setText(entity.getHint());
                }
            }
            holder.time.setText(entity.getTime());
            if (entity.getIsNew() == 0) {//查看过
                holder.ivNew.setVisibility(View.INVISIBLE);
            } else {//0-已查看过 1-未查看
                holder.ivNew.setVisibility(View.VISIBLE);
            }
            return view;
        }

    }

    //定义ViewHolder对象
    static class ViewHolder {
        TextView title;
        TextView content;
        ImageView ivNew;
        TextView time;
    }
}
