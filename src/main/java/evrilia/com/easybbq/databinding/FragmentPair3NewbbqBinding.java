/*
 * Gives typed access to the views of layout fragment_pair3_newbbq: a LinearLayout root with the
 * ImageViews ivPress and ivRefresh. The ID names match those used by FragmentPair3Binding, but
 * this layout has no tvCountDown. Inflation goes through the inflate overloads into bind, which
 * resolves both images or throws naming the first one missing.
 */
package evrilia.com.easybbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evrilia.com.easybbq.R;

public final class FragmentPair3NewbbqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPress;

  @NonNull
  public final ImageView ivRefresh;

  private FragmentPair3NewbbqBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPress,
      @NonNull ImageView ivRefresh) {
    this.rootView = rootView;
    this.ivPress = ivPress;
    this.ivRefresh = ivRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment.
   */
  @NonNull
  public static FragmentPair3NewbbqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPair3NewbbqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still supplies layout params here even though attachToRoot is false.
    // Attaching is done separately, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_pair3_newbbq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPair3NewbbqBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is not found.
    int id;
    // id keeps the last ID looked up, so the exception after a break reports ivPress when it is
    // absent, and otherwise ivRefresh.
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

      // The LinearLayout cast fails with ClassCastException if the layout's root has a different
      // type.
      return new FragmentPair3NewbbqBinding((LinearLayout) rootView, ivPress, ivRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
