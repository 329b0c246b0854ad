/*
 * Ties the views of the layout_main_grilleye layout to typed fields. inflate builds the tree from
 * that layout and hands the root to bind, which also accepts a root inflated elsewhere. bind looks
 * up nine required children by id in a fixed order, then builds the holder. The root
 * RelativeLayout is held as the private rootView, which getRoot returns, and as the public
 * rlDeviceInfo. The first id whose lookup returns null ends bind with a NullPointerException that
 * names it.
 */
package evrilia.com.easybbq.databinding;

import android.annotation.SuppressLint;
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

import evrilia.com.easybbq.R;

public final class LayoutMainGrilleyeBinding implements ViewBinding {
  /**
   * Refers to the same view as rlDeviceInfo; it stays private so the root is reached through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A view accessed by id, batery_text.
   */
  @NonNull
  public final TextView bateryText;

  /**
   * A view accessed by id, iv_batery.
   */
  @NonNull
  public final ImageView ivBatery;

  /**
   * A view accessed by id, llNoConnection.
   */
  @NonNull
  public final LinearLayout llNoConnection;

  /**
   * A view accessed by id, main_flash.
   */
  @NonNull
  public final TextView mainFlash;

  /**
   * A view accessed by id, main_flash_dark.
   */
  @NonNull
  public final TextView mainFlashDark;

  /**
   * A view accessed by id, main_flash_light.
   */
  @NonNull
  public final TextView mainFlashLight;

  /**
   * A view accessed by id, main_temp_icon_id.
   */
  @NonNull
  public final ImageView mainTempIconId;

  /**
   * A view accessed by id, rlBattery.
   */
  @NonNull
  public final RelativeLayout rlBattery;

  /**
   * The root view.
   */
  @NonNull
  public final RelativeLayout rlDeviceInfo;

  /**
   * A view accessed by id, rlSignal.
   */
  @NonNull
  public final RelativeLayout rlSignal;

  /**
   * Only bind calls this, after each lookup has returned a view, so the NonNull marks on the
   * fields hold.
   */
  private LayoutMainGrilleyeBinding(@NonNull RelativeLayout rootView, @NonNull TextView bateryText,
      @NonNull ImageView ivBatery, @NonNull LinearLayout llNoConnection,
      @NonNull TextView mainFlash, @NonNull TextView mainFlashDark, @NonNull TextView mainFlashLight,
      @NonNull ImageView mainTempIconId, @NonNull RelativeLayout rlBattery,
      @NonNull RelativeLayout rlDeviceInfo, @NonNull RelativeLayout rlSignal) {
    this.rootView = rootView;
    this.bateryText = bateryText;
    this.ivBatery = ivBatery;
    this.llNoConnection = llNoConnection;
    this.mainFlash = mainFlash;
    this.mainFlashDark = mainFlashDark;
    this.mainFlashLight = mainFlashLight;
    this.mainTempIconId = mainTempIconId;
    this.rlBattery = rlBattery;
    this.rlDeviceInfo = rlDeviceInfo;
    this.rlSignal = rlSignal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless form: no container LayoutParams are applied and the root is not attached anywhere.
   */
  @NonNull
  public static LayoutMainGrilleyeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this binding class. The given parent ViewGroup is used
   * for the LayoutParams of the returned root, which is added to it when attachToParent is set.
   */
  @SuppressLint("UseRequireInsteadOfGet")
  @NonNull
  public static LayoutMainGrilleyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root rather than parent, which is what bind needs;
    // parent only contributes LayoutParams.
    View root = inflater.inflate(R.layout.layout_main_grilleye, parent, false);
    // Attaching happens here instead of in the inflater; parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout lacking any required id fails at creation.
    return bind(root);
  }

  @NonNull
  public static LayoutMainGrilleyeBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup; after a break it still carries the id that was not found.
    int id;
    // Breaking out of this labeled block skips the constructor call and reaches the throw.
    missingId: {
      id = R.id.batery_text;
      TextView bateryText = ViewBindings.findChildViewById(rootView, id);
      if (bateryText == null) {
        break missingId;
      }

      id = R.id.iv_batery;
      ImageView ivBatery = ViewBindings.findChildViewById(rootView, id);
      if (ivBatery == null) {
        break missingId;
      }

      id = R.id.llNoConnection;
      // Declared as LinearLayout, so the generic lookup casts to that class; a view with this id
      // of another type throws ClassCastException rather than breaking out.
      LinearLayout llNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (llNoConnection == null) {
        break missingId;
      }

      id = R.id.main_flash;
      TextView mainFlash = ViewBindings.findChildViewById(rootView, id);
      if (mainFlash == null) {
        break missingId;
      }

      id = R.id.main_flash_dark;
      TextView mainFlashDark = ViewBindings.findChildViewById(rootView, id);
      if (mainFlashDark == null) {
        break missingId;
      }

      id = R.id.main_flash_light;
      TextView mainFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (mainFlashLight == null) {
        break missingId;
      }

      id = R.id.main_temp_icon_id;
      ImageView mainTempIconId = ViewBindings.findChildViewById(rootView, id);
      if (mainTempIconId == null) {
        break missingId;
      }

      id = R.id.rlBattery;
      RelativeLayout rlBattery = ViewBindings.findChildViewById(rootView, id);
      if (rlBattery == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so a root that is not a RelativeLayout throws
      // ClassCastException here, after eight lookups have passed.
      RelativeLayout rlDeviceInfo = (RelativeLayout) rootView;

      id = R.id.rlSignal;
      // Typed as RelativeLayout; the last required lookup, so success here means all nine children
      // exist.
      RelativeLayout rlSignal = ViewBindings.findChildViewById(rootView, id);
      if (rlSignal == null) {
        break missingId;
      }

      // The same root object fills both rootView and rlDeviceInfo.
      return new LayoutMainGrilleyeBinding((RelativeLayout) rootView, bateryText, ivBatery,
          llNoConnection, mainFlash, mainFlashDark, mainFlashLight, mainTempIconId, rlBattery,
          rlDeviceInfo, rlSignal);
    }
    // Example: if only rlSignal is absent, id ends as R.id.rlSignal and its package:id/entry name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as a checked exception, so callers
    // need no catch block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
