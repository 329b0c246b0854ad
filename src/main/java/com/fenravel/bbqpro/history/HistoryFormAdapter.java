/*
 * Turns a list of History samples into RecyclerView rows and inserts a date label row before each
 * run of samples that share a day of year. A label row shows the date and the max/min temperature
 * of the samples up to the next label. A sample row shows the time, the temperature, a remark
 * preview, an alarm colour from the session's presets and a trend arrow measured against the
 * neighbouring older sample. Both holder types pass clicks with their adapter position to the
 * listener the activity sets, and getDatePosition lets the activity find a day's first row.
 */
package com.fenravel.bbqpro.history;

import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.History;
import com.fenravel.bbqpro.entity.Session;
import com.fenravel.bbqpro.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 历史记录表格适配器,每天的记录前插入一个日期标签
 */
public class HistoryFormAdapter extends RecyclerView.Adapter {

    private static final String TAG = "HistoryFormAdapter";
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int TYPE_LABEL = 1;
    public static final int TYPE_FORM = 2;

    private OnItemClickListener itemClickListener;
    /**
     * The adapter's own copy, label rows included; its indexes are adapter positions, and
     * getHistoryList hands out this same list.
     */
    private List<History> historyList;
    private Session session;

    public HistoryFormAdapter(List<History> historyList, Session session) {
        this.session = session;
        // Copied so that inserting labels leaves the caller's list alone.
        this.historyList = new ArrayList<>(historyList);
        Calendar mCalendar = Calendar.getInstance();
        int preDay = -1;
        // After a label is inserted at i, the labelled sample moves to i+1; the extra i++ plus the
        // loop step skip both. For example, samples A,A on day 1 and B on day 2 give a label at 0,
        // checks at 2 and 3, and a label at 3, which yields L,A,A,L,B.
        for (int i = 0; i < this.historyList.size(); i++) {
            mCalendar.setTimeInMillis(this.historyList.get(i).getTime());
            if (preDay != mCalendar.get(Calendar.DAY_OF_YEAR)) {
                preDay = mCalendar.get(Calendar.DAY_OF_YEAR);
                // Label row built from -1 and the sample's time; getItemViewType treats session ID
                // -1 as a label, and the time supplies the date shown.
                this.historyList.add(i, new History(-1L, 0.0F, this.historyList.get(i).getTime()));
                i++;
            }
        }
    }

