/*
 * Lists each cooking step of a Preset as a tappable text row. Tapping a row makes that step the
 * preset's current detail, reports it to the change listener and closes the dialog. An empty
 * detail list gives a dialog with no rows.
 */
package com.fenravel.bbqpro.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.channel.preset.PresetActivity;
import com.fenravel.bbqpro.entity.Preset;
import com.fenravel.bbqpro.entity.PresetDetail;
import com.fenravel.bbqpro.utils.Utils;

public class CookieTypePickerDialog extends BaseBottomDialog {
    Preset preset;

    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    PresetActivity.PresetDetailChangeListener presetDetailChangeListener;

    public void setPresetDetailChangeListener(PresetActivity.PresetDetailChangeListener presetDetailChangeListener) {
        this.presetDetailChangeListener = presetDetailChangeListener;
    }

    public CookieTypePickerDialog(Context context, Preset preset) {
        this(context, R.style.custom_dialog3, preset);
    }

    public CookieTypePickerDialog(Context context, int style, Preset preset) {
        super(context, R.layout.popview_select_preset_cook, style);
        this.preset = preset;
        LinearLayout vg = findViewById(R.id.vgCook);

        // Adds one row per PresetDetail, in list order, to the vgCook container.
        for (final PresetDetail presetDetail : preset.getPresetDetailList()) {
            TextView cookTypeTv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.preset_cook_item, null);
            cookTypeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Preset is changed before the listener runs, so the listener already sees
                    // the new current detail ID.
                    preset.setCurrentPresetDetailID(presetDetail.getPresetDetailID());
                    presetDetailChangeListener.onPresetDetailChange(presetDetail);
                    dismiss();
                }
            });
            // Utils.cookTypeToString turns the numeric cook type into the row's label.
            String cookTypeStr = Utils.cookTypeToString(getContext(), presetDetail.getCookType());
            cookTypeTv.setText(cookTypeStr);
            vg.addView(cookTypeTv);
        }
    }
}
