/*
 * Binds the activity_check_notification_title layout, a RelativeLayout holding one title TextView.
 * inflate builds the tree and hands it to bind. bind requires the main_tv_title child and reuses
 * the root as rlTitle, so rlTitle and getRoot return the same object.
 */
package evrilia.com.easybbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evrilia.com.easybbq.R;

public final class ActivityCheckNotificationTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mainTvTitle;

  @NonNull
  public final RelativeLayout rlTitle;

  private ActivityCheckNotificationTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mainTvTitle, @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.mainTvTitle = mainTvTitle;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckNotificationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckNotificationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params. Attaching with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_check_notification_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckNotificationTitleBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the block exits either to the constructor or with id set to
    // main_tv_title for the error message.
    missingId: {
      id = R.id.main_tv_title;
      TextView mainTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTvTitle == null) {
        break missingId;
      }

      // No search is done for rlTitle; it is the root cast to RelativeLayout. A root of another
      // type throws ClassCastException here.
      RelativeLayout rlTitle = (RelativeLayout) rootView;

      return new ActivityCheckNotificationTitleBinding((RelativeLayout) rootView, mainTvTitle,
          rlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
