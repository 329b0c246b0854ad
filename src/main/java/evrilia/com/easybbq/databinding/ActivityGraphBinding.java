/*
 * Binds the graph screen layout, whose root is a LinearLayout, to twenty-three typed child
 * references: eleven TextViews, four ImageViews, four LinearLayouts, three RelativeLayouts and one
 * ViewPager. inflate creates the view tree and always hands its root to bind, and bind can also be
 * called on a tree inflated elsewhere. bind looks every child up in a fixed order, keeping the id
 * it is working on, and stops at the first one that is absent, so a constructed binding never
 * holds a null field. The object only holds these final references and does no work of its own
 * after construction.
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
import androidx.viewpager.widget.ViewPager;

import evrilia.com.easybbq.R;

public final class ActivityGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView c1;

  @NonNull
  public final TextView c2;

  @NonNull
  public final TextView c3;

  @NonNull
  public final TextView c4;

  @NonNull
  public final TextView c5;

  @NonNull
  public final TextView c6;

  @NonNull
  public final ImageView ch1DesLowFlag;

  @NonNull
  public final ImageView ch1DesTemFlag;

  @NonNull
  public final TextView ch1DesiredLow;

  @NonNull
  public final TextView ch1DesiredTemp;

  /**
   * A RelativeLayout found by its own id among the descendants, not the root.
   */
  @NonNull
  public final RelativeLayout ch1RlTemp;

  @NonNull
  public final ImageView graphMeat;

  @NonNull
  public final ImageView graphNa;

  /**
   * The only ViewPager here; bind fails if id graphPager is absent, and throws ClassCastException
   * if that id belongs to a view of another class.
   */
  @NonNull
  public final ViewPager graphPager;

  @NonNull
  public final TextView graphTemp;

  /**
   * indica_ll and indicator_ll are two separate required ids; bind checks indica_ll first, so when
   * both are absent only indica_ll is reported.
   */
  @NonNull
  public final LinearLayout indicaLl;

  @NonNull
  public final LinearLayout indicatorLl;

  @NonNull
  public final LinearLayout llGraphNa;

  @NonNull
  public final LinearLayout proLlMeatText;

  @NonNull
  public final RelativeLayout rlGraphMeat;

  @NonNull
  public final RelativeLayout rlVp;

  @NonNull
  public final TextView tempZhuangtai;

  @NonNull
  public final TextView tempZhuangtai1;

  /**
   * Private, so instances come only from bind, the one place that checks every argument before
   * passing it in.
   */
  private ActivityGraphBinding(@NonNull LinearLayout rootView, @NonNull TextView c1,
      @NonNull TextView c2, @NonNull TextView c3, @NonNull TextView c4, @NonNull TextView c5,
      @NonNull TextView c6, @NonNull ImageView ch1DesLowFlag, @NonNull ImageView ch1DesTemFlag,
      @NonNull TextView ch1DesiredLow, @NonNull TextView ch1DesiredTemp,
      @NonNull RelativeLayout ch1RlTemp, @NonNull ImageView graphMeat, @NonNull ImageView graphNa,
      @NonNull ViewPager graphPager, @NonNull TextView graphTemp, @NonNull LinearLayout indicaLl,
      @NonNull LinearLayout indicatorLl, @NonNull LinearLayout llGraphNa,
      @NonNull LinearLayout proLlMeatText, @NonNull RelativeLayout rlGraphMeat,
      @NonNull RelativeLayout rlVp, @NonNull TextView tempZhuangtai,
      @NonNull TextView tempZhuangtai1) {
    this.rootView = rootView;
    this.c1 = c1;
    this.c2 = c2;
    this.c3 = c3;
    this.c4 = c4;
    this.c5 = c5;
    this.c6 = c6;
    this.ch1DesLowFlag = ch1DesLowFlag;
    this.ch1DesTemFlag = ch1DesTemFlag;
    this.ch1DesiredLow = ch1DesiredLow;
    this.ch1DesiredTemp = ch1DesiredTemp;
    this.ch1RlTemp = ch1RlTemp;
    this.graphMeat = graphMeat;
    this.graphNa = graphNa;
    this.graphPager = graphPager;
    this.graphTemp = graphTemp;
    this.indicaLl = indicaLl;
    this.indicatorLl = indicatorLl;
    this.llGraphNa = llGraphNa;
    this.proLlMeatText = proLlMeatText;
    this.rlGraphMeat = rlGraphMeat;
    this.rlVp = rlVp;
    this.tempZhuangtai = tempZhuangtai;
    this.tempZhuangtai1 = tempZhuangtai1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the new root; its layout_
    // attributes apply only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never requested here because an inflater told to attach returns the parent
    // rather than the new layout, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_graph, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry all twenty-three ids with the expected view classes;
   * the ids are checked in the order of the statements below.
   */
  @NonNull
  public static ActivityGraphBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.c1;
      // The result is cast to the declared type on assignment, so a view with the right id but a
      // different class throws ClassCastException here instead of leaving the block.
      TextView c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.c2;
      TextView c2 = ViewBindings.findChildViewById(rootView, id);
      if (c2 == null) {
        break missingId;
      }

      id = R.id.c3;
      TextView c3 = ViewBindings.findChildViewById(rootView, id);
      if (c3 == null) {
        break missingId;
      }

      id = R.id.c4;
      TextView c4 = ViewBindings.findChildViewById(rootView, id);
      if (c4 == null) {
        break missingId;
      }

      id = R.id.c5;
      TextView c5 = ViewBindings.findChildViewById(rootView, id);
      if (c5 == null) {
        break missingId;
      }

      id = R.id.c6;
      TextView c6 = ViewBindings.findChildViewById(rootView, id);
      if (c6 == null) {
        break missingId;
      }

      id = R.id.ch1_des_low_flag;
      ImageView ch1DesLowFlag = ViewBindings.findChildViewById(rootView, id);
      if (ch1DesLowFlag == null) {
        break missingId;
      }

      id = R.id.ch1_des_tem_flag;
      ImageView ch1DesTemFlag = ViewBindings.findChildViewById(rootView, id);
      if (ch1DesTemFlag == null) {
        break missingId;
      }

      id = R.id.ch1_desired_low;
      TextView ch1DesiredLow = ViewBindings.findChildViewById(rootView, id);
      if (ch1DesiredLow == null) {
        break missingId;
      }

      id = R.id.ch1_desired_temp;
      TextView ch1DesiredTemp = ViewBindings.findChildViewById(rootView, id);
      if (ch1DesiredTemp == null) {
        break missingId;
      }

      id = R.id.ch1_rl_temp;
      RelativeLayout ch1RlTemp = ViewBindings.findChildViewById(rootView, id);
      if (ch1RlTemp == null) {
        break missingId;
      }

      id = R.id.graph_meat;
      ImageView graphMeat = ViewBindings.findChildViewById(rootView, id);
      if (graphMeat == null) {
        break missingId;
      }

      id = R.id.graph_na;
      ImageView graphNa = ViewBindings.findChildViewById(rootView, id);
      if (graphNa == null) {
        break missingId;
      }

      id = R.id.graphPager;
      ViewPager graphPager = ViewBindings.findChildViewById(rootView, id);
      if (graphPager == null) {
        break missingId;
      }

      id = R.id.graph_temp;
      TextView graphTemp = ViewBindings.findChildViewById(rootView, id);
      if (graphTemp == null) {
        break missingId;
      }

      id = R.id.indica_ll;
      LinearLayout indicaLl = ViewBindings.findChildViewById(rootView, id);
      if (indicaLl == null) {
        break missingId;
      }

      id = R.id.indicator_ll;
      LinearLayout indicatorLl = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLl == null) {
        break missingId;
      }

      id = R.id.ll_graph_na;
      LinearLayout llGraphNa = ViewBindings.findChildViewById(rootView, id);
      if (llGraphNa == null) {
        break missingId;
      }

      id = R.id.pro_ll_meat_text;
      LinearLayout proLlMeatText = ViewBindings.findChildViewById(rootView, id);
      if (proLlMeatText == null) {
        break missingId;
      }

      id = R.id.rl_graph_meat;
      RelativeLayout rlGraphMeat = ViewBindings.findChildViewById(rootView, id);
      if (rlGraphMeat == null) {
        break missingId;
      }

      id = R.id.rl_vp;
      RelativeLayout rlVp = ViewBindings.findChildViewById(rootView, id);
      if (rlVp == null) {
        break missingId;
      }

      id = R.id.temp_zhuangtai;
      TextView tempZhuangtai = ViewBindings.findChildViewById(rootView, id);
      if (tempZhuangtai == null) {
        break missingId;
      }

      // Last check: a missing temp_zhuangtai_1 is reported only after all twenty-two earlier
      // lookups have succeeded.
      id = R.id.temp_zhuangtai_1;
      TextView tempZhuangtai1 = ViewBindings.findChildViewById(rootView, id);
      if (tempZhuangtai1 == null) {
        break missingId;
      }

      // The root is cast only at the end, so a root that is not a LinearLayout passes every child
      // check and then throws ClassCastException here.
      return new ActivityGraphBinding((LinearLayout) rootView, c1, c2, c3, c4, c5, c6,
          ch1DesLowFlag, ch1DesTemFlag, ch1DesiredLow, ch1DesiredTemp, ch1RlTemp, graphMeat, graphNa,
          graphPager, graphTemp, indicaLl, indicatorLl, llGraphNa, proLlMeatText, rlGraphMeat, rlVp,
          tempZhuangtai, tempZhuangtai1);
    }
    // Example: with c1 through ch1_desired_temp present but ch1_rl_temp absent, id still holds
    // R.id.ch1_rl_temp when the block is left, so the message names that id even if later ones are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
