/*
 * Shows the recorded temperature graph for each thermometer probe, one GraphFragment page per
 * probe up to the saved probe count, under a header for the selected probe. Tapping a probe circle
 * and swiping a page both go through changSelectCircle. It fills the header with the current
 * temperature, target values, meat image and names, and records the selected probe in booCh. A
 * local broadcast receiver, registered in onCreate and unregistered in onDestroy, takes fresh
 * temperature arrays and updates only the selected probe's header text and colour. onCreate must
 * load the shared data, preferences and probe count before setViews, setListeners and setViewPager
 * run, since those read them.
 */
package com.example.bbqtemperature.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.example.bbqtemperature.entity.ChEntity;
import com.example.bbqtemperature.entity.TempEntity;
import com.example.bbqtemperature.fragment.GraphFragment;
import com.example.bbqtemperature.manager.TempDataManager;
import com.example.bbqtemperature.service.BbqThermometer;
import com.example.bbqtemperature.util.Tools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import evrilia.com.easybbq.R;

public class GraphActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    private static final String TAG = "GraphActivity";

    private TextView graphBack;
    /**
     * Six selected-circle backgrounds; setViews picks one per circle, either by the circle's own
     * position or by a saved colour index.
     */
    public static final int[] gracs = {
            R.drawable.gra_c1,
            R.drawable.gra_c2,
            R.drawable.gra_c3,
            R.drawable.gra_c4,
            R.drawable.gra_c5,
            R.drawable.gra_c6
    };

    private ViewPager  viewPager ;
    private List<GraphFragment> graphList ;

    private TempDataManager mTempDataManager;

    /**
     * Circles c1..c6 in probe order, so index id-1 gives the circle for 1-based probe id.
     */
    private List<TextView> ivList = new ArrayList<>();
    private TextView c1,c2,c3,c4,c5,c6;
    private ImageView graphNa;
    /**
     * 1-based probe shown when the screen opens.
     */
    private int initialProbe = 1;
    /**
     * Selection flags by probe index; after each changSelectCircle exactly one entry is true, and
     * GraphReceiver skips every probe whose flag is false.
     */
    private boolean[] booCh = new boolean[6];
    /**
     * Per-probe flags from the launching intent, indexed by probe-1; when a probe's flag is true,
     * changSelectCircle does not apply the last logged temperature to the header.
     */
    private boolean[] us;
    private TextView tvTemp,meat,rare;
    /**
     * Number of probes shown, from preferences with a default of 6; it limits both the visible
     * circles and the pager pages.
     */
    private int count;
    /**
     * Meat images indexed by ChEntity.getType(); the last entry, at CUSTOM_MEAT_IMG_INDEX, is used
     * for custom presets or a type of -1.
     */
    private int[] gms = {
            R.drawable.meat1, R.drawable.meat1, R.drawable.meat1, R.drawable.meat1, R.drawable.meat1,
            R.drawable.meat2, R.drawable.meat2, R.drawable.meat2, R.drawable.meat2, R.drawable.meat2,
            R.drawable.meat3, R.drawable.meat3, R.drawable.meat3, R.drawable.meat3, R.drawable.meat3,
            R.drawable.meat4,
            R.drawable.meat5,
            R.drawable.meat6,
            R.drawable.meat7,
            R.drawable.meat8,
            R.drawable.meat10,
            R.drawable.meat11,
            R.drawable.meat12,
            R.drawable.meat9
    };
    private SharedPreferences shared;
    private int cc1,cc2,cc3,cc4,cc5,cc6;
    /**
     * Resolved background drawable for each selected circle, filled in setViews.
     */
    private int[] ccs = new int[6];
    private boolean unitFlag;
    private ImageView graphMeat;

    private ImageView ch1_flag;
    private TextView ch1_air;
    private TextView ch1_low;
    private ImageView ch1_des_low_flag;
    private RelativeLayout ch1_des_content;

    private ArrayList<ArrayList<TempEntity>> tempLists;
    private String unitStr;
    private ArrayList<ChEntity> chLists;
    private ChEntity ch;

    private GraphReceiver graphReceiver;
    private IntentFilter filter;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Index of the last entry in gms: 23 for the default 24-entry table, and 44 after onCreate
     * swaps in the 45-entry table.
     */
    private int CUSTOM_MEAT_IMG_INDEX = 23;

    public LinearLayout rl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph);
        // Obtained before the receiver is registered further down.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        if(BbqThermometer.getInstance().isQTECH()){
            findViewById(R.id.indicator_ll).setVisibility(View.GONE);
        }

        if(BbqThermometer.getInstance().isFFCBBQ()){
        // FFC BBQ uses its own meat image set
        gms= new int[]{
                R.drawable.main_ic1, R.drawable.main_ic1, R.drawable.main_ic1, R.drawable.main_ic1, R.drawable.main_ic1,
                R.drawable.main_ic2, R.drawable.main_ic2, R.drawable.main_ic2, R.drawable.main_ic2, R.drawable.main_ic2,
                R.drawable.main_ic3, R.drawable.main_ic3, R.drawable.main_ic3, R.drawable.main_ic3, R.drawable.main_ic3,
                R.drawable.main_ic4, R.drawable.main_ic4, R.drawable.main_ic4,
                R.drawable.main_ic5, R.drawable.main_ic5, R.drawable.main_ic5,
                R.drawable.main_ic6, R.drawable.main_ic6, R.drawable.main_ic6,
                R.drawable.main_ic7, R.drawable.main_ic7, R.drawable.main_ic7, R.drawable.main_ic7, R.drawable.main_ic7,
                R.drawable.main_ic8, R.drawable.main_ic8, R.drawable.main_ic8,
                R.drawable.main_ic10, R.drawable.main_ic10, R.drawable.main_ic10,
                R.drawable.main_ic11, R.drawable.main_ic11, R.drawable.main_ic11,
                R.drawable.main_ic12, R.drawable.main_ic12, R.drawable.main_ic12,
                R.drawable.main_ic13,
                R.drawable.main_ic14,
                R.drawable.main_ic15,
                R.drawable.main_ic9
        };
        // Must be kept equal to the last index of the table above (45 entries, so 44), or custom
        // presets would show the wrong image or go out of range.
        CUSTOM_MEAT_IMG_INDEX = 44;
        }

        mTempDataManager = TempDataManager.getInstance();
        // One list of logged readings per probe; index 0 is probe 1, and each list also goes to
        // that probe's graph page.
        tempLists = mTempDataManager.getData();

        rl = (LinearLayout)findViewById(R.id.indica_ll);
        findViewById(R.id.indica_ll).setBackgroundColor(getResources().getColor(R.color.bg_main_gray));
        shared =getSharedPreferences("SHAR_DATA_BBQ_120",Context.MODE_PRIVATE);
        // When true, Celsius values are shown in Fahrenheit through Tools.c2f throughout the
        // screen.
        unitFlag = BbqThermometer.getInstance().isUnitF();
        count = shared.getInt("PROBE_COUNT",6);
        Intent intent = getIntent();
        chLists = BbqThermometer.getInstance().getChLists();
        us = intent.getBooleanArrayExtra("INTENT_GRAPH");
        if(unitFlag) {
            unitStr = getResources().getString(com.fenravel.bbqpro.R.string.unit_f);
        }else {
            unitStr = getResources().getString(com.fenravel.bbqpro.R.string.unit_c);
        }

        // setViews must come first: setListeners and setViewPager use the views it finds, and it
        // reads shared and count, which are set above.
        setViews();
        setListeners();
        setViewPager();
        rl.setBackgroundColor(getResources().getColor(R.color.bg_main_gray));

        graphReceiver  = new GraphReceiver();
        filter = new IntentFilter();
        filter.addAction("com.example.bbqtemperature.SERVICE_ALL");
        localBroadcastManager.registerReceiver(graphReceiver,filter);

        // Selects probe 1 and shows page 0 before the first readings arrive.
        chushiUI(initialProbe);
        // Recolours probe 1's header from its last logged reading, with 0 treated as no reading.
        // Example: a target of 60 and a last reading of 63 gives the alarm colour; a range preset
        // (meat type 2) with low 55 and a reading of 50 is also an alarm.
        if(tempLists.get(0).size() != 0 ) {
            if (tempLists.get(0).get((tempLists.get(0).size() - 1)).getTemp() != 0) {
                graphNa.setVisibility(View.GONE);
                int temp = tempLists.get(0).get((tempLists.get(0).size() - 1)).getTemp();
                if (chLists.get(0).isData()) {
                    if (temp >= chLists.get(0).getHeightTemp()) {
                        tvTemp.setTextColor(getResources().getColor(R.color.temp_color_alarm));
                    } else if ((chLists.get(0).getMeatType() == 2)
                            && temp < chLists.get(0).getLow()) {
                        tvTemp.setTextColor(getResources().getColor(R.color.temp_color_alarm));
                    } else {
                        tvTemp.setTextColor(getResources().getColor(R.color.temp_color_normal));
                    }
                } else {
                    tvTemp.setTextColor(getResources().getColor(R.color.temp_color_normal));
                }
                if (unitFlag) {
                    tvTemp.setText((Math.round(Tools.c2f(temp))) + "\u00B0");
                } else {
                    tvTemp.setText(temp + "\u00B0");
                }
            }
        }

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    /**
     * Selects the 1-based probe and turns to its 0-based page; a probe of 3 shows page 2.
     */
    private void  chushiUI(int probe){
        changSelectCircle(probe);
        switch (probe){
            case 1:
                viewPager.setCurrentItem(0);
                break;
            case 2:
                viewPager.setCurrentItem(1);
                break;
            case 3:
                viewPager.setCurrentItem(2);
                break;
            case 4:
                viewPager.setCurrentItem(3);
                break;
            case 5:
                viewPager.setCurrentItem(4);
                break;
            case 6:
                viewPager.setCurrentItem(5);
                break;
        }
    }
    /**
     * Packs one probe's settings and readings into the arguments for its graph page; ch and id
     * both carry the 1-based probe number, and the key names must match what GraphFragment reads.
     * The readings list is stored as Serializable, which relies on the concrete list being
     * serializable.
     */
    private Bundle bundleArgs(int ch,boolean unitFlag,String starTime,long starTimeMill,String unitStr,int id,List<TempEntity> list,
                              float targetLow, float targetTemp,int meatType,boolean isData){
        Bundle bundle = new Bundle();
        bundle.putInt("ch", ch);
        bundle.putLong("chuTimeMill",starTimeMill);
        bundle.putString("chuTime",starTime);
        bundle.putBoolean("unitFlag",unitFlag);
        bundle.putString("unitStr",unitStr);
        bundle.putInt("id",id);
        bundle.putInt("meatType",meatType);
        bundle.putBoolean("isData",isData);
        bundle.putFloat("targetLow",targetLow);
        bundle.putFloat("targetTemp",targetTemp);
        bundle.putSerializable("list", (Serializable) list);
        return bundle;
    };
    /**
     * Builds one page per probe in order, so page i shows probe i+1; with count 4, pages 0..3 show
     * probes 1..4. The probe 1 page is always added whatever the count.
     */
    private void setViewPager(){
        graphList = new ArrayList<>();
        graphList.add(GraphFragment.newInstance(bundleArgs(1,unitFlag,chLists.get(0).getStartTime(),chLists.get(0).getStartTimeMill(),unitStr,1,tempLists.get(0),chLists.get(0).getLow(),chLists.get(0).getHeightTemp(),chLists.get(0).getMeatType(),chLists.get(0).isData())));
        if(count>=2){
            graphList.add(GraphFragment.newInstance(bundleArgs(2,unitFlag,chLists.get(1).getStartTime(),chLists.get(1).getStartTimeMill(),unitStr,2,tempLists.get(1),chLists.get(1).getLow(),chLists.get(1).getHeightTemp(),chLists.get(1).getMeatType(),chLists.get(1).isData())));
        }
        if(count>=3){
            graphList.add(GraphFragment.newInstance(bundleArgs(3,unitFlag,chLists.get(2).getStartTime(),chLists.get(2).getStartTimeMill(),unitStr,3,tempLists.get(2),chLists.get(2).getLow(),chLists.get(2).getHeightTemp(),chLists.get(2).getMeatType(),chLists.get(2).isData())));
        }
        if(count>=4){
            graphList.add(GraphFragment.newInstance(bundleArgs(4,unitFlag,chLists.get(3).getStartTime(),chLists.get(3).getStartTimeMill(),unitStr,4,tempLists.get(3),chLists.get(3).getLow(),chLists.get(3).getHeightTemp(),chLists.get(3).getMeatType(),chLists.get(3).isData())));
        }
        if(count>=5){
            graphList.add(GraphFragment.newInstance(bundleArgs(5,unitFlag,chLists.get(4).getStartTime(),chLists.get(4).getStartTimeMill(),unitStr,5,tempLists.get(4),chLists.get(4).getLow(),chLists.get(4).getHeightTemp(),chLists.get(4).getMeatType(),chLists.get(4).isData())));
        }
        if(count>=6){
            graphList.add(GraphFragment.newInstance(bundleArgs(6,unitFlag,chLists.get(5).getStartTime(),chLists.get(5).getStartTimeMill(),unitStr,6,tempLists.get(5),chLists.get(5).getLow(),chLists.get(5).getHeightTemp(),chLists.get(5).getMeatType(),chLists.get(5).isData())));
        }
        // With this behaviour only the visible page reaches the resumed state; pages beside it
        // stay started.
        GraphPagerAdapter pagerAdapter = new  GraphPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(pagerAdapter);
        // Registers this activity so swipes reach onPageSelected and update the header.
        viewPager.setOnPageChangeListener(this);
    }

    private void setViews() {
        ch1_air = (TextView) findViewById(R.id.ch1_desired_temp);
        ch1_low = (TextView) findViewById(R.id.ch1_desired_low);
        ch1_des_content = (RelativeLayout) findViewById(R.id.ch1_rl_temp);
        ch1_des_low_flag = (ImageView) findViewById(R.id.ch1_des_low_flag);

        graphNa = (ImageView) findViewById(R.id.graph_na);
        c1 = (TextView) findViewById(R.id.c1);
        c2 = (TextView) findViewById(R.id.c2);
        c3 = (TextView) findViewById(R.id.c3);
        c4 = (TextView) findViewById(R.id.c4);
        c5 = (TextView) findViewById(R.id.c5);
        c6 = (TextView) findViewById(R.id.c6);
        ivList.add(c1);
        ivList.add(c2);
        ivList.add(c3);
        ivList.add(c4);
        ivList.add(c5);
        ivList.add(c6);

        // Saved colour choices per probe; -1 means none was saved.
        cc1 = shared.getInt("CH_COLOR_1",-1);
        cc2 = shared.getInt("CH_COLOR_2",-1);
        cc3 = shared.getInt("CH_COLOR_3",-1);
        cc4 = shared.getInt("CH_COLOR_4",-1);
        cc5 = shared.getInt("CH_COLOR_5",-1);
        cc6 = shared.getInt("CH_COLOR_6",-1);
        // Each circle defaults to its own colour: circle i uses gracs[i]. A saved CH_COLOR_n picks
        // another gracs entry and must be in 0..5. Only -1 (unset) keeps the default.
        for(int i = 0 ; i<6; i++){
            ccs[i] = gracs[i];
        }

        if(cc1!=-1){
            ccs[0] = gracs[cc1];
        }
        if(cc2!=-1){
            ccs[1] = gracs[cc2];
        }
        if(cc3!=-1){
            ccs[2] = gracs[cc3];
        }
        if(cc4!=-1){
            ccs[3] = gracs[cc4];
        }
        if(cc5!=-1){
            ccs[4] = gracs[cc5];
        }
        if(cc6!=-1){
            ccs[5] = gracs[cc6];
        }

        graphMeat = (ImageView) findViewById(R.id.graph_meat);

        // Circle 1 is never changed here; circles 2..6 are made visible only up to count, and the
        // rest keep their layout visibility.
        if (count >= 2) {
            c2.setVisibility(View.VISIBLE);
        }
        if (count >= 3) {
            c3.setVisibility(View.VISIBLE);
        }
        if (count >= 4) {
            c4.setVisibility(View.VISIBLE);
        }
        if (count >= 5) {
            c5.setVisibility(View.VISIBLE);
        }
        if (count == 6) {
            c6.setVisibility(View.VISIBLE);
        }
        tvTemp = (TextView) findViewById(R.id.graph_temp);
        meat = (TextView) findViewById(R.id.temp_zhuangtai);
        rare = (TextView) findViewById(R.id.temp_zhuangtai_1);
        graphBack = (TextView) findViewById(R.id.graph_back);
        // Found last; setViewPager and chushiUI use it, so they must run after this method.
        viewPager = (ViewPager) findViewById(R.id.graphPager);

    }

    /**
     * Each circle selects its probe and turns to its page; when the page changes, the pager also
     * calls onPageSelected, which runs changSelectCircle again for the same probe.
     */
    private void setListeners() {
        c1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changSelectCircle(1);
                viewPager.setCurrentItem(0);

            }
        });
        c2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changSelectCircle(2);
                viewPager.setCurrentItem(1);
            }
        });
        c3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changSelectCircle(3);
                viewPager.setCurrentItem(2);
            }
        });
        c4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changSelectCircle(4);
                viewPager.setCurrentItem(3);
            }
        });
        c5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changSelectCircle(5);
                viewPager.setCurrentItem(4);
            }
        });
        c6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changSelectCircle(6);
                viewPager.setCurrentItem(5);
            }
        });
        graphBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() comes before the transition override, so the slide animation applies to
                // this activity's exit.
                finish();
                if (BbqThermometer.getInstance().isGrillEye()){
                    overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
                }

            }
        });

    }

    @Override
    public void onBackPressed() {
        // Same exit animation as the on-screen back button, for the GrillEye variant only.
        super.onBackPressed();
        if (BbqThermometer.getInstance().isGrillEye()){
            overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Page index is 0-based and probes are 1-based, so page 0 selects probe 1.
        changSelectCircle(arg0+1);

    }

    /**
     * Rebuilds the header for 1-based probe id. It shows the live reading first, resets every
     * circle and flag, sets the meat image and preset text, marks the chosen circle, and finally
     * may replace the temperature with the last logged reading and its alarm colour.
     */
    private void changSelectCircle(int id){
        ch = chLists.get((id - 1));
        // -128 means the probe has no reading
        if(ch.getCurrentTemp() == -128){
            graphNa.setVisibility(View.VISIBLE);
            tvTemp.setText("");
        }else{
            graphNa.setVisibility(View.GONE);
            int currentTemp = ch.getCurrentTemp();
            if(unitFlag){
                // Example: a reading of 100 Celsius shows as "212°" when unitFlag is set.
                currentTemp = (Math.round(Tools.c2f(ch.getCurrentTemp())));
            }
            graphNa.setVisibility(View.GONE);
            tvTemp.setText(currentTemp + "\u00B0");
        }
        // Normal colour by default; only the last-reading check near the end can switch it to the
        // alarm colour.
        tvTemp.setTextColor(getResources().getColor(R.color.temp_color_normal));

        c1.setBackgroundResource(R.drawable.gra_c0);
        c2.setBackgroundResource(R.drawable.gra_c0);
        c3.setBackgroundResource(R.drawable.gra_c0);
        c4.setBackgroundResource(R.drawable.gra_c0);
        c5.setBackgroundResource(R.drawable.gra_c0);
        c6.setBackgroundResource(R.drawable.gra_c0);

        booCh[0] = false;
        booCh[1] = false;
        booCh[2] = false;
        booCh[3] = false;
        booCh[4] = false;
        booCh[5] = false;

        meat.setText("");
        rare.setText("");

        graphMeat.setImageResource(R.drawable.graph_meat_nodata);
        // Preset types index gms directly; custom presets and type -1 fall back to the custom
        // image.
        if((!chLists.get(id-1).isCustomData()) && chLists.get(id-1).getType()!=-1) {
            graphMeat.setImageResource(gms[chLists.get(id-1).getType()]);
        }else{
            graphMeat.setImageResource(gms[CUSTOM_MEAT_IMG_INDEX]);
        }
        if (ch.isData()) {
            ch1_des_content.setVisibility(View.VISIBLE);
            if(unitFlag) {
                ch1_air.setText(String.valueOf(Math.round(Tools.c2f(ch.getHeightTemp()))) + "\u00B0");
            }else{
                ch1_air.setText(String.valueOf(Math.round(ch.getHeightTemp()))+ "\u00B0");
            }

            // Meat type 2 has a low bound as well as a target, so a range such as 55 to 65 is
            // shown with both values.
            if(ch.getMeatType() == 2){
                ch1_des_low_flag.setVisibility(View.VISIBLE);
                ch1_low.setVisibility(View.VISIBLE);
                if(unitFlag){
                    ch1_low.setText(String.valueOf(Math.round(Tools.c2f(ch.getLow()))) + "\u00B0");
                }else{
                    ch1_low.setText(String.valueOf(Math.round(ch.getLow()))+ "\u00B0");
                }
            }else {
                ch1_low.setVisibility(View.GONE);
                ch1_des_low_flag.setVisibility(View.GONE);
            }
            meat.setVisibility(View.VISIBLE);
            meat.setText(Tools.meatLocalName(ch.getMeat(),getResources()));
            rare.setText(Tools.cookLocalName(ch.getCook(),getResources()));
        } else {
            ch1_des_content.setVisibility(View.GONE);
            meat.setVisibility(View.GONE);
            rare.setText(com.fenravel.bbqpro.R.string.main_no_preset);
            // With no preset the meat image set above is replaced by the no-data image.
            graphMeat.setImageResource(R.drawable.graph_meat_nodata);
        }
        // Only the selected probe is flagged, so the receiver updates just this probe.
        booCh[(id - 1)] = true;
        ivList.get(id-1).setBackgroundResource(ccs[(id - 1)]);
        // Uses the last logged reading when it is nonzero and the intent flag for this probe is
        // false. A target of 0 means none is set, and then no alarm colour is applied. Example:
        // target 60, reading 63 gives the alarm colour; for a type-2 range of 55 to 65, a reading
        // of 58 keeps the normal colour from above.
        if (mTempDataManager.getLastTempByProbe(id) != 0 && !us[(id - 1)]) {
                graphNa.setVisibility(View.GONE);
                int temp = mTempDataManager.getLastTempByProbe(id);
                if(temp >= chLists.get(id-1).getHeightTemp()){
                    if(chLists.get(id-1).getHeightTemp()!= 0){
                        tvTemp.setTextColor(getResources().getColor(R.color.temp_color_alarm));
                    }
                }else if(chLists.get(id-1).getMeatType() == 2){
                    if(temp < chLists.get(id-1).getLow() && chLists.get(id-1).getHeightTemp()!= 0){
                        tvTemp.setTextColor(getResources().getColor(R.color.temp_color_alarm));
                    }
                }else{
                    tvTemp.setTextColor(getResources().getColor(R.color.temp_color_normal));
                }
                if (unitFlag) {
                    tvTemp.setText((Math.round(Tools.c2f(temp))) + "\u00B0");
                } else {
                    tvTemp.setText(temp + "\u00B0");
                }
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so the receiver does not outlive the activity.
        localBroadcastManager.unregisterReceiver(graphReceiver);
        super.onDestroy();
    }

    /**
     * Serves the pages built once in setViewPager; the page count is the number of probes shown.
     */
    class GraphPagerAdapter extends FragmentPagerAdapter {

        public GraphPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int i) {
            return graphList.get(i);
        }
        @Override
        public int getCount() {
            return graphList.size();
        }
    }

    /**
     * Applies live temperatures from the service broadcast to the header, for the selected probe
     * only.
     */
    class GraphReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int temp;
            int[] tempArray ;

            if(action == null) return;
            if("com.example.bbqtemperature.SERVICE_ALL".equals(action)) {
                // Temperatures by probe index; the array needs an entry at the selected probe's
                // index.
                tempArray = intent.getIntArrayExtra("com.example.bbqtemperature.TEMP_ARRAY");
                if(tempArray == null){
                    return;
                }
                for(int i = 0;i<chLists.size();i++){
                    // Probes that are not selected are skipped, so at most one entry is processed
                    // per broadcast.
                    if(!booCh[i]){
                        continue;
                    }
                    temp = tempArray[i];
                    ChEntity chEntity = chLists.get(i);
                    // Same alarm rule as at startup: at or above the target, or below the low
                    // bound for meat type 2.
                    if(chEntity.isData()){
                        if(temp >= chEntity.getHeightTemp()){
                            tvTemp.setTextColor(getResources().getColor(R.color.temp_color_alarm));
                        }else if(chEntity.getMeatType() == 2 && temp < chEntity.getLow()){
                            tvTemp.setTextColor(getResources().getColor(R.color.temp_color_alarm));
                        }else{
                            tvTemp.setTextColor(getResources().getColor(R.color.temp_color_normal));
                        }
                    }else{
                        tvTemp.setTextColor(getResources().getColor(R.color.temp_color_normal));
                    }
                    // Text is written only when the shown page matches the selected probe; -128
                    // marks a probe with no reading and shows the no-data image.
                    if(viewPager.getCurrentItem() == i) {
                        if (temp != -128) {
                            graphNa.setVisibility(View.GONE);
                            if (unitFlag) {
                                // Example: 25 Celsius becomes 77 before display.
                                temp = (short) (Math.round(Tools.c2f(temp)));
                            }
                            tvTemp.setText(temp + "\u00B0");
                        } else {
                            graphNa.setVisibility(View.VISIBLE);
                            tvTemp.setText("");
                        }
                    }
                }
            }
        }
    }
}
