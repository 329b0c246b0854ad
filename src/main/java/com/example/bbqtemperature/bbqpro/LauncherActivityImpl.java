/*
 * Runs launcher startup work for a given Activity. onCreate must be called first, because it
 * stores the activity and opens the package-named SharedPreferences used by the other methods. On
 * every launch it sets is_first_launch. While the need_update_preset_img flag is unset or true, it
 * decodes eleven bundled preset images, writes each to a named file in the app's files directory,
 * and then clears the flag so later launches skip the copy.
 */
package com.example.bbqtemperature.bbqpro;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.utils.Utils;

import java.io.File;

public class LauncherActivityImpl {

    protected SharedPreferences mSharedPreferences;
    protected SharedPreferences.Editor mEditor;

    private Activity activity;

    public void onCreate(Activity activity) {
        this.activity = activity;
        mSharedPreferences = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
        // This is written as true on every call, not only on the first, and apply() commits it
        // asynchronously.
        mEditor.putBoolean("is_first_launch", true).apply();

        // A missing key counts as true, so a fresh install always runs the image copy.
        boolean needUpdate = mSharedPreferences.getBoolean("need_update_preset_img", true);
        if (needUpdate) {
            initDefaultDeviceImage();
        }
    }

    private void initDefaultDeviceImage() {
        Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), R.drawable.img_big_preset_default);
        saveBitmap(bm, "Default");
        Bitmap bm2 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.img_big_preset_beef);
        saveBitmap(bm2, "Beef");
        Bitmap bm3 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.img_big_preset_veal);
        saveBitmap(bm3, "Veal");
        Bitmap bm4 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.img_big_preset_lamb);
        saveBitmap(bm4, "Lamb");
        Bitmap bm5 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.img_big_preset_pork);
        saveBitmap(bm5, "Pork");
        Bitmap bm6 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.img_big_preset_chicken);
        saveBitmap(bm6, "Chicken");
        Bitmap bm7 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.img_big_preset_turkey);
        saveBitmap(bm7, "Turkey");
        Bitmap bm8 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.img_big_preset_fish);
        saveBitmap(bm8, "Fish");
        Bitmap bm9 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.img_big_preset_hamburger);
        saveBitmap(bm9, "Hamburger");
        Bitmap bm10 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.img_big_preset_smoke);
        saveBitmap(bm10, "Smoke");
        Bitmap bm11 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.img_big_preset_custom);
        saveBitmap(bm11, "Costom");

        // Cleared once all eleven saves have been attempted, including any that were skipped
        // because decoding returned null.
        mEditor.putBoolean("need_update_preset_img", false).apply();
    }

    private void saveBitmap(Bitmap bmp, String fileName) {
        // decodeResource returns null when a drawable cannot be decoded; that image is then
        // skipped without error.
        if (bmp != null) {
            Utils.saveBitmap(bmp, Uri.parse("file://" + new File(activity.getFilesDir().getPath(), fileName).getPath()));
        }
    }
}
