/*
 * Process-wide singleton that owns the GreenDao database access, settings cached from
 * SharedPreferences, and in-memory caches of the device, channels, presets, colors and per-session
 * temperature history. getInstance(Application) builds it once, and the constructor runs init:
 * lifecycle counting, StrictMode, opening the database, migrating and loading preferences (seeding
 * presets and colors on first launch), then notification channels. getInstance() and
 * resumeLanguage read the static instance, so they depend on the Application overload having run
 * first. History samples go to memory at once and to the database later on a worker pool.
 * Connection state and foreground/background state are plain fields read by callers.
 */
package com.fenravel.bbqpro;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.collection.SimpleArrayMap;

import com.fenravel.bbqpro.db.AlarmDao;
import com.fenravel.bbqpro.db.ChannelDao;
import com.fenravel.bbqpro.db.ColorDao;
import com.fenravel.bbqpro.db.DaoMaster;
import com.fenravel.bbqpro.db.DaoSession;
import com.fenravel.bbqpro.db.DeviceDao;
import com.fenravel.bbqpro.db.HistoryDao;
import com.fenravel.bbqpro.db.MemoriesDao;
import com.fenravel.bbqpro.db.PresetDao;
import com.fenravel.bbqpro.db.PresetDetailDao;
import com.fenravel.bbqpro.db.RemarkImgDao;
import com.fenravel.bbqpro.db.SessionDao;
import com.fenravel.bbqpro.entity.Alarm;
import com.fenravel.bbqpro.entity.Channel;
import com.fenravel.bbqpro.entity.Color;
import com.fenravel.bbqpro.entity.Device;
import com.fenravel.bbqpro.entity.History;
import com.fenravel.bbqpro.entity.Memories;
import com.fenravel.bbqpro.entity.Preset;
import com.fenravel.bbqpro.entity.PresetDetail;
import com.fenravel.bbqpro.entity.RemarkImg;
import com.fenravel.bbqpro.entity.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MyApp {
    private static final String TAG = "MyApp";
    /**
     * Cached device row: filled lazily by getDevice from the first stored row, replaced by
     * addDevice or setDevice, and nulled by deleteDevice.
     */
    private Device device;
    private ChannelDao channelDao;
    private HistoryDao historyDao;
    private RemarkImgDao remarkImgDao;
    private ColorDao colorDao;
    private PresetDao presetDao;
    private PresetDetailDao presetDetailDao;
    /**
     * Loaded once by getChannelList in ChannelID order and appended to by addChannel. deleteDevice
     * empties it without nulling it, so later getChannelList calls return the same list and do not
     * query again; new rows reach it through addChannel.
     */
    private List<Channel> channelList;
    /**
     * Points at the history list from the latest session or memories read, or at the first session
     * list that addHistory created while this was null.
     */
    private List<History> lastUseHistoryList;
    private List<Color> colorList;
    /**
     * ChannelID to Channel, holding the same objects as channelList plus any fetched singly by
     * getChannelByID.
     */
    private SimpleArrayMap<Long, Channel> channelMap = new SimpleArrayMap<>();
    /**
     * SessionID to that session's live samples. The same list objects are handed out by
     * getHistoryBySessionID and appended to by addHistory.
     */
    private SimpleArrayMap<Long, List<History>> historyMap = new SimpleArrayMap<>();
    private boolean unitCelsius;
    private boolean deviceBuzzer;
    private boolean alarmRingtone;
    private boolean alarmVibration;
    private int lcdIntervalTime;
    private int alarmIntervalTime;
    /**
     * Starts at 100 and is only held in memory; nothing persists it.
     */
    private int batteryPercent = 100;
    /**
     * Created in initSharedPreferences and shared by all setters, so no setter may run before init
     * has finished.
     */
    private SharedPreferences.Editor mEditor;
    private static MyApp instance;
    private DeviceDao deviceDao;
    private SessionDao sessionDao;
    private MemoriesDao memoriesDao;
    private AlarmDao alarmDao;
    /**
     * Set by the lifecycle callbacks in register; false until the first time all started
     * activities stop.
     */
    private boolean isBackground = false;
    /**
     * Language index read by getAppCustomArea; 0 and any value outside 1 to 11 fall back to the
     * system locale.
     */
    private int localId = 0;

    public int getLocalId() {
        return localId;
    }

    /**
     * this.application must be set first because every later step reads it. initGreenDao runs
     * before initSharedPreferences because first-launch seeding inserts through presetDao and
     * colorDao.
     */
    public void init(Application application) {
        this.application = application;
        this.register();
        // An empty builder yields a VM policy with no checks enabled, which replaces any VM policy
        // set earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        initGreenDao();
        initSharedPreferences();
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26, so older devices skip all channel setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Removes three older channel ids; any exception is swallowed so registration below
            // still runs.
            try {
                manager.deleteNotificationChannel("my_channel_02");
                manager.deleteNotificationChannel("my_channel_03");
                manager.deleteNotificationChannel("my_channel_04");
            } catch (Exception ignore) {
            }
            // Three channels are created: HEIGTH_NOTI and DEFAULT_NOTI share the channel_name
            // label and differ only in importance, while ALARM_NOTI uses its own label.
            registerNotoficaChannel(manager, application.getString(R.string.channel_name), "HEIGTH_NOTI", NotificationManager.IMPORTANCE_HIGH);
            registerNotoficaChannel(manager, application.getString(R.string.channel_name), "DEFAULT_NOTI", NotificationManager.IMPORTANCE_DEFAULT);
            registerNotoficaChannel(manager, application.getString(R.string.connect_status_channel_name), "ALARM_NOTI", NotificationManager.IMPORTANCE_HIGH);
        }
    }

    /**
     * Every channel gets lights, vibration and sound turned off whatever its importance. Calling
     * createNotificationChannel with an id that already exists does not change that channel's
     * importance or sound, so changes here only take effect on channels that do not exist yet.
     */
    private static void registerNotoficaChannel(NotificationManager manager, String name, String channelId, int importance) {
        NotificationChannel channel_high = ApiCompat.createNotificationChannel(channelId, name, importance);
        channel_high.enableLights(false);
        channel_high.enableVibration(false);
        channel_high.setVibrationPattern(new long[]{0});
        // A null sound URI with null attributes makes the channel silent.
        channel_high.setSound(null, null);
        manager.createNotificationChannel(channel_high);
    }

    /**
     * Only changes memory; the new locale applies on the next getAppCustomArea or resumeLanguage
     * call.
     */
    public void setLanguageIndex(int languageIndex) {
        Log.d(TAG, "setLanguageIndex: " + languageIndex);
        localId = languageIndex;
    }

    /**
     * Writes the "language" key to the "SHAR_DATA_BBQ_120" file, not to the package-named file
     * that initSharedPreferences uses; apply persists asynchronously.
     */
    public void saveLanguageIndex(int languageIndex) {
        application.getSharedPreferences("SHAR_DATA_BBQ_120", Context.MODE_PRIVATE).edit().putInt("language", languageIndex).apply();
    }

    public Locale getAppCustomArea() {
       return getAppCustomArea(localId);
    }

    /**
     * Indexes 1 to 4 map to fixed language-and-country locales, 5 to 11 map to language-only
     * locales whose country is empty. For example, 2 gives de_DE, 6 gives "nl" with country "",
     * and 0 or 12 reach the system fallback.
     */
    public Locale getAppCustomArea(int languageIndex) {
        if (languageIndex == 1) {
            return Locale.US;
        } else if (languageIndex == 2) {
            return Locale.GERMANY;
        } else if (languageIndex == 3) {
            return Locale.FRANCE;
        } else if (languageIndex == 4) {
            return Locale.ITALY;
        } else if (languageIndex == 5) {
            return new Locale("es", "");
        } else if (languageIndex == 6) {
            return new Locale("nl", "");
        } else if (languageIndex == 7) {
            return new Locale("sv", "");
        } else if (languageIndex == 8) {
            return new Locale("no", "");
        } else if (languageIndex == 9) {
            return new Locale("cs", "");
        } else if (languageIndex == 10) {
            return new Locale("da", "");
        } else if (languageIndex == 11) {
            return new Locale("fi", "");
        }
        // Resources.getSystem() reflects the device configuration, not the app configuration that
        // resumeLanguage overrides, so the fallback follows the phone setting.
        return Resources.getSystem().getConfiguration().locale;
    }

    /**
     * With core size 1 and a 10000-slot queue, the executor adds threads only once the queue is
     * full, so inserts normally run one at a time in submission order. Only after 10000 pending
     * tasks does it grow toward 10 threads, and past that execute throws
     * RejectedExecutionException. Threads above the core exit after 100 idle seconds.
     */
    private BlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>(10000);
    private final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 10, 100, TimeUnit.SECONDS, queue);

    public List<History> getLastUseHistoryList() {
        return lastUseHistoryList;
    }

    /**
     * Settings live in a file named after the package name. When init runs, localId is still 0, so
     * the Celsius default follows the system locale: an en_US phone gives country "US" and
     * defaults to Fahrenheit, while de_DE defaults to Celsius.
     */
    private void initSharedPreferences() {
        SharedPreferences sharedPreferences = application.getSharedPreferences(application.getPackageName(), Context.MODE_PRIVATE);
        mEditor = sharedPreferences.edit();
        boolean defaultUnitCelsius = !getAppCustomArea().getCountry().equals("US");
        // need_trans defaults to true, so this one-time copy also runs on a fresh install, filling
        // the new file from the file named by app_name or, if that file is empty, from the
        // defaults shown.
        if (sharedPreferences.getBoolean("need_trans", true)) {
            SharedPreferences oldSharedPreferences = application.getSharedPreferences(application.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
            mEditor.putBoolean("setting_unit_celsius", oldSharedPreferences.getBoolean("setting_unit_celsius", defaultUnitCelsius)).apply();
            mEditor.putBoolean("setting_device_buzzer", oldSharedPreferences.getBoolean("setting_device_buzzer", true)).apply();
            mEditor.putBoolean("setting_lcd_backlight", oldSharedPreferences.getBoolean("setting_lcd_backlight", true)).apply();
            mEditor.putBoolean("setting_alarm_ringtone", oldSharedPreferences.getBoolean("setting_alarm_ringtone", true)).apply();
            mEditor.putBoolean("setting_alarm_vibration", oldSharedPreferences.getBoolean("setting_alarm_vibration", true)).apply();
            mEditor.putInt("setting_alarm_interval_time", oldSharedPreferences.getInt("setting_alarm_interval_time", 5)).apply();
            mEditor.putInt("setting_lcd_screen_time", oldSharedPreferences.getInt("setting_lcd_screen_time", 5)).apply();
            // The first-launch flag is copied too, so data already seeded under the app_name file
            // is not seeded a second time.
            mEditor.putBoolean("preference_is_first_launch", oldSharedPreferences.getBoolean("preference_is_first_launch", true)).apply();
            mEditor.putBoolean("need_trans", false).apply();
        }
        unitCelsius = sharedPreferences.getBoolean("setting_unit_celsius", defaultUnitCelsius);
        deviceBuzzer = sharedPreferences.getBoolean("setting_device_buzzer", true);
        sharedPreferences.getBoolean("setting_lcd_backlight", true);
        alarmRingtone = sharedPreferences.getBoolean("setting_alarm_ringtone", true);
        alarmVibration = sharedPreferences.getBoolean("setting_alarm_vibration", true);
        alarmIntervalTime = sharedPreferences.getInt("setting_alarm_interval_time", 5);
        lcdIntervalTime = sharedPreferences.getInt("setting_lcd_screen_time", 5);
        // The flag is committed synchronously before the preset and color inserts run.
        if (sharedPreferences.getBoolean("preference_is_first_launch", true)) {
            mEditor.putBoolean("preference_is_first_launch", false).commit();
            initPreset();
            initColor();
        }
    }

    /**
     * The query has no ordering, so "first" is whatever order the database returns. An empty table
     * returns null and leaves the cache null, so the next call queries again.
     */
    public Device getDevice() {
        Device device = this.device;
        if (device == null) {
            List<Device> deviceList = deviceDao.queryBuilder().list();
            if (deviceList.size() != 0) {
                device = deviceList.get(0);
                this.device = device;
                return device;
            } else {
                return null;
            }
        } else {
            return device;
        }
    }

    /**
     * Returns -1 when no device row exists.
     */
    public int getDeviceType() {
        if (device != null) {
            return device.getDeviceType();
        } else {
            device = getDevice();
            if (device != null) {
                return device.getDeviceType();
            } else {
                return -1;
            }
        }
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public boolean isUnitCelsius() {
        return unitCelsius;
    }

    public void setUnitCelsius(boolean unitCelsius) {
        this.unitCelsius = unitCelsius;
        // apply writes asynchronously; the other setters use commit, which blocks until the write
        // is done.
        mEditor.putBoolean("setting_unit_celsius", unitCelsius).apply();
    }

    public boolean isDeviceBuzzer() {
        return deviceBuzzer;
    }

    public void setDeviceBuzzer(boolean deviceBuzzer) {
        this.deviceBuzzer = deviceBuzzer;
        mEditor.putBoolean("setting_device_buzzer", deviceBuzzer).commit();
    }

    public boolean isAlarmRingtone() {
        return alarmRingtone;
    }

    public void setAlarmRingtone(boolean alarmRingtone) {
        this.alarmRingtone = alarmRingtone;
        mEditor.putBoolean("setting_alarm_ringtone", alarmRingtone).commit();
    }

    public boolean isAlarmVibration() {
        return alarmVibration;
    }

    public void setAlarmVibration(boolean alarmVibration) {
        this.alarmVibration = alarmVibration;
        mEditor.putBoolean("setting_alarm_vibration", alarmVibration).commit();
    }

    public int getLcdIntervalTime() {
        return lcdIntervalTime;
    }

    public void setLcdIntervalTime(int lcdIntervalTime) {
        this.lcdIntervalTime = lcdIntervalTime;
        mEditor.putInt("setting_lcd_screen_time", lcdIntervalTime).commit();
    }

    public int getAlarmIntervalTime() {
        return alarmIntervalTime;
    }

    public void setAlarmIntervalTime(int alarmIntervalTime) {
        this.alarmIntervalTime = alarmIntervalTime;
        mEditor.putInt("setting_alarm_interval_time", alarmIntervalTime).commit();
    }

    public int getBatteryPercent() {
        return batteryPercent;
    }

    public void setBatteryPercent(int batteryPercent) {
        this.batteryPercent = batteryPercent;
    }

    /**
     * Returns null until getInstance(Application) has run.
     */
    public static MyApp getInstance() {
        return instance;
    }

    /**
     * Synchronized so that only one instance is built; after that the application argument is
     * ignored.
     */
    public static synchronized MyApp getInstance(Application application) {
        if (instance == null) {
            instance = new MyApp(application);
            Log.d(TAG, "getInstance: new MyApp()");
        }
        return instance;
    }

    private static DaoSession daoSession;

    /**
     * 初始化 GreenDao
     */
    private void initGreenDao() {

        // GreenDao's DevOpenHelper drops and recreates every table when the schema version rises,
        // so stored devices, history and presets do not survive a schema upgrade.
        DaoMaster.DevOpenHelper openHelper = new DaoMaster.DevOpenHelper(application, "thermo_plus.db");

        SQLiteDatabase database = openHelper.getWritableDatabase();

        // DaoMaster 是总纲
        DaoMaster daoMaster = new DaoMaster(database);

        daoSession = daoMaster.newSession();

        deviceDao = daoSession.getDeviceDao();
        channelDao = daoSession.getChannelDao();
        colorDao = daoSession.getColorDao();
        presetDao = daoSession.getPresetDao();
        presetDetailDao = daoSession.getPresetDetailDao();
        historyDao = daoSession.getHistoryDao();
        remarkImgDao = daoSession.getRemarkImgDao();
        sessionDao = daoSession.getSessionDao();
        memoriesDao = daoSession.getMemoriesDao();
        alarmDao = daoSession.getAlarmDao();
        channelDao.queryBuilder().orderAsc(ChannelDao.Properties.ChannelID).list();
    }

    List<Preset> presetList;

    /**
     * Loaded once; later changes made through updatePreset or deletePreset do not refresh this
     * list, while addPreset appends to it.
     */
    public List<Preset> getPresetList() {
        if (presetList == null) {
            presetList = presetDao.loadAll();
        }
        return presetList;
    }

    /**
     * insert returns the new row id, which is written back into the entity before it joins the
     * cached list. This expects getPresetList to have already filled presetList.
     */
    public long addPreset(Preset preset) {
        long preSetId = presetDao.insert(preset);
        preset.setPresetID(preSetId);
        presetList.add(preset);
        return preSetId;
    }

    /**
     * Returns the first matching row, or null when none matches.
     */
    public PresetDetail getPresetDetailByID(long presetDetailID) {
        List<PresetDetail> presetDetailList = presetDetailDao.queryBuilder().where(PresetDetailDao.Properties.PresetDetailID.eq(presetDetailID)).list();
        if (presetDetailList.size() > 0) {
            return presetDetailList.get(0);
        }
        return null;
    }

    public Preset getPresetByID(long presetID) {
        List<Preset> list = presetDao.queryBuilder().where(PresetDao.Properties.PresetID.eq(presetID)).list();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public long addPresetDetail(PresetDetail presetDetail) {
        presetDetailDao.insert(presetDetail);
        // The new id is read back as the highest PresetDetailID; for example, if the current
        // maximum is 12, the inserted row is read back as 13. This holds only while ids rise and
        // nothing else inserts in between.
        long presetDetailID = presetDetailDao.queryBuilder().orderDesc(PresetDetailDao.Properties.PresetDetailID).list().get(0).getPresetDetailID();
        return presetDetailID;
    }

    public void updatePresetDetail(PresetDetail presetDetail) {
        presetDetailDao.update(presetDetail);
    }

    public void deletePresetDetail(PresetDetail presetDetail) {
        presetDetailDao.delete(presetDetail);
    }

    public void updateChannel(Channel channel) {
        channelDao.update(channel);
    }

    public void updateChannelList(List<Channel> list) {
        channelDao.updateInTx(list);
    }

    public void updatePreset(Preset preset) {
        presetDao.update(preset);
    }

    public void deletePreset(Preset preset) {
        presetDao.delete(preset);
    }

    /**
     * Six rows are stored, each pairing a name with the ARGB int resolved from its color resource
     * at seeding time.
     */
    private void initColor() {
        Color color = new Color("Yellow", application.getResources().getColor(R.color.colorProbeYellow));
        colorDao.insert(color);
        color = new Color("Orange", application.getResources().getColor(R.color.colorProbeOrange));
        colorDao.insert(color);
        color = new Color("Red", application.getResources().getColor(R.color.colorProbeRed));
        colorDao.insert(color);
        color = new Color("Blue", application.getResources().getColor(R.color.colorProbeBlue));
        colorDao.insert(color);
        color = new Color("Green", application.getResources().getColor(R.color.colorProbeGreen));
        colorDao.insert(color);
        color = new Color("Violet", application.getResources().getColor(R.color.colorProbeViolet));
        colorDao.insert(color);
    }

    /**
     * 九个固定的预设模式：
     * Beef, Veal, Lamb, Pork, Chicken, Turkey，Fish, Hamburger，Smoke
     */
    private void initPreset() {
        // Every preset follows the same steps: insert it, read its id back as the highest
        // PresetID, insert its first detail, store that detail's id as currentPresetDetailID,
        // update the preset, then insert any further details.
        Preset preset;
        PresetDetail presetDetail;

        //=====================================Beef================================================================//
        preset = new Preset("Beef", 0);
        presetDao.insert(preset);

        //第一步获取也存的ID
        long presetID = presetDao.queryBuilder().orderDesc(PresetDao.Properties.PresetID).list().get(0).getPresetID();
        // The first detail of each preset becomes its current detail.
        presetDetail = new PresetDetail(presetID, "Beef", 1, 0, 2, 48.88889f, -300, 2, 48.88889f, -300);
        presetDetailDao.insert(presetDetail);
        long presetDetailID = presetDetailDao.queryBuilder().orderDesc(PresetDetailDao.Properties.PresetDetailID).list().get(0).getPresetDetailID();
        preset.setCurrentPresetDetailID(presetDetailID);
        presetDao.update(preset);
        // Later details are inserted after the update, so they do not change the current detail.
        presetDetailDao.insert(new PresetDetail(presetID, "Beef", 2, 0, 2, 54.44444f, -300, 2, 54.44444f, -300));
        presetDetailDao.insert(new PresetDetail(presetID, "Beef", 3, 0, 2, 60.0f, -300, 2, 60.0f, -300));
        presetDetailDao.insert(new PresetDetail(presetID, "Beef", 4, 0, 2, 65.55556f, -300, 2, 65.55556f, -300));
        presetDetailDao.insert(new PresetDetail(presetID, "Beef", 5, 0, 2, 76.66667f, -300, 2, 76.66667f, -300));

        //=====================================Veal================================================================//
        preset = new Preset("Veal", 0);
        presetDao.insert(preset);

        //第一步获取也存的ID
        presetID = presetDao.queryBuilder().orderDesc(PresetDao.Properties.PresetID).list().get(0).getPresetID();
        presetDetailDao.insert(new PresetDetail(presetID, "Veal", 1, 0, 2, 48.88889f, -300, 2, 48.88889f, -300));
        presetDetailID = presetDetailDao.queryBuilder().orderDesc(PresetDetailDao.Properties.PresetDetailID).list().get(0).getPresetDetailID();
        preset.setCurrentPresetDetailID(presetDetailID);
        presetDao.update(preset);
        presetDetailDao.insert(new PresetDetail(presetID, "Veal", 2, 0, 2, 54.44444f, -300, 2, 54.44444f, -300));
        presetDetailDao.insert(new PresetDetail(presetID, "Veal", 3, 0, 2, 60.0f, -300, 2, 60.0f, -300));
        presetDetailDao.insert(new PresetDetail(presetID, "Veal", 4, 0, 2, 65.55556f, -300, 2, 65.55556f, -300));
        presetDetailDao.insert(new PresetDetail(presetID, "Veal", 5, 0, 2, 76.66667f, -300, 2, 76.66667f, -300));

        //=====================================Lamb================================================================//
        preset = new Preset("Lamb", 0);
        presetDao.insert(preset);

        //第一步获取也存的ID
        presetID = presetDao.queryBuilder().orderDesc(PresetDao.Properties.PresetID).list().get(0).getPresetID();
        presetDetailDao.insert(new PresetDetail(presetID, "Lamb", 1, 0, 2, 48.88889f, -300, 2, 48.88889f, -330));
        presetDetailID = presetDetailDao.queryBuilder().orderDesc(PresetDetailDao.Properties.PresetDetailID).list().get(0).getPresetDetailID();
        preset.setCurrentPresetDetailID(presetDetailID);
        presetDao.update(preset);
        presetDetailDao.insert(new PresetDetail(presetID, "Lamb", 2, 0, 2, 54.44444f, -300, 2, 54.44444f, -330));
        presetDetailDao.insert(new PresetDetail(presetID, "Lamb", 3, 0, 2, 60.0f, -300, 2, 60.0f, -330));
        presetDetailDao.insert(new PresetDetail(presetID, "Lamb", 4, 0, 2, 65.55556f, -300, 2, 65.55556f, -330));
        presetDetailDao.insert(new PresetDetail(presetID, "Lamb", 5, 0, 2, 76.66667f, -300, 2, 76.66667f, -330));

        //=====================================Pork================================================================//
        preset = new Preset("Pork", 0);
        presetDao.insert(preset);

        //第一步获取也存的ID
        presetID = presetDao.queryBuilder().orderDesc(PresetDao.Properties.PresetID).list().get(0).getPresetID();
        // Pork, Chicken, Turkey, Fish and Hamburger each get exactly one detail.
        presetDetailDao.insert(new PresetDetail(presetID, "Pork", 6, 0, 2, 62.77778f, -300, 2, 62.77778f, -300));
        presetDetailID = presetDetailDao.queryBuilder().orderDesc(PresetDetailDao.Properties.PresetDetailID).list().get(0).getPresetDetailID();
        preset.setCurrentPresetDetailID(presetDetailID);
        presetDao.update(preset);

        //=====================================Chicken================================================================//
        preset = new Preset("Chicken", 0);
        presetDao.insert(preset);

        //第一步获取也存的ID
        presetID = presetDao.queryBuilder().orderDesc(PresetDao.Properties.PresetID).list().get(0).getPresetID();
        presetDetailDao.insert(new PresetDetail(presetID, "Chicken", 6, 0, 2, 73.88889f, -300, 2, 73.88889f, -300));
        presetDetailID = presetDetailDao.queryBuilder().orderDesc(PresetDetailDao.Properties.PresetDetailID).list().get(0).getPresetDetailID();
        preset.setCurrentPresetDetailID(presetDetailID);
        presetDao.update(preset);

        //=====================================Turkey================================================================//
        preset = new Preset("Turkey", 0);
        presetDao.insert(preset);

        //第一步获取也存的ID
        presetID = presetDao.queryBuilder().orderDesc(PresetDao.Properties.PresetID).list().get(0).getPresetID();
        presetDetailDao.insert(new PresetDetail(presetID, "Turkey", 6, 0, 2, 73.88889f, -300, 2, 73.88889f, -300));
        presetDetailID = presetDetailDao.queryBuilder().orderDesc(PresetDetailDao.Properties.PresetDetailID).list().get(0).getPresetDetailID();
        preset.setCurrentPresetDetailID(presetDetailID);
        presetDao.update(preset);

        //=====================================Fish================================================================//
        preset = new Preset("Fish", 0);
        presetDao.insert(preset);

        //第一步获取也存的ID
        presetID = presetDao.queryBuilder().orderDesc(PresetDao.Properties.PresetID).list().get(0).getPresetID();
        presetDetailDao.insert(new PresetDetail(presetID, "Fish", 6, 0, 2, 62.77778f, -300, 2, 62.77778f, -300));
        presetDetailID = presetDetailDao.queryBuilder().orderDesc(PresetDetailDao.Properties.PresetDetailID).list().get(0).getPresetDetailID();
        preset.setCurrentPresetDetailID(presetDetailID);
        presetDao.update(preset);

        //=====================================Hamburger================================================================//
        preset = new Preset("Hamburger", 0);
        presetDao.insert(preset);

        //第一步获取也存的ID
        presetID = presetDao.queryBuilder().orderDesc(PresetDao.Properties.PresetID).list().get(0).getPresetID();
        presetDetailDao.insert(new PresetDetail(presetID, "Hamburger", 6, 0, 2, 75.0f, -300, 2, 75.0f, -300));
        presetDetailID = presetDetailDao.queryBuilder().orderDesc(PresetDetailDao.Properties.PresetDetailID).list().get(0).getPresetDetailID();
        preset.setCurrentPresetDetailID(presetDetailID);
        presetDao.update(preset);

        //=====================================Smoke================================================================//
        preset = new Preset("Smoke", 0);
        presetDao.insert(preset);

        //第一步获取也存的ID
        presetID = presetDao.queryBuilder().orderDesc(PresetDao.Properties.PresetID).list().get(0).getPresetID();
        // Smoke has three details; the first becomes current and the other two follow after the
        // update.
        presetDetailDao.insert(new PresetDetail(presetID, "Smoke", 7, 0, 3, 110.0f, 102.0f, 3, 110.0f, 102.0f));
        presetDetailID = presetDetailDao.queryBuilder().orderDesc(PresetDetailDao.Properties.PresetDetailID).list().get(0).getPresetDetailID();
        preset.setCurrentPresetDetailID(presetDetailID);
        presetDao.update(preset);
        presetDetailDao.insert(new PresetDetail(presetID, "Smoke", 8, 0, 3, 80.0f, 52.0f, 3, 80.0f, 52.0f));
        presetDetailDao.insert(new PresetDetail(presetID, "Smoke", 9, 0, 3, 30.0f, 20.0f, 3, 30.0f, 20.0f));
    }

    /**
     * Loaded once and never refreshed from the database after that.
     */
    public List<Color> getColorList() {
        if (colorList == null) {
            colorList = colorDao.loadAll();
        }
        return colorList;
    }

    public List<Alarm> getAlarmList() {
        // Sorted by channel number, then newest trigger time first within each channel.
        return alarmDao.queryBuilder().orderAsc(AlarmDao.Properties.ChannelNo).orderDesc(AlarmDao.Properties.AlarmTriggeredTime).list();
    }

    public void deleteAllAlarm() {
        alarmDao.deleteAll();
    }

    /**
     * Clears the new flag on the given objects, then writes all of them in one transaction.
     */
    public void readAlarm(List<Alarm> alarmList) {
        for (Alarm alarm : alarmList) {
            alarm.setIsNew(false);
        }
        alarmDao.updateInTx(alarmList);
    }

    public void addAlarm(Alarm alarm) {
        Log.i(TAG, "addAlarm: " + alarm.getIsNew());
        alarmDao.insert(alarm);
    }

    /**
     * The first call loads channels and fills channelMap. isReset sets every cached temperature to
     * -1.0f in memory only; the database rows are not updated.
     */
    public List<Channel> getChannelList(boolean isReset) {
        if (channelList == null) {
            channelList = channelDao.queryBuilder().orderAsc(ChannelDao.Properties.ChannelID).list();
            for (Channel channel : channelList) {
                channelMap.put(channel.getChannelID(), channel);
            }
        }
        if (isReset) {
            for (Channel channel : channelList) {
                channel.setTemp(-1.0f);
            }
        }
        return channelList;
    }

    /**
     * Checks the map first. On a miss it queries at most one row, caches it and returns it, or
     * returns null when no row has that id.
     */
    public Channel getChannelByID(long channelID) {
        if (channelMap.containsKey(channelID)) {
            return channelMap.get(channelID);
        }
        List<Channel> channelList = channelDao.queryBuilder().where(ChannelDao.Properties.ChannelID.eq(channelID)).limit(1).list();
        if (channelList.isEmpty()) {
            return null;
        }
        for (Channel channel : channelList) {
            channelMap.put(channel.getChannelID(), channel);
        }
        return channelList.get(0);
    }

    public void addDevice(Device device) {
        // insertOrReplace overwrites any stored row with the same key.
        deviceDao.insertOrReplace(device);
        this.device = device;
    }

    /**
     * Deletes device, session and channel rows. History, memories, alarm and preset rows stay in
     * the database; the history cache is dropped, so the next session read queries again.
     */
    public void deleteDevice() {
        deviceDao.deleteAll();
        sessionDao.deleteAll();
        channelDao.deleteAll();
        device = null;
        historyMap.clear();
        channelMap.clear();
        if (lastUseHistoryList != null) {
            // clear() empties the shared list object itself, so any screen still holding it sees
            // it empty.
            lastUseHistoryList.clear();
            lastUseHistoryList = null;
        }
        if (channelList != null) {
            channelList.clear();
        }
    }

    public void addChannel(Channel channel) {
        // insert returns the new row id, which becomes both the entity's id and its map key.
        long channelID = channelDao.insert(channel);
        if (channelList == null) {
            channelList = new ArrayList<>();
        }
        channel.setChannelID(channelID);
        channelMap.put(channel.getChannelID(), channel);
        channelList.add(channel);
    }

    /**
     * Appends to the list cached for this history's session id. A new list is registered under
     * that id when none is cached. The database insert runs later on the pool,
     * so the database can lag memory.
     */
    public synchronized void addHistory(History history) {
        List<History> sessionHistoryList = historyMap.get(history.getSessionID());
        if (sessionHistoryList == null) {
            sessionHistoryList = new ArrayList<>();
            historyMap.put(history.getSessionID(), sessionHistoryList);
        }
        // Only set when null, so if another session's list was read earlier, lastUseHistoryList
        // keeps pointing there.
        if (lastUseHistoryList == null) {
            lastUseHistoryList = sessionHistoryList;
        }
        sessionHistoryList.add(history);
        Log.d(TAG, "addHistory: phone history size:" + sessionHistoryList.size() + "  history time:" + DateFormat.format("HH:mm:ss", history.getTime()));
        // The insert runs outside this method's lock on the pool thread, so the method returns
        // before the row is stored.
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                historyDao.insert(history);
            }
        });
    }

    public void deleteRemarkImg(RemarkImg remarkImg) {
        remarkImgDao.delete(remarkImg);
    }

    public void addRemarkImg(RemarkImg remarkImg) {
        remarkImgDao.insert(remarkImg);
    }

    /**
     * Inserts the whole list in one transaction without touching historyMap or lastUseHistoryList.
     */
    public void saveMemoriesAndHistory(List<History> list) {
        historyDao.insertInTx(list);
    }

    public void updateMemories(Memories memories) {
        memoriesDao.update(memories);
    }

    public long addMemories(Memories memories) {
        memoriesDao.insert(memories);
        // The id is read back as the highest MemoriesID, relying on the same rising-id ordering as
        // addPresetDetail.
        long memoriesID = memoriesDao.queryBuilder().orderDesc(MemoriesDao.Properties.MemoriesID).list().get(0).getMemoriesID();
        return memoriesID;
    }

    public void deleteMemories(Memories memories) {
        memoriesDao.delete(memories);
    }

    /**
     * Each session's live samples (not the copies saved into memories, which keep the session ID)
     * are cached in historyMap and become the list later addHistory calls append to.
     */
    public List<History> getHistoryBySessionID(long sessionID) {
        if (historyMap.containsKey(sessionID)) {
            lastUseHistoryList = historyMap.get(sessionID);
        } else {
            // Only rows with MemoriesID 0 are live samples; they are sorted by time and cached, so
            // later calls return this same list.
            List<History> historyList = historyDao.queryBuilder().where(HistoryDao.Properties.SessionID.eq(sessionID), HistoryDao.Properties.MemoriesID.eq(0)).orderAsc(HistoryDao.Properties.Time).list();
            historyMap.put(sessionID, historyList);
            lastUseHistoryList = historyList;
        }
        return lastUseHistoryList;
    }

    public List<History> getHistoryByMemoriesID(long memoriesID) {
        // Not cached in historyMap; each call queries again and repoints lastUseHistoryList.
        lastUseHistoryList = historyDao.queryBuilder().where(HistoryDao.Properties.MemoriesID.eq(memoriesID)).orderAsc(HistoryDao.Properties.Time).list();
        return lastUseHistoryList;
    }

    public History getHistoryByID(long historyID) {
        // Unlike the other id lookups, a missing row throws IndexOutOfBoundsException here instead
        // of returning null.
        return historyDao.queryBuilder().where(HistoryDao.Properties.HistoryID.eq(historyID)).list().get(0);
    }

    public void updateHistory(History history) {
        historyDao.update(history);
    }

    public long addSession(Session session) {
        // Returns the row id assigned by the insert.
        return sessionDao.insert(session);
    }

    public Session getSessionBySessionID(long sessionID) {
        Log.e(TAG, "getSessionBySessionID: " + sessionID);
        List<Session> sessionList = sessionDao.queryBuilder().where(SessionDao.Properties.SessionID.eq(sessionID)).list();
        if (sessionList.size() == 0) {
            return null;
        }
        return sessionList.get(0);
    }

    public Memories getMemoriesByMemoriesID(long memoriesID) {
        List<Memories> memoriesList = memoriesDao.queryBuilder().where(MemoriesDao.Properties.MemoriesID.eq(memoriesID)).list();
        if (memoriesList.size() == 0) {
            return null;
        }
        return memoriesList.get(0);
    }

    public List<Memories> getMemoriesList() {
        return memoriesDao.loadAll();
    }

    public void updateDevice(Device device) {
        deviceDao.update(device);
    }

    /**
     * Private so that instances come only from getInstance(Application), which runs init once.
     */
    private MyApp(android.app.Application application) {
        this.init(application);
    }

    public boolean isBackground() {
        Log.i(TAG, "isBackground: " + isBackground);
        return isBackground;
    }

    private Application application;
    int count = 0;

    /**
     * Counts started minus stopped activities. For example: A starts (1), B starts (2), A stops
     * (1) and the app stays foreground, then B stops (0) and isBackground becomes true.
     */
    private void register() {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (count == 0) {
                    isBackground = false;
                }
                count++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                count--;
                if (count == 0) {
                    isBackground = true;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Holds one of the three states below. setConnect switches only between connect and
     * disconnect, and the broadcast state is left only through setConnect.
     */
    private int status = 0;

    private final int STATU_DISCONNECT = 0;
    private final int STATU_CONNECT = 1;
    private final int STATU_BROADCAST = 2;

    public boolean isConnect() {
        return status == STATU_CONNECT;
    }

    public boolean isDisconnect() {
        return status == STATU_DISCONNECT;
    }

    public void setConnect(boolean isConnect) {
        if (isConnect) {
            status = STATU_CONNECT;
        } else {
            status = STATU_DISCONNECT;
        }
    }

    /**
     * Reads the static instance, so getInstance(Application) must have run. Applies the selected
     * locale to the given context's resources configuration.
     */
    public static void resumeLanguage(Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(instance.getAppCustomArea());
        resources.updateConfiguration(configuration,metrics);
    }

    public boolean isBroadcast(){
        return status == STATU_BROADCAST;
    }

    public void setBroadcast(){
        status = STATU_BROADCAST;
    }
}
