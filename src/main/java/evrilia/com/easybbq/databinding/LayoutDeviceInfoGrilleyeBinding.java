/*
 * Ties the views of the layout_device_info_grilleye layout to typed fields. inflate builds the
 * tree from that layout, and bind, which can also take a root inflated elsewhere, finds five
 * required children by id. The root RelativeLayout is kept both as the private rootView returned
 * by getRoot and as the public deviceView. Lookups run in a fixed order, and the first one that
 * fails ends bind with a NullPointerException that names that id.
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

public final class LayoutDeviceInfoGrilleyeBinding implements ViewBinding {
  /**
   * Same instance as deviceView; getRoot exposes it under the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * A view accessed by id, llFirmware.
   */
  @NonNull
  public final LinearLayout llFirmware;

  /**
   * A view accessed by id, tvAppVersion.
   */
  @NonNull
  public final TextView tvAppVersion;

  /**
   * A view accessed by id, tvFirmwareVersion.
   */
  @NonNull
  public final TextView tvFirmwareVersion;

  /**
   * Reached only from bind once every lookup has returned a view, which upholds the NonNull marks
   * on all fields.
   */
  private LayoutDeviceInfoGrilleyeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deviceIv, @NonNull RelativeLayout deviceView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llFirmware, @NonNull TextView tvAppVersion,
      @NonNull TextView tvFirmwareVersion) {
    this.rootView = rootView;
    this.deviceIv = deviceIv;
    this.deviceView = deviceView;
    this.ivLogo = ivLogo;
    this.llFirmware = llFirmware;
    this.tvAppVersion = tvAppVersion;
    this.tvFirmwareVersion = tvFirmwareVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent, so no LayoutParams are taken from a container and nothing is
   * attached.
   */
  @NonNull
  public static LayoutDeviceInfoGrilleyeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this binding class. The given parent ViewGroup is used
   * for the LayoutParams of the returned root, which is added to it when attachToParent is set.
   */
  @SuppressLint("UseRequireInsteadOfGet")
  @NonNull
  public static LayoutDeviceInfoGrilleyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that the inflater returns the layout's root, not
    // parent; parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_device_info_grilleye, parent, false);
    // When true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path goes through bind, so a layout lacking a required id fails immediately,
    // not at first use.
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceInfoGrilleyeBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a failed lookup it still holds that lookup's id for the
    // error message.
    int id;
    // A break from this labeled block skips the return and lands on the throw.
    missingId: {
      id = R.id.device_iv;
      ImageView deviceIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceIv == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a RelativeLayout throws ClassCastException
      // at this point.
      RelativeLayout deviceView = (RelativeLayout) rootView;

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llFirmware;
      // findChildViewById is generic, so the assignment casts to LinearLayout; a view with this id
      // of another type throws ClassCastException instead of breaking out.
      LinearLayout llFirmware = ViewBindings.findChildViewById(rootView, id);
      if (llFirmware == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvFirmwareVersion;
      TextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      // rootView and deviceView go in as the same object, so both fields refer to one
      // RelativeLayout.
      return new LayoutDeviceInfoGrilleyeBinding((RelativeLayout) rootView, deviceIv, deviceView,
          ivLogo, llFirmware, tvAppVersion, tvFirmwareVersion);
    }
    // Example: if tvAppVersion is absent, id was last set to R.id.tvAppVersion, so its resource
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
