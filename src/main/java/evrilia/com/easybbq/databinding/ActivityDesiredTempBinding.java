/*
 * Binds the activity_desired_temp layout: a RelativeLayout root with an add area, a
 * SwipeMenuListView list and two preset TextViews. Each inflate overload inflates the layout and
 * calls bind. bind looks up the four children in declared order and fails on the first one absent.
 * The list is typed as the swipe menu library's SwipeMenuListView, so the view under
 * swipe_listView must be that class.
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

import com.baoyz.swipemenulistview.SwipeMenuListView;

import evrilia.com.easybbq.R;

public final class ActivityDesiredTempBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlMAdd;

  @NonNull
  public final SwipeMenuListView swipeListView;

  @NonNull
  public final TextView tvRemovePreset;

  @NonNull
  public final TextView tvSetPreset;

  private ActivityDesiredTempBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlMAdd, @NonNull SwipeMenuListView swipeListView,
      @NonNull TextView tvRemovePreset, @NonNull TextView tvSetPreset) {
    this.rootView = rootView;
    this.rlMAdd = rlMAdd;
    this.swipeListView = swipeListView;
    this.tvRemovePreset = tvRemovePreset;
    this.tvSetPreset = tvSetPreset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDesiredTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesiredTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching is done explicitly
    // below. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_desired_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesiredTempBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. If rl_m_add and swipe_listView are found but
    // tvRemovePreset is not, the break leaves id on tvRemovePreset for the exception message.
    missingId: {
      id = R.id.rl_m_add;
      RelativeLayout rlMAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlMAdd == null) {
        break missingId;
      }

      id = R.id.swipe_listView;
      SwipeMenuListView swipeListView = ViewBindings.findChildViewById(rootView, id);
      if (swipeListView == null) {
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

      // All four children have passed their null checks by this point. The only remaining failure
      // is a ClassCastException if the root is not a RelativeLayout.
      return new ActivityDesiredTempBinding((RelativeLayout) rootView, rlMAdd, swipeListView,
          tvRemovePreset, tvSetPreset);
    }
    // The resource name turns the numeric id into its package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
