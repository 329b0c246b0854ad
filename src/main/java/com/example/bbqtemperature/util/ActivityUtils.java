package com.example.bbqtemperature.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

/**
 * Small static helpers shared by the activities.
 */
public class ActivityUtils {

    /**
     * Starts the given activity with a plain intent; the calling activity stays on the back stack
     * unless the caller finishes it.
     */
    public static void startAty(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    /**
     * Shows msg in a short Toast.
     */
    public static void toastShow(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 取得 versionName: the versionName of this app's package, e.g. "1.0". Returns "" if the
     * package cannot be found.
     */
    public static String getVersion(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
