/*
 * Inflates the activity_current layout and exposes its empty-state frame, probe container, device
 * list, status icons and device name and status texts through typed final fields. inflate hands
 * the new view to bind, and bind may also be called directly on a view that is already inflated.
 * bind resolves ten required ids in a fixed order beneath the root. It casts the root itself for
 * the root field, and it throws as soon as one id is absent, so a binding is built only when every
 * view exists. getRoot and root return the same LinearLayout.
 */
package com.fenravel.bbqpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravel.bbqpro.R;

public final class ActivityCurrentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivDeviceAlarmMute;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final LinearLayout probeContainer;

  /**
   * Refers to the layout's outermost LinearLayout, the same object held in rootView.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Only the view itself is bound here; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvConnectionStatus;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final ImageView vThermo;

  private ActivityCurrentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout emptyContainer, @NonNull ImageView ivBattery,
      @NonNull ImageView ivDeviceAlarmMute, @NonNull ImageView ivSignal,
      @NonNull LinearLayout probeContainer, @NonNull LinearLayout root,
      @NonNull RecyclerView rvDevice, @NonNull TextView tvConnectionStatus,
      @NonNull TextView tvDeviceName, @NonNull ImageView vThermo) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.ivBattery = ivBattery;
    this.ivDeviceAlarmMute = ivDeviceAlarmMute;
    this.ivSignal = ivSignal;
    this.probeContainer = probeContainer;
    this.root = root;
    this.rvDevice = rvDevice;
    this.tvConnectionStatus = tvConnectionStatus;
    this.tvDeviceName = tvDeviceName;
    this.vThermo = vThermo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a parentless root, so layout_ attributes on the root element are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps inflation unattached in every case;
    // with attachToParent true a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom, and the first null breaks out of this block with id still set to
    // the id that failed; for example, a missing ivSignal reports ivSignal even when rvDevice is
    // absent as well.
    missingId: {
      id = R.id.emptyContainer;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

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

      id = R.id.probeContainer;
      // The declared type of each local is enforced on assignment, so a view with this id that is
      // not a LinearLayout throws ClassCastException instead of being reported as missing.
      LinearLayout probeContainer = ViewBindings.findChildViewById(rootView, id);
      if (probeContainer == null) {
        break missingId;
      }

      // This entry needs no null check, because it is the root itself, cast, and findChildViewById
      // never returns the root it searches from.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rvDevice;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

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

      id = R.id.vThermo;
      ImageView vThermo = ViewBindings.findChildViewById(rootView, id);
      if (vThermo == null) {
        break missingId;
      }

      // rootView is cast again here and also passed as root, so both constructor arguments refer
      // to the same view.
      return new ActivityCurrentBinding((LinearLayout) rootView, emptyContainer, ivBattery,
          ivDeviceAlarmMute, ivSignal, probeContainer, root, rvDevice, tvConnectionStatus,
          tvDeviceName, vThermo);
    }
    // getResourceName converts the failing integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
