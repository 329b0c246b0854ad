/*
 * Binds the story_item layout, whose root is a ConstraintLayout, and exposes four TextViews, a
 * RelativeLayout, an ImageView and the root again as vRoot. inflate builds the tree and feeds it
 * to bind. bind checks each child in turn and throws a NullPointerException naming the first one
 * it cannot find, so a returned binding has all seven public fields set.
 */
package com.fenravel.bbqpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravel.bbqpro.R;

public final class StoryItemBinding implements ViewBinding {
  /**
   * Same object as vRoot; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvPresetTemp;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ConstraintLayout vRoot;

  @NonNull
  public final RelativeLayout vSession;

  @NonNull
  public final ImageView vSessionImg;

  private StoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDeviceName,
      @NonNull TextView tvPresetTemp, @NonNull TextView tvStartTime, @NonNull TextView tvTime,
      @NonNull ConstraintLayout vRoot, @NonNull RelativeLayout vSession,
      @NonNull ImageView vSessionImg) {
    this.rootView = rootView;
    this.tvDeviceName = tvDeviceName;
    this.tvPresetTemp = tvPresetTemp;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
    this.vRoot = vRoot;
    this.vSession = vSession;
    this.vSessionImg = vSessionImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so that bind receives the layout root. Any requested
    // attaching is done here by hand, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.story_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order, with id set before each one, so a failure reports the first
    // missing view in that order.
    missingId: {
      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvPresetTemp;
      TextView tvPresetTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetTemp == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Taken by casting rather than by lookup because findChildViewById searches only below
      // rootView. The cast runs between the tvTime and vSession lookups, so a root of another type
      // throws ClassCastException before vSession is checked.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      id = R.id.vSession;
      RelativeLayout vSession = ViewBindings.findChildViewById(rootView, id);
      if (vSession == null) {
        break missingId;
      }

      id = R.id.vSessionImg;
      ImageView vSessionImg = ViewBindings.findChildViewById(rootView, id);
      if (vSessionImg == null) {
        break missingId;
      }

      return new StoryItemBinding((ConstraintLayout) rootView, tvDeviceName, tvPresetTemp,
          tvStartTime, tvTime, vRoot, vSession, vSessionImg);
    }
    // Reached only by a break; the message carries the resource name of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
