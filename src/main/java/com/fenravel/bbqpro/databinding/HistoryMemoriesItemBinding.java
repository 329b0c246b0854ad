/*
 * Binds one history_memories_item row, whose ConstraintLayout root holds text views, a timer
 * image, an inner ConstraintLayout and a RoundedImageView from the makeramen library. inflate
 * creates the row and bind fills the nine fields in one pass, where eight are found by id and
 * vRoot is the root itself. Any id that is not found ends bind with a NullPointerException naming
 * it. The constructor is private, so each instance comes from bind with every field set.
 */
package com.fenravel.bbqpro.databinding;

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

import com.fenravel.bbqpro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HistoryMemoriesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTimer;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPresetTemp;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ConstraintLayout vRoot;

  @NonNull
  public final ConstraintLayout vSession;

  @NonNull
  public final RoundedImageView vSessionImg;

  private HistoryMemoriesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTimer, @NonNull TextView tvComments, @NonNull TextView tvDelete,
      @NonNull TextView tvPresetTemp, @NonNull TextView tvStartTime, @NonNull TextView tvTime,
      @NonNull ConstraintLayout vRoot, @NonNull ConstraintLayout vSession,
      @NonNull RoundedImageView vSessionImg) {
    this.rootView = rootView;
    this.ivTimer = ivTimer;
    this.tvComments = tvComments;
    this.tvDelete = tvDelete;
    this.tvPresetTemp = tvPresetTemp;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
    this.vRoot = vRoot;
    this.vSession = vSession;
    this.vSessionImg = vSessionImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryMemoriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryMemoriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation instead of by the inflater. The parent still
    // shapes the layout params, but adding the view needs a non-null parent.
    View root = inflater.inflate(R.layout.history_memories_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryMemoriesItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. id is updated before each one, so after a break it names the
    // first absent view, for example tvDelete when ivTimer and tvComments were found but tvDelete
    // was not.
    missingId: {
      id = R.id.ivTimer;
      ImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      id = R.id.tvComments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvPresetTemp;
      TextView tvPresetTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetTemp == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // vRoot is the root view taken by cast, because the child search covers only descendants.
      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      id = R.id.vSession;
      ConstraintLayout vSession = ViewBindings.findChildViewById(rootView, id);
      if (vSession == null) {
        break missingId;
      }

      id = R.id.vSessionImg;
      // findChildViewById is generic, so the assignment casts the found view to RoundedImageView.
      // A view with this id but another class throws ClassCastException, not the missing-view
      // error.
      RoundedImageView vSessionImg = ViewBindings.findChildViewById(rootView, id);
      if (vSessionImg == null) {
        break missingId;
      }

      return new HistoryMemoriesItemBinding((ConstraintLayout) rootView, ivTimer, tvComments,
          tvDelete, tvPresetTemp, tvStartTime, tvTime, vRoot, vSession, vSessionImg);
    }
    // This line is reached only through a break, and id still holds the id whose lookup returned
    // null. Views listed after it were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
