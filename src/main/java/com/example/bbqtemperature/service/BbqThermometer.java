/*
 * Application subclass holding app-wide state: shared preferences, connection status, probe count,
 * cool-down minutes, temperature unit, per-channel meat selections and channel records. onCreate
 * stores itself in the static instance field, opens the preferences file and editor, then loads
 * saved values and channel records from ChannelDao, giving each a color from preferences.
 * getInstance returns null until onCreate has run, and setters such as setAddress and
 * setSelectMeatId depend on objects onCreate builds. Of the model flags at the end only isBbqGo
 * returns true, and those flags choose defaults such as the unit and cool-down time.
 */
package com.example.bbqtemperature.service;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import com.fenravel.bbqpro.MyApp;
import com.example.bbqtemperature.dao.ChannelDao;
import com.example.bbqtemperature.entity.ChEntity;
import com.gu.toolargetool.TooLargeTool;

import java.util.ArrayList;
import java.util.Locale;

public class BbqThermometer extends Application {

    public static final int COOL_DOWN_MIN_SECOND = 5;
    private static final String TAG = "BbqThermometer";
    private MyApp myApp;
    private static BbqThermometer instance;
    private ArrayList<Integer> selectMeatId;
    private boolean isFirstConnect;
    private boolean isListPage;
    public SharedPreferences shared;
    private SharedPreferences.Editor editor;
    private boolean unitF;

    /**
     * Holds exactly one of the three STATU constants; setConnect moves between connected and
     * disconnected, and setBroadcast sets the third state.
     */
    private int status = 0;//连接状态
    private final int STATU_DISCONNECT = 0;
    private final int STATU_CONNECT = 1;
    private final int STATU_BROADCAST = 2;

    public int getProbeCount() {
        return probeCount;
    }

    public void setProbeCount(int probeCount) {
        this.probeCount = probeCount;
    }

    //探头个数
    private int probeCount;

    private boolean isNewRange = true;

    public boolean isNewRange() {
        return isNewRange;
    }

    public void setNewRange(boolean newRange) {
        isNewRange = newRange;
    }

    public boolean isFirstConnect() {
        return isFirstConnect;
    }

    public void setFirstConnect(boolean firstConnect) {
        isFirstConnect = firstConnect;
    }

    /**
     * Static so it can be read without the instance; -1 means no stored type, and
     * refreshDeviceType is what updates it.
     */
    public static int deviceType = -1;

    private ChannelDao chDao;
    private ArrayList<ChEntity> chLists;

    public boolean isListPage() {
        return isListPage;
    }

    public void setListPage(boolean listPage) {
        isListPage = listPage;
    }

    /**
     * Runs before onCreate, when no Context or preferences are ready, so only plain fields are set
     * here.
     */
    public BbqThermometer()
    {
        isFirstConnect=true;
    }

    /**
     * idx must be 0 to 5, since onCreate fills the list with six entries; before onCreate the list
     * is null.
     */
    public void setSelectMeatId(int idx, int id) {
        selectMeatId.set(idx, id);
    }

    public void setAddress(String address) {
        // apply saves asynchronously; editor is only set once onCreate has run.
        editor.putString("MOREN_STR", address).apply();
    }

    public String getAddress() {
        return shared.getString("MOREN_STR", "NO_ADDRESS");
    }

    public boolean isNoAddress() {
        // The fallback string doubles as the marker: this stays true until setAddress stores any
        // other value.
        return shared.getString("MOREN_STR", "NO_ADDRESS").equals("NO_ADDRESS");
    }

    /**
     * 用于判断当前service的连接状态
     */
    public boolean isConnect() {
        // The broadcast state counts as neither connected nor disconnected.
        return status == STATU_CONNECT;
    }

    public boolean isDisconnect() {
        return status == STATU_DISCONNECT;
    }

    public void setConnect(boolean isConnect) {
        if (isConnect) status = STATU_CONNECT;
        else status = STATU_DISCONNECT;
    }

    public boolean isBroadcast() {
        return status == STATU_BROADCAST;
    }

    public void setBroadcast() {
        status = STATU_BROADCAST;
    }

    private int coolDownMinutes;

    public int getCoolDownMinute() {
        return coolDownMinutes;
    }

    public void setCoolDownMinute(int coolDownMinutes) {
        this.coolDownMinutes = coolDownMinutes;
    }

    private int battery=100;

