/*
 * Inflates or wraps a relative-layout tree and keeps typed references to a recycler view, a linear
 * layout, two text views, the root and a nested binding for a toolbar. bind casts the root, then
 * finds each child by id in order, wrapping the toolbar view through
 * ToolbarRightTwoIcoBinding.bind, and throws on the first absent id. getRoot returns the top view
 * of the finished holder.
 */
package com.fenravel.bbqpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravel.bbqpro.R;

public final class PresetSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Alias of rootView from the cast in bind.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rvPreset;

  /**
   * Holds a binding built over the toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarRightTwoIcoBinding toolBar;

  @NonNull
  public final LinearLayout vBottom;

  @NonNull
  public final TextView vRemovePreset;

  @NonNull
  public final TextView vSelectPreset;

  private PresetSelectBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull RecyclerView rvPreset, @NonNull ToolbarRightTwoIcoBinding toolBar,
      @NonNull LinearLayout vBottom, @NonNull TextView vRemovePreset,
      @NonNull TextView vSelectPreset) {
    this.rootView = rootView;
    this.root = root;
    this.rvPreset = rvPreset;
    this.toolBar = toolBar;
    this.vBottom = vBottom;
    this.vRemovePreset = vRemovePreset;
    this.vSelectPreset = vSelectPreset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresetSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresetSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves layout params only; the add happens below when asked and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.preset_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before any id is
      // searched.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rvPreset;
      RecyclerView rvPreset = ViewBindings.findChildViewById(rootView, id);
      if (rvPreset == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Found as a plain View because it is only handed to the nested bind below.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Anything thrown by the nested bind leaves this method directly, not through the missing-id
      // path, and the later lookups never run.
      ToolbarRightTwoIcoBinding binding_toolBar = ToolbarRightTwoIcoBinding.bind(toolBar);

      id = R.id.vBottom;
      LinearLayout vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.vRemovePreset;
      TextView vRemovePreset = ViewBindings.findChildViewById(rootView, id);
      if (vRemovePreset == null) {
        break missingId;
      }

      id = R.id.vSelectPreset;
      TextView vSelectPreset = ViewBindings.findChildViewById(rootView, id);
      if (vSelectPreset == null) {
        break missingId;
      }

      return new PresetSelectBinding((RelativeLayout) rootView, root, rvPreset, binding_toolBar,
          vBottom, vRemovePreset, vSelectPreset);
    }
    // id holds the first absent id; if the toolbar is present but vBottom is not, the message
    // names vBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
