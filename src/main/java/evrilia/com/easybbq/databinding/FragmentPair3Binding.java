/*
 * Gives typed access to the views of layout fragment_pair3: a LinearLayout root with two
 * ImageViews, ivPress and ivRefresh, and a TextView, tvCountDown. The inflate overloads inflate
 * the layout, optionally attach it to a parent, and hand the root to bind. bind looks up every
 * child before constructing the holder. If a child is absent, it fails with the resource name of
 * the first missing one.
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

public final class FragmentPair3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPress;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final TextView tvCountDown;

  private FragmentPair3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivPress,
      @NonNull ImageView ivRefresh, @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.ivPress = ivPress;
    this.ivRefresh = ivRefresh;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment, so the root's layout params come only from the
   * layout itself.
   */
  @NonNull
  public static FragmentPair3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPair3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when attachToParent is true. A null
    // parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pair3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPair3Binding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is not found.
    int id;
    // Lookups run ivPress, then ivRefresh, then tvCountDown. For example, if only tvCountDown is
    // missing, id ends as R.id.tvCountDown and the message names that view. If ivRefresh is also
    // missing, the message names ivRefresh instead, since the loop stops there.
    missingId: {
      id = R.id.ivPress;
      ImageView ivPress = ViewBindings.findChildViewById(rootView, id);
      if (ivPress == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // Casting to LinearLayout makes the root's declared type a precondition; a different root
      // throws ClassCastException.
      return new FragmentPair3Binding((LinearLayout) rootView, ivPress, ivRefresh, tvCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
