/*
 * Binds the activity_desired_temp_compat layout: a ConstraintLayout root with a RecyclerView list,
 * two preset TextViews, two containers and an included header. The header is exposed as an
 * ActivityDesiredTempTitleBinding rather than a plain view. bind finds each child by id and, for
 * the header, delegates to that class's bind. A failure there or a missing id aborts the whole
 * binding.
 */
package evrilia.com.easybbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evrilia.com.easybbq.R;

public final class ActivityDesiredTempCompatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ActivityDesiredTempTitleBinding header;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView mainList;

  @NonNull
  public final TextView tvRemovePreset;

  @NonNull
  public final TextView tvSetPreset;

  private ActivityDesiredTempCompatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ActivityDesiredTempTitleBinding header,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView mainList,
      @NonNull TextView tvRemovePreset, @NonNull TextView tvSetPreset) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.header = header;
    this.linearLayout = linearLayout;
    this.mainList = mainList;
    this.tvRemovePreset = tvRemovePreset;
    this.tvSetPreset = tvSetPreset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDesiredTempCompatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesiredTempCompatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the parent only supplies layout params. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_desired_temp_compat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesiredTempCompatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The header id is checked here, but its inner views are not.
      // ActivityDesiredTempTitleBinding.bind checks those below.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // That bind requires the header view to be a RelativeLayout with de_finish, desired_tv_title
      // and meat_edit children. If one of them is missing, its own NullPointerException names that
      // id before linearLayout and the later ids are checked.
      ActivityDesiredTempTitleBinding bindingHeader = ActivityDesiredTempTitleBinding.bind(header);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mainList;
      RecyclerView mainList = ViewBindings.findChildViewById(rootView, id);
      if (mainList == null) {
        break missingId;
      }

      id = R.id.tvRemovePreset;
      TextView tvRemovePreset = ViewBindings.findChildViewById(rootView, id);
      if (tvRemovePreset == null) {
        break missingId;
      }

      id = R.id.tvSetPreset;
      TextView tvSetPreset = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPreset == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, which differs from the RelativeLayout root of
      // ActivityDesiredTempBinding. So each class must be bound only to its own layout.
      return new ActivityDesiredTempCompatBinding((ConstraintLayout) rootView, frameLayout,
          bindingHeader, linearLayout, mainList, tvRemovePreset, tvSetPreset);
    }
    // id still holds the last id attempted, so the message names the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
