/*
 * Binds the activity_welcome_france layout, whose binding exposes only its RelativeLayout root and
 * no child views. With nothing to look up, bind cannot fail on a missing view, only on a null or
 * wrongly typed root.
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

public final class ActivityWelcomeFranceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityWelcomeFranceBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeFranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeFranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome_france, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeFranceBinding bind(@NonNull View rootView) {
    // A null would pass the cast below and be stored, leaving getRoot() returning null; this check
    // fails at once instead, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RelativeLayout.
    return new ActivityWelcomeFranceBinding((RelativeLayout) rootView);
  }
}
