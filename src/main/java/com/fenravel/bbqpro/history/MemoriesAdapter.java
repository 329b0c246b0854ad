/*
 * Binds each saved memory to a row showing its comment, preset label, time since it started,
 * cooking duration and a stored photo. Rows come from a list reference handed in by the caller, so
 * the caller's changes show after the matching notify call. Taps on the row root and on its delete
 * label both go to one OnItemClickListener with the row's adapter position, and the caller picks
 * the action by view id.
 */
package com.fenravel.bbqpro.history;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.Memories;
import com.fenravel.bbqpro.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class MemoriesAdapter extends RecyclerView.Adapter {
    private static final String TAG = "MemoriesAdapter";

    private Context mContext;
    /**
     * Held by reference, the same list the caller edits.
     */
    private List<Memories> memoriesList;
    private OnItemClickListener itemClickListener;

    public MemoriesAdapter(Context mContext, List<Memories> memoriesList) {
        Log.i(TAG, "MemoriesAdapter: ");
        this.mContext = mContext;
        this.memoriesList = memoriesList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.history_memories_item, viewGroup, false);
        MemoriesViewHolder deviceViewHolder = new MemoriesViewHolder(view);

        return deviceViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MemoriesViewHolder memoriesViewHolder = (MemoriesViewHolder) viewHolder;
        Memories memories = memoriesList.get(position);

        memoriesViewHolder.tvComments.setText(memories.getMemoriesDesc());
        // Temp type 0 means no preset. Otherwise the label joins the translated preset name and
        // cook type, then adds the value text built from the type and the highest and lowest
        // settings.
        if (memories.getTempType() == 0) {
            memoriesViewHolder.tvPresetTemp.setText(mContext.getResources().getString(R.string.no_preset));
        } else {
            String presetTempValue = String.format(mContext.getResources().getString(R.string.preset_name_with_point),
                    Utils.presetNameTrans(mContext, memories.getPresetName()),
                    Utils.cookTypeToString(mContext, memories.getPresetCookType()));
            memoriesViewHolder.tvPresetTemp.setText(presetTempValue + Utils.getPresetValueStr(memories.getTempType(), memories.getPresetHighest(), memories.getPresetLowest()));
        }
        // Elapsed seconds since the memory started: a start 90 minutes ago passes 5400.
        memoriesViewHolder.tvStartTime.setText(Utils.time2HMFloor((int) ((System.currentTimeMillis() - memories.getStartTime()) / 1000)));

        Log.i(TAG, "onBindViewHolder: startTime: " + memories.getStartTime());
        Log.i(TAG, "onBindViewHolder: endTime: " + memories.getEndTime());
        // Duration in seconds: an end 3,600,000 ms after the start passes 3600.
        memoriesViewHolder.tvTime.setText(Utils.time2CountdownTime((memories.getEndTime() - memories.getStartTime()) / 1000));
        String imgPath = mContext.getFilesDir().getPath();
        String imgName = memories.getImgName();
        // The photo is a file named by the memory inside the app's internal files directory, read
        // through the content resolver as a file URI.
        Uri imgPathUri = Uri.parse("file://" + new File(imgPath, imgName).getPath());
        Bitmap bitmap = null;
        // Cleared first so a recycled row does not keep the previous memory's photo when this one
        // has none or cannot be decoded.
        memoriesViewHolder.vSessionImg.setImageDrawable(null);
        try (InputStream inputStream = mContext.getContentResolver().openInputStream(imgPathUri)) {
            // A null bitmap leaves the image view empty.
            bitmap = BitmapFactory.decodeStream(inputStream);
            if (bitmap != null) {
                memoriesViewHolder.vSessionImg.setImageBitmap(bitmap);
            }
        } catch (FileNotFoundException e) {
            // no stored image for this memory
        } catch (IOException e) {
            Log.w(TAG, "onBindViewHolder: close failed", e);
        }
    }

    @Override
    public int getItemCount() {
        return memoriesList.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Holds one row's views and sends clicks on the root and on the delete label to the shared
     * listener.
     */
    class MemoriesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvComments;
        ImageView vSessionImg;
        TextView tvPresetTemp;
        TextView tvTime;
        TextView tvStartTime;

        public MemoriesViewHolder(View view) {
            super(view);
            tvComments = view.findViewById(R.id.tvComments);
            vSessionImg = view.findViewById(R.id.vSessionImg);
            tvPresetTemp = view.findViewById(R.id.tvPresetTemp);
            tvTime = view.findViewById(R.id.tvTime);
            tvStartTime = view.findViewById(R.id.tvStartTime);

            View vRoot = view.findViewById(R.id.vRoot);
            View tvDelete = view.findViewById(R.id.tvDelete);

            vRoot.setOnClickListener(this);
            tvDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, so it reflects rows moved or removed since
            // binding.
            itemClickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
