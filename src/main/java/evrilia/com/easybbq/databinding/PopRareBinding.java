/*
 * Gives typed access to the pop_rare layout: a LinearLayout root holding the popCancle and popOk
 * TextViews, the popNp WheelView and the plain View popView. inflate builds the view tree and
 * hands it to bind. bind resolves the four children in order before calling the private
 * constructor, so no binding exists with a null field.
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

import com.fenravel.bbqpro.view.WheelView;

import evrilia.com.easybbq.R;

public final class PopRareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popCancle;

  @NonNull
  public final WheelView popNp;

  @NonNull
  public final TextView popOk;

  @NonNull
  public final View popView;

  private PopRareBinding(@NonNull LinearLayout rootView, @NonNull TextView popCancle,
      @NonNull WheelView popNp, @NonNull TextView popOk, @NonNull View popView) {
    this.rootView = rootView;
    this.popCancle = popCancle;
    this.popNp = popNp;
    this.popOk = popOk;
    this.popView = popView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_rare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRareBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its ID below.
    int id;
    missingId: {
      id = R.id.pop_cancle;
      TextView popCancle = ViewBindings.findChildViewById(rootView, id);
      if (popCancle == null) {
        break missingId;
      }

      id = R.id.pop_np;
      // The lookup's result type comes from the assignment, so if the view with ID pop_np is not a
      // WheelView, this line fails with a ClassCastException rather than returning null.
      WheelView popNp = ViewBindings.findChildViewById(rootView, id);
      if (popNp == null) {
        break missingId;
      }

      id = R.id.pop_ok;
      TextView popOk = ViewBindings.findChildViewById(rootView, id);
      if (popOk == null) {
        break missingId;
      }

      id = R.id.pop_view;
      View popView = ViewBindings.findChildViewById(rootView, id);
      if (popView == null) {
        break missingId;
      }

      return new PopRareBinding((LinearLayout) rootView, popCancle, popNp, popOk, popView);
    }
    // id still holds the ID whose lookup failed; for example, if pop_cancle and pop_np are found
    // but pop_ok is not, the message ends with the resource name of pop_ok in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
