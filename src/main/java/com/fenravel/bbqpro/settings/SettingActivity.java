package com.fenravel.bbqpro.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenravel.bbqpro.BaseActivity;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.Device;
import com.fenravel.bbqpro.history.MemoriesActivity;
import com.fenravel.bbqpro.thermometer.ThermometerSettingActivity;
import com.fenravel.bbqpro.utils.Const;

/**
 * 设置
 * App settings: the paired thermometer (its own settings screen, where it can be deleted), the
 * temperature unit, the app language and the cooking memories. On leaving, the caller gets extra_is_device_deleted and
 * extra_name_is_unit_changed, so it can show the empty view or redraw its temperatures.
 */
public class SettingActivity extends BaseActivity {

    private static final String STATE_UNIT_CELSIUS_ON_START = "state_unit_celsius_on_start";

    LinearLayout vThermo;
    TextView tvThermo;
    TextView tvTitle;
    TextView tvLanguage;
    TextView tvMemoriesSize;
    ImageView ivUnitSwitch;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Names of the languages in the order of MyApp's language index: 0 follows the system, 1 to 11
     * are the locales of MyApp.getAppCustomArea.
     */
    private String[] languages;
    private boolean isDeviceDeleted = false;
    /**
     * The unit when the screen was opened. Switching back and forth reports no change.
     */
    private boolean isUnitCelsiusOnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        vThermo = findViewById(R.id.vThermo);
        tvThermo = findViewById(R.id.tvThermo);
        tvTitle = findViewById(R.id.tvTitle);
        tvLanguage = findViewById(R.id.tvLanguage);
        ivUnitSwitch = findViewById(R.id.ivUnitSwitch);
        tvMemoriesSize = findViewById(R.id.tvMemoriesSize);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        vThermo.setOnClickListener(listener);
        findViewById(R.id.vUnit).setOnClickListener(listener);
        findViewById(R.id.vLanguage).setOnClickListener(listener);
        tvTitle.setText(R.string.settings);

        // The screen is created again after a language change; what it reports to the caller
        // survives that.
        if (savedInstanceState != null) {
            isDeviceDeleted = savedInstanceState.getBoolean(Const.EXTRA_NAME_IS_DEVICE_DELETED, false);
            isUnitCelsiusOnStart = savedInstanceState.getBoolean(STATE_UNIT_CELSIUS_ON_START);
        } else {
            isUnitCelsiusOnStart = myApp.isUnitCelsius();
        }

        languages = new String[]{getString(R.string.language_auto), getString(R.string.language_english),
                getString(R.string.language_deutsch), getString(R.string.language_french),
                getString(R.string.language_italian), getString(R.string.language_spanish),
                getString(R.string.language_dutch), getString(R.string.language_swedish),
                getString(R.string.language_norwegian), getString(R.string.language_czech),
                getString(R.string.danish), getString(R.string.finnish)};

        showSettings();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The memories screen may have deleted some.
        tvMemoriesSize.setText(String.valueOf(myApp.getMemoriesList().size()));
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(Const.EXTRA_NAME_IS_DEVICE_DELETED, isDeviceDeleted);
        outState.putBoolean(STATE_UNIT_CELSIUS_ON_START, isUnitCelsiusOnStart);
    }

    /**
     * Without a device the thermometer row is hidden.
     */
    private void showSettings() {
        Device device = myApp.getDevice();
        if (device == null) {
            vThermo.setVisibility(View.GONE);
        } else {
            vThermo.setVisibility(View.VISIBLE);
            tvThermo.setText(String.format(getString(R.string.device_name_probe), device.getProbeNumber()));
        }
        ivUnitSwitch.setImageResource(myApp.isUnitCelsius() ? R.drawable.switch_unit_c : R.drawable.switch_unit_f);
        tvLanguage.setText(languages[myApp.getLocalId()]);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.vThermo) {
            startActivityForResult(new Intent(this, ThermometerSettingActivity.class), 635);
        } else if (id == R.id.vUnit) {
            // The unit is one setting for the app and the thermometer, so it is also sent to the
            // thermometer.
            myApp.setUnitCelsius(!myApp.isUnitCelsius());
            localBroadcastManager.sendBroadcast(new Intent(Const.BROADCAST_SET_TEMP_UNIT));
            showSettings();
        } else if (id == R.id.vLanguage) {
            selectLanguage();
        }
    }

    /**
     * The cooking memories row (android:onClick).
     */
    public void openMemories(View view) {
        startActivity(new Intent(this, MemoriesActivity.class));
    }

    private void selectLanguage() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.language)
                .setSingleChoiceItems(languages, myApp.getLocalId(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which != myApp.getLocalId()) {
                            myApp.setLanguageIndex(which);
                            myApp.saveLanguageIndex(which);
                            // BaseActivity applies MyApp's language when a screen is created, so
                            // this screen is created again to show it.
                            recreate();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 635) {
            if (resultCode == RESULT_OK && data.getBooleanExtra(Const.EXTRA_NAME_IS_DEVICE_DELETED, false)) {
                isDeviceDeleted = true;
            }
            // The thermometer screen may have deleted the device or switched the unit.
            showSettings();
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set only when the caller has something to redo.
        boolean isUnitChanged = isUnitCelsiusOnStart != myApp.isUnitCelsius();
        if (isDeviceDeleted || isUnitChanged) {
            Intent intent = new Intent();
            intent.putExtra(Const.EXTRA_NAME_IS_DEVICE_DELETED, isDeviceDeleted);
            intent.putExtra(Const.EXTRA_NAME_IS_UNIT_CHANGED, isUnitChanged);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }
}
