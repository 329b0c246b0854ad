/*
 * Lets the user create a new preset. The launch intent carries a temperature type, and onCreate
 * builds an in-memory PresetDetail with default bounds and picks either a peak layout or a range
 * layout. onClick sends taps to the temperature pickers, to cancel or to save. selectPresetTemp
 * fills the shared values, valuesDisplay and currentIndex fields, which the anonymous
 * NumberPickerDialog then reads and writes until OK stores the choice on presetDetail in Celsius.
 * Saving depends on canSave, which the name field's watcher keeps in step with the text, and it
 * writes the preset, then its detail, then the preset again so that it points at the detail.
 */
package com.fenravel.bbqpro.channel.preset;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.fenravel.bbqpro.BaseActivity;
import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.Preset;
import com.fenravel.bbqpro.entity.PresetDetail;
import com.fenravel.bbqpro.utils.Utils;
import com.fenravel.bbqpro.view.NumberPickerDialog;

public class PresetAddActivity extends BaseActivity implements View.OnClickListener {
    /**
     * start writes this key into the intent and onCreate reads it back, so the two must use the
     * same key.
     */
    private static final String BUNDLE_NAME = "BUNDLE_NAME";// intent extra name

    /**
     * These are passed as selectType to choose which bound the picker edits; they are separate
     * from the temp type bit flags, even though the numbers match.
     */
    public static final int TEMPERATURE_HIGHEST = 1;// select mode- highest temperature
    public static final int TEMPERATURE_LOWEST = 2;// select mode- lowest temperature
    /**
     * selectPresetTemp seeds this and the dialog callbacks update and read it; it indexes values
     * and valuesDisplay.
     */
    private int currentIndex = 0;// temperature list selected index

    /**
     * Request code for startActivityForResult; the caller's onActivityResult can match on it.
     */
    public static final int RESULT_CODE = 0x123;// startActivityForResult
    /**
     * True only while the name field holds at least one non-space character; a save tap is ignored
     * otherwise.
     */
    private boolean canSave = false;

    private TextView tvHighest;
    private TextView tvLowest;
    private TextView tvTitle;
    private TextView tvLeft;
    private TextView tvRight;
    private EditText etPresetName;

    private PresetDetail presetDetail;
    private View root;


    /**
     * Holds one temperature per picker row, in the unit currently shown; it is rebuilt on every
     * selectPresetTemp call and converted to Celsius on OK when the app uses Fahrenheit.
     */
    private float[] values;//only values
    private String[] valuesDisplay;//display on popupview

