/*
 * Inflates the activity_channel_setting layout and binds its probe color view, four text views
 * (one of them an UnderLineTextView) and three arrow images to typed final fields. Callers either
 * inflate through this class or pass an inflated root to bind. bind searches beneath the root for
 * each id in declaration order and stops at the first one it cannot find, raising an error that
 * names that id. Otherwise it calls the private constructor. Because the layout's outer
 * LinearLayout is itself exposed as root, the root object is reachable both through getRoot() and
 * through that field.
 */
package com.fenravel.bbqpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.channel.view.ProbeColorView;
import com.fenravel.bbqpro.channel.view.UnderLineTextView;

public final class ActivityChannelSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProbeColorView probeColorView;

  /**
   * This is the same object that getRoot() returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvPreset;

  @NonNull
  public final TextView tvRemainTimer;

  @NonNull
  public final UnderLineTextView tvRunTime;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final ImageView vArrowColor;

  @NonNull
  public final ImageView vArrowPreset;

  @NonNull
  public final ImageView vArrowTimer;

  private ActivityChannelSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ProbeColorView probeColorView, @NonNull LinearLayout root, @NonNull TextView tvPreset,
      @NonNull TextView tvRemainTimer, @NonNull UnderLineTextView tvRunTime,
      @NonNull TextView tvTimer, @NonNull ImageView vArrowColor, @NonNull ImageView vArrowPreset,
      @NonNull ImageView vArrowTimer) {
    this.rootView = rootView;
    this.probeColorView = probeColorView;
    this.root = root;
    this.tvPreset = tvPreset;
    this.tvRemainTimer = tvRemainTimer;
    this.tvRunTime = tvRunTime;
    this.tvTimer = tvTimer;
    this.vArrowColor = vArrowColor;
    this.vArrowPreset = vArrowPreset;
    this.vArrowTimer = vArrowTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result has no parent and no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView runs only when attachToParent is true, which
    // requires a non-null parent or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_channel_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the id that failed,
    // and the code below turns it into a readable name.
    missingId: {
      id = R.id.probeColorView;
      ProbeColorView probeColorView = ViewBindings.findChildViewById(rootView, id);
      if (probeColorView == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root entry is taken by
      // casting rootView itself; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvPreset;
      TextView tvPreset = ViewBindings.findChildViewById(rootView, id);
      if (tvPreset == null) {
        break missingId;
      }

      id = R.id.tvRemainTimer;
      TextView tvRemainTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTimer == null) {
        break missingId;
      }

      id = R.id.tvRunTime;
      // findChildViewById is generic, so assigning to this typed local casts the result; a view
      // with this id that is not an UnderLineTextView throws ClassCastException rather than taking
      // the null branch.
      UnderLineTextView tvRunTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunTime == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.vArrowColor;
      ImageView vArrowColor = ViewBindings.findChildViewById(rootView, id);
      if (vArrowColor == null) {
        break missingId;
      }

      id = R.id.vArrowPreset;
      ImageView vArrowPreset = ViewBindings.findChildViewById(rootView, id);
      if (vArrowPreset == null) {
        break missingId;
      }

      id = R.id.vArrowTimer;
      ImageView vArrowTimer = ViewBindings.findChildViewById(rootView, id);
      if (vArrowTimer == null) {
        break missingId;
      }

      // rootView and root are the same object, passed twice so that getRoot() and the public root
      // field agree.
      return new ActivityChannelSettingBinding((LinearLayout) rootView, probeColorView, root,
          tvPreset, tvRemainTimer, tvRunTime, tvTimer, vArrowColor, vArrowPreset, vArrowTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the full resource name, such as the
    // package, type and entry of the first absent id, rather than the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
