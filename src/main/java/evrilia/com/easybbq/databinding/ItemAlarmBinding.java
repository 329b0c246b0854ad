/*
 * Gives typed access to the views of layout item_alarm. These are a RelativeLayout root, a nested
 * RelativeLayout almRl, the ImageView ivNew, and the TextViews tvContent, tvTime and tvTitle. The
 * inflate overloads inflate the layout with an optional parent and hand the root to bind. bind
 * resolves all five children in a fixed order and only then builds the holder. If any child is
 * missing, no binding is returned and the exception names the first absent ID.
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

public final class ItemAlarmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * almRl is a separate view found beneath the root, not the root itself, so both RelativeLayouts
   * are held.
   */
  @NonNull
  public final RelativeLayout almRl;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemAlarmBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout almRl,
      @NonNull ImageView ivNew, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.almRl = almRl;
    this.ivNew = ivNew;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it size the root while bind still receives
    // the root itself. Attaching then happens by addView when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is not found.
    int id;
    // Children are checked in the order alm_rl, iv_new, tv_content, tv_time, tv_title. For
    // example, if tv_content and tv_title are both missing, the break after tv_content leaves id
    // at R.id.tv_content, so only that name appears in the message.
    missingId: {
      id = R.id.alm_rl;
      // The lookup searches beneath rootView, so almRl must be a descendant of the root with ID
      // alm_rl.
      RelativeLayout almRl = ViewBindings.findChildViewById(rootView, id);
      if (almRl == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root; any other root type throws
      // ClassCastException.
      return new ItemAlarmBinding((RelativeLayout) rootView, almRl, ivNew, tvContent, tvTime,
          tvTitle);
    }
    // Reached only through a break, so id is the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
