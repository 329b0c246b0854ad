/*
 * Gives typed access to three child views of the toolbar_history_left layout: ivLeft, tvSubTitle
 * and tvTitle. Both inflate overloads end in bind, which looks the ids up in that order and stops
 * at the first one missing. Otherwise it wraps the ConstraintLayout root and the three views in a
 * binding whose fields are final.
 */
package com.fenravel.bbqpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravel.bbqpro.R;

public final class ToolbarHistoryLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ToolbarHistoryLeftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeft,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHistoryLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHistoryLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the next step adds the root to parent instead, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.toolbar_history_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHistoryLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a ConstraintLayout, else
      // ClassCastException.
      return new ToolbarHistoryLeftBinding((ConstraintLayout) rootView, ivLeft, tvSubTitle,
          tvTitle);
    }
    // Names only the first missing view, e.g. "com.fenravel.bbqpro:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined directly to the resource name, relying on the
    // prefix's trailing space as the separator.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
