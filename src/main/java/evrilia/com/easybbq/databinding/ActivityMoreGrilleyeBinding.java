/*
 * Gives typed field access to the views of the activity_more_grilleye layout, whose root is a
 * LinearLayout. The inflate overloads inflate that layout and pass its root to bind. bind finds
 * each required child by id in a fixed order, then either builds the binding through the private
 * constructor or throws, naming the first id it could not find.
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
 * Built only by bind through the private constructor, so no field is null on a returned instance.
 */
public final class ActivityMoreGrilleyeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout chm;

    @NonNull
    public final ImageView ivAl;

    @NonNull
    public final ImageView ivB;

    @NonNull
    public final ImageView ivE;

    @NonNull
    public final TextView moreBack;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RelativeLayout rlToAlarm;

    @NonNull
    public final RelativeLayout rlToDevice;

    @NonNull
    public final RelativeLayout rlToFeedback;

    @NonNull
    public final TextView tvAlarmAl;

    @NonNull
    public final TextView tvFeedbook1;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvThermometer1;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the references as given. The null checks happen in bind before this is called.
     */
    private ActivityMoreGrilleyeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chm,
            @NonNull ImageView ivAl, @NonNull ImageView ivB, @NonNull ImageView ivE,
            @NonNull TextView moreBack, @NonNull RelativeLayout rlTitle,
            @NonNull RelativeLayout rlToAlarm, @NonNull RelativeLayout rlToDevice,
            @NonNull RelativeLayout rlToFeedback, @NonNull TextView tvAlarmAl,
            @NonNull TextView tvFeedbook1, @NonNull TextView tvPrivacyPolicy,
            @NonNull TextView tvThermometer1, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.chm = chm;
        this.ivAl = ivAl;
        this.ivB = ivB;
        this.ivE = ivE;
        this.moreBack = moreBack;
        this.rlTitle = rlTitle;
        this.rlToAlarm = rlToAlarm;
        this.rlToDevice = rlToDevice;
        this.rlToFeedback = rlToFeedback;
        this.tvAlarmAl = tvAlarmAl;
        this.tvFeedbook1 = tvFeedbook1;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvThermometer1 = tvThermometer1;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMoreGrilleyeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller gets a detached root and must add it to a view
        // tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoreGrilleyeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. Attaching is done by hand below, so this method
        // gets the layout root rather than the parent that attachToRoot would return.
        View root = inflater.inflate(R.layout.activity_more_grilleye, parent, false);
        // A true attachToParent with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoreGrilleyeBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so a break leaves id naming the view that was not
        // found, and the views after it are never searched.
        missingId: {
            id = R.id.chm;
            LinearLayout chm = ViewBindings.findChildViewById(rootView, id);
            if (chm == null) {
                break missingId;
            }

            id = R.id.iv_al;
            ImageView ivAl = ViewBindings.findChildViewById(rootView, id);
            if (ivAl == null) {
                break missingId;
            }

            id = R.id.iv_b;
            ImageView ivB = ViewBindings.findChildViewById(rootView, id);
            if (ivB == null) {
                break missingId;
            }

            id = R.id.iv_e;
            ImageView ivE = ViewBindings.findChildViewById(rootView, id);
            if (ivE == null) {
                break missingId;
            }

            // more_back must be a TextView. If the view with that id is another class, the
            // assignment throws ClassCastException before the null check is reached.
            id = R.id.more_back;
            TextView moreBack = ViewBindings.findChildViewById(rootView, id);
            if (moreBack == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rl_to_alarm;
            RelativeLayout rlToAlarm = ViewBindings.findChildViewById(rootView, id);
            if (rlToAlarm == null) {
                break missingId;
            }

            id = R.id.rl_to_device;
            RelativeLayout rlToDevice = ViewBindings.findChildViewById(rootView, id);
            if (rlToDevice == null) {
                break missingId;
            }

            id = R.id.rl_to_feedback;
            RelativeLayout rlToFeedback = ViewBindings.findChildViewById(rootView, id);
            if (rlToFeedback == null) {
                break missingId;
            }

            id = R.id.tv_alarm_al;
            TextView tvAlarmAl = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmAl == null) {
                break missingId;
            }

            id = R.id.tv_feedbook_1;
            TextView tvFeedbook1 = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedbook1 == null) {
                break missingId;
            }

            id = R.id.tvPrivacyPolicy;
            TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tv_thermometer_1;
            TextView tvThermometer1 = ViewBindings.findChildViewById(rootView, id);
            if (tvThermometer1 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all fourteen lookups succeed, so a
            // wrongly typed root shows up as ClassCastException rather than the missing-view
            // error.
            return new ActivityMoreGrilleyeBinding((LinearLayout) rootView, chm, ivAl, ivB, ivE,
                    moreBack, rlTitle, rlToAlarm, rlToDevice, rlToFeedback, tvAlarmAl, tvFeedbook1,
                    tvPrivacyPolicy, tvThermometer1, tvTitle);
        }
        // Example: if only tv_title is absent, the thirteen earlier checks pass, id is left as the
        // tv_title id, and its full resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
