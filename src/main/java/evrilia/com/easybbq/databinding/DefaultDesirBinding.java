/*
 * Gives typed, final references to the views of the default_desir layout, so callers need no view
 * lookups of their own. Either inflate overload inflates R.layout.default_desir, adds it to a
 * parent if asked, and hands the root to bind. bind finds each required descendant by ID in a
 * fixed order and passes them all to the private constructor, which only stores them. If any
 * lookup returns null, bind stops there and throws with the resource name of that ID, so a binding
 * object exists only when every field is non-null. getRoot then returns the root as a
 * LinearLayout.
 */
package evrilia.com.easybbq.databinding;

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

import evrilia.com.easybbq.R;

/**
 * Every public field is set once in the constructor and never reassigned, so a reference read from
 * it points at the same view object for the life of the binding.
 */
public final class DefaultDesirBinding implements ViewBinding {
  /**
   * The layout root. bind casts the view it receives to LinearLayout before storing it here, and
   * getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Three plain image views, found under the IDs imageView_1 to imageView_3.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  /**
   * Eleven image views from the meat_choose_* IDs. Their suffixes are 1 to 8, then 10, 11 and 90,
   * so code that walks these fields by number must use 90 where the other eleven-view groups use
   * 9.
   */
  @NonNull
  public final ImageView meatChoose1;

  @NonNull
  public final ImageView meatChoose10;

  @NonNull
  public final ImageView meatChoose11;

  @NonNull
  public final ImageView meatChoose2;

  @NonNull
  public final ImageView meatChoose3;

  @NonNull
  public final ImageView meatChoose4;

  @NonNull
  public final ImageView meatChoose5;

  @NonNull
  public final ImageView meatChoose6;

  @NonNull
  public final ImageView meatChoose7;

  @NonNull
  public final ImageView meatChoose8;

  @NonNull
  public final ImageView meatChoose90;

  /**
   * Eleven image views, meat_flag_1 to meat_flag_11, one for each number from 1 to 11.
   */
  @NonNull
  public final ImageView meatFlag1;

  @NonNull
  public final ImageView meatFlag10;

  @NonNull
  public final ImageView meatFlag11;

  @NonNull
  public final ImageView meatFlag2;

  @NonNull
  public final ImageView meatFlag3;

  @NonNull
  public final ImageView meatFlag4;

  @NonNull
  public final ImageView meatFlag5;

  @NonNull
  public final ImageView meatFlag6;

  @NonNull
  public final ImageView meatFlag7;

  @NonNull
  public final ImageView meatFlag8;

  @NonNull
  public final ImageView meatFlag9;

  /**
   * Eleven text views, meat_name_1 to meat_name_11. As in every group, fields are listed in string
   * order of their suffix (1, 10, 11, 2, ... 9), which is the same order that the constructor
   * parameters and the lookups in bind use.
   */
  @NonNull
  public final TextView meatName1;

  @NonNull
  public final TextView meatName10;

  @NonNull
  public final TextView meatName11;

  @NonNull
  public final TextView meatName2;

  @NonNull
  public final TextView meatName3;

  @NonNull
  public final TextView meatName4;

  @NonNull
  public final TextView meatName5;

  @NonNull
  public final TextView meatName6;

  @NonNull
  public final TextView meatName7;

  @NonNull
  public final TextView meatName8;

  @NonNull
  public final TextView meatName9;

  /**
   * Only nine text views, meat_rare_1 to meat_rare_9. Unlike the name, temp, flag and rl_m groups,
   * there are no 10 and 11 entries, so indexing this group past 9 has no field to land on.
   */
  @NonNull
  public final TextView meatRare1;

  @NonNull
  public final TextView meatRare2;

  @NonNull
  public final TextView meatRare3;

  @NonNull
  public final TextView meatRare4;

  @NonNull
  public final TextView meatRare5;

  @NonNull
  public final TextView meatRare6;

  @NonNull
  public final TextView meatRare7;

