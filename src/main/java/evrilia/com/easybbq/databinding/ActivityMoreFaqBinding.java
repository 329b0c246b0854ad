/*
 * Holds typed references to the views of the activity_more_faq layout, so callers use fields
 * instead of looking each view up by id. A caller gets an instance from one of the inflate
 * methods, which inflate the layout and hand its root to bind, or calls bind directly on a view
 * tree it already has. bind looks up each required child by id in a fixed order. It then either
 * builds the binding through the private constructor or throws with the name of the first id it
 * could not find. Once built, the object only returns the references it stored and keeps no other
 * state.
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

import com.example.bbqtemperature.view.StretchScrollView;

import evrilia.com.easybbq.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null on
 * any binding that is returned.
 */
public final class ActivityMoreFaqBinding implements ViewBinding {
    /**
     * The root of the bound tree, exposed through getRoot. bind casts it to LinearLayout only
     * after all lookups pass, so a root of another type fails with ClassCastException at that
     * point.
     */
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
    public final ImageView ivFaq;

    @NonNull
    public final ImageView ivI;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final ImageView ivLanguage;

    @NonNull
    public final StretchScrollView moreScroll;

    @NonNull
    public final RelativeLayout rlLanguage;

    @NonNull
    public final RelativeLayout rlToAbout;

    @NonNull
    public final RelativeLayout rlToAlarm;

    @NonNull
    public final RelativeLayout rlToDevice;

    @NonNull
    public final RelativeLayout rlToFaq;

    @NonNull
    public final RelativeLayout rlToFeedback;

    @NonNull
    public final RelativeLayout rlToInfo;

    @NonNull
    public final TextView tvAbout1;

    @NonNull
    public final TextView tvAlarmAl;

    @NonNull
    public final TextView tvFaq;

    @NonNull
    public final TextView tvFeedbook1;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvLanguageTitle;

    @NonNull
    public final TextView tvThermometer1;

    @NonNull
    public final TextView tvVersion;

