/*
 * Wraps the view_time_left layout so callers get its icon, the two time labels and the root
 * container as typed fields. The inflate overloads inflate the layout, optionally add it to a
 * parent, and pass it to bind. bind looks up each child by id and casts the root to
 * RelativeLayout, then builds the binding.
 */
package evrilia.com.easybbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evrilia.com.easybbq.R;

public final class ViewTimeLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlTimeView;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvTotalTime;

  private ViewTimeLeftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlTimeView, @NonNull TextView tvLeftTime,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlTimeView = rlTimeView;
    this.tvLeftTime = tvLeftTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as rlTimeView, since both come from the one root.
    return rootView;
  }

  @NonNull
  public static ViewTimeLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimeLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root instead of the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.view_time_left, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimeLeftBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the labeled block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The container is the root itself, so a non-RelativeLayout root fails here with a
      // ClassCastException, not the missing-view error.
      RelativeLayout rlTimeView = (RelativeLayout) rootView;

      id = R.id.tvLeftTime;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      return new ViewTimeLeftBinding((RelativeLayout) rootView, ivIcon, rlTimeView, tvLeftTime,
          tvTotalTime);
    }
    // id still holds the last id assigned before the break, so the message names the first view
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
