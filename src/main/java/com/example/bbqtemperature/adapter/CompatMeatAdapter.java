/*
 * Renders a RecyclerView of MeatEntity rows followed by one trailing "add" row, so the item count
 * is always one more than the list size. getItemViewType marks the slot just past the data as the
 * add row, and onCreateViewHolder inflates the matching layout. The three click listeners are
 * plain fields set through the setters; binding attaches whichever ones are current at that
 * moment. Only the first three rows show the sub name and arrow and route taps on them to
 * rareClick, with the entity attached as the view's tag.
 */
package com.example.bbqtemperature.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.bbqtemperature.entity.MeatEntity;

import java.util.List;

import evrilia.com.easybbq.R;

public class CompatMeatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Held by reference and never copied, so callers that change this list must notify the adapter
     * themselves.
     */
    private List<MeatEntity> datas;

    /**
     * Suffix appended to each rounded temperature; setUnitStr affects only rows bound after the
     * call.
     */
    private String unitStr = "F";

    private View.OnClickListener meatClick;
    private View.OnClickListener rareClick;
    private View.OnClickListener addClick;

    public CompatMeatAdapter(List<MeatEntity> datas) {
        this.datas = datas;
    }

    public void setUnitStr(String unitStr) {
        this.unitStr = unitStr;
    }

    public void setMeatClick(View.OnClickListener meatClick) {
        this.meatClick = meatClick;
    }

    public void setRareClick(View.OnClickListener rareClick) {
        this.rareClick = rareClick;
    }

    public void setAddClick(View.OnClickListener addClick) {
        this.addClick = addClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than FoodHolder.TYPE gets the add layout, so the two TYPE constants
        // only need to differ from each other.
        if (viewType == FoodHolder.TYPE) {
            return new FoodHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.preset_item, parent, false));
        } else {
            return new AddHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.add_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FoodHolder) {
            MeatEntity entity = datas.get(position);
            FoodHolder f = (FoodHolder) holder;
            f.tvName.setText(entity.getName());
            f.tvSubName.setText(entity.getCook());
            // Math.round drops the fraction before the unit is appended: a temp of 63.6 with unit
            // "F" shows "64F".
            f.tvTemp.setText(Math.round(entity.getTemp()) + unitStr);
            // Each of these three views carries its entity as a tag, so rareClick can read the
            // tapped row's entity through getTag.
            if (position < 3) {
                f.ivNext.setVisibility(View.VISIBLE);
                f.tvSubName.setVisibility(View.VISIBLE);
                f.tvSubName.setOnClickListener(rareClick);
                f.tvSubName.setTag(entity);
                f.tvTemp.setOnClickListener(rareClick);
                f.tvTemp.setTag(entity);
                f.ivNext.setOnClickListener(rareClick);
                f.ivNext.setTag(entity);
            } else {
                // Holders are recycled, so views that a first-three row left visible or clickable
                // are reset here; tvTemp also loses its listener and tag.
                f.ivNext.setVisibility(View.INVISIBLE);
                f.tvSubName.setVisibility(View.INVISIBLE);
                f.tvTemp.setOnClickListener(null);
                f.tvTemp.setClickable(false);
                f.tvTemp.setTag(null);
            }
            // meatClick is attached to the root view of every food row, and that root view gets no
            // tag here.
            holder.itemView.setOnClickListener(meatClick);
        } else {
            holder.itemView.setOnClickListener(addClick);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 entries, positions 0–4 are food rows and position 5 is the add row.
        if (position == datas.size()) {
            return AddHolder.TYPE;
        } else {
            return FoodHolder.TYPE;
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the add row, so an empty list still shows one item.
        return datas.size() + 1;
    }

    static class FoodHolder extends RecyclerView.ViewHolder {
        private static final int TYPE = 0xc4;
        private final ImageView ivChoose;
        private final ImageView ivIcon;
        private final TextView tvName;
        private final TextView tvSubName;
        private final TextView tvTemp;
        private final ImageView ivNext;

        public FoodHolder(View itemView) {
            super(itemView);
            ivChoose = itemView.findViewById(R.id.meat_choose_1);
            ivIcon = itemView.findViewById(R.id.meat_flag_1);
            tvName = itemView.findViewById(R.id.meat_name_1);
            tvSubName = itemView.findViewById(R.id.meat_rare_1);
            tvTemp = itemView.findViewById(R.id.meat_temp_1);
            ivNext = itemView.findViewById(R.id.imageView_1);
        }
    }

    static class AddHolder extends RecyclerView.ViewHolder {
        private static final int TYPE = 0xc5;

        public AddHolder(View itemView) {
            super(itemView);
        }
    }
}
