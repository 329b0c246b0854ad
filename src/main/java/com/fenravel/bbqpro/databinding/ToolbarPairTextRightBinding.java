/*
 * Gives typed access to the tvRight text view of the toolbar_pair_text_right layout. Both inflate
 * overloads finish in bind, which looks tvRight up under the root. It then either wraps tvRight
 * with the ConstraintLayout root in a binding whose fields are final, or throws when tvRight is
 * absent.
 */
package com.fenravel.bbqpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravel.bbqpro.R;

public final class ToolbarPairTextRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRight;

  private ToolbarPairTextRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarPairTextRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarPairTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the caller's attachToParent choice is applied by hand
    // below; a true value with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.toolbar_pair_text_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarPairTextRightBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast ties bind to trees whose root is a ConstraintLayout; other roots throw
      // ClassCastException.
      return new ToolbarPairTextRightBinding((ConstraintLayout) rootView, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only tvRight is looked up, so the message always names it, e.g.
    // com.fenravel.bbqpro:id/tvRight.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
