/*
 * Inflates or wraps a constraint-layout tree and keeps typed references to its root and to one
 * frame layout found by id. Inflation ends in bind, which looks up that frame layout, throws if it
 * is absent and otherwise returns the holder.
 */
package com.fenravel.bbqpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravel.bbqpro.R;

public final class PresetMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Same object as rootView, set from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout root;

  private PresetMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.container = container;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresetMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching waits for the check below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.preset_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.container;
      // With only one lookup, the exception path below can only ever name the container id.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The frame layout is checked first, so a root of another type that holds it fails here with
      // ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new PresetMainBinding((ConstraintLayout) rootView, container, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
