/*
 * Binds the fragment_graph layout: a RelativeLayout root that must contain ivGraph, a DrawGraph
 * view. Either inflate overload inflates the layout and then calls bind, which checks that one
 * child.
 */
package evrilia.com.easybbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.bbqtemperature.util.DrawGraph;

import evrilia.com.easybbq.R;

public final class FragmentGraphBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrawGraph ivGraph;

  private FragmentGraphBinding(@NonNull RelativeLayout rootView, @NonNull DrawGraph ivGraph) {
    this.rootView = rootView;
    this.ivGraph = ivGraph;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. Only a true attachToParent adds the root to parent, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGraphBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivGraph is the single required child, so a failed bind always names this ID.
      id = R.id.ivGraph;
      // The result is assigned to DrawGraph, so a different view class under this ID throws
      // ClassCastException instead of the missing-ID error.
      DrawGraph ivGraph = ViewBindings.findChildViewById(rootView, id);
      if (ivGraph == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentGraphBinding((RelativeLayout) rootView, ivGraph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
