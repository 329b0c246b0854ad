/*
 * Gives typed access to the fifteen named children of the probe_item layout, among them a
 * RoundedImageView and a ProbeLabelView, through public final fields set once in the private
 * constructor. Callers either inflate the layout through one of the two inflate overloads, which
 * both end in bind, or pass an already inflated tree straight to bind. bind looks the children up
 * one at a time in a fixed order and stops at the first absent one with a NullPointerException
 * naming it. The binding is built only after all fifteen are found, so a returned binding has no
 * null field.
 */
package com.fenravel.bbqpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.channel.view.ProbeLabelView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ProbeItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ch1DesLowFlag;

  @NonNull
  public final ImageView ch1DesTemFlag;

  @NonNull
  public final TextView ch1DesiredLow;

  @NonNull
  public final TextView ch1DesiredTemp;

  @NonNull
  public final ImageView ch1IvClock;

  @NonNull
  public final ImageView ch1IvTemp;

  @NonNull
  public final LinearLayout ch1LlClock;

  @NonNull
  public final LinearLayout ch1RlTemp;

  @NonNull
  public final TextView ch1TvClock;

  @NonNull
  public final RoundedImageView ivChannel;

  @NonNull
  public final TextView tvPresetName;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final LinearLayout vChannel;

  @NonNull
  public final RelativeLayout vChannelInfo;

  @NonNull
  public final ProbeLabelView vProbeLabel;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private ProbeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ch1DesLowFlag,
      @NonNull ImageView ch1DesTemFlag, @NonNull TextView ch1DesiredLow,
      @NonNull TextView ch1DesiredTemp, @NonNull ImageView ch1IvClock,
      @NonNull ImageView ch1IvTemp, @NonNull LinearLayout ch1LlClock,
      @NonNull LinearLayout ch1RlTemp, @NonNull TextView ch1TvClock,
      @NonNull RoundedImageView ivChannel, @NonNull TextView tvPresetName, @NonNull TextView tvTemp,
      @NonNull LinearLayout vChannel, @NonNull RelativeLayout vChannelInfo,
      @NonNull ProbeLabelView vProbeLabel) {
    this.rootView = rootView;
    this.ch1DesLowFlag = ch1DesLowFlag;
    this.ch1DesTemFlag = ch1DesTemFlag;
    this.ch1DesiredLow = ch1DesiredLow;
    this.ch1DesiredTemp = ch1DesiredTemp;
    this.ch1IvClock = ch1IvClock;
    this.ch1IvTemp = ch1IvTemp;
    this.ch1LlClock = ch1LlClock;
    this.ch1RlTemp = ch1RlTemp;
    this.ch1TvClock = ch1TvClock;
    this.ivChannel = ivChannel;
    this.tvPresetName = tvPresetName;
    this.tvTemp = tvTemp;
    this.vChannel = vChannel;
    this.vChannelInfo = vChannelInfo;
    this.vProbeLabel = vProbeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProbeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProbeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because with true the inflater would return parent, and bind
    // would then search the parent's tree instead of this layout's root. Attaching is done by hand
    // afterwards, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.probe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProbeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before its lookup, so any break leaves id pointing at the view
    // that was missing. The found views are declared inside the block, so none of them can be read
    // on the failure path.
    missingId: {
      id = R.id.ch1_des_low_flag;
      ImageView ch1DesLowFlag = ViewBindings.findChildViewById(rootView, id);
      if (ch1DesLowFlag == null) {
        break missingId;
      }

      id = R.id.ch1_des_tem_flag;
      ImageView ch1DesTemFlag = ViewBindings.findChildViewById(rootView, id);
      if (ch1DesTemFlag == null) {
        break missingId;
      }

      id = R.id.ch1_desired_low;
      TextView ch1DesiredLow = ViewBindings.findChildViewById(rootView, id);
      if (ch1DesiredLow == null) {
        break missingId;
      }

      id = R.id.ch1_desired_temp;
      TextView ch1DesiredTemp = ViewBindings.findChildViewById(rootView, id);
      if (ch1DesiredTemp == null) {
        break missingId;
      }

      id = R.id.ch1_iv_clock;
      ImageView ch1IvClock = ViewBindings.findChildViewById(rootView, id);
      if (ch1IvClock == null) {
        break missingId;
      }

      id = R.id.ch1_iv_temp;
      ImageView ch1IvTemp = ViewBindings.findChildViewById(rootView, id);
      if (ch1IvTemp == null) {
        break missingId;
      }

      id = R.id.ch1_ll_clock;
      LinearLayout ch1LlClock = ViewBindings.findChildViewById(rootView, id);
      if (ch1LlClock == null) {
        break missingId;
      }

      id = R.id.ch1_rl_temp;
      LinearLayout ch1RlTemp = ViewBindings.findChildViewById(rootView, id);
      if (ch1RlTemp == null) {
        break missingId;
      }

      id = R.id.ch1_tv_clock;
      TextView ch1TvClock = ViewBindings.findChildViewById(rootView, id);
      if (ch1TvClock == null) {
        break missingId;
      }

      id = R.id.ivChannel;
      RoundedImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.id.tvPresetName;
      TextView tvPresetName = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetName == null) {
        break missingId;
      }

      // If both tvTemp and vChannel were absent, the break happens here at tvTemp and vChannel is
      // never looked up, so the error names only tvTemp.
      id = R.id.tvTemp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.vChannel;
      LinearLayout vChannel = ViewBindings.findChildViewById(rootView, id);
      if (vChannel == null) {
        break missingId;
      }

      id = R.id.vChannelInfo;
      RelativeLayout vChannelInfo = ViewBindings.findChildViewById(rootView, id);
      if (vChannelInfo == null) {
        break missingId;
      }

      id = R.id.vProbeLabel;
      ProbeLabelView vProbeLabel = ViewBindings.findChildViewById(rootView, id);
      if (vProbeLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, even when
      // all fifteen children were found.
      return new ProbeItemBinding((RelativeLayout) rootView, ch1DesLowFlag, ch1DesTemFlag,
          ch1DesiredLow, ch1DesiredTemp, ch1IvClock, ch1IvTemp, ch1LlClock, ch1RlTemp, ch1TvClock,
          ivChannel, tvPresetName, tvTemp, vChannel, vChannelInfo, vProbeLabel);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
