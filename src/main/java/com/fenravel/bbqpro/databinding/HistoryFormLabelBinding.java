/*
 * Binds the history_form_label layout to typed view fields. inflate builds the view tree and
 * passes its root to bind, which finds the two text views by id and pairs them with the root
 * LinearLayout. If either text view is not found, bind throws a NullPointerException naming that
 * id, so a caller gets either a complete binding or an exception.
 */
package com.fenravel.bbqpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravel.bbqpro.R;

public final class HistoryFormLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTempRange;

  @NonNull
  public final LinearLayout vHistoryLabel;

  private HistoryFormLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvTempRange, @NonNull LinearLayout vHistoryLabel) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvTempRange = tvTempRange;
    this.vHistoryLabel = vHistoryLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryFormLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryFormLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attach set to false lets the parent supply layout
    // params. Attaching is then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.history_form_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryFormLabelBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id looked up last, so after a break it names the first view that was not
    // found. Lookups run tvDate then tvTempRange, so tvDate is reported when both are absent.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTempRange;
      TextView tvTempRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTempRange == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, because findChildViewById searches only below
      // the root. A root of another type throws ClassCastException here.
      LinearLayout vHistoryLabel = (LinearLayout) rootView;

      return new HistoryFormLabelBinding((LinearLayout) rootView, tvDate, tvTempRange, vHistoryLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
