/*
 * Inflates the activity_current_new layout and binds its empty-state frame, probe container and
 * device list, together with the root LinearLayout. Creation always passes through bind, which
 * checks three ids in order under the root and throws on the first absent one. When all three are
 * present, bind calls the private constructor with the cast root supplied twice. The root is
 * therefore available both from getRoot() and from the public root field.
 */
package com.fenravel.bbqpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravel.bbqpro.R;

public final class ActivityCurrentNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final LinearLayout probeContainer;

  /**
   * Holds the root LinearLayout itself, identical to what getRoot() returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvDevice;

  private ActivityCurrentNewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout emptyContainer, @NonNull LinearLayout probeContainer,
      @NonNull LinearLayout root, @NonNull RecyclerView rvDevice) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.probeContainer = probeContainer;
    this.root = root;
    this.rvDevice = rvDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root carries no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterwards; attachToParent true
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_current_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrentNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable tracks the current lookup, so a break leaves it naming the id that could not
    // be found, and the ids after it are not checked.
    missingId: {
      id = R.id.emptyContainer;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.probeContainer;
      LinearLayout probeContainer = ViewBindings.findChildViewById(rootView, id);
      if (probeContainer == null) {
        break missingId;
      }

      // The root is cast instead of looked up, since findChildViewById searches only descendants;
      // a root that is not a LinearLayout throws ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rvDevice;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      return new ActivityCurrentNewBinding((LinearLayout) rootView, emptyContainer, probeContainer,
          root, rvDevice);
    }
    // The integer id is turned into its resource name so that the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
