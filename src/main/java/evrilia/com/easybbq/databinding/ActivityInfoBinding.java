/*
 * Binds a layout with a LinearLayout root to its two TextViews, info_back and tv_title. inflate
 * always ends in bind, which looks both up in that order and throws on the first one absent.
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

public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first; if it is missing, tv_title is never checked.
   */
  @NonNull
  public final TextView infoBack;

  @NonNull
  public final TextView tvTitle;

  private ActivityInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView infoBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.infoBack = infoBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below because an inflater told to attach returns the parent
    // rather than the new layout, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.info_back;
      TextView infoBack = ViewBindings.findChildViewById(rootView, id);
      if (infoBack == null) {
        break missingId;
      }

      // Checked only after info_back is found, so with both absent the error names info_back.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a LinearLayout.
      return new ActivityInfoBinding((LinearLayout) rootView, infoBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of id, in the form package:id/info_back or
    // package:id/tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
