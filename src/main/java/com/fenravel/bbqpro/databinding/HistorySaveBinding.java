/*
 * Binds the history_save layout, a LinearLayout holding three RelativeLayout rows with their text
 * views, an arrow image and a text view named vSave. Both inflate overloads inflate the layout and
 * end in bind. bind resolves nine children by id in a fixed order, takes the root field from the
 * root view, and builds the binding through the private constructor. The first id not found aborts
 * with a NullPointerException naming it, so no partly filled binding is ever returned.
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

public final class HistorySaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowSubject;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDateFrom;

  @NonNull
  public final TextView tvDateTo;

  @NonNull
  public final TextView tvPreset;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final RelativeLayout vDateFrom;

  @NonNull
  public final RelativeLayout vDateTo;

  @NonNull
  public final TextView vSave;

  @NonNull
  public final RelativeLayout vSubject;

  private HistorySaveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowSubject,
      @NonNull LinearLayout root, @NonNull TextView tvDateFrom, @NonNull TextView tvDateTo,
      @NonNull TextView tvPreset, @NonNull TextView tvSubject, @NonNull RelativeLayout vDateFrom,
      @NonNull RelativeLayout vDateTo, @NonNull TextView vSave, @NonNull RelativeLayout vSubject) {
    // The constructor only stores references. Callers reach it through bind, which has already
    // checked every child.
    this.rootView = rootView;
    this.ivArrowSubject = ivArrowSubject;
    this.root = root;
    this.tvDateFrom = tvDateFrom;
    this.tvDateTo = tvDateTo;
    this.tvPreset = tvPreset;
    this.tvSubject = tvSubject;
    this.vDateFrom = vDateFrom;
    this.vDateTo = vDateTo;
    this.vSave = vSave;
    this.vSubject = vSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistorySaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistorySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. With attachToParent true the view is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.history_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistorySaveBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. A break therefore carries the failing id to the exception
    // below.
    missingId: {
      id = R.id.ivArrowSubject;
      ImageView ivArrowSubject = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowSubject == null) {
        break missingId;
      }

      // The root field is the root view by cast, because the child search never returns the root.
      // It leaves id unchanged.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvDateFrom;
      TextView tvDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFrom == null) {
        break missingId;
      }

      id = R.id.tvDateTo;
      TextView tvDateTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTo == null) {
        break missingId;
      }

      // Trace: if ivArrowSubject, tvDateFrom and tvDateTo are found but tvPreset is not, the break
      // leaves id at R.id.tvPreset. tvSubject and the views after it are not searched, and the
      // message ends in id/tvPreset.
      id = R.id.tvPreset;
      TextView tvPreset = ViewBindings.findChildViewById(rootView, id);
      if (tvPreset == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.vDateFrom;
      RelativeLayout vDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (vDateFrom == null) {
        break missingId;
      }

      id = R.id.vDateTo;
      RelativeLayout vDateTo = ViewBindings.findChildViewById(rootView, id);
      if (vDateTo == null) {
        break missingId;
      }

      id = R.id.vSave;
      // vSave is looked up as a TextView. A view with this id but another class fails the cast at
      // this assignment.
      TextView vSave = ViewBindings.findChildViewById(rootView, id);
      if (vSave == null) {
        break missingId;
      }

      id = R.id.vSubject;
      RelativeLayout vSubject = ViewBindings.findChildViewById(rootView, id);
      if (vSubject == null) {
        break missingId;
      }

      return new HistorySaveBinding((LinearLayout) rootView, ivArrowSubject, root, tvDateFrom,
          tvDateTo, tvPreset, tvSubject, vDateFrom, vDateTo, vSave, vSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