    /**
     * Only stores the references and checks nothing itself. It relies on bind having rejected
     * every null lookup before calling it.
     */
    private ActivityMoreFaqBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chm,
            @NonNull ImageView ivAl, @NonNull ImageView ivB, @NonNull ImageView ivE,
            @NonNull ImageView ivFaq, @NonNull ImageView ivI, @NonNull ImageView ivInfo,
            @NonNull ImageView ivLanguage, @NonNull StretchScrollView moreScroll,
            @NonNull RelativeLayout rlLanguage, @NonNull RelativeLayout rlToAbout,
            @NonNull RelativeLayout rlToAlarm, @NonNull RelativeLayout rlToDevice,
            @NonNull RelativeLayout rlToFaq, @NonNull RelativeLayout rlToFeedback,
            @NonNull RelativeLayout rlToInfo, @NonNull TextView tvAbout1,
            @NonNull TextView tvAlarmAl, @NonNull TextView tvFaq, @NonNull TextView tvFeedbook1,
            @NonNull TextView tvInfo, @NonNull TextView tvLanguage,
            @NonNull TextView tvLanguageTitle, @NonNull TextView tvThermometer1,
            @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.chm = chm;
        this.ivAl = ivAl;
        this.ivB = ivB;
        this.ivE = ivE;
        this.ivFaq = ivFaq;
        this.ivI = ivI;
        this.ivInfo = ivInfo;
        this.ivLanguage = ivLanguage;
        this.moreScroll = moreScroll;
        this.rlLanguage = rlLanguage;
        this.rlToAbout = rlToAbout;
        this.rlToAlarm = rlToAlarm;
        this.rlToDevice = rlToDevice;
        this.rlToFaq = rlToFaq;
        this.rlToFeedback = rlToFeedback;
        this.rlToInfo = rlToInfo;
        this.tvAbout1 = tvAbout1;
        this.tvAlarmAl = tvAlarmAl;
        this.tvFaq = tvFaq;
        this.tvFeedbook1 = tvFeedbook1;
        this.tvInfo = tvInfo;
        this.tvLanguage = tvLanguage;
        this.tvLanguageTitle = tvLanguageTitle;
        this.tvThermometer1 = tvThermometer1;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that bind was called with, typed as LinearLayout.
        return rootView;
    }

    @NonNull
    public static ActivityMoreFaqBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is created with no parent and no layout
        // parameters taken from one, and the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoreFaqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than the parent. When a parent is given, it is still used to build the root's layout
        // parameters.
        View root = inflater.inflate(R.layout.activity_more_faq, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException. The root is attached before any lookup, so if bind then throws,
        // the root is already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds on the inflated root, not on the parent, so lookups stay inside this layout's
        // views.
        return bind(root);
    }

    @NonNull
    public static ActivityMoreFaqBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is set before each search, so after a failed
        // search leaves the block, it still names the view that was missing.
        int id;
        // Labeled block with two exits: the return at its end, or a break on a failed lookup. A
        // break falls through to the error path below instead of returning.
        missingId: {
            id = R.id.chm;
            // findChildViewById searches the children of rootView, not the root itself. Its result
            // is cast to the declared type, so a view with the right id but a different class
            // throws ClassCastException here instead of giving null.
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

            id = R.id.iv_faq;
            ImageView ivFaq = ViewBindings.findChildViewById(rootView, id);
            if (ivFaq == null) {
                break missingId;
            }

            id = R.id.iv_i;
            ImageView ivI = ViewBindings.findChildViewById(rootView, id);
            if (ivI == null) {
                break missingId;
            }

            id = R.id.iv_info;
            ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            id = R.id.iv_language;
            ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
            if (ivLanguage == null) {
                break missingId;
            }

            id = R.id.more_scroll;
            StretchScrollView moreScroll = ViewBindings.findChildViewById(rootView, id);
            if (moreScroll == null) {
                break missingId;
            }

            id = R.id.rl_language;
            RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rlLanguage == null) {
                break missingId;
            }

            id = R.id.rl_to_about;
            RelativeLayout rlToAbout = ViewBindings.findChildViewById(rootView, id);
            if (rlToAbout == null) {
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

            id = R.id.rl_to_faq;
            RelativeLayout rlToFaq = ViewBindings.findChildViewById(rootView, id);
            if (rlToFaq == null) {
                break missingId;
            }

            id = R.id.rl_to_feedback;
            RelativeLayout rlToFeedback = ViewBindings.findChildViewById(rootView, id);
            if (rlToFeedback == null) {
                break missingId;
            }

            id = R.id.rl_to_info;
            RelativeLayout rlToInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlToInfo == null) {
                break missingId;
            }

            id = R.id.tv_about_1;
            TextView tvAbout1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAbout1 == null) {
                break missingId;
            }

            id = R.id.tv_alarm_al;
            TextView tvAlarmAl = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmAl == null) {
                break missingId;
            }

            id = R.id.tv_faq;
            TextView tvFaq = ViewBindings.findChildViewById(rootView, id);
            if (tvFaq == null) {
                break missingId;
            }

            id = R.id.tv_feedbook_1;
            TextView tvFeedbook1 = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedbook1 == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tvLanguage;
            TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguage == null) {
                break missingId;
            }

            id = R.id.tvLanguageTitle;
            TextView tvLanguageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguageTitle == null) {
                break missingId;
            }

            id = R.id.tv_thermometer_1;
            TextView tvThermometer1 = ViewBindings.findChildViewById(rootView, id);
            if (tvThermometer1 == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // Every lookup succeeded, so all arguments are non-null. The root is cast to
            // LinearLayout, the type getRoot declares.
            return new ActivityMoreFaqBinding((LinearLayout) rootView, chm, ivAl, ivB, ivE, ivFaq,
                    ivI, ivInfo, ivLanguage, moreScroll, rlLanguage, rlToAbout, rlToAlarm,
                    rlToDevice, rlToFaq, rlToFeedback, rlToInfo, tvAbout1, tvAlarmAl, tvFaq,
                    tvFeedbook1, tvInfo, tvLanguage, tvLanguageTitle, tvThermometer1, tvVersion);
        }
        // Reached only through a break, with id holding the first missing view in lookup order.
        // For example, if both iv_b and tv_faq are absent, the checks for chm and iv_al pass and
        // iv_b fails, so only iv_b is named. This String can share its name with the label because
        // labels live in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName gives the full package:type/entry form, so the message carries the
        // package and the id type as well as the entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
