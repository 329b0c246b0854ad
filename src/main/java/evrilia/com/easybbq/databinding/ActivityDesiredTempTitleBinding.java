/*
 * Binds the activity_desired_temp_title layout, a RelativeLayout holding a finish TextView, a
 * title TextView and an edit TextView. It is used on its own through inflate, and also as the
 * header binding inside ActivityDesiredTempCompatBinding. bind checks the three children in order,
 * and the root itself serves as rlDesirTitle.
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

public final class ActivityDesiredTempTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deFinish;

  @NonNull
  public final TextView desiredTvTitle;

  @NonNull
  public final TextView meatEdit;

  @NonNull
  public final RelativeLayout rlDesirTitle;

  private ActivityDesiredTempTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deFinish, @NonNull TextView desiredTvTitle, @NonNull TextView meatEdit,
      @NonNull RelativeLayout rlDesirTitle) {
    this.rootView = rootView;
    this.deFinish = deFinish;
    this.desiredTvTitle = desiredTvTitle;
    this.meatEdit = meatEdit;
    this.rlDesirTitle = rlDesirTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDesiredTempTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesiredTempTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_desired_temp_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesiredTempTitleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any of the three failed lookups skip construction. id is left on the
    // missing view's id, so de_finish, desired_tv_title or meat_edit is named accordingly.
    missingId: {
      id = R.id.de_finish;
      TextView deFinish = ViewBindings.findChildViewById(rootView, id);
      if (deFinish == null) {
        break missingId;
      }

      id = R.id.desired_tv_title;
      TextView desiredTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (desiredTvTitle == null) {
        break missingId;
      }

      id = R.id.meat_edit;
      TextView meatEdit = ViewBindings.findChildViewById(rootView, id);
      if (meatEdit == null) {
        break missingId;
      }

      // rlDesirTitle is the root itself, not a searched child. A root that is not a RelativeLayout
      // throws ClassCastException, including when this binding is used as a header inside another
      // layout.
      RelativeLayout rlDesirTitle = (RelativeLayout) rootView;

      return new ActivityDesiredTempTitleBinding((RelativeLayout) rootView, deFinish, desiredTvTitle,
          meatEdit, rlDesirTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
