/*
 * Gives typed, final references to every view in the default_desir_fccbbq layout, so callers can
 * use them without their own id lookups. Both inflate overloads lead into the three-argument form,
 * which inflates the layout, attaches it to a parent if asked, and then hands the root to bind.
 * bind looks up 88 child views by id in a fixed order, stops at the first one that is absent, and
 * throws a NullPointerException naming it. When all are present, it casts the root to LinearLayout
 * and passes everything to the private constructor. So an instance exists only when every field is
 * non-null, and its fields are never reassigned.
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
 * Implements ViewBinding, whose one member here is getRoot. Everything else is a public final
 * field that callers read directly: eleven fields for each of eight view kinds, told apart by a
 * numeric suffix.
 */
public final class DefaultDesirFccbbqBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot. It is set from the
   * cast in bind, so a layout whose root is some other type fails there with a ClassCastException
   * before this field is ever assigned.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of eleven ImageView fields bound from ids imageView_1 through imageView_11. The field
   * name drops the underscore, so imageView1 holds the view with id imageView_1 and imageView10
   * the one with imageView_10.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  /**
   * Eleven ImageViews bound from meat_choose ids. Suffixes 1 to 8, 10 and 11 match their field
   * names; the eleventh field, meatChoose90, is bound from meat_choose_90, and no meatChoose9
   * field exists.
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
   * Eleven ImageViews bound from meat_flag_1 through meat_flag_11, one field per suffix with no
   * gaps.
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
   * Eleven TextViews bound from meat_name_1 to meat_name_11. The declared type means the layout
   * must put a TextView or a subclass of it under each of these ids.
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
   * Eleven TextViews bound from meat_rare_1 to meat_rare_11, declared in the same 1, 10, 11, 2 to
   * 9 order as every other group here.
   */
  @NonNull
  public final TextView meatRare1;

  @NonNull
  public final TextView meatRare10;

  @NonNull
  public final TextView meatRare11;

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
   * Eleven TextViews bound from meat_temp_1 to meat_temp_11, following the same naming rule: the
   * suffix of the id is the suffix of the field.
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
   * Eleven RelativeLayouts bound from rl_m_1 to rl_m_11. The layout must declare a RelativeLayout
   * or a subclass under each of these ids, or the typed lookup in bind fails.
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
   * Eleven fields bound from rl_set_1 to rl_set_11 and typed TextView, unlike the RelativeLayout
   * group whose names also start with rl. The views under these ids must be TextViews or
   * subclasses for bind to succeed.
   */
  @NonNull
  public final TextView rlSet1;

  @NonNull
  public final TextView rlSet10;

  @NonNull
  public final TextView rlSet11;

  @NonNull
  public final TextView rlSet2;

  @NonNull
  public final TextView rlSet3;

  @NonNull
  public final TextView rlSet4;

  @NonNull
  public final TextView rlSet5;

  @NonNull
  public final TextView rlSet6;

  @NonNull
  public final TextView rlSet7;

  @NonNull
  public final TextView rlSet8;

  @NonNull
  public final TextView rlSet9;

  /**
   * Private, so bind is the only way to build an instance, which keeps every field non-null.
   * Parameters arrive in the same order as the lookups in bind. Because the 88 of them share only
   * three types, swapping two of the same type would still compile and would silently bind the
   * wrong view to a field.
   */
  private DefaultDesirFccbbqBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView10, @NonNull ImageView imageView11, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull ImageView imageView9, @NonNull ImageView meatChoose1,
      @NonNull ImageView meatChoose10, @NonNull ImageView meatChoose11,
      @NonNull ImageView meatChoose2, @NonNull ImageView meatChoose3,
      @NonNull ImageView meatChoose4, @NonNull ImageView meatChoose5,
      @NonNull ImageView meatChoose6, @NonNull ImageView meatChoose7,
      @NonNull ImageView meatChoose8, @NonNull ImageView meatChoose90,
      @NonNull ImageView meatFlag1, @NonNull ImageView meatFlag10, @NonNull ImageView meatFlag11,
      @NonNull ImageView meatFlag2, @NonNull ImageView meatFlag3, @NonNull ImageView meatFlag4,
      @NonNull ImageView meatFlag5, @NonNull ImageView meatFlag6, @NonNull ImageView meatFlag7,
      @NonNull ImageView meatFlag8, @NonNull ImageView meatFlag9, @NonNull TextView meatName1,
      @NonNull TextView meatName10, @NonNull TextView meatName11, @NonNull TextView meatName2,
      @NonNull TextView meatName3, @NonNull TextView meatName4, @NonNull TextView meatName5,
      @NonNull TextView meatName6, @NonNull TextView meatName7, @NonNull TextView meatName8,
      @NonNull TextView meatName9, @NonNull TextView meatRare1, @NonNull TextView meatRare10,
      @NonNull TextView meatRare11, @NonNull TextView meatRare2, @NonNull TextView meatRare3,
      @NonNull TextView meatRare4, @NonNull TextView meatRare5, @NonNull TextView meatRare6,
      @NonNull TextView meatRare7, @NonNull TextView meatRare8, @NonNull TextView meatRare9,
      @NonNull TextView meatTemp1, @NonNull TextView meatTemp10, @NonNull TextView meatTemp11,
      @NonNull TextView meatTemp2, @NonNull TextView meatTemp3, @NonNull TextView meatTemp4,
      @NonNull TextView meatTemp5, @NonNull TextView meatTemp6, @NonNull TextView meatTemp7,
      @NonNull TextView meatTemp8, @NonNull TextView meatTemp9, @NonNull RelativeLayout rlM1,
      @NonNull RelativeLayout rlM10, @NonNull RelativeLayout rlM11, @NonNull RelativeLayout rlM2,
      @NonNull RelativeLayout rlM3, @NonNull RelativeLayout rlM4, @NonNull RelativeLayout rlM5,
      @NonNull RelativeLayout rlM6, @NonNull RelativeLayout rlM7, @NonNull RelativeLayout rlM8,
      @NonNull RelativeLayout rlM9, @NonNull TextView rlSet1, @NonNull TextView rlSet10,
      @NonNull TextView rlSet11, @NonNull TextView rlSet2, @NonNull TextView rlSet3,
      @NonNull TextView rlSet4, @NonNull TextView rlSet5, @NonNull TextView rlSet6,
      @NonNull TextView rlSet7, @NonNull TextView rlSet8, @NonNull TextView rlSet9) {
    // Plain assignments with no checks. The non-null guarantee rests entirely on bind having
    // already rejected any missing view.
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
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
    this.meatRare10 = meatRare10;
    this.meatRare11 = meatRare11;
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
    this.rlSet10 = rlSet10;
    this.rlSet11 = rlSet11;
    this.rlSet2 = rlSet2;
    this.rlSet3 = rlSet3;
    this.rlSet4 = rlSet4;
    this.rlSet5 = rlSet5;
    this.rlSet6 = rlSet6;
    this.rlSet7 = rlSet7;
    this.rlSet8 = rlSet8;
    this.rlSet9 = rlSet9;
  }

  /**
   * Returns the stored root without inflating anything, so repeated calls on one instance give the
   * same LinearLayout object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For when there is no parent: it delegates with a null parent and attachToParent false. The
   * returned root then has no parent and no LayoutParams derived from one, and the caller must
   * attach it itself.
   */
  @NonNull
  public static DefaultDesirFccbbqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null. parent.addView is called
   * directly, so a null parent throws a NullPointerException there, after inflation has already
   * happened.
   */
  @NonNull
  public static DefaultDesirFccbbqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when attaching is wanted. With a non-null parent,
    // the inflater still builds LayoutParams from that parent. Attaching is done explicitly below,
    // so root is always the inflated layout itself, not the parent that LayoutInflater.inflate
    // returns when it attaches on its own.
    View root = inflater.inflate(R.layout.default_desir_fccbbq, parent, false);
    if (attachToParent) {
      // Adds the inflated root as the parent's last child, using the LayoutParams created during
      // inflation.
      parent.addView(root);
    }
    // Binding runs after attaching, but bind searches only inside root, so the parent's other
    // children are never matched against these ids.
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only one made by inflate. That view must be a
   * LinearLayout containing all 88 ids with the declared types. There is no partial binding: the
   * first failure ends the call with an exception and no instance is created.
   */
  @NonNull
  public static DefaultDesirFccbbqBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A labeled block rather than a loop. Each failed lookup breaks out to the error path after
    // the closing brace, and the only normal exit is the return inside, so code after the block
    // runs only when a view is missing. The label shares its name with the String declared below
    // without clashing, because Java keeps labels in a separate namespace.
    missingId: {
      id = R.id.imageView_1;
      // findChildViewById searches the root's descendants for the id and returns the result
      // already typed. If a view exists under the id but has another type, this assignment fails
      // with a ClassCastException rather than the missing-view message.
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // Lookups follow the order the fields are declared, which sorts suffixes as text within each
      // group. If both imageView_2 and imageView_10 are missing, imageView_10 is checked first and
      // is the one reported; nothing after it is looked up.
      id = R.id.imageView_10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView_11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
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

      id = R.id.imageView_4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView_5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView_6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView_7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView_8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView_9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      // Start of the meat_choose lookups. The last one in this group uses id meat_choose_90, so a
      // layout that declares meat_choose_9 but not meat_choose_90 fails here, with meat_choose_90
      // in the message.
      id = R.id.meat_choose_1;
      ImageView meatChoose1 = ViewBindings.findChildViewById(rootView, id);
      if (meatChoose1 == null) {
        break missingId;
      }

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

      id = R.id.meat_choose_90;
      ImageView meatChoose90 = ViewBindings.findChildViewById(rootView, id);
      if (meatChoose90 == null) {
        break missingId;
      }

      // meat_flag lookups come next in the same text order. A missing id anywhere up to this point
      // means no later group (names, rare, temp, rl_m, rl_set) is looked up at all.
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

      // From here the targets are TextViews, so each meat_name id must be on a TextView or a
      // subclass, or the assignment throws a ClassCastException.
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

      // meat_rare lookups follow the same pattern: record the id, look it up, and break out on
      // null.
      id = R.id.meat_rare_1;
      TextView meatRare1 = ViewBindings.findChildViewById(rootView, id);
      if (meatRare1 == null) {
        break missingId;
      }

      id = R.id.meat_rare_10;
      TextView meatRare10 = ViewBindings.findChildViewById(rootView, id);
      if (meatRare10 == null) {
        break missingId;
      }

      id = R.id.meat_rare_11;
      TextView meatRare11 = ViewBindings.findChildViewById(rootView, id);
      if (meatRare11 == null) {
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

      // meat_temp lookups. As throughout, id is overwritten just before each lookup, so after a
      // break it holds the id of the view that was not found, never an earlier one.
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

      // rl_m ids must resolve to RelativeLayouts. The search covers all descendants of the root,
      // so other bound views may sit inside these containers and still be found.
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

      // rl_set ids are looked up as TextViews. A RelativeLayout under one of these ids would pass
      // the null check but fail the type cast on assignment.
      id = R.id.rl_set_1;
      TextView rlSet1 = ViewBindings.findChildViewById(rootView, id);
      if (rlSet1 == null) {
        break missingId;
      }

      id = R.id.rl_set_10;
      TextView rlSet10 = ViewBindings.findChildViewById(rootView, id);
      if (rlSet10 == null) {
        break missingId;
      }

      id = R.id.rl_set_11;
      TextView rlSet11 = ViewBindings.findChildViewById(rootView, id);
      if (rlSet11 == null) {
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

      id = R.id.rl_set_4;
      TextView rlSet4 = ViewBindings.findChildViewById(rootView, id);
      if (rlSet4 == null) {
        break missingId;
      }

      id = R.id.rl_set_5;
      TextView rlSet5 = ViewBindings.findChildViewById(rootView, id);
      if (rlSet5 == null) {
        break missingId;
      }

      id = R.id.rl_set_6;
      TextView rlSet6 = ViewBindings.findChildViewById(rootView, id);
      if (rlSet6 == null) {
        break missingId;
      }

      id = R.id.rl_set_7;
      TextView rlSet7 = ViewBindings.findChildViewById(rootView, id);
      if (rlSet7 == null) {
        break missingId;
      }

      id = R.id.rl_set_8;
      TextView rlSet8 = ViewBindings.findChildViewById(rootView, id);
      if (rlSet8 == null) {
        break missingId;
      }

      // Last lookup. Once it passes, all 88 locals are non-null and control reaches the
      // constructor call.
      id = R.id.rl_set_9;
      TextView rlSet9 = ViewBindings.findChildViewById(rootView, id);
      if (rlSet9 == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A missing view is therefore reported
      // before the root type is ever checked, and a wrong root type shows up as a
      // ClassCastException here. Arguments must follow the constructor's parameter order exactly.
      return new DefaultDesirFccbbqBinding((LinearLayout) rootView, imageView1, imageView10,
          imageView11, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7,
          imageView8, imageView9, meatChoose1, meatChoose10, meatChoose11, meatChoose2, meatChoose3,
          meatChoose4, meatChoose5, meatChoose6, meatChoose7, meatChoose8, meatChoose90, meatFlag1,
          meatFlag10, meatFlag11, meatFlag2, meatFlag3, meatFlag4, meatFlag5, meatFlag6, meatFlag7,
          meatFlag8, meatFlag9, meatName1, meatName10, meatName11, meatName2, meatName3, meatName4,
          meatName5, meatName6, meatName7, meatName8, meatName9, meatRare1, meatRare10, meatRare11,
          meatRare2, meatRare3, meatRare4, meatRare5, meatRare6, meatRare7, meatRare8, meatRare9,
          meatTemp1, meatTemp10, meatTemp11, meatTemp2, meatTemp3, meatTemp4, meatTemp5, meatTemp6,
          meatTemp7, meatTemp8, meatTemp9, rlM1, rlM10, rlM11, rlM2, rlM3, rlM4, rlM5, rlM6, rlM7,
          rlM8, rlM9, rlSet1, rlSet10, rlSet11, rlSet2, rlSet3, rlSet4, rlSet5, rlSet6, rlSet7,
          rlSet8, rlSet9);
    }
    // Reached only through a break, with id holding the failed lookup's id. getResourceName turns
    // it into the full package:type/entry form, for example evrilia.com.easybbq:id/meat_temp_4, so
    // the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and inflate are not forced
    // to catch it. It means the layout in use does not match the fields declared above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
