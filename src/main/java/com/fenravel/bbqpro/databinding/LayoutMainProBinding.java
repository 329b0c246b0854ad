/*
 * Binds the layout_main_pro layout, a RelativeLayout holding three status images, a fourth image,
 * and two text views. inflate passes the inflated root to bind, which looks up six children by id
 * in field order. bind returns a binding whose rlDeviceInfo field is the root itself, or throws a
 * NullPointerException naming the first id not found. The field mainTempIconId maps to the
 * resource id main_temp_icon_id, so renaming either side breaks the lookup.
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

public final class LayoutMainProBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivDeviceAlarmMute;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final ImageView mainTempIconId;

  @NonNull
  public final RelativeLayout rlDeviceInfo;

  @NonNull
  public final TextView tvConnectionStatus;

  @NonNull
  public final TextView tvDeviceName;

  private LayoutMainProBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBattery,
      @NonNull ImageView ivDeviceAlarmMute, @NonNull ImageView ivSignal,
      @NonNull ImageView mainTempIconId, @NonNull RelativeLayout rlDeviceInfo,
      @NonNull TextView tvConnectionStatus, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivBattery = ivBattery;
    this.ivDeviceAlarmMute = ivDeviceAlarmMute;
    this.ivSignal = ivSignal;
    this.mainTempIconId = mainTempIconId;
    this.rlDeviceInfo = rlDeviceInfo;
    this.tvConnectionStatus = tvConnectionStatus;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, the view is added
    // afterwards, so the parent must not be null.
    View root = inflater.inflate(R.layout.layout_main_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainProBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves it on the first failing view. With none
    // of the views present, the message names ivBattery.
    missingId: {
      id = R.id.ivBattery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.ivDeviceAlarmMute;
      ImageView ivDeviceAlarmMute = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceAlarmMute == null) {
        break missingId;
      }

      id = R.id.ivSignal;
      ImageView ivSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivSignal == null) {
        break missingId;
      }

      // The field name mainTempIconId and the id main_temp_icon_id differ in form. The exception
      // message uses the id form.
      id = R.id.main_temp_icon_id;
      ImageView mainTempIconId = ViewBindings.findChildViewById(rootView, id);
      if (mainTempIconId == null) {
        break missingId;
      }

      // rlDeviceInfo is the root view taken by cast, as the child search skips the root. It does
      // not move id, so a missing tvConnectionStatus is still reported by its own id.
      RelativeLayout rlDeviceInfo = (RelativeLayout) rootView;

      id = R.id.tvConnectionStatus;
      TextView tvConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionStatus == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      return new LayoutMainProBinding((RelativeLayout) rootView, ivBattery, ivDeviceAlarmMute,
          ivSignal, mainTempIconId, rlDeviceInfo, tvConnectionStatus, tvDeviceName);
    }
    // Reached only after a break. Views later in the order, such as tvDeviceName when
    // tvConnectionStatus failed, were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
