/*
 * Binds the views of the activity_timer layout to final fields: a LinearLayout root holding an
 * EditText, an ImageView, two NumberPickers and three TextViews. inflate builds the layout and
 * passes its root to bind, which finds each child by id and throws naming the first absent one.
 */
package com.fenravel.bbqpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravel.bbqpro.R;

public final class ActivityTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTimerRemart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NumberPicker npHour;

  @NonNull
  public final NumberPicker npMinute;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, once all seven lookups have returned non-null views.
   */
  private ActivityTimerBinding(@NonNull LinearLayout rootView, @NonNull EditText etTimerRemart,
      @NonNull ImageView ivBack, @NonNull NumberPicker npHour, @NonNull NumberPicker npMinute,
      @NonNull TextView tvCount, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etTimerRemart = etTimerRemart;
    this.ivBack = ivBack;
    this.npHour = npHour;
    this.npMinute = npMinute;
    this.tvCount = tvCount;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching is left to the next step so
    // that bind receives the inflated root and not parent.
    View root = inflater.inflate(R.layout.activity_timer, parent, false);
    // With attachToParent true and parent null, this throws NullPointerException after the layout
    // was already inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order; if etTimerRemart and npHour are both absent, the message names
      // etTimerRemart.
      id = R.id.etTimerRemart;
      EditText etTimerRemart = ViewBindings.findChildViewById(rootView, id);
      if (etTimerRemart == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.npHour;
      NumberPicker npHour = ViewBindings.findChildViewById(rootView, id);
      if (npHour == null) {
        break missingId;
      }

      id = R.id.npMinute;
      NumberPicker npMinute = ViewBindings.findChildViewById(rootView, id);
      if (npMinute == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is never looked up, only cast, so a root that is not a LinearLayout gets past
      // every id check and fails here with ClassCastException.
      return new ActivityTimerBinding((LinearLayout) rootView, etTimerRemart, ivBack, npHour,
          npMinute, tvCount, tvSubTitle, tvTitle);
    }
    // Only the breaks reach this line, so id names the first absent view, and its resource name
    // becomes the end of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