    /**
     * tempType becomes presetDetail's temp type; the value 3 selects the range layout, which has a
     * lowest-temperature row.
     */
    public static void start(Activity context, int tempType) {
        Intent intent = new Intent(context, PresetAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("extra_name_temp_type", tempType);
        intent.putExtra(BUNDLE_NAME, bundle);
        context.startActivityForResult(intent, RESULT_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(BUNDLE_NAME);
        // Without the bundle, onCreate returns before setContentView, so no layout is shown and
        // presetDetail stays null.
        if (bundle == null) {
            return;
        }
        presetDetail = new PresetDetail();
        presetDetail.setTempType(bundle.getInt("extra_name_temp_type"));
        // The defaults are in Celsius, like every value set on presetDetail here, and they match
        // the Celsius picker bounds 1 and 300.
        presetDetail.setHighestTemp(300);
        presetDetail.setLowestTemp(1);

        // temp type 3: range preset with a lowest temperature
        if (presetDetail.getTempType() == 3) {
                // Only the range layout has the vLowest row, so for other temp types tvLowest
                // stays null and only the highest picker can be opened.
                setContentView(R.layout.preset_add_range);
                findViewById(R.id.vLowest).setOnClickListener(this);
                tvLowest = findViewById(R.id.tvLowest);
                tvLowest.setText(Utils.showTempIntegerStr(presetDetail.getLowestTemp()));
        } else {
            setContentView(R.layout.preset_add_peak);
        }

        tvHighest = findViewById(R.id.tvHighest);
        tvHighest.setText(Utils.showTempIntegerStr(presetDetail.getHighestTemp()));
        findViewById(R.id.vHighest).setOnClickListener(this);

        // init view
        root = findViewById(R.id.root);
        etPresetName = this.findViewById(R.id.etPresetName);
        tvLeft = this.findViewById(R.id.tvLeft);
        tvTitle = this.findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.preset_create_preset);
        tvRight = this.findViewById(R.id.tvRight);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        // Save starts disabled because the name field starts empty; the watcher below enables it.
        canSave = false;
        tvRight.setTextColor(getResources().getColor(R.color.textDisable));


        etPresetName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only spaces are removed before the length check, so a name made only of spaces
                // keeps save disabled, while tabs count as text.
                if (s.toString().replace(" ", "").length() == 0) { // 保存按钮灰色
                    tvRight.setTextColor(getResources().getColor(R.color.textDisable));
                    canSave = false;
                } else { // 保存按钮白色
                    tvRight.setTextColor(getResources().getColor(R.color.white));
                    canSave = true;

                }
            }
        });

    }

    /**
     * popupview to select temperature
     */
    private void selectPresetTemp(int selectType, int mode, float maxTemp, float suitableTemp, TextView tvText) {
        // Builds the picker rows for one bound and opens the dialog. mode is the temp type read as
        // bit flags: bit 1 means a lowest bound exists and bit 2 means a highest bound exists.
        // maxTemp and suitableTemp arrive in Celsius and are converted for display in Fahrenheit.
        currentIndex = 0;// select item current index
        int count = 0;
        if (selectType == TEMPERATURE_HIGHEST) {
            int min;// temp min
            int max; // temp max
            if (MyApp.getInstance().isUnitCelsius()) {// C
                // When a lowest bound exists, the highest list starts at the current lowest
                // temperature, so the highest cannot be set below it.
                if ((mode & 1) == 1) {
                    min = (int) suitableTemp;
                } else {
                    min = 1;
                }
                max = 300;
            } else {
                // maxTemp is converted and cut to a whole number so that the equality test in the
                // loop can match a row.
                maxTemp = (int) Utils.c2f(maxTemp);
                if ((mode & 1) == 1) {
                    min = (int) Utils.c2f(suitableTemp);
                } else {
                    min = 34;
                }
                max = 572;
            }
            // For the range type the start moves up one degree, which keeps the highest strictly
            // above the lowest. Example in Celsius with lowest 1 and highest 300: min becomes 2,
            // count is 300 + 1 - 2 = 299, the rows run from 2 to 300, and the loop selects index
            // 298.
            if (mode == 3) min += 1;
            count = max + 1 - min;
            values = new float[count];
            valuesDisplay = new String[count];
            for (int i = 0; i < count; i++) {
                values[i] = i + min;
                valuesDisplay[i] = i + min + "°";
                // Pre-selects the row equal to the current highest; if no row matches,
                // currentIndex stays 0, which is the first row.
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
                // In a range the lowest picker is capped by the current highest; otherwise the
                // fixed ceiling applies.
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
            // Unlike the highest list, max is left out here, so the rows run from min to max-1.
            // Example in Celsius, mode 3, highest 300, lowest 1: count is 299, the rows run from 1
            // to 299, and index 0 is selected. A negative count throws NegativeArraySizeException
            // at the allocation.
            count = max - min;
            values = new float[count];
            valuesDisplay = new String[count];
            for (int i = 0; i < count; i++) {
                values[i] = i + min;
                valuesDisplay[i] = i + min + "°";
                // Uses the same pre-selection rule as above, matched against the lowest
                // temperature in the display unit.
                if (suitableTemp == values[i]) {
                    if ((mode & 1) == 1) {
                        currentIndex = i;
                    } else {
                        currentIndex = 0;
                    }
                }
            }
        }

        // The anonymous subclass ties the dialog to this activity's fields: scrolling updates
        // currentIndex, and getCurrentIndex gives the dialog its starting row.
        NumberPickerDialog numberPickerDialog = new NumberPickerDialog(this, R.layout.popview_select_preset_temp) {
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
                // The value is read when OK is pressed, so the last scrolled position wins;
                // presetDetail changes only here and not while scrolling.
                float value = values[currentIndex];// new temperature
                switch (selectType) {
                    case TEMPERATURE_HIGHEST:
                        if (MyApp.getInstance().isUnitCelsius()) {// °C
                            presetDetail.setHighestTemp(value);
                        } else {// °F
                            // presetDetail holds Celsius, so a Fahrenheit pick is converted back
                            // before it is stored.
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
                // The label shows the display string in the current unit, while presetDetail keeps
                // the Celsius value.
                tvText.setText(valuesDisplay[currentIndex]);
                dismiss();
            }
        };
        // The rows are indexed from 0 to count-1 and labelled with valuesDisplay.
        numberPickerDialog.setMinValue(0).setMaxValue(count - 1).setDisplayedValues(valuesDisplay).show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.vHighest) {// highest temperature
            // Clears focus from the name field and hides the soft keyboard before the highest
            // picker opens; the lowest branch below skips this step.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                etPresetName.clearFocus();
                imm.hideSoftInputFromWindow(etPresetName.getWindowToken(), 0); //强制隐藏键盘
            }

            selectPresetTemp(TEMPERATURE_HIGHEST, presetDetail.getTempType(), presetDetail.getHighestTemp(), presetDetail.getLowestTemp(), tvHighest);
        } else if (id == R.id.vLowest) {// lowest temperature
            selectPresetTemp(TEMPERATURE_LOWEST, presetDetail.getTempType(), presetDetail.getHighestTemp(), presetDetail.getLowestTemp(), tvLowest);
        } else if (id == R.id.tvLeft) {
            finish();
        } else if (id == R.id.tvRight) {// save preset
            // Taps do nothing while canSave is false, so an empty name or a name of only spaces is
            // never stored.
            if (canSave) {
                // save preset and presetdetail
                Preset preset = new Preset(etPresetName.getText().toString(), presetDetail.getTempType());
                // Preset type 1 is the type for which PresetEditActivity shows delete instead of
                // reset.
                preset.setPresetType(1);

                // The preset is inserted first because the ID it returns links the detail to it.
                long presetID = myApp.addPreset(preset);
                presetDetail.setPresetID(presetID);
                presetDetail.setPresetName(preset.getPresetName());
                presetDetail.setCookType(0);
                presetDetail.setPresetType(1);
                preset.getPresetDetailList().add(presetDetail);

                // The detail's ID exists only after its insert, so the preset is updated a second
                // time to record that detail as its current one.
                preset.setCurrentPresetDetailID(myApp.addPresetDetail(presetDetail));
                myApp.updatePreset(preset);


                // -1 equals Activity.RESULT_OK and tells the caller a preset was added; cancelling
                // through tvLeft finishes without setting a result.
                setResult(-1, new Intent());
                finish();
            }
        }
    }
}
