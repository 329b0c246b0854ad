/*
 * Holds the app-wide constants that let separate components agree on names: broadcast actions,
 * intent extra keys, storage and setting keys, request and result codes, Bluetooth GATT UUIDs, a
 * time format and build flavor names. A sender and its receiver must use the same constant.
 * TimerService, for example, sends ACTION_COUNTDOWN_1 to ACTION_COUNTDOWN_6,
 * ACTION_COUNTDOWN_QTECH and INTENT_TIME_FINISH, and reads its commands from INTENT_DATA_KEY. Java
 * inlines static final String and int constants into the classes that use them, so a changed value
 * reaches those classes only when they are recompiled.
 */
package com.example.bbqtemperature.util;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;

public class Const {


    public static final String NO_ADDRESS = "NO_ADDRESS";

    public static final String SECOND_VERSIONS = "secondVersions";

    public static final String MAIN_VERSIONS = "mainVersions";

    public static final String RSSI = "rssi";

    public static final int TEMP_DATA_MIN = -300;

    public static final int TEMP_DATA_MAX = 302;

    /**
     * Broadcast action names carry the package prefix so they do not clash with actions used by
     * other apps or the platform.
     */
    public static final String REFRESH_SER = "com.example.bbqtemperature.REFRESH_SER";

    public static final String SERVICE_PAIR_MIYAO = "com.example.bbqtemperature.SERVICE_PAIR_MIYAO";

    public static final String SERVICE_YANZHENG = "com.example.bbqtemperature.SERVICE_YANZHENG";

    public static final String SERVICE_ALL = "com.example.bbqtemperature.SERVICE_ALL";

    public static final String SERVICE_SETUNIT = "com.example.bbqtemperature.SERVICE_SETUNIT";

    public static final String REFRESH_ALARM_TIME = "com.example.bbqtemperature.REFRESH_ALARM_TIME";

    public static final String NOTIFYCATION_FINISH = "com.example.bbqtemperature.NOTIFYCATION_FINISH";

    public static final String CANCEL_ALL_ALARM = "com.example.bbqtemperature.CANCEL_ALL_ALARM";

    public static final String CANCLE_ALARM = "com.example.bbqtemperature.CANCLE_ALARM";

    public static final String SERVICE_DIANYA = "com.example.bbqtemperature.SERVICE_DIANYA";

    public static final String SERVICE_TARGETTEMP = "com.example.bbqtemperature.SERVICE_TARGETTEMP";

    public static final String SERVICE_CONNECT_FAILED = "com.example.bbqtemperature.SERVICE_CONNECT_FAILED";

    public static final String SERVICE_CONNECT_BROADCAST = "com.example.bbqtemperature.SERVICE_CONNECT_BROADCAST";

    public static final String SERVICE_CONNECT_SUCCESS = "com.example.bbqtemperature.SERVICE_CONNECT_SUCCESS";

    public static final String SERVICE_OPEN_DATA = "com.example.bbqtemperature.SERVICE_OPEN_DATA";

    public static final String SERVICE_RSSI = "com.example.bbqtemperature.SERVICE_RSSI";

    public static final String SERVICE_READDY = "com.example.bbqtemperature.SERVICE_READDY";

    /**
     * Bare keys like this one name values inside an intent or a store rather than broadcasts.
     * Renaming a key that was already written makes the old saved value unreachable under the new
     * name.
     */
    public static final String SCAN_HAVE_DATA = "scan_have_data";

    public static final String SHOW_GUIDE = "show_guide";

    public static final String IS_FIRST_ONCREATE = "is_first_oncreate";

    public static final String IS_FIRST_CONNECT = "is_first_connect";

    public static final String IS_CHUAN_CON = "IS_CHUAN_CON";

    public static final String CH_POSITION = "CH_POSITION";

    public static final String CH_COLOR_1 = "CH_COLOR_1";

    public static final String CH_COLOR_2 = "CH_COLOR_2";

    public static final String CH_COLOR_3 = "CH_COLOR_3";

    public static final String CH_COLOR_4 = "CH_COLOR_4";

    public static final String CH_COLOR_5 = "CH_COLOR_5";

    public static final String CH_COLOR_6 = "CH_COLOR_6";

    /**
     * Request and result codes are compared as plain ints. All codes in this class, 206 and 207,
     * 212 to 223 and 1001, are distinct and should stay so.
     */
    public static final int MEAT_EDIT_DELETE = 222;

    public static final int MEAT_EDIT_MODIFY = 223;

    public static final int INTENT_REQUEST_ID_LOCATION_SOURCE = 1001;

