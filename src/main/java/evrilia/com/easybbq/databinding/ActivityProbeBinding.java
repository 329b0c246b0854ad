/*
 * Gives typed access to the views of the activity_probe layout: three RelativeLayouts, five
 * ImageViews and three TextViews under a LinearLayout root. The inflate overloads inflate that
 * layout and hand its root to bind. bind resolves each child by id in a fixed order, then either
 * builds the binding or throws with the name of the first missing id.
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

import evrilia.com.easybbq.R;

/**
 * Only bind creates instances, through the private constructor, so all eleven public fields are
 * non-null on any returned binding.
 */
public final class ActivityProbeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView probeColorIcon;

    @NonNull
    public final ImageView probeColorIndi;

    @NonNull
    public final RelativeLayout probeColorSet;

    @NonNull
    public final ImageView probeReset;

    @NonNull
    public final TextView probeStartTime;

    @NonNull
    public final ImageView probeTempIcon;

    @NonNull
    public final RelativeLayout probeTempSet;

    @NonNull
    public final TextView probeTempText;

    @NonNull
    public final ImageView probeTimeIcon;

    @NonNull
    public final RelativeLayout probeTimeSet;

    @NonNull
    public final TextView probeTimeText;

    /**
     * Assigns the references as passed, without any checks of its own.
     */
    private ActivityProbeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView probeColorIcon, @NonNull ImageView probeColorIndi,
            @NonNull RelativeLayout probeColorSet, @NonNull ImageView probeReset,
            @NonNull TextView probeStartTime, @NonNull ImageView probeTempIcon,
            @NonNull RelativeLayout probeTempSet, @NonNull TextView probeTempText,
            @NonNull ImageView probeTimeIcon, @NonNull RelativeLayout probeTimeSet,
            @NonNull TextView probeTimeText) {
        this.rootView = rootView;
        this.probeColorIcon = probeColorIcon;
        this.probeColorIndi = probeColorIndi;
        this.probeColorSet = probeColorSet;
        this.probeReset = probeReset;
        this.probeStartTime = probeStartTime;
        this.probeTempIcon = probeTempIcon;
        this.probeTempSet = probeTempSet;
        this.probeTempText = probeTempText;
        this.probeTimeIcon = probeTimeIcon;
        this.probeTimeSet = probeTimeSet;
        this.probeTimeText = probeTimeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProbeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProbeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here whatever attachToParent is, so the inflater returns the
        // layout root that bind needs. With a non-null parent, the root's layout parameters still
        // come from that parent.
        View root = inflater.inflate(R.layout.activity_probe, parent, false);
        // Requires a non-null parent when true. The root is added before binding, so if a child is
        // missing, the root stays attached when bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProbeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order and stop at the first failure, with id always holding the id
        // just searched.
        missingId: {
            id = R.id.probe_color_icon;
            ImageView probeColorIcon = ViewBindings.findChildViewById(rootView, id);
            if (probeColorIcon == null) {
                break missingId;
            }

            id = R.id.probe_color_indi;
            ImageView probeColorIndi = ViewBindings.findChildViewById(rootView, id);
            if (probeColorIndi == null) {
                break missingId;
            }

            id = R.id.probe_color_set;
            RelativeLayout probeColorSet = ViewBindings.findChildViewById(rootView, id);
            if (probeColorSet == null) {
                break missingId;
            }

            id = R.id.probe_reset;
            ImageView probeReset = ViewBindings.findChildViewById(rootView, id);
            if (probeReset == null) {
                break missingId;
            }

            id = R.id.probe_start_time;
            TextView probeStartTime = ViewBindings.findChildViewById(rootView, id);
            if (probeStartTime == null) {
                break missingId;
            }

            id = R.id.probe_temp_icon;
            ImageView probeTempIcon = ViewBindings.findChildViewById(rootView, id);
            if (probeTempIcon == null) {
                break missingId;
            }

            id = R.id.probe_temp_set;
            RelativeLayout probeTempSet = ViewBindings.findChildViewById(rootView, id);
            if (probeTempSet == null) {
                break missingId;
            }

            id = R.id.probe_temp_text;
            TextView probeTempText = ViewBindings.findChildViewById(rootView, id);
            if (probeTempText == null) {
                break missingId;
            }

            id = R.id.probe_time_icon;
            ImageView probeTimeIcon = ViewBindings.findChildViewById(rootView, id);
            if (probeTimeIcon == null) {
                break missingId;
            }

            id = R.id.probe_time_set;
            RelativeLayout probeTimeSet = ViewBindings.findChildViewById(rootView, id);
            if (probeTimeSet == null) {
                break missingId;
            }

            id = R.id.probe_time_text;
            TextView probeTimeText = ViewBindings.findChildViewById(rootView, id);
            if (probeTimeText == null) {
                break missingId;
            }

            // All eleven lookups succeeded here. The root must be a LinearLayout, or this cast
            // throws ClassCastException.
            return new ActivityProbeBinding((LinearLayout) rootView, probeColorIcon, probeColorIndi,
                    probeColorSet, probeReset, probeStartTime, probeTempIcon, probeTempSet,
                    probeTempText, probeTimeIcon, probeTimeSet, probeTimeText);
        }
        // Example: if probe_temp_set is missing, the six lookups before it pass and the seventh
        // finds null. id still holds the probe_temp_set id, and its resource name is appended to
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
