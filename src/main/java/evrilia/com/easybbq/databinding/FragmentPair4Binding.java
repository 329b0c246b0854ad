/*
 * Wraps layout fragment_pair4, whose LinearLayout root exposes no child views, so the binding only
 * carries getRoot. The inflate overloads inflate the layout, optionally attach it, and then call
 * bind, which checks for null and casts.
 */
package evrilia.com.easybbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evrilia.com.easybbq.R;

public final class FragmentPair4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentPair4Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPair4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPair4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pair4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPair4Binding bind(@NonNull View rootView) {
    // No child lookup runs here that would fail on a null root, so the explicit check is the only
    // null guard.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new FragmentPair4Binding((LinearLayout) rootView);
  }
}
