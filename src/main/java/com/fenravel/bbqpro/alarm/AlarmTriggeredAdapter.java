/*
 * Turns a list of triggered alarms into RecyclerView rows. Each run of adjacent alarms that share
 * a channel number gets a header row, and each alarm becomes an item row under it. The constructor
 * builds the row list and counts alarms per channel, and getItemViewType tells headers from items
 * by a triggered time of 0. onCreateViewHolder inflates the matching layout and onBindViewHolder
 * fills it, with headers taking their label from the next row and their count from the per-channel
 * totals. Rows and counts are set only in the constructor.
 */
package com.fenravel.bbqpro.alarm;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.Alarm;

import java.util.ArrayList;
import java.util.List;

public class AlarmTriggeredAdapter extends RecyclerView.Adapter {

    private static final String TAG = "AlarmTriggeredAdapter";

    /**
     * Display rows in order: a header entry followed by the alarms of that run, repeated for each
     * run of channels.
     */
    private List<Alarm> alarmList;
    private Context mContext;

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int ALARM_TYPE = 0;
    private static final int ALARM_ITEM = 1;

    /**
     * Totals over the whole input: alarmDeviceSize counts channel -1 and the others count channels
     * 1 to 6; other channel numbers are not counted. A header shows its channel's full total, even
     * when that channel appears in more than one run.
     */
    private int alarmDeviceSize = 0;
    private int alarmChannelNo1Size = 0;
    private int alarmChannelNo2Size = 0;
    private int alarmChannelNo3Size = 0;
    private int alarmChannelNo4Size = 0;
    private int alarmChannelNo5Size = 0;
    private int alarmChannelNo6Size = 0;

    private List<Integer> typeSizeList = new ArrayList<>();

