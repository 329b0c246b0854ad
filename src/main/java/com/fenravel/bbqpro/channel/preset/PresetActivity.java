/*
 * Runs the preset-selection screen for one channel. It loads the channel and the application's
 * preset list, picks an initial selection and hosts a PresetSelectFragment, while public getters
 * and actions expose the list and the selection. selectPreset and removePreset each broadcast
 * BROADCAST_SET_PRESET_TEMP for the channel number, save the channel through updateChannel and
 * finish with RESULT_OK. Results from request 324 either delete a preset or change a detail's
 * temperature limits. Both changes are pushed to every channel that uses the affected preset.
 */
package com.fenravel.bbqpro.channel.preset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenravel.bbqpro.BaseActivity;
import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.Channel;
import com.fenravel.bbqpro.entity.Preset;
import com.fenravel.bbqpro.entity.PresetDetail;

import java.util.List;
import java.util.regex.Pattern;

/**
 * preset选择页面
 */
public class PresetActivity extends BaseActivity {

    /**
     * Holds what myApp.getPresetList returned. deletePreset and updatePresetDetail change this
     * list and notify the fragment with matching indices.
     */
    List<Preset> presetList;

    /**
     * 摄氏度最小值
     */
    public static final int CELSIUS_MIN_TEMP = 1;
    /**
     * 摄氏度最大值
     */
    public static final int CELSIUS_MAX_TEMP = 300;
    /**
     * 华氏度最小值
     */
    public static final int FAHRENHEIT_MIN_TEMP = 34;
    /**
     * 华氏度最大值
     */
    public static final int FAHRENHEIT_MAX_TEMP = 572;

    /**
     * Starts as the channel's preset detail; if the channel has none, it is the first detail of
     * the first preset.
     */
    private PresetDetail selectedPresetDetail;
    private Channel channel;
    private PresetSelectFragment mPresetSelectFragment;

    private LocalBroadcastManager localBroadcastManager;

    ConstraintLayout root;

