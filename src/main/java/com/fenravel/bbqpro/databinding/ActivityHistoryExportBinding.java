/*
 * Inflates the activity_history_export layout and binds two buttons, two relative layouts, two
 * date text views, two arrow images and a nested toolbar binding. inflate always passes its view
 * to bind, and bind may also be called on a view that is already inflated. bind checks each id in
 * declaration order beneath the root. It wraps the included toolbar view as soon as that view is
 * found, and it stops with a named error at the first id that is absent. Only a complete set of
 * views reaches the private constructor, and the ConstraintLayout root is returned by getRoot.
 */
package com.fenravel.bbqpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravel.bbqpro.R;

public final class ActivityHistoryExportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button export;

  /**
   * Stores the toolbar binding created from the view with id include3, not the View itself.
   */
  @NonNull
  public final ToolbarDefaultBinding include3;

  @NonNull
  public final Button open;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final ImageView vArrowFrom;

  @NonNull
  public final ImageView vArrowTo;

  private ActivityHistoryExportBinding(@NonNull ConstraintLayout rootView, @NonNull Button export,
      @NonNull ToolbarDefaultBinding include3, @NonNull Button open,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2,
      @NonNull TextView tvDateEnd, @NonNull TextView tvDateStart, @NonNull ImageView vArrowFrom,
      @NonNull ImageView vArrowTo) {
    this.rootView = rootView;
    this.export = export;
    this.include3 = include3;
    this.open = open;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.vArrowFrom = vArrowFrom;
    this.vArrowTo = vArrowTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryExportBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and false, so the root is returned unattached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added afterwards only when attachToParent is true,
    // and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_history_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryExportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break carries the failing id out of the block; if
    // export and include3 are found but open is not, the message names open.
    missingId: {
      id = R.id.export;
      Button export = ViewBindings.findChildViewById(rootView, id);
      if (export == null) {
        break missingId;
      }

      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      // The nested binding is built right after include3 passes its null check, so a later missing
      // view throws away this already-built binding along with the rest.
      ToolbarDefaultBinding binding_include3 = ToolbarDefaultBinding.bind(include3);

      id = R.id.open;
      Button open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      // The generic lookup is cast on assignment, so a view with this id that is not a
      // RelativeLayout throws ClassCastException instead of counting as missing.
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.tvDateEnd;
      TextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tvDateStart;
      TextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.vArrowFrom;
      ImageView vArrowFrom = ViewBindings.findChildViewById(rootView, id);
      if (vArrowFrom == null) {
        break missingId;
      }

      id = R.id.vArrowTo;
      ImageView vArrowTo = ViewBindings.findChildViewById(rootView, id);
      if (vArrowTo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has succeeded; a root
      // of another type fails at this point.
      return new ActivityHistoryExportBinding((ConstraintLayout) rootView, export,
          binding_include3, open, relativeLayout, relativeLayout2, tvDateEnd, tvDateStart,
          vArrowFrom, vArrowTo);
    }
    // getResourceName turns the recorded integer id into its full resource name, giving the
    // exception a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
