/*
 * Binds the views of the activity_device_info_grilleye layout so callers can reach each required
 * child through a typed final field instead of repeated id lookups. Both inflate overloads build
 * the view tree and pass its root to bind, which looks up every id in a fixed order. bind either
 * hands all the found views to the private constructor or throws a NullPointerException naming the
 * first id it could not find. After construction the object holds only these references, and
 * getRoot returns the outer LinearLayout that callers pass to setContentView or add to a parent.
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

import com.example.bbqtemperature.view.StretchScrollView;

import evrilia.com.easybbq.R;

/**
 * Every field is final and is set only by the private constructor, and bind is the only code shown
 * that calls that constructor. So any instance that exists has all thirty-six child views
 * non-null. Implementing ViewBinding lets code that knows only that interface still reach the root
 * view.
 */
public final class ActivityDeviceInfoGrilleyeBinding implements ViewBinding {
  /**
   * The top view of the bound tree; bind casts it to LinearLayout, so a root of any other type
   * fails with ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chm;

  @NonNull
  public final TextView deviceDelete;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivDa;

  @NonNull
  public final ImageView ivDeviceAlarmRingtone;

  @NonNull
  public final ImageView ivDeviceAlarmRingtoneSwitch;

  @NonNull
  public final ImageView ivJg;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivN;

  @NonNull
  public final ImageView ivU;

  @NonNull
  public final ImageView ivV;

  @NonNull
  public final TextView moreBack;

  /**
   * Typed as the custom StretchScrollView from another package, so the view with id more_scroll
   * must be that class or a subclass of it.
   */
  @NonNull
  public final StretchScrollView moreScroll;

  @NonNull
  public final ImageView moreTempAlarmDa;

  @NonNull
  public final ImageView moreTempUnitXuanze;

  @NonNull
  public final ImageView moreTempVibXuanze;

  @NonNull
  public final RelativeLayout rlDa;

  @NonNull
  public final RelativeLayout rlDeviceAlarmRingtone;

  @NonNull
  public final RelativeLayout rlJg;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlN;

  @NonNull
  public final RelativeLayout rlTempUnit;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlV;

  @NonNull
  public final TextView textAlarmJg;

  @NonNull
  public final TextView tvAlarm1;

  @NonNull
  public final TextView tvAlarmDa;

  @NonNull
  public final TextView tvAlarmJg;

  @NonNull
  public final TextView tvAlarmV;

  @NonNull
  public final TextView tvDeviceAlarmRingtone;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLanguageTitle;

  @NonNull
  public final TextView tvSoundName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit1;

