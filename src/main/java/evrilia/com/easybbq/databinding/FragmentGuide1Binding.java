/*
 * Binds the fragment_guide_1 layout: a ConstraintLayout root with three ImageViews and four
 * TextViews, vSkip among them. The inflate overloads inflate and then call bind, or bind is used
 * on an existing tree. bind looks up all seven children in a fixed order and creates the binding
 * only when each is present.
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

public final class FragmentGuide1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMarker1;

  @NonNull
  public final ImageView ivMarker2;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvGuideTitle;

  @NonNull
  public final TextView vSkip;

  private FragmentGuide1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMarker1,
      @NonNull ImageView ivMarker2, @NonNull ImageView ivProduct, @NonNull TextView tvDesc1,
      @NonNull TextView tvDesc2, @NonNull TextView tvGuideTitle, @NonNull TextView vSkip) {
    this.rootView = rootView;
    this.ivMarker1 = ivMarker1;
    this.ivMarker2 = ivMarker2;
    this.ivProduct = ivProduct;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvGuideTitle = tvGuideTitle;
    this.vSkip = vSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so attaching happens only through addView below, which fails on a null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_guide_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuide1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.ivMarker1;
      // findChildViewById searches below the root, not the root itself. A child of the wrong class
      // under this ID throws ClassCastException at the assignment.
      ImageView ivMarker1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker1 == null) {
        break missingId;
      }

      id = R.id.ivMarker2;
      ImageView ivMarker2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker2 == null) {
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

      id = R.id.tvGuideTitle;
      TextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      // vSkip is a TextView and is checked last. Its absence is reported only once the six earlier
      // views were found.
      id = R.id.vSkip;
      TextView vSkip = ViewBindings.findChildViewById(rootView, id);
      if (vSkip == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentGuide1Binding((ConstraintLayout) rootView, ivMarker1, ivMarker2, ivProduct,
          tvDesc1, tvDesc2, tvGuideTitle, vSkip);
    }
    // For example, a layout missing both tvDesc2 and vSkip reports tvDesc2, because lookups stop
    // at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
