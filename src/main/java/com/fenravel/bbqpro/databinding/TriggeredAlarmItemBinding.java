/*
 * Gives typed access to six views of the triggered_alarm_item layout: an ImageView, three
 * TextViews and two plain Views. Its root is a RelativeLayout rather than a ConstraintLayout.
 * inflate builds the tree and passes its root to bind, which looks the ids up in a fixed order.
 * The binding is constructed only when all six are found, so no public field is null; otherwise
 * bind throws naming the first id not found.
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

public final class TriggeredAlarmItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAlarmType;

  @NonNull
  public final TextView tvAlarmMsg;

  @NonNull
  public final TextView tvAlarmTitle;

  @NonNull
  public final TextView tvAlarmTriggeredTime;

  /**
   * vBottomLine and vTopLine are typed only as View, so widget-specific methods are unavailable on
   * them without a cast.
   */
  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vTopLine;

  private TriggeredAlarmItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAlarmType, @NonNull TextView tvAlarmMsg, @NonNull TextView tvAlarmTitle,
      @NonNull TextView tvAlarmTriggeredTime, @NonNull View vBottomLine, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.ivAlarmType = ivAlarmType;
    this.tvAlarmMsg = tvAlarmMsg;
    this.tvAlarmTitle = tvAlarmTitle;
    this.tvAlarmTriggeredTime = tvAlarmTriggeredTime;
    this.vBottomLine = vBottomLine;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TriggeredAlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TriggeredAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so the returned view is the item root itself; parent
    // only supplies its layout params.
    View root = inflater.inflate(R.layout.triggered_alarm_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; a null one throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TriggeredAlarmItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivAlarmType;
      ImageView ivAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmType == null) {
        break missingId;
      }

      id = R.id.tvAlarmMsg;
      TextView tvAlarmMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmMsg == null) {
        break missingId;
      }

      id = R.id.tvAlarmTitle;
      TextView tvAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTitle == null) {
        break missingId;
      }

      id = R.id.tvAlarmTriggeredTime;
      TextView tvAlarmTriggeredTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTriggeredTime == null) {
        break missingId;
      }

      id = R.id.vBottomLine;
      // The lookup is generic, so vBottomLine and vTopLine accept any View subclass with the
      // matching id.
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.vTopLine;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a ConstraintLayout or any other root throws
      // ClassCastException here.
      return new TriggeredAlarmItemBinding((RelativeLayout) rootView, ivAlarmType, tvAlarmMsg,
          tvAlarmTitle, tvAlarmTriggeredTime, vBottomLine, vTopLine);
    }
    // Only the first missing view is named, e.g. "com.fenravel.bbqpro:id/vTopLine".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
