/*
 * Binds the alarm_triggered layout: a LinearLayout root with an included view, an ImageView, a
 * RecyclerView and a RelativeLayout. bind finds each child by id and wraps the included view in
 * its own ToolbarTwoIcoBinding. It builds the binding only when every lookup succeeds and
 * otherwise throws naming the first id not found.
 */
package com.fenravel.bbqpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravel.bbqpro.R;

public final class AlarmTriggeredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the view with id include, not that view itself.
   */
  @NonNull
  public final ToolbarTwoIcoBinding include;

  @NonNull
  public final ImageView ivNoAlarm;

  @NonNull
  public final RecyclerView rvAlarms;

  @NonNull
  public final RelativeLayout vNoAlarm;

  private AlarmTriggeredBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarTwoIcoBinding include, @NonNull ImageView ivNoAlarm,
      @NonNull RecyclerView rvAlarms, @NonNull RelativeLayout vNoAlarm) {
    this.rootView = rootView;
    this.include = include;
    this.ivNoAlarm = ivNoAlarm;
    this.rvAlarms = rvAlarms;
    this.vNoAlarm = vNoAlarm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmTriggeredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmTriggeredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_triggered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmTriggeredBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view is wrapped here, before the remaining lookups, and the null check above
      // means this bind only receives a non-null view; any exception it throws leaves this method
      // before ivNoAlarm is checked.
      ToolbarTwoIcoBinding binding_include = ToolbarTwoIcoBinding.bind(include);

      id = R.id.ivNoAlarm;
      ImageView ivNoAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAlarm == null) {
        break missingId;
      }

      id = R.id.rvAlarms;
      RecyclerView rvAlarms = ViewBindings.findChildViewById(rootView, id);
      if (rvAlarms == null) {
        break missingId;
      }

      id = R.id.vNoAlarm;
      RelativeLayout vNoAlarm = ViewBindings.findChildViewById(rootView, id);
      if (vNoAlarm == null) {
        break missingId;
      }

      // Only the root is cast, not looked up, so a root of another type passes all four checks and
      // fails here with ClassCastException.
      return new AlarmTriggeredBinding((LinearLayout) rootView, binding_include, ivNoAlarm,
          rvAlarms, vNoAlarm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
