/*
 * Binds the title bar of the add-meat layout: three text views found by id, with the root itself
 * held as a RelativeLayout. Inflation leads into bind, which returns the holder or throws naming
 * the first missing id. ActivityAddMeatBinding calls bind directly on the title view it has
 * already found.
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

public final class ActivityAddMeatTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView admCancle;

  @NonNull
  public final TextView admDone;

  @NonNull
  public final TextView admTvTitle;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout tlAdmTitle;

  private ActivityAddMeatTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView admCancle, @NonNull TextView admDone, @NonNull TextView admTvTitle,
      @NonNull RelativeLayout tlAdmTitle) {
    this.rootView = rootView;
    this.admCancle = admCancle;
    this.admDone = admDone;
    this.admTvTitle = admTvTitle;
    this.tlAdmTitle = tlAdmTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMeatTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only supplies layout params to the inflater. With attachToParent true and
   * parent null, the addView call throws a NullPointerException.
   */
  @NonNull
  public static ActivityAddMeatTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_meat_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMeatTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Checked in this order, adm_cancle before adm_done before adm_tv_title. If the first two
      // are both absent, the message names adm_cancle.
      id = R.id.adm_cancle;
      TextView admCancle = ViewBindings.findChildViewById(rootView, id);
      if (admCancle == null) {
        break missingId;
      }

      id = R.id.adm_done;
      TextView admDone = ViewBindings.findChildViewById(rootView, id);
      if (admDone == null) {
        break missingId;
      }

      id = R.id.adm_tv_title;
      TextView admTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (admTvTitle == null) {
        break missingId;
      }

      // The root doubles as this field, so this step cannot fail a lookup; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout tlAdmTitle = (RelativeLayout) rootView;

      return new ActivityAddMeatTitleBinding((RelativeLayout) rootView, admCancle, admDone,
          admTvTitle, tlAdmTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
