/*
 * Binds the fragment_barcode_pair layout: a LinearLayout root with a Button, an EditText, an
 * ImageButton, two TextViews and two nested LinearLayouts. Callers either inflate the layout
 * through one of the inflate overloads or hand an existing tree to bind. bind looks up the seven
 * children in a fixed order and builds the binding only when every one is found. Otherwise it
 * throws naming the first missing ID.
 */
package evrilia.com.easybbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evrilia.com.easybbq.R;

public final class FragmentBarcodePairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button active;

  @NonNull
  public final TextView barcodeIncorrectHintView;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ImageButton scan;

  @NonNull
  public final TextView tvOr;

  private FragmentBarcodePairBinding(@NonNull LinearLayout rootView, @NonNull Button active,
      @NonNull TextView barcodeIncorrectHintView, @NonNull EditText editText1,
      @NonNull LinearLayout linearlayout, @NonNull LinearLayout ll, @NonNull ImageButton scan,
      @NonNull TextView tvOr) {
    this.rootView = rootView;
    this.active = active;
    this.barcodeIncorrectHintView = barcodeIncorrectHintView;
    this.editText1 = editText1;
    this.linearlayout = linearlayout;
    this.ll = ll;
    this.scan = scan;
    this.tvOr = tvOr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodePairBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, and addView below does the attaching. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_barcode_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodePairBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id left at the ID that was not found. Control
    // then falls through to the error path below.
    missingId: {
      id = R.id.active;
      // findChildViewById skips the root and searches its descendants. A view of the wrong class
      // under this ID raises ClassCastException rather than the missing-ID error.
      Button active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.barcode_incorrect_hint_view;
      TextView barcodeIncorrectHintView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeIncorrectHintView == null) {
        break missingId;
      }

      id = R.id.editText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      // linearlayout and ll are separate required views with separate IDs; each is checked on its
      // own.
      id = R.id.linearlayout;
      LinearLayout linearlayout = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageButton scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded. A non-LinearLayout root throws
      // ClassCastException here.
      return new FragmentBarcodePairBinding((LinearLayout) rootView, active,
          barcodeIncorrectHintView, editText1, linearlayout, ll, scan, tvOr);
    }
    // For example, if only scan is absent, the message carries scan's resource name even though
    // the first four lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
