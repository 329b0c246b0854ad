/*
 * Binds a title bar whose root is a RelativeLayout to three TextViews and to the root, which also
 * fills rlTitle. It is used on its own through inflate and, nested, by ActivityMainBinding.bind on
 * the view with id nag_bar. bind checks main_tv_title, top_quxian and tv_top_set in that order and
 * throws on the first one that is absent.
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

public final class ActivityMainTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mainTvTitle;

  /**
   * Same object as the root: bind assigns the root here without a lookup.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView topQuxian;

  @NonNull
  public final TextView tvTopSet;

  private ActivityMainTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mainTvTitle, @NonNull RelativeLayout rlTitle,
      @NonNull TextView topQuxian, @NonNull TextView tvTopSet) {
    this.rootView = rootView;
    this.mainTvTitle = mainTvTitle;
    this.rlTitle = rlTitle;
    this.topQuxian = topQuxian;
    this.tvTopSet = tvTopSet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below because an inflater told to attach returns the parent
    // rather than the new layout root.
    View root = inflater.inflate(R.layout.activity_main_title, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.main_tv_title;
      TextView mainTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTvTitle == null) {
        break missingId;
      }

      // This cast runs once main_tv_title is found, so a root of another type throws
      // ClassCastException before top_quxian is checked.
      RelativeLayout rlTitle = (RelativeLayout) rootView;

      id = R.id.top_quxian;
      TextView topQuxian = ViewBindings.findChildViewById(rootView, id);
      if (topQuxian == null) {
        break missingId;
      }

      id = R.id.tv_top_set;
      TextView tvTopSet = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSet == null) {
        break missingId;
      }

      return new ActivityMainTitleBinding((RelativeLayout) rootView, mainTvTitle, rlTitle,
          topQuxian, tvTopSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if top_quxian is missing, id holds R.id.top_quxian, the message ends in
    // id/top_quxian, and tv_top_set is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
