/*
 * Binds the preset_item layout, a FrameLayout root with three ImageViews, four TextViews and the
 * rlM1 RelativeLayout. inflate turns the layout into a view tree, and bind resolves the eight
 * children by ID in a fixed sequence. The constructor runs only after every lookup succeeds, so
 * all public fields are non-null. A single missing ID aborts binding with an exception naming it.
 */
package evrilia.com.easybbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evrilia.com.easybbq.R;

public final class PresetItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView meatChoose1;

  @NonNull
  public final ImageView meatFlag1;

  @NonNull
  public final TextView meatName1;

  @NonNull
  public final TextView meatRare1;

  @NonNull
  public final TextView meatTemp1;

  @NonNull
  public final RelativeLayout rlM1;

  @NonNull
  public final TextView rlSet1;

  private PresetItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView meatChoose1, @NonNull ImageView meatFlag1, @NonNull TextView meatName1,
      @NonNull TextView meatRare1, @NonNull TextView meatTemp1, @NonNull RelativeLayout rlM1,
      @NonNull TextView rlSet1) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.meatChoose1 = meatChoose1;
    this.meatFlag1 = meatFlag1;
    this.meatName1 = meatName1;
    this.meatRare1 = meatRare1;
    this.meatTemp1 = meatTemp1;
    this.rlM1 = rlM1;
    this.rlSet1 = rlSet1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to generate layout params for the root, so
    // the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be generated from it. Attaching is left to the
    // addView below so that inflate returns the inflated root itself, not parent, and bind
    // receives that root.
    View root = inflater.inflate(R.layout.preset_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its ID below.
    int id;
    missingId: {
      // Lookups go imageView_1, meat_choose_1, meat_flag_1, meat_name_1, meat_rare_1, meat_temp_1,
      // rl_m_1, rl_set_1, and the first null stops the search; for a layout missing both
      // meat_flag_1 and rl_m_1, only meat_flag_1 is reported.
      id = R.id.imageView_1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.meat_choose_1;
      ImageView meatChoose1 = ViewBindings.findChildViewById(rootView, id);
      if (meatChoose1 == null) {
        break missingId;
      }

      id = R.id.meat_flag_1;
      ImageView meatFlag1 = ViewBindings.findChildViewById(rootView, id);
      if (meatFlag1 == null) {
        break missingId;
      }

      id = R.id.meat_name_1;
      TextView meatName1 = ViewBindings.findChildViewById(rootView, id);
      if (meatName1 == null) {
        break missingId;
      }

      id = R.id.meat_rare_1;
      TextView meatRare1 = ViewBindings.findChildViewById(rootView, id);
      if (meatRare1 == null) {
        break missingId;
      }

      id = R.id.meat_temp_1;
      TextView meatTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (meatTemp1 == null) {
        break missingId;
      }

      id = R.id.rl_m_1;
      RelativeLayout rlM1 = ViewBindings.findChildViewById(rootView, id);
      if (rlM1 == null) {
        break missingId;
      }

      id = R.id.rl_set_1;
      TextView rlSet1 = ViewBindings.findChildViewById(rootView, id);
      if (rlSet1 == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a FrameLayout.
      return new PresetItemBinding((FrameLayout) rootView, imageView1, meatChoose1, meatFlag1,
          meatName1, meatRare1, meatTemp1, rlM1, rlSet1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
