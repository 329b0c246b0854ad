/*
 * Feeds a RecyclerView with one header row followed by one row per preset, and marks the row whose
 * preset owns the selected preset detail. Adapter position 0 is the header, and position n maps to
 * presetList index n-1, both when binding and when reporting clicks. The selected detail is held
 * here and replaced through setSelectedPresetDetail, after which the caller must rebind rows for
 * the check marks to change. Clicks on either tappable area of a row go to one listener, along
 * with the clicked view.
 */
package com.fenravel.bbqpro.channel.preset;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.Preset;
import com.fenravel.bbqpro.entity.PresetDetail;
import com.fenravel.bbqpro.utils.Utils;

import java.util.List;

public class PresetSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "PresetSelectAdapter";
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the
     * header type is only ever given to position 0.
     */
    private final int TYPE_ITEM = 1;
    private final int TYPE_HEADER = 0;
    private Context context;
    private List<Preset> presetList;
    private PresetDetail selectedPresetDetail;
    private OnItemClickListener itemClickListener;

    public PresetSelectAdapter(Context context, List<Preset> presetList, PresetDetail selectedPresetDetail) {
        this.context = context;
        this.presetList = presetList;
        this.selectedPresetDetail = selectedPresetDetail;
        // With no selection given, the first detail of the first preset is used, so the list and
        // that preset's detail list must not be empty here.
        if (selectedPresetDetail == null) {
            this.selectedPresetDetail = presetList.get(0).getPresetDetailList().get(0);
        }
    }

    public void setSelectedPresetDetail(PresetDetail selectedPresetDetail) {
        this.selectedPresetDetail = selectedPresetDetail;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.preset_select_header, parent, false));
            case TYPE_ITEM:
                return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.preset_select_item, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ItemViewHolder)) return;
        // Position 0 is the header, so presets are offset by one
        Preset preset = presetList.get(position - 1);
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.ivPresetImg.setImageResource(Utils.getDrawableResIDByPresetName(preset.getPresetName()));
        viewHolder.tvPresetName.setText(Utils.presetNameTrans(context, preset.getPresetName()));
        // The cook text comes from the detail whose ID matches the preset's current detail ID;
        // details that don't match leave the text as it is.
        for (PresetDetail presetDetail : preset.getPresetDetailList()) {
            if (presetDetail.getPresetDetailID() == preset.getCurrentPresetDetailID()) {
                viewHolder.tvCookTemp.setText(String.format(context.getResources().getString(R.string.preset_cook_temp), Utils.cookTypeToString(context, presetDetail.getCookType()), Utils.getPresetValueStr(presetDetail.getTempType(), presetDetail.getHighestTemp(), presetDetail.getLowestTemp())));
            }
        }
        // The check mark is per preset: it shows when the selected detail belongs to this preset,
        // whichever of its details that is.
        viewHolder.ivSelectStatus.setImageResource(preset.getPresetID().equals(selectedPresetDetail.getPresetID()) ? R.drawable.ic_selected : R.drawable.ic_unselected);
        // The arrow appears only when the preset has two or more details, the same case in which
        // the fragment opens a cook type picker.
        viewHolder.vArrow.setVisibility(preset.getPresetDetailList().size() <= 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so three presets give four rows.
        return presetList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEADER;
        return TYPE_ITEM;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvPresetName, tvCookTemp;
        ImageView ivSelectStatus, ivPresetImg;
        View vArrow;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPresetName = itemView.findViewById(R.id.tvPresetName);
            tvCookTemp = itemView.findViewById(R.id.tvCookTemp);
            ivSelectStatus = itemView.findViewById(R.id.ivSelectStatus);
            ivPresetImg = itemView.findViewById(R.id.ivPresetImg);
            vArrow = itemView.findViewById(R.id.vArrow);
            // Both areas share one handler; the listener tells them apart by the clicked view's
            // ID.
            itemView.findViewById(R.id.vCook).setOnClickListener(this);
            itemView.findViewById(R.id.vItem).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Converts the adapter position back to a preset index, e.g. position 3 becomes index
            // 2. The listener must be set before any row is clicked.
            itemClickListener.onItemClickListener(v, getAdapterPosition() - 1);
        }
    }


    class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(View view, int position);
    }
}
