/*
 * Gives typed access to the views of layout fragment_pair5: a RelativeLayout root with two
 * required TextViews, bound as p6C and p6T from IDs p6_c and p6_t. Both inflate overloads end in
 * bind, which resolves the two TextViews in order and builds an immutable holder. If either view
 * is absent, bind throws with its resource name.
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

public final class FragmentPair5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView p6C;

  @NonNull
  public final TextView p6T;

  private FragmentPair5Binding(@NonNull RelativeLayout rootView, @NonNull TextView p6C,
      @NonNull TextView p6T) {
    this.rootView = rootView;
    this.p6C = p6C;
    this.p6T = p6T;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is not attached and gets no container layout
   * params.
   */
  @NonNull
  public static FragmentPair5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPair5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Adding the root to it is a separate
    // step, taken only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pair5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPair5Binding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is not found.
    int id;
    // p6_c is checked before p6_t. If both are missing, the exception names p6_c, because the
    // first break leaves id at R.id.p6_c.
    missingId: {
      id = R.id.p6_c;
      TextView p6C = ViewBindings.findChildViewById(rootView, id);
      if (p6C == null) {
        break missingId;
      }

      id = R.id.p6_t;
      TextView p6T = ViewBindings.findChildViewById(rootView, id);
      if (p6T == null) {
        break missingId;
      }

      // The RelativeLayout cast requires that root type; any other root throws ClassCastException.
      return new FragmentPair5Binding((RelativeLayout) rootView, p6C, p6T);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
