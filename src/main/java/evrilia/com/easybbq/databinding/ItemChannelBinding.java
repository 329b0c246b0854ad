/*
 * Gives typed access to the seventeen views of layout item_channel, all held under a FrameLayout
 * root. These are a mix of RelativeLayouts, LinearLayouts, ImageViews and TextViews, each found
 * once by its ch5-prefixed ID. Both inflate overloads inflate the layout, optionally attach it to
 * a parent, and pass the root to bind. bind resolves every child in one fixed order and builds the
 * holder only when all seventeen are present. Otherwise it throws naming the first missing ID.
 * Every field is final, so a binding always refers to the views of one inflated root.
 */
package evrilia.com.easybbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evrilia.com.easybbq.R;

public final class ItemChannelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound by ID ch5 as a RelativeLayout inside the FrameLayout root, separate from the root
   * itself.
   */
  @NonNull
  public final RelativeLayout ch5;

  /**
   * ch5DesLowFlag and ch5DesTemFlag are ImageViews paired with the TextViews ch5DesiredLow and
   * ch5DesiredTemp. Each must exist in the layout for bind to succeed.
   */
  @NonNull
  public final ImageView ch5DesLowFlag;

  @NonNull
  public final ImageView ch5DesTemFlag;

  @NonNull
  public final TextView ch5DesiredLow;

  @NonNull
  public final TextView ch5DesiredTemp;

  @NonNull
  public final ImageView ch5Flag;

  @NonNull
  public final ImageView ch5IvClock;

  @NonNull
  public final ImageView ch5IvTemp;

  @NonNull
  public final LinearLayout ch5LlClock;

  @NonNull
  public final LinearLayout ch5LlMeat;

  /**
   * ch5RlTemp is typed as a LinearLayout, so the view with ID ch5_rl_temp must be a LinearLayout
   * or a subclass. A mismatch throws ClassCastException on assignment in bind rather than a
   * missing-view error.
   */
  @NonNull
  public final LinearLayout ch5RlTemp;

  /**
   * ch5RlTempValue, unlike ch5RlTemp, is typed as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout ch5RlTempValue;

  @NonNull
  public final TextView ch5Set;

  @NonNull
  public final TextView ch5TvClock;

  @NonNull
  public final TextView ch5TvCookType;

  @NonNull
  public final TextView ch5TvMeatType;

  @NonNull
  public final TextView ch5TvTemp;

  /**
   * Private, so instances come only from bind once every lookup has succeeded. Arguments follow
   * the order in which bind resolves them.
   */
  private ItemChannelBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout ch5,
      @NonNull ImageView ch5DesLowFlag, @NonNull ImageView ch5DesTemFlag,
      @NonNull TextView ch5DesiredLow, @NonNull TextView ch5DesiredTemp, @NonNull ImageView ch5Flag,
      @NonNull ImageView ch5IvClock, @NonNull ImageView ch5IvTemp, @NonNull LinearLayout ch5LlClock,
      @NonNull LinearLayout ch5LlMeat, @NonNull LinearLayout ch5RlTemp,
      @NonNull RelativeLayout ch5RlTempValue, @NonNull TextView ch5Set,
      @NonNull TextView ch5TvClock, @NonNull TextView ch5TvCookType,
      @NonNull TextView ch5TvMeatType, @NonNull TextView ch5TvTemp) {
    this.rootView = rootView;
    this.ch5 = ch5;
    this.ch5DesLowFlag = ch5DesLowFlag;
    this.ch5DesTemFlag = ch5DesTemFlag;
    this.ch5DesiredLow = ch5DesiredLow;
    this.ch5DesiredTemp = ch5DesiredTemp;
    this.ch5Flag = ch5Flag;
    this.ch5IvClock = ch5IvClock;
    this.ch5IvTemp = ch5IvTemp;
    this.ch5LlClock = ch5LlClock;
    this.ch5LlMeat = ch5LlMeat;
    this.ch5RlTemp = ch5RlTemp;
    this.ch5RlTempValue = ch5RlTempValue;
    this.ch5Set = ch5Set;
    this.ch5TvClock = ch5TvClock;
    this.ch5TvCookType = ch5TvCookType;
    this.ch5TvMeatType = ch5TvMeatType;
    this.ch5TvTemp = ch5TvTemp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attachment, so the root's layout params come only from the
   * layout.
   */
  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. The root is attached
    // by addView afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is not found.
    int id;
    // Lookups follow field order from ch5 to ch5_tv_temp. For example, if ch5_set and ch5_tv_clock
    // are both missing, the twelve earlier lookups succeed, the break at ch5_set leaves id at
    // R.id.ch5_set, and only that name reaches the message.
    missingId: {
      id = R.id.ch5;
      // The found view is cast to the declared type on assignment, so a view of the wrong class
      // throws ClassCastException instead of reaching the missing-view path.
      RelativeLayout ch5 = ViewBindings.findChildViewById(rootView, id);
      if (ch5 == null) {
        break missingId;
      }

      id = R.id.ch5_des_low_flag;
      ImageView ch5DesLowFlag = ViewBindings.findChildViewById(rootView, id);
      if (ch5DesLowFlag == null) {
        break missingId;
      }

      id = R.id.ch5_des_tem_flag;
      ImageView ch5DesTemFlag = ViewBindings.findChildViewById(rootView, id);
      if (ch5DesTemFlag == null) {
        break missingId;
      }

      id = R.id.ch5_desired_low;
      TextView ch5DesiredLow = ViewBindings.findChildViewById(rootView, id);
      if (ch5DesiredLow == null) {
        break missingId;
      }

      id = R.id.ch5_desired_temp;
      TextView ch5DesiredTemp = ViewBindings.findChildViewById(rootView, id);
      if (ch5DesiredTemp == null) {
        break missingId;
      }

      id = R.id.ch5_flag;
      ImageView ch5Flag = ViewBindings.findChildViewById(rootView, id);
      if (ch5Flag == null) {
        break missingId;
      }

      id = R.id.ch5_iv_clock;
      ImageView ch5IvClock = ViewBindings.findChildViewById(rootView, id);
      if (ch5IvClock == null) {
        break missingId;
      }

      id = R.id.ch5_iv_temp;
      ImageView ch5IvTemp = ViewBindings.findChildViewById(rootView, id);
      if (ch5IvTemp == null) {
        break missingId;
      }

      id = R.id.ch5_ll_clock;
      LinearLayout ch5LlClock = ViewBindings.findChildViewById(rootView, id);
      if (ch5LlClock == null) {
        break missingId;
      }

      id = R.id.ch5_ll_meat;
      LinearLayout ch5LlMeat = ViewBindings.findChildViewById(rootView, id);
      if (ch5LlMeat == null) {
        break missingId;
      }

      // This lookup expects a LinearLayout even though the next one, ch5_rl_temp_value, expects a
      // RelativeLayout. The layout must match both declared types.
      id = R.id.ch5_rl_temp;
      LinearLayout ch5RlTemp = ViewBindings.findChildViewById(rootView, id);
      if (ch5RlTemp == null) {
        break missingId;
      }

      id = R.id.ch5_rl_temp_value;
      RelativeLayout ch5RlTempValue = ViewBindings.findChildViewById(rootView, id);
      if (ch5RlTempValue == null) {
        break missingId;
      }

      id = R.id.ch5_set;
      TextView ch5Set = ViewBindings.findChildViewById(rootView, id);
      if (ch5Set == null) {
        break missingId;
      }

      id = R.id.ch5_tv_clock;
      TextView ch5TvClock = ViewBindings.findChildViewById(rootView, id);
      if (ch5TvClock == null) {
        break missingId;
      }

      id = R.id.ch5_tv_cook_type;
      TextView ch5TvCookType = ViewBindings.findChildViewById(rootView, id);
      if (ch5TvCookType == null) {
        break missingId;
      }

      id = R.id.ch5_tv_meat_type;
      TextView ch5TvMeatType = ViewBindings.findChildViewById(rootView, id);
      if (ch5TvMeatType == null) {
        break missingId;
      }

      id = R.id.ch5_tv_temp;
      TextView ch5TvTemp = ViewBindings.findChildViewById(rootView, id);
      if (ch5TvTemp == null) {
        break missingId;
      }

      // The FrameLayout cast requires that root type; any other root throws ClassCastException
      // before any binding is returned.
      return new ItemChannelBinding((FrameLayout) rootView, ch5, ch5DesLowFlag, ch5DesTemFlag,
          ch5DesiredLow, ch5DesiredTemp, ch5Flag, ch5IvClock, ch5IvTemp, ch5LlClock, ch5LlMeat,
          ch5RlTemp, ch5RlTempValue, ch5Set, ch5TvClock, ch5TvCookType, ch5TvMeatType, ch5TvTemp);
    }
    // Reached only by a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
