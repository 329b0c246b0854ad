/*
 * Lets the user choose a target-temperature preset for one probe channel and applies it to that
 * channel's ChEntity, or clears the channel's preset. Presets come from MeatDao as two lists:
 * system presets, shown as eleven fixed header rows with a doneness popup, and custom presets,
 * shown in the swipe list below the header. onCreate finds the channel through the BbqThermometer
 * singleton and restores its saved preset; setDatas must run before setViews because setViews
 * reads both lists at once. The current choice lives in three fields, meatId, isCustomData and
 * meatEntity; setSelecte updates them and redraws the checkmarks. Confirming copies meatEntity
 * into the channel and finishes with result 206; removing resets the channel and, when the device
 * is connected, sends a local broadcast.
 */
package com.example.bbqtemperature.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.example.bbqtemperature.dao.AlarmtDao;
import com.example.bbqtemperature.dao.MeatDao;
import com.example.bbqtemperature.entity.ChEntity;
import com.example.bbqtemperature.entity.MeatEntity;
import com.example.bbqtemperature.service.BbqThermometer;
import com.example.bbqtemperature.util.Const;
import com.example.bbqtemperature.util.Tools;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import evrilia.com.easybbq.R;

/**
 * 设置目标温度
 */
public class DesiredTempActivity extends BaseActivity implements OnClickListener, OnTouchListener {
    /**
     * Two-state checkmark drawables: index 0 is unchecked and index 1 is checked. setHeaderImg and
     * the list adapter both pick from this array, so the header rows and the custom rows look the
     * same.
     */
    public static final int[] ics = {R.drawable.m_uncheck, R.drawable.m_check};
    /**
     * Filled in onCreate with five localized doneness labels, ordered from rare to well done.
     */
    private String[] RARE_NAME;
    private TextView meatEdit, deFinish, tvSetPreset, tvRemovePreset;
    private TextView pCancel;
    /**
     * Created here with the activity as context and created again in setDatas; deleteAlarm uses it
     * to drop alarm rows for this channel.
     */
    private AlarmtDao alarmtDao = new AlarmtDao(this);
    /**
     * popView is the doneness picker layout shown in popupWindow; popSelect holds the peak, range
     * and cancel options that the list footer shows in popSelectWindow.
     */
    private View popView;
    private PopupWindow popupWindow;
    private View popSelect;
    private PopupWindow popSelectWindow;
    /**
     * Channel id copied from the ChEntity. The title shows it as is, while the broadcast and
     * setSelectMeatId receive it minus one, so channel 1 is sent as index 0.
     */
    private int id_2;
    /**
     * Header rows 1 to 11. Clicking one selects that row's system preset at the row's current
     * doneness offset.
     */
    private RelativeLayout r1, r2, r3, r4, r5, r6, r7, r8, r9, r10, r11;
    private RelativeLayout pPeakRl, pRangeRl;
    /**
     * mraN shows the localized doneness label of row N and mteN shows its temperature; mra10 and
     * mra11 are only looked up in the isFFCBBQ header layout.
     */
    private TextView mra1, mra2, mra3, mra4, mra5,
            mra6, mra7, mra8, mra9, mra10, mra11,
            mte1, mte2, mte3, mte4, mte5,
            mte6, mte7, mte8, mte9, mte10, mte11,
            tvRare, tvMRare, tvMedium, tvMWell, tvWellDown;
    private TextView set1, set2, set3;
    /**
     * Checkmark image of each header row; setHeaderImg sets at most one of them to checked.
     */
    private ImageView im1, im2, im3, im4, im5,
            im6, im7, im8, im9, im10, im11;
    private SwipeMenuListView lv;
    private EditText etTemp, etName;
    private String unitStr;
    private boolean unit_flag;
    /**
     * Set in setDatas to 3 when Fahrenheit is on and 2 otherwise.
     */
    private int quStr = 2;                    //精确位数
    /**
     * v is the list header inflated from one of two layouts, vFoot is the footer that opens the
     * add-preset popup, and rlMian is a separate inflation of the activity layout that serves as
     * the anchor for both popups.
     */
    private View v, vFoot, rlMian;
    private AppAdapter adapter;
    /**
     * System presets, addressed by a flat index that doubles as meatId for system choices;
     * syncUnit reloads it from the dao.
     */
    private ArrayList<MeatEntity> llSystem;
    /**
     * Custom presets. The adapter reads this field on every call, so giving it a new list and then
     * notifying the adapter is enough to show the new data.
     */
    private ArrayList<MeatEntity> llCustom;
    /**
     * The entity whose values tvSetPreset copies into the channel. It is set by the row clicks, by
     * selectRare and onActivityResult, and also by getView when it draws the checked custom row.
     */
    private MeatEntity meatEntity;
    /**
     * The five doneness TextViews in order: rare, medium rare, medium, medium well, well done. The
     * rl_set handlers color them by position in this list.
     */
    private List<TextView> mViewList = new ArrayList<>();
    private TextView deTitle;
    /*
     * 选择类型 id
     */
    private int meatId = 0;
    /**
     * Refreshed by setSelecte through dao.findTypeById.
     */
    private int meatType = 1;
    /**
     * Zero-based doneness offset of each header row. The absolute llSystem index is the offset
     * plus the row base; in the isFFCBBQ layout the bases are 0, 5, 10, 15, 18, 21, 24, 29, 32, 35
     * and 38. Example: meatIndex2 = 3 gives index 8.
     */
    private int meatIndex1 = 0,
            meatIndex2 = 0,
            meatIndex3 = 0,
            meatIndex4 = 0,
            meatIndex5 = 0,
            meatIndex6 = 0,
            meatIndex7 = 0,
            meatIndex8 = 0,
            meatIndex9 = 0,
            meatIndex10 = 0,
            meatIndex11 = 0;
    /**
     * One-based doneness choice for each row, as written by the popup handlers. selectRare turns
     * it into the offset with meatIndexN = meatTempIndexN - 1. Opening the popup for row N resets
     * it to 1.
     */
    private int meatTempIndex1 = 1,
            meatTempIndex2 = 1,
            meatTempIndex3 = 1,
            meatTempIndex4 = 1,
            meatTempIndex5 = 1,
            meatTempIndex6 = 1,
            meatTempIndex7 = 1,
            meatTempIndex8 = 1,
            meatTempIndex9 = 1,
            meatTempIndex10 = 1,
            meatTempIndex11 = 1;
    /**
     * The header row (1 to 11) for which the doneness popup was last opened. Both the popup option
     * handlers and selectRare switch on it.
     */
    private int rareType;

    private String TAG = this.getClass().getSimpleName();
    private ChEntity ch;
    private MeatDao dao;
    /**
     * Tells whether meatId is a custom entity id or a system index. It decides whether
     * setHeaderImg checks a header row and whether getView checks a custom row.
     */
    private boolean isCustomData;
    private LocalBroadcastManager localBroadcastManager;
    private BbqThermometer bbq = null;

