/*
 * Holds the shared string, number and UUID values that the rest of the app looks up by name. These
 * include broadcast and intent actions, intent-extra keys, preference and setting keys, preset
 * names, Bluetooth UUIDs, activity and permission request codes, no-data markers, language codes
 * and build-flavor names. Nothing is computed here, and no value depends on another. A broadcast,
 * extra or preference written under one of these values is only matched by code that uses exactly
 * the same string, so changing a value breaks matching between sender and receiver and makes
 * stored preferences unreachable.
 */
package com.fenravel.bbqpro.utils;

import java.util.UUID;

/**
 * Every String and primitive field here is a compile-time constant, so javac copies its value into
 * each class that reads it, and changing a value needs those classes recompiled as well; the UUID
 * fields are built at class load and are read through the class instead.
 */
public class Const {

    /**
     * Action strings carry the package name as a prefix so they don't collide with actions sent by
     * other apps; a receiver only fires when its filter names the identical string.
     */
    public static final String REFRESH_ALARM_TIME = "com.fenravel.bbqpro.REFRESH_ALARM_TIME";
    public static final String BROADCAST_DEVICE_CONNECTED = "com.fenravel.bbqpro.BROADCAST_DEVICE_CONNECTED";
    public static final String BROADCAST_DEVICE_DISCONNECTED = "com.fenravel.bbqpro.BROADCAST_DEVICE_DISCONNECTED";
    public static final String BROADCAST_CURRENT_TEMPERATURE = "com.fenravel.bbqpro.BROADCAST_CURRENT_TEMPERATURE";
    public static final String BROADCAST_HISTORY_TEMPERATURE = "com.fenravel.bbqpro.BROADCAST_HISTORY_TEMPERATURE";
    public static final String BROADCAST_COUNTDOWN_REMAIN_TIME = "com.fenravel.bbqpro.BROADCAST_COUNTDOWN_REMAIN_TIME";
    public static final String BROADCAST_COUNTDOWN_FINISHED = "com.fenravel.bbqpro.BROADCAST_COUNTDOWN_FINISHED";
    public static final String BROADCAST_RESET = "com.fenravel.bbqpro.BROADCAST_RESET";
    public static final String BROADCAST_SET_COUNTDOWN = "com.fenravel.bbqpro.BROADCAST_SET_COUNTDOWN";
    public static final String BROADCAST_SET_PRESET_TEMP = "com.fenravel.bbqpro.BROADCAST_SET_PRESET_TEMP";
    public static final String BROADCAST_SET_TEMP_UNIT = "com.fenravel.bbqpro.BROADCAST_SET_TEMP_UNIT";
    public static final String BROADCAST_READ_HISTORY_SIZE = "com.fenravel.bbqpro.BROADCAST_READ_HISTORY_SIZE";
    public static final String BROADCAST_READ_HISTORY = "com.fenravel.bbqpro.BROADCAST_READ_HISTORY";
    public static final String BROADCAST_RESET_ALL = "com.fenravel.bbqpro.BROADCAST_RESET_ALL";

    public static final String BROADCAST_DEVICE_BROADCASTED = "com.fenravel.bbqpro.BROADCAST_DEVICE_BROADCASTED";
    public static final String BROADCAST_SET_BEEP_SWITCH = "com.fenravel.bbqpro.BROADCAST_SET_BEEP_SWITCH";
    public static final String BROADCAST_SET_LCD_INTERVAL = "com.fenravel.bbqpro.BROADCAST_SET_LCD_INTERVAL";
    public static final String BROADCAST_SET_ALARM_INTERVAL = "com.fenravel.bbqpro.BROADCAST_SET_ALARM_INTERVAL";
    public static final String BROADCAST_READ_BATTERY = "com.fenravel.bbqpro.BROADCAST_READ_BATTERY";
    public static final String BROADCAST_UPDATE_BATTERY = "com.fenravel.bbqpro.BROADCAST_UPDATE_BATTERY";
    public static final String BROADCAST_UPDATE_NOTIFICATION = "com.fenravel.bbqpro.BROADCAST_UPDATE_NOTIFICATION";
    public static final String BROADCAST_RSSI = "com.fenravel.bbqpro.BROADCAST_RSSI";
    /**
     * Unlike its neighbours, this action has no package prefix, so any filter or intent for it
     * must use exactly this short value.
     */
    public static final String BROADCAST_NOTIFICATION_DELETED = "BROADCAST_NOTIFICATION_DELETED";

    public static final String BROADCAST_COUNTDOWN_PROGRESS = "com.fenravel.bbqpro.BROADCAST_COUNTDOWN_PROGRESS";

