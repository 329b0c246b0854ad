/*
 * Wraps layout gray_footer, whose RelativeLayout root exposes no child views, so the binding only
 * provides getRoot. The inflate overloads inflate the layout, optionally attach it to a parent,
 * and pass the root to bind, which checks for null and casts.
 */
package evrilia.com.easybbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import evrilia.com.easybbq.R;

public final class GrayFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private GrayFooterBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrayFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrayFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, and a null parent there throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.gray_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrayFooterBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root other than a RelativeLayout throws ClassCastException.
    return new GrayFooterBinding((RelativeLayout) rootView);
  }
}