    /**
     * Reads the channel, restores its saved preset, then builds the screen. setDatas comes first
     * because setViews and initSystemTempView index llSystem and llCustom right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desired_temp);
        // Doneness labels loaded from string resources, in the same order as mViewList.
        RARE_NAME = new String[]{getString(com.fenravel.bbqpro.R.string.temp_wheel_rare),
                getString(com.fenravel.bbqpro.R.string.temp_wheel_mrare), getString(com.fenravel.bbqpro.R.string.temp_wheel_medium),
                getString(com.fenravel.bbqpro.R.string.temp_wheel_mwell), getString(com.fenravel.bbqpro.R.string.temp_wheel_welldone)};
        bbq = BbqThermometer.getInstance();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        Intent intent = getIntent();
        // Channel id passed by the caller, 0 when the extra is missing; the ChEntity it finds is
        // used without a null check.
        int id = intent.getIntExtra("INTENT_DATA_KEY", 0);
        ch = bbq.getChEntityById(id);
        id_2 = ch.getId();
        // The channel's saved type becomes the starting selection, so reopening the screen shows
        // the last confirmed preset as checked.
        meatId = ch.getType();
        isCustomData = ch.isCustomData();
        setDatas();
        setViews();
        setListViewMenu();
    }

    /**
     * Clicks on custom rows select that entity. The header and footer have their own handlers.
     */
    private void setListViewMenu() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header view sits at list position 0, so position 1 is llCustom[0]; without
                // the -1 every click would select the next entity.
                meatEntity = llCustom.get(position - 1);
                setSelecte(true, meatEntity.getId());
            }
        });

    }

    /**
     * Reads the unit preference and loads both preset lists.
     */
    private void setDatas() {
        Log.i(TAG, "setDatas: ");
        // When UNIT_FLAG is true, each temperature display runs the stored value through
        // Tools.c2f, so the lists hold Celsius values and only their display is converted.
        unit_flag = mShare.getBoolean("UNIT_FLAG", getDefaultUnit());
        if (unit_flag) {
            unitStr = getString(com.fenravel.bbqpro.R.string.unit_f);
            quStr = 3;
        } else {
            unitStr = getString(com.fenravel.bbqpro.R.string.unit_c);
            quStr = 2;
        }
        dao = new MeatDao(this);
        alarmtDao = new AlarmtDao(DesiredTempActivity.this);
        // Loads llCustom and llSystem; every later index into them depends on this call.
        syncUnit();
    }

    /**
     * Shows the doneness picker at the bottom of the screen and dims the activity behind it.
     */
    public void showPopWindow() {
        // 创建PopupWindow对象
        popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);//popView即popupWindow的布局，ture设置focusAble.
        // 设置动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // 监听
        popupWindow.setOnDismissListener(new OnDismissListener() {
            // Setting the field to null on dismiss lets onTouchEvent skip a window that is already
            // closed. After a doneness pick this runs when onClick calls dismiss.
            @Override
            public void onDismiss() {
                // 关闭时恢复透明度
                setAlpha(1.0f);
                popupWindow = null;
            }
        });
        // Touches outside the popup are not treated as touches on the popup.
        popupWindow.setOutsideTouchable(false);
        // 在父控件布局底部显示
        popupWindow.showAtLocation(rlMian, Gravity.BOTTOM, 0, 0);
        // 设置透明度
        setAlpha(0.5f);
    }

    /**
     * Shows the add-preset options (peak, range, cancel). Unlike showPopWindow it sets no dismiss
     * listener and does not dim, so the field keeps the old window after it closes.
     */
    public void showSelectWindow() {
        // 创建PopupWindow对象
        popSelectWindow = new PopupWindow(popSelect, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);//popView即popupWindow的布局，ture设置focusAble.
        // 设置动画
        popSelectWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // 在父控件布局底部显示
        popSelectWindow.showAtLocation(rlMian, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Inflates and wires the header, footer and popups, fills in the temperatures, and then
     * restores the channel's saved selection.
     */
    private void setViews() {
        LayoutInflater inflater = LayoutInflater.from(this);
        lv = (SwipeMenuListView) findViewById(R.id.swipe_listView);//初始化界面控件
        // The isFFCBBQ header uses its own layout, in which rows 4 to 11 each hold several
        // doneness levels; in the other layout each of those rows is a single preset.
        if (BbqThermometer.getInstance().isFFCBBQ()) {//ffc bbq
            v = (View) inflater.inflate(R.layout.default_desir_fccbbq, null);
        } else {
            v = (View) inflater.inflate(R.layout.default_desir, null);
        }

        vFoot = (View) inflater.inflate(R.layout.gray_footer, null);
        meatEdit = (TextView) findViewById(R.id.meat_edit);
        meatEdit.setOnClickListener(this);
        deFinish = (TextView) findViewById(R.id.de_finish);
        deFinish.setOnClickListener(this);
        deFinish.setOnTouchListener(this);
        tvSetPreset = (TextView) findViewById(R.id.tvSetPreset);
        tvSetPreset.setOnClickListener(this);
        tvSetPreset.setOnTouchListener(this);//添加预设

        // Used only as the anchor for showAtLocation in both popup methods.
        rlMian = inflater.inflate(R.layout.activity_desired_temp, null);
        popView = (View) inflater.inflate(R.layout.pop_temp_select, null);
        popSelect = (View) inflater.inflate(R.layout.pop_select, null);
        // Listeners for the add-preset popup; onClick handles these ids after its layout-specific
        // branch.
        pPeakRl = (RelativeLayout) popSelect.findViewById(R.id.rl_peak_check);
        pRangeRl = (RelativeLayout) popSelect.findViewById(R.id.rl_range_check);
        pCancel = (TextView) popSelect.findViewById(R.id.pop_select_cancel);
        pCancel.setOnClickListener(this);
        pPeakRl.setOnClickListener(this);
        pRangeRl.setOnClickListener(this);
        tvRare = (TextView) popView.findViewById(R.id.tvRare);
        tvMRare = (TextView) popView.findViewById(R.id.tvMRare);
        tvMedium = (TextView) popView.findViewById(R.id.tvMedium);
        tvMWell = (TextView) popView.findViewById(R.id.tvMWell);
        tvWellDown = (TextView) popView.findViewById(R.id.tvWellDown);
        // The order added here is the order that the rl_set highlight loops index into.
        mViewList.add(tvRare);
        mViewList.add(tvMRare);
        mViewList.add(tvMedium);
        mViewList.add(tvMWell);
        mViewList.add(tvWellDown);
        tvRare.setOnClickListener(this);
        tvMRare.setOnClickListener(this);
        tvMedium.setOnClickListener(this);
        tvMWell.setOnClickListener(this);
        tvWellDown.setOnClickListener(this);
        etName = (EditText) findViewById(R.id.et_de_name);
        etTemp = (EditText) findViewById(R.id.et_de_temp);
        tvRemovePreset = (TextView) findViewById(R.id.tvRemovePreset);
        deTitle = (TextView) findViewById(R.id.desired_tv_title);
        // Title reads as the probe label followed by the channel id, for example "... 3" for
        // channel 3.
        deTitle.setText(getString(com.fenravel.bbqpro.R.string.probe) + " " + id_2);
        // When isQTECH is true the title is hidden, and rows 2 and 9 are hidden further down.
        if (BbqThermometer.getInstance().isQTECH()) deTitle.setVisibility(View.GONE);
        tvRemovePreset.setOnClickListener(this);
        im1 = (ImageView) v.findViewById(R.id.meat_choose_1);
        im2 = (ImageView) v.findViewById(R.id.meat_choose_2);
        im3 = (ImageView) v.findViewById(R.id.meat_choose_3);
        im4 = (ImageView) v.findViewById(R.id.meat_choose_4);
        im5 = (ImageView) v.findViewById(R.id.meat_choose_5);
        im6 = (ImageView) v.findViewById(R.id.meat_choose_6);
        im7 = (ImageView) v.findViewById(R.id.meat_choose_7);
        im8 = (ImageView) v.findViewById(R.id.meat_choose_8);
        im9 = (ImageView) v.findViewById(R.id.meat_choose_90);
        im10 = (ImageView) v.findViewById(R.id.meat_choose_10);
        im11 = (ImageView) v.findViewById(R.id.meat_choose_11);


        r1 = (RelativeLayout) v.findViewById(R.id.rl_m_1);
        r2 = (RelativeLayout) v.findViewById(R.id.rl_m_2);
        r3 = (RelativeLayout) v.findViewById(R.id.rl_m_3);
        r4 = (RelativeLayout) v.findViewById(R.id.rl_m_4);
        r5 = (RelativeLayout) v.findViewById(R.id.rl_m_5);
        r6 = (RelativeLayout) v.findViewById(R.id.rl_m_6);
        r7 = (RelativeLayout) v.findViewById(R.id.rl_m_7);
        r8 = (RelativeLayout) v.findViewById(R.id.rl_m_8);
        r9 = (RelativeLayout) v.findViewById(R.id.rl_m_9);
        r10 = (RelativeLayout) v.findViewById(R.id.rl_m_10);
        r11 = (RelativeLayout) v.findViewById(R.id.rl_m_11);

        if (BbqThermometer.getInstance().isQTECH()){
            r2.setVisibility(View.GONE);
            r9.setVisibility(View.GONE);
        }

        r1.setOnClickListener(this);
        r2.setOnClickListener(this);
        r3.setOnClickListener(this);
        r4.setOnClickListener(this);
        r5.setOnClickListener(this);
        r6.setOnClickListener(this);
        r7.setOnClickListener(this);
        r8.setOnClickListener(this);
        r9.setOnClickListener(this);
        r10.setOnClickListener(this);
        r11.setOnClickListener(this);
        // The doneness popup opens only from rows that have an rl_set listener: rows 1 to 3 in
        // every layout, rows 4 to 11 only when isFFCBBQ.
        v.findViewById(R.id.rl_set_1).setOnClickListener(this);
        v.findViewById(R.id.rl_set_2).setOnClickListener(this);
        v.findViewById(R.id.rl_set_3).setOnClickListener(this);
        if (BbqThermometer.getInstance().isFFCBBQ()) { //ffc bbq
            v.findViewById(R.id.rl_set_4).setOnClickListener(this);
            v.findViewById(R.id.rl_set_5).setOnClickListener(this);
            v.findViewById(R.id.rl_set_6).setOnClickListener(this);
            v.findViewById(R.id.rl_set_7).setOnClickListener(this);
            v.findViewById(R.id.rl_set_8).setOnClickListener(this);
            v.findViewById(R.id.rl_set_9).setOnClickListener(this);
            v.findViewById(R.id.rl_set_10).setOnClickListener(this);
            v.findViewById(R.id.rl_set_11).setOnClickListener(this);
        }

        mra1 = (TextView) v.findViewById(R.id.meat_rare_1);
        mra2 = (TextView) v.findViewById(R.id.meat_rare_2);
        mra3 = (TextView) v.findViewById(R.id.meat_rare_3);
        mra4 = (TextView) v.findViewById(R.id.meat_rare_4);
        mra5 = (TextView) v.findViewById(R.id.meat_rare_5);
        mra6 = (TextView) v.findViewById(R.id.meat_rare_6);
        mra7 = (TextView) v.findViewById(R.id.meat_rare_7);
        mra8 = (TextView) v.findViewById(R.id.meat_rare_8);
        mra9 = (TextView) v.findViewById(R.id.meat_rare_9);
        mte1 = (TextView) v.findViewById(R.id.meat_temp_1);
        mte2 = (TextView) v.findViewById(R.id.meat_temp_2);
        mte3 = (TextView) v.findViewById(R.id.meat_temp_3);
        mte4 = (TextView) v.findViewById(R.id.meat_temp_4);
        mte5 = (TextView) v.findViewById(R.id.meat_temp_5);
        mte6 = (TextView) v.findViewById(R.id.meat_temp_6);
        mte7 = (TextView) v.findViewById(R.id.meat_temp_7);
        mte8 = (TextView) v.findViewById(R.id.meat_temp_8);
        mte9 = (TextView) v.findViewById(R.id.meat_temp_9);
        mte10 = (TextView) v.findViewById(R.id.meat_temp_10);
        mte11 = (TextView) v.findViewById(R.id.meat_temp_11);
        // mra10 and mra11 are only looked up here, so selectRare cases 10 and 11 and the meatId
        // 35–40 branches below depend on the isFFCBBQ layout.
        if (BbqThermometer.getInstance().isFFCBBQ()) {
            mra10 = (TextView) v.findViewById(R.id.meat_rare_10);
            mra11 = (TextView) v.findViewById(R.id.meat_rare_11);
        }
        tvRemovePreset.setOnTouchListener(this);
        // Runs before the adapter exists because it reads only llSystem and the header offsets,
        // which are all 0 at this point.
        initSystemTempView();
        adapter = new AppAdapter();
        // The footer opens the add-preset popup through its own listener rather than through the
        // list's item click listener.
        vFoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectWindow();
            }
        });

        // The header is added as not selectable, which is why list positions for custom rows start
        // at 1.
        lv.addHeaderView(v, null, false);
        lv.addFooterView(vFoot);
        lv.setAdapter(adapter);
        Log.e(TAG, "setViews: meatId: " + meatId);
        // A negative saved type means the channel has no preset. Unless isGrillEye is true, the
        // first system preset becomes the default selection with its low set to -300; otherwise
        // nothing is selected.
        if (meatId < 0) {
            if (!BbqThermometer.getInstance().isGrillEye()) {//not grilleye
                meatEntity = llSystem.get(0);
                meatEntity.setLow(-300);
                setSelecte(false, 0);
            }
        } else {
            // For a custom preset, look for the entity with the saved id. meatId and isCustomData
            // already match the channel, so returning early skips setSelecte, and the checkmark is
            // set when getView draws the matching row. If no entity matches, meatEntity stays null
            // and tvSetPreset shows the toast.
            if (isCustomData) {
                Iterator<MeatEntity> iterator = llCustom.iterator();
                while (iterator.hasNext()) {
                    MeatEntity next = iterator.next();
                    if (next.getId() == meatId) {
                        meatEntity = next;
                        break;
                    }
                }
                return;
            } else {
                // For a system preset, the row that holds meatId gets its offset back and its
                // label and temperature redrawn. Example: meatId 26 falls in the 24–28 range, so
                // meatIndex7 = 2 and row 7 shows llSystem[26].
                meatEntity = llSystem.get(meatId);
                // Rows 1 to 3 have five levels each (ids 0–14) in every layout. The isFFCBBQ test
                // guards the ranges from 15 on; without it, ids 15 and up update no label here,
                // but setSelecte below still checks their row.
                if (meatId < 5) {
                    meatIndex1 = meatId;
                    mra1.setText(Tools.cookLocalName(meatEntity.getCook(), getResources()));
                    if (unit_flag) {
                        mte1.setText(Math.round(Tools.c2f(meatEntity.getTemp())) + unitStr);
                    } else {
                        mte1.setText(Math.round(meatEntity.getTemp()) + unitStr);
                    }
                    // Logs an empty message.
                    Log.i(TAG, "");
                } else if (meatId < 10) {
                    meatIndex2 = meatId - 5;
                    mra2.setText(Tools.cookLocalName(meatEntity.getCook(), getResources()));
                    if (unit_flag) {
                        mte2.setText(Math.round(Tools.c2f(meatEntity.getTemp())) + unitStr);
                    } else {
                        mte2.setText(Math.round(meatEntity.getTemp()) + unitStr);
                    }
                } else if (meatId < 15) {
                    meatIndex3 = meatId - 10;
                    mra3.setText(Tools.cookLocalName(meatEntity.getCook(), getResources()));
                    if (unit_flag) {
                        mte3.setText(Math.round(Tools.c2f(meatEntity.getTemp())) + unitStr);
                    } else {
                        mte3.setText(Math.round(meatEntity.getTemp()) + unitStr);
                    }
                } else if (BbqThermometer.getInstance().isFFCBBQ() && meatId < 18) {
                    meatIndex4 = meatId - 15;
                    mra4.setText(Tools.cookLocalName(meatEntity.getCook(), getResources()));
                    if (unit_flag) {
                        mte4.setText(Math.round(Tools.c2f(meatEntity.getTemp())) + unitStr);
                    } else {
                        mte4.setText(Math.round(meatEntity.getTemp()) + unitStr);
                    }
                } else if (BbqThermometer.getInstance().isFFCBBQ() && meatId < 21) {
                    meatIndex5 = meatId - 18;
                    mra5.setText(Tools.cookLocalName(meatEntity.getCook(), getResources()));
                    if (unit_flag) {
                        mte5.setText(Math.round(Tools.c2f(meatEntity.getTemp())) + unitStr);
                    } else {
                        mte5.setText(Math.round(meatEntity.getTemp()) + unitStr);
                    }
                } else if (BbqThermometer.getInstance().isFFCBBQ() && meatId < 24) {
                    meatIndex6 = meatId - 21;
                    mra6.setText(Tools.cookLocalName(meatEntity.getCook(), getResources()));
                    if (unit_flag) {
                        mte6.setText(Math.round(Tools.c2f(meatEntity.getTemp())) + unitStr);
                    } else {
                        mte6.setText(Math.round(meatEntity.getTemp()) + unitStr);
                    }
                } else if (BbqThermometer.getInstance().isFFCBBQ() && meatId < 29) {
                    meatIndex7 = meatId - 24;
                    mra7.setText(Tools.cookLocalName(meatEntity.getCook(), getResources()));
                    if (unit_flag) {
                        mte7.setText(Math.round(Tools.c2f(meatEntity.getTemp())) + unitStr);
                    } else {
                        mte7.setText(Math.round(meatEntity.getTemp()) + unitStr);
                    }
                } else if (BbqThermometer.getInstance().isFFCBBQ() && meatId < 32) {
                    meatIndex8 = meatId - 29;
                    mra8.setText(Tools.cookLocalName(meatEntity.getCook(), getResources()));
                    if (unit_flag) {
                        mte8.setText(Math.round(Tools.c2f(meatEntity.getTemp())) + unitStr);
                    } else {
                        mte8.setText(Math.round(meatEntity.getTemp()) + unitStr);
                    }
                } else if (BbqThermometer.getInstance().isFFCBBQ() && meatId < 35) {
                    meatIndex9 = meatId - 32;
                    mra9.setText(Tools.cookLocalName(meatEntity.getCook(), getResources()));
                    if (unit_flag) {
                        mte9.setText(Math.round(Tools.c2f(meatEntity.getTemp())) + unitStr);
                    } else {
                        mte9.setText(Math.round(meatEntity.getTemp()) + unitStr);
                    }
                } else if (BbqThermometer.getInstance().isFFCBBQ() && meatId < 38) {
                    meatIndex10 = meatId - 35;
                    mra10.setText(Tools.cookLocalName(meatEntity.getCook(), getResources()));
                    if (unit_flag) {
                        mte10.setText(Math.round(Tools.c2f(meatEntity.getTemp())) + unitStr);
                    } else {
                        mte10.setText(Math.round(meatEntity.getTemp()) + unitStr);
                    }
                } else if (BbqThermometer.getInstance().isFFCBBQ() && meatId < 41) {
                    meatIndex11 = meatId - 38;
                    mra11.setText(Tools.cookLocalName(meatEntity.getCook(), getResources()));
                    if (unit_flag) {
                        mte11.setText(Math.round(Tools.c2f(meatEntity.getTemp())) + unitStr);
                    } else {
                        mte11.setText(Math.round(meatEntity.getTemp()) + unitStr);
                    }
                }
            }
            // Checks the header row that holds meatId and redraws the adapter.
            setSelecte(false, meatId);
        }
    }

    /**
     * Writes the temperature text of all eleven header rows from the current offsets; it leaves
     * the doneness labels alone.
     */
    private void initSystemTempView() {
        // In Fahrenheit mode each value goes through Tools.c2f before Math.round. Math.round
        // rounds halves up, so 71.5 becomes 72.
        if (unit_flag) {
            mte1.setText(Math.round(Tools.c2f(llSystem.get(meatIndex1).getTemp())) + unitStr);
            mte2.setText(Math.round(Tools.c2f(llSystem.get(meatIndex2 + 5).getTemp())) + unitStr);
            mte3.setText(Math.round(Tools.c2f(llSystem.get(meatIndex3 + 10).getTemp())) + unitStr);
            // In the isFFCBBQ layout each row reads llSystem at its base plus its offset, for
            // example row 8 reads 29 + meatIndex8.
            if (BbqThermometer.getInstance().isFFCBBQ()) { //ffc bbq
                mte4.setText(Math.round(Tools.c2f(llSystem.get(meatIndex4 + 15).getTemp())) + unitStr);
                mte5.setText(Math.round(Tools.c2f(llSystem.get(meatIndex5 + 18).getTemp())) + unitStr);
                mte6.setText(Math.round(Tools.c2f(llSystem.get(meatIndex6 + 21).getTemp())) + unitStr);
                mte7.setText(Math.round(Tools.c2f(llSystem.get(meatIndex7 + 24).getTemp())) + unitStr);
                mte8.setText(Math.round(Tools.c2f(llSystem.get(meatIndex8 + 29).getTemp())) + unitStr);
                mte9.setText(Math.round(Tools.c2f(llSystem.get(meatIndex9 + 32).getTemp())) + unitStr);
                mte10.setText(Math.round(Tools.c2f(llSystem.get(meatIndex10 + 35).getTemp())) + unitStr);
                mte11.setText(Math.round(Tools.c2f(llSystem.get(meatIndex11 + 38).getTemp())) + unitStr);
            } else {
                mte4.setText(Math.round(Tools.c2f(llSystem.get(15).getTemp())) + unitStr);
                mte5.setText(Math.round(Tools.c2f(llSystem.get(16).getTemp())) + unitStr);
                mte6.setText(Math.round(Tools.c2f(llSystem.get(17).getTemp())) + unitStr);
                mte7.setText(Math.round(Tools.c2f(llSystem.get(18).getTemp())) + unitStr);
                mte8.setText(Math.round(Tools.c2f(llSystem.get(19).getTemp())) + unitStr);
                // Entries whose type is 2 show as a range, low°~high, followed by the unit.
                // Example in Celsius: low 60.4 and high 71.6 show as "60°~72" plus unitStr.
                if (llSystem.get(20).getType() == 2) {
                    mte9.setText(Math.round(Tools.c2f(llSystem.get(20).getLow())) + "°~" + Math.round(Tools.c2f(llSystem.get(20).getTemp())) + unitStr);
                } else {
                    mte9.setText(Math.round(Tools.c2f(llSystem.get(20).getTemp())) + unitStr);
                }
                if (llSystem.get(21).getType() == 2) {
                    mte10.setText(Math.round(Tools.c2f(llSystem.get(21).getLow())) + "°~" + Math.round(Tools.c2f(llSystem.get(21).getTemp())) + unitStr);
                } else {
                    mte10.setText(Math.round(Tools.c2f(llSystem.get(21).getTemp())) + unitStr);
                }
                if (llSystem.get(22).getType() == 2) {
                    mte11.setText(Math.round(Tools.c2f(llSystem.get(22).getLow())) + "°~" + Math.round(Tools.c2f(llSystem.get(22).getTemp())) + unitStr);
                } else {
                    mte11.setText(Math.round(Tools.c2f(llSystem.get(22).getTemp())) + unitStr);
                }
            }
        } else {// C
            // Same mapping as above, with the stored values shown unconverted.
            mte1.setText(Math.round(llSystem.get(meatIndex1).getTemp()) + unitStr);
            mte2.setText(Math.round(llSystem.get(meatIndex2 + 5).getTemp()) + unitStr);
            mte3.setText(Math.round(llSystem.get(meatIndex3 + 10).getTemp()) + unitStr);
            if (BbqThermometer.getInstance().isFFCBBQ()) { //ffc bbq
                mte4.setText(Math.round(llSystem.get(meatIndex4 + 15).getTemp()) + unitStr);
                mte5.setText(Math.round(llSystem.get(meatIndex5 + 18).getTemp()) + unitStr);
                mte6.setText(Math.round(llSystem.get(meatIndex6 + 21).getTemp()) + unitStr);
                mte7.setText(Math.round(llSystem.get(meatIndex7 + 24).getTemp()) + unitStr);
                mte8.setText(Math.round(llSystem.get(meatIndex8 + 29).getTemp()) + unitStr);
                mte9.setText(Math.round(llSystem.get(meatIndex9 + 32).getTemp()) + unitStr);
                mte10.setText(Math.round(llSystem.get(meatIndex10 + 35).getTemp()) + unitStr);
                mte11.setText(Math.round(llSystem.get(meatIndex11 + 38).getTemp()) + unitStr);
            } else {
                mte4.setText(Math.round(llSystem.get(15).getTemp()) + unitStr);
                mte5.setText(Math.round(llSystem.get(16).getTemp()) + unitStr);
                mte6.setText(Math.round(llSystem.get(17).getTemp()) + unitStr);
                mte7.setText(Math.round(llSystem.get(18).getTemp()) + unitStr);
                mte8.setText(Math.round(llSystem.get(19).getTemp()) + unitStr);
                if (llSystem.get(20).getType() == 2) {
                    mte9.setText(Math.round(llSystem.get(20).getLow()) + "°~" + Math.round(llSystem.get(20).getTemp()) + unitStr);
                } else {
                    mte9.setText(Math.round(llSystem.get(20).getTemp()) + unitStr);
                }
                if (llSystem.get(21).getType() == 2) {
                    mte10.setText(Math.round(llSystem.get(21).getLow()) + "°~" + Math.round(llSystem.get(21).getTemp()) + unitStr);
                } else {
                    mte10.setText(Math.round(llSystem.get(21).getTemp()) + unitStr);
                }
                if (llSystem.get(22).getType() == 2) {
                    mte11.setText(Math.round(llSystem.get(22).getLow()) + "°~" + Math.round(llSystem.get(22).getTemp()) + unitStr);
                } else {
                    mte11.setText(Math.round(llSystem.get(22).getTemp()) + unitStr);
                }
            }
        }

    }


    /**
     * Records the selection and redraws the checkmarks. Callers assign meatEntity themselves, some
     * before this call and some after. A custom id is passed to findTypeById just like a system
     * index.
     */
    private void setSelecte(boolean isCustom, int id) {
        meatId = id;
        isCustomData = isCustom;
        meatType = dao.findTypeById(id);
        setHeaderImg(isCustom);
    }


    /**
     * Unchecks all eleven rows, then for a system selection checks the row whose id range contains
     * meatId. Negative or out-of-range ids leave every row unchecked.
     */
    private void setHeaderImg(boolean isCustom) {
        im1.setImageResource(ics[0]);
        im2.setImageResource(ics[0]);
        im3.setImageResource(ics[0]);
        im4.setImageResource(ics[0]);
        im5.setImageResource(ics[0]);
        im6.setImageResource(ics[0]);
        im7.setImageResource(ics[0]);
        im8.setImageResource(ics[0]);
        im9.setImageResource(ics[0]);
        im10.setImageResource(ics[0]);
        im11.setImageResource(ics[0]);
        // isFFCBBQ ranges: 0–4, 5–9, 10–14, 15–17, 18–20, 21–23, 24–28, 29–31, 32–34, 35–37,
        // 38–40.
        if (BbqThermometer.getInstance().isFFCBBQ()) { //ffc bbq
            // A custom selection leaves every header row unchecked; the matching list row is
            // checked in getView instead.
            if (!isCustom) {
                switch (meatId) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        im1.setImageResource(ics[1]);
                        break;
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        im2.setImageResource(ics[1]);
                        break;
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                        im3.setImageResource(ics[1]);
                        break;
                    case 15:
                    case 16:
                    case 17:
                        im4.setImageResource(ics[1]);
                        break;
                    case 18:
                    case 19:
                    case 20:
                        im5.setImageResource(ics[1]);
                        break;
                    case 21:
                    case 22:
                    case 23:
                        im6.setImageResource(ics[1]);
                        break;
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                        im7.setImageResource(ics[1]);
                        break;
                    case 29:
                    case 30:
                    case 31:
                        im8.setImageResource(ics[1]);
                        break;
                    case 32:
                    case 33:
                    case 34:
                        im9.setImageResource(ics[1]);
                        break;
                    case 35:
                    case 36:
                    case 37:
                        im10.setImageResource(ics[1]);
                        break;
                    case 38:
                    case 39:
                    case 40:
                        im11.setImageResource(ics[1]);
                        break;

                    default:
                        break;
                }
            }
        } else {
            // In the other layout rows 1 to 3 cover five ids each, and ids 15 to 22 each map to
            // one row from 4 to 11.
            if (!isCustom) {
                switch (meatId) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        im1.setImageResource(ics[1]);
                        break;
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        im2.setImageResource(ics[1]);
                        break;
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                        im3.setImageResource(ics[1]);
                        break;
                    case 15:
                        im4.setImageResource(ics[1]);
                        break;
                    case 16:
                        im5.setImageResource(ics[1]);
                        break;
                    case 17:
                        im6.setImageResource(ics[1]);
                        break;
                    case 18:
                        im7.setImageResource(ics[1]);
                        break;
                    case 19:
                        im8.setImageResource(ics[1]);
                        break;
                    case 20:
                        im9.setImageResource(ics[1]);
                        break;
                    case 21:
                        im10.setImageResource(ics[1]);
                        break;
                    case 22:
                        im11.setImageResource(ics[1]);
                        break;

                    default:
                        break;
                }
            }
        }
        // Needed even for system selections, because it redraws the custom rows without a
        // checkmark.
        adapter.notifyDataSetChanged();
    }

    /**
     * Converts dp to pixels using the screen density and truncates, so 8dp at density 2.0 gives
     * 16.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


    /**
     * Handles every registered click. Two nearly identical branches, chosen by isFFCBBQ, handle
     * the header rows, the popup and the confirm or remove actions; they differ in the llSystem
     * indexes for rows 4 to 11 and in the highlight offsets. After them, a shared block handles
     * the add-preset popup and the back action.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (BbqThermometer.getInstance().isFFCBBQ()) { //ffc bbq
            // Row clicks select llSystem at the row base plus its current offset and set that
            // entity's low to -300. Rows 9 to 11 keep the entity's own low.
            if (id == R.id.rl_m_1) {
                setSelecte(false, meatIndex1);
                meatEntity = llSystem.get(meatIndex1);//选择设置肉类
                meatEntity.setLow(-300);
            } else if (id == R.id.rl_m_2) {
                setSelecte(false, meatIndex2 + 5);
                meatEntity = llSystem.get(meatIndex2 + 5);
                meatEntity.setLow(-300);
            } else if (id == R.id.rl_m_3) {
                setSelecte(false, meatIndex3 + 10);
                meatEntity = llSystem.get(meatIndex3 + 10);
                meatEntity.setLow(-300);
            } else if (id == R.id.rl_m_4) {
                // In this layout rows 4 to 11 select their group's first entry (15, 18, 21, ...),
                // whatever their current offset.
                setSelecte(false, 15);
                meatEntity = llSystem.get(15);
                meatEntity.setLow(-300);
            } else if (id == R.id.rl_m_5) {
                setSelecte(false, 18);
                meatEntity = llSystem.get(18);
                meatEntity.setLow(-300);
            } else if (id == R.id.rl_m_6) {
                setSelecte(false, 21);
                meatEntity = llSystem.get(21);
                meatEntity.setLow(-300);
            } else if (id == R.id.rl_m_7) {
                setSelecte(false, 24);
                meatEntity = llSystem.get(24);
                meatEntity.setLow(-300);
            } else if (id == R.id.rl_m_8) {
                setSelecte(false, 29);
                meatEntity = llSystem.get(29);
                meatEntity.setLow(-300);
            } else if (id == R.id.rl_m_9) {
                setSelecte(false, 32);
                meatEntity = llSystem.get(32);
            } else if (id == R.id.rl_m_10) {
                setSelecte(false, 35);
                meatEntity = llSystem.get(35);
            } else if (id == R.id.rl_m_11) {
                setSelecte(false, 38);
                meatEntity = llSystem.get(38);
            } else if (id == R.id.meat_edit) {
                if (meatId == -1 || !existCurrentId()) {
                    showNoSelectToast();
                    return;
                }
                MeatEditActivity.start(this, meatEntity);
            } else if (id == R.id.rl_set_1) {
                meatTempIndex1 = 1;
                for (int i = 0; i < mViewList.size(); i++) {
                    if (i == meatIndex1)
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.main_color));
                    else
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.color_999999));
                }
                showPopWindow();
                tvRare.setVisibility(View.VISIBLE);
                tvMRare.setVisibility(View.VISIBLE);
                rareType = 1;
            } else if (id == R.id.rl_set_2) {
                meatTempIndex2 = 1;
                for (int i = 0; i < mViewList.size(); i++) {
                    if (i == meatIndex2)
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.main_color));
                    else
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.color_999999));
                }
                showPopWindow();
                tvRare.setVisibility(View.VISIBLE);
                tvMRare.setVisibility(View.VISIBLE);
                rareType = 2;
            } else if (id == R.id.rl_set_3) {
                meatTempIndex3 = 1;
                for (int i = 0; i < mViewList.size(); i++) {
                    if (i == meatIndex3)
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.main_color));
                    else
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.color_999999));
                }
                showPopWindow();
                tvRare.setVisibility(View.VISIBLE);
                tvMRare.setVisibility(View.VISIBLE);
                rareType = 3;
            } else if (id == R.id.rl_set_4) {
                meatTempIndex4 = 1;
                for (int i = 0; i < mViewList.size(); i++) {
                    // Rows 4 to 6 and 8 to 11 hide rare and medium rare, leaving mViewList
                    // positions 2 to 4. Their highlight index is the offset plus 2, so meatIndex4
                    // = 1 highlights position 3, medium well.
                    if (i == meatIndex4 + 2)
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.main_color));
                    else
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.color_999999));
                }
                showPopWindow();
                tvRare.setVisibility(View.GONE);
                tvMRare.setVisibility(View.GONE);
                rareType = 4;
            } else if (id == R.id.rl_set_5) {
                meatTempIndex5 = 1;
                for (int i = 0; i < mViewList.size(); i++) {
                    if (i == meatIndex5 + 2)
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.main_color));
                    else
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.color_999999));
                }
                showPopWindow();
                tvRare.setVisibility(View.GONE);
                tvMRare.setVisibility(View.GONE);
                rareType = 5;
            } else if (id == R.id.rl_set_6) {
                meatTempIndex6 = 1;
                for (int i = 0; i < mViewList.size(); i++) {
                    if (i == meatIndex6 + 2)
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.main_color));
                    else
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.color_999999));
                }
                showPopWindow();
                tvRare.setVisibility(View.GONE);
                tvMRare.setVisibility(View.GONE);
                rareType = 6;
            } else if (id == R.id.rl_set_7) {
                meatTempIndex7 = 1;
                for (int i = 0; i < mViewList.size(); i++) {
                    if (i == meatIndex7)
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.main_color));
                    else
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.color_999999));
                }
                showPopWindow();
                tvRare.setVisibility(View.VISIBLE);
                tvMRare.setVisibility(View.VISIBLE);
                rareType = 7;
            } else if (id == R.id.rl_set_8) {
                meatTempIndex8 = 1;
                for (int i = 0; i < mViewList.size(); i++) {
                    if (i == meatIndex8 + 2)
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.main_color));
                    else
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.color_999999));
                }
                showPopWindow();
                tvRare.setVisibility(View.GONE);
                tvMRare.setVisibility(View.GONE);
                rareType = 8;
            } else if (id == R.id.rl_set_9) {
                meatTempIndex9 = 1;
                for (int i = 0; i < mViewList.size(); i++) {
                    if (i == meatIndex9 + 2)
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.main_color));
                    else
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.color_999999));
                }
                showPopWindow();
                tvRare.setVisibility(View.GONE);
                tvMRare.setVisibility(View.GONE);
                rareType = 9;
            } else if (id == R.id.rl_set_10) {
                meatTempIndex10 = 1;
                for (int i = 0; i < mViewList.size(); i++) {
                    if (i == meatIndex10 + 2)
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.main_color));
                    else
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.color_999999));
                }
                showPopWindow();
                tvRare.setVisibility(View.GONE);
                tvMRare.setVisibility(View.GONE);
                rareType = 10;
            } else if (id == R.id.rl_set_11) {
                meatTempIndex11 = 1;
                for (int i = 0; i < mViewList.size(); i++) {
                    if (i == meatIndex11 + 2)
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.main_color));
                    else
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.color_999999));
                }
                showPopWindow();
                tvRare.setVisibility(View.GONE);
                tvMRare.setVisibility(View.GONE);
                rareType = 11;
            } else if (id == R.id.tvRare) {
                switch (rareType) {
                    case 1:
                        meatTempIndex1 = 1;
                        break;
                    case 2:
                        meatTempIndex2 = 1;
                        break;
                    case 3:
                        meatTempIndex3 = 1;
                        break;
                    case 4:
                        meatTempIndex4 = 1;
                        break;
                    case 5:
                        meatTempIndex5 = 1;
                        break;
                    case 6:
                        meatTempIndex6 = 1;
                        break;
                    case 7:
                        meatTempIndex7 = 1;
                        break;
                    case 8:
                        meatTempIndex8 = 1;
                        break;
                    case 9:
                        meatTempIndex9 = 1;
                        break;
                    case 10:
                        meatTempIndex10 = 1;
                        break;
                    case 11:
                        meatTempIndex11 = 1;
                        break;

                    default:
                        break;
                }
                selectRare();
                popupWindow.dismiss();
            } else if (id == R.id.tvMRare) {
                switch (rareType) {
                    case 1:
                        meatTempIndex1 = 2;
                        break;
                    case 2:
                        meatTempIndex2 = 2;
                        break;
                    case 3:
                        meatTempIndex3 = 2;
                        break;
                    case 4:
                        meatTempIndex4 = 2;
                        break;
                    case 5:
                        meatTempIndex5 = 2;
                        break;
                    case 6:
                        meatTempIndex6 = 2;
                        break;
                    case 7:
                        meatTempIndex7 = 2;
                        break;
                    case 8:
                        meatTempIndex8 = 2;
                        break;
                    case 9:
                        meatTempIndex9 = 2;
                        break;
                    case 10:
                        meatTempIndex10 = 2;
                        break;
                    case 11:
                        meatTempIndex11 = 2;
                        break;

                    default:
                        break;
                }
                selectRare();
                popupWindow.dismiss();
            } else if (id == R.id.tvMedium) {
                switch (rareType) {
                    case 1:
                        meatTempIndex1 = 3;
                        break;
                    case 2:
                        meatTempIndex2 = 3;
                        break;
                    case 3:
                        meatTempIndex3 = 3;
                        break;
                    case 4:
                        meatTempIndex4 = 1;
                        break;
                    case 5:
                        meatTempIndex5 = 1;
                        break;
                    case 6:
                        meatTempIndex6 = 1;
                        break;
                    case 7:
                        meatTempIndex7 = 3;
                        break;
                    case 8:
                        meatTempIndex8 = 1;
                        break;
                    case 9:
                        meatTempIndex9 = 1;
                        break;
                    case 10:
                        meatTempIndex10 = 1;
                        break;
                    case 11:
                        meatTempIndex11 = 1;
                        break;

                    default:
                        break;
                }
                selectRare();
                popupWindow.dismiss();
            } else if (id == R.id.tvMWell) {
                switch (rareType) {
                    case 1:
                        meatTempIndex1 = 4;
                        break;
                    case 2:
                        meatTempIndex2 = 4;
                        break;
                    case 3:
                        meatTempIndex3 = 4;
                        break;
                    case 4:
                        meatTempIndex4 = 2;
                        break;
                    case 5:
                        meatTempIndex5 = 2;
                        break;
                    case 6:
                        meatTempIndex6 = 2;
                        break;
                    case 7:
                        meatTempIndex7 = 4;
                        break;
                    case 8:
                        meatTempIndex8 = 2;
                        break;
                    case 9:
                        meatTempIndex9 = 2;
                        break;
                    case 10:
                        meatTempIndex10 = 2;
                        break;
                    case 11:
                        meatTempIndex11 = 2;
                        break;

                    default:
                        break;
                }
                selectRare();
                popupWindow.dismiss();
            } else if (id == R.id.tvWellDown) {
                switch (rareType) {
                    case 1:
                        meatTempIndex1 = 5;
                        break;
                    case 2:
                        meatTempIndex2 = 5;
                        break;
                    case 3:
                        meatTempIndex3 = 5;
                        break;
                    case 4:
                        meatTempIndex4 = 3;
                        break;
                    case 5:
                        meatTempIndex5 = 3;
                        break;
                    case 6:
                        meatTempIndex6 = 3;
                        break;
                    case 7:
                        meatTempIndex7 = 5;
                        break;
                    case 8:
                        meatTempIndex8 = 3;
                        break;
                    case 9:
                        meatTempIndex9 = 3;
                        break;
                    case 10:
                        meatTempIndex10 = 3;
                        break;
                    case 11:
                        meatTempIndex11 = 3;
                        break;

                    default:
                        break;
                }
                selectRare();
                popupWindow.dismiss();
            } else if (id == R.id.tvRemovePreset) {
                ch.setData(false);
                ch.setHeightTemp(302);
                if (meatEntity != null) meatEntity.setLow(-300);
                ch.setType(-1);
                ch.setMeatType(0);
                ch.setMeat(null);
                Intent intent = new Intent();
                intent.putExtra("INTENT_DATA_KEY", ch.getId());
                setResult(206, intent);
                if (!bbq.isDisconnect()) {
                    Intent setTTintent = new Intent("com.example.bbqtemperature.SERVICE_TARGETTEMP");
                    setTTintent.putExtra("INTENT_DATA_ID", (id_2 - 1));
                    setTTintent.putExtra("INTENT_DATA_HINT", 3020);
                    localBroadcastManager.sendBroadcast(setTTintent);
                }
                deleteAlarm();
                finish();
            } else if (id == R.id.tvSetPreset) {
                if (meatId < 0 || meatEntity == null) {
                    showNoSelectToast();
                    return;
                }
                ch.setMeat(meatEntity.getName());
                ch.setCook(Tools.cookLocalName(meatEntity.getCook(), getResources()));
                ch.setHeightTemp(meatEntity.getTemp());
                ch.setLow(meatEntity.getLow());
                ch.setMeatType(meatEntity.getType());
                ch.setData(true);
                ch.setCustomData(isCustomData);
                ch.setType(meatId);
                Intent intent = new Intent();

                intent.putExtra("INTENT_DATA_KEY", ch.getId());
                setResult(206, intent);
                // The selected id goes to the thermometer, with the zero-based channel index, only
                // when it is above 7.
                if (ch.getType() > 7) {// 传递肉类类型
                    bbq.setSelectMeatId(id_2 - 1, ch.getType());
                }
                // Records the start time with the shared Const.SF format, then deletes any
                // existing alarm rows for this channel before finishing.
                ch.setStartTime(Const.SF.format(new Date()));
                deleteAlarm();
                finish();
            }
        } else {
            if (id == R.id.rl_m_1) {
                setSelecte(false, meatIndex1);
                meatEntity = llSystem.get(meatIndex1);//选择设置肉类
                meatEntity.setLow(-300);
            } else if (id == R.id.rl_m_2) {
                setSelecte(false, meatIndex2 + 5);
                meatEntity = llSystem.get(meatIndex2 + 5);
                meatEntity.setLow(-300);
            } else if (id == R.id.rl_m_3) {
                setSelecte(false, meatIndex3 + 10);
                meatEntity = llSystem.get(meatIndex3 + 10);
                meatEntity.setLow(-300);
            } else if (id == R.id.rl_m_4) {
                setSelecte(false, 15);
                meatEntity = llSystem.get(15);
                meatEntity.setLow(-300);
            } else if (id == R.id.rl_m_5) {
                setSelecte(false, 16);
                meatEntity = llSystem.get(16);
                meatEntity.setLow(-300);
            } else if (id == R.id.rl_m_6) {
                setSelecte(false, 17);
                meatEntity = llSystem.get(17);
                meatEntity.setLow(-300);
            } else if (id == R.id.rl_m_7) {
                setSelecte(false, 18);
                meatEntity = llSystem.get(18);
                meatEntity.setLow(-300);
            } else if (id == R.id.rl_m_8) {
                setSelecte(false, 19);
                meatEntity = llSystem.get(19);
                meatEntity.setLow(-300);
            } else if (id == R.id.rl_m_9) {
                setSelecte(false, 20);
                meatEntity = llSystem.get(20);
            } else if (id == R.id.rl_m_10) {
                setSelecte(false, 21);
                meatEntity = llSystem.get(21);
            } else if (id == R.id.rl_m_11) {
                setSelecte(false, 22);
                meatEntity = llSystem.get(22);
            } else if (id == R.id.meat_edit) {
                if (meatId == -1 || !existCurrentId()) {
                    showNoSelectToast();
                    return;
                }
                MeatEditActivity.start(this, meatEntity);
            } else if (id == R.id.rl_set_1) {
                meatTempIndex1 = 1;
                for (int i = 0; i < mViewList.size(); i++) {
                    if (i == meatIndex1)
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.main_color));
                    else
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.color_999999));
                }
                showPopWindow();
                tvRare.setVisibility(View.VISIBLE);
                tvMRare.setVisibility(View.VISIBLE);
                rareType = 1;
            } else if (id == R.id.rl_set_2) {
                meatTempIndex2 = 1;
                for (int i = 0; i < mViewList.size(); i++) {
                    if (i == meatIndex2)
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.main_color));
                    else
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.color_999999));
                }
                showPopWindow();
                tvRare.setVisibility(View.VISIBLE);
                tvMRare.setVisibility(View.VISIBLE);
                rareType = 2;
            } else if (id == R.id.rl_set_3) {
                meatTempIndex3 = 1;
                for (int i = 0; i < mViewList.size(); i++) {
                    if (i == meatIndex3)
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.main_color));
                    else
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.color_999999));
                }
                showPopWindow();
                tvRare.setVisibility(View.VISIBLE);
                tvMRare.setVisibility(View.VISIBLE);
                rareType = 3;
            } else if (id == R.id.rl_set_4) {
                // Here the highlight uses the offset directly for every row, with no +2 shift.
                meatTempIndex4 = 1;
                for (int i = 0; i < mViewList.size(); i++) {
                    if (i == meatIndex4)
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.main_color));
                    else
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.color_999999));
                }
                showPopWindow();
                tvRare.setVisibility(View.GONE);
                tvMRare.setVisibility(View.GONE);
                rareType = 4;
            } else if (id == R.id.rl_set_5) {
                meatTempIndex5 = 1;
                for (int i = 0; i < mViewList.size(); i++) {
                    if (i == meatIndex5)
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.main_color));
                    else
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.color_999999));
                }
                showPopWindow();
                tvRare.setVisibility(View.GONE);
                tvMRare.setVisibility(View.GONE);
                rareType = 5;
            } else if (id == R.id.rl_set_6) {
                meatTempIndex6 = 1;
                for (int i = 0; i < mViewList.size(); i++) {
                    if (i == meatIndex6)
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.main_color));
                    else
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.color_999999));
                }
                showPopWindow();
                tvRare.setVisibility(View.GONE);
                tvMRare.setVisibility(View.GONE);
                rareType = 6;
            } else if (id == R.id.rl_set_7) {
                meatTempIndex7 = 1;
                for (int i = 0; i < mViewList.size(); i++) {
                    if (i == meatIndex7)
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.main_color));
                    else
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.color_999999));
                }
                showPopWindow();
                tvRare.setVisibility(View.VISIBLE);
                tvMRare.setVisibility(View.VISIBLE);
                rareType = 7;
            } else if (id == R.id.rl_set_8) {
                meatTempIndex8 = 1;
                for (int i = 0; i < mViewList.size(); i++) {
                    if (i == meatIndex8)
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.main_color));
                    else
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.color_999999));
                }
                showPopWindow();
                tvRare.setVisibility(View.GONE);
                tvMRare.setVisibility(View.GONE);
                rareType = 8;
            } else if (id == R.id.rl_set_9) {
                meatTempIndex9 = 1;
                for (int i = 0; i < mViewList.size(); i++) {
                    if (i == meatIndex9)
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.main_color));
                    else
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.color_999999));
                }
                showPopWindow();
                tvRare.setVisibility(View.GONE);
                tvMRare.setVisibility(View.GONE);
                rareType = 9;
            } else if (id == R.id.rl_set_10) {
                meatTempIndex10 = 1;
                for (int i = 0; i < mViewList.size(); i++) {
                    if (i == meatIndex10)
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.main_color));
                    else
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.color_999999));
                }
                showPopWindow();
                tvRare.setVisibility(View.GONE);
                tvMRare.setVisibility(View.GONE);
                rareType = 10;
            } else if (id == R.id.rl_set_11) {
                meatTempIndex11 = 1;
                for (int i = 0; i < mViewList.size(); i++) {
                    if (i == meatIndex11)
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.main_color));
                    else
                        mViewList.get(i).setTextColor(getResources().getColor(R.color.color_999999));
                }
                showPopWindow();
                tvRare.setVisibility(View.GONE);
                tvMRare.setVisibility(View.GONE);
                rareType = 11;
            } else if (id == R.id.tvRare) {
                switch (rareType) {
                    case 1:
                        meatTempIndex1 = 1;
                        break;
                    case 2:
                        meatTempIndex2 = 1;
                        break;
                    case 3:
                        meatTempIndex3 = 1;
                        break;
                    case 4:
                        meatTempIndex4 = 1;
                        break;
                    case 5:
                        meatTempIndex5 = 1;
                        break;
                    case 6:
                        meatTempIndex6 = 1;
                        break;
                    case 7:
                        meatTempIndex7 = 1;
                        break;
                    case 8:
                        meatTempIndex8 = 1;
                        break;
                    case 9:
                        meatTempIndex9 = 1;
                        break;
                    case 10:
                        meatTempIndex10 = 1;
                        break;
                    case 11:
                        meatTempIndex11 = 1;
                        break;

                    default:
                        break;
                }
                selectRare();
                popupWindow.dismiss();
            } else if (id == R.id.tvMRare) {
                switch (rareType) {
                    case 1:
                        meatTempIndex1 = 2;
                        break;
                    case 2:
                        meatTempIndex2 = 2;
                        break;
                    case 3:
                        meatTempIndex3 = 2;
                        break;
                    case 4:
                        meatTempIndex4 = 2;
                        break;
                    case 5:
                        meatTempIndex5 = 2;
                        break;
                    case 6:
                        meatTempIndex6 = 2;
                        break;
                    case 7:
                        meatTempIndex7 = 2;
                        break;
                    case 8:
                        meatTempIndex8 = 2;
                        break;
                    case 9:
                        meatTempIndex9 = 2;
                        break;
                    case 10:
                        meatTempIndex10 = 2;
                        break;
                    case 11:
                        meatTempIndex11 = 2;
                        break;

                    default:
                        break;
                }
                selectRare();
                popupWindow.dismiss();
            } else if (id == R.id.tvMedium) {
                switch (rareType) {
                    case 1:
                        meatTempIndex1 = 3;
                        break;
                    case 2:
                        meatTempIndex2 = 3;
                        break;
                    case 3:
                        meatTempIndex3 = 3;
                        break;
                    case 4:
                        meatTempIndex4 = 1;
                        break;
                    case 5:
                        meatTempIndex5 = 1;
                        break;
                    case 6:
                        meatTempIndex6 = 1;
                        break;
                    case 7:
                        meatTempIndex7 = 3;
                        break;
                    case 8:
                        meatTempIndex8 = 1;
                        break;
                    case 9:
                        meatTempIndex9 = 1;
                        break;
                    case 10:
                        meatTempIndex10 = 1;
                        break;
                    case 11:
                        meatTempIndex11 = 1;
                        break;

                    default:
                        break;
                }
                selectRare();
                popupWindow.dismiss();
            } else if (id == R.id.tvMWell) {
                switch (rareType) {
                    case 1:
                        meatTempIndex1 = 4;
                        break;
                    case 2:
                        meatTempIndex2 = 4;
                        break;
                    case 3:
                        meatTempIndex3 = 4;
                        break;
                    case 4:
                        meatTempIndex4 = 2;
                        break;
                    case 5:
                        meatTempIndex5 = 2;
                        break;
                    case 6:
                        meatTempIndex6 = 2;
                        break;
                    case 7:
                        meatTempIndex7 = 4;
                        break;
                    case 8:
                        meatTempIndex8 = 2;
                        break;
                    case 9:
                        meatTempIndex9 = 2;
                        break;
                    case 10:
                        meatTempIndex10 = 2;
                        break;
                    case 11:
                        meatTempIndex11 = 2;
                        break;

                    default:
                        break;
                }
                selectRare();
                popupWindow.dismiss();
            } else if (id == R.id.tvWellDown) {
                switch (rareType) {
                    case 1:
                        meatTempIndex1 = 5;
                        break;
                    case 2:
                        meatTempIndex2 = 5;
                        break;
                    case 3:
                        meatTempIndex3 = 5;
                        break;
                    case 4:
                        meatTempIndex4 = 3;
                        break;
                    case 5:
                        meatTempIndex5 = 3;
                        break;
                    case 6:
                        meatTempIndex6 = 3;
                        break;
                    case 7:
                        meatTempIndex7 = 5;
                        break;
                    case 8:
                        meatTempIndex8 = 3;
                        break;
                    case 9:
                        meatTempIndex9 = 3;
                        break;
                    case 10:
                        meatTempIndex10 = 3;
                        break;
                    case 11:
                        meatTempIndex11 = 3;
                        break;

                    default:
                        break;
                }
                selectRare();
                popupWindow.dismiss();
            } else if (id == R.id.tvRemovePreset) {
                ch.setData(false);
                ch.setHeightTemp(302);
                if (meatEntity != null) meatEntity.setLow(-300);
                ch.setType(-1);
                ch.setMeatType(0);
                ch.setMeat(null);
                Intent intent = new Intent();
                intent.putExtra("INTENT_DATA_KEY", ch.getId());
                setResult(206, intent);
                if (!bbq.isDisconnect()) {
                    Intent setTTintent = new Intent("com.example.bbqtemperature.SERVICE_TARGETTEMP");
                    setTTintent.putExtra("INTENT_DATA_ID", (id_2 - 1));
                    setTTintent.putExtra("INTENT_DATA_HINT", 3020);
                    localBroadcastManager.sendBroadcast(setTTintent);
                }
                deleteAlarm();
                finish();
            } else if (id == R.id.tvSetPreset) {
                if (meatId < 0 || meatEntity == null) {
                    showNoSelectToast();
                    return;
                }
                ch.setMeat(meatEntity.getName());
                ch.setCook(Tools.cookLocalName(meatEntity.getCook(), getResources()));
                ch.setHeightTemp(meatEntity.getTemp());
                ch.setLow(meatEntity.getLow());
                ch.setMeatType(meatEntity.getType());
                ch.setData(true);
                ch.setCustomData(isCustomData);
                ch.setType(meatId);
                Intent intent = new Intent();

                intent.putExtra("INTENT_DATA_KEY", ch.getId());
                setResult(206, intent);
                if (ch.getType() > 7) {// 传递肉类类型
                    bbq.setSelectMeatId(id_2 - 1, ch.getType());
                }
                ch.setStartTime(Const.SF.format(new Date()));
                deleteAlarm();
                finish();
            }
        }
        // These handlers run after either layout branch. The peak option opens AddMeatActivity
        // with mode 1 and the range option with mode 2, both with request code 220, and close the
        // popup. de_finish closes without setting a result.
        if (id == R.id.rl_peak_check) {
            Intent intent = new Intent(this, AddMeatActivity.class);
            intent.putExtra("INTENT_DATA_KEY", 1);
            startActivityForResult(intent, 220);
            popSelectWindow.dismiss();
        } else if (id == R.id.rl_range_check) {
            Intent intent = new Intent(this, AddMeatActivity.class);
            intent.putExtra("INTENT_DATA_KEY", 2);
            startActivityForResult(intent, 220);
            popSelectWindow.dismiss();
        } else if (id == R.id.pop_select_cancel) {
            popSelectWindow.dismiss();
        } else if (id == R.id.de_finish) {
            finish();
        }
    }

    /**
     * Shown when confirming or editing with no usable selection.
     */
    private void showNoSelectToast() {
        Toast.makeText(this, com.fenravel.bbqpro.R.string.please_select_a_preset, Toast.LENGTH_LONG).show();
    }

    /**
     * Applies the popup choice to row rareType. The offset becomes choice - 1, the entity is read
     * at base + offset, and the row's label and temperature are redrawn before it is selected.
     * Example, row 3 with choice 4: meatIndex3 = 3, llSystem[13], setSelecte(false, 13).
     */
    private void selectRare() {
        switch (rareType) {
            case 1:
                meatIndex1 = meatTempIndex1 - 1;
                meatEntity = llSystem.get(meatIndex1);
                mra1.setText(Tools.cookLocalName(meatEntity.getCook(), getResources()));
                if (unit_flag) {
                    mte1.setText(Math.round(Tools.c2f(meatEntity.getTemp())) + unitStr);
                } else {
                    mte1.setText(Math.round(meatEntity.getTemp()) + unitStr);
                }
                setSelecte(false, meatIndex1);
                meatEntity.setLow(-300);
                break;
            case 2:
                meatIndex2 = meatTempIndex2 - 1;
                // meatTempIndex2 + 4 is the same index as meatIndex2 + 5, since meatIndex2 was
                // just set to meatTempIndex2 - 1. The other cases use the same base-minus-one
                // form.
                meatEntity = llSystem.get(meatTempIndex2 + 4);
                mra2.setText(Tools.cookLocalName(meatEntity.getCook(), getResources()));
                if (unit_flag) {
                    mte2.setText(Math.round(Tools.c2f(meatEntity.getTemp())) + unitStr);
                } else {
                    mte2.setText(Math.round(meatEntity.getTemp()) + unitStr);
                }
                setSelecte(false, meatIndex2 + 5);
                meatEntity.setLow(-300);
                break;
            case 3:
                meatIndex3 = meatTempIndex3 - 1;
                meatEntity = llSystem.get(meatTempIndex3 + 9);
                mra3.setText(Tools.cookLocalName(meatEntity.getCook(), getResources()));
                if (unit_flag) {
                    mte3.setText(Math.round(Tools.c2f(meatEntity.getTemp())) + unitStr);
                } else {
                    mte3.setText(Math.round(meatEntity.getTemp()) + unitStr);
                }
                setSelecte(false, meatIndex3 + 10);
                meatEntity.setLow(-300);
                break;
            case 4:
                meatIndex4 = meatTempIndex4 - 1;
                meatEntity = llSystem.get(meatTempIndex4 + 14);
                mra4.setText(Tools.cookLocalName(meatEntity.getCook(), getResources()));
                if (unit_flag) {
                    mte4.setText(Math.round(Tools.c2f(meatEntity.getTemp())) + unitStr);
                } else {
                    mte4.setText(Math.round(meatEntity.getTemp()) + unitStr);
                }
                setSelecte(false, meatIndex4 + 15);
                meatEntity.setLow(-300);
                break;
            case 5:
                meatIndex5 = meatTempIndex5 - 1;
                meatEntity = llSystem.get(meatTempIndex5 + 17);
                mra5.setText(Tools.cookLocalName(meatEntity.getCook(), getResources()));
                if (unit_flag) {
                    mte5.setText(Math.round(Tools.c2f(meatEntity.getTemp())) + unitStr);
                } else {
                    mte5.setText(Math.round(meatEntity.getTemp()) + unitStr);
                }
                setSelecte(false, meatIndex5 + 18);
                meatEntity.setLow(-300);
                break;
            case 6:
                meatIndex6 = meatTempIndex6 - 1;
                meatEntity = llSystem.get(meatTempIndex6 + 20);
                mra6.setText(Tools.cookLocalName(meatEntity.getCook(), getResources()));
                if (unit_flag) {
                    mte6.setText(Math.round(Tools.c2f(meatEntity.getTemp())) + unitStr);
                } else {
                    mte6.setText(Math.round(meatEntity.getTemp()) + unitStr);
                }
                setSelecte(false, meatIndex6 + 21);
                meatEntity.setLow(-300);
                break;
            case 7:
                meatIndex7 = meatTempIndex7 - 1;
                meatEntity = llSystem.get(meatTempIndex7 + 23);
                mra7.setText(Tools.cookLocalName(meatEntity.getCook(), getResources()));
                if (unit_flag) {
                    mte7.setText(Math.round(Tools.c2f(meatEntity.getTemp())) + unitStr);
                } else {
                    mte7.setText(Math.round(meatEntity.getTemp()) + unitStr);
                }
                setSelecte(false, meatIndex7 + 24);
                meatEntity.setLow(-300);
                break;
            case 8:
                meatIndex8 = meatTempIndex8 - 1;
                meatEntity = llSystem.get(meatTempIndex8 + 28);
                mra8.setText(Tools.cookLocalName(meatEntity.getCook(), getResources()));
                if (unit_flag) {
                    mte8.setText(Math.round(Tools.c2f(meatEntity.getTemp())) + unitStr);
                } else {
                    mte8.setText(Math.round(meatEntity.getTemp()) + unitStr);
                }
                setSelecte(false, meatIndex8 + 29);
                meatEntity.setLow(-300);
                break;
            case 9:
                meatIndex9 = meatTempIndex9 - 1;
                meatEntity = llSystem.get(meatTempIndex9 + 31);
                mra9.setText(Tools.cookLocalName(meatEntity.getCook(), getResources()));
                if (unit_flag) {
                    mte9.setText(Math.round(Tools.c2f(meatEntity.getTemp())) + unitStr);
                } else {
                    mte9.setText(Math.round(meatEntity.getTemp()) + unitStr);
                }
                setSelecte(false, meatIndex9 + 32);
                meatEntity.setLow(-300);
                break;
            case 10:
                meatIndex10 = meatTempIndex10 - 1;
                meatEntity = llSystem.get(meatTempIndex10 + 34);
                mra10.setText(Tools.cookLocalName(meatEntity.getCook(), getResources()));
                if (unit_flag) {
                    mte10.setText(Math.round(Tools.c2f(meatEntity.getTemp())) + unitStr);
                } else {
                    mte10.setText(Math.round(meatEntity.getTemp()) + unitStr);
                }
                setSelecte(false, meatIndex10 + 35);
                meatEntity.setLow(-300);
                break;
            case 11:
                meatIndex11 = meatTempIndex11 - 1;
                meatEntity = llSystem.get(meatTempIndex11 + 37);
                mra11.setText(Tools.cookLocalName(meatEntity.getCook(), getResources()));
                if (unit_flag) {
                    mte11.setText(Math.round(Tools.c2f(meatEntity.getTemp())) + unitStr);
                } else {
                    mte11.setText(Math.round(meatEntity.getTemp()) + unitStr);
                }
                setSelecte(false, meatIndex11 + 38);
                meatEntity.setLow(-300);
                break;

            default:
                break;
        }
        // Runs for every rareType, including the default case, where it applies to whichever
        // entity was already selected.
        meatEntity.setLow(-300);
    }

    /**
     * Deletes the alarm rows keyed by the one-based channel id; when isGrillEye is true it also
     * removes that channel's data through mTempDataManager.
     */
    private void deleteAlarm() {
        int needDelete = id_2;
        alarmtDao.delAccordingChId(needDelete);
        if (BbqThermometer.getInstance().isGrillEye()) {
            mTempDataManager.deleteData(needDelete);
        }
    }

    /**
     * Dispatches on resultCode alone, whatever the request code, and then calls super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 221: reload the custom list and select its last entry. setSelection(size) scrolls
        // to that row, because the header sits at position 0. meatEntity is then set when getView
        // draws the checked row.
        if (resultCode == 221) {
            llCustom = dao.findCustom();
            setSelecte(true, llCustom.get(llCustom.size() - 1).getId());
            lv.setSelection(llCustom.size());
        } else if (resultCode == 223) {
            // Result 223: read the edited high, low and type, with -1 as the default for each.
            // Both lists are reloaded, the new values are written into the held meatEntity, and
            // then the list and the header temperatures are redrawn.
            float high = data.getFloatExtra("MEAT_HEIGHT", -1);
            float low = data.getFloatExtra("MEAT_LOW", -1);
            int type = data.getIntExtra("MEAT_TYPE", -1);
            syncUnit();
            meatEntity.setLow(low);
            meatEntity.setTemp(high);
            adapter.notifyDataSetChanged();
            initSystemTempView();
        } else if (resultCode == 222) {
            llCustom = dao.findCustom();
            if (llCustom.size() > 0) {
                setSelecte(true, llCustom.get(llCustom.size() - 1).getId());
                meatEntity = llCustom.get(llCustom.size() - 1);
            } else {
                setSelecte(false, llSystem.size() - 1);
                meatEntity = llSystem.get(llSystem.size() - 1);
            }
            adapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adapter over llCustom. Each custom preset becomes a row with a checkmark, its name and its
     * temperature or range. getItemId returns the position.
     */
    class AppAdapter extends BaseAdapter {
        /**
         * Reused for range text; a new builder is created for each range row.
         */
        StringBuilder sb = null;

        public int getCount() {
            return llCustom.size();
        }

        public Object getItem(int position) {
            return llCustom.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        class ViewHolder {
            ImageView iv_icon;
            TextView tv_name;
            TextView tv_temp;


            /**
             * The holder stores itself as the view's tag, which is how getView gets it back for
             * both new and recycled views.
             */
            public ViewHolder(View view) {
                iv_icon = (ImageView) view.findViewById(R.id.meat_choose);
                tv_name = (TextView) view.findViewById(R.id.meat_name);
                tv_temp = (TextView) view.findViewById(R.id.meat_temp);
                view.setTag(this);
            }

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A view is inflated only when there is none to recycle; in both cases the holder is
            // then read from the tag.
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(), R.layout.item_desir, null);
                holder = new ViewHolder(convertView);
            }
            holder = (ViewHolder) convertView.getTag();
            // The row is checked only in custom mode when its id equals meatId. Drawing that row
            // also makes its entity the current meatEntity, which keeps confirm working after the
            // selection changes in setViews or onActivityResult.
            if (isCustomData && llCustom.get(position).getId() == meatId) {
                holder.iv_icon.setImageResource(ics[1]);
                meatEntity = llCustom.get(position);
            } else {
                holder.iv_icon.setImageResource(ics[0]);
            }
            holder.tv_name.setText(llCustom.get(position).getName());
            // Type-2 entries show low°~high. Example with Fahrenheit on: low 50 and high 60 show
            // as "122°~140" followed by unitStr.
            if (llCustom.get(position).getType() == 2) {
                sb = new StringBuilder();
                if (unit_flag) {
                    sb.append(Math.round(Tools.c2f(llCustom.get(position).getLow())));
                } else {
                    sb.append(Math.round(llCustom.get(position).getLow()));
                }
                sb.append("°" + "~");
                if (unit_flag) {
                    sb.append(Math.round(Tools.c2f(llCustom.get(position).getTemp())));
                } else {
                    sb.append(Math.round(llCustom.get(position).getTemp()));
                }
                sb.append(unitStr);
                holder.tv_temp.setText(sb.toString());
            } else {
                if (unit_flag) {
                    holder.tv_temp.setText(Math.round(Tools.c2f(llCustom.get(position).getTemp())) + unitStr);
                } else {
                    holder.tv_temp.setText(Math.round(llCustom.get(position).getTemp()) + unitStr);
                }
            }
            return convertView;
        }

    }

    /**
     * Reloads both preset lists from the dao, throwing away any entity objects held from before.
     */
    private void syncUnit() {
        Log.i(TAG, "syncUnit: ");
        llCustom = dao.findCustom();
        llSystem = dao.findSystem();
    }


    /**
     * 判断当前 meatId 是否在 llCustom 中
     */
    private boolean existCurrentId() {
        // A system selection always counts as present. A custom one is present only while its id
        // is still in llCustom, so an entity deleted elsewhere returns false.
        if (isCustomData) {
            Iterator<MeatEntity> iterator = llCustom.iterator();
            while (iterator.hasNext()) {
                MeatEntity e = iterator.next();
                if (e.getId() == meatId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity closes an open popup. popupWindow is null once
        // closed, thanks to its dismiss listener; popSelectWindow stays non-null, so isShowing is
        // checked too.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        if (popSelectWindow != null && popSelectWindow.isShowing()) {
            popSelectWindow.dismiss();
        }
        return super.onTouchEvent(event);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Pressed feedback for the text buttons: gray on touch down, white on touch up. Returning
        // false lets the click listener still fire.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((TextView) v).setTextColor(Color.rgb(190, 190, 190));
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            ((TextView) v).setTextColor(Color.rgb(255, 255, 255));//将控件转换为TextView并设置文字颜色
        }
        return false;
    }
}