  /**
   * Stores each argument in the field of the same name with no checks of its own; nulls are ruled
   * out earlier by bind. Many parameters share a type, so swapping two ImageView or TextView
   * arguments here or at the call in bind would still compile but bind the wrong views.
   */
  private ActivityDeviceInfoGrilleyeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chm, @NonNull TextView deviceDelete, @NonNull ImageView iv,
      @NonNull ImageView ivDa, @NonNull ImageView ivDeviceAlarmRingtone,
      @NonNull ImageView ivDeviceAlarmRingtoneSwitch, @NonNull ImageView ivJg,
      @NonNull ImageView ivLanguage, @NonNull ImageView ivN, @NonNull ImageView ivU,
      @NonNull ImageView ivV, @NonNull TextView moreBack, @NonNull StretchScrollView moreScroll,
      @NonNull ImageView moreTempAlarmDa, @NonNull ImageView moreTempUnitXuanze,
      @NonNull ImageView moreTempVibXuanze, @NonNull RelativeLayout rlDa,
      @NonNull RelativeLayout rlDeviceAlarmRingtone, @NonNull RelativeLayout rlJg,
      @NonNull RelativeLayout rlLanguage, @NonNull RelativeLayout rlN,
      @NonNull RelativeLayout rlTempUnit, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlV, @NonNull TextView textAlarmJg, @NonNull TextView tvAlarm1,
      @NonNull TextView tvAlarmDa, @NonNull TextView tvAlarmJg, @NonNull TextView tvAlarmV,
      @NonNull TextView tvDeviceAlarmRingtone, @NonNull TextView tvLanguage,
      @NonNull TextView tvLanguageTitle, @NonNull TextView tvSoundName, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit1) {
    this.rootView = rootView;
    this.chm = chm;
    this.deviceDelete = deviceDelete;
    this.iv = iv;
    this.ivDa = ivDa;
    this.ivDeviceAlarmRingtone = ivDeviceAlarmRingtone;
    this.ivDeviceAlarmRingtoneSwitch = ivDeviceAlarmRingtoneSwitch;
    this.ivJg = ivJg;
    this.ivLanguage = ivLanguage;
    this.ivN = ivN;
    this.ivU = ivU;
    this.ivV = ivV;
    this.moreBack = moreBack;
    this.moreScroll = moreScroll;
    this.moreTempAlarmDa = moreTempAlarmDa;
    this.moreTempUnitXuanze = moreTempUnitXuanze;
    this.moreTempVibXuanze = moreTempVibXuanze;
    this.rlDa = rlDa;
    this.rlDeviceAlarmRingtone = rlDeviceAlarmRingtone;
    this.rlJg = rlJg;
    this.rlLanguage = rlLanguage;
    this.rlN = rlN;
    this.rlTempUnit = rlTempUnit;
    this.rlTitle = rlTitle;
    this.rlV = rlV;
    this.textAlarmJg = textAlarmJg;
    this.tvAlarm1 = tvAlarm1;
    this.tvAlarmDa = tvAlarmDa;
    this.tvAlarmJg = tvAlarmJg;
    this.tvAlarmV = tvAlarmV;
    this.tvDeviceAlarmRingtone = tvDeviceAlarmRingtone;
    this.tvLanguage = tvLanguage;
    this.tvLanguageTitle = tvLanguageTitle;
    this.tvSoundName = tvSoundName;
    this.tvTitle = tvTitle;
    this.tvUnit1 = tvUnit1;
  }

  /**
   * Returns the stored root with the narrower LinearLayout type, which the ViewBinding contract
   * allows as a covariant override.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, the root gets no layout params from a parent. The caller
   * must add the result somewhere itself, usually through setContentView(getRoot()).
   */
  @NonNull
  public static ActivityDeviceInfoGrilleyeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws a
   * NullPointerException. When it is false, parent may be null and is used only if given.
   */
  @NonNull
  public static ActivityDeviceInfoGrilleyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // the root from parent's type without adding it yet. That keeps attaching a separate step
    // under this method's own flag.
    View root = inflater.inflate(R.layout.activity_device_info_grilleye, parent, false);
    // addView with no index appends the root after any children parent already has.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so the same tree is searched whether or not it now has a parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the required ids, for example one inflated elsewhere or
   * reached through an include. The lookups search the views under rootView, and rootView itself
   * must be a LinearLayout for the final cast to pass.
   */
  @NonNull
  public static ActivityDeviceInfoGrilleyeBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id kept in "id".
    int id;
    // Each lookup records its id before searching, then breaks out of this labeled block on a null
    // result. That skips the return and falls through to the error code below with the failing id
    // still in id. Checks run strictly top to bottom, so if both chm and tv_title are absent, only
    // chm is reported.
    missingId: {
      id = R.id.chm;
      // findChildViewById is generic, so the declared local type sets the cast. A view with this
      // id of an unrelated type throws ClassCastException here, which this method does not catch.
      LinearLayout chm = ViewBindings.findChildViewById(rootView, id);
      if (chm == null) {
        break missingId;
      }

      id = R.id.device_delete;
      TextView deviceDelete = ViewBindings.findChildViewById(rootView, id);
      if (deviceDelete == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_da;
      ImageView ivDa = ViewBindings.findChildViewById(rootView, id);
      if (ivDa == null) {
        break missingId;
      }

      id = R.id.ivDeviceAlarmRingtone;
      ImageView ivDeviceAlarmRingtone = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceAlarmRingtone == null) {
        break missingId;
      }

      id = R.id.ivDeviceAlarmRingtoneSwitch;
      ImageView ivDeviceAlarmRingtoneSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceAlarmRingtoneSwitch == null) {
        break missingId;
      }

      id = R.id.iv_jg;
      ImageView ivJg = ViewBindings.findChildViewById(rootView, id);
      if (ivJg == null) {
        break missingId;
      }

      id = R.id.iv_language;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.iv_n;
      ImageView ivN = ViewBindings.findChildViewById(rootView, id);
      if (ivN == null) {
        break missingId;
      }

      id = R.id.iv_u;
      ImageView ivU = ViewBindings.findChildViewById(rootView, id);
      if (ivU == null) {
        break missingId;
      }

      id = R.id.iv_v;
      ImageView ivV = ViewBindings.findChildViewById(rootView, id);
      if (ivV == null) {
        break missingId;
      }

      id = R.id.more_back;
      TextView moreBack = ViewBindings.findChildViewById(rootView, id);
      if (moreBack == null) {
        break missingId;
      }

      id = R.id.more_scroll;
      // Here a plain ScrollView with id more_scroll would be found but then fail the cast to
      // StretchScrollView with ClassCastException, not the missing-view error.
      StretchScrollView moreScroll = ViewBindings.findChildViewById(rootView, id);
      if (moreScroll == null) {
        break missingId;
      }

      id = R.id.more_temp_alarm_da;
      ImageView moreTempAlarmDa = ViewBindings.findChildViewById(rootView, id);
      if (moreTempAlarmDa == null) {
        break missingId;
      }

      id = R.id.more_temp_unit_xuanze;
      ImageView moreTempUnitXuanze = ViewBindings.findChildViewById(rootView, id);
      if (moreTempUnitXuanze == null) {
        break missingId;
      }

      id = R.id.more_temp_vib_xuanze;
      ImageView moreTempVibXuanze = ViewBindings.findChildViewById(rootView, id);
      if (moreTempVibXuanze == null) {
        break missingId;
      }

      id = R.id.rl_da;
      RelativeLayout rlDa = ViewBindings.findChildViewById(rootView, id);
      if (rlDa == null) {
        break missingId;
      }

      id = R.id.rlDeviceAlarmRingtone;
      RelativeLayout rlDeviceAlarmRingtone = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceAlarmRingtone == null) {
        break missingId;
      }

      id = R.id.rl_jg;
      RelativeLayout rlJg = ViewBindings.findChildViewById(rootView, id);
      if (rlJg == null) {
        break missingId;
      }

      id = R.id.rl_language;
      RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rl_n;
      RelativeLayout rlN = ViewBindings.findChildViewById(rootView, id);
      if (rlN == null) {
        break missingId;
      }

      id = R.id.rl_temp_unit;
      RelativeLayout rlTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlTempUnit == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_v;
      RelativeLayout rlV = ViewBindings.findChildViewById(rootView, id);
      if (rlV == null) {
        break missingId;
      }

      id = R.id.text_alarm_jg;
      TextView textAlarmJg = ViewBindings.findChildViewById(rootView, id);
      if (textAlarmJg == null) {
        break missingId;
      }

      id = R.id.tv_alarm_1;
      TextView tvAlarm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm1 == null) {
        break missingId;
      }

      id = R.id.tv_alarm_da;
      TextView tvAlarmDa = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDa == null) {
        break missingId;
      }

      id = R.id.tv_alarm_jg;
      TextView tvAlarmJg = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmJg == null) {
        break missingId;
      }

      id = R.id.tv_alarm_v;
      TextView tvAlarmV = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmV == null) {
        break missingId;
      }

      id = R.id.tvDeviceAlarmRingtone;
      TextView tvDeviceAlarmRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAlarmRingtone == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvLanguageTitle;
      TextView tvLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTitle == null) {
        break missingId;
      }

      id = R.id.tvSoundName;
      TextView tvSoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last of the required lookups; once it passes, all thirty-six children are known to be
      // non-null.
      id = R.id.tv_unit_1;
      TextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit1 == null) {
        break missingId;
      }

      // The cast is done only here, after every child lookup succeeds. A non-LinearLayout root
      // whose tree is missing a child therefore reports the missing id rather than failing this
      // cast.
      return new ActivityDeviceInfoGrilleyeBinding((LinearLayout) rootView, chm, deviceDelete, iv,
          ivDa, ivDeviceAlarmRingtone, ivDeviceAlarmRingtoneSwitch, ivJg, ivLanguage, ivN, ivU, ivV,
          moreBack, moreScroll, moreTempAlarmDa, moreTempUnitXuanze, moreTempVibXuanze, rlDa,
          rlDeviceAlarmRingtone, rlJg, rlLanguage, rlN, rlTempUnit, rlTitle, rlV, textAlarmJg,
          tvAlarm1, tvAlarmDa, tvAlarmJg, tvAlarmV, tvDeviceAlarmRingtone, tvLanguage,
          tvLanguageTitle, tvSoundName, tvTitle, tvUnit1);
    }
    // Reached only through a break above. getResourceName turns the numeric id into its full
    // "package:type/entry" name, so the message shows the entry name, such as chm, instead of an
    // opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null return, so no caller can receive a
    // binding with absent views; concat adds the resolved name after the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
