/*
 * Binds the permission_dialog layout by inflating it or wrapping an existing view, then resolves
 * the diaDeviceOk TextView and the llDialogName LinearLayout beneath a LinearLayout root. The
 * inflate overloads feed into bind, which either returns a binding with every field set or throws
 * naming the first missing child ID.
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

public final class PermissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView diaDeviceOk;

  @NonNull
  public final LinearLayout llDialogName;

  private PermissionDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView diaDeviceOk,
      @NonNull LinearLayout llDialogName) {
    this.rootView = rootView;
    this.diaDeviceOk = diaDeviceOk;
    this.llDialogName = llDialogName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its ID below.
    int id;
    missingId: {
      // Lookups run in a fixed order, diaDeviceOk then llDialogName; if both are missing, only
      // dia_device_ok is reported, because the first failure leaves the block at once.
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

      // The root cast requires the view passed to bind to be a LinearLayout; any other root type
      // fails here with a ClassCastException, even after every child was found.
      return new PermissionDialogBinding((LinearLayout) rootView, diaDeviceOk, llDialogName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
