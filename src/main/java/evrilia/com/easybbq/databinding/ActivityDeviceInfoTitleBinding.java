/*
 * Binds a title-bar layout whose root is a RelativeLayout to typed references for its four
 * TextViews and for the root itself. Callers either inflate the layout through inflate, which
 * always ends in bind, or pass an already inflated view straight to bind. bind looks each required
 * child up in a fixed order and throws on the first one that is absent, so a constructed instance
 * never holds a null view.
 */
package evrilia.com.easybbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evrilia.com.easybbq.R;

public final class ActivityDeviceInfoTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deviceDelete;

  @NonNull
  public final TextView moreBack;

  /**
   * Same object as the root: bind assigns the root view here without any lookup, so this field and
   * getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvDeviceDeleteTip;

  @NonNull
  public final TextView tvTitle;

  private ActivityDeviceInfoTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deviceDelete, @NonNull TextView moreBack, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvDeviceDeleteTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.deviceDelete = deviceDelete;
    this.moreBack = moreBack;
    this.rlTitle = rlTitle;
    this.tvDeviceDeleteTip = tvDeviceDeleteTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the new root, so its layout_
    // attributes take effect only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never requested here because an inflater told to attach returns the parent
    // instead of the new layout, and bind needs the layout's own root; addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_device_info_title, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInfoTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.device_delete;
      TextView deviceDelete = ViewBindings.findChildViewById(rootView, id);
      if (deviceDelete == null) {
        break missingId;
      }

      id = R.id.more_back;
      TextView moreBack = ViewBindings.findChildViewById(rootView, id);
      if (moreBack == null) {
        break missingId;
      }

      // This cast runs after the first two lookups, so a root of another type throws
      // ClassCastException only when device_delete and more_back were both found.
      RelativeLayout rlTitle = (RelativeLayout) rootView;

      id = R.id.tvDeviceDeleteTip;
      TextView tvDeviceDeleteTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDeleteTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityDeviceInfoTitleBinding((RelativeLayout) rootView, deviceDelete, moreBack,
          rlTitle, tvDeviceDeleteTip, tvTitle);
    }
    // Example: if only tv_title is absent, the three earlier checks pass, id still holds
    // R.id.tv_title, and the message ends with its full name in the form package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
