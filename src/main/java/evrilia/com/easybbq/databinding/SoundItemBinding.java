/*
 * Binds the sound_item layout and exposes its ConstraintLayout root, the ivSelected ImageView and
 * the tvSoundName TextView. Either inflate overload ends in bind, which returns a complete binding
 * or throws naming the first child ID that is not found.
 */
package evrilia.com.easybbq.databinding;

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

import evrilia.com.easybbq.R;

public final class SoundItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvSoundName;

  private SoundItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelected,
      @NonNull TextView tvSoundName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvSoundName = tvSoundName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given, cast to ConstraintLayout; when inflate was called without
    // attaching, this is the view the caller has to place in a container.
    return rootView;
  }

  @NonNull
  public static SoundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sound_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its ID below.
    int id;
    missingId: {
      // ivSelected is checked before tvSoundName, so for a view lacking both, the message names
      // ivSelected.
      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvSoundName;
      TextView tvSoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundName == null) {
        break missingId;
      }

      return new SoundItemBinding((ConstraintLayout) rootView, ivSelected, tvSoundName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, an unchecked exception, so callers of bind and inflate need
    // no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
