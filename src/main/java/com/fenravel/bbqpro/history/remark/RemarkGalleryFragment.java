/*
 * Shows remark pictures in a pager titled "Picture", with a delete action on the right.
 * newInstance stores the starting page index in the arguments, and onCreateView reads it back. The
 * host activity, reached through the inherited mActivity, gets the pager and that index to set up
 * the adapter. Back and delete clicks are both handed to the activity, and delete receives the
 * pager so it can act on the current page.
 */
package com.fenravel.bbqpro.history.remark;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenravel.bbqpro.R;

public class RemarkGalleryFragment extends RemarkBaseFragment implements View.OnClickListener {

    ViewPager vp;
    TextView vRight;
    TextView tvTitle;
    ImageView ivBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_remark_gallery, container, false);
        tvTitle = root.findViewById(R.id.tvTitle);
        ivBack = root.findViewById(R.id.ivBack);
        vRight = root.findViewById(R.id.vRight);
        vp = root.findViewById(R.id.vp);

        ivBack.setOnClickListener(this);
        vRight.setOnClickListener(this);


        tvTitle.setText("Picture");
        vRight.setText(R.string.delete);
        // Relies on the fragment being built through newInstance, which puts this exact key in the
        // arguments bundle; otherwise getArguments() has no bundle to read.
        int curPos = getArguments().getInt("extra_name_remark_image_position");
        mActivity.setPagerViewAdapter(vp, curPos);

        return root;
    }

    /**
     * Factory that stores the page to open first under the same key onCreateView reads.
     */
    public static RemarkGalleryFragment newInstance(int position) {
        RemarkGalleryFragment remarkGalleryFragment = new RemarkGalleryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_name_remark_image_position", position);
        remarkGalleryFragment.setArguments(bundle);
        return remarkGalleryFragment;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id, because this one listener is attached to both the back icon and
        // the right-hand delete text.
        int id = v.getId();
        if (id == R.id.ivBack) {
            mActivity.onBackPressed();
        } else if (id == R.id.vRight) {
            mActivity.deleteImg(vp);
        }
    }


}