    public List<History> getHistoryList() {
        return historyList;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_LABEL:
                return new LabelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_form_label, parent, false));
            case TYPE_FORM:
                return new FormViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_form_item, parent, false));
            default:
                // getItemViewType produces only the two types above.
                Log.i(TAG, "onCreateViewHolder: " + getItemViewType(viewType));
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Log.i(TAG, "onBindViewHolder i: " + i);
        if (holder instanceof LabelViewHolder) {
            LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
            Log.i(TAG, "onBindViewHolder: " + labelViewHolder.tvDate);
            Log.i(TAG, "onBindViewHolder: " + DateFormat.format("yyyy-MM-dd", historyList.get(i).getTime()));
            labelViewHolder.tvDate.setText(DateFormat.format("yyyy-MM-dd", historyList.get(i).getTime()));
            // Starts from the row right after the label, which the constructor always fills with a
            // sample of that day, and scans until the next label or the end.
            float maxT = historyList.get(i + 1).getTemp();
            float minT = maxT;
            for (int j = i + 2; j < historyList.size(); j++) {
                if (historyList.get(j).getSessionID() != -1) {
                    if (historyList.get(j).getTemp() > maxT) {
                        maxT = historyList.get(j).getTemp();
                    }
                    if (historyList.get(j).getTemp() < minT) {
                        minT = historyList.get(j).getTemp();
                    }
                } else
                    break;
            }

            // Shown as max/min.
            labelViewHolder.tvTempRange.setText(Utils.showTemp(maxT) + "/" + Utils.showTemp(minT));
        } else if (holder instanceof FormViewHolder) {
            FormViewHolder formViewHolder = (FormViewHolder) holder;
            History historyTemp = historyList.get(i);
            float tempData = historyList.get(i).getTemp();
            // The remark line is hidden only when there is neither text nor an image; when images
            // exist, the text is prefixed with [Picture].
            if ((historyTemp.getRemark() == null || historyTemp.getRemark().equals("")) && historyTemp.getRemarkImgs().size() == 0) {
                formViewHolder.tvRemark.setVisibility(View.GONE);
            } else {
                formViewHolder.tvRemark.setVisibility(View.VISIBLE);
                formViewHolder.tvRemark.setText((historyTemp.getRemarkImgs().size() == 0 ? "" : "[Picture]") + (historyTemp.getRemark() == null ? "" : historyTemp.getRemark()));
            }

            formViewHolder.tvTime.setText(DateFormat.format("HH:mm", historyList.get(i).getTime()));
            formViewHolder.tvTemp.setText(Utils.showTemp(tempData));
            // Bit 1 of the temp type turns on the low preset check and bit 2 the high one; failing
            // either colours the reading as out of range. With type 3, low 50 and high 80, a
            // reading of 85 is out of range; with type 1 it is not.
            if ((session.getTempType() & 1) == 1 && tempData < session.getPresetLowest() || (session.getTempType() & 2) == 2 && tempData > session.getPresetHighest()) {
                formViewHolder.tvTemp.setTextColor(formViewHolder.tvTemp.getContext().getResources().getColor(R.color.tempOutOfRange));
                if (i == historyList.size() - 1) {
                    formViewHolder.vTrend.setImageResource(R.drawable.ic_trend_no_change);
                } else {
                    // The trend compares this row with the next older sample. The last row has
                    // nothing to compare with, so it shows no change.
                    if (tempData < olderSample(i).getTemp()) {
                        formViewHolder.vTrend.setImageResource(R.drawable.ic_trend_down);
                    } else if (tempData == olderSample(i).getTemp()) {
                        formViewHolder.vTrend.setImageResource(R.drawable.ic_trend_no_change);
                    } else {
                        formViewHolder.vTrend.setImageResource(R.drawable.ic_trend_up);
                    }
                }
            } else {
                formViewHolder.tvTemp.setTextColor(formViewHolder.tvTemp.getContext().getResources().getColor(R.color.tempNormal));
                if (i == historyList.size() - 1) {
                    formViewHolder.vTrend.setImageResource(R.drawable.ic_trend_no_change);
                } else {
                    if (tempData < olderSample(i).getTemp()) {
                        formViewHolder.vTrend.setImageResource(R.drawable.ic_trend_down);
                    } else if (tempData == olderSample(i).getTemp()) {
                        formViewHolder.vTrend.setImageResource(R.drawable.ic_trend_no_change);
                    } else {
                        formViewHolder.vTrend.setImageResource(R.drawable.ic_trend_up);
                    }
                }
            }
        }
    }

    /**
     * The sample after row i, which is older; a day's label row in between is skipped.
     */
    private History olderSample(int i) {
        // A label is always followed by a sample of its day, so i+2 is a sample whenever i+1 is a
        // label.
        return historyList.get(historyList.get(i + 1).getSessionID() == -1 ? i + 2 : i + 1);
    }

    /**
     * Returns the first row whose time falls on that day of year, which is the day's label because
     * it carries the first sample's time; returns -1 when nothing matches.
     */
    public int getDatePosition(int day) {
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < historyList.size(); i++) {
            calendar.setTimeInMillis(historyList.get(i).getTime());
            if (day == calendar.get(Calendar.DAY_OF_YEAR))
                return i;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    @Override
    public int getItemViewType(int i) {
        if (historyList.get(i).getSessionID() == -1)
            return TYPE_LABEL;
        else {
            Log.e(TAG, "getItemViewType i: " + i);
            return TYPE_FORM;
        }
    }

    class FormViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView vTrend;
        TextView tvTemp;
        TextView tvTime;

        TextView tvRemark;

        public FormViewHolder(View itemView) {
            super(itemView);
            vTrend = itemView.findViewById(R.id.vTrend);
            tvTemp = itemView.findViewById(R.id.tvTemp);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvRemark = itemView.findViewById(R.id.tvRemark);
            // Only the vHistoryItem child takes clicks, and that is the id the activity checks for
            // sample rows.
            itemView.findViewById(R.id.vHistoryItem).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition counts label rows, so it matches the indexes of getHistoryList.
            itemClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    class LabelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvDate;
        TextView tvTempRange;

        public LabelViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvTempRange = itemView.findViewById(R.id.tvTempRange);
            // The whole label row is the click target, and the activity dispatches on this view's
            // id.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            itemClickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
