/*
 * Binds the alias_name_dialog layout: two text views and an inner LinearLayout under a
 * LinearLayout root. inflate builds the tree from the layout, with an optional parent for layout
 * parameters. bind finds the three children by id in field order and wraps them with the root, or
 * fails with a NullPointerException that names the first id absent.
 */
package evrilia.com.easybbq.databinding;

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

public final class AliasNameDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView diaCancle;

  @NonNull
  public final TextView diaOk;

  @NonNull
  public final LinearLayout llAliasName;

  private AliasNameDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView diaCancle,
      @NonNull TextView diaOk, @NonNull LinearLayout llAliasName) {
    this.rootView = rootView;
    this.diaCancle = diaCancle;
    this.diaOk = diaOk;
    this.llAliasName = llAliasName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AliasNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliasNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation lets a null parent through; a true attachToParent then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.alias_name_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AliasNameDialogBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its resource name is reported.
    int id;
    missingId: {
      id = R.id.dia_cancle;
      TextView diaCancle = ViewBindings.findChildViewById(rootView, id);
      if (diaCancle == null) {
        break missingId;
      }

      id = R.id.dia_ok;
      TextView diaOk = ViewBindings.findChildViewById(rootView, id);
      if (diaOk == null) {
        break missingId;
      }

      id = R.id.ll_alias_name;
      // llAliasName is a LinearLayout below the root, not the root itself, although both have the
      // same type.
      LinearLayout llAliasName = ViewBindings.findChildViewById(rootView, id);
      if (llAliasName == null) {
        break missingId;
      }

      // All three lookups succeeded; the root cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new AliasNameDialogBinding((LinearLayout) rootView, diaCancle, diaOk, llAliasName);
    }
    // e.g. if dia_ok is missing but dia_cancle exists, id was set to dia_ok before the break, so
    // the message names dia_ok, and ll_alias_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
