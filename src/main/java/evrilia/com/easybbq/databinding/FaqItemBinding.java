/*
 * Binds the faq_item layout, a ConstraintLayout row with an arrow ImageView and a title TextView.
 * Unlike the child views, item is the root itself, so it needs no lookup. The inflate overloads
 * funnel into bind, which checks the two children in order.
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

public final class FaqItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvFAQTitle;

  private FaqItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout item,
      @NonNull ImageView ivArrow, @NonNull TextView tvFAQTitle) {
    this.rootView = rootView;
    this.item = item;
    this.ivArrow = ivArrow;
    this.tvFAQTitle = tvFAQTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches only when asked. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.faq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // item is the root cast directly, so item and getRoot() return the same object. A root of
      // another type fails here before any child lookup.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.ivArrow;
      // Only this lookup and the next can send control to the missing-ID path.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvFAQTitle;
      TextView tvFAQTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFAQTitle == null) {
        break missingId;
      }

      return new FaqItemBinding((ConstraintLayout) rootView, item, ivArrow, tvFAQTitle);
    }
    // id holds the ID of the first absent child, ivArrow or tvFAQTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
