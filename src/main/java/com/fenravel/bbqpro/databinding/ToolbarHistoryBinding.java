/*
 * Gives typed access to the views of the toolbar_history layout. Either inflate overload builds
 * the view tree and passes its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind looks up five child ids in a fixed order. Only when all five are found does it
 * call the private constructor, so every public field of a returned binding is non-null and never
 * reassigned.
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

public final class ToolbarHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vRight1;

  @NonNull
  public final ImageView vRight2;

  private ToolbarHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeft,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull ImageView vRight1,
      @NonNull ImageView vRight2) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vRight1 = vRight1;
    this.vRight2 = vRight2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflater would return parent rather than the new view, so false
    // is always passed and the new view is attached by hand below; parent, when given, still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.toolbar_history, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, otherwise this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHistoryBinding bind(@NonNull View rootView) {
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

      id = R.id.vRight1;
      ImageView vRight1 = ViewBindings.findChildViewById(rootView, id);
      if (vRight1 == null) {
        break missingId;
      }

      id = R.id.vRight2;
      ImageView vRight2 = ViewBindings.findChildViewById(rootView, id);
      if (vRight2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; binding any other root throws
      // ClassCastException here even when all five children were found.
      return new ToolbarHistoryBinding((ConstraintLayout) rootView, ivLeft, tvSubTitle, tvTitle,
          vRight1, vRight2);
    }
    // Only the first missing view is named, e.g. "com.fenravel.bbqpro:id/tvSubTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // Trace: ivLeft and tvSubTitle found but tvTitle missing leaves id at R.id.tvTitle, and
    // vRight1 and vRight2 are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
