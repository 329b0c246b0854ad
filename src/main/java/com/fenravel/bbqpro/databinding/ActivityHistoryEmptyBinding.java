/*
 * Inflates the activity_history_empty layout and binds one image view and the toolbar included in
 * it. The included view is found by id and immediately wrapped in ToolbarDefaultBinding, so
 * callers reach the toolbar's views through that nested binding. bind throws as soon as either id
 * is absent.
 */
package com.fenravel.bbqpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravel.bbqpro.R;

public final class ActivityHistoryEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  /**
   * Holds the nested binding of the included view, not the View found under include.
   */
  @NonNull
  public final ToolbarDefaultBinding include;

  private ActivityHistoryEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull ToolbarDefaultBinding include) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView only when requested; true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_history_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the lookup in progress, so a missing imageView3 stops the checks before include
    // is searched and is the id reported.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view is wrapped only after its own null check, so ToolbarDefaultBinding.bind
      // always receives a view.
      ToolbarDefaultBinding binding_include = ToolbarDefaultBinding.bind(include);

      return new ActivityHistoryEmptyBinding((ConstraintLayout) rootView, imageView3,
          binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
