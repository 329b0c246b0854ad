/*
 * Binds the color_select_dialog layout: two text views, an inner LinearLayout, a RadioGroup and
 * six radio buttons, all under a LinearLayout root. inflate builds the tree, and bind looks up
 * each of the ten children by id, in the order the fields are declared, before it constructs the
 * binding. The radio buttons are bound as separate fields beside the group. bind only records them
 * and sets no checked state or listener, so choosing and reading a selection is up to the caller
 * through probeRg or the buttons.
 */
package evrilia.com.easybbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evrilia.com.easybbq.R;

public final class ColorSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView diaColorCancle;

  @NonNull
  public final TextView diaColorOk;

  @NonNull
  public final LinearLayout llDialogName;

  @NonNull
  public final RadioGroup probeRg;

  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio5;

  private ColorSelectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView diaColorCancle, @NonNull TextView diaColorOk,
      @NonNull LinearLayout llDialogName, @NonNull RadioGroup probeRg,
      @NonNull RadioButton radio0, @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull RadioButton radio3, @NonNull RadioButton radio4, @NonNull RadioButton radio5) {
    this.rootView = rootView;
    this.diaColorCancle = diaColorCancle;
    this.diaColorOk = diaColorOk;
    this.llDialogName = llDialogName;
    this.probeRg = probeRg;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout parameters; attaching is a separate step that needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.color_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorSelectDialogBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its resource name is reported.
    int id;
    missingId: {
      id = R.id.dia_color_cancle;
      TextView diaColorCancle = ViewBindings.findChildViewById(rootView, id);
      if (diaColorCancle == null) {
        break missingId;
      }

      id = R.id.dia_color_ok;
      TextView diaColorOk = ViewBindings.findChildViewById(rootView, id);
      if (diaColorOk == null) {
        break missingId;
      }

      id = R.id.ll_dialog_name;
      LinearLayout llDialogName = ViewBindings.findChildViewById(rootView, id);
      if (llDialogName == null) {
        break missingId;
      }

      id = R.id.probe_rg;
      // The group is looked up across the whole tree like any other view; bind does not check that
      // the radio buttons found next sit inside it.
      RadioGroup probeRg = ViewBindings.findChildViewById(rootView, id);
      if (probeRg == null) {
        break missingId;
      }

      // radio0 to radio5 are checked in numeric order, so with radio2 and radio4 both absent the
      // error names radio2.
      id = R.id.radio0;
      RadioButton radio0 = ViewBindings.findChildViewById(rootView, id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio4;
      RadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.radio5;
      RadioButton radio5 = ViewBindings.findChildViewById(rootView, id);
      if (radio5 == null) {
        break missingId;
      }

      // All ten lookups passed. Argument order must match the constructor's parameters; the six
      // radio buttons share one type, so swapping two would still compile but bind the wrong
      // views.
      return new ColorSelectDialogBinding((LinearLayout) rootView, diaColorCancle, diaColorOk,
          llDialogName, probeRg, radio0, radio1, radio2, radio3, radio4, radio5);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a name
    // of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
