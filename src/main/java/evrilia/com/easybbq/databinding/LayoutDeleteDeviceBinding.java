package evrilia.com.easybbq.databinding;

import android.annotation.SuppressLint;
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

/**
 * Binds layout_delete_device, a LinearLayout root with tvCancel and tvOk. Both must exist or bind
 * throws.
 */
public final class LayoutDeleteDeviceBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view accessed by id, tvCancel.
   */
  @NonNull
  public final TextView tvCancel;

  /**
   * A view accessed by id, tvOk.
   */
  @NonNull
  public final TextView tvOk;

  private LayoutDeleteDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeleteDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this binding class. The given parent ViewGroup is used
   * for the LayoutParams of the returned root, which is added to it when attachToParent is set.
   */
  @SuppressLint("UseRequireInsteadOfGet")
  @NonNull
  public static LayoutDeleteDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means only the explicit addView below attaches the root, so it is never added
    // twice.
    View root = inflater.inflate(R.layout.layout_delete_device, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeleteDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new LayoutDeleteDeviceBinding((LinearLayout) rootView, tvCancel, tvOk);
    }
    // id still holds the lookup that failed, e.g. tvOk when tvCancel was found, so the message
    // names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
