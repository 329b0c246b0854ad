/*
 * Binds the activity_more_title layout, whose RelativeLayout root holds two TextViews found by id.
 * The inflate overloads inflate the layout and pass its root to bind, which either returns a
 * binding or throws naming the missing id.
 */
package evrilia.com.easybbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import evrilia.com.easybbq.R;

public final class ActivityMoreTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView moreBack;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvTitle;

    private ActivityMoreTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView moreBack,
            @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.moreBack = moreBack;
        this.rlTitle = rlTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMoreTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoreTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_more_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoreTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.more_back;
            TextView moreBack = ViewBindings.findChildViewById(rootView, id);
            if (moreBack == null) {
                break missingId;
            }

            // The rl_title view is the root itself, so it is taken by cast rather than searched
            // for, since findChildViewById looks only among the root's children. As a result,
            // rlTitle and the root are the same object.
            RelativeLayout rlTitle = (RelativeLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after both lookups succeed, so neither TextView is null.
            return new ActivityMoreTitleBinding((RelativeLayout) rootView, moreBack, rlTitle,
                    tvTitle);
        }
        // Only more_back or tv_title can be named here, since the root needs no lookup. If both
        // are missing, more_back is reported because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
