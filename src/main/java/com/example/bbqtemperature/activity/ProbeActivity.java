/*
 * Shows and edits the settings of one probe channel: elapsed cook time, countdown, target
 * temperature and indicator color. onCreate looks up the channel entity from the BbqThermometer
 * singleton by the id in the launching intent and fills the views in setViews. It also registers
 * ProReceiver on the local broadcast bus so that a finished countdown hides the timer text. The
 * time and temperature rows open other activities for a result, and onActivityResult reloads the
 * entity, redraws the text and, while connected, broadcasts the new target. Reset, the back view
 * and the system back button all work on the entity held in ch.
 */
package com.example.bbqtemperature.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.bbqtemperature.dao.AlarmtDao;
import com.example.bbqtemperature.entity.ChEntity;
import com.example.bbqtemperature.entity.TempEntity;
import com.example.bbqtemperature.service.BbqThermometer;
import com.example.bbqtemperature.service.TimerService;
import com.example.bbqtemperature.util.Const;
import com.example.bbqtemperature.util.Tools;
import com.example.bbqtemperature.view.CustomColorDialog;
import com.example.bbqtemperature.view.CustomDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import evrilia.com.easybbq.R;

public class ProbeActivity extends BaseActivity implements View.OnClickListener {
    private TextView startTime;
    private String TAG=getClass().getSimpleName();
    private RelativeLayout colorSet;
    private RelativeLayout timeSer;
    private RelativeLayout tempSet;
    private TextView time;
    private TextView temp;
    private TextView proBack;
    private ImageView reset;
    private ChEntity ch;
    /**
     * Drawables indexed by color index 0 to 5; the color dialog's choice indexes this array
     * directly, so that choice must stay in that range.
     */
    private int[] proColors={R.drawable.pro1,R.drawable.pro2,R.drawable.pro3,R.drawable.pro4,
            R.drawable.pro5,R.drawable.pro6};
    private ImageView color;
    private TextView proTitle;
    /**
     * Color index of the channel, read from ch in onCreate and replaced when the color dialog is
     * confirmed.
     */
    private int colorIndex;
    private int channelId;
    /**
     * Preference key "CH_COLOR_n", chosen in setViews for channel ids 1 to 6; for any other id it
     * stays null.
     */
    private String sharedColor;
    private SharedPreferences share;
    private SharedPreferences.Editor editor;
    private LocalBroadcastManager localBroadcastManager;
    private ProReceiver proReceiver;
    private CustomDialog resetDialog;
    private CustomColorDialog colorDialog;
    /**
     * When true, temperatures are passed through Tools.c2f before rounding; when false, the stored
     * values are rounded as they are.
     */
    private boolean unitFlag=true;
    private BbqThermometer bbq;
    private List<TempEntity> tempEntityList;
    /**
     * Seconds elapsed since the first stored reading of this channel; each timer tick adds one,
     * and reset sets it back to 0.
     */
    private int timeDx=0;
    private Timer probeTimer;
    /**
     * Created on the thread that builds the activity, so messages posted from the Timer's
     * background thread are handled there, where the views may be touched.
     */
    private final Handler handler =new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 789 is the tick sent once a second by probeTimer; each tick adds one second and
            // redraws startTime as HH:MM:SS.
            if (msg.what == 789) {
                timeDx++;
                startTime.setText(showIntToTime(timeDx));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_probe);
        localBroadcastManager= LocalBroadcastManager.getInstance(this);
        bbq = BbqThermometer.getInstance();
        // Private preference file where the chosen color is saved under sharedColor; the editor is
        // kept so the color dialog can write to it.
        share=getSharedPreferences("SHAR_DATA_BBQ_120", Context.MODE_PRIVATE);
        editor=share.edit();
        // The unit preference comes from mShare, which is provided by BaseActivity, and falls back
        // to its default unit.
        unitFlag = mShare.getBoolean("UNIT_FLAG", super.getDefaultUnit());
        Intent probeIntent=getIntent();
        // A missing extra gives 0, which the lookup below is expected to reject.
        int channelId=probeIntent.getIntExtra("INTENT_DATA_KEY",0);
        BbqThermometer bbq = BbqThermometer.getInstance();
        ch = bbq.getChEntityById(channelId);
        // With no entity for the id, the activity closes before any view is bound or the receiver
        // is registered.
        if (ch == null) {
            finish();
            return;
        }
        colorIndex=ch.getColor();
        channelId=ch.getId();
        // The field copy is what setViews, onResume and the reset dialog read, so it must be set
        // before setViews runs.
        this.channelId=channelId;
        setViews();
        // The filter takes the shared countdown and finish actions plus one per-channel countdown
        // action for ids 1 to 6. It is unregistered in onDestroy.
        proReceiver =new ProReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("com.example.bbqtemperature.ACTION_COUNTDOWN");
        intentFilter.addAction("com.example.bbqtemperature.INTENT_TIME_FINISH");
        switch (channelId){
            case 1:
                intentFilter.addAction("com.example.bbqtemperature.ACTION_COUNTDOWN_1");
                break;
            case 2:
                intentFilter.addAction("com.example.bbqtemperature.ACTION_COUNTDOWN_2");
                break;
            case 3:
                intentFilter.addAction("com.example.bbqtemperature.ACTION_COUNTDOWN_3");
                break;
            case 4:
                intentFilter.addAction("com.example.bbqtemperature.ACTION_COUNTDOWN_4");
                break;
            case 5:
                intentFilter.addAction("com.example.bbqtemperature.ACTION_COUNTDOWN_5");
                break;
            case 6:
                intentFilter.addAction("com.example.bbqtemperature.ACTION_COUNTDOWN_6");
                break;
        }
        localBroadcastManager.registerReceiver(proReceiver,intentFilter);
    }

    /**
     * Binds the views and click handlers, then fills them from ch and the stored readings; it
     * needs ch and channelId set first.
     */
    private void setViews() {
        startTime = findViewById(R.id.probe_start_time);
        time=findViewById(R.id.probe_time_text);
        temp=findViewById(R.id.probe_temp_text);
        reset=findViewById(R.id.probe_reset);
        color=findViewById(R.id.probe_color_indi);
        proTitle=findViewById(R.id.pro_tv_title);
        proBack=findViewById(R.id.pro_back);
        colorSet=findViewById(R.id.probe_color_set);
        timeSer=findViewById(R.id.probe_time_set);
        tempSet=findViewById(R.id.probe_temp_set);
        colorSet.setOnClickListener(this);
        timeSer.setOnClickListener(this);
        tempSet.setOnClickListener(this);
        proBack.setOnClickListener(this);
        reset.setOnClickListener(this);
        if (BbqThermometer.getInstance().isQTECH()) {
            proTitle.setText("Setting");
        } else {
            // Channels are numbered from 1, so the title shows the probe string followed by that
            // number, for example "Probe 3".
            proTitle.setText(getString(com.fenravel.bbqpro.R.string.probe) + " " + channelId);
        }

        // Stored readings for channel n sit at index n-1. Elapsed seconds are now minus the first
        // reading's millisecond time, divided by 1000; a first reading 90,500 ms old gives 90,
        // shown as 00:01:30.
        tempEntityList= mTempDataManager.getData().get(channelId-1);
        if (tempEntityList.size() > 0) {
            timeDx = (int) ((System.currentTimeMillis() - tempEntityList.get(0).getTime()) / 1000);
            Log.e(TAG, "chuTime: "+tempEntityList.get(0).getTime()/1000);
            String timeStr = showIntToTime(timeDx);
            startTime.setText(timeStr);
            // The ticking timer starts only when readings exist: the first tick comes after 1 s,
            // then one every 1 s. It is cancelled in onDestroy.
            probeTimer=new Timer();
            probeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(789);
                }
            },1000,1000);
        }
        // The countdown total is shown only while the channel is counting.
        if(ch.isCount()){
            time.setText(intToTimeMS(ch.getTotalTime()));
        }
        // Meat type 2 shows a low~high range, and every other type shows only the high value.
        // Unconverted, a low of 60.4 and a high of 70.6 read "60°~71°".
        if(ch.isData()){
            if(unitFlag){
                if(ch.getMeatType()==2){
                    temp.setText(Math.round(Tools.c2f(ch.getLow()))+"°"+"~"
                            +Math.round(Tools.c2f(ch.getHeightTemp()))+"°");
                }else{
                    temp.setText(Math.round(Tools.c2f(ch.getHeightTemp()))+"°");
                }
            }else{
                if(ch.getMeatType()==2){
                    temp.setText(Math.round(ch.getLow())+"°"+"~"+
                                    Math.round(ch.getHeightTemp())+"°");
                }else {
                    temp.setText(Math.round(ch.getHeightTemp())+"°");
                }
            }
        }
        switch (channelId) {
            case 1:
                sharedColor="CH_COLOR_1";
                break;
            case 2:
                sharedColor="CH_COLOR_2";
                break;
            case 3:
                sharedColor="CH_COLOR_3";
                break;
            case 4:
                sharedColor="CH_COLOR_4";
                break;
            case 5:
                sharedColor="CH_COLOR_5";
                break;
            case 6:
                sharedColor="CH_COLOR_6";
                break;
        }
        // Maps color index 0 to 5 onto the same drawables as proColors; any other value leaves the
        // image unchanged.
        switch (colorIndex){
            case 0:
                color.setImageResource(R.drawable.pro1);
                break;
            case 1:
                color.setImageResource(R.drawable.pro2);
                break;
            case 2:
                color.setImageResource(R.drawable.pro3);
                break;
            case 3:
                color.setImageResource(R.drawable.pro4);
                break;
            case 4:
                color.setImageResource(R.drawable.pro5);
                break;
            case 5:
                color.setImageResource(R.drawable.pro6);
                break;
        }
    }

    /**
     * Turns seconds into zero-padded HH:MM:SS. For example, 3725 gives hour 1, 125 / 60 = 2
     * minutes and 5 seconds, so "01:02:05". Hours above 99 print with more digits.
     */
    private String showIntToTime(int timeNum) {
        int hour = timeNum / 3600;
        int minute = timeNum % 3600 / 60;
        int second = timeNum % 3600 % 60 % 60;
        return (hour < 10 ? ("0" + hour) : hour) + ":" + (minute < 10 ? ("0" + minute) : minute) + ":" + (second < 10 ? ("0" + second) : second);
    }
    /**
     * Minutes and seconds with prime marks and no padding: 125 gives "2′5″", while 45 gives only
     * "45″" because a zero minute is left out.
     */
    private String intToTimeMS(int time){
        Log.i(TAG, "time: " + time);
        int minute=time/60;
        int second=time%60;
        StringBuilder stringBuilder=new StringBuilder();
        if(minute>0){
            stringBuilder.append(minute);
            stringBuilder.append("′");
        }
        stringBuilder.append(second);
        stringBuilder.append("″");
        return stringBuilder.toString();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.probe_color_set) {
            // On confirm, the chosen index updates the entity, the indicator image and the
            // preference; commit writes the preference synchronously before the dialog closes.
            colorDialog=new CustomColorDialog(this,colorIndex);
            colorDialog.show();
            colorDialog.setClicklistener(new CustomColorDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    colorIndex=colorDialog.getIndex();
                    ch.setColor(colorIndex);
                    color.setImageResource(proColors[colorIndex]);
                    editor.putInt(sharedColor, colorIndex);
                    editor.commit();
                    colorDialog.cancel();
                }

                @Override
                public void doCancle() {
                    colorDialog.cancel();
                }
            });
        } else if (viewId == R.id.probe_time_set) {
            Intent timeSet=new Intent(this,TimeCountActivity.class);
            timeSet.putExtra("INTENT_DATA_KEY",ch.getId());
            // Request codes 214 and 216 are matched in onActivityResult together with result codes
            // 207 and 206.
            startActivityForResult(timeSet,214);
        } else if (viewId == R.id.probe_temp_set) {
            Intent tempSet=new Intent(this,DesiredTempActivity.class);
            tempSet.putExtra("INTENT_DATA_KEY",ch.getId());
            startActivityForResult(tempSet,216);
        } else if (viewId == R.id.probe_reset) {
            resetDialog=new CustomDialog(this);
            resetDialog.show();
            resetDialog.setClicklistener(new CustomDialog.ClickListenerInterface() {
                @Override
                public void doCancle() {
                    resetDialog.cancel();
                }

                @Override
                public void doConfirm() {
                    // Tells TimerService about the reset with the int pair {0, channelId}, then
                    // clears the entity's countdown fields and warning message. It restamps the
                    // start time with Const.SF and restarts the elapsed display at zero; the
                    // running timer keeps ticking from 0. Finally it deletes the channel's stored
                    // readings and alarm records.
                    int[] info={0,channelId};
                    Intent timeSer=new Intent(ProbeActivity.this, TimerService.class);
                    timeSer.putExtra("INTENT_DATA_KEY",info);
                    startService(timeSer);
                    ch.setCount(false);
                    ch.setTotalTime(0);
                    ch.setWarnMsg("");
                    ch.setPauseTime(0);
                    time.setText("");
                    resetDialog.cancel();
                    ch.setStartTime(Const.SF.format(new Date()));
                    startTime.setText("00:00:00");
                    timeDx=0;
                    mTempDataManager.deleteData(channelId);
                    new AlarmtDao(ProbeActivity.this).delAccordingChId(channelId);
                }
            });
        } else if (viewId == R.id.pro_back) {
            // Returns result 213 with the channel id, the same result that onBackPressed sets.
            Intent intent = new Intent(this, BbqMainActivity.class);
            intent.putExtra("INTENT_DATA_PROBE", ch.getId());
            setResult(213, intent);
            finish();
        }
    }

    /**
     * Broadcasts a target-temperature action for the given id with a fixed short hint value of
     * 3020.
     */
    private void sendSanGang(int sanGang) {
        Intent serLCtargettemp = new Intent("com.example.bbqtemperature.SERVICE_TARGETTEMP");
        serLCtargettemp.putExtra("INTENT_DATA_ID", sanGang);
        serLCtargettemp.putExtra("INTENT_DATA_HINT", (short) 3020);
        localBroadcastManager.sendBroadcast(serLCtargettemp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==214 && resultCode==207){
            // The time screen returns a channel id under INTENT_DATA_TIME; -1 means none, and then
            // nothing is redrawn.
            int intExtra = data.getIntExtra("INTENT_DATA_TIME", -1);
            if (intExtra == -1) {
                return;
            }
            ch = bbq.getChEntityById(intExtra);
            // A counting channel shows its total as minutes and seconds; otherwise the time text
            // is hidden.
            if (ch.isCount()) {
                Log.i("TAG", "pro_time_result");
                time.setVisibility(View.VISIBLE);
                time.setText(intToTimeMS(ch.getTotalTime()));
            } else {
                time.setVisibility(View.INVISIBLE);
            }
        }else if(requestCode == 216 && resultCode == 206){
            int channelId=data.getIntExtra("INTENT_DATA_KEY",-1);

            if(channelId==-1){
                return;
            }
            ch=bbq.getChEntityById(channelId);
            ch.setJinGao(true);
            // Only while connected, targets go out in tenths of a degree, so a high of 63.5 is
            // sent as 635. The low is sent the same way when the channel has both values;
            // otherwise -3000 is sent in its place. This message uses the zero-based index
            // channelId - 1, while the refresh broadcast uses the entity id.
            if (!bbq.isDisconnect()) {
                Intent intent1 = new Intent("com.example.bbqtemperature.SERVICE_TARGETTEMP");
                intent1.putExtra("INTENT_DATA_ID", channelId - 1);
                intent1.putExtra("INTENT_DATA_HINT", Math.round((ch.getHeightTemp() * 10)));
                if (ch.haveLowAndHeightTemp()) {
                    intent1.putExtra("INTENT_DATA_COUNT", Math.round((ch.getLow() * 10)));
                } else {
                    intent1.putExtra("INTENT_DATA_COUNT", Math.round((-3000)));
                }
                localBroadcastManager.sendBroadcast(intent1);
                Intent intent=new Intent("com.example.bbqtemperature.REFRESH_PROBE_DESIR");
                intent.putExtra("INTENT_DATA_ID",ch.getId());
                localBroadcastManager.sendBroadcast(intent);
            }
            // Uses the same formatting rules as setViews: a range for meat type 2 and a single
            // high value for other types.
            if(ch.isData()){
                Log.i(TAG,"pro_temp_result");
                temp.setVisibility(View.VISIBLE);
                if(unitFlag){
                    if (ch.getMeatType() == 2) {
                        temp.setText((Math.round(Tools.c2f(ch.getLow()))) + "°" + "~" +
                                Math.round(Tools.c2f(ch.getHeightTemp())) + "°");
                    } else {
                        temp.setText((Math.round(Tools.c2f(ch.getHeightTemp()) )) + "°");
                    }
                }else{
                    if (ch.getMeatType() == 2) {
                        temp.setText((Math.round(ch.getLow())) + "°" + "~" +
                                Math.round(ch.getHeightTemp()) + "°");
                    } else {
                        temp.setText(Math.round(ch.getHeightTemp()) + "°");
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        // Recomputes elapsed seconds from the first stored reading, or 0 when the channel has no
        // readings, so the next tick continues from the real elapsed time.
        if(((ArrayList)mTempDataManager.getData().get(channelId-1)).size()>0){
            timeDx= (int) ((System.currentTimeMillis() - tempEntityList.get(0).getTime()) / 1000);
        }else{
            timeDx=0;
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregistering the receiver and cancelling the timer stops further broadcasts and tick
        // messages from reaching this activity.
        localBroadcastManager.unregisterReceiver(proReceiver);
        if(probeTimer!=null){
            probeTimer.cancel();
            probeTimer=null;
        }
        super.onDestroy();
    }
    /**
     * Acts only on INTENT_TIME_FINISH whose id (default 0) matches this channel: it stops the
     * count, clears the pause time and hides the time text. Countdown actions are received but
     * ignored.
     */
    class ProReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action.equals("com.example.bbqtemperature.INTENT_TIME_FINISH")){
                int id = intent.getIntExtra("INTENT_DATA_ID", 0);
                if (id == ch.getId()) {
                    ch.setCount(false);
                    ch.setPauseTime(0);
                    time.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Sets result 213 with the channel id for the main screen, then lets the default back
        // handling finish the activity.
        Intent intent = new Intent(this, BbqMainActivity.class);
        intent.putExtra("INTENT_DATA_PROBE", ch.getId());
        setResult(213, intent);
        super.onBackPressed();
    }
}
