/*
 * Binds the toolbar_default_text_right layout: a ConstraintLayout root holding the ImageView
 * ivBack and the TextViews tvTitle and vRight. Both inflate overloads inflate the layout and
 * forward its root to bind. bind locates ivBack, tvTitle and vRight in that order and throws a
 * NullPointerException naming the first absent one, so a returned binding always has all three
 * views.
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

public final class ToolbarDefaultTextRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a TextView, so callers can set its text directly.
   */
  @NonNull
  public final TextView vRight;

  private ToolbarDefaultTextRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull TextView vRight) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.vRight = vRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDefaultTextRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDefaultTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root, not the parent, reaches bind. When attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.toolbar_default_text_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDefaultTextRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // vRight is checked last. A layout holding ivBack and tvTitle but lacking vRight still fails
      // here, naming vRight.
      id = R.id.vRight;
      TextView vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ToolbarDefaultTextRightBinding((ConstraintLayout) rootView, ivBack, tvTitle,
          vRight);
    }
    // id holds the ID whose lookup failed; its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
