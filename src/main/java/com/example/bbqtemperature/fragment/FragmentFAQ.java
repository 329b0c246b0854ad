/*
 * Shows the FAQ titles of the hosting FAQActivity as a vertical RecyclerView list and hands taps
 * back to that activity. onCreateView builds a FAQAdapter over the activity's getFaqList() and
 * gives it a listener. A tap on an item's R.id.item view reaches FAQVH.onClick, then the listener,
 * then FAQActivity.showFAQContent with the adapter position. The host must be a FAQActivity,
 * because both the list lookup and the click path cast getActivity() to it.
 */
package com.example.bbqtemperature.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.bbqtemperature.ItemDecoration;
import com.example.bbqtemperature.activity.FAQActivity;

import java.util.List;

import evrilia.com.easybbq.R;

public class FragmentFAQ extends Fragment {

    private static final String TAG = "FragmentFAQ";
    RecyclerView rvFAQ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.faq_list, container, false);
        rvFAQ = view.findViewById(R.id.rvFAQ);

        // The adapter keeps the list reference it is given and reads it on every bind and count.
        // Items shown therefore follow whatever that list holds when the RecyclerView asks.
        FAQAdapter adapter = new FAQAdapter(((FAQActivity) getActivity()).getFaqList());
        // The listener has to be set before any click arrives, because FAQVH.onClick calls
        // itemClickListener without a null check.
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ((FAQActivity) getActivity()).showFAQContent(position);
            }
        });

        rvFAQ.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // ItemDecoration is given the vertical orientation so it matches the vertical
        // LinearLayoutManager set just above.
        rvFAQ.addItemDecoration(new ItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        rvFAQ.setAdapter(adapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Callback from a row view holder to the fragment; position is the adapter position of the
     * tapped row.
     */
    interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class FAQAdapter extends RecyclerView.Adapter {
        private List<FAQActivity.FAQ> faqList;
        private OnItemClickListener itemClickListener;

        public void setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public FAQAdapter(List<FAQActivity.FAQ> faqList) {
            this.faqList = faqList;
            // Calls size() on the list, so a null list fails here with a NullPointerException
            // rather than later in getItemCount.
            Log.e(TAG, "FAQAdapter: "+        faqList.size());
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_item, parent, false);
            return new FAQVH(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FAQVH faqVH = (FAQVH) holder;
            // Only the title is bound here; the content text is shown by FragmentFAQContent.
            faqVH.tvFAQTitle.setText(faqList.get(position).getTitle());
        }

        @Override
        public int getItemCount() {
            return faqList.size();
        }

        class FAQVH extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView tvFAQTitle;

            public FAQVH(@NonNull View itemView) {
                super(itemView);
                tvFAQTitle = itemView.findViewById(R.id.tvFAQTitle);
                // The click listener sits on the child R.id.item, not on itemView itself, so only
                // taps that land on that child open the content.
                itemView.findViewById(R.id.item).setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // getAdapterPosition() can return RecyclerView.NO_POSITION (-1) while the adapter
                // is being updated, and that value is passed on unchanged.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