    public static final String BROADCAST_CHANNEL_RUNNING_TIME = "com.fenravel.bbqpro.BROADCAST_CHANNEL_RUNNING_TIME";
    public static final String SERVICE_OPEN_DATA = "com.fenravel.bbqpro.SERVICE_OPEN_DATA";
    public static final String SERVICE_CONNECT_FAILED = "com.fenravel.bbqpro.SERVICE_CONNECT_FAILED";
    public static final String GET_HISTORY = "com.fenravel.bbqpro.GET_HISTORY";
    public static final String BROADCAST_DEVICE_SETTING = "com.fenravel.bbqpro.BROADCAST_DEVICE_SETTING";

    public static final String BROADCAST_RESET_CHANNEL_TIME = "com.fenravel.bbqpro.BROADCAST_RESET_CHANNEL_TIME";
    public static final String BROADCAST_READ_CHANNEL_RUNNING_TIME = "com.fenravel.bbqpro.BROADCAST_READ_CHANNEL_RUNNING_TIME";

    /**
     * The constant name and its value share this spelling, so both ends must reference the
     * constant rather than a retyped literal.
     */
    public static final String CANCLE_ALARM = "com.fenravel.bbqpro.CANCLE_ALARM";
    public static final String CANCEL_ALL_ALARM = "com.fenravel.bbqpro.CANCEL_ALL_ALARM";
    public static final String AUTO_MINUTE = "com.fenravel.bbqpro.AUTO_MINUTE";

    public static final String DB_NAME = "thermo_plus.db";
    public static final int LOGGER_INTERVAL = 60000;

    public static final String PREFERENCE_IS_FIRST_LAUNCH = "preference_is_first_launch";

    public static final String PRESET_NAME_DEFAULT = "Default";
    /**
     * The stored value is "Costom", not the name's spelling, so code comparing saved preset names
     * must use this constant and not a typed literal.
     */
    public static final String PRESET_NAME_CUSTOM = "Costom";
    public static final String PRESET_NAME_VEAL = "Veal";
    public static final String PRESET_NAME_BEEF = "Beef";
    public static final String PRESET_NAME_LAMB = "Lamb";
    public static final String PRESET_NAME_PORK = "Pork";
    public static final String PRESET_NAME_HAMBURGER = "Hamburger";
    public static final String PRESET_NAME_CHICKEN = "Chicken";
    public static final String PRESET_NAME_FISH = "Fish";
    public static final String PRESET_NAME_TURKEY = "Turkey";
    public static final String PRESET_NAME_SMOKE = "Smoke";

    /**
     * Intent-extra keys, where a value put under one key is read back only under the same key;
     * most values are lowercase snake_case, but a few differ from their constant name.
     */
    public static final String EXTRA_NAME_PRESET_ID = "extra_name_preset_id";
    public static final String EXTRA_NAME_PRESETDETAIL_ID = "extra_name_presetdetail_id";
    public static final String EXTRA_NAME_SESSION_ID = "extra_name_session_id";
    public static final String EXTRA_NAME_COUNTDOWN_TIME = "extra_name_countdown_time";
    public static final String EXTRA_NAME_IS_FROM_PAIR = "extra_name_is_from_pair";
    public static final String EXTRA_NAME_CHANNEL_ID = "extra_name_channel_id";
    public static final String EXTRA_NAME_IS_UNIT_CHANGED = "extra_name_is_unit_changed";
    public static final String EXTRA_NAME_HISTORY_ID = "extra_name_history_id";
    public static final String EXTRA_NAME_DEVICE_MAC = "extra_name_device_mac";
    public static final String EXTRA_NAME_HISTORY_POSITION = "extra_name_history_position";
    public static final String EXTRA_NAME_CHANGE_COUNTDOWN = "extra_name_change_countdown";
    public static final String EXTRA_NAME_CHANGE_SELECTED_PRESET = "extra_name_change_selected_preset";
    public static final String EXTRA_NAME_REMOVE_SELECTED_PRESET = "extra_name_remove_selected_preset";
    public static final String EXTRA_NAME_MEMORIES_ID = "extra_name_memories_id";
    public static final String EXTRA_NAME_REMARK_IMG_PATH = "extra_name_remark_img_path";
    public static final String EXTRA_NAME_REMARK_IMAGE_POSITION = "extra_name_remark_image_position";
    public static final String EXTRA_NAME_IS_FROM_STORY = "extra_name_is_from_story";
    public static final String EXTRA_NAME_TIMER_VALUE = "extra_name_timer_value";
    public static final String EXTRA_NAME_TEMP_TYPE = "extra_name_temp_type";
    /**
     * The value drops the "name_" part that the constant name suggests, so only the constant, not
     * a rebuilt string, finds this extra.
     */
    public static final String EXTRA_NAME_IS_DEVICE_DELETED = "extra_is_device_deleted";
    public static final String EXTRA_NAME_PICTURE_ID = "extra_name_picture_id";
    public static final String EXTRA_NAME_CURRENT = "extra_name_current";
    /**
     * From here on, extra values are the upper-case constant name itself rather than the lowercase
     * form used above.
     */
    public static final String EXTRA_NAME_CHANNEL_NO = "EXTRA_NAME_CHANNEL_NO";

