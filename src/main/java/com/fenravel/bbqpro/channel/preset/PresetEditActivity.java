/*
 * Edits the temperature bounds of one stored preset detail, or deletes that detail together with
 * its preset. The launch intent carries the temp type and the detail ID; onCreate loads the detail
 * from MyApp and shows its bounds. onViewClicked sends taps to the pickers, reset, cancel, save or
 * delete. The pickers change only the in-memory presetDetail, through the shared values,
 * valuesDisplay and currentIndex fields, and nothing reaches the database until save or delete,
 * which report back to the caller with a result intent tagged by MODE.
 */
package com.fenravel.bbqpro.channel.preset;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenravel.bbqpro.BaseActivity;
import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.Preset;
import com.fenravel.bbqpro.entity.PresetDetail;
import com.fenravel.bbqpro.utils.Utils;
import com.fenravel.bbqpro.view.NumberPickerDialog;

public class PresetEditActivity extends BaseActivity implements View.OnClickListener {
    private static final String BUNDLE_NAME = "BUNDLE_NAME";

    public static final int TEMPERATURE_HIGHEST = 1;
    public static final int TEMPERATURE_LOWEST = 2;
    private int currentIndex = 0;

    private PresetDetail presetDetail;
    /**
     * This request code differs from the add screen's code, so a caller can tell the two results
     * apart.
     */
    public static final int RESULT_CODE = 0x144;
    TextView vDelete;
    TextView vReset;
    LinearLayout root;
    TextView tvLowest;
    TextView tvHighest;
    TextView tvTitle;
    LinearLayout vLowestView;


    /**
     * Read from the launch bundle and used only to show or hide the lowest row; the pickers take
     * the temp type from presetDetail instead.
     */
    private int tempType;
    private long presetDetailID;
    /**
     * Values of the MODE extra in the result intent, telling the caller whether the detail was
     * updated or the preset was deleted.
     */
    public static final int MODE_DELETE = 0x2a1;
    public static final int MODE_UPDATE = 0x2a2;

    /**
     * Keys of the result extras, which the caller reads on RESULT_OK to update or drop its copy of
     * the preset.
     */
    public static final String MODE = "MODE";
    public static final String PRESET_ID = "PRESET_ID";
    public static final String PRESET_DETAIL_ID = "PRESET_DETAIL_ID";
    public static final String PRESET_DETAIL_HEIGHT_TEMP = "PRESET_DETAIL_HEIGHT_TEMP";
    public static final String PRESET_DETAIL_LOW_TEMP = "PRESET_DETAIL_LOW_TEMP";

    private float[] values;//only values
    private String[] valuesDisplay;

