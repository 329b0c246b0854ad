/*
 * Binds a list of Channel entries to probe_item rows in a RecyclerView. Each row shows a probe
 * label, a countdown dial and time, the live temperature, and the preset's image, name and
 * high/low limits. onBindViewHolder does all of the display work on each bind and sets the views
 * each branch touches, because holders are recycled between channels. Clicks on several child
 * views pass through the holder to the one OnItemClickListener set by the host. The adapter keeps
 * the caller's list object, so changes to that list appear after the adapter is notified.
 */
package com.fenravel.bbqpro.current;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.channel.view.ProbeLabelView;
import com.fenravel.bbqpro.entity.Channel;
import com.fenravel.bbqpro.entity.PresetDetail;
import com.fenravel.bbqpro.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter {
    private static final String TAG = "ChannelAdapter";

    private List<Channel> channelList;
    /**
     * Twelve dial images in order. Index i is shown while the remaining countdown fraction is
     * below (i+1)/12, so this list must keep twelve entries to match that divisor.
     */
    private List<Integer> timerProgressList = new ArrayList<>();
    /**
     * Looks up the row's child views once per inflation. Clicks on the label, temperature text,
     * timer icon, temperature icon and title bar all go to the adapter's listener.
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProbeLabelView vProbeLabel;
        RoundedImageView ivChannel;
        ImageView ivTimer;//定时下标(倒计时/计时)
        ImageView ivTemp;//实时温度下标
        ImageView ivPresetTempLeft;//定时目标温度下标
        ImageView ivPresetTempRight;//定时目标温度下标
        TextView tvPresetName;//预设名称
        TextView tvTemp;//实时温度
        TextView tvPresetTempLeft;//定时目标温度
        TextView tvPresetTempRight;//定时目标温度
        TextView tvTimer;//定时时间
        LinearLayout title;
        ChannelViewHolder(@NonNull View itemView) {
            super(itemView);
            ivChannel = itemView.findViewById(R.id.ivChannel);
            ivTimer = itemView.findViewById(R.id.ch1_iv_clock);
            ivTemp = itemView.findViewById(R.id.ch1_iv_temp);
            vProbeLabel = itemView.findViewById(R.id.vProbeLabel);
            tvPresetTempLeft = itemView.findViewById(R.id.ch1_desired_temp);
            tvPresetTempRight = itemView.findViewById(R.id.ch1_desired_low);
            ivPresetTempLeft = itemView.findViewById(R.id.ch1_des_tem_flag);
            ivPresetTempRight = itemView.findViewById(R.id.ch1_des_low_flag);
            tvPresetName = itemView.findViewById(R.id.tvPresetName);
            tvTemp = itemView.findViewById(R.id.tvTemp);
            tvTimer = itemView.findViewById(R.id.ch1_tv_clock);
            vProbeLabel.setOnClickListener(this);
            tvTemp.setOnClickListener(this);
            ivTimer.setOnClickListener(this);
            ivTemp.setOnClickListener(this);
            title = itemView.findViewById(R.id.vChannel);
            title.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the clicked child view so the listener can tell which part was tapped.
            // getAdapterPosition can be RecyclerView.NO_POSITION while a layout update is pending,
            // and itemClickListener must be set before the first click.
            itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(View v,int position);
    }

    /**
     * Bold face applied to the temperature text on each bind that has a live reading.
     */
    private Typeface normalTypeface;
    private Typeface noDateTypeface;
    private Context mContext;

    /**
     * Both fonts are loaded from assets once here rather than on every bind; createFromAsset
     * throws if the asset file is absent.
     */
    ChannelAdapter(List<Channel> channelList, Context context) {
        timerProgressList.add(R.drawable.main_time_1);
        timerProgressList.add(R.drawable.main_time_2);
        timerProgressList.add(R.drawable.main_time_3);
        timerProgressList.add(R.drawable.main_time_4);
        timerProgressList.add(R.drawable.main_time_5);
        timerProgressList.add(R.drawable.main_time_6);
        timerProgressList.add(R.drawable.main_time_7);
        timerProgressList.add(R.drawable.main_time_8);
        timerProgressList.add(R.drawable.main_time_9);
        timerProgressList.add(R.drawable.main_time_10);
        timerProgressList.add(R.drawable.main_time_11);
        timerProgressList.add(R.drawable.main_time_12);
        this.channelList = channelList;
        mContext = context;
        normalTypeface = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Bold.ttf");
        noDateTypeface = Typeface.createFromAsset(mContext.getAssets(), "LET'S-GO-DIGITAL-REGULAR.TTF");
    }
    /**
     * Returns the same list object the adapter binds from, so edits made through it change what is
     * shown once the adapter is notified.
     */
    public List<Channel> getData(){
        return channelList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.probe_item, parent, false);
        return new ChannelViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a ChannelViewHolder for every view
        // type.
        ChannelViewHolder viewHolder = (ChannelViewHolder)holder ;
        // A position past the end of the list leaves the recycled row as it was.
        if (position < channelList.size()) {
            Channel channel = channelList.get(position);
            Log.d(TAG, "onBindViewHolder: "+ MyApp.getInstance().getDeviceType());
            // The device type comes from the application singleton rather than the Channel, so
            // every row gets the same value.
            viewHolder.vProbeLabel.setDeviceType(MyApp.getInstance().getDeviceType());
            viewHolder.vProbeLabel.setNumber(channel.getChannelNo());
            viewHolder.vProbeLabel.setColor(channel.getChannelColor());
            if (channel.isCountdown()) {//如果是倒计时
                // Countdown time is in seconds and the start time is in wall-clock milliseconds.
                // For example, 600 s started 150 s ago gives 600000 - 150000 = 450000 ms left.
                long leftTimeMs = channel.getCountdownTime() * 1000 - (System.currentTimeMillis() - channel.getCountdownStartTime());
                if (leftTimeMs > 0) {//正在倒计时
                    // Picks the first dial whose bound exceeds the remaining fraction.
                    // 450000/600000 = 0.75 fails at i=8 (9/12 = 0.75, not less) and matches at
                    // i=9, which shows main_time_10. A fraction of 1.0 or more matches no index
                    // and leaves the icon unchanged.
                    for (int i = 0; i < timerProgressList.size(); ++i) {
                        float timeRate = leftTimeMs * 1.0f / (channel.getCountdownTime() * 1000);
                        if (timeRate < (i + 1) * 1.0f / 12) {
                            viewHolder.ivTimer.setImageResource(timerProgressList.get(i));
                            break;
                        }
                    }
                    viewHolder.tvTimer.setTextColor(mContext.getResources().getColor(R.color.colorTimerOn));
                } else {//倒计时结束
                    viewHolder.ivTimer.setImageResource(R.drawable.main_time_gray_selector);
                    viewHolder.tvTimer.setTextColor(mContext.getResources().getColor(R.color.colorTimerOff));
                }
                // The text comes from the configured countdown length, not from leftTimeMs.
                viewHolder.tvTimer.setText(Utils.time2CountdownTime(channel.getCountdownTime()));
            } else {//正/反计时
                viewHolder.ivTimer.setImageResource(R.drawable.main_time_gray_selector);
                // Clears the text so a recycled row does not keep another channel's time.
                viewHolder.tvTimer.setText("");
            }
            // -1 marks a missing reading; any other value, including 0, is treated as live.
            if (channel.getTemp() != -1) {//有实时温度值(传感器连接了)
                viewHolder.tvTemp.setTypeface(normalTypeface);
                // Removes the placeholder background that the no-reading branch sets, since this
                // holder may have shown a disconnected channel before.
                viewHolder.tvTemp.setBackgroundColor(0);
                // Whether a preset exists comes from channel.getPresetTempType(), while the name
                // and limits come from getPresetDetail(), which must then be non-null.
                if (channel.getPresetTempType() != 0) {//设置了预设
                    viewHolder.ivChannel.setVisibility(View.VISIBLE);
                    viewHolder.ivChannel.setImageResource(
                            Utils.getDrawableResIDByPresetName(channel.getPresetDetail().getPresetName()));
                    viewHolder.tvPresetName.setText(Utils.presetNameTrans(mContext, channel.getPresetDetail().getPresetName()) + " " + Utils.cookTypeToString(mContext, channel.getPresetDetail().getCookType()));//预设名称
                    int presetTempType = channel.getPresetDetail().getTempType();
                    viewHolder.ivTemp.setImageResource(R.drawable.main_temp_blue_selector);
                    // Type 2 shows only the high limit, in the left slot. Type 3 shows high on the
                    // left and low on the right. Any other type hides all four limit views.
                    if (presetTempType == 2) {//仅一个上限
                        viewHolder.tvPresetTempLeft.setVisibility(View.VISIBLE);
                        viewHolder.tvPresetTempRight.setVisibility(View.INVISIBLE);
                        viewHolder.ivPresetTempLeft.setVisibility(View.VISIBLE);
                        viewHolder.ivPresetTempRight.setVisibility(View.INVISIBLE);
                        //不管仅一个上限还是上下限，高温度都显示在左
                        viewHolder.tvPresetTempLeft.setText(Utils.showTempIntegerStr(
                                channel.getPresetDetail().getHighestTemp()));
                    }
                    else if (presetTempType == 3) {//上下限
                        viewHolder.tvPresetTempLeft.setVisibility(View.VISIBLE);
                        viewHolder.tvPresetTempRight.setVisibility(View.VISIBLE);
                        viewHolder.ivPresetTempLeft.setVisibility(View.VISIBLE);
                        viewHolder.ivPresetTempRight.setVisibility(View.VISIBLE);
                        viewHolder.tvPresetTempLeft.setText(Utils.showTempIntegerStr(
                                channel.getPresetDetail().getHighestTemp()));
                        viewHolder.tvPresetTempRight.setText(Utils.showTempIntegerStr(
                                channel.getPresetDetail().getLowestTemp()));
                    }
                    else {
                        viewHolder.tvPresetTempLeft.setVisibility(View.INVISIBLE);
                        viewHolder.tvPresetTempRight.setVisibility(View.INVISIBLE);
                        viewHolder.ivPresetTempLeft.setVisibility(View.INVISIBLE);
                        viewHolder.ivPresetTempRight.setVisibility(View.INVISIBLE);
                    }
                    // Bit 0x1 enables the low check and bit 0x2 the high check, so type 3 tests
                    // both sides and type 2 only the high side. Both limits are inclusive: a
                    // reading equal to a limit already counts as out of range.
                    if (((channel.getPresetDetail().getTempType() & 0x1) == 0x1
                            && channel.getTemp() <= channel.getPresetDetail().getLowestTemp())
                            || ((channel.getPresetDetail().getTempType() & 0x2) == 0x2
                            && channel.getTemp() >= channel.getPresetDetail().getHighestTemp())) {//温度在报警范围内
                        viewHolder.tvTemp.setTextColor(mContext.getResources().getColor(R.color.tempOutOfRange));
                    } else if ((channel.getPresetDetail().getTempType() & 0x2) == 0x2
                            && channel.getTemp() + 5 >= channel.getPresetDetail().getHighestTemp()) {//温度在报警值附近
                        viewHolder.tvTemp.setTextColor(mContext.getResources().getColor(R.color.tempCloseToHighest));
                    }
                    else {//正常
                        viewHolder.tvTemp.setTextColor(mContext.getResources().getColor(R.color.tempNormal));
                    }
                }
                else {//未设置任何预设
                    // GONE rather than INVISIBLE lets the row give up the image's space when there
                    // is no preset.
                    viewHolder.ivChannel.setVisibility(View.GONE);
                    viewHolder.tvPresetName.setText("-- " + mContext.getString(R.string.no_preset));//预设名称
                    viewHolder.ivTemp.setImageResource(R.drawable.main_temp_gray_selector);
                    viewHolder.tvPresetTempLeft.setText("");
                    viewHolder.tvTemp.setTextColor(mContext.getResources().getColor(R.color.tempNormal));
                    viewHolder.tvPresetTempLeft.setVisibility(View.INVISIBLE);
                    viewHolder.tvPresetTempRight.setVisibility(View.INVISIBLE);
                    viewHolder.ivPresetTempLeft.setVisibility(View.INVISIBLE);
                    viewHolder.ivPresetTempRight.setVisibility(View.INVISIBLE);
                }
                // Uniform auto-size is applied on each bind so the reading scales to fit the text
                // view's bounds.
                TextViewCompat.setAutoSizeTextTypeWithDefaults(viewHolder.tvTemp, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
                viewHolder.tvTemp.setText(Utils.showTempIntegerStr(channel.getTemp()));
            }
            else {//无实时温度值(传感器没有连接)
                viewHolder.tvTemp.setText("");
                // With no reading, the text is emptied and the placeholder image fills the
                // background; the branch with a reading clears it again.
                viewHolder.tvTemp.setBackgroundResource(R.drawable.fugai_tu);
                // Same preset display as the branch with a reading, but without the temperature
                // colouring, which needs a reading.
                if (channel.getPresetTempType() != 0) {//设置了预设
                    viewHolder.ivChannel.setVisibility(View.VISIBLE);
                    PresetDetail presetDetail = channel.getPresetDetail();
                    // A null detail ends the bind here, after the image view was made visible but
                    // before its image, the preset name and the limits are set.
                    if (presetDetail == null) return;
                    viewHolder.ivChannel.setImageResource(
                            Utils.getDrawableResIDByPresetName(presetDetail.getPresetName()));
                    viewHolder.tvPresetName.setText(Utils.presetNameTrans(mContext, presetDetail.getPresetName()) + " " + Utils.cookTypeToString(mContext, channel.getPresetDetail().getCookType()));//预设名称
                    viewHolder.ivTemp.setImageResource(R.drawable.main_temp_blue_selector);
                    int presetTempType = presetDetail.getTempType();
                    if (presetTempType == 2) {//仅一个上限
                        viewHolder.tvPresetTempLeft.setVisibility(View.VISIBLE);
                        viewHolder.tvPresetTempRight.setVisibility(View.INVISIBLE);
                        viewHolder.ivPresetTempLeft.setVisibility(View.VISIBLE);
                        viewHolder.ivPresetTempRight.setVisibility(View.INVISIBLE);
                        viewHolder.tvPresetTempLeft.setText(Utils.showTempIntegerStr(
                                presetDetail.getHighestTemp()));
                    }
                    else if (presetTempType == 3) {//上下限
                        viewHolder.tvPresetTempLeft.setVisibility(View.VISIBLE);
                        viewHolder.tvPresetTempRight.setVisibility(View.VISIBLE);
                        viewHolder.ivPresetTempLeft.setVisibility(View.VISIBLE);
                        viewHolder.ivPresetTempRight.setVisibility(View.VISIBLE);
                        viewHolder.tvPresetTempLeft.setText(Utils.showTempIntegerStr(
                                presetDetail.getHighestTemp()));
                        viewHolder.tvPresetTempRight.setText(Utils.showTempIntegerStr(
                                presetDetail.getLowestTemp()));
                    }
                    else {
                        viewHolder.tvPresetTempLeft.setVisibility(View.INVISIBLE);
                        viewHolder.tvPresetTempRight.setVisibility(View.INVISIBLE);
                        viewHolder.ivPresetTempLeft.setVisibility(View.INVISIBLE);
                        viewHolder.ivPresetTempRight.setVisibility(View.INVISIBLE);
                    }
                }
                else {//未设置任何预设
                    viewHolder.ivChannel.setVisibility(View.GONE);
                    viewHolder.tvPresetName.setText("-- " + mContext.getString(R.string.no_preset));//预设名称
                    viewHolder.ivTemp.setImageResource(R.drawable.main_temp_gray_selector);
                    viewHolder.tvPresetTempLeft.setText("");
                    viewHolder.tvPresetTempLeft.setVisibility(View.INVISIBLE);
                    viewHolder.tvPresetTempRight.setVisibility(View.INVISIBLE);
                    viewHolder.ivPresetTempLeft.setVisibility(View.INVISIBLE);
                    viewHolder.ivPresetTempRight.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
    @Override
    public int getItemCount() {
        // Counts the shared list directly, which is the same range onBindViewHolder checks
        // against.
        return channelList.size();
    }
}
