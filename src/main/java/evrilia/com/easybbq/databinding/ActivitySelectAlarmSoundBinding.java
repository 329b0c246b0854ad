/*
 * Gives typed access to the views of the activity_select_alarm_sound layout, whose root is a
 * LinearLayout. inflate builds the tree from the layout and passes it to bind. bind finds the back
 * text view, the title RelativeLayout, the RecyclerView and the title text view by id, in that
 * order. It then either returns them bundled with the root or throws, naming the first id it could
 * not find.
 */
package evrilia.com.easybbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evrilia.com.easybbq.R;

public final class ActivitySelectAlarmSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moreBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  private ActivitySelectAlarmSoundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moreBack, @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rv,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.moreBack = moreBack;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAlarmSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form uses no parent and never attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAlarmSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; a true attachToParent then adds
    // the view explicitly and so needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_alarm_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAlarmSoundBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its resource name is reported.
    int id;
    missingId: {
      id = R.id.more_back;
      TextView moreBack = ViewBindings.findChildViewById(rootView, id);
      if (moreBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // Here rlTitle is a child found by id below the root, not the root itself.
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout; all four
      // children are non-null at this point.
      return new ActivitySelectAlarmSoundBinding((LinearLayout) rootView, moreBack, rlTitle, rv,
          tvTitle);
    }
    // id holds the last value assigned before the break, which is the id that failed; e.g. a
    // missing rv gives a message ending in a name like package:id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
