/*
 * Holds typed references to the views of the thermometer settings layout: a LinearLayout root,
 * seven ImageViews prefixed iv, five TextViews and six more ImageViews prefixed v. Callers either
 * inflate the activity_thermometer_setting layout through inflate, which hands the new root to
 * bind, or pass an already inflated view straight to bind. bind looks up each child by id in a
 * fixed order. It builds the binding once every child is found and otherwise throws naming the
 * first id it could not find. Every field is final and set once in the private constructor, so a
 * binding does not change after bind returns.
 */
package com.fenravel.bbqpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravel.bbqpro.R;

public final class ActivityThermometerSettingBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind stores this same object in root as
   * well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlarmInterval;

  @NonNull
  public final ImageView ivAlarmRingtoneSwitch;

  @NonNull
  public final ImageView ivAlarmVibrationSwitch;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivBuzzerSwitch;

  @NonNull
  public final ImageView ivLCDScreen;

  @NonNull
  public final ImageView ivUnitSwitch;

  /**
   * The very object held in rootView, cast in bind rather than looked up, so it is non-null
   * whenever bind succeeds.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvAlarmInterval;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvLCDScreen;

  @NonNull
  public final TextView tvThermoName;

  @NonNull
  public final TextView tvThermoVersion;

  @NonNull
  public final ImageView vAlarmInterval;

  @NonNull
  public final ImageView vAlarmRingtone;

  @NonNull
  public final ImageView vAlarmVibration;

  @NonNull
  public final ImageView vDeviceBuzzer;

  @NonNull
  public final ImageView vLCDScreen;

  @NonNull
  public final ImageView vUnit;

  private ActivityThermometerSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlarmInterval, @NonNull ImageView ivAlarmRingtoneSwitch,
      @NonNull ImageView ivAlarmVibrationSwitch, @NonNull ImageView ivBattery,
      @NonNull ImageView ivBuzzerSwitch, @NonNull ImageView ivLCDScreen,
      @NonNull ImageView ivUnitSwitch, @NonNull LinearLayout root,
      @NonNull TextView tvAlarmInterval, @NonNull TextView tvBattery, @NonNull TextView tvLCDScreen,
      @NonNull TextView tvThermoName, @NonNull TextView tvThermoVersion,
      @NonNull ImageView vAlarmInterval, @NonNull ImageView vAlarmRingtone,
      @NonNull ImageView vAlarmVibration, @NonNull ImageView vDeviceBuzzer,
      @NonNull ImageView vLCDScreen, @NonNull ImageView vUnit) {
    this.rootView = rootView;
    this.ivAlarmInterval = ivAlarmInterval;
    this.ivAlarmRingtoneSwitch = ivAlarmRingtoneSwitch;
    this.ivAlarmVibrationSwitch = ivAlarmVibrationSwitch;
    this.ivBattery = ivBattery;
    this.ivBuzzerSwitch = ivBuzzerSwitch;
    this.ivLCDScreen = ivLCDScreen;
    this.ivUnitSwitch = ivUnitSwitch;
    this.root = root;
    this.tvAlarmInterval = tvAlarmInterval;
    this.tvBattery = tvBattery;
    this.tvLCDScreen = tvLCDScreen;
    this.tvThermoName = tvThermoName;
    this.tvThermoVersion = tvThermoVersion;
    this.vAlarmInterval = vAlarmInterval;
    this.vAlarmRingtone = vAlarmRingtone;
    this.vAlarmVibration = vAlarmVibration;
    this.vDeviceBuzzer = vDeviceBuzzer;
    this.vLCDScreen = vLCDScreen;
    this.vUnit = vUnit;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the layout root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, layout params on the root tag are not
   * resolved against any container, and the view is left detached.
   */
  @NonNull
  public static ActivityThermometerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThermometerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, so this call returns
    // the layout's own root rather than parent, which is the view bind must receive; parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.activity_thermometer_setting, parent, false);
    // Attaching is done by hand here; passing true with a null parent throws NullPointerException
    // at this point, after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids. Each findChildViewById result is cast
   * to the local's type on assignment, so an id bound to a different view class fails with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static ActivityThermometerSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are absent: if both
      // ivBattery and tvBattery are missing, the message names ivBattery because it is checked
      // first.
      id = R.id.ivAlarmInterval;
      ImageView ivAlarmInterval = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmInterval == null) {
        break missingId;
      }

      id = R.id.ivAlarmRingtoneSwitch;
      ImageView ivAlarmRingtoneSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmRingtoneSwitch == null) {
        break missingId;
      }

      id = R.id.ivAlarmVibrationSwitch;
      ImageView ivAlarmVibrationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmVibrationSwitch == null) {
        break missingId;
      }

      id = R.id.ivBattery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.ivBuzzerSwitch;
      ImageView ivBuzzerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivBuzzerSwitch == null) {
        break missingId;
      }

      id = R.id.ivLCDScreen;
      ImageView ivLCDScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivLCDScreen == null) {
        break missingId;
      }

      id = R.id.ivUnitSwitch;
      ImageView ivUnitSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitSwitch == null) {
        break missingId;
      }

      // Taken from rootView itself rather than searched for, so this step cannot break out; a
      // rootView that is not a LinearLayout throws ClassCastException here, but only after the
      // seven iv lookups above have passed.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvAlarmInterval;
      TextView tvAlarmInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmInterval == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvLCDScreen;
      TextView tvLCDScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvLCDScreen == null) {
        break missingId;
      }

      id = R.id.tvThermoName;
      TextView tvThermoName = ViewBindings.findChildViewById(rootView, id);
      if (tvThermoName == null) {
        break missingId;
      }

      id = R.id.tvThermoVersion;
      TextView tvThermoVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvThermoVersion == null) {
        break missingId;
      }

      id = R.id.vAlarmInterval;
      ImageView vAlarmInterval = ViewBindings.findChildViewById(rootView, id);
      if (vAlarmInterval == null) {
        break missingId;
      }

      id = R.id.vAlarmRingtone;
      ImageView vAlarmRingtone = ViewBindings.findChildViewById(rootView, id);
      if (vAlarmRingtone == null) {
        break missingId;
      }

      id = R.id.vAlarmVibration;
      ImageView vAlarmVibration = ViewBindings.findChildViewById(rootView, id);
      if (vAlarmVibration == null) {
        break missingId;
      }

      id = R.id.vDeviceBuzzer;
      ImageView vDeviceBuzzer = ViewBindings.findChildViewById(rootView, id);
      if (vDeviceBuzzer == null) {
        break missingId;
      }

      id = R.id.vLCDScreen;
      ImageView vLCDScreen = ViewBindings.findChildViewById(rootView, id);
      if (vLCDScreen == null) {
        break missingId;
      }

      id = R.id.vUnit;
      ImageView vUnit = ViewBindings.findChildViewById(rootView, id);
      if (vUnit == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; rootView is cast again for the rootView
      // field, so root and rootView end up as the same object.
      return new ActivityThermometerSettingBinding((LinearLayout) rootView, ivAlarmInterval,
          ivAlarmRingtoneSwitch, ivAlarmVibrationSwitch, ivBattery, ivBuzzerSwitch, ivLCDScreen,
          ivUnitSwitch, root, tvAlarmInterval, tvBattery, tvLCDScreen, tvThermoName,
          tvThermoVersion, vAlarmInterval, vAlarmRingtone, vAlarmVibration, vDeviceBuzzer,
          vLCDScreen, vUnit);
    }
    // Reached only through a break, so id holds the first missing view, e.g.
    // "com.fenravel.bbqpro:id/tvBattery" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