  @NonNull
  public final TextView meatRare8;

  @NonNull
  public final TextView meatRare9;

  /**
   * Eleven text views, meat_temp_1 to meat_temp_11.
   */
  @NonNull
  public final TextView meatTemp1;

  @NonNull
  public final TextView meatTemp10;

  @NonNull
  public final TextView meatTemp11;

  @NonNull
  public final TextView meatTemp2;

  @NonNull
  public final TextView meatTemp3;

  @NonNull
  public final TextView meatTemp4;

  @NonNull
  public final TextView meatTemp5;

  @NonNull
  public final TextView meatTemp6;

  @NonNull
  public final TextView meatTemp7;

  @NonNull
  public final TextView meatTemp8;

  @NonNull
  public final TextView meatTemp9;

  /**
   * Eleven views, rl_m_1 to rl_m_11. They are typed as RelativeLayout, so callers can use that
   * class's API without a cast.
   */
  @NonNull
  public final RelativeLayout rlM1;

  @NonNull
  public final RelativeLayout rlM10;

  @NonNull
  public final RelativeLayout rlM11;

  @NonNull
  public final RelativeLayout rlM2;

  @NonNull
  public final RelativeLayout rlM3;

  @NonNull
  public final RelativeLayout rlM4;

  @NonNull
  public final RelativeLayout rlM5;

  @NonNull
  public final RelativeLayout rlM6;

  @NonNull
  public final RelativeLayout rlM7;

  @NonNull
  public final RelativeLayout rlM8;

  @NonNull
  public final RelativeLayout rlM9;

  /**
   * Three views from the rl_set_* IDs. Although they share the rl prefix with the RelativeLayout
   * fields above, these are typed as TextView.
   */
  @NonNull
  public final TextView rlSet1;

  @NonNull
  public final TextView rlSet2;