    public static final String EXTRA_NAME_PRESET_HIGHEST = "EXTRA_NAME_PRESET_HIGHEST";
    public static final String EXTRA_NAME_PRESET_LOWEST = "EXTRA_NAME_PRESET_LOWEST";
    public static final String EXTRA_NAME_RSSI = "EXTRA_NAME_RSSI";
    public static final String EXTRA_NAME_BATTERY = "EXTRA_NAME_BATTERY";
    public static final String EXTRA_NAME_FULL_BATTERY = "EXTRA_NAME_FULL_BATTERY";
    public static final String EXTRA_NAME_FAKE_STATE = "EXTRA_NAME_FAKE_STATE";

    /**
     * These are a different key from PREFERENCE_IS_FIRST_LAUNCH ("is_first_launch" versus
     * "preference_is_first_launch"), so the two address separate preference entries.
     */
    public static final String IS_FIRST_LAUNCH = "is_first_launch";
    public static final String LANGUAGE = "language";
    public static final String IS_ALARM = "IS_ALARM";
    public static final String IS_VIB = "IS_VIB";
    public static final String MAIN_VERSIONS = "mainVersions";
    public static final String SECOND_VERSIONS = "secondVersions";
    public static final String PIN_CODE = "pin_code";
    public static final String RSSI = "rssi";
    public static final String NEED_SHOW_LOCATION_ALERT = "need_show_location_alert";

    /**
     * The standard Bluetooth descriptor that a client writes in order to turn on notifications or
     * indications for a characteristic.
     */
    public static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID
            .fromString("00002902-0000-1000-8000-00805f9b34fb");


    /**
     * Each UUID follows the Bluetooth base UUID pattern, with a 16-bit value in the leading group
     * and the fixed suffix 0000-1000-8000-00805f9b34fb.
     */
    public static final UUID FFF_SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID FFF_1 = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID FFF_3 = UUID.fromString("0000fff3-0000-1000-8000-00805f9b34fb");
    public static final UUID FFF_4 = UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb");

    public static final UUID FFF_5 = UUID.fromString("0000fff5-0000-1000-8000-00805f9b34fb");

    public static final UUID INFORMATION_SERVICE = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    public static final UUID INFORMATION_CHARACTERISTIC = UUID.fromString("00002A26-0000-1000-8000-00805f9b34fb");

    /**
     * Activity request codes run 631 to 643 and permission codes 931 to 933, all distinct, so a
     * result callback can tell the requests apart; every one also fits in the low 16 bits that
     * Android allows for a fragment's request code.
     */
    public static final int REQUEST_CODE_CAMERA = 631;
    public static final int REQUEST_CODE_GALLERY = 632;
    public static final int REQUEST_CODE_SYSTEM = 633;
    public static final int REQUEST_CODE_CROP = 634;
    public static final int REQUEST_CODE_DEVICE_SETTING = 635;
    public static final int REQUEST_CODE_SETTING = 636;
    public static final int REQUEST_CODE_CHANNEL_SETTING = 637;
    public static final int REQUEST_CODE_SET_PRESET = 638;
    public static final int REQUEST_CODE_SET_TIMER = 639;
    public static final int REQUEST_CODE_EDIT_MEMORIES = 640;
    public static final int REQUEST_CODE_NOTIFICATION_DELETE = 641;
    public static final int REQUEST_CODE_NOTIFICATION_CLICK = 642;
    public static final int REQUEST_CODE_HISTORY_REMARK = 643;

    public static final int REQUEST_CODE_BLE_PERMISSION = 931;
    public static final int REQUEST_CODE_STORAGE_PERMISSION = 932;
    public static final int REQUEST_CODE_CAMERA_PERMISSION = 933;

    public static final String SHAR_DATA = "SHAR_DATA";
    public static final String NEED_UPDATE_PRESET_IMG = "need_update_preset_img";
    /**
     * Both markers here and NO_DATA equal the byte -1 (bit pattern 0xFF), so a comparison can't
     * tell an unset temperature from missing data.
     */
    public static final byte UNSET_TEMP = -1;

    /**
     * Default highest is above default lowest (27 versus 20). DEFAULT_TEMP_TYPE is a float 0 even
     * though it names a type.
     */
    public static final float DEFAULT_PRESET_HIGHEST = 27;
    public static final float DEFAULT_PRESET_LOWEST = 20;
    public static final float DEFAULT_TEMP_TYPE = 0;