    public static final int INTENT_REQUST_PROBE = 212;

    public static final int PRO_TIME_REQUST = 214;

    public static final int PRO_TEMP_REQUST = 216;

    public static final int CH_TEMP_REQUEST = 218;

    public static final int CH_TTIME_REQUEST = 219;

    public static final int INTENT_RESULT_PROBE = 213;

    public static final int MEAT_ADD_REQUEST = 220;

    public static final int MEAT_ADD_RESULT = 221;

    public static final String PROBE_COUNT = "PROBE_COUNT";

    public static final String TEMP_VALUE = "TEMP_VALUE";

    public static final String BBQ_NAME = "bbq_name";

    public static final String IS_ALARM = "IS_ALARM";

    public static final String IS_VIB = "IS_VIB";

    public static final String IS_DEVICE_ALARM = "IS_DEVICE_ALARM";

    public static final String ACTION_DEVICE_ALARM = "com.example.bbqtemperature.action_device_alarm";

    public static final String DB_NAME = "mybbqtemp120";

    public static final String SHAR_DATA = "SHAR_DATA_BBQ_120";

    public static final String AUTO_MINUTE = "AUTO_MINUTE";

    public static final String MOREN_STR = "MOREN_STR";

    // 自定义音效
    public static final String SOUND_CODE = "sound_code";


    /**
     * Formats 24-hour hours and minutes, such as 14:05. Locale.getDefault() is read once, when the
     * class loads, so a later locale change does not reach this formatter.
     */
    public static final SimpleDateFormat SF = new SimpleDateFormat("HH:mm", Locale.getDefault());


    /**
     * Every UUID here is built on the Bluetooth base UUID 0000xxxx-0000-1000-8000-00805f9b34fb, so
     * only the 16-bit part differs: fff0 here, then fff1, fff2, fff4 and fff5 below.
     */
    public final static UUID FFF_SERVICE = UUID
            .fromString("0000fff0-0000-1000-8000-00805f9b34fb");

    public final static UUID FFF_1 = UUID
            .fromString("0000fff1-0000-1000-8000-00805f9b34fb");

    public final static UUID FFF_2 = UUID
            .fromString("0000fff2-0000-1000-8000-00805f9b34fb");

    public final static UUID FFF_4 = UUID
            .fromString("0000fff4-0000-1000-8000-00805f9b34fb");

    public final static UUID FFF_5 = UUID
            .fromString("0000fff5-0000-1000-8000-00805f9b34fb");

    /**
     * 0x180a is the standard Device Information service, and 2A26 is one of its standard
     * characteristics.
     */
    public final static UUID INFORMATION_SERVICE = UUID
            .fromString("0000180a-0000-1000-8000-00805f9b34fb");

    public final static UUID INFORMATION_CHARACTERISTIC = UUID
            .fromString("00002A26-0000-1000-8000-00805f9b34fb");

    /**
     * Stored as a String, unlike the UUIDs above, so callers need UUID.fromString. 0x2902 is the
     * standard client characteristic configuration descriptor, which is written to switch
     * notifications or indications on.
     */
    public static final String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";

    public static final String INTENT_ALARM_TYPE = "INTENT_ALARM_TYPE";

    public static final String INTENT_ALARM_ENTITY = "INTENT_ALARM_ENTITY";

    public static final String TEMP_ARRAY = "com.example.bbqtemperature.TEMP_ARRAY";

    public static final String CANCLE_ACTIVATION = "CANCLE_ACTIVATION";


    public static final int INTENT_RESULTCODE_TEMP = 206;
    public static final int INTENT_RESULTCODE_TIME = 207;


    public static final String INTENT_DATA_HINT = "INTENT_DATA_HINT";

    public static final String INTENT_HAS_TIME = "INTENT_HAS_TIME";

    public static final String INTENT_GET_TEMP = "INTENT_GET_TEMP";

    public static final String INTENT_GRAPH = "INTENT_GRAPH";

    public static final String INTENT_FULL_DIANYA = "INTENT_FULL_DIANYA";

    public static final String INTENT_DATA_TIME = "INTENT_DATA_TIME";

    /**
     * Extra key for the slot number, 1 to 6, in TimerService's finish broadcast.
     */
    public static final String INTENT_DATA_ID = "INTENT_DATA_ID";

    /**
     * Single action shared by the finish broadcasts of all six countdown slots.
     */
    public static final String INTENT_TIME_FINISH = "com.example.bbqtemperature.INTENT_TIME_FINISH";

    public static final String TIMER_ENDED = "Timer ended";

