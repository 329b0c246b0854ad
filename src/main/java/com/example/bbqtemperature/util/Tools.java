/*
 * Static helpers for the thermometer app. They pack and unpack 32-bit ints as 4-byte big-endian
 * arrays, convert between Celsius and Fahrenheit (including a tenths-of-Celsius form), and turn
 * sound codes and localized meat or doneness labels into display text. Others query or wake the
 * device through Android system services. The methods are independent of one another and keep
 * nothing between calls, while the BbqThermometer and AlarmtDao fields are set up once, when the
 * class is first loaded, before any method body runs.
 */
package com.example.bbqtemperature.util;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.PowerManager;
import android.util.TypedValue;

import com.fenravel.bbqpro.R;
import com.example.bbqtemperature.dao.AlarmtDao;
import com.example.bbqtemperature.service.BbqThermometer;

import java.util.List;

public class Tools {
    private static final String TAG = "Tools";
    /**
     * Static initializers run the first time any Tools member is touched, so
     * BbqThermometer.getInstance() is evaluated at that moment and its result is reused for the
     * life of the class.
     */
    private static BbqThermometer bbq = BbqThermometer.getInstance();
    private static AlarmtDao alarmDao = new AlarmtDao(bbq);


    /**
     * Reads four bytes starting at offset as a big-endian int, most significant byte first. The
     * caller must ensure offset + 3 is inside the array or indexing throws. Example: {0x00, 0x00,
     * 0x01, 0x2C} gives 0*2^24 + 0*2^16 + 1*256 + 44 = 300, and {0xFF, 0xFF, 0xFF, 0xFE} gives -2
     * because the top byte lands in the sign bit.
     */
    public static int byteArrayToInt(byte[] b, int offset) {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            // Masking with 0xFF stops a negative byte from being sign-extended before the shift.
            // The four shifted values occupy separate bit ranges, so adding them equals OR-ing
            // them.
            value += (b[i + offset] & 0x000000FF) << (8* (3-i));
        }
        return value;
    }


    /**
     * Big-endian inverse of byteArrayToInt: 300 becomes {0, 0, 1, 44}, and
     * byteArrayToInt(intToByteArray1(x), 0) returns x for every int, negatives included.
     */
    public static byte[] intToByteArray1(int a) {
        return new byte[] {
                (byte) ((a >> 24) & 0xFF),
                (byte) ((a >> 16) & 0xFF),
                (byte) ((a >> 8) & 0xFF),
                (byte) (a & 0xFF)
        };
    }

    /**
     * Codes 1 to 4 map to the four ringtone names. Any other value, such as 0, a negative number
     * or 5, falls through the switch and returns "None".
     */
    public static String getSoundNameByCode(int code){
        String name = "None";
        switch (code){
            case 1:
                name =  "Ringtone1";
                break;
            case 2:
                name =  "Ringtone2";
                break;
            case 3:
                name =  "Ringtone3";
                break;
            case 4:
                name =  "Ringtone4";
                break;
        }
        return name;
    }
    /**
     * Returns true only when a running process named exactly like the package is found and its
     * importance is anything other than IMPORTANCE_FOREGROUND. If no such process is listed, or it
     * is in the foreground, the result is false.
     */
    public static boolean isBackground(Context context) {
        // The ActivityManager is taken from the BbqThermometer singleton rather than from the
        // passed context. The context is only used for its package name.
        ActivityManager am = (ActivityManager) BbqThermometer.getInstance().getSystemService(Context.ACTIVITY_SERVICE);    //获取应用程序管理器
        List<ActivityManager.RunningAppProcessInfo> infoList = am.getRunningAppProcesses(); //获取正在运行的应用程序列表
        String pkgname = context.getPackageName();  //获取当前pkg的包名
        for (ActivityManager.RunningAppProcessInfo info : infoList) {    //遍历拿到的list对比pkg名以检测对应app是否处在后台
            // Only a process whose name equals the package name counts, so separately named
            // processes of the same app are ignored.
            if (info.processName.equals(pkgname)) {
                if (info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
                // The first matching process decides the result, and a foreground match ends the
                // search with false.
                break;
            }
        }
        return false;
    }

    /**
     * Converts density-independent pixels to pixels using the system-wide display metrics, not
     * those of any particular context. Example: with density 2.0, 16 dp gives 32 px.
     */
    public static float dp2px(float dp){
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Asks the KeyguardManager whether input is currently restricted by the keyguard, which is the
     * lock-screen state this returns.
     */
    public static boolean isScreenLocked(Context c) {
        final KeyguardManager km = (KeyguardManager) c.getSystemService(Context.KEYGUARD_SERVICE);
        return km.inKeyguardRestrictedInputMode();
    }

    public static void wakeScreen(Context c){
        PowerManager pm = (PowerManager) c.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP makes acquiring the lock turn the screen on, and the bright/full
        // flags request the screen at full brightness. "Gank" is only the lock's tag.
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK |PowerManager.FULL_WAKE_LOCK |PowerManager.ACQUIRE_CAUSES_WAKEUP, "Gank");
        // Released right after the wakeup, so the screen then follows its normal timeout. The
        // WakeLock is not returned to the caller.
        wl.acquire();
        wl.release();
    }


    /**
     * Celsius to Fahrenheit via c * 1.8 + 32, computed in double and narrowed to float. Example:
     * 100 gives 212, and -40 gives -40.
     */
    public static float c2f(float c){
        return (float) (c * 1.8 + 32);
    }

    /**
     * Fahrenheit to Celsius via (f - 32) / 1.8. Example: 212 gives 100, and 33 gives about 0.5556.
     */
    public static float f2c(float f){
        return (float) ((f - 32) / 1.8);
    }
    /**
     * Same conversion as f2c but scaled by 10, giving tenths of a degree Celsius. Example: 212
     * gives 1000, and 33 gives about 5.556. Any rounding to an integer is left to the caller.
     */
    public static float f2c10(float f){
        return (float) (((f - 32) / 1.8) * 10);
    }

    /**
     * Maps a doneness label written in any of several languages to the matching string in the
     * locale of r. Matching uses equals, so it is exact and case-sensitive, which is why variants
     * differing only in case are listed separately. Groups are tried top to bottom and the first
     * hit wins.
     */
    public static String cookLocalName(String name,Resources r){
        // A null name yields an empty string here, unlike meatLocalName, which returns null.
        if (name == null) {
            return "";
        } else if (name.equals("Rare") ||
                name.equals("Rare/rød") ||
                name.equals("Raaka/verinen") ||
                name.equals("Rå") ||
                name.equals("Selten") ||
                name.equals("Azúl") ||
                name.equals("bleue") ||
                name.equals("Blù") ||
                name.equals("Scottata") ||
                name.equals("Rood") ||
                name.equals("Blutig")) {
            return r.getString(R.string.temp_wheel_rare);
        } else if (
                name.equals("M. Rare") ||
                        name.equals("Medium rare") ||
                        name.equals("Keskiraaka/punainen") ||
                        name.equals("Medium rå") ||
                        name.equals("Selten Medium") ||
                        name.equals("Poco hecho") ||
                        name.equals("saignant") ||
                        name.equals("Al sangue") ||
                        name.equals("Medium Rood") ||
                        name.equals("Rosa")) {
            return r.getString(R.string.temp_wheel_mrare);
        } else if (name.equals("Medium") ||
                name.equals("Medium Puolikypsä/à point") ||
                name.equals("Mittel") ||
                name.equals("Al punto") ||
                name.equals("A point") ||
                name.equals("Media Cottura") ||
                name.equals("à point")) {
            return r.getString(R.string.temp_wheel_medium);
        } else if (name.equals("M. Well") ||
                name.equals("Medium gennemstegt") ||
                name.equals("Keskikypsä-Kypsä") ||
                name.equals("Medium till välstekt") ||
                name.equals("Medium til godt stekt") ||
                name.equals("Mittel gut") ||
                name.equals("Punto") ||
                name.equals("Bien cuit") ||
                name.equals("Mezzo cotto") ||
                name.equals("Cotta") ||
                name.equals("Medium Doorbakken") ||
                name.equals("bien cuite") ||
                name.equals("Fast durch")) {
            return r.getString(R.string.temp_wheel_mwell);
        } else if (
                name.equals("Well Done") ||
                        name.equals("Well Done/Gennemstegt") ||
                        name.equals("Kypsä") ||
                        name.equals("Välstekt") ||
                        name.equals("Godt stekt") ||
                        name.equals("Gut gemacht") ||
                        name.equals("Muy hecho") ||
                        name.equals("Très cuit") ||
                        name.equals("Ben cotto") ||
                        name.equals("Ben Cotto") ||
                        name.equals("Doorbakken") ||
                        name.equals("tendre") ||
                        name.equals("Durch")) {
            return r.getString(R.string.temp_wheel_welldone);
        } else if (name.equals("Done") ||
                name.equals("Færdig") ||
                name.equals("Valmis") ||
                name.equals("Färdig") ||
                name.equals("Ferdig")) {
            // Labels meaning "done" resolve to R.string.done rather than a temp_wheel_* entry.
            return r.getString(R.string.done);
        } else {
            // Unrecognised labels are returned unchanged, so custom or unexpected names still
            // display as given.
            return name;
        }
    }

    /**
     * Maps a meat or cooking-style name in any of several languages to the string for the locale
     * of r. As in cookLocalName, the comparison is exact and case-sensitive, the groups are
     * checked in order, and the first match decides the result.
     */
    public static String meatLocalName(String name, Resources r) {
        if (name == null) {
            // Null input gives null back, so callers that display the result must handle that
            // case.
            return null;
        } else if (name.equals("Beef") ||
                name.equals("Okse") ||
                name.equals("Pihvi") ||
                name.equals("Biff") ||
                name.equals("Rind") ||
                name.equals("Bœuf") ||
                name.equals("Manzo") ||
                name.equals("Bœuf") ||
                name.equals("Rindfleisch") ||
                name.equals("Manzo") ||
                name.equals("Vaca") ||
                name.equals("Rundvlees") ||
                name.equals("Nötkött") ||
                name.equals("Storfekjøtt")) {
            return r.getString(R.string.beef);
        } else if (name.equals("Veal") ||
                name.equals("Vasikka") ||
                name.equals("Kalv") ||
                name.equals("Kalb") ||
                name.equals("Veau") ||
                name.equals("Vitello") ||
                name.equals("Veau") ||
                name.equals("Kalbfleisch") ||
                name.equals("Vitello") ||
                name.equals("Ternero") ||
                name.equals("Kalfsvlees") ||
                name.equals("Kalvkött") ||
                name.equals("Kalvekjøtt")) {
            return r.getString(R.string.veal);
        } else if (name.equals("Lamb") ||
                name.equals("Lammas") ||
                name.equals("Lam") ||
                name.equals("Lamm") ||
                name.equals("Agneau") ||
                name.equals("Qgneau") ||
                name.equals("Agnello") ||
                name.equals("Mouton") ||
                name.equals("Lamm") ||
                name.equals("Agnello") ||
                name.equals("Cordero") ||
                name.equals("Lamsvlees") ||
                name.equals("Lamm") ||
                name.equals("Lam")) {
            return r.getString(R.string.lamb);
        } else if (name.equals("Pork") ||
                name.equals("Gris") ||
                name.equals("Porsaanliha") ||
                name.equals("Svin") ||
                name.equals("Schwein") ||
                name.equals("Porc") ||
                name.equals("Maiale") ||
                name.equals("Porc") ||
                name.equals("Schweinefleisch") ||
                name.equals("Maiale") ||
                name.equals("Cerdo") ||
                name.equals("Varkensvlees") ||
                name.equals("Fläskkött") ||
                name.equals("Svinekjøtt")) {
            return r.getString(R.string.pork);
        } else if (name.equals("Chicken") ||
                name.equals("Kana") ||
                name.equals("Kylling") ||
                name.equals("Huhn") ||
                name.equals("Poulet") ||
                name.equals("Pollo") ||
                name.equals("Poulet") ||
                name.equals("Hähnchen") ||
                name.equals("Pollo") ||
                name.equals("Pollo") ||
                name.equals("Kip") ||
                name.equals("Kyckling") ||
                name.equals("Kylling")) {
            return r.getString(R.string.chicken);
        } else if (name.equals("Turkey") ||
                name.equals("Kalkkuna") ||
                name.equals("Kalkun") ||
                name.equals("Truthahn") ||
                name.equals("Dinde") ||
                name.equals("Truthahn") ||
                name.equals("Tacchino") ||
                name.equals("Pavo") ||
                name.equals("Kalkoen") ||
                name.equals("Kalkon") ||
                name.equals("Kalkun")) {
            return r.getString(R.string.turkey);
        } else if (name.equals("Fish") ||
                name.equals("Fisch") ||
                name.equals("Poisson") ||
                name.equals("Pesce") ||
                name.equals("Poisson") ||
                name.equals("Fisch") ||
                name.equals("Pesce") ||
                name.equals("Pescado") ||
                name.equals("Vis") ||
                name.equals("Fisk") ||
                name.equals("Fisk")) {
            return r.getString(R.string.fish);
        } else if (name.equals("Hamburger") ||
                name.equals("Hamburger") ||
                name.equals("Hamburger") ||
                name.equals("Hamburger") ||
                name.equals("Hamburger") ||
                name.equals("Hamburgesa") ||
                name.equals("Hamburger") ||
                name.equals("Hamburgare") ||
                name.equals("Hamburger")) {
            return r.getString(R.string.hamburger);
        } else if (name.equals("BBQ Smoke") ||
                name.equals("BBQ røkt") ||
                name.equals("BBQ Räuchern") ||
                name.equals("Fumage au BBQ") ||
                name.equals("BBQ affumicato") ||
                name.equals("Fumage BBQ") ||
                name.equals("BBQ Rauch") ||
                name.equals("Affumicatura Barbecue") ||
                name.equals("Ahumado BBQ") ||
                name.equals("Roken BBQ") ||
                name.equals("BBQ Smoking") ||
                name.equals("BBQ-rökning") ||
                name.equals("BBQ-røkt")) {
            return r.getString(R.string.bbq_smoke);
        } else if (name.equals("Hot Smoke") ||
                name.equals("Varmrøkt") ||
                name.equals("Heiß räuchern") ||
                name.equals("Fumage à chaud") ||
                name.equals("Affumicazione a caldo") ||
                name.equals("Fumage à chaud") ||
                name.equals("Heißer Rauch") ||
                name.equals("Affumicatura a caldo") ||
                name.equals("Ahumado al calor") ||
                name.equals("Roken Heet") ||
                name.equals("Heißraeuchern") ||
                name.equals("Varmrökt") ||
                name.equals("Varmrøkt")) {
            return r.getString(R.string.hot_smoke);
        } else if (name.equals("Cold Smoke") ||
                name.equals("Kaldrøkt") ||
                name.equals("Kalt räuchern") ||
                name.equals("Fumage à froid") ||
                name.equals("Affumicazione a freddo") ||
                name.equals("Fumage à froid") ||
                name.equals("Kalter Rauch") ||
                name.equals("Affumicatura a freddo") ||
                name.equals("Ahumado en frío") ||
                name.equals("Roken Koud") ||
                name.equals("Kaltraeuchern") ||
                name.equals("Kallrökt") ||
                name.equals("Kaldrøkt")) {
            return r.getString(R.string.cold_smoke);
        } else if (name.equals("Wild Game") ||
                name.equals("Riista") ||
                name.equals("Vildtkød") ||
                name.equals("Viltkött") ||
                name.equals("Villtkjøtt")) {

            return r.getString(evrilia.com.easybbq.R.string.wild_game);
        } else if (
                name.equals("Roasts") ||
                        name.equals("Steg") ||
                        name.equals("Paisti") ||
                        name.equals("Stek")) {
            return r.getString(evrilia.com.easybbq.R.string.roasts);
        } else if (name.equals("Cod") ||
                name.equals("Turska") ||
                name.equals("Torsk")) {
            return r.getString(evrilia.com.easybbq.R.string.cod);
        } else if (name.equals("Salmon") ||
                name.equals("Lohi") ||
                name.equals("Lax") ||
                name.equals("Laks")) {
            return r.getString(evrilia.com.easybbq.R.string.salmon);
        } else if (name.equals("Halibut") ||
                name.equals("Helleflynder") ||
                name.equals("Ruijanpallas") ||
                name.equals("Hälleflundra") ||
                name.equals("Kveite")) {
            return r.getString(evrilia.com.easybbq.R.string.halibut);
        } else {
            // Names matching no group pass through untouched, so user-defined entries keep their
            // own text.
            return name;
        }
    }
}
