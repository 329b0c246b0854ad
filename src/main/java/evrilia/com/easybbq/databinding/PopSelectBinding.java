/*
 * Binds the pop_select layout, whose root is a RelativeLayout, and exposes two divider Views, the
 * peakText and rangeText TextViews, the popSelectCancel Button and the rlPeakCheck and
 * rlRangeCheck RelativeLayouts. The two inflate overloads differ only in whether a parent is
 * supplied, and both return through bind. bind checks seven IDs one after another and constructs
 * the binding only after all seven are found; otherwise it throws with the resource name of the
 * first absent one.
 */
package evrilia.com.easybbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evrilia.com.easybbq.R;

public final class PopSelectBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, and typed as RelativeLayout because bind casts its
   * argument to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView peakText;

  @NonNull
  public final Button popSelectCancel;

  @NonNull
  public final TextView rangeText;

  @NonNull
  public final RelativeLayout rlPeakCheck;

  @NonNull
  public final RelativeLayout rlRangeCheck;

  private PopSelectBinding(@NonNull RelativeLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull TextView peakText, @NonNull Button popSelectCancel,
      @NonNull TextView rangeText, @NonNull RelativeLayout rlPeakCheck,
      @NonNull RelativeLayout rlRangeCheck) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.peakText = peakText;
    this.popSelectCancel = popSelectCancel;
    this.rangeText = rangeText;
    this.rlPeakCheck = rlPeakCheck;
    this.rlRangeCheck = rlRangeCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: a null parent and no attaching, so the caller
    // must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_select, parent, false);
    // Attaching happens after inflation and before bind; with attachToParent true and a null
    // parent, the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its ID below.
    int id;
    missingId: {
      // The seven lookups follow the same pattern, and each overwrites id before searching, so on
      // failure id names exactly the view that was not found; for example, a missing range_text
      // after four successful lookups yields range_text.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.peak_text;
      TextView peakText = ViewBindings.findChildViewById(rootView, id);
      if (peakText == null) {
        break missingId;
      }

      id = R.id.pop_select_cancel;
      Button popSelectCancel = ViewBindings.findChildViewById(rootView, id);
      if (popSelectCancel == null) {
        break missingId;
      }

      id = R.id.range_text;
      TextView rangeText = ViewBindings.findChildViewById(rootView, id);
      if (rangeText == null) {
        break missingId;
      }

      id = R.id.rl_peak_check;
      RelativeLayout rlPeakCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlPeakCheck == null) {
        break missingId;
      }

      id = R.id.rl_range_check;
      RelativeLayout rlRangeCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlRangeCheck == null) {
        break missingId;
      }

      return new PopSelectBinding((RelativeLayout) rootView, divider1, divider2, peakText,
          popSelectCancel, rangeText, rlPeakCheck, rlRangeCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
