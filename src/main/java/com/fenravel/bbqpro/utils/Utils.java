/*
 * Collects stateless static helpers for a barbecue thermometer app. They decode integers, a MAC
 * string and a device-type flag from raw byte packets, and format times, dates and durations. They
 * convert stored Celsius values into the unit chosen in the app-wide setting, and map preset,
 * cook-type, color and battery values to strings or drawables. A few query Android system
 * services. The temperature helpers read the unit flag from MyApp.getInstance(), so that instance
 * must exist before they run; apart from the TAG constant the class keeps no state, and each
 * method works only on its arguments and the services it requests.
 */
package com.fenravel.bbqpro.utils;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.PowerManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.History;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Utils {
    private final static String TAG = "Utils";

    /**
     * Reads 2 or 4 bytes from startIndex, most significant first. The first byte is not masked, so
     * its sign carries into the result: bytes 0xFF 0x10 give -240, not 65296. Any other size
     * throws.
     */
    public static int bigEndianDataParse(byte[] data, int startIndex, int size) throws Exception {
        if (size == 2) {
            return data[startIndex] << 8 | (data[startIndex + 1] & 0xFF);
        } else if (size == 4) {
            return data[startIndex] << 24 | (data[startIndex + 1] & 0xFF) << 16 | (data[startIndex + 2] & 0xFF) << 8 | (data[startIndex + 3] & 0xFF);
        } else {
            throw new Exception("length value can only be 2 or 4");
        }
    }

    /**
     * Reads 2 or 4 bytes least significant first, masking every byte, so a 2-byte value is
     * unsigned: 0x10 0xFF gives 65296. A 4-byte value with its top bit set still comes out
     * negative, since int has 32 bits. Any other size returns -1.
     */
    public static int littleEndianDataParse(byte[] data, int startIndex, int size) {
        int value = -1;
        if (size == 2) {
            value = (data[startIndex] & 0x000000FF) | ((data[startIndex + 1] << 8) & 0x0000FF00);
        } else if (size == 4) {
            value = (data[startIndex] & 0x000000FF)
                    | ((data[startIndex + 1] << 8) & 0x0000FF00)
                    | ((data[startIndex + 2] << 16) & 0x00FF0000)
                    | ((data[startIndex + 3] << 24) & 0xFF000000);
        }
        return value;
    }

    /**
     * Masks every byte except the last, whose sign fills the upper bits, so 0x10 0xFF gives -240
     * while littleEndianDataParse gives 65296 for the same bytes. Any other size returns -1.
     */
    public static int littleEndianDataParseHaveSign(byte[] data, int startIndex, int size) {
        int value = -1;
        if (size == 2) {
            value = (data[startIndex] & 0x000000FF) | (((int) data[startIndex + 1]) << 8);
        } else if (size == 4) {
            value = (data[startIndex] & 0x000000FF)
                    | ((data[startIndex + 1] & 0x000000FF) << 8)
                    | ((data[startIndex + 2] & 0x000000FF) << 16)
                    | (((int) data[startIndex + 3]) << 24);
        }
        return value;
    }

    private void scanDataParse(byte[] data) {

    }

    public static String deviceMacAddressParse(byte[] data, int startIndex) {
        // Uses the six bytes at offsets 6 to 11 from startIndex in order. Each becomes lowercase
        // hex without zero padding, so byte 0x0A gives "a", not "0a".
        return Integer.toHexString(data[startIndex + 6] & 0x000000FF) + ":" +
                Integer.toHexString(data[startIndex + 7] & 0x000000FF) + ":" +
                Integer.toHexString(data[startIndex + 8] & 0x000000FF) + ":" +
                Integer.toHexString(data[startIndex + 9] & 0x000000FF) + ":" +
                Integer.toHexString(data[startIndex + 10] & 0x000000FF) + ":" +
                Integer.toHexString(data[startIndex + 11] & 0x000000FF);
    }

    public static boolean isConfirmPkg(byte[] data, int startIndex) {
        // True only when the byte at offset 5 from startIndex equals 0x08.
        return data[startIndex + 5] == 0x08;
    }

    public static int getDeviceType(byte[] data, int startIndex) {
        // Returns 1 when the byte at offset 2 is 17 or 18, otherwise 0.
        byte type = data[startIndex + 2];
        if (type != 17 && type != 18) {
            return 0;
        }
        return 1;
    }

    /**
     * 从一个包含多个软件区域的数据中找到自定义数据的起始下标
     *
     * @param data
     * @return
     */
    public static int getCustomDataStartIndex(byte[] data) {
        // Walks length-prefixed fields: data[i] is a field's length, data[i+1] its first payload
        // byte, and the next field starts at i + length + 1. For 02 01 06 03 FF .. the check at 0
        // sees 01, jumps to 3, sees FF and returns 3. A zero length byte advances by one. Stopping
        // before data.length - 1 keeps data[i+1] in range. No match returns -1.
        for (int i = 0; i < data.length - 1; i = i + (data[i] & 0xFF) + 1) {
            if (data[i + 1] == (byte) 0xFF) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds a day with an English ordinal suffix, a dot, then the month abbreviation in the
     * device locale, e.g. "22nd.Mar". Days 11 to 13 fall through to "th" because only the listed
     * days change the suffix.
     */
    public static String dateFormat(long d) {
        Date date = new Date(d);
        int day = Integer.valueOf((String) DateFormat.format("dd", date));
        String i = day + "th";
        switch (day) {
            case 1:
            case 21:
            case 31:
                i = day + "st";
                break;
            case 2:
            case 22:
                i = day + "nd";
                break;
            case 3:
            case 23:
                i = day + "rd";
                break;
        }
        return i + "." + DateFormat.format("MMM", date);
    }

    public static String time2Period(long period) {
        // Splits a millisecond duration into whole days, hours and minutes, dropping leftover
        // seconds: 90,061,000 ms gives "1D1H1M".
        int day = (int) (period / TimeUnit.DAYS.toMillis(1));
        period = period % TimeUnit.DAYS.toMillis(1);
        int hour = (int) (period / TimeUnit.HOURS.toMillis(1));
        period = period % TimeUnit.HOURS.toMillis(1);
        int min = (int) (period / TimeUnit.MINUTES.toMillis(1));
        return day + "D" + hour + "H" + min + "M";
    }

    public static String time2CountdownTime(long time) {
        // Takes seconds and rounds up to a whole minute before splitting: 3601 becomes 3660 and
        // gives "1'01". Minutes are zero-padded, hours are not.
        int less = (int) (time % 60);
        if (less > 0) {
            time = time + 60 - less;
        }
        int hour = (int) time / 3600;
        int min = (int) (time % 3600) / 60;
        return hour + "'" + (min < 10 ? "0" + min : min);
    }


    public static String time2HMCeil(int time) {
        // Rounded up to a whole minute first, so the minute carries into the hour: 3599 gives
        // "01:00". time2HMFloor then formats it.
        int less = time % 60;
        return time2HMFloor(less > 0 ? time + 60 - less : time);
    }

    //整分精度显示 时:分
    public static String time2HMFloor(int time) {
        // Drops leftover seconds and pads hours and minutes to two digits. Hours are not wrapped
        // at 24: 3661 gives "01:01" and 90000 gives "25:00".
        int last = time % 3600;
        int h = time / 3600;
        int m = last / 60;
        String r = (h < 10 ? "0" : "") + h + ":";
        r = r + (m < 10 ? "0" : "") + m;
        return r;
    }

    public static CharSequence time2HistoryTime(long timePoint){
        // Compares the calendar day of now and of timePoint as yyyy-MM-dd strings in the default
        // time zone. The same day gives "HH:mm"; any other day gives the month form from
        // time2TimePointStr.
        String a = (String) DateFormat.format("yyyy-MM-dd", new Date());
        String b = (String) DateFormat.format("yyyy-MM-dd", new Date(timePoint));
        if(a.equals(b)){
            //同一天内，返回小时：分钟
            return DateFormat.format("HH:mm", new Date(timePoint));
        }else{
            //不是同一天,返回月份
            return time2TimePointStr(timePoint);
        }
    }

    public static CharSequence time2TimePointStr(long timePoint){
        // getMonth supplies a fixed English abbreviation whatever the locale, followed by the
        // two-digit day, e.g. "Mar.05".
        return getMonth(timePoint).toString()+DateFormat.format(".dd", new Date(timePoint)).toString();
    }

    public static CharSequence getMonth(long time){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Calendar.MONTH is zero-based and is matched against the named constants. The trailing
        // return covers any value outside the twelve cases.
        switch (calendar.get(Calendar.MONTH)){
            case Calendar.JANUARY:
                return  "Jan";
            case Calendar.FEBRUARY:
                return "Feb";
            case Calendar.MARCH:
                return "Mar";
            case Calendar.APRIL:
                return "Apr";
            case Calendar.MAY:
                return "May";
            case Calendar.JUNE:
                return "Jun";
            case Calendar.JULY:
                return "Jul";
            case Calendar.AUGUST:
                return "Aug";
            case Calendar.SEPTEMBER:
                return "Sep";
            case Calendar.OCTOBER:
                return "Oct";
            case Calendar.NOVEMBER:
                return "Nov";
            case Calendar.DECEMBER:
                return "Dec";
        }
        return "Jan";
    }

    public static String getIntegerPart(float temp) {
        // Converts to Fahrenheit when the Celsius flag is off, rounds to two decimals, then casts
        // toward zero. 21.996 becomes 22.0 and gives "22"; -3.5 gives "-3". This pairs with
        // getDecimalPart, which supplies the fraction.
        float t = MyApp.getInstance().isUnitCelsius() ? temp : Utils.c2f(temp);
        t = Math.round(t * 100f) / 100f;
        String s = "" + (int) t;
        return s;
    }

    public static String getDecimalPart(float temp) {
        float t = MyApp.getInstance().isUnitCelsius() ? temp : Utils.c2f(temp);
        t = Math.round(t * 100f) / 100f;
        // Rounded to two decimals first, as in getIntegerPart, so 21.456 gives 21.46 and ".46°",
        // and 21.996 gives 22.0 and ".00°". The sign is dropped here and carried by
        // getIntegerPart.
        int i = Math.round(t * 1000f % 1000f / 10f);
        i = Math.abs(i);
        // Pads single digits so that 0.05 shows ".05", not ".5".
        if (i < 10) {
            return ".0" + i + "\u00B0";
        } else {
            return "." + i + "\u00B0";
        }
    }

    /**
     * 存储数据单位是摄氏度,从数据库取出后进行单位转换
     *
     * @param temp
     * @return
     */
    public static String showTemp(float temp) {
        // Values are stored in Celsius and converted only for display. String.format uses the
        // default locale, so the decimal separator may be a comma.
        return MyApp.getInstance().isUnitCelsius() ? String.format("%.2f\u00B0", temp) : String.format("%.2f\u00B0", Utils.c2f(temp));
    }

    /**
     * @param temp
     * @return 整数结果四舍五入
     */
    public static String showTempIntegerStr(float temp) {
        // Math.round rounds halves up: 21.5 gives "22°" and -21.5 gives "-21°". In Fahrenheit, 100
        // gives "212°".
        String s = MyApp.getInstance().isUnitCelsius() ? Math.round(temp) + "\u00B0" : Math.round(Utils.c2f(temp)) + "\u00B0";
        return s;
    }

    public static int showTempInteger(float temp) {
        int s = MyApp.getInstance().isUnitCelsius() ? Math.round(temp) : Math.round(Utils.c2f(temp));
        return s;
    }

    public static int c2fInterger(float temp) {
        float t = c2f(temp);
        return Math.round(t);
    }

    public static float c2f(float celsius) {
        // 100 gives 212 and 0 gives 32. f2c inverts it, though float rounding can make a round
        // trip differ slightly.
        return celsius * 1.8f + 32f;
    }

    public static float f2c(float fahrheit) {
        return (fahrheit - 32f) / 1.8f;
    }

    public static String getPresetValueStr(int alarmType, float highT, float lowT) {
        String s = "";
        // Bit 0x01 shows lowT and bit 0x02 shows highT. Both give "low~high", only 0x01 gives
        // "low~∞", only 0x02 gives "high", and neither gives "". In Celsius, type 3 with 50 and 70
        // gives "50°~70°".
        if ((alarmType & 0x01) == 0x01) {
            if ((alarmType & 0x02) == 0x02) {
                s += showTempIntegerStr(lowT) + "~" + showTempIntegerStr(highT);
            } else {
                s += showTempIntegerStr(lowT) + "~\u221E";
            }
        } else {
            if ((alarmType & 0x02) == 0x02) {
                s += showTempIntegerStr(highT);
            }
        }
        return s;
    }

    /**
     * 显示预设的副标题
     *
     * @param presetName
     * @param presetType
     * @param alarmType
     * @param highT
     * @param lowT
     * @return
     */
    public static String getPresetSubTitle(Context context, String presetName, int presetType, int alarmType, float highT, float lowT) {
        // A zero alarm type gives no subtitle at all, not just an empty value part.
        if (alarmType == 0) {
            return "";
        }
        return presetName + " " + Utils.cookTypeToString(context, presetType) + " · " + getDevicePresetValueStr(alarmType, highT, lowT);
    }

    public static String getDevicePresetValueStr(int alarmType, float highT, float lowT) {
        String s = "";
        // Matches the whole alarmType value, unlike the bit tests in getPresetValueStr: 2 shows
        // only the high value, 3 the range, and any other value, including 1, gives "".
        switch (alarmType){
            case 2:
                s = Utils.showTempIntegerStr(highT);
                break;
            case 3:
                s = Utils.showTempIntegerStr(lowT) + "~" + Utils.showTempIntegerStr(highT);
                break;
            default:
                break;
        }
        return s;
    }

    public static String colorToString(Context context, int color) {
        Resources resources = context.getResources();
        // Matches the exact int color value. Any unlisted value yields the same string as the
        // yellow case.
        switch (color) {
            case -1284671:
                return resources.getString(R.string.color_violet);
            case -10244353:
                return resources.getString(R.string.color_blue);
            case -7218097:
                return resources.getString(R.string.color_green);
            case -75454:
                return resources.getString(R.string.color_yellow);
            case -29919:
                return resources.getString(R.string.color_orange);
            case -707783:
                return resources.getString(R.string.color_red);
            default:
                return resources.getString(R.string.color_yellow);

        }
    }

    public static int getDrawableResIDByPresetName(String presetName) {
        // Exact, case-sensitive match on English preset names. Anything else, including a
        // localized name, gives the custom image, and a null name throws NullPointerException.
        if (presetName.equals("Beef")) {
            return R.drawable.img_preset_beef;
        } else if (presetName.equals("Lamb")) {
            return R.drawable.img_preset_lamb;
        } else if (presetName.equals("Pork")) {
            return R.drawable.img_preset_pork;
        } else if (presetName.equals("Chicken")) {
            return R.drawable.img_preset_chicken;
        } else if (presetName.equals("Turkey")) {
            return R.drawable.img_preset_turkey;
        } else if (presetName.equals("Fish")) {
            return R.drawable.img_preset_fish;
        } else if (presetName.equals("Hamburger")) {
            return R.drawable.img_preset_hamburger;
        } else if (presetName.equals("Smoke")) {
            return R.drawable.img_preset_smoke;
        } else if (presetName.equals("Veal")) {
            return R.drawable.img_preset_veal;
        }
        return R.drawable.img_preset_custom;
    }

    public static float dp2px(float dpVale) {
        // Resources.getSystem() supplies the whole device's display metrics, so no Context is
        // needed.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVale, Resources.getSystem().getDisplayMetrics());
    }


    public static float sp2px(int spVale) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVale, Resources.getSystem().getDisplayMetrics());
    }

    public static String byte2HexStr(byte[] data) {
        StringBuilder stringBuilder = new StringBuilder();
        // Each byte becomes two lowercase hex digits and a space, with a trailing space: {0x0A,
        // 0xFF} gives "0a ff ". An empty array gives "".
        for (byte b : data) {
            String h = Integer.toHexString(b & 0x00FF);
            if (h.length() == 1) {
                h = "0" + h;
            }
            stringBuilder.append(h);
            stringBuilder.append(" ");
        }
        return stringBuilder.toString();
    }

    public static boolean bitmapIsLight(Bitmap bmp) {
        boolean isLight = true;
        // Samples a single pixel 50 px in from the right and bottom edges. Both dimensions must
        // exceed 50, or getPixel throws IllegalArgumentException.
        int pixel = bmp.getPixel(bmp.getWidth() - 50, bmp.getHeight() - 50);
        int r = Color.red(pixel);
        int g = Color.green(pixel);
        int b = Color.blue(pixel);
        // 亮度加权值
        int value = (int) (r * 0.299 + g * 0.587 + b * 0.114);
        if (value < 192) {
            isLight = false;
        }
        return isLight;
    }

    public static String getVersion(Context context) {
        // Reads versionName for this app's own package. Any failure returns the fixed message
        // instead of throwing.
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return "Can not find version name";
        }
    }

    public static Bitmap getAvatar(Resources res, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions into options. The later density pair then
        // makes the decoder scale by width / outWidth, so the result is about width pixels wide
        // with its aspect kept.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, R.drawable.ic_triangle, options);
        options.inJustDecodeBounds = false;
        int h = options.outWidth;
        int w = width;
        options.inDensity = h;
        options.inTargetDensity = w;
        return BitmapFactory.decodeResource(res, R.drawable.ic_triangle, options);
    }

    public static List<History> getShowData(List<History> data, long lowestTime, float lowestT, long highestTime, float highestT) {
        // Down-samples to at most 100 points with step k = size / 100. With 250 entries k is 2.5
        // and the picks are indexes 0, 3, 5, 8, and so on, clamped to the last index. An empty
        // list makes maxSize 0, so the loop is skipped and the result is empty.
        int pointCount = 100;
        int maxSize = Math.min(data.size(), pointCount);
        float k = (float) data.size() / maxSize;
        List<History> result = new ArrayList<>(maxSize + 2);
        for (int i = 0; i < maxSize; i++) {
            int index0 = Math.min(Math.round(i * k), data.size() - 1);
            result.add(data.get(index0));
            int index1 = Math.min(Math.round((i + 1) * k), data.size() - 1);
            // When the span from this pick to the next strictly contains lowestTime or
            // highestTime, a point holding that extreme is inserted right after, so peaks skipped
            // by sampling still show. An extreme lying exactly on a picked time is not added
            // twice, because the comparisons are strict.
            if (data.get(index0).getTime() < lowestTime && data.get(index1).getTime() > lowestTime) {
                //判定这段数据包含最低点,添加最低点
                Log.e(TAG, "getShowData add lowest: ");
                History history = new History(data.get(i).getSessionID(), lowestT, lowestTime);
                result.add(history);
            }
            if (data.get(index0).getTime() < highestTime && data.get(index1).getTime() > highestTime) {
                //判定这段数据包含最高点,添加最高点
                Log.e(TAG, "getShowData add highest: " + DateFormat.format("HH:mm", highestTime) + ", " + highestT);
                History history = new History(data.get(i).getSessionID(), highestT, highestTime);
                result.add(history);
            }
        }
        return result;
    }

    /**
     * Writes to the file path of the uri, so only a file-backed uri works, and deletes any
     * existing file first. PNG is lossless, so the quality argument has no effect. Returns the
     * same uri on success and null when bm is null or the write fails.
     */
    public static Uri saveBitmap(Bitmap bm, Uri uri) {
        Log.i(TAG, "saveBitmap: " + uri.getPath());
        if (bm != null) {
            try {
                File f = new File(uri.getPath());
                if (f.exists()) {
                    f.delete();
                }
                FileOutputStream out = new FileOutputStream(f);
                try {
                    bm.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                } finally {
                    // The finally block closes the stream even when compress or flush throws.
                    out.close();
                }
                return uri;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String getBatteryRemainTime(int time) {
        return time + "";
    }

    public static int getBatteryPercent(int batteryValue, int batteryVoltage) {
        // batteryVoltage sets the empty level: 4500 or 4100 give 3300, and every other value gives
        // 2500. The reading is mapped linearly between that level and batteryVoltage, then rounded
        // and clamped to 0 to 100. 3700 against 4100 gives 400 * 100 / 800 = 50.
        int bottom = 2500;
        if (batteryVoltage == 3000) {
            bottom = 2500;
        } else if (batteryVoltage == 4500 || batteryVoltage == 4100) {
            bottom = 3300;
        }
        //电池容量计算
        //	电池容量范围：0~100%，精度为：1%
        int batteryPercent = Math.round((batteryValue - bottom) * 100.0f / (batteryVoltage - bottom));
        if (batteryPercent < 0) {
            batteryPercent = 0;
        }
        if (batteryPercent > 100) {
            batteryPercent = 100;
        }
        return batteryPercent;
    }

    public static int getBatteryImg(int batteryPercent) {
        // Zero or below shows the empty icon. Above that come bands of 20: 1 to 20 gives
        // ic_battery_1, 50 gives ic_battery_3, and 81 or more gives ic_battery_5.
        if (batteryPercent <= 0) {
            return R.drawable.ic_battery_0;
        } else if (batteryPercent <= 20) {
            return R.drawable.ic_battery_1;
        } else if (batteryPercent <= 40) {
            return R.drawable.ic_battery_2;
        } else if (batteryPercent <= 60) {
            return R.drawable.ic_battery_3;
        } else if (batteryPercent <= 80) {
            return R.drawable.ic_battery_4;
        } else {
            return R.drawable.ic_battery_5;
        }
    }

    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        String packageName = context.getPackageName();
        // Finds this app's process by matching process name to package name. It is true only when
        // that process is found and its importance is not foreground; if it is not listed, the
        // result is false.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)) {
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    public static String presetNameTrans(Context context, String presetName) {
        Resources resources = context.getResources();
        // Only these built-in English names are localized. Others, such as "Hamburger" or "Smoke",
        // come back unchanged, and a null name throws NullPointerException.
        switch (presetName) {
            case "Chicken":
                return resources.getString(R.string.chicken);
            case "Turkey":
                return resources.getString(R.string.turkey);
            case "Beef":
                return resources.getString(R.string.beef);
            case "Fish":
                return resources.getString(R.string.fish);
            case "Lamb":
                return resources.getString(R.string.lamb);
            case "Pork":
                return resources.getString(R.string.pork);
            case "Veal":
                return resources.getString(R.string.veal);
            default:
                return presetName;
        }
    }

    public static String cookTypeToString(Context context, int type) {
        String s = "";
        Resources resources = context.getResources();
        // Codes 1 to 9 each map to a cook-level string; any other code gives "".
        switch (type) {
            case 7:
                s = resources.getString(R.string.cook_bbq);
                break;
            case 9:
                s = resources.getString(R.string.cook_cold);
                break;
            case 6:
                s = resources.getString(R.string.cook_done);
                break;
            case 8:
                s = resources.getString(R.string.cook_hot);
                break;
            case 3:
                s = resources.getString(R.string.cook_medium);
                break;
            case 2:
                s = resources.getString(R.string.cook_m_rare);
                break;
            case 4:
                s = resources.getString(R.string.cook_m_well);
                break;

            case 1:
                s = resources.getString(R.string.cook_rare);
                break;
            case 5:
                s = resources.getString(R.string.cook_well_done);
                break;
        }
        return s;
    }

    public static boolean isScreenLocked(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // True while the lock screen restricts input.
        return km.inKeyguardRestrictedInputMode();
    }

    /**
     * 点亮屏幕
     */
    public static void wakeScreen(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired. Releasing right
        // away holds nothing, so the screen then stays on only for the normal display timeout.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, context.getPackageName());
        wakeLock.acquire();
        wakeLock.release();
    }
}
