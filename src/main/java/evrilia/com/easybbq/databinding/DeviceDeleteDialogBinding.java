/*
 * Binds the device_delete_dialog layout, a LinearLayout root holding two TextViews and a nested
 * LinearLayout. Both inflate overloads end in bind, and bind can also be called on a view tree
 * that already exists. Once construction succeeds, every field is final and non-null.
 */
package evrilia.com.easybbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evrilia.com.easybbq.R;

public final class DeviceDeleteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView diaDeviceCancle;

  @NonNull
  public final TextView diaDeviceOk;

  @NonNull
  public final LinearLayout llDialogName;

  private DeviceDeleteDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView diaDeviceCancle, @NonNull TextView diaDeviceOk,
      @NonNull LinearLayout llDialogName) {
    this.rootView = rootView;
    this.diaDeviceCancle = diaDeviceCancle;
    this.diaDeviceOk = diaDeviceOk;
    this.llDialogName = llDialogName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the parent supplies only layout params.
    // Attaching happens below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.device_delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDeleteDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the ID that was not found. The error
    // therefore names the first missing view in lookup order.
    missingId: {
      id = R.id.dia_device_cancle;
      TextView diaDeviceCancle = ViewBindings.findChildViewById(rootView, id);
      if (diaDeviceCancle == null) {
        break missingId;
      }

      id = R.id.dia_device_ok;
      TextView diaDeviceOk = ViewBindings.findChildViewById(rootView, id);
      if (diaDeviceOk == null) {
        break missingId;
      }

      id = R.id.ll_dialog_name;
      LinearLayout llDialogName = ViewBindings.findChildViewById(rootView, id);
      if (llDialogName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new DeviceDeleteDialogBinding((LinearLayout) rootView, diaDeviceCancle, diaDeviceOk,
          llDialogName);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
