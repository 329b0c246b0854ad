package evrilia.com.easybbq.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evrilia.com.easybbq.R;

/**
 * Binds layout_language_picker: a LinearLayout root with tvAuto, tvCancel, tvOk and one TextView
 * per offered language. All eight are required.
 */
public final class LayoutLanguagePickerBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view accessed by id, tvAuto.
   */
  @NonNull
  public final TextView tvAuto;

  /**
   * A view accessed by id, tvCancel.
   */
  @NonNull
  public final TextView tvCancel;

  /**
   * A view accessed by id, tvEnglish.
   */
  @NonNull
  public final TextView tvEnglish;

  /**
   * A view accessed by id, tvFrench.
   */
  @NonNull
  public final TextView tvFrench;

  /**
   * A view accessed by id, tvGerman.
   */
  @NonNull
  public final TextView tvGerman;

  /**
   * A view accessed by id, tvItalian.
   */
  @NonNull
  public final TextView tvItalian;

  /**
   * A view accessed by id, tvOk.
   */
  @NonNull
  public final TextView tvOk;

  /**
   * A view accessed by id, tvSpanish.
   */
  @NonNull
  public final TextView tvSpanish;

  /**
   * Fields are assigned once here and never changed, so a binding always points at the views it
   * was built from.
   */
  private LayoutLanguagePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAuto,
      @NonNull TextView tvCancel, @NonNull TextView tvEnglish, @NonNull TextView tvFrench,
      @NonNull TextView tvGerman, @NonNull TextView tvItalian, @NonNull TextView tvOk,
      @NonNull TextView tvSpanish) {
    this.rootView = rootView;
    this.tvAuto = tvAuto;
    this.tvCancel = tvCancel;
    this.tvEnglish = tvEnglish;
    this.tvFrench = tvFrench;
    this.tvGerman = tvGerman;
    this.tvItalian = tvItalian;
    this.tvOk = tvOk;
    this.tvSpanish = tvSpanish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLanguagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this binding class. The given parent ViewGroup is used
   * for the LayoutParams of the returned root, which is added to it when attachToParent is set.
   */
  @SuppressLint("UseRequireInsteadOfGet")
  @NonNull
  public static LayoutLanguagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply LayoutParams for the root.
    View root = inflater.inflate(R.layout.layout_language_picker, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLanguagePickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated before each one. The exception names the first
    // absent view, e.g. tvGerman when tvAuto through tvFrench exist.
    missingId: {
      id = R.id.tvAuto;
      TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvEnglish;
      TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      id = R.id.tvFrench;
      TextView tvFrench = ViewBindings.findChildViewById(rootView, id);
      if (tvFrench == null) {
        break missingId;
      }

      id = R.id.tvGerman;
      TextView tvGerman = ViewBindings.findChildViewById(rootView, id);
      if (tvGerman == null) {
        break missingId;
      }

      id = R.id.tvItalian;
      TextView tvItalian = ViewBindings.findChildViewById(rootView, id);
      if (tvItalian == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvSpanish;
      TextView tvSpanish = ViewBindings.findChildViewById(rootView, id);
      if (tvSpanish == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so missing children are reported before a wrong root
      // type.
      return new LayoutLanguagePickerBinding((LinearLayout) rootView, tvAuto, tvCancel, tvEnglish,
          tvFrench, tvGerman, tvItalian, tvOk, tvSpanish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException; bind never returns a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
