/*
 * Binds a title bar whose root is a RelativeLayout to its two TextViews and to the root, which
 * also fills the graphTitle field. bind checks graph_back, then graph_text, and throws on the
 * first one that is absent, and inflate always ends in bind.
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

public final class ActivityGraphTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView graphBack;

  @NonNull
  public final TextView graphText;

  /**
   * Same object as the root: bind assigns the root here without a lookup, so graphTitle and
   * getRoot() are interchangeable.
   */
  @NonNull
  public final RelativeLayout graphTitle;

  private ActivityGraphTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView graphBack, @NonNull TextView graphText,
      @NonNull RelativeLayout graphTitle) {
    this.rootView = rootView;
    this.graphBack = graphBack;
    this.graphText = graphText;
    this.graphTitle = graphTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGraphTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGraphTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below because an inflater told to attach returns the parent
    // rather than the new layout that bind needs.
    View root = inflater.inflate(R.layout.activity_graph_title, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGraphTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.graph_back;
      TextView graphBack = ViewBindings.findChildViewById(rootView, id);
      if (graphBack == null) {
        break missingId;
      }

      id = R.id.graph_text;
      TextView graphText = ViewBindings.findChildViewById(rootView, id);
      if (graphText == null) {
        break missingId;
      }

      // The cast comes only after both children are found, so with a root of another type a
      // missing child is reported before any ClassCastException.
      RelativeLayout graphTitle = (RelativeLayout) rootView;

      return new ActivityGraphTitleBinding((RelativeLayout) rootView, graphBack, graphText,
          graphTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if graph_back exists but graph_text does not, id still holds R.id.graph_text and
    // the message ends in id/graph_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
