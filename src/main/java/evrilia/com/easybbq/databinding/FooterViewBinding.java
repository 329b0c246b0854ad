/*
 * Binds the footer_view layout, whose only bound view is its LinearLayout root. bind does no child
 * lookups, so any LinearLayout passed to it is accepted.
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

public final class FooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FooterViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterViewBinding bind(@NonNull View rootView) {
    // This explicit check matters because, with no child lookups, nothing else here would fail on
    // a null rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-LinearLayout root throws ClassCastException here.
    return new FooterViewBinding((LinearLayout) rootView);
  }
}
