/*
 * RecyclerView adapter that draws one row per probe channel from a list of ChEntity. Each row
 * shows the channel number with a color badge, the current temperature in the unit set on the
 * thermometer, a timer state, a meat icon and the high/low target temperatures. The current
 * temperature turns to the alarm color when it leaves the target range. In the constructor, the
 * icon table is chosen by thermometer model, which can also move the custom-meat icon index. Click
 * listeners come in through setters and are attached when a row is bound. Each clickable view
 * carries its ChEntity as a tag, so handlers can tell which channel was tapped.
 */
package com.example.bbqtemperature.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.bbqtemperature.entity.ChEntity;
import com.example.bbqtemperature.service.BbqThermometer;
import com.example.bbqtemperature.util.Tools;

import java.util.List;
import java.util.Locale;

import evrilia.com.easybbq.R;

public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ChEntity> data;
    /**
     * Meat icon table indexed by ChEntity type for preset meats; the default table has 24 entries,
     * with the custom-meat icon last at index 23.
     */
    private int[] ivIcon ={
            R.drawable.main_ic1,R.drawable.main_ic1,R.drawable.main_ic1,R.drawable.main_ic1,
            R.drawable.main_ic1,R.drawable.main_ic2,R.drawable.main_ic2,R.drawable.main_ic2,
            R.drawable.main_ic2,R.drawable.main_ic2,R.drawable.main_ic3,R.drawable.main_ic3,
            R.drawable.main_ic3,R.drawable.main_ic3,R.drawable.main_ic3,R.drawable.main_ic4,
            R.drawable.main_ic5,R.drawable.main_ic6,R.drawable.main_ic7,R.drawable.main_ic8,
            R.drawable.main_ic10,R.drawable.main_ic10,R.drawable.main_ic10,R.drawable.main_ic9
    };
    /**
     * Static, so the value the constructor sets applies to every adapter instance; it must stay a
     * valid index into the current ivIcon table.
     */
    private static int CUSTOM_MEAT_IMG_INDEX=23;
    /**
     * Timer frames; onBindViewHolder picks one by the channel's pause time, capped at the last of
     * these 12 entries.
     */
    public static final int[] ivTimer={
            R.drawable.main_time_1,R.drawable.main_time_2,R.drawable.main_time_3,R.drawable.main_time_4,R.drawable.main_time_5,R.drawable.main_time_6,
            R.drawable.main_time_7,R.drawable.main_time_8,R.drawable.main_time_9,R.drawable.main_time_10,R.drawable.main_time_11,R.drawable.main_time_12
    };

    /**
     * Listeners are read at bind time, so set them before rows are bound; rows that are already
     * bound keep whatever listener they had then.
     */
    public void setTimerClick(View.OnClickListener timerClick) {
        this.timerClick = timerClick;
    }
    private View.OnClickListener timerClick;
    private View.OnClickListener positionClick;

    public void setOnTempAlarmSettingClick(View.OnClickListener onTempAlarmSettingClick) {
        this.onTempAlarmSettingClick = onTempAlarmSettingClick;
    }

    private View.OnClickListener onTempAlarmSettingClick;

    /**
     * The data list is kept by reference, so changes to it show only after the owner calls one of
     * the adapter's notify methods.
     */
    public ChannelAdapter(List<ChEntity> data) {
        this.data = data;

        if(BbqThermometer.getInstance().isWETKMU()){
            ivIcon =new int[]{
                     R.drawable.main_ic9,R.drawable.main_ic9,R.drawable.main_ic9,R.drawable.main_ic9,
                     R.drawable.main_ic9,R.drawable.main_ic9,R.drawable.main_ic9,R.drawable.main_ic9,
                     R.drawable.main_ic9,R.drawable.main_ic9,R.drawable.main_ic9,R.drawable.main_ic9,
                     R.drawable.main_ic9,R.drawable.main_ic9,R.drawable.main_ic9,R.drawable.main_ic9,
                     R.drawable.main_ic9,R.drawable.main_ic9,R.drawable.main_ic9,R.drawable.main_ic9,
                     R.drawable.main_ic9,R.drawable.main_ic9,R.drawable.main_ic9,R.drawable.main_ic9
            };
        }else if(BbqThermometer.getInstance().isFFCBBQ()){
            // FFCBBQ table of 45 entries; index 44 is main_ic9, the same custom icon as the
            // default table's last slot.
            ivIcon = new int[]{
                    R.drawable.main_ic1,R.drawable.main_ic1, R.drawable.main_ic1, R.drawable.main_ic1, //4
                    R.drawable.main_ic1, R.drawable.main_ic2, R.drawable.main_ic2,R.drawable.main_ic2, //8
                    R.drawable.main_ic2, R.drawable.main_ic2, R.drawable.main_ic3, R.drawable.main_ic3, //12
                    R.drawable.main_ic3, R.drawable.main_ic3, R.drawable.main_ic3, R.drawable.main_ic4, //16
                    R.drawable.main_ic4, R.drawable.main_ic4, R.drawable.main_ic5, R.drawable.main_ic5, //20
                    R.drawable.main_ic5, R.drawable.main_ic6, R.drawable.main_ic6, R.drawable.main_ic6, //24
                    R.drawable.main_ic7, R.drawable.main_ic7, R.drawable.main_ic7, R.drawable.main_ic7, //28
                    R.drawable.main_ic7, R.drawable.main_ic8, R.drawable.main_ic8, R.drawable.main_ic8, //32
                    R.drawable.main_ic10, R.drawable.main_ic10,R.drawable.main_ic10, R.drawable.main_ic11, //36
                    R.drawable.main_ic11, R.drawable.main_ic11, R.drawable.main_ic12, R.drawable.main_ic12, //40
                    R.drawable.main_ic12, R.drawable.main_ic13, R.drawable.main_ic14, R.drawable.main_ic15, //44
                    R.drawable.main_ic9
            };
            CUSTOM_MEAT_IMG_INDEX=44;
        }
    }

    public void setPositionClick(View.OnClickListener positionClick) {
        this.positionClick = positionClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChannelVH channelVH = new ChannelVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel, parent, false));
        return channelVH;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChannelVH) {
            ChannelVH channelVH = (ChannelVH) holder;
            ChEntity chEntity = data.get(position);


            // Positions are zero-based in the data and shown one-based, so position 0 is drawn as
            // "1".
            channelVH.tvPosition.setText(String.format(Locale.US, "%d", (chEntity.getPosition() + 1)));
            // getColor must be 0 to 5, the range of ChannelVH.colorBg.
            channelVH.tvPosition.setBackgroundResource(channelVH.colorBg[chEntity.getColor()]);
            channelVH.tvPosition.setOnClickListener(positionClick);
            channelVH.tvPosition.setTag(chEntity);
            channelVH.tvCookType.setText(chEntity.getMeat());
            //无探针
            if (chEntity.getCurrentTemp() == -128) {
                channelVH.tvCurrentTemp.setBackgroundResource(R.drawable.fugai_tu);
                channelVH.tvCurrentTemp.setText("");
            } else {//当前温度

                channelVH.tvCurrentTemp.setBackgroundColor(Color.TRANSPARENT);
                if (BbqThermometer.getInstance().isUnitF()) {
                    // Temperatures are stored in Celsius and converted only for display, with no
                    // decimals in Fahrenheit, for example 100 shows as "212°".
                    channelVH.tvCurrentTemp.setText(String.format(BbqThermometer.getInstance().getLocal(), "%.0f°", Tools.c2f(chEntity.getCurrentTemp())));
                } else {
                    channelVH.tvCurrentTemp.setText(String.format(BbqThermometer.getInstance().getLocal(), "%d°", chEntity.getCurrentTemp()));
                }
            }


            //温度警报
            channelVH.ivTempAlarm.setTag(chEntity);
            channelVH.ivTempAlarm.setOnClickListener(onTempAlarmSettingClick);
            //时钟
            channelVH.ivTimer.setTag(chEntity);
            channelVH.ivTimer.setOnClickListener(timerClick);
            if (chEntity.isCount()) {//正在计时中
                channelVH.tvTime.setVisibility(View.VISIBLE);
                channelVH.tvTime.setText(showIntToTime(chEntity.getTotalTime()));
                // The pause time selects the frame; any value above 11 uses the last frame, so 15
                // shows main_time_12.
                channelVH.ivTimer.setImageResource(ivTimer[Math.min(chEntity.getPauseTime(), ivTimer.length - 1)]);
            } else {
                channelVH.tvTime.setVisibility(View.INVISIBLE);
                // The elapsed time is still formatted while hidden, so the text is ready when the
                // timer becomes visible.
                channelVH.tvTime.setText(showIntToTime(chEntity.getTotalTime()));
                channelVH.ivTimer.setImageResource(R.drawable.main_time_gray_selector);
            }
            if (chEntity.isData()) {
                channelVH.ivTempAlarm.setImageDrawable(ContextCompat.getDrawable(channelVH.itemView.getContext(), R.drawable.main_temp_blue_selector));
            } else {
                channelVH.ivTempAlarm.setImageDrawable(ContextCompat.getDrawable(channelVH.itemView.getContext(), R.drawable.main_temp_gray_selector));
            }


            if (chEntity.getType()==-1){//未设定肉类
                channelVH.tvCurrentTemp.setTextColor(channelVH.itemView.getResources().getColor(R.color.temp_color_normal));
                channelVH.ivMeatIcon.setImageResource(R.drawable.no_preset_icon);
                channelVH.tvMeatType.setVisibility(View.GONE);

                channelVH.tvHeightTemp.setVisibility(View.GONE);
                channelVH.ivHeightTemp.setVisibility(View.GONE);

                channelVH.ivLowTemp.setVisibility(View.GONE);
                channelVH.tvLowTemp.setVisibility(View.GONE);

            }else{
                channelVH.tvMeatType.setVisibility(View.VISIBLE);

                channelVH.tvHeightTemp.setVisibility(View.VISIBLE);
                channelVH.ivHeightTemp.setVisibility(View.VISIBLE);
                if(chEntity.haveLowAndHeightTemp()){
                    channelVH.ivLowTemp.setVisibility(View.VISIBLE);
                    channelVH.tvLowTemp.setVisibility(View.VISIBLE);
                }else{
                    channelVH.ivLowTemp.setVisibility(View.GONE);
                    channelVH.tvLowTemp.setVisibility(View.GONE);
                }
                if (chEntity.isData()){
                    // 这里判断肉类并且设定图标
                    if (!chEntity.isCustomData()) {//默认的食物的
                        // A preset meat must have a type within the active ivIcon table, 0 to 23
                        // by default or 0 to 44 for FFCBBQ.
                        channelVH.ivMeatIcon.setImageResource(ivIcon[chEntity.getType()]);
                    }else {//用户自定义的
                        channelVH.ivMeatIcon.setImageResource(ivIcon[CUSTOM_MEAT_IMG_INDEX]);
                    }
                    channelVH.tvCurrentTemp.setTextColor(channelVH.itemView.getResources().getColor(R.color.temp_color_normal));
                    // With both bounds, the alarm color shows below the low bound or at or above
                    // the high bound; with low 50 and high 70, a reading of 72 or 45 turns red and
                    // 60 stays normal.
                    if (chEntity.haveLowAndHeightTemp()){
                        if ((chEntity.getCurrentTemp() < chEntity.getLow()) || ((chEntity.getCurrentTemp() >= chEntity.getHeightTemp()))) {
                            channelVH.tvCurrentTemp.setTextColor(channelVH.itemView.getResources().getColor(R.color.temp_color_alarm));
                        }
                    }else{
                        // With only a high target, the alarm color starts exactly at that target,
                        // so a reading equal to it already counts.
                        if(chEntity.getCurrentTemp() >= chEntity.getHeightTemp()){
                            channelVH.tvCurrentTemp.setTextColor(channelVH.itemView.getResources().getColor(R.color.temp_color_alarm));
                        }
                    }
                }else{
                    channelVH.tvCurrentTemp.setTextColor(channelVH.itemView.getResources().getColor(R.color.temp_color_normal));

                    channelVH.ivMeatIcon.setImageResource(R.drawable.no_preset_icon);
                }
            }

           // This block runs after the type branch and decides the final visibility of the meat
           // text, so a type -1 channel that has data still shows it.
           if (chEntity.isData()){//预设
               channelVH.tvMeatType.setVisibility(View.VISIBLE);
               channelVH.tvMeatType.setText(Tools.meatLocalName(chEntity.getMeat(),channelVH.itemView.getResources()));
               channelVH.tvCookType.setText(Tools.cookLocalName(chEntity.getCook(),channelVH.itemView.getResources()));
           }else{
               channelVH.tvMeatType.setVisibility(View.GONE);
               channelVH.tvCookType.setText(com.fenravel.bbqpro.R.string.no_preset);
           }

            channelVH.tvMeatType.setTag(chEntity);
            channelVH.tvCookType.setTag(chEntity);
            channelVH.tvMeatType.setOnClickListener(onTempAlarmSettingClick);
            channelVH.tvCookType.setOnClickListener(onTempAlarmSettingClick);

            if (BbqThermometer.getInstance().isUnitF()) {
                // Targets are rounded to whole degrees after any conversion, for example 63.5 °C
                // becomes 146 °F; the low value is set even when its view is hidden.
                channelVH.tvHeightTemp.setText(Math.round(Tools.c2f(chEntity.getHeightTemp()))+"°");
                channelVH.tvLowTemp.setText(Math.round(Tools.c2f(chEntity.getLow()))+"°");
            } else {
                channelVH.tvHeightTemp.setText(Math.round(chEntity.getHeightTemp())+"°");
                channelVH.tvLowTemp.setText(Math.round(chEntity.getLow())+"°");
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Formats seconds as minutes′seconds″ without zero padding: 125 gives "2′5″", and under a
     * minute the minutes are left out, so 45 gives "45″".
     */
    private String showIntToTime(int time) {
        int min = time / 60;
        int sec = time % 60;
        StringBuilder builder = new StringBuilder();

        if (min > 0) {
            builder.append(min);
            builder.append("′");
        }
        builder.append(sec);
        builder.append("″");
        return builder.toString();
    }

    static class ChannelVH extends RecyclerView.ViewHolder {
        /**
         * Channel color badges indexed by ChEntity.getColor, six entries for colors 0 to 5.
         */
        public static final int[] colorBg = {
                R.drawable.main_c1,
                R.drawable.main_c2,
                R.drawable.main_c3,
                R.drawable.main_c4,
                R.drawable.main_c5,
                R.drawable.main_c6,
        };
        TextView tvPosition;
        ImageView ivMeatIcon;
        TextView tvTime;
        TextView tvCookType;
        TextView tvMeatType;
        TextView tvCurrentTemp;
        ImageView ivHeightTemp;
        TextView tvHeightTemp;
        ImageView ivLowTemp;
        TextView tvLowTemp;
        ImageView ivTimer;
        ImageView ivTempAlarm;

        /**
         * Looks up every child view once per holder, so binding reuses these references instead of
         * searching the layout again.
         */
        public ChannelVH(View itemView) {
            super(itemView);
            tvPosition = itemView.findViewById(R.id.ch5_set);
            ivMeatIcon = itemView.findViewById(R.id.ch5_flag);
            tvTime = itemView.findViewById(R.id.ch5_tv_clock);
            tvCookType = itemView.findViewById(R.id.ch5_tv_cook_type);
            tvMeatType = itemView.findViewById(R.id.ch5_tv_meat_type);
            tvCurrentTemp = itemView.findViewById(R.id.ch5_tv_temp);

            ivHeightTemp = itemView.findViewById(R.id.ch5_des_tem_flag);
            tvHeightTemp = itemView.findViewById(R.id.ch5_desired_temp);

            ivLowTemp= itemView.findViewById(R.id.ch5_des_low_flag);
            tvLowTemp= itemView.findViewById(R.id.ch5_desired_low);

            ivTimer = itemView.findViewById(R.id.ch5_iv_clock);
            ivTempAlarm = itemView.findViewById(R.id.ch5_iv_temp);
        }
    }
}
