/*
 * Ties the views of the layout_main layout to typed fields. inflate builds the tree from that
 * layout, and bind, also usable on a root inflated elsewhere, finds ten required children by id in
 * a fixed order. The root RelativeLayout is stored both as the private rootView, which getRoot
 * returns, and as the public rlDeviceInfo. A lookup that returns null ends bind at once with a
 * NullPointerException naming that id. A found view of the wrong class fails instead with
 * ClassCastException.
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

public final class LayoutMainBinding implements ViewBinding {
  /**
   * Same instance as rlDeviceInfo; getRoot returns it to meet the ViewBinding interface.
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
  public final RelativeLayout llNoConnection;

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
   * A view accessed by id, main_ibbq_q.
   */
  @NonNull
  public final TextView mainIbbqQ;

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
  public final LinearLayout rlSignal;

  /**
   * Called only from bind once all ten lookups have succeeded, so every field is non-null from
   * construction on.
   */
  private LayoutMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView bateryText,
      @NonNull ImageView ivBatery, @NonNull RelativeLayout llNoConnection,
      @NonNull TextView mainFlash, @NonNull TextView mainFlashDark, @NonNull TextView mainFlashLight,
      @NonNull TextView mainIbbqQ, @NonNull ImageView mainTempIconId,
      @NonNull RelativeLayout rlBattery, @NonNull RelativeLayout rlDeviceInfo,
      @NonNull LinearLayout rlSignal) {
    this.rootView = rootView;
    this.bateryText = bateryText;
    this.ivBatery = ivBatery;
    this.llNoConnection = llNoConnection;
    this.mainFlash = mainFlash;
    this.mainFlashDark = mainFlashDark;
    this.mainFlashLight = mainFlashLight;
    this.mainIbbqQ = mainIbbqQ;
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
   * No parent: the root gets no LayoutParams from a container and is left unattached for the
   * caller to place.
   */
  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this binding class. The given parent ViewGroup is used
   * for the LayoutParams of the returned root, which is added to it when attachToParent is set.
   */
  @SuppressLint("UseRequireInsteadOfGet")
  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout's own root, while parent, if given,
    // still sets its LayoutParams.
    View root = inflater.inflate(R.layout.layout_main, parent, false);
    // Manual attachment after inflation; a true flag with a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind checks the inflated layout for every required id before the caller gets
    // the binding.
    return bind(root);
  }

  @NonNull
  public static LayoutMainBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the catch-all throw below can report exactly
    // which one failed.
    int id;
    // Acts as an early exit: any null lookup breaks to the throw, and only a full run of lookups
    // reaches the return.
    missingId: {
      // Example: if batery_text exists but iv_batery does not, id moves to R.id.iv_batery, that
      // lookup returns null, and the message names iv_batery.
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
      // Typed as RelativeLayout here, so a view with this id of another class throws
      // ClassCastException on assignment, not the missing-view exception.
      RelativeLayout llNoConnection = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.main_ibbq_q;
      TextView mainIbbqQ = ViewBindings.findChildViewById(rootView, id);
      if (mainIbbqQ == null) {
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

      // The root itself is cast, not searched for; a root of another type fails here only after
      // the earlier lookups have all passed.
      RelativeLayout rlDeviceInfo = (RelativeLayout) rootView;

      id = R.id.rlSignal;
      // Expected to be a LinearLayout despite its prefix; the generic lookup casts to the declared
      // type.
      LinearLayout rlSignal = ViewBindings.findChildViewById(rootView, id);
      if (rlSignal == null) {
        break missingId;
      }

      // rootView and rlDeviceInfo are passed as the same object, so both fields point to one view.
      return new LayoutMainBinding((RelativeLayout) rootView, bateryText, ivBatery, llNoConnection,
          mainFlash, mainFlashDark, mainFlashLight, mainIbbqQ, mainTempIconId, rlBattery,
          rlDeviceInfo, rlSignal);
    }
    // Yields a name of the form package:id/entry for the id that failed, which reads more clearly
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
