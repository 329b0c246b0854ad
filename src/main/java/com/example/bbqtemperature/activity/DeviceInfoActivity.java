/*
 * Shows and edits the thermometer's settings: temperature unit, alarm sound, vibration, disconnect
 * alarm and cool-down interval, plus a device alarm switch and an app language picker on GrillEye
 * devices. onCreate picks one of two layouts by device type. Then setViews binds the views,
 * setListeners wires them, and getSharedInfo loads saved values from mShare and creates the editor
 * that the setters write through; these three must run in that order. Each toggle flips its field,
 * swaps its on/off image and stores the value, and some also send a local broadcast. The sound
 * picker, the wheel popup, the language popup and the remove-device dialog report back through
 * click callbacks or onActivityResult.
 */
package com.example.bbqtemperature.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenravel.bbqpro.view.WheelView;
import com.example.bbqtemperature.service.BbqThermometer;
import com.example.bbqtemperature.service.MyBbqBleService;
import com.example.bbqtemperature.util.ActivityUtils;
import com.example.bbqtemperature.util.Tools;
import com.example.bbqtemperature.view.CustomDeviceDialog;

import java.util.Arrays;
import java.util.Locale;

import evrilia.com.easybbq.R;

/**
 * Implements View.OnClickListener only for the five language rows of the picker popup; every other
 * view gets its own anonymous listener.
 */
