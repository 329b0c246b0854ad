/*
 * Exposes the single ImageView ivRemark of the remark_img_item layout, rooted in a LinearLayout,
 * together with that root. Inflating goes through the three-argument inflate into bind. bind can
 * also be given a tree built elsewhere, and it throws if ivRemark is missing below it.
 */
package com.fenravel.bbqpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravel.bbqpro.R;

public final class RemarkImgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemark;

  private RemarkImgItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRemark) {
    this.rootView = rootView;
    this.ivRemark = ivRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemarkImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree whose root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemarkImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself; attaching is
    // done by addView only when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.remark_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemarkImgItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivRemark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new RemarkImgItemBinding((LinearLayout) rootView, ivRemark);
    }
    // Appends the resource name of the missing ID, in package:id/ivRemark form, to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
