/*
 * Inflates or wraps a linear-layout tree and keeps typed references to the root, four text views,
 * two image views, two relative layouts and an inner linear layout. Both inflate overloads end in
 * bind. bind first casts the root, then looks up the nine child ids in a fixed order and throws on
 * the first one absent. Once every view is found it returns the holder; getRoot and the root field
 * both give the top view.
 */
package com.fenravel.bbqpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravel.bbqpro.R;

public final class PresetEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView taken from the cast in bind, not a separate child found by id.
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
  public final TextView vDelete;

  @NonNull
  public final RelativeLayout vHighest;

  @NonNull
  public final RelativeLayout vLowest;

  @NonNull
  public final LinearLayout vLowestView;

  @NonNull
  public final TextView vReset;

  private PresetEditBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView tvHighest, @NonNull TextView tvLowest, @NonNull ImageView vArrow,
      @NonNull ImageView vArrowLowest, @NonNull TextView vDelete,
      @NonNull RelativeLayout vHighest, @NonNull RelativeLayout vLowest,
      @NonNull LinearLayout vLowestView, @NonNull TextView vReset) {
    this.rootView = rootView;
    this.root = root;
    this.tvHighest = tvHighest;
    this.tvLowest = tvLowest;
    this.vArrow = vArrow;
    this.vArrowLowest = vArrowLowest;
    this.vDelete = vDelete;
    this.vHighest = vHighest;
    this.vLowest = vLowest;
    this.vLowestView = vLowestView;
    this.vReset = vReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresetEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params. The hard false leaves attaching to the
    // check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.preset_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // The cast runs before any id is assigned, which compiles because every break follows an
      // assignment to id. A root that is not a LinearLayout throws ClassCastException here, before
      // any search.
      LinearLayout root = (LinearLayout) rootView;

      // The order of these nine lookups fixes which id is reported: with vDelete and vReset both
      // absent, only vDelete is named, since it is checked first.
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

      id = R.id.vDelete;
      TextView vDelete = ViewBindings.findChildViewById(rootView, id);
      if (vDelete == null) {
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

      id = R.id.vLowestView;
      LinearLayout vLowestView = ViewBindings.findChildViewById(rootView, id);
      if (vLowestView == null) {
        break missingId;
      }

      id = R.id.vReset;
      TextView vReset = ViewBindings.findChildViewById(rootView, id);
      if (vReset == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so it and root hold the same object.
      return new PresetEditBinding((LinearLayout) rootView, root, tvHighest, tvLowest, vArrow,
          vArrowLowest, vDelete, vHighest, vLowest, vLowestView, vReset);
    }
    // getResourceName turns the failed id into its full resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