public class DeviceInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared thermometer singleton: it answers the device type checks, supplies the cool-down
     * value, and receives unit and cool-down changes.
     */
    private BbqThermometer bbq;
    private TextView more_back;
    private boolean unit_flag;//true为f
    private boolean isAlarm;
    private boolean isVib;
    private boolean isDeviceAlarm; // 是否有烧烤机的响
    private boolean isDisconnectAlarm;
    /**
     * Loaded from bbq and shown in timeJg, but the wheel picker overwrites it while its popup is
     * open. After a cancelled picker it holds the last picked value rather than the applied one.
     */
    private int coolDownMinute;
    private ImageView unitIv;
    private ImageView disconIv;
    private TextView tvSoundName;
    /**
     * 0 means no sound; Tools.getSoundNameByCode turns any code into the label shown in
     * tvSoundName.
     */
    private int soundCode; // 设定的响声类型："不响"或者其他几种。
    private ImageView vibIv;
    private TextView timeJg;
    private TextView device_delete;
    private ImageView deviceAlarmIv;
    private RelativeLayout coolDownLayout;
    private PopupWindow popupWindow;
    private WheelView popNp;
    private TextView popCancel, popOk;
    private View popView;
    private CustomDeviceDialog deviceDialog = null;
    /**
     * Index 0 is the Fahrenheit image and index 1 Celsius, matching unit_flag true and false.
     */
    private int[] unitImgs = {R.drawable.device_selected_f,
            R.drawable.device_selected_c};
    /**
     * Switch images: index 0 is on and index 1 is off, chosen as flag ? 0 : 1 by each setter.
     */
    private int[] kaiguan = {R.drawable.device_on, R.drawable.device_off};
    /**
     * Inflated separately from the content view and used only as the anchor passed to
     * showAtLocation for both popups.
     */
    private View rlMian;
    private TextView tvVersions;
    /**
     * Parallel to INTE_MIN: RARE_NAME[i] is the wheel label and INTE_MIN[i] is the minutes it
     * stands for. Both arrays have 13 entries in either branch of onCreate.
     */
    private String[] RARE_NAME;
    private int[] INTE_MIN;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Display names indexed by the LANGUAGE_* constants, 0 for auto through 4 for Italian; filled
     * only for GrillEye devices.
     */
    private String[] languages;
    private TextView tvLanguage;
    private TextView tvAuto;
    private TextView tvEnglish;
    private TextView tvGerman;
    private TextView tvFrench;
    private TextView tvItalian;
    /**
     * languageIndex is the saved choice. languageIndexTemp is the row highlighted in the open
     * picker, and it becomes the saved choice only when OK is pressed.
     */
    private int languageIndex;
    private int languageIndexTemp;
    private final int LANGUAGE_AUTO = 0;
    private final int LANGUAGE_ENGLISH = 1;
    private final int LANGUAGE_GERMAN = 2;
    private final int LANGUAGE_FRENCH = 3;
    private final int LANGUAGE_ITALIAN = 4;
    private PopupWindow popLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bbq = BbqThermometer.getInstance();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        // GrillEye gets its own layout, the device alarm switch, the language picker and a
        // cool-down list starting at 1 minute; other devices start the list at 0.
        if (BbqThermometer.getInstance().isGrillEye()) {
            languages = new String[]{getString(com.fenravel.bbqpro.R.string.auto), getString(evrilia.com.easybbq.R.string.english), getString(evrilia
                    .com.easybbq.R.string.german), getString(evrilia.com.easybbq.R.string.french), getString(evrilia.com.easybbq.R
                    .string.italian)};
            setContentView(R.layout.activity_device_info_grilleye);
            deviceAlarmIv = findViewById(R.id.ivDeviceAlarmRingtoneSwitch);
            deviceAlarmIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If the app sound is off and the device alarm is about to be switched off,
                    // the app sound is set to code 1 first, so this toggle does not leave both
                    // silent. For example, soundCode 0 with isDeviceAlarm true gives soundCode 1,
                    // then the device alarm goes off.
                    if (DeviceInfoActivity.this.soundCode == 0){
                        if (DeviceInfoActivity.this.isDeviceAlarm){
                            showToast();
                            DeviceInfoActivity.this.soundCode = 1;
                            setAlarm(DeviceInfoActivity.this.soundCode);
                        }
                    }
                    isDeviceAlarm = !isDeviceAlarm;
                    setDeviceAlarm(isDeviceAlarm);
                }
            });

            tvLanguage = findViewById(R.id.tvLanguage);
            // Inflated once and reused as the content of every language PopupWindow built by the
            // rl_language click.
            final View vLanguage = LayoutInflater.from(this).inflate(R.layout.layout_language_picker, null);

            tvAuto = vLanguage.findViewById(R.id.tvAuto);
            tvEnglish = vLanguage.findViewById(R.id.tvEnglish);
            tvGerman = vLanguage.findViewById(R.id.tvGerman);
            tvFrench = vLanguage.findViewById(R.id.tvFrench);
            tvItalian = vLanguage.findViewById(R.id.tvItalian);

            tvAuto.setOnClickListener(this);
            tvEnglish.setOnClickListener(this);
            tvGerman.setOnClickListener(this);
            tvFrench.setOnClickListener(this);
            tvItalian.setOnClickListener(this);

            vLanguage.findViewById(R.id.tvOk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Labelled so that a break from inside the switch leaves the whole if block;
                    // control still reaches popLanguage.dismiss() below.
                    changeLanguage:
                    if (languageIndex != languageIndexTemp) {
                        // Saved and shown before the locale check, so picking Auto while the
                        // current language already matches the system still stores index 0,
                        // without a restart.
                        languageIndex = languageIndexTemp;
                        tvLanguage.setText(languages[languageIndex]);
                        editor.putInt("language", languageIndex).apply();

                        Resources resources = getResources();
                        DisplayMetrics dm = resources.getDisplayMetrics();
                        Configuration config = resources.getConfiguration();
                        // When the current locale already has the chosen language, nothing is applied or restarted
                        switch (languageIndex) {
                            case LANGUAGE_AUTO:
                                if (config.locale.getLanguage().equals(Resources.getSystem().getConfiguration().locale.getLanguage()))
                                    break changeLanguage;
                                config.locale = Resources.getSystem().getConfiguration().locale;
                                break;
                            case LANGUAGE_ENGLISH:
                                if (config.locale.getLanguage().equals(Locale.ENGLISH.getLanguage()))
                                    break changeLanguage;
                                config.locale = Locale.ENGLISH;
                                break;
                            case LANGUAGE_GERMAN:
                                if (config.locale.getLanguage().equals(Locale.GERMAN.getLanguage()))
                                    break changeLanguage;
                                config.locale = Locale.GERMAN;
                                break;
                            case LANGUAGE_FRENCH:
                                if (config.locale.getLanguage().equals(Locale.FRENCH.getLanguage()))
                                    break changeLanguage;
                                config.locale = Locale.FRENCH;
                                break;
                            case LANGUAGE_ITALIAN:
                                if (config.locale.getLanguage().equals(Locale.ITALIAN.getLanguage()))
                                    break changeLanguage;
                                config.locale = Locale.ITALIAN;
                                break;
                        }

                        // Both the activity's Resources and the BbqThermometer singleton's
                        // Resources get the new locale, so strings loaded through either one
                        // follow the choice.
                        resources.updateConfiguration(config, dm);
                        BbqThermometer.getInstance().getResources().updateConfiguration(config, dm);

                        // Restarts BbqMainActivity in a fresh task: CLEAR_TASK with NEW_TASK
                        // removes the existing activities, this one included. The language-change
                        // flag is passed both as a static field and as an intent extra.
                        Intent intent = new Intent(DeviceInfoActivity.this, BbqMainActivity.class);
                        BbqMainActivity.isLanguageChangeToDestroy = true;
                        intent.putExtra("INTENT_START_LANGUAGE_CHANGE", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    popLanguage.dismiss();
                }
            });
            vLanguage.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popLanguage.dismiss();
                }
            });

            findViewById(R.id.rl_language).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Highlights the saved language in main_color and greys the other four before
                    // the picker is shown.
                    switch (languageIndex) {
                        case LANGUAGE_AUTO:
                            tvAuto.setTextColor(getResources().getColor(R.color.main_color));
                            tvEnglish.setTextColor(getResources().getColor(R.color.color_999999));
                            tvGerman.setTextColor(getResources().getColor(R.color.color_999999));
                            tvFrench.setTextColor(getResources().getColor(R.color.color_999999));
                            tvItalian.setTextColor(getResources().getColor(R.color.color_999999));
                            break;
                        case LANGUAGE_ENGLISH:
                            tvAuto.setTextColor(getResources().getColor(R.color.color_999999));
                            tvEnglish.setTextColor(getResources().getColor(R.color.main_color));
                            tvGerman.setTextColor(getResources().getColor(R.color.color_999999));
                            tvFrench.setTextColor(getResources().getColor(R.color.color_999999));
                            tvItalian.setTextColor(getResources().getColor(R.color.color_999999));
                            break;
                        case LANGUAGE_GERMAN:
                            tvAuto.setTextColor(getResources().getColor(R.color.color_999999));
                            tvEnglish.setTextColor(getResources().getColor(R.color.color_999999));
                            tvGerman.setTextColor(getResources().getColor(R.color.main_color));
                            tvFrench.setTextColor(getResources().getColor(R.color.color_999999));
                            tvItalian.setTextColor(getResources().getColor(R.color.color_999999));
                            break;
                        case LANGUAGE_FRENCH:
                            tvAuto.setTextColor(getResources().getColor(R.color.color_999999));
                            tvEnglish.setTextColor(getResources().getColor(R.color.color_999999));
                            tvGerman.setTextColor(getResources().getColor(R.color.color_999999));
                            tvFrench.setTextColor(getResources().getColor(R.color.main_color));
                            tvItalian.setTextColor(getResources().getColor(R.color.color_999999));
                            break;
                        case LANGUAGE_ITALIAN:
                            tvAuto.setTextColor(getResources().getColor(R.color.color_999999));
                            tvEnglish.setTextColor(getResources().getColor(R.color.color_999999));
                            tvGerman.setTextColor(getResources().getColor(R.color.color_999999));
                            tvFrench.setTextColor(getResources().getColor(R.color.color_999999));
                            tvItalian.setTextColor(getResources().getColor(R.color.main_color));
                            break;
                    }
                    // Reset on each open, so a choice left by a cancelled or outside-dismissed
                    // popup is dropped.
                    languageIndexTemp = languageIndex;
                    // A new PopupWindow is built on every open, around the same vLanguage view.
                    popLanguage = new PopupWindow(vLanguage, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                            .WRAP_CONTENT);
                    popLanguage.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setAlpha(1.0f);
                        }
                    });
                    popLanguage.setAnimationStyle(R.style.mypopwindow_anim_style);
                    // Outside-touchable, together with a non-null background drawable and focus,
                    // lets a touch outside the popup close it, which fires onDismiss.
                    popLanguage.setOutsideTouchable(true);
                    popLanguage.setBackgroundDrawable(new ColorDrawable());
                    popLanguage.setFocusable(true);
                    popLanguage.showAtLocation(rlMian, Gravity.BOTTOM, 0, 0);
                    // Paired with setAlpha(1.0f) in the dismiss listener, so any way the popup
                    // closes undoes it.
                    setAlpha(0.5f);
                }
            });

            RARE_NAME = new String[]{getString(com.fenravel.bbqpro.R.string.minutes_1), getString(com.fenravel.bbqpro.R.string
                    .minutes_5), getString(com.fenravel.bbqpro.R.string.minutes_10), getString(com.fenravel.bbqpro.R.string
                    .minutes_15), getString(com.fenravel.bbqpro.R.string.minutes_20), getString(com.fenravel.bbqpro.R.string
                    .minutes_25), getString(com.fenravel.bbqpro.R.string.minutes_30), getString(com.fenravel.bbqpro.R.string
                    .minutes_35), getString(com.fenravel.bbqpro.R.string.minutes_40), getString(com.fenravel.bbqpro.R.string
                    .minutes_45), getString(com.fenravel.bbqpro.R.string.minutes_50), getString(com.fenravel.bbqpro.R.string
                    .minutes_55), getString(com.fenravel.bbqpro.R.string.minutes_60)};
            // Minutes for each RARE_NAME entry; for example, wheel index 2 selects 10 minutes.
            INTE_MIN = new int[]{1, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60};
        } else {
            setContentView(R.layout.activity_device_info);
            RARE_NAME = new String[]{"0", getString(com.fenravel.bbqpro.R.string.minutes_5), getString(com.fenravel.bbqpro.R
                    .string.minutes_10), getString(com.fenravel.bbqpro.R.string.minutes_15), getString(com.fenravel.bbqpro.R
                    .string.minutes_20), getString(com.fenravel.bbqpro.R.string.minutes_25), getString(com.fenravel.bbqpro.R
                    .string.minutes_30), getString(com.fenravel.bbqpro.R.string.minutes_35), getString(com.fenravel.bbqpro.R
                    .string.minutes_40), getString(com.fenravel.bbqpro.R.string.minutes_45), getString(com.fenravel.bbqpro.R
                    .string.minutes_50), getString(com.fenravel.bbqpro.R.string.minutes_55), getString(com.fenravel.bbqpro.R
                    .string.minutes_60)};
            // Here index 0 is 0 minutes, labelled "0"; index 2 still means 10 minutes, as in the
            // GrillEye list.
            INTE_MIN = new int[]{0, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55, 60};
            // Per-device tweaks: isQTECH hides the name, pin and firmware texts and shows a logo;
            // isFFCBBQ reuses pin_text for the app version and hides device_iv.
            if (BbqThermometer.getInstance().isQTECH()) {
                findViewById(R.id.Easy_BBQ_text).setVisibility(View.GONE);
                findViewById(R.id.pin_text).setVisibility(View.GONE);
                findViewById(R.id.tvFirmwareVersion).setVisibility(View.GONE);
                findViewById(R.id.ivLogo).setVisibility(View.VISIBLE);
            } else if (BbqThermometer.getInstance().isFFCBBQ()) {
                TextView tvAppVersion = findViewById(R.id.pin_text);
                tvAppVersion.setText(ActivityUtils.getVersion(DeviceInfoActivity.this));

                findViewById(R.id.device_iv).setVisibility(View.GONE);
            }
        }

        // Order matters: setViews binds the fields that setListeners attaches to, and
        // getSharedInfo fills those views and creates editor.
        setViews();
        setListeners();
        getSharedInfo();

    }

    /**
     * Reads every setting from mShare into the fields and views. Defaults cover a first run: Auto
     * language, the unit from getDefaultUnit, and alarm, vibration, disconnect alarm and device
     * alarm all on.
     */
    public void getSharedInfo() {
        languageIndex = mShare.getInt("language", LANGUAGE_AUTO);
        if (BbqThermometer.getInstance().isGrillEye()) {
            // Builds "major.minor" from two stored ints; for example, 2 and 5 give "2.5". With
            // nothing stored it shows "1.0", the same values the remove-device reset writes.
            String firmwareVersions = mShare.getInt("mainVersions", 1) + "." + mShare.getInt("secondVersions", 0);
            tvVersions.setText(firmwareVersions);

            String appVersion = ActivityUtils.getVersion(this);
            ((TextView) findViewById(R.id.tvAppVersion)).setText(appVersion);

            // languageIndex has to be in 0..4 to index languages.
            tvLanguage.setText(languages[languageIndex]);

            isDeviceAlarm = mShare.getBoolean("IS_DEVICE_ALARM", true);
            if (this.isDeviceAlarm) {
                this.deviceAlarmIv.setImageResource(kaiguan[0]);
            } else {
                this.deviceAlarmIv.setImageResource(kaiguan[1]);
            }
        } else {
            // Same numbers with a "Firmware V" prefix, e.g. "Firmware V1.0" by default.
            String firmwareVersions = "Firmware V" + mShare.getInt("mainVersions", 1) + "." + mShare.getInt("secondVersions",
                    0);
            tvVersions.setText(firmwareVersions);
            // The other title shows the stored probe count; for example, 6 gives "iBBQ 6X".
            if (BbqThermometer.getInstance().isFFCBBQ()) {
                ((TextView) findViewById(R.id.Easy_BBQ_text)).setText("FCCBBQ");
            } else {
                ((TextView) findViewById(R.id.Easy_BBQ_text)).setText("iBBQ " + mShare.getInt("PROBE_COUNT", 6) + "X");
            }
        }

        unit_flag = mShare.getBoolean("UNIT_FLAG", getDefaultUnit());
        isAlarm = mShare.getBoolean("IS_ALARM", true);
        isVib = mShare.getBoolean("IS_VIB", true);
        // With no stored code, the default follows IS_ALARM: 1 if the alarm was on, else 0.
        // setAlarm keeps the two keys in step.
        soundCode = mShare.getInt("sound_code", isAlarm ? 1 : 0);
        isDisconnectAlarm = mShare.getBoolean("IS_DISCON_ALARM", true);

        // Taken from bbq, not from the AUTO_MINUTE key that setCoolingTime writes.
        coolDownMinute = bbq.getCoolDownMinute();
        timeJg.setText(coolDownMinute + " " + getString(com.fenravel.bbqpro.R.string.minutes));
        // editor is created here, so the setters and the language OK handler that write through it
        // need getSharedInfo to have run first.
        editor = mShare.edit();

        if (unit_flag) {
            unitIv.setImageResource(unitImgs[0]);
        } else {
            unitIv.setImageResource(unitImgs[1]);
        }

        this.tvSoundName.setText(Tools.getSoundNameByCode(this.soundCode));
        if (isVib) {
            vibIv.setImageResource(kaiguan[0]);
        } else {
            vibIv.setImageResource(kaiguan[1]);
        }
        if (isDisconnectAlarm) {
            disconIv.setImageResource(kaiguan[0]);
        } else {
            disconIv.setImageResource(kaiguan[1]);
        }
    }

    /**
     * Binds the views used by both layouts and inflates the cool-down wheel popup; the ids must
     * exist in whichever layout onCreate set.
     */
    private void setViews() {
        coolDownLayout = findViewById(R.id.rl_jg);
        more_back = findViewById(R.id.more_back);
        unitIv = findViewById(R.id.more_temp_unit_xuanze);
        tvSoundName = findViewById(R.id.tvSoundName);
        vibIv = findViewById(R.id.more_temp_vib_xuanze);
        disconIv = findViewById(R.id.more_temp_alarm_da);
        timeJg = findViewById(R.id.text_alarm_jg);
        device_delete = findViewById(R.id.device_delete);
        tvVersions = findViewById(R.id.tvFirmwareVersion);

        LayoutInflater mLayoutInflater = LayoutInflater.from(this);
        popView = mLayoutInflater.inflate(R.layout.pop_rare, null);
        rlMian = mLayoutInflater.inflate(R.layout.activity_more, null);
        popNp = popView.findViewById(R.id.pop_np);
        popCancel = popView.findViewById(R.id.pop_cancle);
        popOk = popView.findViewById(R.id.pop_ok);
    }

    /**
     * Refills and resets the wheel, then shows it focusable from the bottom of the screen, dimming
     * through setAlpha until dismissed.
     */
    public void showPopWindow() {
        setNumPicker();
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlpha(1.0f);
            }
        });
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.showAtLocation(this.rlMian, Gravity.BOTTOM, 0, 0);
        setAlpha(0.5f);
    }

    /**
     * The wheel opens on index 0 each time and coolDownMinute is set to match, so pressing OK
     * without scrolling applies INTE_MIN[0]: 1 minute on GrillEye, 0 otherwise. Each scroll maps
     * the selected index back through INTE_MIN.
     */
    private void setNumPicker() {
        popNp.setSeletion(0);
        coolDownMinute = INTE_MIN[0];
        popNp.setItems(Arrays.asList(RARE_NAME));
        popNp.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                coolDownMinute = INTE_MIN[selectedIndex];
            }
        });
    }

    /**
     * Stores the unit with commit and sets it on bbq, and only then broadcasts SERVICE_SETUNIT.
     */
    private void setUnit(boolean isF) {
        unitIv.setImageResource(isF ? unitImgs[0] : unitImgs[1]);
        editor.putBoolean("UNIT_FLAG", isF).commit();
        bbq.setUnitF(isF);
        Intent intent = new Intent("com.example.bbqtemperature.SERVICE_SETUNIT");
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Only stored; no broadcast is sent for the disconnect alarm.
     */
    private void setDis(boolean flag) {
        disconIv.setImageResource(flag ? kaiguan[0] : kaiguan[1]);
        editor.putBoolean("IS_DISCON_ALARM", flag).apply();
    }

    /**
     * Writes IS_ALARM as soundCode != 0, so code 0 stores false and any other code stores true,
     * alongside the code itself.
     */
    private void setAlarm(int soundCode) {
        this.tvSoundName.setText(Tools.getSoundNameByCode(soundCode));
        editor.putBoolean("IS_ALARM", soundCode != 0).commit();
        editor.putInt("sound_code", soundCode).commit();
    }

    /**
     * The broadcast goes out only for GrillEye devices, whose layout is the one holding this
     * switch.
     */
    private void setDeviceAlarm(boolean flag) {
        deviceAlarmIv.setImageResource(flag ? kaiguan[0] : kaiguan[1]);
        editor.putBoolean("IS_DEVICE_ALARM", flag).commit();
        if (BbqThermometer.getInstance().isGrillEye()){
            Intent intent = new Intent("com.example.bbqtemperature.action_device_alarm");
            localBroadcastManager.sendBroadcast(intent);
        }
    }

    private void showToast(){
    }

    private void setVib(boolean flag) {
        vibIv.setImageResource(flag ? kaiguan[0] : kaiguan[1]);
        editor.putBoolean("IS_VIB", flag).apply();
    }

    /**
     * Applies a picked interval: it updates bbq, the label and AUTO_MINUTE, closes the wheel, and
     * broadcasts LENG_QUE only while bbq reports a connection.
     */
    private void setCoolingTime(int minutes) {
        bbq.setCoolDownMinute(minutes);
        timeJg.setText(minutes + " " + getString(com.fenravel.bbqpro.R.string.minutes));
        editor.putInt("AUTO_MINUTE", minutes).commit();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (bbq.isConnect()) {
            Intent intent = new Intent("com.example.bbqtemperature.LENG_QUE");
            localBroadcastManager.sendBroadcast(intent);
        }
    }

    /**
     * Each toggle flips its field first, then passes the new value to the matching setter.
     */
    private void setListeners() {
        more_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        unitIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unit_flag = !unit_flag;
                setUnit(unit_flag);
            }
        });

        findViewById(R.id.rl_n).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 123 is matched in onActivityResult. The picker starts on the stored
                // code, or on the current field when none is stored.
                Intent intent = new Intent(DeviceInfoActivity.this, SelectAlarmSoundActivity.class);
                intent.putExtra("sound_code", mShare.getInt("sound_code", soundCode));
                startActivityForResult(intent, 123);
            }
        });

        vibIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isVib = !isVib;
                setVib(isVib);
            }
        });
        disconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDisconnectAlarm = !isDisconnectAlarm;
                setDis(isDisconnectAlarm);
            }
        });

        coolDownLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow();
            }
        });
        popOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCoolingTime(coolDownMinute);
            }
        });

        popCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Darkens the text while pressed and restores white on release; returning false lets the
        // click listener below still run.
        device_delete.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((TextView) v).setTextColor(Color.rgb(190, 190, 190));
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ((TextView) v).setTextColor(Color.rgb(255, 255, 255));
                }
                return false;
            }
        });
        // Confirm stops MyBbqBleService, clears mTempDataManager's data and resets the pairing
        // keys in SHAR_DATA_BBQ_120 to first-run values. It then opens PairActivity and finally
        // calls finishAll.
        device_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deviceDialog = new CustomDeviceDialog(DeviceInfoActivity.this);
                deviceDialog.show();
                deviceDialog.setClicklistener(new CustomDeviceDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        Intent intent = new Intent(DeviceInfoActivity.this, MyBbqBleService.class);
                        stopService(intent);
                        mTempDataManager.deleteAllData();
                        // A local editor on that named file, separate from the editor field.
                        SharedPreferences.Editor editor = getSharedPreferences("SHAR_DATA_BBQ_120", MODE_PRIVATE).edit();
                        editor.putInt("mainVersions", 1);
                        editor.putInt("secondVersions", 0);
                        editor.putInt("MIYAO", -1);
                        editor.putInt("PROBE_COUNT", -1);
                        editor.putString("pin_code", "");
                        editor.putString("bbq_name", "");
                        editor.putString("MOREN_STR", "NO_ADDRESS");
                        editor.putBoolean("is_first_oncreate", true);
                        editor.putBoolean("scan_have_data", false);
                        // commit writes synchronously, so the reset is on disk before PairActivity
                        // starts.
                        editor.commit();
                        startActivity(new Intent(DeviceInfoActivity.this, PairActivity.class));
                        deviceDialog.cancel();
                        finishAll();
                    }

                    @Override
                    public void doCancle() {
                        deviceDialog.cancel();
                    }
                });
            }
        });
    }

    /**
     * Handles only the five language rows: it records the row in languageIndexTemp and moves the
     * highlight. Nothing is saved until OK.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvAuto) {
                languageIndexTemp = LANGUAGE_AUTO;
                tvAuto.setTextColor(getResources().getColor(R.color.main_color));
                tvEnglish.setTextColor(getResources().getColor(R.color.color_999999));
                tvGerman.setTextColor(getResources().getColor(R.color.color_999999));
                tvFrench.setTextColor(getResources().getColor(R.color.color_999999));
                tvItalian.setTextColor(getResources().getColor(R.color.color_999999));
        } else if (id == R.id.tvEnglish) {
                languageIndexTemp = LANGUAGE_ENGLISH;
                tvAuto.setTextColor(getResources().getColor(R.color.color_999999));
                tvEnglish.setTextColor(getResources().getColor(R.color.main_color));
                tvGerman.setTextColor(getResources().getColor(R.color.color_999999));
                tvFrench.setTextColor(getResources().getColor(R.color.color_999999));
                tvItalian.setTextColor(getResources().getColor(R.color.color_999999));
        } else if (id == R.id.tvGerman) {
                languageIndexTemp = LANGUAGE_GERMAN;
                tvAuto.setTextColor(getResources().getColor(R.color.color_999999));
                tvEnglish.setTextColor(getResources().getColor(R.color.color_999999));
                tvGerman.setTextColor(getResources().getColor(R.color.main_color));
                tvFrench.setTextColor(getResources().getColor(R.color.color_999999));
                tvItalian.setTextColor(getResources().getColor(R.color.color_999999));
        } else if (id == R.id.tvFrench) {
                languageIndexTemp = LANGUAGE_FRENCH;
                tvAuto.setTextColor(getResources().getColor(R.color.color_999999));
                tvEnglish.setTextColor(getResources().getColor(R.color.color_999999));
                tvGerman.setTextColor(getResources().getColor(R.color.color_999999));
                tvFrench.setTextColor(getResources().getColor(R.color.main_color));
                tvItalian.setTextColor(getResources().getColor(R.color.color_999999));
        } else if (id == R.id.tvItalian) {
                languageIndexTemp = LANGUAGE_ITALIAN;
                tvAuto.setTextColor(getResources().getColor(R.color.color_999999));
                tvEnglish.setTextColor(getResources().getColor(R.color.color_999999));
                tvGerman.setTextColor(getResources().getColor(R.color.color_999999));
                tvFrench.setTextColor(getResources().getColor(R.color.color_999999));
                tvItalian.setTextColor(getResources().getColor(R.color.main_color));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled sound picker leaves soundCode and the stored values unchanged.
        if (resultCode != RESULT_OK){
            return;
        }
        if (requestCode == 123){
            // A missing extra gives 0, which means no sound.
            this.soundCode = data.getIntExtra("sound_code", 0);
            if (BbqThermometer.getInstance().isGrillEye()) {
                // Same rule as the device alarm switch: picking no sound while the device alarm is
                // off turns the device alarm back on, so this path does not leave both off.
                if (!this.isDeviceAlarm && this.soundCode == 0){
                    showToast();
                    this.isDeviceAlarm = !this.isDeviceAlarm;
                    setDeviceAlarm(this.isDeviceAlarm);
                }
            }
            setAlarm(this.soundCode);
        }
    }
}
