/*
 * Inflates or wraps a linear-layout tree and holds typed references to an edit field, two text
 * views, two image views, two relative layouts and the root itself. Inflation always ends in bind.
 * bind looks up the edit field, casts the root, then searches the remaining six ids in order,
 * throwing on the first absent one. With all found it returns the holder, where getRoot and the
 * public root field lead to the same top view.
 */
package com.fenravel.bbqpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravel.bbqpro.R;

public final class PresetAddRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPresetName;

  /**
   * Same object as rootView, assigned from the cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvHighest;

  @NonNull
  public final TextView tvLowest;

  @NonNull
  public final ImageView vArrow;

  @NonNull
  public final ImageView vArrowLowest;

  @NonNull
  public final RelativeLayout vHighest;

  @NonNull
  public final RelativeLayout vLowest;

  private PresetAddRangeBinding(@NonNull LinearLayout rootView, @NonNull EditText etPresetName,
      @NonNull LinearLayout root, @NonNull TextView tvHighest, @NonNull TextView tvLowest,
      @NonNull ImageView vArrow, @NonNull ImageView vArrowLowest,
      @NonNull RelativeLayout vHighest, @NonNull RelativeLayout vLowest) {
    this.rootView = rootView;
    this.etPresetName = etPresetName;
    this.root = root;
    this.tvHighest = tvHighest;
    this.tvLowest = tvLowest;
    this.vArrow = vArrow;
    this.vArrowLowest = vArrowLowest;
    this.vHighest = vHighest;
    this.vLowest = vLowest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresetAddRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and nothing attached; the caller places
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresetAddRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching. Attachment happens below only when asked, and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.preset_add_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetAddRangeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.etPresetName;
      // The edit field is checked before the root cast, so a missing etPresetName is reported even
      // when the root is a ViewGroup of the wrong type.
      EditText etPresetName = ViewBindings.findChildViewById(rootView, id);
      if (etPresetName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before tvHighest or any
      // later id is searched.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvHighest;
      TextView tvHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvHighest == null) {
        break missingId;
      }

      id = R.id.tvLowest;
      TextView tvLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvLowest == null) {
        break missingId;
      }

      id = R.id.vArrow;
      ImageView vArrow = ViewBindings.findChildViewById(rootView, id);
      if (vArrow == null) {
        break missingId;
      }

      id = R.id.vArrowLowest;
      ImageView vArrowLowest = ViewBindings.findChildViewById(rootView, id);
      if (vArrowLowest == null) {
        break missingId;
      }

      id = R.id.vHighest;
      RelativeLayout vHighest = ViewBindings.findChildViewById(rootView, id);
      if (vHighest == null) {
        break missingId;
      }

      id = R.id.vLowest;
      RelativeLayout vLowest = ViewBindings.findChildViewById(rootView, id);
      if (vLowest == null) {
        break missingId;
      }

      return new PresetAddRangeBinding((LinearLayout) rootView, etPresetName, root, tvHighest,
          tvLowest, vArrow, vArrowLowest, vHighest, vLowest);
    }
    // id holds whichever lookup failed first; for example, if all views but vLowest are present,
    // the message carries vLowest's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
