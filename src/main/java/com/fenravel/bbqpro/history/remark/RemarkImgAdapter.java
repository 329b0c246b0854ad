/*
 * Binds remark images to a RecyclerView, loading each with Glide from a file named by its
 * RemarkImg inside dirPath. While there are fewer than three images, one extra camera tile is
 * appended after them. Every tile, including the camera tile, reports its adapter position to the
 * click listener. A position equal to the list size therefore means the camera tile.
 */
package com.fenravel.bbqpro.history.remark;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.RemarkImg;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class RemarkImgAdapter extends RecyclerView.Adapter {
    private static final String TAG = "RemarkImgAdapter";
    /**
     * Kept by reference, so getItemCount and binding always read the caller's current list
     * contents.
     */
    private List<RemarkImg> remarkImgList;
    private String dirPath;
    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public RemarkImgAdapter(List<RemarkImg> remarkImgs,String dirPath) {
        this.remarkImgList = remarkImgs;
        this.dirPath = dirPath;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RemarkImgViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.remark_img_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RemarkImgViewHolder viewHolder = (RemarkImgViewHolder) holder;
        // Positions below the list size are real images. The single position past the end can only
        // exist when the list holds fewer than three, and it gets the camera placeholder.
        if (position < remarkImgList.size()) {
            Glide.with(holder.itemView)
                    .load(new File(dirPath, remarkImgList.get(position).getImgName()))
                    .into(viewHolder.iv);
        } else {
            Glide.with(holder.itemView)
                    .load(R.drawable.ic_camera_remark)
                    .into(viewHolder.iv);
        }
    }

    @Override
    public int getItemCount() {
        // Two images give three items, the last being the camera tile; three or more images give
        // exactly that many items and no camera tile.
        return remarkImgList.size() < 3 ? remarkImgList.size() + 1 : remarkImgList.size();
    }


    class RemarkImgViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv;

        public RemarkImgViewHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.ivRemark);
            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {

            // The position can be RecyclerView.NO_POSITION (-1) if the item is being removed or
            // its layout is still pending.
            itemClickListener.onItemClick(v,getAdapterPosition());
        }
    }

    /**
     * Receives the clicked item view and its adapter position; see getItemCount for how the camera
     * tile's position is told apart.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }
}
