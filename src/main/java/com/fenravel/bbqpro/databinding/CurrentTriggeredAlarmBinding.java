/*
 * Binds the current_triggered_alarm layout: a RelativeLayout root, an ImageView and two TextViews.
 * bind finds the three children by id in order, then reuses the root itself as vTriggerdAlarm, and
 * throws naming the first child it could not find.
 */
package com.fenravel.bbqpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravel.bbqpro.R;

public final class CurrentTriggeredAlarmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvAlarmCount;

  @NonNull
  public final TextView tvAlarmTitle;

  /**
   * Not a separate child: bind assigns the root here, so this field and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout vTriggerdAlarm;

  private CurrentTriggeredAlarmBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tvAlarmCount, @NonNull TextView tvAlarmTitle,
      @NonNull RelativeLayout vTriggerdAlarm) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvAlarmCount = tvAlarmCount;
    this.tvAlarmTitle = tvAlarmTitle;
    this.vTriggerdAlarm = vTriggerdAlarm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentTriggeredAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentTriggeredAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.current_triggered_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentTriggeredAlarmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so when icon and tvAlarmTitle are both absent the exception names icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvAlarmCount;
      TextView tvAlarmCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmCount == null) {
        break missingId;
      }

      id = R.id.tvAlarmTitle;
      TextView tvAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTitle == null) {
        break missingId;
      }

      // Cast only after all three lookups pass; a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view message.
      RelativeLayout vTriggerdAlarm = (RelativeLayout) rootView;

      return new CurrentTriggeredAlarmBinding((RelativeLayout) rootView, icon, tvAlarmCount,
          tvAlarmTitle, vTriggerdAlarm);
    }
    // Only the breaks reach this line, so id is always one of the three child ids, never the
    // root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
