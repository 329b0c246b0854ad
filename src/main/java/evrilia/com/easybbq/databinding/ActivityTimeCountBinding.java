/*
 * Binds the activity_time_count layout: an EditText, two NumberPicker widgets, a LinearLayout
 * around them, and several text views, all under a LinearLayout root. inflate creates the tree,
 * and bind collects each view by id in declaration order, checking every lookup before it moves
 * on. Callers get one object whose nine view fields are all non-null, or a NullPointerException
 * that names the first id not found. bind sets no value, range or listener on any view, so
 * configuring the pickers is left to the caller.
 */
package evrilia.com.easybbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evrilia.com.easybbq.R;

public final class ActivityTimeCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTimeCount;

  @NonNull
  public final TextView minuteTv;

  @NonNull
  public final NumberPicker pvMinute;

  @NonNull
  public final NumberPicker pvSecond;

  @NonNull
  public final LinearLayout rlTimePicker;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final TextView textCounts;

  @NonNull
  public final TextView timeCountBack;

  @NonNull
  public final TextView timeStart;

  private ActivityTimeCountBinding(@NonNull LinearLayout rootView, @NonNull EditText etTimeCount,
      @NonNull TextView minuteTv, @NonNull NumberPicker pvMinute, @NonNull NumberPicker pvSecond,
      @NonNull LinearLayout rlTimePicker, @NonNull TextView secondTv, @NonNull TextView textCounts,
      @NonNull TextView timeCountBack, @NonNull TextView timeStart) {
    this.rootView = rootView;
    this.etTimeCount = etTimeCount;
    this.minuteTv = minuteTv;
    this.pvMinute = pvMinute;
    this.pvSecond = pvSecond;
    this.rlTimePicker = rlTimePicker;
    this.secondTv = secondTv;
    this.textCounts = textCounts;
    this.timeCountBack = timeCountBack;
    this.timeStart = timeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters matching
    // that parent's type; attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.activity_time_count, parent, false);
    // parent is only dereferenced on this branch, so a null parent works as long as attachToParent
    // is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeCountBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its resource name is reported.
    int id;
    missingId: {
      id = R.id.et_time_count;
      EditText etTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (etTimeCount == null) {
        break missingId;
      }

      id = R.id.minute_tv;
      TextView minuteTv = ViewBindings.findChildViewById(rootView, id);
      if (minuteTv == null) {
        break missingId;
      }

      id = R.id.pv_minute;
      // findChildViewById is generic and the type comes from this assignment, so a view with this
      // id but another class fails here with ClassCastException instead of being reported as
      // missing.
      NumberPicker pvMinute = ViewBindings.findChildViewById(rootView, id);
      if (pvMinute == null) {
        break missingId;
      }

      id = R.id.pv_second;
      NumberPicker pvSecond = ViewBindings.findChildViewById(rootView, id);
      if (pvSecond == null) {
        break missingId;
      }

      id = R.id.rl_time_picker;
      // rlTimePicker is a LinearLayout found among the root's descendants; it is a separate view
      // from the root, which is also a LinearLayout.
      LinearLayout rlTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (rlTimePicker == null) {
        break missingId;
      }

      // The lookup order decides which id is reported: with both second_tv and time_start absent,
      // second_tv is checked first, so it is the one named.
      id = R.id.second_tv;
      TextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.textCounts;
      TextView textCounts = ViewBindings.findChildViewById(rootView, id);
      if (textCounts == null) {
        break missingId;
      }

      id = R.id.time_count_back;
      TextView timeCountBack = ViewBindings.findChildViewById(rootView, id);
      if (timeCountBack == null) {
        break missingId;
      }

      id = R.id.time_start;
      TextView timeStart = ViewBindings.findChildViewById(rootView, id);
      if (timeStart == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded.
      return new ActivityTimeCountBinding((LinearLayout) rootView, etTimeCount, minuteTv, pvMinute,
          pvSecond, rlTimePicker, secondTv, textCounts, timeCountBack, timeStart);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
