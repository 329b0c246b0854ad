/*
 * Ties the views of the layout_device_info layout to typed fields. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up five required child views by id and
 * builds the holder. bind can also be called on its own with a root inflated elsewhere. The root
 * RelativeLayout is held twice: privately as rootView, which getRoot returns, and publicly as
 * deviceView. If a required child is absent, bind stops at that id and throws NullPointerException
 * naming it.
 */
package evrilia.com.easybbq.databinding;

import android.annotation.SuppressLint;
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

import evrilia.com.easybbq.R;

public final class LayoutDeviceInfoBinding implements ViewBinding {
  /**
   * Same object as deviceView; it stays private so callers reach the root through getRoot, as the
   * ViewBinding interface expects.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A view accessed by id, Easy_BBQ_text.
   */
  @NonNull
  public final TextView EasyBBQText;

  /**
   * A view accessed by id, device_iv.
   */
  @NonNull
  public final ImageView deviceIv;

  /**
   * The root view.
   */
  @NonNull
  public final RelativeLayout deviceView;

  /**
   * A view accessed by id, ivLogo.
   */
  @NonNull
  public final ImageView ivLogo;

  /**
   * A view accessed by id, pin_text.
   */
  @NonNull
  public final TextView pinText;

  /**
   * A view accessed by id, tvFirmwareVersion.
   */
  @NonNull
  public final TextView tvFirmwareVersion;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field can hold null.
   */
  private LayoutDeviceInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView EasyBBQText, @NonNull ImageView deviceIv,
      @NonNull RelativeLayout deviceView, @NonNull ImageView ivLogo, @NonNull TextView pinText,
      @NonNull TextView tvFirmwareVersion) {
    this.rootView = rootView;
    this.EasyBBQText = EasyBBQText;
    this.deviceIv = deviceIv;
    this.deviceView = deviceView;
    this.ivLogo = ivLogo;
    this.pinText = pinText;
    this.tvFirmwareVersion = tvFirmwareVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static LayoutDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this binding class. The given parent ViewGroup is used
   * for the LayoutParams of the returned root, which is added to it when attachToParent is set.
   */
  @SuppressLint("UseRequireInsteadOfGet")
  @NonNull
  public static LayoutDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply LayoutParams while the returned view remains the layout's
    // own root rather than parent, so bind receives the view it expects.
    View root = inflater.inflate(R.layout.layout_device_info, parent, false);
    // Attachment is done by hand after inflation; with attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceInfoBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means all five children were found.
    missingId: {
      id = R.id.Easy_BBQ_text;
      TextView EasyBBQText = ViewBindings.findChildViewById(rootView, id);
      if (EasyBBQText == null) {
        break missingId;
      }

      id = R.id.device_iv;
      ImageView deviceIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIv == null) {
        break missingId;
      }

      // The root is not looked up but cast directly, so a root that is not a RelativeLayout fails
      // here with ClassCastException, after the first two lookups have passed.
      RelativeLayout deviceView = (RelativeLayout) rootView;

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.pin_text;
      TextView pinText = ViewBindings.findChildViewById(rootView, id);
      if (pinText == null) {
        break missingId;
      }

      id = R.id.tvFirmwareVersion;
      TextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      return new LayoutDeviceInfoBinding((RelativeLayout) rootView, EasyBBQText, deviceIv,
          deviceView, ivLogo, pinText, tvFirmwareVersion);
    }
    // Turns the numeric id into its resource name, in the package:id/entry form, so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
