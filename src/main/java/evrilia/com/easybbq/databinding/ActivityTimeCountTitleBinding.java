/*
 * Wraps the activity_time_count_title layout, a RelativeLayout root holding three text views. bind
 * treats the root itself as the title layout, then looks up the three text views by id and throws
 * on the first one missing. inflate supplies bind with a freshly inflated tree.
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

public final class ActivityTimeCountTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView timeCountTitle;

  @NonNull
  public final TextView timeFinish;

  @NonNull
  public final TextView tvTopSet;

  private ActivityTimeCountTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTitle, @NonNull TextView timeCountTitle,
      @NonNull TextView timeFinish, @NonNull TextView tvTopSet) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.timeCountTitle = timeCountTitle;
    this.timeFinish = timeFinish;
    this.tvTopSet = tvTopSet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeCountTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeCountTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attaching to it is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_time_count_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeCountTitleBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its resource name is reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException before a missing child could be reported; rlTitle and getRoot() then
      // hold the same object.
      RelativeLayout rlTitle = (RelativeLayout) rootView;

      // id is first assigned here, and every break follows an assignment, so the failure path
      // always has a value to report.
      id = R.id.time_count_title;
      TextView timeCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeCountTitle == null) {
        break missingId;
      }

      id = R.id.time_finish;
      TextView timeFinish = ViewBindings.findChildViewById(rootView, id);
      if (timeFinish == null) {
        break missingId;
      }

      id = R.id.tv_top_set;
      TextView tvTopSet = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSet == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both casts give the same reference.
      return new ActivityTimeCountTitleBinding((RelativeLayout) rootView, rlTitle, timeCountTitle,
          timeFinish, tvTopSet);
    }
    // e.g. if only time_finish is absent, id still holds time_finish, and tv_top_set was never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
