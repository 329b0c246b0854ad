/*
 * Binds the pop_temp_select layout: a RelativeLayout root containing the popLl LinearLayout and
 * five TextViews, tvMRare, tvMWell, tvMedium, tvRare and tvWellDown. Inflation goes through
 * inflate into bind, which checks the children in the same order the fields are declared. It
 * returns a binding only when all six are present; otherwise it raises a NullPointerException
 * carrying the missing ID's resource name.
 */
package evrilia.com.easybbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evrilia.com.easybbq.R;

public final class PopTempSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout popLl;

  @NonNull
  public final TextView tvMRare;

  @NonNull
  public final TextView tvMWell;

  @NonNull
  public final TextView tvMedium;

  @NonNull
  public final TextView tvRare;

  @NonNull
  public final TextView tvWellDown;

  private PopTempSelectBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout popLl,
      @NonNull TextView tvMRare, @NonNull TextView tvMWell, @NonNull TextView tvMedium,
      @NonNull TextView tvRare, @NonNull TextView tvWellDown) {
    this.rootView = rootView;
    this.popLl = popLl;
    this.tvMRare = tvMRare;
    this.tvMWell = tvMWell;
    this.tvMedium = tvMedium;
    this.tvRare = tvRare;
    this.tvWellDown = tvWellDown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTempSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTempSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root must be a RelativeLayout, since bind casts to it when building the
    // binding.
    View root = inflater.inflate(R.layout.pop_temp_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTempSelectBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its ID below.
    int id;
    missingId: {
      id = R.id.pop_ll;
      // The first lookup is for pop_ll; if it is absent, none of the five TextViews are searched
      // and the error names pop_ll.
      LinearLayout popLl = ViewBindings.findChildViewById(rootView, id);
      if (popLl == null) {
        break missingId;
      }

      id = R.id.tvMRare;
      TextView tvMRare = ViewBindings.findChildViewById(rootView, id);
      if (tvMRare == null) {
        break missingId;
      }

      id = R.id.tvMWell;
      TextView tvMWell = ViewBindings.findChildViewById(rootView, id);
      if (tvMWell == null) {
        break missingId;
      }

      id = R.id.tvMedium;
      TextView tvMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvMedium == null) {
        break missingId;
      }

      id = R.id.tvRare;
      TextView tvRare = ViewBindings.findChildViewById(rootView, id);
      if (tvRare == null) {
        break missingId;
      }

      id = R.id.tvWellDown;
      TextView tvWellDown = ViewBindings.findChildViewById(rootView, id);
      if (tvWellDown == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the constructor stores the references
      // themselves, so changes made through these fields act on the views inside the inflated
      // tree.
      return new PopTempSelectBinding((RelativeLayout) rootView, popLl, tvMRare, tvMWell, tvMedium,
          tvRare, tvWellDown);
    }
    // Converts the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
