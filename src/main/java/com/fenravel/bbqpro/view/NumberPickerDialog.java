/*
 * A bottom dialog built around a single NumberPicker, with cancel and OK buttons. Subclasses
 * supply the layout and implement the OK action, the value-change reaction and the starting index.
 * They may also override the view ID getters. The setters return this, so range, formatter and
 * labels can be set in a chain before show(). The picker is set to getCurrentIndex() every time
 * the dialog is shown.
 */
package com.fenravel.bbqpro.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.fenravel.bbqpro.R;

public abstract class NumberPickerDialog extends BaseBottomDialog {
    private final NumberPicker numberPicker;

    public NumberPickerDialog(Context context, int resID) {
        this(context, resID, R.style.custom_dialog3);
    }

    /**
     * The ID getters are called here, while the superclass constructor is still running. Overrides
     * must therefore return constants and must not read subclass fields, which are not yet
     * assigned.
     */
    public NumberPickerDialog(Context context, int resID, int style) {
        super(context, resID, style);
        root.findViewById(getCancelButtonId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.findViewById(getOkButtonId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OK button does not dismiss the dialog on its own, so OnOkClick must call
                // dismiss() if the dialog should close.
                OnOkClick();
            }
        });
        numberPicker = (NumberPicker) root.findViewById(getContentId());
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                OnValueChange(oldVal, newVal);
            }
        });
    }

    public NumberPickerDialog setFormatter(NumberPicker.Formatter formatter) {
        numberPicker.setFormatter(formatter);
        return this;
    }

    /**
     * The array should hold one label for each value from min to max, so set the range first.
     */
    public NumberPickerDialog setDisplayedValues(String[] displayedValues) {
        numberPicker.setDisplayedValues(displayedValues);
        return this;
    }

    @Override
    public void show() {
        // The value is applied again on every show, so a reopened dialog starts from the
        // subclass's current index rather than its last scrolled position. Set min and max before
        // show() so that this index lies inside the range.
        numberPicker.setValue(getCurrentIndex());
        super.show();
    }

    public int getCancelButtonId() {
        return R.id.vCancel;
    }

    public int getOkButtonId() {
        return R.id.vOk;
    }

    public int getContentId() {
        return R.id.np;
    }

    public abstract void OnOkClick();


    public abstract void OnValueChange(int oldVal, int newVal);

    public abstract int getCurrentIndex();


    public NumberPickerDialog setMinValue(int minValue) {
        numberPicker.setMinValue(minValue);
        return this;
    }

    public NumberPickerDialog setMaxValue(int maxValue) {
        numberPicker.setMaxValue(maxValue);
        return this;
    }
}
