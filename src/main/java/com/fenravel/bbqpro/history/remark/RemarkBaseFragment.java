/*
 * Base fragment that keeps the hosting HistoryRemarkActivity from onCreate, so subclasses can call
 * its methods.
 */
package com.fenravel.bbqpro.history.remark;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class RemarkBaseFragment extends Fragment {
    protected HistoryRemarkActivity mActivity;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (HistoryRemarkActivity) getActivity();
    }
}
