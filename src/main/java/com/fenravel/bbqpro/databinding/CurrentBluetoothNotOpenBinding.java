/*
 * Wraps the current_bluetooth_not_open layout, whose root LinearLayout is also exposed as
 * vOpenBluetooth. bind does no id lookups, so it never reports a missing view; it only checks for
 * null and casts.
 */
package com.fenravel.bbqpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenravel.bbqpro.R;

public final class CurrentBluetoothNotOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root into both fields.
   */
  @NonNull
  public final LinearLayout vOpenBluetooth;

  private CurrentBluetoothNotOpenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vOpenBluetooth) {
    this.rootView = rootView;
    this.vOpenBluetooth = vOpenBluetooth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentBluetoothNotOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentBluetoothNotOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.current_bluetooth_not_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentBluetoothNotOpenBinding bind(@NonNull View rootView) {
    // Guards the only input, since casting null succeeds in Java and the casts below would
    // otherwise yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout vOpenBluetooth = (LinearLayout) rootView;

    return new CurrentBluetoothNotOpenBinding((LinearLayout) rootView, vOpenBluetooth);
  }
}
