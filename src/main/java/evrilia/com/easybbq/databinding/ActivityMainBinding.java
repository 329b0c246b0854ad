/*
 * Binds the main screen: a LinearLayout root with a LinearLayout hint, a RecyclerView and two
 * included layouts that get their own bindings. bind finds the root of each included layout by id
 * and passes it to that layout's bind, so the result nests a LayoutMainBinding and an
 * ActivityMainTitleBinding. Any exception, thrown here or inside a nested bind, stops
 * construction.
 */
package evrilia.com.easybbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evrilia.com.easybbq.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bleOpenHint;

  /**
   * A nested binding rather than a view; its root is the view with id device_info, and its own
   * views are reached through its fields.
   */
  @NonNull
  public final LayoutMainBinding deviceInfo;

  @NonNull
  public final RecyclerView mainList;

  /**
   * Built by ActivityMainTitleBinding.bind on the view with id nag_bar, so that view must be a
   * RelativeLayout containing main_tv_title, top_quxian and tv_top_set.
   */
  @NonNull
  public final ActivityMainTitleBinding nagBar;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bleOpenHint,
      @NonNull LayoutMainBinding deviceInfo, @NonNull RecyclerView mainList,
      @NonNull ActivityMainTitleBinding nagBar) {
    this.rootView = rootView;
    this.bleOpenHint = bleOpenHint;
    this.deviceInfo = deviceInfo;
    this.mainList = mainList;
    this.nagBar = nagBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below because an inflater told to attach returns the parent
    // instead of the new layout root bind needs.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ble_open_hint;
      LinearLayout bleOpenHint = ViewBindings.findChildViewById(rootView, id);
      if (bleOpenHint == null) {
        break missingId;
      }

      id = R.id.device_info;
      // Fetched as a plain View because the included layout's binding class is left to check and
      // cast it.
      View deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }
      // An exception from LayoutMainBinding.bind propagates straight out of this method, before
      // mainList or nag_bar are looked up.
      LayoutMainBinding binding_deviceInfo = LayoutMainBinding.bind(deviceInfo);

      id = R.id.mainList;
      RecyclerView mainList = ViewBindings.findChildViewById(rootView, id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.nag_bar;
      View nagBar = ViewBindings.findChildViewById(rootView, id);
      if (nagBar == null) {
        break missingId;
      }
      // If a title-bar child is missing, the exception comes from ActivityMainTitleBinding.bind
      // and names that child's id, not nag_bar.
      ActivityMainTitleBinding binding_nagBar = ActivityMainTitleBinding.bind(nagBar);

      // The root cast runs last, so a root that is not a LinearLayout throws ClassCastException
      // only after both nested bindings were built.
      return new ActivityMainBinding((LinearLayout) rootView, bleOpenHint, binding_deviceInfo,
          mainList, binding_nagBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