  @NonNull
  public final TextView rlSet3;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded. Parameters are positional and many share a type. Reordering them here
   * without reordering the call in bind would still compile, but it would store views in the wrong
   * fields.
   */
  private DefaultDesirBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView meatChoose1,
      @NonNull ImageView meatChoose10, @NonNull ImageView meatChoose11,
      @NonNull ImageView meatChoose2, @NonNull ImageView meatChoose3, @NonNull ImageView meatChoose4,
      @NonNull ImageView meatChoose5, @NonNull ImageView meatChoose6, @NonNull ImageView meatChoose7,
      @NonNull ImageView meatChoose8, @NonNull ImageView meatChoose90,
      @NonNull ImageView meatFlag1, @NonNull ImageView meatFlag10, @NonNull ImageView meatFlag11,
      @NonNull ImageView meatFlag2, @NonNull ImageView meatFlag3, @NonNull ImageView meatFlag4,
      @NonNull ImageView meatFlag5, @NonNull ImageView meatFlag6, @NonNull ImageView meatFlag7,
      @NonNull ImageView meatFlag8, @NonNull ImageView meatFlag9, @NonNull TextView meatName1,
      @NonNull TextView meatName10, @NonNull TextView meatName11, @NonNull TextView meatName2,
      @NonNull TextView meatName3, @NonNull TextView meatName4, @NonNull TextView meatName5,
      @NonNull TextView meatName6, @NonNull TextView meatName7, @NonNull TextView meatName8,
      @NonNull TextView meatName9, @NonNull TextView meatRare1, @NonNull TextView meatRare2,
      @NonNull TextView meatRare3, @NonNull TextView meatRare4, @NonNull TextView meatRare5,
      @NonNull TextView meatRare6, @NonNull TextView meatRare7, @NonNull TextView meatRare8,
      @NonNull TextView meatRare9, @NonNull TextView meatTemp1, @NonNull TextView meatTemp10,
      @NonNull TextView meatTemp11, @NonNull TextView meatTemp2, @NonNull TextView meatTemp3,
      @NonNull TextView meatTemp4, @NonNull TextView meatTemp5, @NonNull TextView meatTemp6,
      @NonNull TextView meatTemp7, @NonNull TextView meatTemp8, @NonNull TextView meatTemp9,
      @NonNull RelativeLayout rlM1, @NonNull RelativeLayout rlM10, @NonNull RelativeLayout rlM11,
      @NonNull RelativeLayout rlM2, @NonNull RelativeLayout rlM3, @NonNull RelativeLayout rlM4,
      @NonNull RelativeLayout rlM5, @NonNull RelativeLayout rlM6, @NonNull RelativeLayout rlM7,
      @NonNull RelativeLayout rlM8, @NonNull RelativeLayout rlM9, @NonNull TextView rlSet1,
      @NonNull TextView rlSet2, @NonNull TextView rlSet3) {
    // Plain assignments with no checks. The @NonNull annotations are not enforced at run time; the
    // values are non-null only because of the null tests in bind.
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.meatChoose1 = meatChoose1;
    this.meatChoose10 = meatChoose10;
    this.meatChoose11 = meatChoose11;
    this.meatChoose2 = meatChoose2;
    this.meatChoose3 = meatChoose3;
    this.meatChoose4 = meatChoose4;
    this.meatChoose5 = meatChoose5;
    this.meatChoose6 = meatChoose6;
    this.meatChoose7 = meatChoose7;
    this.meatChoose8 = meatChoose8;
    this.meatChoose90 = meatChoose90;
    this.meatFlag1 = meatFlag1;
    this.meatFlag10 = meatFlag10;
    this.meatFlag11 = meatFlag11;
    this.meatFlag2 = meatFlag2;
    this.meatFlag3 = meatFlag3;
    this.meatFlag4 = meatFlag4;
    this.meatFlag5 = meatFlag5;
    this.meatFlag6 = meatFlag6;
    this.meatFlag7 = meatFlag7;
    this.meatFlag8 = meatFlag8;
    this.meatFlag9 = meatFlag9;
    this.meatName1 = meatName1;
    this.meatName10 = meatName10;
    this.meatName11 = meatName11;
    this.meatName2 = meatName2;
    this.meatName3 = meatName3;
    this.meatName4 = meatName4;
    this.meatName5 = meatName5;
    this.meatName6 = meatName6;
    this.meatName7 = meatName7;
    this.meatName8 = meatName8;
    this.meatName9 = meatName9;
    this.meatRare1 = meatRare1;
    this.meatRare2 = meatRare2;
    this.meatRare3 = meatRare3;
    this.meatRare4 = meatRare4;
    this.meatRare5 = meatRare5;
    this.meatRare6 = meatRare6;
    this.meatRare7 = meatRare7;
    this.meatRare8 = meatRare8;
    this.meatRare9 = meatRare9;
    this.meatTemp1 = meatTemp1;
    this.meatTemp10 = meatTemp10;
    this.meatTemp11 = meatTemp11;
    this.meatTemp2 = meatTemp2;
    this.meatTemp3 = meatTemp3;
    this.meatTemp4 = meatTemp4;
    this.meatTemp5 = meatTemp5;
    this.meatTemp6 = meatTemp6;
    this.meatTemp7 = meatTemp7;
    this.meatTemp8 = meatTemp8;
    this.meatTemp9 = meatTemp9;
    this.rlM1 = rlM1;
    this.rlM10 = rlM10;
    this.rlM11 = rlM11;
    this.rlM2 = rlM2;
    this.rlM3 = rlM3;
    this.rlM4 = rlM4;
    this.rlM5 = rlM5;
    this.rlM6 = rlM6;
    this.rlM7 = rlM7;
    this.rlM8 = rlM8;
    this.rlM9 = rlM9;
    this.rlSet1 = rlSet1;
    this.rlSet2 = rlSet2;
    this.rlSet3 = rlSet3;
  }

  /**
   * Fulfils ViewBinding. The declared return type narrows View to LinearLayout, so callers can use
   * the root as that type directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout with no parent. With a null parent, LayoutInflater does not build layout
   * params for the root from its layout_* XML attributes, so whoever later adds the root to a
   * container must supply them.
   */
  @NonNull
  public static DefaultDesirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultDesirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout_* attributes become params suited to
    // that parent. attachToRoot is always false here, so inflate returns the layout's own root
    // rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.default_desir, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. addView with one argument appends the root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding. If bind throws, the root has already been added to the
    // parent and stays there.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required IDs, not only one freshly inflated above.
   * Each lookup result is assigned to a specific view class. A view found under the right ID but
   * of another class therefore fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static DefaultDesirBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // The labelled block gives one exit for every failed lookup. break skips the return below and
    // falls through to the throw at the end, with id still holding the ID that failed.
    missingId: {
      // id is set before each lookup, not after, because the throw at the end reads it. For
      // example, if imageView_1 is absent, id is R.id.imageView_1 when the break runs.
      id = R.id.imageView_1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView_2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView_3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.meat_choose_1;
      ImageView meatChoose1 = ViewBindings.findChildViewById(rootView, id);
      if (meatChoose1 == null) {
        break missingId;
      }

      // Checks run in string order of the suffix, so meat_choose_10 and meat_choose_11 are checked
      // before meat_choose_2. Example: if both meat_choose_2 and meat_choose_10 are missing, the
      // exception names meat_choose_10, because the lookup breaks there first and never reaches
      // meat_choose_2.
      id = R.id.meat_choose_10;
      ImageView meatChoose10 = ViewBindings.findChildViewById(rootView, id);
      if (meatChoose10 == null) {
        break missingId;
      }

      id = R.id.meat_choose_11;
      ImageView meatChoose11 = ViewBindings.findChildViewById(rootView, id);
      if (meatChoose11 == null) {
        break missingId;
      }

      id = R.id.meat_choose_2;
      ImageView meatChoose2 = ViewBindings.findChildViewById(rootView, id);
      if (meatChoose2 == null) {
        break missingId;
      }

      id = R.id.meat_choose_3;
      ImageView meatChoose3 = ViewBindings.findChildViewById(rootView, id);
      if (meatChoose3 == null) {
        break missingId;
      }

      id = R.id.meat_choose_4;
      ImageView meatChoose4 = ViewBindings.findChildViewById(rootView, id);
      if (meatChoose4 == null) {
        break missingId;
      }

      id = R.id.meat_choose_5;
      ImageView meatChoose5 = ViewBindings.findChildViewById(rootView, id);
      if (meatChoose5 == null) {
        break missingId;
      }

      id = R.id.meat_choose_6;
      ImageView meatChoose6 = ViewBindings.findChildViewById(rootView, id);
      if (meatChoose6 == null) {
        break missingId;
      }

      id = R.id.meat_choose_7;
      ImageView meatChoose7 = ViewBindings.findChildViewById(rootView, id);
      if (meatChoose7 == null) {
        break missingId;
      }

      id = R.id.meat_choose_8;
      ImageView meatChoose8 = ViewBindings.findChildViewById(rootView, id);
      if (meatChoose8 == null) {
        break missingId;
      }

      // Suffix 90 sorts after 8, so this lookup closes the meat_choose group.
      id = R.id.meat_choose_90;
      ImageView meatChoose90 = ViewBindings.findChildViewById(rootView, id);
      if (meatChoose90 == null) {
        break missingId;
      }

      // The eleven flag lookups follow the same order rule: 1, 10, 11, then 2 to 9.
      id = R.id.meat_flag_1;
      ImageView meatFlag1 = ViewBindings.findChildViewById(rootView, id);
      if (meatFlag1 == null) {
        break missingId;
      }

      id = R.id.meat_flag_10;
      ImageView meatFlag10 = ViewBindings.findChildViewById(rootView, id);
      if (meatFlag10 == null) {
        break missingId;
      }

      id = R.id.meat_flag_11;
      ImageView meatFlag11 = ViewBindings.findChildViewById(rootView, id);
      if (meatFlag11 == null) {
        break missingId;
      }

      id = R.id.meat_flag_2;
      ImageView meatFlag2 = ViewBindings.findChildViewById(rootView, id);
      if (meatFlag2 == null) {
        break missingId;
      }

      id = R.id.meat_flag_3;
      ImageView meatFlag3 = ViewBindings.findChildViewById(rootView, id);
      if (meatFlag3 == null) {
        break missingId;
      }

      id = R.id.meat_flag_4;
      ImageView meatFlag4 = ViewBindings.findChildViewById(rootView, id);
      if (meatFlag4 == null) {
        break missingId;
      }

      id = R.id.meat_flag_5;
      ImageView meatFlag5 = ViewBindings.findChildViewById(rootView, id);
      if (meatFlag5 == null) {
        break missingId;
      }

      id = R.id.meat_flag_6;
      ImageView meatFlag6 = ViewBindings.findChildViewById(rootView, id);
      if (meatFlag6 == null) {
        break missingId;
      }

      id = R.id.meat_flag_7;
      ImageView meatFlag7 = ViewBindings.findChildViewById(rootView, id);
      if (meatFlag7 == null) {
        break missingId;
      }

      id = R.id.meat_flag_8;
      ImageView meatFlag8 = ViewBindings.findChildViewById(rootView, id);
      if (meatFlag8 == null) {
        break missingId;
      }

      id = R.id.meat_flag_9;
      ImageView meatFlag9 = ViewBindings.findChildViewById(rootView, id);
      if (meatFlag9 == null) {
        break missingId;
      }

      // Eleven name lookups in the same order. A missing meat_name ID is reported only if every
      // image view above was found, since earlier failures break first.
      id = R.id.meat_name_1;
      TextView meatName1 = ViewBindings.findChildViewById(rootView, id);
      if (meatName1 == null) {
        break missingId;
      }

      id = R.id.meat_name_10;
      TextView meatName10 = ViewBindings.findChildViewById(rootView, id);
      if (meatName10 == null) {
        break missingId;
      }

      id = R.id.meat_name_11;
      TextView meatName11 = ViewBindings.findChildViewById(rootView, id);
      if (meatName11 == null) {
        break missingId;
      }

      id = R.id.meat_name_2;
      TextView meatName2 = ViewBindings.findChildViewById(rootView, id);
      if (meatName2 == null) {
        break missingId;
      }

      id = R.id.meat_name_3;
      TextView meatName3 = ViewBindings.findChildViewById(rootView, id);
      if (meatName3 == null) {
        break missingId;
      }

      id = R.id.meat_name_4;
      TextView meatName4 = ViewBindings.findChildViewById(rootView, id);
      if (meatName4 == null) {
        break missingId;
      }

      id = R.id.meat_name_5;
      TextView meatName5 = ViewBindings.findChildViewById(rootView, id);
      if (meatName5 == null) {
        break missingId;
      }

      id = R.id.meat_name_6;
      TextView meatName6 = ViewBindings.findChildViewById(rootView, id);
      if (meatName6 == null) {
        break missingId;
      }

      id = R.id.meat_name_7;
      TextView meatName7 = ViewBindings.findChildViewById(rootView, id);
      if (meatName7 == null) {
        break missingId;
      }

      id = R.id.meat_name_8;
      TextView meatName8 = ViewBindings.findChildViewById(rootView, id);
      if (meatName8 == null) {
        break missingId;
      }

      id = R.id.meat_name_9;
      TextView meatName9 = ViewBindings.findChildViewById(rootView, id);
      if (meatName9 == null) {
        break missingId;
      }

      // Nine rare lookups, 1 to 9. With no two-digit suffix, the order here is plain numeric.
      id = R.id.meat_rare_1;
      TextView meatRare1 = ViewBindings.findChildViewById(rootView, id);
      if (meatRare1 == null) {
        break missingId;
      }

      id = R.id.meat_rare_2;
      TextView meatRare2 = ViewBindings.findChildViewById(rootView, id);
      if (meatRare2 == null) {
        break missingId;
      }

      id = R.id.meat_rare_3;
      TextView meatRare3 = ViewBindings.findChildViewById(rootView, id);
      if (meatRare3 == null) {
        break missingId;
      }

      id = R.id.meat_rare_4;
      TextView meatRare4 = ViewBindings.findChildViewById(rootView, id);
      if (meatRare4 == null) {
        break missingId;
      }

      id = R.id.meat_rare_5;
      TextView meatRare5 = ViewBindings.findChildViewById(rootView, id);
      if (meatRare5 == null) {
        break missingId;
      }

      id = R.id.meat_rare_6;
      TextView meatRare6 = ViewBindings.findChildViewById(rootView, id);
      if (meatRare6 == null) {
        break missingId;
      }

      id = R.id.meat_rare_7;
      TextView meatRare7 = ViewBindings.findChildViewById(rootView, id);
      if (meatRare7 == null) {
        break missingId;
      }

      id = R.id.meat_rare_8;
      TextView meatRare8 = ViewBindings.findChildViewById(rootView, id);
      if (meatRare8 == null) {
        break missingId;
      }

      id = R.id.meat_rare_9;
      TextView meatRare9 = ViewBindings.findChildViewById(rootView, id);
      if (meatRare9 == null) {
        break missingId;
      }

      // Eleven temp lookups, again in the order 1, 10, 11, then 2 to 9.
      id = R.id.meat_temp_1;
      TextView meatTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (meatTemp1 == null) {
        break missingId;
      }

      id = R.id.meat_temp_10;
      TextView meatTemp10 = ViewBindings.findChildViewById(rootView, id);
      if (meatTemp10 == null) {
        break missingId;
      }

      id = R.id.meat_temp_11;
      TextView meatTemp11 = ViewBindings.findChildViewById(rootView, id);
      if (meatTemp11 == null) {
        break missingId;
      }

      id = R.id.meat_temp_2;
      TextView meatTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (meatTemp2 == null) {
        break missingId;
      }

      id = R.id.meat_temp_3;
      TextView meatTemp3 = ViewBindings.findChildViewById(rootView, id);
      if (meatTemp3 == null) {
        break missingId;
      }

      id = R.id.meat_temp_4;
      TextView meatTemp4 = ViewBindings.findChildViewById(rootView, id);
      if (meatTemp4 == null) {
        break missingId;
      }

      id = R.id.meat_temp_5;
      TextView meatTemp5 = ViewBindings.findChildViewById(rootView, id);
      if (meatTemp5 == null) {
        break missingId;
      }

      id = R.id.meat_temp_6;
      TextView meatTemp6 = ViewBindings.findChildViewById(rootView, id);
      if (meatTemp6 == null) {
        break missingId;
      }

      id = R.id.meat_temp_7;
      TextView meatTemp7 = ViewBindings.findChildViewById(rootView, id);
      if (meatTemp7 == null) {
        break missingId;
      }

      id = R.id.meat_temp_8;
      TextView meatTemp8 = ViewBindings.findChildViewById(rootView, id);
      if (meatTemp8 == null) {
        break missingId;
      }

      id = R.id.meat_temp_9;
      TextView meatTemp9 = ViewBindings.findChildViewById(rootView, id);
      if (meatTemp9 == null) {
        break missingId;
      }

      // Eleven rl_m lookups in the same 1, 10, 11, 2 to 9 order, each stored as a RelativeLayout.
      id = R.id.rl_m_1;
      RelativeLayout rlM1 = ViewBindings.findChildViewById(rootView, id);
      if (rlM1 == null) {
        break missingId;
      }

      id = R.id.rl_m_10;
      RelativeLayout rlM10 = ViewBindings.findChildViewById(rootView, id);
      if (rlM10 == null) {
        break missingId;
      }

      id = R.id.rl_m_11;
      RelativeLayout rlM11 = ViewBindings.findChildViewById(rootView, id);
      if (rlM11 == null) {
        break missingId;
      }

      id = R.id.rl_m_2;
      RelativeLayout rlM2 = ViewBindings.findChildViewById(rootView, id);
      if (rlM2 == null) {
        break missingId;
      }

      id = R.id.rl_m_3;
      RelativeLayout rlM3 = ViewBindings.findChildViewById(rootView, id);
      if (rlM3 == null) {
        break missingId;
      }

      id = R.id.rl_m_4;
      RelativeLayout rlM4 = ViewBindings.findChildViewById(rootView, id);
      if (rlM4 == null) {
        break missingId;
      }

      id = R.id.rl_m_5;
      RelativeLayout rlM5 = ViewBindings.findChildViewById(rootView, id);
      if (rlM5 == null) {
        break missingId;
      }

      id = R.id.rl_m_6;
      RelativeLayout rlM6 = ViewBindings.findChildViewById(rootView, id);
      if (rlM6 == null) {
        break missingId;
      }

      id = R.id.rl_m_7;
      RelativeLayout rlM7 = ViewBindings.findChildViewById(rootView, id);
      if (rlM7 == null) {
        break missingId;
      }

      id = R.id.rl_m_8;
      RelativeLayout rlM8 = ViewBindings.findChildViewById(rootView, id);
      if (rlM8 == null) {
        break missingId;
      }

      id = R.id.rl_m_9;
      RelativeLayout rlM9 = ViewBindings.findChildViewById(rootView, id);
      if (rlM9 == null) {
        break missingId;
      }

      // The three rl_set lookups are the last checks. Getting past rl_set_3 means every required
      // child was found.
      id = R.id.rl_set_1;
      TextView rlSet1 = ViewBindings.findChildViewById(rootView, id);
      if (rlSet1 == null) {
        break missingId;
      }

      id = R.id.rl_set_2;
      TextView rlSet2 = ViewBindings.findChildViewById(rootView, id);
      if (rlSet2 == null) {
        break missingId;
      }

      id = R.id.rl_set_3;
      TextView rlSet3 = ViewBindings.findChildViewById(rootView, id);
      if (rlSet3 == null) {
        break missingId;
      }

      // Every lookup succeeded. rootView is cast to LinearLayout only here, after the children are
      // found. A root of another type that has all the right children therefore throws
      // ClassCastException at this line rather than the missing-view exception. Argument order
      // must match the constructor's parameter list exactly.
      return new DefaultDesirBinding((LinearLayout) rootView, imageView1, imageView2, imageView3,
          meatChoose1, meatChoose10, meatChoose11, meatChoose2, meatChoose3, meatChoose4,
          meatChoose5, meatChoose6, meatChoose7, meatChoose8, meatChoose90, meatFlag1, meatFlag10,
          meatFlag11, meatFlag2, meatFlag3, meatFlag4, meatFlag5, meatFlag6, meatFlag7, meatFlag8,
          meatFlag9, meatName1, meatName10, meatName11, meatName2, meatName3, meatName4, meatName5,
          meatName6, meatName7, meatName8, meatName9, meatRare1, meatRare2, meatRare3, meatRare4,
          meatRare5, meatRare6, meatRare7, meatRare8, meatRare9, meatTemp1, meatTemp10, meatTemp11,
          meatTemp2, meatTemp3, meatTemp4, meatTemp5, meatTemp6, meatTemp7, meatTemp8, meatTemp9,
          rlM1, rlM10, rlM11, rlM2, rlM3, rlM4, rlM5, rlM6, rlM7, rlM8, rlM9, rlSet1, rlSet2,
          rlSet3);
    }
    // Reached only through a break. getResourceName returns the full name in package:type/entry
    // form, for example evrilia.com.easybbq:id/meat_flag_3 when meat_flag_3 was the first ID not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name, so a caller that
    // catches it can read the failing ID from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
