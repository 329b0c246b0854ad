/*
 * Binds the time_warn_dialog layout, a LinearLayout root with thirteen required children: ten
 * TextViews, the alMore RelativeLayout, the btDialogOk LinearLayout and the ivAlFlag ImageView.
 * Callers get a binding from inflate, which builds the view tree and passes its root to bind, or
 * they call bind directly on an existing tree. bind looks up the thirteen IDs in the order the
 * fields are declared and constructs the binding only once all are found. The first missing ID
 * ends the search and is reported in a NullPointerException.
 */
package evrilia.com.easybbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evrilia.com.easybbq.R;

public final class TimeWarnDialogBinding implements ViewBinding {
  /**
   * Private so that the root is reached only through getRoot, whose return type is narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alCount;

  @NonNull
  public final RelativeLayout alMore;

  @NonNull
  public final TextView alOk;

  @NonNull
  public final TextView alTimeTv;

  @NonNull
  public final LinearLayout btDialogOk;

  @NonNull
  public final TextView chAlFlag;

  @NonNull
  public final ImageView ivAlFlag;

  @NonNull
  public final TextView tvAlContent;

  @NonNull
  public final TextView tvAlHint;

  @NonNull
  public final TextView tvAlMeat;

  @NonNull
  public final TextView tvAlMore;

  @NonNull
  public final TextView tvAlRare;

  @NonNull
  public final TextView warnTitle;

  /**
   * Private, so bind is the only place bindings are created, which is how every field is known to
   * be non-null.
   */
  private TimeWarnDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView alCount,
      @NonNull RelativeLayout alMore, @NonNull TextView alOk, @NonNull TextView alTimeTv,
      @NonNull LinearLayout btDialogOk, @NonNull TextView chAlFlag, @NonNull ImageView ivAlFlag,
      @NonNull TextView tvAlContent, @NonNull TextView tvAlHint, @NonNull TextView tvAlMeat,
      @NonNull TextView tvAlMore, @NonNull TextView tvAlRare, @NonNull TextView warnTitle) {
    this.rootView = rootView;
    this.alCount = alCount;
    this.alMore = alMore;
    this.alOk = alOk;
    this.alTimeTv = alTimeTv;
    this.btDialogOk = btDialogOk;
    this.chAlFlag = chAlFlag;
    this.ivAlFlag = ivAlFlag;
    this.tvAlContent = tvAlContent;
    this.tvAlHint = tvAlHint;
    this.tvAlMeat = tvAlMeat;
    this.tvAlMore = tvAlMore;
    this.tvAlRare = tvAlRare;
    this.warnTitle = warnTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeWarnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root stays detached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeWarnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, and that root is the view bind must receive for its LinearLayout cast.
    View root = inflater.inflate(R.layout.time_warn_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeWarnDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its ID below.
    int id;
    missingId: {
      // Each step sets id before searching; if al_count through bt_dialog_ok are found but
      // ch_al_flag is not, the block is left with id equal to R.id.ch_al_flag and the remaining
      // seven lookups are skipped.
      id = R.id.al_count;
      TextView alCount = ViewBindings.findChildViewById(rootView, id);
      if (alCount == null) {
        break missingId;
      }

      id = R.id.al_more;
      RelativeLayout alMore = ViewBindings.findChildViewById(rootView, id);
      if (alMore == null) {
        break missingId;
      }

      id = R.id.al_ok;
      TextView alOk = ViewBindings.findChildViewById(rootView, id);
      if (alOk == null) {
        break missingId;
      }

      id = R.id.al_time_tv;
      TextView alTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (alTimeTv == null) {
        break missingId;
      }

      id = R.id.bt_dialog_ok;
      LinearLayout btDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (btDialogOk == null) {
        break missingId;
      }

      id = R.id.ch_al_flag;
      TextView chAlFlag = ViewBindings.findChildViewById(rootView, id);
      if (chAlFlag == null) {
        break missingId;
      }

      id = R.id.iv_al_flag;
      ImageView ivAlFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivAlFlag == null) {
        break missingId;
      }

      id = R.id.tv_al_content;
      TextView tvAlContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlContent == null) {
        break missingId;
      }

      id = R.id.tv_al_hint;
      TextView tvAlHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAlHint == null) {
        break missingId;
      }

      id = R.id.tv_al_meat;
      TextView tvAlMeat = ViewBindings.findChildViewById(rootView, id);
      if (tvAlMeat == null) {
        break missingId;
      }

      id = R.id.tv_al_more;
      TextView tvAlMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAlMore == null) {
        break missingId;
      }

      id = R.id.tv_al_rare;
      TextView tvAlRare = ViewBindings.findChildViewById(rootView, id);
      if (tvAlRare == null) {
        break missingId;
      }

      id = R.id.warn_title;
      TextView warnTitle = ViewBindings.findChildViewById(rootView, id);
      if (warnTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; most arguments share the
      // TextView type, so swapping two of them would still compile but bind the wrong views to the
      // fields.
      return new TimeWarnDialogBinding((LinearLayout) rootView, alCount, alMore, alOk, alTimeTv,
          btDialogOk, chAlFlag, ivAlFlag, tvAlContent, tvAlHint, tvAlMeat, tvAlMore, tvAlRare,
          warnTitle);
    }
    // Resolves the failed ID to its name, in package:type/entry form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