    /**
     * Only the type and the ID are passed, not the object; onCreate reloads the detail from MyApp
     * by that ID.
     */
    public static void start(Activity context, PresetDetail presetDetail) {
        Intent intent = new Intent(context, PresetEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("extra_name_temp_type", presetDetail.getTempType());
        bundle.putLong("extra_name_presetdetail_id", presetDetail.getPresetDetailID());
        intent.putExtra(BUNDLE_NAME, bundle);
        context.startActivityForResult(intent, RESULT_CODE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preset_edit);
        // The layout is set before the bundle check, so a missing bundle leaves a screen with no
        // listeners.
        Bundle bundle = getIntent().getBundleExtra(BUNDLE_NAME);
        if (bundle == null) {
            return;
        }

        root = findViewById(R.id.root);
        vLowestView = findViewById(R.id.vLowestView);
        tvHighest = findViewById(R.id.tvHighest);
        tvLowest = findViewById(R.id.tvLowest);
        tvTitle = findViewById(R.id.tvTitle);
        vDelete = findViewById(R.id.vDelete);
        vReset = findViewById(R.id.vReset);

        View tvLeft = findViewById(R.id.tvLeft);
        View tvRight = findViewById(R.id.tvRight);
        View vHighest = findViewById(R.id.vHighest);
        View vLowest = findViewById(R.id.vLowest);

        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        vHighest.setOnClickListener(this);
        vLowest.setOnClickListener(this);
        vDelete.setOnClickListener(this);
        vReset.setOnClickListener(this);

        tempType = bundle.getInt("extra_name_temp_type");
        presetDetailID = bundle.getLong("extra_name_presetdetail_id");
        // This object is the one edited and later passed to updatePresetDetail; the title is built
        // from its name and cook type.
        presetDetail = myApp.getPresetDetailByID(presetDetailID);
        tvTitle.setText(Utils.presetNameTrans(this, presetDetail.getPresetName()) + " " + Utils.cookTypeToString(this, presetDetail.getCookType()));

        // preset type 1: custom preset, can be deleted instead of reset
        if (presetDetail.getPresetType() == 1) {
            // Custom presets swap reset for delete; other types keep the layout's default
            // visibility.
            vDelete.setVisibility(View.VISIBLE);
            vReset.setVisibility(View.GONE);
        }

        // temp type 3: range preset with a lowest temperature
        if (tempType == 3) {
            tvLowest.setText(Utils.showTempIntegerStr(presetDetail.getLowestTemp()));
        } else {
            // Hiding the row for non-range types also hides vLowest, so the lowest picker cannot
            // be opened.
            vLowestView.setVisibility(View.GONE);
        }
        tvHighest.setText(Utils.showTempIntegerStr(presetDetail.getHighestTemp()));

    }

    /**
     * popupview to select temperature
     */
    private void selectPresetTemp(int selectType, int mode, float maxTemp, float suitableTemp, TextView tvText) {
        // Row building follows these rules: mode is the temp type as bit flags (1 means a lowest
        // bound exists, 2 means a highest bound exists). Highest rows run from min to max
        // inclusive, lowest rows from min to max-1, and the bounds are 1 to 300 in Celsius or 34
        // to 572 in Fahrenheit.
        currentIndex = 0;
        int count = 0;

        if (selectType == TEMPERATURE_HIGHEST) {
            int min;
            int max;
            if (MyApp.getInstance().isUnitCelsius()) {
                if ((mode & 1) == 1) {
                    min = (int) suitableTemp;
                } else {
                    min = 1;
                }
                max = 300;
            } else {
                maxTemp = (int) Utils.c2f(maxTemp);
                if ((mode & 1) == 1) {
                    min = (int) Utils.c2f(suitableTemp);
                } else {
                    min = 34;
                }
                max = 572;
            }
            // Example in Celsius with the range type, lowest 50 and highest 200: min is 51, count
            // is 300 + 1 - 51 = 250, the rows run from 51 to 300, and 200 is pre-selected at index
            // 149.
            if (mode == 3) min += 1;
            count = max + 1 - min;
            values = new float[count];
            valuesDisplay = new String[count];
            for (int i = 0; i < count; i++) {
                values[i] = i + min;
                valuesDisplay[i] = i + min + "°";
                if (maxTemp == values[i]) {
                    if ((mode & 2) == 2) {
                        currentIndex = i;
                    } else {
                        currentIndex = 0;
                    }
                }
            }
        } else if (selectType == TEMPERATURE_LOWEST) {
            int min;
            int max;
            if (MyApp.getInstance().isUnitCelsius()) {
                max = (mode & 2) == 2 ? (int) maxTemp : 300;
                min = 1;
            } else {
                suitableTemp = (int) Utils.c2f(suitableTemp);
                if ((mode & 2) == 2) {
                    max = (int) Utils.c2f(maxTemp);
                } else {
                    max = 572;
                }
                min = 34;
            }
            // Example in Celsius with the range type, highest 200 and lowest 50: count is 199, the
            // rows run from 1 to 199, and index 49 is pre-selected.
            count = max - min;
            values = new float[count];
            valuesDisplay = new String[count];
            for (int i = 0; i < count; i++) {
                values[i] = i + min;
                valuesDisplay[i] = i + min + "°";
                if (suitableTemp == values[i]) {
                    if ((mode & 1) == 1) {
                        currentIndex = i;
                    } else {
                        currentIndex = 0;
                    }
                }
            }
        }

        // The dialog reads its starting row through getCurrentIndex and writes scroll positions
        // back to currentIndex; OK converts the chosen row to Celsius when needed and stores it on
        // presetDetail.
        new NumberPickerDialog(this, R.layout.popview_select_preset_temp) {
            @Override
            public void OnValueChange(int picker, int position) {
                currentIndex = position;
            }

            @Override
            public int getCurrentIndex() {
                return currentIndex;
            }

            @Override
            public void OnOkClick() {
                float value = values[currentIndex];
                switch (selectType) {
                    case TEMPERATURE_HIGHEST:
                        if (MyApp.getInstance().isUnitCelsius()) {// °C
                            presetDetail.setHighestTemp(value);
                        } else {// °F
                            // Stored in Celsius, like every temperature on presetDetail.
                            presetDetail.setHighestTemp(Utils.f2c(value));
                        }
                        break;
                    case TEMPERATURE_LOWEST:
                        if (MyApp.getInstance().isUnitCelsius()) {// °C
                            presetDetail.setLowestTemp(value);
                        } else {// °F
                            presetDetail.setLowestTemp(Utils.f2c(value));
                        }
                        break;
                }
                tvText.setText(valuesDisplay[currentIndex]);
                dismiss();
            }
        }.setMinValue(0).setMaxValue(count - 1).setDisplayedValues(valuesDisplay).show();
    }

    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.vHighest) {// highest temperature
            selectPresetTemp(TEMPERATURE_HIGHEST, presetDetail.getTempType(), presetDetail.getHighestTemp(), presetDetail.getLowestTemp(), tvHighest);
        } else if (id == R.id.vLowest) {// lowest temperature
            selectPresetTemp(TEMPERATURE_LOWEST, presetDetail.getTempType(), presetDetail.getHighestTemp(), presetDetail.getLowestTemp(), tvLowest);
        } else if (id == R.id.vReset) {
            // reset to default setting
            presetDetail.setHighestTemp(presetDetail.getOriginalHighestTemp());
            // Reset restores the original temperatures in memory only; they are written on save,
            // and leaving through tvLeft drops them.
            presetDetail.setLowestTemp(presetDetail.getOriginalLowestTemp());

            // refresh view
            tvHighest.setText(Utils.showTempIntegerStr(presetDetail.getHighestTemp()));
            // tvLowest is refreshed even when its row is hidden for non-range types.
            tvLowest.setText(Utils.showTempIntegerStr(presetDetail.getLowestTemp()));

        } else if (id == R.id.tvLeft) {
            finish();
            // 0 equals Activity.RESULT_CANCELED, so the caller sees no change.
            setResult(0);
            finish();
        } else if (id == R.id.tvRight) {
            // save to db
            myApp.updatePresetDetail(presetDetail);
            // The detail has just been written; the result carries its IDs and its new bounds in
            // Celsius so the caller can update its entry.
            Log.d(TAG, "updatePresetDetail: presetDetailID = " + presetDetail.getPresetDetailID());
            Intent intent = new Intent();
            intent.putExtra(MODE, MODE_UPDATE);// update
            intent.putExtra(PRESET_DETAIL_ID, presetDetail.getPresetDetailID());
            intent.putExtra(PRESET_ID, presetDetail.getPresetID());
            intent.putExtra(PRESET_DETAIL_HEIGHT_TEMP, presetDetail.getHighestTemp());
            intent.putExtra(PRESET_DETAIL_LOW_TEMP, presetDetail.getLowestTemp());
            setResult(-1, intent);
            finish();
        } else if (id == R.id.vDelete) {
            // delete record from db
            myApp.deletePresetDetail(presetDetail);

            // The parent preset is looked up after its detail is deleted and is then deleted as
            // well, so the whole preset is removed and only its ID is returned.
            Preset preset = myApp.getPresetByID(presetDetail.getPresetID());
            myApp.deletePreset(preset);

            Intent intent = new Intent();
            intent.putExtra(MODE, MODE_DELETE);// delete
            intent.putExtra(PRESET_ID, preset.getPresetID());
            setResult(-1, intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Every registered view goes through onViewClicked; IDs that match no branch are ignored.
        onViewClicked(v);
    }
}