    /**
     * Its value lacks the "BROADCAST_" part of BROADCAST_CHANNEL_RUNNING_TIME, so the two are
     * separate actions and don't match each other's filters.
     */
    public static final String CHANNEL_RUNNING_TIME = "com.fenravel.bbqpro.CHANNEL_RUNNING_TIME";
    /**
     * These two hold the very same strings as BROADCAST_CURRENT_TEMPERATURE and
     * BROADCAST_HISTORY_TEMPERATURE, so an intent built with either name matches the same filter.
     */
    public static final String CURRENT_TEMPERATURE = "com.fenravel.bbqpro.BROADCAST_CURRENT_TEMPERATURE";
    public static final String HISTORY_TEMPERATURE = "com.fenravel.bbqpro.BROADCAST_HISTORY_TEMPERATURE";

    public static final String DEVICE_NAME = "xBBQ";

    public static final byte NO_DATA = -1;

    /**
     * As an int this is 65535, not -1, which is the value of a 16-bit field with every bit set
     * when that field is read as unsigned; it can't equal the byte NO_DATA.
     */
    public static final int NO_DATA_NO_SIGN = 0xffff;

    public static final String INTENT_ALARM_TYPE = "INTENT_ALARM_TYPE";

    /**
     * The values differ from the names ("HEIGTH_NOTI" and "ALARM_NOTI"), so look them up through
     * the constants.
     */
    public static final String HEIGHT_NOTI = "HEIGTH_NOTI";
    public static final String HEIGHT_ALARM = "ALARM_NOTI";

    public static final String DEFAULT_NOTI = "DEFAULT_NOTI";

    /**
     * Negative, like every RSSI reading; it sits well below the readings of a nearby device.
     */
    public static final int DISCONNECT_RSSI = -100;

    /**
     * Preference keys for device and alarm settings; SETTING_LCD_INTERVAL_TIME stores under
     * "setting_lcd_screen_time", and IS_DEVICE_ALARM stores under a "setting_" key too.
     */
    public static final String SETTING_DEVICE_BUZZER = "setting_device_buzzer";
    public static final String SETTING_LCD_BACKLIGHT = "setting_lcd_backlight";
    public static final String SETTING_LCD_INTERVAL_TIME = "setting_lcd_screen_time";
    public static final String SETTING_ALARM_VIBRATION = "setting_alarm_vibration";
    public static final String SETTING_ALARM_RINGTONE = "setting_alarm_ringtone";
    public static final String SETTING_ALARM_INTERVAL_TIME = "setting_alarm_interval_time";
    public static final String SETTING_UNIT_CELSIUS = "setting_unit_celsius";
    public static final String IS_DEVICE_ALARM = "setting_is_device_alarm";




    //language config
    public static final int LANGUAGE_AUTO = 0;
    /**
     * Language codes run consecutively from LANGUAGE_AUTO = 0 to 8, each distinct, so a stored int
     * maps to exactly one choice.
     */
    public static final int LANGUAGE_ENGLISH = 1;
    public static final int LANGUAGE_ITALIAN = 2;
    public static final int LANGUAGE_FRENCH = 3;
    public static final int LANGUAGE_SPANISH = 4;
    public static final int LANGUAGE_SWEDISH = 5;
    public static final int LANGUAGE_NORWEGIAN = 6;
    public static final int LANGUAGE_DUTCH = 7;
    public static final int LANGUAGE_GERMAN = 8;

    /**
     * Lowercase flavor identifiers; a comparison against a flavor string only matches when the
     * case and spelling are exact.
     */
    public static final String FLAVOR_GRILLEYE = "grilleye";
    public static final String FLAVOR_BBQGO = "bbqgo";
    public static final String FLAVOR_IEASYBBQ = "ieasybbq";
    public static final String FLAVOR_NEWBBQTEST = "newbbqtest";
    public static final String FLAVOR_SOLISTHERMO = "solisthermo";
    public static final String FLAVOR_QTECH = "qtech";
    public static final String FLAVOR_FCCBBQ = "fccbbq";
    public static final String FLAVOR_WETKMU = "wetkmu";
    public static final String FLAVOR_ITTEMP = "ittemp";
    public static final String FLAVOR_EASYBBQ = "easybbq";
    public static final String FLAVOR_DIGITALBBQ = "digitalbbq";
    public static final String FLAVOR_SMOKEMAX = "smokemax";
    public static final String FLAVOR_SMARTBBQMETER = "smartbbqmeter";

    public static final String NEED_TRANS = "need_trans";
    public static final String EXTRA_NAME_START_TIME = "extra_name_start_time";
    public static final String PROBE_COUNT = "PROBE_COUNT";
}
