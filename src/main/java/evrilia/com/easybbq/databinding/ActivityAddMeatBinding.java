/*
 * Holds typed references to every view that the activity_add_meat layout needs: edit texts, text
 * views, image views, layouts and a nested title bar kept as its own binding. Inflation goes
 * through the three-argument inflate into bind. bind searches each id under the root in a fixed
 * order, builds the title binding from the view it finds, and either constructs the holder or
 * throws naming the first id it could not find. The fields are final and set once, so a holder
 * always reflects the views that existed when bind ran.
 */
package evrilia.com.easybbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evrilia.com.easybbq.R;

public final class ActivityAddMeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add22;

  @NonNull
  public final ImageView add33;

  @NonNull
  public final EditText etAddHigh;

  @NonNull
  public final EditText etAddLow;

  @NonNull
  public final EditText etDeName;

  @NonNull
  public final EditText etDeTemp;

  /**
   * Declared and looked up as a TextView, not an EditText, despite the et prefix; etLowUnit is
   * typed the same way.
   */
  @NonNull
  public final TextView etHighUnit;

  @NonNull
  public final TextView etLowUnit;

  @NonNull
  public final ImageView highestWrong;

  @NonNull
  public final LinearLayout llRange;

  @NonNull
  public final ImageView lowestWrong;

  @NonNull
  public final ImageView nameWrong;

  @NonNull
  public final TextView rangeWrong;

  @NonNull
  public final TextView rangeWrong2;

  @NonNull
  public final RelativeLayout rlPeak1;

  @NonNull
  public final ImageView temperatureWrong;

  /**
   * A nested binding rather than a view: its root is the view found under R.id.title, and its own
   * fields come from that view's children.
   */
  @NonNull
  public final ActivityAddMeatTitleBinding title;

  @NonNull
  public final TextView tvDeUnit;

  @NonNull
  public final TextView tvHighest;

  @NonNull
  public final TextView tvLowest;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTemp;

  /**
   * Private so that instances come only from bind, once every lookup has succeeded; each argument
   * is stored in the field of the same name.
   */
  private ActivityAddMeatBinding(@NonNull LinearLayout rootView, @NonNull ImageView add22,
      @NonNull ImageView add33, @NonNull EditText etAddHigh, @NonNull EditText etAddLow,
      @NonNull EditText etDeName, @NonNull EditText etDeTemp, @NonNull TextView etHighUnit,
      @NonNull TextView etLowUnit, @NonNull ImageView highestWrong, @NonNull LinearLayout llRange,
      @NonNull ImageView lowestWrong, @NonNull ImageView nameWrong, @NonNull TextView rangeWrong,
      @NonNull TextView rangeWrong2, @NonNull RelativeLayout rlPeak1,
      @NonNull ImageView temperatureWrong, @NonNull ActivityAddMeatTitleBinding title,
      @NonNull TextView tvDeUnit, @NonNull TextView tvHighest, @NonNull TextView tvLowest,
      @NonNull TextView tvName, @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.add22 = add22;
    this.add33 = add33;
    this.etAddHigh = etAddHigh;
    this.etAddLow = etAddLow;
    this.etDeName = etDeName;
    this.etDeTemp = etDeTemp;
    this.etHighUnit = etHighUnit;
    this.etLowUnit = etLowUnit;
    this.highestWrong = highestWrong;
    this.llRange = llRange;
    this.lowestWrong = lowestWrong;
    this.nameWrong = nameWrong;
    this.rangeWrong = rangeWrong;
    this.rangeWrong2 = rangeWrong2;
    this.rlPeak1 = rlPeak1;
    this.temperatureWrong = temperatureWrong;
    this.title = title;
    this.tvDeUnit = tvDeUnit;
    this.tvHighest = tvHighest;
    this.tvLowest = tvLowest;
    this.tvName = tvName;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is left
   * unattached.
   */
  @NonNull
  public static ActivityAddMeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater lets a non-null parent shape the layout params without
   * attaching. The manual addView then attaches only on request, and it throws a
   * NullPointerException if attachToParent is true while parent is null.
   */
  @NonNull
  public static ActivityAddMeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_meat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMeatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, and the first failure decides which id the exception names. For
      // example, if both et_add_low and title are absent, the message names et_add_low and title
      // is never searched.
      id = R.id.add22;
      ImageView add22 = ViewBindings.findChildViewById(rootView, id);
      if (add22 == null) {
        break missingId;
      }

      id = R.id.add33;
      ImageView add33 = ViewBindings.findChildViewById(rootView, id);
      if (add33 == null) {
        break missingId;
      }

      id = R.id.et_add_high;
      // findChildViewById returns whatever type the variable expects, so a view with this id but
      // of another class fails with ClassCastException at this assignment, not with the
      // missing-view error.
      EditText etAddHigh = ViewBindings.findChildViewById(rootView, id);
      if (etAddHigh == null) {
        break missingId;
      }

      id = R.id.et_add_low;
      EditText etAddLow = ViewBindings.findChildViewById(rootView, id);
      if (etAddLow == null) {
        break missingId;
      }

      id = R.id.et_de_name;
      EditText etDeName = ViewBindings.findChildViewById(rootView, id);
      if (etDeName == null) {
        break missingId;
      }

      id = R.id.et_de_temp;
      EditText etDeTemp = ViewBindings.findChildViewById(rootView, id);
      if (etDeTemp == null) {
        break missingId;
      }

      id = R.id.et_high_unit;
      TextView etHighUnit = ViewBindings.findChildViewById(rootView, id);
      if (etHighUnit == null) {
        break missingId;
      }

      id = R.id.et_low_unit;
      TextView etLowUnit = ViewBindings.findChildViewById(rootView, id);
      if (etLowUnit == null) {
        break missingId;
      }

      id = R.id.highest_wrong;
      ImageView highestWrong = ViewBindings.findChildViewById(rootView, id);
      if (highestWrong == null) {
        break missingId;
      }

      id = R.id.ll_range;
      LinearLayout llRange = ViewBindings.findChildViewById(rootView, id);
      if (llRange == null) {
        break missingId;
      }

      id = R.id.lowest_wrong;
      ImageView lowestWrong = ViewBindings.findChildViewById(rootView, id);
      if (lowestWrong == null) {
        break missingId;
      }

      id = R.id.name_wrong;
      ImageView nameWrong = ViewBindings.findChildViewById(rootView, id);
      if (nameWrong == null) {
        break missingId;
      }

      id = R.id.range_wrong;
      TextView rangeWrong = ViewBindings.findChildViewById(rootView, id);
      if (rangeWrong == null) {
        break missingId;
      }

      id = R.id.range_wrong2;
      TextView rangeWrong2 = ViewBindings.findChildViewById(rootView, id);
      if (rangeWrong2 == null) {
        break missingId;
      }

      id = R.id.rl_peak_1;
      RelativeLayout rlPeak1 = ViewBindings.findChildViewById(rootView, id);
      if (rlPeak1 == null) {
        break missingId;
      }

      id = R.id.temperature_wrong;
      ImageView temperatureWrong = ViewBindings.findChildViewById(rootView, id);
      if (temperatureWrong == null) {
        break missingId;
      }

      // Fetched as a plain View because the nested binding, not this class, casts it to its
      // concrete type.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // An id missing inside the title bar throws from the nested bind. The message then names
      // that inner id, and the lookups below it are skipped.
      ActivityAddMeatTitleBinding title_ = ActivityAddMeatTitleBinding.bind(title);

      id = R.id.tv_de_unit;
      TextView tvDeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeUnit == null) {
        break missingId;
      }

      id = R.id.tvHighest;
      TextView tvHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvHighest == null) {
        break missingId;
      }

      id = R.id.tvLowest;
      TextView tvLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvLowest == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTemp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAddMeatBinding((LinearLayout) rootView, add22, add33, etAddHigh, etAddLow,
          etDeName, etDeTemp, etHighUnit, etLowUnit, highestWrong, llRange, lowestWrong, nameWrong,
          rangeWrong, rangeWrong2, rlPeak1, temperatureWrong, title_, tvDeUnit, tvHighest, tvLowest,
          tvName, tvTemp);
    }
    // getResourceName turns the numeric id kept from the failed step into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
