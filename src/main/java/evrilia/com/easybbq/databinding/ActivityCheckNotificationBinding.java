/*
 * Wraps the activity_check_notification layout, whose LinearLayout root is the only view exposed.
 * inflate builds the tree and bind just casts it.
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

public final class ActivityCheckNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityCheckNotificationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckNotificationBinding bind(@NonNull View rootView) {
    // There are no child ids to check, so bind only guards against null before casting. A root
    // that is not a LinearLayout throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCheckNotificationBinding((LinearLayout) rootView);
  }
}
