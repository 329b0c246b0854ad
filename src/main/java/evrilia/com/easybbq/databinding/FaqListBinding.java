/*
 * Binds the faq_list layout: a LinearLayout root that must contain the RecyclerView rvFAQ. Both
 * inflate overloads end in bind, which checks that single child and otherwise fails with the
 * missing ID's name.
 */
package evrilia.com.easybbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evrilia.com.easybbq.R;

public final class FaqListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFAQ;

  private FaqListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFAQ) {
    this.rootView = rootView;
    this.rvFAQ = rvFAQ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split out, so inflation never adds the root to parent by itself.
    View root = inflater.inflate(R.layout.faq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rvFAQ is the only required child, so it is the only ID that can appear in the error.
      id = R.id.rvFAQ;
      RecyclerView rvFAQ = ViewBindings.findChildViewById(rootView, id);
      if (rvFAQ == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and throws ClassCastException for any other type.
      return new FaqListBinding((LinearLayout) rootView, rvFAQ);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
