/*
 * Binds the activity_bar layout, a RelativeLayout root, into typed fields for its views. Four of
 * those fields are nested bindings built from included child views. Each inflate overload inflates
 * the layout and hands the result to bind. bind checks the ids one after another and throws on the
 * first one that is missing. For the four include ids f1 to f4, it passes the found child view to
 * that binding's own bind method. The finished object keeps references to views inside the tree it
 * was given.
 */
package evrilia.com.easybbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evrilia.com.easybbq.R;

public final class ActivityBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activateCancel;

  @NonNull
  public final LinearLayout bleOpenPair;

  @NonNull
  public final TextView butoomCancel;

  @NonNull
  public final FrameLayout container;

  /**
   * This field holds the result of FragmentPair1Binding.bind on the child view with id f1, not the
   * view itself. f2, f3 and f4 follow the same pattern with their own binding types.
   */
  @NonNull
  public final FragmentPair1Binding f1;

  @NonNull
  public final FragmentPair2Binding f2;

  @NonNull
  public final FragmentPair3Binding f3;

  @NonNull
  public final FragmentPair4Binding f4;

  @NonNull
  public final TextView pairBcount;

  @NonNull
  public final RelativeLayout pairButtom;

  @NonNull
  public final TextView pairTitle;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTopSet;

  @NonNull
  public final TextView tvTopSet22;

  private ActivityBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activateCancel, @NonNull LinearLayout bleOpenPair,
      @NonNull TextView butoomCancel, @NonNull FrameLayout container, @NonNull FragmentPair1Binding f1,
      @NonNull FragmentPair2Binding f2, @NonNull FragmentPair3Binding f3,
      @NonNull FragmentPair4Binding f4, @NonNull TextView pairBcount,
      @NonNull RelativeLayout pairButtom, @NonNull TextView pairTitle,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvTopSet, @NonNull TextView tvTopSet22) {
    this.rootView = rootView;
    this.activateCancel = activateCancel;
    this.bleOpenPair = bleOpenPair;
    this.butoomCancel = butoomCancel;
    this.container = container;
    this.f1 = f1;
    this.f2 = f2;
    this.f3 = f3;
    this.f4 = f4;
    this.pairBcount = pairBcount;
    this.pairButtom = pairButtom;
    this.pairTitle = pairTitle;
    this.rlTitle = rlTitle;
    this.tvTopSet = tvTopSet;
    this.tvTopSet22 = tvTopSet22;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so layout params come from the parent without attaching; attaching
    // happens below only on request. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into id before searching. A break from any point leaves that id
    // available to build the error message after the block.
    missingId: {
      id = R.id.activate_cancel;
      RelativeLayout activateCancel = ViewBindings.findChildViewById(rootView, id);
      if (activateCancel == null) {
        break missingId;
      }

      id = R.id.ble_open_pair;
      LinearLayout bleOpenPair = ViewBindings.findChildViewById(rootView, id);
      if (bleOpenPair == null) {
        break missingId;
      }

      id = R.id.butoom_cancel;
      TextView butoomCancel = ViewBindings.findChildViewById(rootView, id);
      if (butoomCancel == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.f1;
      View f1 = ViewBindings.findChildViewById(rootView, id);
      if (f1 == null) {
        break missingId;
      }
      // The nested bind runs before the later ids are checked. Any exception it throws therefore
      // surfaces before a missing pair_bcount, pair_title or later view would be reported.
      FragmentPair1Binding bindingF1 = FragmentPair1Binding.bind(f1);

      id = R.id.f2;
      View f2 = ViewBindings.findChildViewById(rootView, id);
      if (f2 == null) {
        break missingId;
      }
      FragmentPair2Binding bindingF2 = FragmentPair2Binding.bind(f2);

      id = R.id.f3;
      View f3 = ViewBindings.findChildViewById(rootView, id);
      if (f3 == null) {
        break missingId;
      }
      FragmentPair3Binding bindingF3 = FragmentPair3Binding.bind(f3);

      id = R.id.f4;
      View f4 = ViewBindings.findChildViewById(rootView, id);
      if (f4 == null) {
        break missingId;
      }
      FragmentPair4Binding bindingF4 = FragmentPair4Binding.bind(f4);

      id = R.id.pair_bcount;
      TextView pairBcount = ViewBindings.findChildViewById(rootView, id);
      if (pairBcount == null) {
        break missingId;
      }

      id = R.id.pair_buttom;
      RelativeLayout pairButtom = ViewBindings.findChildViewById(rootView, id);
      if (pairButtom == null) {
        break missingId;
      }

      id = R.id.pair_title;
      TextView pairTitle = ViewBindings.findChildViewById(rootView, id);
      if (pairTitle == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // In this layout rl_title is searched for as a child view. In the title layouts it is the
      // root itself.
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_set;
      TextView tvTopSet = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSet == null) {
        break missingId;
      }

      id = R.id.tv_top_set_22;
      TextView tvTopSet22 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSet22 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if activity_bar's root is not a RelativeLayout.
      // Every other argument here has already passed its null check.
      return new ActivityBarBinding((RelativeLayout) rootView, activateCancel, bleOpenPair,
          butoomCancel, container, bindingF1, bindingF2, bindingF3, bindingF4, pairBcount,
          pairButtom, pairTitle, rlTitle, tvTopSet, tvTopSet22);
    }
    // getResourceName gives the full package:type/entry name. So a missing tv_top_set_22 is
    // reported with its id entry name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
