/*
 * Holds typed references to the views of the activity_alarm layout: a list view, a nested relative
 * layout and two text views under a RelativeLayout root. Both inflate forms end in bind, which
 * searches the four ids in a fixed order. It returns the final holder once all are found, or
 * throws naming the first id that is missing.
 */
package evrilia.com.easybbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evrilia.com.easybbq.R;

public final class ActivityAlarmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvAlarm;

  @NonNull
  public final RelativeLayout rlNoAlarms;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTip;

  /**
   * Private so that instances come only from bind, after all four lookups have returned non-null
   * views.
   */
  private ActivityAlarmBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvAlarm,
      @NonNull RelativeLayout rlNoAlarms, @NonNull TextView tvDes, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.lvAlarm = lvAlarm;
    this.rlNoAlarms = rlNoAlarms;
    this.tvDes = tvDes;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater lets a non-null parent shape the layout params without
   * attaching. The manual addView attaches only on request, and it throws a NullPointerException
   * if attachToParent is true with a null parent.
   */
  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The order here decides the error: if lv_alarm and tvTip are both absent, the exception
      // names lv_alarm. A view with a matching id but of the wrong class throws ClassCastException
      // at the assignment instead.
      id = R.id.lv_alarm;
      ListView lvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (lvAlarm == null) {
        break missingId;
      }

      id = R.id.rlNoAlarms;
      RelativeLayout rlNoAlarms = ViewBindings.findChildViewById(rootView, id);
      if (rlNoAlarms == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAlarmBinding((RelativeLayout) rootView, lvAlarm, rlNoAlarms, tvDes, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
