/*
 * Binds the history_memories layout: a LinearLayout root holding an image, a RecyclerView and a
 * LinearLayout that the field name marks as the empty state. Both inflate overloads end in bind,
 * which resolves each child by id in a fixed order and returns a binding whose fields are all
 * non-null. The first id not found stops the search and is reported by name in a
 * NullPointerException.
 */
package com.fenravel.bbqpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravel.bbqpro.R;

public final class HistoryMemoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvMemories;

  @NonNull
  public final LinearLayout vMemoriesEmpty;

  private HistoryMemoriesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView3,
      @NonNull LinearLayout root, @NonNull RecyclerView rvMemories,
      @NonNull LinearLayout vMemoriesEmpty) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.root = root;
    this.rvMemories = rvMemories;
    this.vMemoriesEmpty = vMemoriesEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryMemoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryMemoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added by hand afterwards, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.history_memories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryMemoriesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the view that failed.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // The root field is the root view reached by cast, since the child search never matches the
      // root. It does not change id, so the report order stays imageView3, rvMemories,
      // vMemoriesEmpty.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rvMemories;
      RecyclerView rvMemories = ViewBindings.findChildViewById(rootView, id);
      if (rvMemories == null) {
        break missingId;
      }

      id = R.id.vMemoriesEmpty;
      LinearLayout vMemoriesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vMemoriesEmpty == null) {
        break missingId;
      }

      return new HistoryMemoriesBinding((LinearLayout) rootView, imageView3, root, rvMemories,
          vMemoriesEmpty);
    }
    // getResourceName gives the full package:type/entry name. For example, if rvMemories is
    // absent, the message ends in id/rvMemories, and vMemoriesEmpty is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
