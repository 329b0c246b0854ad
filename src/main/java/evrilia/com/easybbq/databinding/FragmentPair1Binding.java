/*
 * Gives typed access to the views of layout fragment_pair1, whose root must be a LinearLayout
 * holding one required ImageView, imgDevice. Both inflate overloads end in bind, and callers with
 * an already inflated view can call bind directly. bind looks the child up once, and the object
 * keeps the root and child for its whole lifetime.
 */
package evrilia.com.easybbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evrilia.com.easybbq.R;

public final class FragmentPair1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDevice;

  private FragmentPair1Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgDevice) {
    this.rootView = rootView;
    this.imgDevice = imgDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static FragmentPair1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPair1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so a non-null parent can still supply layout
    // params for the root. Attaching happens through addView only when asked, and that path needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pair1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPair1Binding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is not found.
    int id;
    // id always holds the last ID tried, so after a break it identifies the view that was not
    // found. getResourceName then turns that ID into a readable name for the message.
    missingId: {
      id = R.id.imgDevice;
      ImageView imgDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgDevice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentPair1Binding((LinearLayout) rootView, imgDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
