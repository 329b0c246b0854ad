/*
 * Inflates or wraps a linear-layout tree holding two radio buttons, two radio groups, two text
 * views and two relative layouts, and keeps typed references to all eight. Both inflate overloads
 * pass the tree to bind. bind checks the eight ids one after another and stops with an exception
 * at the first absent one. Only when all are present does it build the holder, whose getRoot
 * returns the top view; callers read the public final fields directly.
 */
package com.fenravel.bbqpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravel.bbqpro.R;

/**
 * Each reference is fixed at construction and is non-null because of bind's checks; the holder
 * keeps no other state.
 */
public final class PresetAddPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbPeak;

  @NonNull
  public final RadioButton rbRange;

  @NonNull
  public final RadioGroup rgPeak;

  @NonNull
  public final RadioGroup rgRange;

  @NonNull
  public final TextView vCancel;

  @NonNull
  public final TextView vOk;

  @NonNull
  public final RelativeLayout vPeak;

  @NonNull
  public final RelativeLayout vRange;

  private PresetAddPopupBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbPeak,
      @NonNull RadioButton rbRange, @NonNull RadioGroup rgPeak, @NonNull RadioGroup rgRange,
      @NonNull TextView vCancel, @NonNull TextView vOk, @NonNull RelativeLayout vPeak,
      @NonNull RelativeLayout vRange) {
    this.rootView = rootView;
    this.rbPeak = rbPeak;
    this.rbRange = rbRange;
    this.rgPeak = rgPeak;
    this.rgRange = rgRange;
    this.vCancel = vCancel;
    this.vOk = vOk;
    this.vPeak = vPeak;
    this.vRange = vRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresetAddPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so the root's XML layout params are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresetAddPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so layout params are built for it. The actual add is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.preset_add_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetAddPopupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookup order decides which id the exception reports when several are absent: with both
      // rbPeak and rgPeak gone, only rbPeak is named because it is checked first.
      id = R.id.rbPeak;
      RadioButton rbPeak = ViewBindings.findChildViewById(rootView, id);
      if (rbPeak == null) {
        break missingId;
      }

      id = R.id.rbRange;
      RadioButton rbRange = ViewBindings.findChildViewById(rootView, id);
      if (rbRange == null) {
        break missingId;
      }

      id = R.id.rgPeak;
      RadioGroup rgPeak = ViewBindings.findChildViewById(rootView, id);
      if (rgPeak == null) {
        break missingId;
      }

      id = R.id.rgRange;
      RadioGroup rgRange = ViewBindings.findChildViewById(rootView, id);
      if (rgRange == null) {
        break missingId;
      }

      id = R.id.vCancel;
      TextView vCancel = ViewBindings.findChildViewById(rootView, id);
      if (vCancel == null) {
        break missingId;
      }

      id = R.id.vOk;
      TextView vOk = ViewBindings.findChildViewById(rootView, id);
      if (vOk == null) {
        break missingId;
      }

      id = R.id.vPeak;
      RelativeLayout vPeak = ViewBindings.findChildViewById(rootView, id);
      if (vPeak == null) {
        break missingId;
      }

      id = R.id.vRange;
      RelativeLayout vRange = ViewBindings.findChildViewById(rootView, id);
      if (vRange == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all eight lookups, so a root of another
      // type holding every id fails with ClassCastException instead.
      return new PresetAddPopupBinding((LinearLayout) rootView, rbPeak, rbRange, rgPeak, rgRange,
          vCancel, vOk, vPeak, vRange);
    }
    // For example, if rbPeak, rbRange and rgPeak are found but rgRange is not, id is R.id.rgRange
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