    @Override
    public void onCreate() {
        super.onCreate();
        TooLargeTool.startLogging(this);
        Log.i(TAG, "onCreate: bbq");
        isFirstConnect=true;
        instance = this;
        // Mode 0 is private to the app; PlayBellService reads alarm settings from this same file
        // name.
        shared = getSharedPreferences("SHAR_DATA_BBQ_120", 0);
        probeCount= shared.getInt("PROBE_COUNT", 6);
        editor = shared.edit();
        // getInstance already returns this, since instance was set above; the model check is false
        // here, so the default is 10 minutes unless a saved value exists.
        if(getInstance().isGrillEye()){
            coolDownMinutes = shared.getInt("AUTO_MINUTE", 1);
        }else {
            coolDownMinutes = shared.getInt("AUTO_MINUTE", 10);
        }
        // getDefaultUnit returns true here because both model checks it uses return false.
        unitF = shared.getBoolean("UNIT_FLAG", getDefaultUnit());
        myApp = MyApp.getInstance(this);

        // one default meat id per channel
        selectMeatId = new ArrayList<>(6);
        for (int i = 0; i < 6; i++) {
            selectMeatId.add(100);
        }

        chDao = new ChannelDao(this);
        chLists = chDao.findAll();
        // Each channel defaults to color index 0 to 5 in order, unless a CH_COLOR_n value is
        // stored.
        int[] colorRes = new int[]{
                shared.getInt("CH_COLOR_1", 0),
                shared.getInt("CH_COLOR_2", 1),
                shared.getInt("CH_COLOR_3", 2),
                shared.getInt("CH_COLOR_4", 3),
                shared.getInt("CH_COLOR_5", 4),
                shared.getInt("CH_COLOR_6", 5)
        };
        // Channel i takes colorRes[i], so findAll must return at most six records.
        for (int i = 0; i < chLists.size(); i++) {
            ChEntity ch = chLists.get(i);
            ch.setColor(colorRes[i]);
        }

        initLanguage();
    }

    protected boolean getDefaultUnit() {
        return !isGrillEye() && !isFFCBBQ();
    }

    public ArrayList<ChEntity> getChLists() {
        return chLists;
    }

    /**
     * Linear search by id; returns null when no channel matches.
     */
    public ChEntity getChEntityById(int id) {
        for (int i = 0; i < chLists.size(); i++) {
            ChEntity ret = chLists.get(i);
            if (ret.getId() == id) return ret;
        }
        return null;
    }

    public boolean isUnitF() {
        return unitF;
    }

    /**
     * Changes the unit only in memory; nothing here writes UNIT_FLAG back, so onCreate reloads the
     * stored value on the next launch.
     */
    public void setUnitF(boolean isF) {
        unitF = isF;
    }

    public boolean updateChEntity(ChEntity chEntity) {
        // The custom-data flag is passed as 1 or 0, and the DAO's result is returned unchanged.
        return chDao.updateCh(
                chEntity.getId(),
                chEntity.getType(),
                chEntity.getMeat(),
                chEntity.getCook(),
                chEntity.getHeightTemp(),
                chEntity.getLow(),
                chEntity.getMeatType(),
                chEntity.isCustomData() ? 1 : 0);

    }

    public int refreshDeviceType() {
        // Reloads the static field from preferences and returns it; -1 when no type has been
        // saved.
        deviceType = shared.getInt("DEVICE_TYPE_NEW", -1);
        return deviceType;
    }


    public static BbqThermometer getInstance() {
        return instance;
    }

    private void initLanguage() {
        // The stored language index, default 0, is handed to MyApp.
        int language = shared.getInt("language", 0);
        myApp.setLanguageIndex(language);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public Locale getLocal() {
        Locale aLocale = MyApp.getInstance().getAppCustomArea();
        return aLocale;
    }

    /**
     * Static so any context can reapply MyApp's chosen locale to its own resources.
     */
    public static void resumeLanguage(Context mContext) {
        Locale locale = MyApp.getInstance().getAppCustomArea();
        Resources resources = mContext.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, dm);
    }

    public boolean isSmokeMax() {
        return false;
    }
    public boolean isEasyBbq() {
        return false;
    }

    public boolean isDigitalBBQ() {
        return false;
    }

    public boolean isFFCBBQ() {
        return false;
    }

    public boolean isQTECH() {
        return false;
    }
    public boolean isGrillEye() {
        return false;
    }

    public boolean isWETKMU() {
        return false;
    }

    public boolean isITTEMP() {
        return false;
    }

    /**
     * The only model flag that returns true.
     */
    public boolean isBbqGo() {
        return true;
    }
}
