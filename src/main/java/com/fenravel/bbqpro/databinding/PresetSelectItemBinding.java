/*
 * Wraps the view tree of the preset_select_item layout so callers reach its image, text and layout
 * children through final fields instead of their own findViewById calls. Either inflate overload
 * builds the tree from the layout resource and hands its root to bind. bind can also take a tree
 * inflated elsewhere; it looks up each child by ID and only then calls the private constructor.
 * The root must be a RelativeLayout and every listed child must exist below it, or bind throws.
 */
package com.fenravel.bbqpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravel.bbqpro.R;

public final class PresetSelectItemBinding implements ViewBinding {
  /**
   * The top of the bound tree; vItem holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPresetImg;

  @NonNull
  public final ImageView ivSelectStatus;

  @NonNull
  public final TextView tvCookTemp;

  @NonNull
  public final TextView tvPresetName;

  @NonNull
  public final ImageView vArrow;

  @NonNull
  public final LinearLayout vCook;

  @NonNull
  public final RelativeLayout vItem;

  private PresetSelectItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPresetImg,
      @NonNull ImageView ivSelectStatus, @NonNull TextView tvCookTemp,
      @NonNull TextView tvPresetName, @NonNull ImageView vArrow, @NonNull LinearLayout vCook,
      @NonNull RelativeLayout vItem) {
    this.rootView = rootView;
    this.ivPresetImg = ivPresetImg;
    this.ivSelectStatus = ivSelectStatus;
    this.tvCookTemp = tvCookTemp;
    this.tvPresetName = tvPresetName;
    this.vArrow = vArrow;
    this.vCook = vCook;
    this.vItem = vItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresetSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root have no parent to build
    // layout params from, so the root comes back detached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresetSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root, which bind
    // needs, while a given parent still supplies layout params. When attachToParent is true,
    // parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.preset_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetSelectItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivPresetImg;
      ImageView ivPresetImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPresetImg == null) {
        break missingId;
      }

      id = R.id.ivSelectStatus;
      ImageView ivSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectStatus == null) {
        break missingId;
      }

      id = R.id.tvCookTemp;
      TextView tvCookTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvCookTemp == null) {
        break missingId;
      }

      id = R.id.tvPresetName;
      TextView tvPresetName = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetName == null) {
        break missingId;
      }

      id = R.id.vArrow;
      ImageView vArrow = ViewBindings.findChildViewById(rootView, id);
      if (vArrow == null) {
        break missingId;
      }

      id = R.id.vCook;
      LinearLayout vCook = ViewBindings.findChildViewById(rootView, id);
      if (vCook == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root's own view is taken by casting
      // instead; vItem and getRoot() therefore return the same RelativeLayout.
      RelativeLayout vItem = (RelativeLayout) rootView;

      return new PresetSelectItemBinding((RelativeLayout) rootView, ivPresetImg, ivSelectStatus,
          tvCookTemp, tvPresetName, vArrow, vCook, vItem);
    }
    // id still holds the ID of the first lookup that returned null, so the message names that view
    // in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
