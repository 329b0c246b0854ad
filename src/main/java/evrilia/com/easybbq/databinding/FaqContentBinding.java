/*
 * Binds the faq_content layout, a ConstraintLayout root holding a divider view and two TextViews.
 * Either inflate overload inflates the layout and then calls bind. bind looks up the three
 * children in order and fails on the first one that is absent.
 */
package evrilia.com.easybbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evrilia.com.easybbq.R;

public final class FaqContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvFAQContent;

  @NonNull
  public final TextView tvFAQTitle;

  private FaqContentBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvFAQContent, @NonNull TextView tvFAQTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvFAQContent = tvFAQContent;
    this.tvFAQTitle = tvFAQTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever the caller asks. This keeps the parent-derived
    // layout params while making addView the single place that attaches.
    View root = inflater.inflate(R.layout.faq_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqContentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so at the break it names exactly the view that was
    // missing.
    missingId: {
      id = R.id.divider;
      // findChildViewById searches the children of rootView and not rootView itself. A root that
      // carried the divider ID would not satisfy this lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvFAQContent;
      TextView tvFAQContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFAQContent == null) {
        break missingId;
      }

      id = R.id.tvFAQTitle;
      TextView tvFAQTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFAQTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FaqContentBinding((ConstraintLayout) rootView, divider, tvFAQContent, tvFAQTitle);
    }
    // For example, a layout lacking tvFAQTitle throws with its resource name after divider and
    // tvFAQContent were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
