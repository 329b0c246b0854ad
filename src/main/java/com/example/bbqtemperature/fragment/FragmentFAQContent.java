/*
 * Shows the title and content of one FAQ entry, picked by an index held in the fragment arguments.
 * getInstance stores that index under "position", and onCreateView reads it back and looks it up
 * in the hosting FAQActivity's list.
 */
package com.example.bbqtemperature.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.bbqtemperature.activity.FAQActivity;

import java.util.List;

import evrilia.com.easybbq.R;

public class FragmentFAQContent extends Fragment {
    TextView tvFAQTitle, tvFAQContent;
    View divider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.faq_content, container, false);
        tvFAQTitle = view.findViewById(R.id.tvFAQTitle);
        tvFAQContent = view.findViewById(R.id.tvFAQContent);
        int positon = getArguments().getInt("position");
        List<FAQActivity.FAQ> faqList = ((FAQActivity) getActivity()).getFaqList();
        tvFAQTitle.setText(faqList.get(positon).getTitle());
        tvFAQContent.setText(faqList.get(positon).getContent());
        return view;
    }

    /**
     * Factory that attaches the FAQ index as an argument, so the index is kept when the fragment
     * is recreated from its arguments.
     */
    public static FragmentFAQContent getInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        FragmentFAQContent fragmentFAQContent = new FragmentFAQContent();
        fragmentFAQContent.setArguments(args);
        return fragmentFAQContent;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
