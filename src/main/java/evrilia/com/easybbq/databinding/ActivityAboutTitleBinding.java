/*
 * Binds the title bar that ActivityAboutBinding nests as its header: two text views found by id,
 * plus the bar itself held as the root. Inflation leads into bind, which returns the final holder
 * or throws naming the first missing id.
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

public final class ActivityAboutTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind passes the same object for rootView and rlTitle, so both refer to the layout root.
   */
  private ActivityAboutTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView aboutBack,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.aboutBack = aboutBack;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching, when asked for, happens in the
    // next step.
    View root = inflater.inflate(R.layout.activity_about_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.about_back;
      TextView aboutBack = ViewBindings.findChildViewById(rootView, id);
      if (aboutBack == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root view itself. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlTitle = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAboutTitleBinding((RelativeLayout) rootView, aboutBack, rlTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
