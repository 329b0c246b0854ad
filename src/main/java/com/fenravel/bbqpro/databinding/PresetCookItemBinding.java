/*
 * Wraps a layout whose top view is a single TextView and exposes it through getRoot, with no child
 * lookups; inflation passes straight to bind.
 */
package com.fenravel.bbqpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravel.bbqpro.R;

public final class PresetCookItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PresetCookItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PresetCookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresetCookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done below by hand and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.preset_cook_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetCookItemBinding bind(@NonNull View rootView) {
    // With no ids to search there is no missing-view path, so a null root is the only case
    // checked, and a root that is not a TextView fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PresetCookItemBinding((TextView) rootView);
  }
}
