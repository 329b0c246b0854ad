/*
 * Holds the views of the activity_wait_temp_title layout: a title text view and the RelativeLayout
 * that is the root. bind finds the text view by id and reuses the root as rlTitle, so only one id
 * can be reported missing. inflate is the usual entry point and forwards to bind.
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

public final class ActivityWaitTempTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mainTvTitle;

  @NonNull
  public final RelativeLayout rlTitle;

  private ActivityWaitTempTitleBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityWaitTempTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitTempTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; a true attachToParent adds the view
    // afterwards and so needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wait_temp_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitTempTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and its resource name is reported.
    int id;
    missingId: {
      id = R.id.main_tv_title;
      TextView mainTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTvTitle == null) {
        break missingId;
      }

      // Unlike the text view, rlTitle is the root itself, so rlTitle and getRoot() are the same
      // object; a root of another type throws ClassCastException here.
      RelativeLayout rlTitle = (RelativeLayout) rootView;

      // Reached only when the text view was found.
      return new ActivityWaitTempTitleBinding((RelativeLayout) rootView, mainTvTitle, rlTitle);
    }
    // id can only hold main_tv_title here, the sole id assigned before a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
