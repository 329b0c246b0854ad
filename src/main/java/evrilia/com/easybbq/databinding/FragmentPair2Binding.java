/*
 * Gives typed access to the views of layout fragment_pair2: a LinearLayout root, the ImageView
 * ivProgress and the TextView tvCountDown. Inflation runs through the inflate overloads into bind,
 * which resolves both children in a fixed order before building the immutable holder. A missing
 * child aborts with a NullPointerException that names it, so callers never receive a partly filled
 * binding.
 */
package evrilia.com.easybbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evrilia.com.easybbq.R;

public final class FragmentPair2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final TextView tvCountDown;

  private FragmentPair2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivProgress,
      @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.ivProgress = ivProgress;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is neither parented nor given container
   * layout params.
   */
  @NonNull
  public static FragmentPair2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPair2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so bind always receives the inflated root
    // itself and never the parent. When attaching, the root is then added with addView.
    View root = inflater.inflate(R.layout.fragment_pair2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPair2Binding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is not found.
    int id;
    // Views are checked in declaration order. If both iv_progress and tvCountDown are absent, the
    // message names iv_progress, because the first failure breaks out before the second lookup.
    missingId: {
      id = R.id.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root is some other view
      // type.
      return new FragmentPair2Binding((LinearLayout) rootView, ivProgress, tvCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
