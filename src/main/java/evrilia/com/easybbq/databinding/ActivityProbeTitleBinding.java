/*
 * Holds typed references to the views of the activity_probe_title layout, so callers reach them
 * without their own lookups. The inflate overloads build the view tree from that layout and hand
 * its root to bind. bind looks up five text views among the root's descendants by id and wraps
 * them, with the root, in one object whose fields cannot be reassigned. A binding is only returned
 * after every lookup has succeeded, so a caller never receives one with a null field.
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

public final class ActivityProbeTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dedeCancle;

  @NonNull
  public final TextView proBack;

  @NonNull
  public final TextView proTvTitle;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvDeDone;

  @NonNull
  public final TextView tvTopSet;

  private ActivityProbeTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView dedeCancle,
      @NonNull TextView proBack, @NonNull TextView proTvTitle, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvDeDone, @NonNull TextView tvTopSet) {
    this.rootView = rootView;
    this.dedeCancle = dedeCancle;
    this.proBack = proBack;
    this.proTvTitle = proTvTitle;
    this.rlTitle = rlTitle;
    this.tvDeDone = tvDeDone;
    this.tvTopSet = tvTopSet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProbeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to build layout parameters from, and the new view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProbeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it; attaching is done
    // by the check below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_probe_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProbeTitleBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its resource name is reported.
    int id;
    missingId: {
      id = R.id.dede_cancle;
      TextView dedeCancle = ViewBindings.findChildViewById(rootView, id);
      if (dedeCancle == null) {
        break missingId;
      }

      id = R.id.pro_back;
      TextView proBack = ViewBindings.findChildViewById(rootView, id);
      if (proBack == null) {
        break missingId;
      }

      id = R.id.pro_tv_title;
      TextView proTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (proTvTitle == null) {
        break missingId;
      }

      // rlTitle is not looked up: it is the root cast to RelativeLayout, so rlTitle and getRoot()
      // return the same object, and a root of another type throws ClassCastException.
      RelativeLayout rlTitle = (RelativeLayout) rootView;

      id = R.id.tv_de_done;
      TextView tvDeDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDeDone == null) {
        break missingId;
      }

      id = R.id.tv_top_set;
      TextView tvTopSet = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSet == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ActivityProbeTitleBinding((RelativeLayout) rootView, dedeCancle, proBack,
          proTvTitle, rlTitle, tvDeDone, tvTopSet);
    }
    // Reached only by a break, with id still holding the id whose lookup failed; e.g. if pro_back
    // is absent the message ends in a name of the form package:id/pro_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