    int addPreset = -1;
    int deletePreset = -1;
    int editPreset = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preset_main);

        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        root = findViewById(R.id.root);
        initData();
        initView();
    }

    private void initData() {
        long channelId = getIntent().getLongExtra("extra_name_channel_id", 0);
        this.channel = myApp.getChannelByID(channelId);
        presetList = myApp.getPresetList();
        selectedPresetDetail = channel.getPresetDetail();
        if (selectedPresetDetail == null) {
            // This fallback needs the preset list to hold at least one preset with at least one
            // detail.
            selectedPresetDetail = presetList.get(0).getPresetDetailList().get(0);
        }
    }

    private void initView() {
        mPresetSelectFragment = PresetSelectFragment.newInstance(channel.getChannelNo());
        // The fragment is created with the channel number and added to the container each time
        // onCreate runs.
        getSupportFragmentManager().beginTransaction().add(R.id.container, mPresetSelectFragment).commit();
    }

    /**
     * 获取preset list数据
     */
    public List<Preset> getPresetList() {
        return presetList;
    }

    /**
     * 获取选中的preset detail
     */
    public PresetDetail getSelectedPresetDetail() {
        return selectedPresetDetail;
    }

    /**
     * 选中preset detail
     * @param selectedPresetDetail 选中的preset detail
     */
    public void setSelectedPresetDetail(PresetDetail selectedPresetDetail) {
        this.selectedPresetDetail = selectedPresetDetail;
    }

    /**
     * 修改preset detail
     * @param presetDetailID 要修改的preset
     * @param presetID       preset id
     * @param highTemp       最高温度
     * @param lowTemp        最低温度
     */
    public void updatePresetDetail(long presetDetailID, long presetID, float highTemp, float lowTemp) {
        Log.d(TAG, "updatePresetDetail: presetDetailID = " + presetDetailID);
        // Finds the preset by ID, then the detail by ID, sets both limits and notifies the
        // fragment with the preset's index. The break ends only the inner search; the outer loop
        // keeps scanning the remaining presets.
        for (int i = 0; i < presetList.size(); i++) {
            if (presetList.get(i).getPresetID().equals(presetID)) {
                List<PresetDetail> presetDetailList = presetList.get(i).getPresetDetailList();
                for (int j = 0; j < presetDetailList.size(); j++) {
                    if (presetDetailList.get(j).getPresetDetailID().equals(presetDetailID)) {
                        presetDetailList.get(j).setHighestTemp(highTemp);
                        presetDetailList.get(j).setLowestTemp(lowTemp);
                        mPresetSelectFragment.notifyItemChange(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 删除preset
     * @param deletedPresetID 需要删除的preset id
     */
    public void deletePreset(long deletedPresetID) {
        // Only the first preset with this ID is removed, and the fragment is told to remove the
        // item at the same index.
        for (int i = 0; i < presetList.size(); i++) {
            if (presetList.get(i).getPresetID().equals(deletedPresetID)) {
                presetList.remove(i);
                mPresetSelectFragment.notifyItemRemove(i);
                break;
            }
        }

        //更新channel
        List<Channel> channelList = MyApp.getInstance().getChannelList(false);
        for (Channel channel : channelList) {
            PresetDetail presetDetail = channel.getPresetDetail();
            if (presetDetail == null) {
                continue;
            }

            // Each channel using a detail of the deleted preset is reset and saved: temperature
            // type 0 (no preset), detail ID -1, cooling time 0 and image "Default". A broadcast
            // with no temperature extras is then sent for it.
            if (presetDetail.getPresetID().equals(deletedPresetID)) {
                channel.setPresetTempType(0);
                channel.setPresetDetailID(-1L);
                channel.setLastStartCoolingTime(0L);
                channel.setImgName("Default");
                myApp.updateChannel(channel);
                //发送广播通知取消设置preset
                Intent intent = new Intent("com.fenravel.bbqpro.BROADCAST_SET_PRESET_TEMP");
                intent.putExtra("EXTRA_NAME_CHANNEL_NO", channel.getChannelNo());
                localBroadcastManager.sendBroadcast(intent);
            }
        }

        //删除了当前选中的预设值时关闭页面
        if (selectedPresetDetail.getPresetID().equals(deletedPresetID)) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The soft keyboard is hidden before leaving, but only when a view has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        super.onBackPressed();
    }

    /**
     * 选中preset
     */
    public void selectPreset() {
        //设置预设温度
        Intent intent = new Intent("com.fenravel.bbqpro.BROADCAST_SET_PRESET_TEMP");
        intent.putExtra("EXTRA_NAME_CHANNEL_NO", channel.getChannelNo());
        // The temperature type is read as bit flags: bit 2 sends the highest temperature and bit 1
        // sends the lowest. Type 3 sends both, type 2 only the highest.
        if ((selectedPresetDetail.getTempType() & 2) == 2) {
            intent.putExtra("EXTRA_NAME_PRESET_HIGHEST", selectedPresetDetail.getHighestTemp());
        }

        if ((selectedPresetDetail.getTempType() & 1) == 1) {
            intent.putExtra("EXTRA_NAME_PRESET_LOWEST", selectedPresetDetail.getLowestTemp());
        }
        localBroadcastManager.sendBroadcast(intent);

        // The image name is replaced only when it is not all digits. Presets of type 0 use the
        // preset name; any other type uses a fixed name.
        if (!Pattern.matches("^[0-9]*$", channel.getImgName())) {//不是0-9的数字
            if (selectedPresetDetail.getPresetType() == 0) {
                channel.setImgName(selectedPresetDetail.getPresetName());
            } else {
                channel.setImgName("Costom");
            }
        }
        // Detail ID, preset ID and temperature type are copied from the selection, and the cooling
        // time is reset before the channel is saved.
        channel.setPresetDetailID(selectedPresetDetail.getPresetDetailID());
        channel.setPresetID(selectedPresetDetail.getPresetID());
        channel.setPresetTempType(selectedPresetDetail.getTempType());
        channel.setLastStartCoolingTime(0L);
        myApp.updateChannel(channel);

        // The result tells the caller that the selection changed and which channel and detail are
        // involved.
        Intent intent2 = new Intent();
        intent2.putExtra("extra_name_change_selected_preset", true);
        intent2.putExtra("extra_name_channel_id", channel.getChannelID());
        intent2.putExtra("extra_name_presetdetail_id", selectedPresetDetail.getPresetDetailID());
        setResult(RESULT_OK, intent2);
        finish();
    }

    /**
     * 移除preset
     */
    public void removePreset() {
        // A broadcast with no temperature extras signals removal, the same form deletePreset
        // sends.
        Intent intent = new Intent("com.fenravel.bbqpro.BROADCAST_SET_PRESET_TEMP");
        intent.putExtra("EXTRA_NAME_CHANNEL_NO", channel.getChannelNo());
        localBroadcastManager.sendBroadcast(intent);

        if (!Pattern.matches("^[0-9]*$", channel.getImgName())) {//不是0-9的数字
            channel.setImgName("Default");
        }
        // Type 0 marks the channel as having no preset; the detail ID is left unchanged.
        channel.setPresetTempType(0);
        channel.setLastStartCoolingTime(0L);
        myApp.updateChannel(channel);

        Intent intent2 = new Intent();
        intent2.putExtra("extra_name_channel_id", channel.getChannelID());
        intent2.putExtra("extra_name_remove_selected_preset", true);
        setResult(RESULT_OK, intent2);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 324:
                    if (data != null) {
                        // The editor's MODE decides the action: 673 deletes the preset named by
                        // PRESET_ID, 674 applies new limits to a detail.
                        int mode = data.getIntExtra("MODE", -1);
                        if (673 == mode) {
                            long presetID = data.getLongExtra("PRESET_ID", -1);
                            if (presetID != -1) {
                                deletePreset(presetID);
                            }
                        } else if(674 == mode) {
                            long presetDetailId = data.getLongExtra("PRESET_DETAIL_ID", -1);
                            long presetId = data.getLongExtra("PRESET_ID", -1);
                            // Missing temperature extras default to -1 and are passed on
                            // unchanged.
                            float hightTemp = data.getFloatExtra("PRESET_DETAIL_HEIGHT_TEMP", -1);
                            float lowTemp = data.getFloatExtra("PRESET_DETAIL_LOW_TEMP", -1);
                            updatePresetDetail(presetDetailId, presetId, hightTemp, lowTemp);

                            List<Channel> channelList = MyApp.getInstance().getChannelList(false);
                            // Every channel using the edited detail gets the new limits by
                            // broadcast, with the same bit rules as selectPreset.
                            for (Channel channel : channelList) {
                                PresetDetail presetDetail = channel.getPresetDetail();
                                if (presetDetail == null) {
                                    continue;
                                }

                                if (presetDetail.getPresetDetailID().equals(presetDetailId)) {
                                    //发送广播通知修改preset
                                    Intent intent = new Intent("com.fenravel.bbqpro.BROADCAST_SET_PRESET_TEMP");
                                    intent.putExtra("EXTRA_NAME_CHANNEL_NO", channel.getChannelNo());
                                    if ((presetDetail.getTempType() & 2) == 2) {
                                        intent.putExtra("EXTRA_NAME_PRESET_HIGHEST", hightTemp);
                                    }

                                    if ((presetDetail.getTempType() & 1) == 1) {
                                        intent.putExtra("EXTRA_NAME_PRESET_LOWEST", lowTemp);
                                    }
                                    localBroadcastManager.sendBroadcast(intent);
                                }
                            }
                        }
                    }
                    break;
                case 291:
                    // The newly added preset is taken to be the last in the list, and its first
                    // detail is passed to the fragment.
                    PresetDetail newPresetDetail = presetList.get(presetList.size()-1).getPresetDetailList().get(0);
                    if (newPresetDetail != null) {
                        mPresetSelectFragment.onPresetDetailChange(newPresetDetail);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Callback for whoever needs to react to a changed preset detail, such as the hosted fragment
     * in case 291.
     */
    public interface PresetDetailChangeListener {
        /**
         * preset detail改变监听器
         */
        void onPresetDetailChange(PresetDetail presetDetail);
    }
}