    public static final String ACTION_COUNTDOWN = "com.example.bbqtemperature.ACTION_COUNTDOWN";

    /**
     * Extra key for the step, 1 to 11, sent with ACTION_COUNTDOWN_1 to ACTION_COUNTDOWN_6.
     */
    public static final String INTENT_DATA_COUNT = "INTENT_DATA_COUNT";

    /**
     * Extra key for the int array command read by TimerService.onStartCommand: {0, slot} cancels a
     * slot, and {1, slot, seconds} starts one.
     */
    public static final String INTENT_DATA_KEY = "INTENT_DATA_KEY";

    /**
     * Extra key for whole seconds left. It is put as a long, so receivers must read it with
     * getLongExtra.
     */
    public static final String INTENT_LEFT_TIME = "INTENT_LEFT_TIME";

    /**
     * Slot n broadcasts under ACTION_COUNTDOWN_n, so each suffix must match the slot number
     * TimerService uses.
     */
    public static final String ACTION_COUNTDOWN_1 = "com.example.bbqtemperature.ACTION_COUNTDOWN_1";

    public static final String ACTION_COUNTDOWN_2 = "com.example.bbqtemperature.ACTION_COUNTDOWN_2";

    public static final String ACTION_COUNTDOWN_3 = "com.example.bbqtemperature.ACTION_COUNTDOWN_3";

    public static final String ACTION_COUNTDOWN_4 = "com.example.bbqtemperature.ACTION_COUNTDOWN_4";

    public static final String ACTION_COUNTDOWN_5 = "com.example.bbqtemperature.ACTION_COUNTDOWN_5";

    public static final String ACTION_COUNTDOWN_6 = "com.example.bbqtemperature.ACTION_COUNTDOWN_6";

    /**
     * Sent on every tick of slot 1 only, while the isQTECH() check in TimerService holds.
     */
    public static final String ACTION_COUNTDOWN_QTECH = "com.example.bbqtemperature.ACTION_COUNTDOWN_QTECH";

    public static final String IS_DISCON_ALARM = "IS_DISCON_ALARM";

    public static final String LANGUAGE = "language";

    public static final String POSITION = "position";

    public static final String PIN_CODE = "pin_code";

    public static final String UNIT_FLAG = "UNIT_FLAG";

    public static final String INTENT_RSSI = "INTENT_RSSI";

    public static final String FULL_DIAN = "FULL_DIAN";

    public static final String INTENT_DIANYA = "INTENT_DIANYA";

    public static final String INTENT_DATA_PROBE = "INTENT_DATA_PROBE";

    public static final String PAIR_WAIT = "com.example.bbqtemperature.PAIR_WAIT";

    public static final String LENG_QUE = "com.example.bbqtemperature.LENG_QUE";

    public static final String INTENT_START_LANGUAGE_CHANGE = "INTENT_START_LANGUAGE_CHANGE";

    public static final String MIYAO = "MIYAO";

    public static final String REFRESH_PROBE_DESIR = "com.example.bbqtemperature.REFRESH_PROBE_DESIR";

    public static final String REFRESH_PROBE = "com.example.bbqtemperature.REFRESH_PROBE";

    public static final String FUWEI_CH = "com.example.bbqtemperature.FUWEI_CH";

    public static final String SCROLL_TO_CH = "com.example.bbqtemperature.SCROLL_TO_CH";

    public static final String DEVICE_TYPE_NEW = "DEVICE_TYPE_NEW";

    public static final String IS_EXACTMATCH = "isExactMatch";

    public static final String HISTORY_DIAN = "HISTORY_DIAN";


    //测试打包flavor
    public static final String FLAVOR_NEWBBQTEST = "newbbqtest";

    /**
     * Flavor name strings, all lowercase, one constant per flavor.
     */
    public static final String FLAVOR_DIGITALBBQ = "digitalbbq";

    public static final String FLAVOR_SMARTBBQMETER = "smartbbqmeter";

    public static final String FLAVOR_WETKMU = "wetkmu";
    public static final String FLAVOR_EASYBBQ = "easybbq";
    public static final String FLAVOR_BBQGO = "bbqgo";
    public static final String FLAVOR_FCCBBQ = "fccbbq";
    public static final String FLAVOR_SOLISTHERMO = "solisthermo";
    public static final String FLAVOR_GRILLEYE = "grilleye";
    public static final String FLAVOR_QTECH = "qtech";
    public static final String FLAVOR_SMOKEMAX = "smokemax";


    public static final String FLAVOR_ITTEMP = "ittemp";



}
