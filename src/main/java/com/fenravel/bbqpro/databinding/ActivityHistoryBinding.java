/*
 * Inflates the activity_history layout and binds its bar, line and area chart views, a landscape
 * icon, a sync container and four text views to typed final fields. bind resolves nine ids beneath
 * the root in the order the fields are declared. It raises an error naming the first id it cannot
 * find, and it calls the private constructor only when all nine are present. Both inflate
 * overloads delegate to bind, so every instance comes from the same checks. The root LinearLayout
 * is kept privately and returned by getRoot.
 */
package com.fenravel.bbqpro.databinding;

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

import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.history.view.AreaChart;
import com.fenravel.bbqpro.history.view.BarChart;
import com.fenravel.bbqpro.history.view.LineChart;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final ImageView ivLandscape;

  /**
   * The name lineChat is the field name taken from the layout id, and it holds a LineChart.
   */
  @NonNull
  public final LineChart lineChat;

  @NonNull
  public final LinearLayout llSync;

  /**
   * Holds an AreaChart even though its name is thumbnailChart.
   */
  @NonNull
  public final AreaChart thumbnailChart;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTrend;

  private ActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull BarChart barChart,
      @NonNull ImageView ivLandscape, @NonNull LineChart lineChat, @NonNull LinearLayout llSync,
      @NonNull AreaChart thumbnailChart, @NonNull TextView tvMax, @NonNull TextView tvMin,
      @NonNull TextView tvTime, @NonNull TextView tvTrend) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.ivLandscape = ivLandscape;
    this.lineChat = lineChat;
    this.llSync = llSync;
    this.thumbnailChart = thumbnailChart;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvTime = tvTime;
    this.tvTrend = tvTrend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation instead of by the inflater; attachToParent true
    // requires a non-null parent, or a NullPointerException follows.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null exits this block with id set to that lookup's id: if
    // barChart and ivLandscape exist but lineChat does not, the message names lineChat.
    missingId: {
      id = R.id.barChart;
      // The generic result is cast to BarChart on assignment, so a view with this id of another
      // class throws ClassCastException before the null check.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.ivLandscape;
      ImageView ivLandscape = ViewBindings.findChildViewById(rootView, id);
      if (ivLandscape == null) {
        break missingId;
      }

      id = R.id.lineChat;
      LineChart lineChat = ViewBindings.findChildViewById(rootView, id);
      if (lineChat == null) {
        break missingId;
      }

      id = R.id.llSync;
      LinearLayout llSync = ViewBindings.findChildViewById(rootView, id);
      if (llSync == null) {
        break missingId;
      }

      id = R.id.thumbnailChart;
      AreaChart thumbnailChart = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailChart == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTrend;
      TextView tvTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvTrend == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have succeeded.
      return new ActivityHistoryBinding((LinearLayout) rootView, barChart, ivLandscape, lineChat,
          llSync, thumbnailChart, tvMax, tvMin, tvTime, tvTrend);
    }
    // The failing integer id is resolved to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
