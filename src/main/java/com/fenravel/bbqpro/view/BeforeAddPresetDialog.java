/*
 * Asks the user to choose between a peak preset and a range preset, then opens PresetAddActivity
 * with the matching type code. The two radio buttons sit in separate RadioGroups, so the check
 * listener clears the other group to keep only one choice. Tapping a row container checks that
 * row's button. The owner activity is stored when the dialog is built because the launch on OK
 * needs it.
 */
package com.fenravel.bbqpro.view;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.channel.preset.PresetAddActivity;

public class BeforeAddPresetDialog extends BaseBottomDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private RadioGroup rgPeak, rgRange;
    private RadioButton rbPeak, rbRange;

    public BeforeAddPresetDialog(Activity activity) {
        super(activity, R.layout.preset_add_popup, R.style.custom_dialog3);
        // Stored so that getOwnerActivity() returns a non-null activity for
        // PresetAddActivity.start() when OK is pressed.
        setOwnerActivity(activity);
        findViewById(R.id.vCancel).setOnClickListener(this);
        findViewById(R.id.vOk).setOnClickListener(this);
        findViewById(R.id.vPeak).setOnClickListener(this);
        findViewById(R.id.vRange).setOnClickListener(this);

        rgPeak = findViewById(R.id.rgPeak);
        rgRange = findViewById(R.id.rgRange);
        rbPeak = findViewById(R.id.rbPeak);
        rbRange = findViewById(R.id.rbRange);
        rbPeak.setOnCheckedChangeListener(this);
        rbRange.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.vCancel) {
            dismiss();
        } else if (id == R.id.vOk) {
            // The dialog closes even when neither button is checked, and in that case nothing is
            // launched.
            dismiss();
            // 2 = peak preset, 3 = range preset
            if (rbPeak.isChecked()) {
                PresetAddActivity.start(getOwnerActivity(), 2);
            } else if (rbRange.isChecked()) {
                PresetAddActivity.start(getOwnerActivity(), 3);
            }
        } else if (id == R.id.vPeak) {
            // The row containers forward a tap to their radio buttons, so the whole row is
            // clickable.
            rbPeak.setChecked(true);
        } else if (id == R.id.vRange) {
            rbRange.setChecked(true);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Clearing the other group unchecks its button, which calls back here with isChecked
        // false. The isChecked guard ignores that call, so the two listeners do not loop.
        if (isChecked && buttonView == rbPeak) {
            rgRange.clearCheck();
        }
        if (isChecked && buttonView == rbRange) {
            rgPeak.clearCheck();
        }
    }
}
