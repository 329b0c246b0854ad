/*
 * Edit page for the note text and the thumbnail strip. onCreateView binds the views, then initView
 * fills the note from the activity's History and sends every later edit back through
 * remarkChanged. It also attaches the activity's thumbnail adapter to a horizontal RecyclerView.
 * The back icon goes through the activity's back, which returns the record position. It relies on
 * mActivity being set in RemarkBaseFragment.onCreate, which runs before onCreateView.
 */
package com.fenravel.bbqpro.history.remark;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravel.bbqpro.R;

public class RemarkEditFragment extends RemarkBaseFragment implements View.OnClickListener {
    TextView tvTitle;
    ImageView ivBack;
    TextView vRight;
    EditText etRemark;
    RecyclerView vgImgs;
    
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remark_edit, container, false);
        tvTitle = view.findViewById(R.id.tvTitle);
        ivBack = view.findViewById(R.id.ivBack);
        vRight = view.findViewById(R.id.vRight);
        etRemark = view.findViewById(R.id.etRemark);
        vgImgs = view.findViewById(R.id.vgImgs);
        
        ivBack.setOnClickListener(this);
        vRight.setOnClickListener(this);
        
        initView();
        return view;
    }
    
    private void initView() {
        tvTitle.setText(R.string.title_note);
        // The right button is blanked, and its click branch does nothing.
        vRight.setText("");
        // A null remark leaves the field empty.
        if (mActivity.getHistory().getRemark() != null) {
            etRemark.setText(mActivity.getHistory().getRemark());
        }
        // The watcher is added after the text is filled in, so loading the stored remark does not
        // trigger a save.
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit saves the whole remark through the activity, which calls
                // myApp.updateHistory.
                mActivity.remarkChanged(s.toString());
            }
        });
        vgImgs.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter is owned by the activity, so the thumbnails survive this fragment's view
        // being rebuilt.
        mActivity.setAdapter(vgImgs);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            mActivity.back();
        } else if (v.getId() == R.id.vRight) {
        
        }
    }
}
