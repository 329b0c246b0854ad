/*
 * Wraps the view_select layout so callers reach its number picker and its two text views through
 * typed fields instead of repeated view lookups. Either inflate builds the layout and passes its
 * root to bind, or bind takes a view that already exists. In both paths bind looks up all three
 * children first and only then calls the private constructor.
 */
package com.fenravel.bbqpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravel.bbqpro.R;

public final class ViewSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker np;

  @NonNull
  public final TextView vCancel;

  @NonNull
  public final TextView vOk;

  private ViewSelectBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker np,
      @NonNull TextView vCancel, @NonNull TextView vOk) {
    this.rootView = rootView;
    this.np = np;
    this.vCancel = vCancel;
    this.vOk = vOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps root as the layout's own
    // root view, which bind needs; inflating with attach set to true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.view_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing one
    int id;
    // Each failed lookup breaks out of this block to the error code below it, so reaching the
    // return means all three views were found.
    missingId: {
      id = R.id.np;
      NumberPicker np = ViewBindings.findChildViewById(rootView, id);
      if (np == null) {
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

      // The cast requires the bound view to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new ViewSelectBinding((LinearLayout) rootView, np, vCancel, vOk);
    }
    // getResourceName turns the numeric id of the first missing view into its resource name, so
    // the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
