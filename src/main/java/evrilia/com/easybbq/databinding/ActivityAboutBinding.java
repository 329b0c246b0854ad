/*
 * Holds typed references to the views of the activity_about layout so callers reach them without
 * id lookups. Both inflate forms end in bind, which looks up each required child by id in a fixed
 * order. It binds the nested header through that layout's own binding, then either builds the
 * immutable holder or throws naming the first id it could not find.
 */
package evrilia.com.easybbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evrilia.com.easybbq.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutVname;

  @NonNull
  public final ActivityAboutTitleBinding header;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView ivLogoText;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field arrives non-null.
   */
  private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView aboutVname,
      @NonNull ActivityAboutTitleBinding header, @NonNull ImageView imageView1,
      @NonNull ImageView ivLogoText, @NonNull TextView textView1, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.aboutVname = aboutVname;
    this.header = header;
    this.imageView1 = imageView1;
    this.ivLogoText = ivLogoText;
    this.textView1 = textView1;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is left
   * unattached.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater still lets a non-null parent supply layout params, and attaching
   * is done by hand afterwards. With attachToParent true and a null parent, addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.about_vname;
      TextView aboutVname = ViewBindings.findChildViewById(rootView, id);
      if (aboutVname == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested binding runs its own lookups inside the found view, so a failure there throws
      // with the header's inner id rather than one from this class.
      ActivityAboutTitleBinding header_ = ActivityAboutTitleBinding.bind(header);

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.ivLogoText;
      ImageView ivLogoText = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoText == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAboutBinding((RelativeLayout) rootView, aboutVname, header_, imageView1,
          ivLogoText, textView1, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
