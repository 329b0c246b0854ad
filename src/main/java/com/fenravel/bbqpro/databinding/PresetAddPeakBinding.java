/*
 * Inflates or wraps a linear-layout tree and exposes typed references to an edit field, a text
 * view, an inner linear layout and the root itself. The inflate overloads hand the new tree to
 * bind. bind finds each child by id in a fixed order and throws on the first absent one. Otherwise
 * it returns a holder whose getRoot gives back the top view.
 */
package com.fenravel.bbqpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravel.bbqpro.R;

public final class PresetAddPeakBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPresetName;

  /**
   * Holds the same object as rootView, cast once in bind; it is a public alias, not a separate
   * child.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvHighest;

  @NonNull
  public final LinearLayout vHighest;

  private PresetAddPeakBinding(@NonNull LinearLayout rootView, @NonNull EditText etPresetName,
      @NonNull LinearLayout root, @NonNull TextView tvHighest, @NonNull LinearLayout vHighest) {
    this.rootView = rootView;
    this.etPresetName = etPresetName;
    this.root = root;
    this.tvHighest = tvHighest;
    this.vHighest = vHighest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresetAddPeakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresetAddPeakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the inflater uses parent only for layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.preset_add_peak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetAddPeakBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.etPresetName;
      EditText etPresetName = ViewBindings.findChildViewById(rootView, id);
      if (etPresetName == null) {
        break missingId;
      }

      // No lookup is needed for the root, but this cast throws ClassCastException if the top view
      // is not a LinearLayout, before tvHighest is searched.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvHighest;
      TextView tvHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvHighest == null) {
        break missingId;
      }

      id = R.id.vHighest;
      LinearLayout vHighest = ViewBindings.findChildViewById(rootView, id);
      if (vHighest == null) {
        break missingId;
      }

      return new PresetAddPeakBinding((LinearLayout) rootView, etPresetName, root, tvHighest,
          vHighest);
    }
    // Reached only through a break, so id names the first absent view, such as R.id.tvHighest when
    // the edit field was found but tvHighest was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
