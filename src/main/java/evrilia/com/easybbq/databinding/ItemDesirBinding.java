package evrilia.com.easybbq.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evrilia.com.easybbq.R;

/**
 * Holds the item_desir root and its four child views. Instances come only from bind, so every
 * field is non-null once built.
 */
public final class ItemDesirBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view accessed by id, meat_choose.
   */
  @NonNull
  public final ImageView meatChoose;

  /**
   * A view accessed by id, meat_flag.
   */
  @NonNull
  public final ImageView meatFlag;

  /**
   * A view accessed by id, meat_name.
   */
  @NonNull
  public final TextView meatName;

  /**
   * A view accessed by id, meat_temp.
   */
  @NonNull
  public final TextView meatTemp;

  private ItemDesirBinding(@NonNull LinearLayout rootView, @NonNull ImageView meatChoose,
      @NonNull ImageView meatFlag, @NonNull TextView meatName, @NonNull TextView meatTemp) {
    this.rootView = rootView;
    this.meatChoose = meatChoose;
    this.meatFlag = meatFlag;
    this.meatName = meatName;
    this.meatTemp = meatTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this binding class. The given parent ViewGroup is used
   * for the LayoutParams of the returned root, which is added to it when attachToParent is set.
   */
  @SuppressLint("UseRequireInsteadOfGet")
  @NonNull
  public static ItemDesirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching the root; parent only supplies LayoutParams.
    // Attaching, when asked for, happens below.
    View root = inflater.inflate(R.layout.item_desir, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesirBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. After a break, id holds the first view not found, and
    // the lookups after it are skipped.
    missingId: {
      id = R.id.meat_choose;
      ImageView meatChoose = ViewBindings.findChildViewById(rootView, id);
      if (meatChoose == null) {
        break missingId;
      }

      id = R.id.meat_flag;
      ImageView meatFlag = ViewBindings.findChildViewById(rootView, id);
      if (meatFlag == null) {
        break missingId;
      }

      id = R.id.meat_name;
      TextView meatName = ViewBindings.findChildViewById(rootView, id);
      if (meatName == null) {
        break missingId;
      }

      id = R.id.meat_temp;
      TextView meatTemp = ViewBindings.findChildViewById(rootView, id);
      if (meatTemp == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemDesirBinding((LinearLayout) rootView, meatChoose, meatFlag, meatName, meatTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