    /**
     * Builds a new row list and leaves alarmList1 unchanged. Example: input channels [-1, 1, 1, 2]
     * give rows [H-1, a, H1, b, c, H2, d] and counts 1, 2 and 1. Groups form only from adjacent
     * alarms, so the input must be ordered by channel to get one header per channel.
     */
    public AlarmTriggeredAdapter(Context context, List<Alarm> alarmList1) {
        mContext = context;
        alarmList = new ArrayList<>();

        for (int i = 0; i < alarmList1.size(); i++) {
            Alarm alarm = alarmList1.get(i);
            switch (alarm.getChannelNo()) {
                case -1:
                    alarmDeviceSize += 1;
                    break;
                case 1:
                    alarmChannelNo1Size += 1;
                    break;
                case 2:
                    alarmChannelNo2Size += 1;
                    break;
                case 3:
                    alarmChannelNo3Size += 1;
                    break;
                case 4:
                    alarmChannelNo4Size += 1;
                    break;
                case 5:
                    alarmChannelNo5Size += 1;
                    break;
                case 6:
                    alarmChannelNo6Size += 1;
                    break;
            }

            // A header entry (triggered time 0) starts each new channel group
            if (i == 0) {
                // Header fields are copied from the first alarm of the run, so an input alarm
                // whose own triggered time is 0 would also render as a header.
                alarmList.add(new Alarm(alarm.getChannelNo(), alarm.getAlarmType(), alarm.getAlarmTitle(), alarm.getAlarmDesc(), 0, false));
            } else if (alarm.getChannelNo() != alarmList1.get(i - 1).getChannelNo()) {
                alarmList.add(new Alarm(alarm.getChannelNo(), alarm.getAlarmType(), alarm.getAlarmTitle(), alarm.getAlarmDesc(), 0, false));
            }
            // Each input alarm is added once, after any header inserted for it.
            alarmList.add(alarm);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The trailing return inflates an item layout for any code other than the two handled
        // here.
        switch (viewType) {
            case ALARM_TYPE:
                return new AlarmTypeViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.triggered_alarm_type, parent, false));
            case ALARM_ITEM:
                return new AlarmItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.triggered_alarm_item, parent, false));
        }
        return new AlarmItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.triggered_alarm_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // For a header row this is the header entry itself, which is replaced below.
        Alarm alarm = alarmList.get(position);
        if (holder instanceof AlarmTypeViewHolder) {
            AlarmTypeViewHolder alarmTypeViewHolder = (AlarmTypeViewHolder) holder;
            // A header is always followed by its group's first alarm, which carries the device type.
            alarm = alarmList.get(position + 1);
            // Channel -1 shows the device string for any device type. With device type 1, channel
            // 1 shows probe_ambient and channels 2 to 6 are numbered one lower, e.g. channel 3
            // formats probe_pre with 2. Otherwise channel n formats probe_pre with n.
            switch (alarm.getChannelNo()) {
                case -1:
                    if (alarm.getDeviceType() == 1) {
                        alarmTypeViewHolder.tvType.setText(mContext.getString(R.string.device));
                    } else {
                        alarmTypeViewHolder.tvType.setText(mContext.getString(R.string.device));
                    }
                    // Count in parentheses, e.g. "(2)" when two alarms in the input have channel
                    // -1.
                    alarmTypeViewHolder.tvSize.setText("(" + alarmDeviceSize + ")");
                    break;
                case 1:
                    if (alarm.getDeviceType() == 1) {
                        alarmTypeViewHolder.tvType.setText(mContext.getString(R.string.probe_ambient));
                    } else {
                        alarmTypeViewHolder.tvType.setText(String.format(mContext.getString(R.string.probe_pre), alarm.getChannelNo()));
                    }
                    alarmTypeViewHolder.tvSize.setText("(" + alarmChannelNo1Size + ")");
                    break;
                case 2:
                    if (alarm.getDeviceType() == 1) {
                        alarmTypeViewHolder.tvType.setText(String.format(mContext.getString(R.string.probe_pre), alarm.getChannelNo() - 1));
                    } else {
                        alarmTypeViewHolder.tvType.setText(String.format(mContext.getString(R.string.probe_pre), alarm.getChannelNo()));
                    }
                    alarmTypeViewHolder.tvSize.setText("(" + alarmChannelNo2Size + ")");
                    break;
                case 3:
                    if (alarm.getDeviceType() == 1) {
                        alarmTypeViewHolder.tvType.setText(String.format(mContext.getString(R.string.probe_pre), alarm.getChannelNo() - 1));
                    } else {
                        alarmTypeViewHolder.tvType.setText(String.format(mContext.getString(R.string.probe_pre), alarm.getChannelNo()));
                    }
                    alarmTypeViewHolder.tvSize.setText("(" + alarmChannelNo3Size + ")");
                    break;
                case 4:
                    if (alarm.getDeviceType() == 1) {
                        alarmTypeViewHolder.tvType.setText(String.format(mContext.getString(R.string.probe_pre), alarm.getChannelNo() - 1));
                    } else {
                        alarmTypeViewHolder.tvType.setText(String.format(mContext.getString(R.string.probe_pre), alarm.getChannelNo()));
                    }
                    alarmTypeViewHolder.tvSize.setText("(" + alarmChannelNo4Size + ")");
                    break;
                case 5:
                    if (alarm.getDeviceType() == 1) {
                        alarmTypeViewHolder.tvType.setText(String.format(mContext.getString(R.string.probe_pre), alarm.getChannelNo() - 1));
                    } else {
                        alarmTypeViewHolder.tvType.setText(String.format(mContext.getString(R.string.probe_pre), alarm.getChannelNo()));
                    }
                    alarmTypeViewHolder.tvSize.setText("(" + alarmChannelNo5Size + ")");
                    break;
                case 6:
                    if (alarm.getDeviceType() == 1) {
                        alarmTypeViewHolder.tvType.setText(String.format(mContext.getString(R.string.probe_pre), alarm.getChannelNo() - 1));
                    } else {
                        alarmTypeViewHolder.tvType.setText(String.format(mContext.getString(R.string.probe_pre), alarm.getChannelNo()));
                    }
                    alarmTypeViewHolder.tvSize.setText("(" + alarmChannelNo6Size + ")");
                    break;
            }
        } else if (holder instanceof AlarmItemViewHolder) {
            AlarmItemViewHolder alarmItemViewHolder = (AlarmItemViewHolder) holder;
            alarmItemViewHolder.tvAlarmTitle.setText(alarm.getAlarmTitle());
            alarmItemViewHolder.tvAlarmMsg.setText(alarm.getAlarmDesc());
            // DateFormat.format reads the triggered time as epoch milliseconds and prints 24-hour
            // hours and minutes in the device time zone.
            alarmItemViewHolder.tvAlarmTriggeredTime.setText(DateFormat.format("HH:mm", alarm.getAlarmTriggeredTime()));

            // Types 1 to 4 pick the temp, timer, disconnect or battery icon, each with a _new
            // variant used when getIsNew is true; other types set no icon.
            switch (alarm.getAlarmType()) {
                case 1:
                    if (alarm.getIsNew()) {
                        alarmItemViewHolder.ivAlarmType.setImageResource(R.drawable.ic_alarm_temp_new);
                    } else {
                        alarmItemViewHolder.ivAlarmType.setImageResource(R.drawable.ic_alarm_temp);
                    }
                    break;
                case 2:
                    if (alarm.getIsNew()) {
                        alarmItemViewHolder.ivAlarmType.setImageResource(R.drawable.ic_alarm_timer_new);
                    } else {
                        alarmItemViewHolder.ivAlarmType.setImageResource(R.drawable.ic_alarm_timer);
                    }
                    break;
                case 3:
                    if (alarm.getIsNew()) {
                        alarmItemViewHolder.ivAlarmType.setImageResource(R.drawable.ic_alarm_disconnect_new);
                    } else {
                        alarmItemViewHolder.ivAlarmType.setImageResource(R.drawable.ic_alarm_disconnect);
                    }
                    break;
                case 4:
                    if (alarm.getIsNew()) {
                        alarmItemViewHolder.ivAlarmType.setImageResource(R.drawable.ic_alarm_battery_new);
                    } else {
                        alarmItemViewHolder.ivAlarmType.setImageResource(R.drawable.ic_alarm_battery);
                    }
                    break;
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Any entry with triggered time 0 is a header, including one that came from the input
        // list.
        if (alarmList.get(position).getAlarmTriggeredTime() == 0) {
            return ALARM_TYPE;
        } else {
            return ALARM_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // Headers count as rows, so this is the input size plus the number of channel runs.
        return alarmList.size();
    }

    /**
     * Header row: tvType gets the channel label and tvSize the count in parentheses.
     */
    class AlarmTypeViewHolder extends RecyclerView.ViewHolder {

        TextView tvType;
        TextView tvSize;

        public AlarmTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tvType);
            tvSize = itemView.findViewById(R.id.tvSize);
        }
    }

    class AlarmItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvAlarmTitle;
        TextView tvAlarmMsg;
        TextView tvAlarmTriggeredTime;
        ImageView ivAlarmType;
        View vTopLine;
        View vBottomLine;

        public AlarmItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAlarmTriggeredTime = itemView.findViewById(R.id.tvAlarmTriggeredTime);
            ivAlarmType = itemView.findViewById(R.id.ivAlarmType);
            vTopLine = itemView.findViewById(R.id.vTopLine);
            vBottomLine = itemView.findViewById(R.id.vBottomLine);
            tvAlarmTitle = itemView.findViewById(R.id.tvAlarmTitle);
            tvAlarmMsg = itemView.findViewById(R.id.tvAlarmMsg);
        }
    }
}
