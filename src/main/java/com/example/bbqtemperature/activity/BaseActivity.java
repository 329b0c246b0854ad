/*
 * Base activity that every screen here extends, giving shared startup, locale and helper
 * behaviour. Before the parent onCreate runs it makes the status bar translucent and tints it with
 * the main color. It then reapplies the saved language, adds itself to a static list of live
 * activities, and loads the shared preferences, alarm manager and temperature data manager for
 * subclasses. attachBaseContext swaps in the app's custom locale before any of this runs. It also
 * offers window dimming, a default temperature unit, and a location-services check with a prompt
 * that opens the system settings.
 */
package com.example.bbqtemperature.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.fenravel.bbqpro.MyApp;
import com.example.bbqtemperature.manager.AlarmManager;
import com.example.bbqtemperature.manager.TempDataManager;
import com.example.bbqtemperature.service.BbqThermometer;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;
import java.util.List;

import evrilia.com.easybbq.R;

public class BaseActivity extends AppCompatActivity {

    private static final String TAG="BaseActivity";
    protected SharedPreferences mShare;
    protected SharedPreferences.Editor editor;
    protected AlarmManager mAlarmManager;
    protected TempDataManager mTempDataManager;

    /**
     * Registry of every BaseActivity between onCreate and onDestroy, shared across all instances
     * so finishAll can reach screens other than the caller.
     */
    private static final List<BaseActivity> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("current Activity", getClass().getSimpleName());
        setTranslucentStatus(true);
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        // 使用颜色资源
        tintManager.setStatusBarTintResource(R.color.main_color);
        super.onCreate(savedInstanceState);
        BbqThermometer.resumeLanguage(this);
        Log.d(TAG, "onCreate: language:"+getResources().getConfiguration().locale.toString());
        // Paired with the removal in onDestroy, so the list holds only activities that have not
        // yet been destroyed.
        list.add(this);
        // One private preferences file for the whole app; the editor is created once, and subclass
        // writes through it take effect only after apply or commit.
        mShare = getSharedPreferences("SHAR_DATA_BBQ_120", MODE_PRIVATE);
        editor = mShare.edit();
        mAlarmManager= AlarmManager.getInstance(this);
        mTempDataManager = TempDataManager.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sets or clears only the FLAG_TRANSLUCENT_STATUS bit, leaving other window flags as they are,
     * then writes the attributes back so the window picks up the change.
     */
    protected void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Calls finish on each registered activity, the caller included; the entries are removed later
     * by each activity's own onDestroy.
     */
    protected void finishAll() {
        for (BaseActivity activity : list) {
            activity.finish();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Configuration configuration = newBase.getResources().getConfiguration();
        configuration.setLocale(MyApp.getInstance().getAppCustomArea());
        Configuration newConfig = new Configuration(configuration);
        super.attachBaseContext(newBase.createConfigurationContext(newConfig));
    }

    @Override
    protected void onDestroy() {
        list.remove(this);
        super.onDestroy();
    }



    protected void setAlpha(float alpha){
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * True unless the connected thermometer reports GrillEye or FFCBBQ; subclasses use it as the
     * fallback for "UNIT_FLAG", where true selects Fahrenheit.
     */
    protected boolean getDefaultUnit(){
        return !BbqThermometer.getInstance().isGrillEye() && !BbqThermometer.getInstance().isFFCBBQ();
    }

    protected void showLocationSerivceAlert(){
        new AlertDialog.Builder(this)
                .setTitle(com.fenravel.bbqpro.R.string.location_service_title)
                .setMessage(com.fenravel.bbqpro.R.string.location_service_content)
                .setPositiveButton(com.fenravel.bbqpro.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(i);
                    }
                })
                .setNegativeButton(com.fenravel.bbqpro.R.string.cancel, null)
                .show();
    }

    /**
     * Reads the system location mode and treats any mode other than off as enabled; if the setting
     * cannot be found it logs the error and returns false.
     */
    protected boolean isLocationEnabled() {
        try {
            int i = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
            return i != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

}
