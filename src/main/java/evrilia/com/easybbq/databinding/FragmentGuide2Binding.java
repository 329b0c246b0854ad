/*
 * Binds the fragment_guide_2 layout: a ConstraintLayout root with four ImageViews (three markers
 * and a product image) and five TextViews, vSkip among them. The inflate overloads both route into
 * bind, which also accepts an already inflated tree. bind looks up the nine children one by one
 * and stops at the first that is absent. The constructor only runs once every lookup has
 * succeeded.
 */
package evrilia.com.easybbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evrilia.com.easybbq.R;

public final class FragmentGuide2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMarker1;

  @NonNull
  public final ImageView ivMarker2;

  @NonNull
  public final ImageView ivMarker3;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvGuideTitle;

  @NonNull
  public final TextView vSkip;

  private FragmentGuide2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMarker1,
      @NonNull ImageView ivMarker2, @NonNull ImageView ivMarker3, @NonNull ImageView ivProduct,
      @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull TextView tvDesc3,
      @NonNull TextView tvGuideTitle, @NonNull TextView vSkip) {
    this.rootView = rootView;
    this.ivMarker1 = ivMarker1;
    this.ivMarker2 = ivMarker2;
    this.ivMarker3 = ivMarker3;
    this.ivProduct = ivProduct;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvGuideTitle = tvGuideTitle;
    this.vSkip = vSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself. When attachToParent is true, addView
    // below does it and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guide_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuide2Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and reaches the error path with id still
    // set to the failed lookup's ID.
    missingId: {
      id = R.id.ivMarker1;
      // Only children of rootView are searched, so a matching ID on the root itself does not
      // count. A wrong view class under an ID throws ClassCastException.
      ImageView ivMarker1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker1 == null) {
        break missingId;
      }

      id = R.id.ivMarker2;
      ImageView ivMarker2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker2 == null) {
        break missingId;
      }

      // ivMarker3 is required here as well, so a tree with only two markers fails at this lookup.
      id = R.id.ivMarker3;
      ImageView ivMarker3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker3 == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      // tvDesc3 is required in the same way; its absence stops bind before tvGuideTitle and vSkip
      // are checked.
      id = R.id.tvDesc3;
      TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tvGuideTitle;
      TextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      id = R.id.vSkip;
      TextView vSkip = ViewBindings.findChildViewById(rootView, id);
      if (vSkip == null) {
        break missingId;
      }

      // All nine children are non-null at this point. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new FragmentGuide2Binding((ConstraintLayout) rootView, ivMarker1, ivMarker2, ivMarker3,
          ivProduct, tvDesc1, tvDesc2, tvDesc3, tvGuideTitle, vSkip);
    }
    // getResourceName gives the package:type/entry name of the first missing ID. For example, if
    // ivMarker2 and tvDesc3 are both missing, only ivMarker2 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
