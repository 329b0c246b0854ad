/*
 * Shows the preset list for one channel and lets the user choose which preset detail is selected.
 * The activity supplies the preset list and the current selection, and the fragment passes both to
 * a PresetSelectAdapter. Row taps, the cook type picker dialog and onPresetDetailChange all end
 * the same way: the chosen detail is stored here, sent to the activity and the adapter, and all
 * rows are rebound. The notify methods let the activity refresh single rows by preset index after
 * it changes the list. Edit, add, remove, select and back buttons are routed from onClick.
 */
package com.fenravel.bbqpro.channel.preset;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.Preset;
import com.fenravel.bbqpro.entity.PresetDetail;
import com.fenravel.bbqpro.view.BeforeAddPresetDialog;
import com.fenravel.bbqpro.view.CookieTypePickerDialog;

import java.util.List;

public class PresetSelectFragment extends PresetBaseFragment implements View.OnClickListener, PresetActivity.PresetDetailChangeListener {
    TextView tvTitle, tvSubTitle;
    RecyclerView rvPreset;
    RelativeLayout root;
    private List<Preset> presetList;
    private PresetDetail selectedPresetDetail;
    private PresetSelectAdapter mAdapter;

    /**
     * Each notify method takes a preset index and shifts it one past the header row, e.g. preset 0
     * is adapter position 1.
     */
    public void notifyItemChange(int position) {
        mAdapter.notifyItemChanged(position + 1);
    }

    public void notifyItemAdd(int position) {
        mAdapter.notifyItemInserted(position + 1);
    }

    public void notifyItemRemove(int position) {
        mAdapter.notifyItemRemoved(position + 1);
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.preset_select, container, false);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvSubTitle = view.findViewById(R.id.tvSubTitle);
        rvPreset = view.findViewById(R.id.rvPreset);
        root = view.findViewById(R.id.root);
        View rightView1 = view.findViewById(R.id.vRight1);
        View rightView2 = view.findViewById(R.id.vRight2);
        View rmPresetLayout = view.findViewById(R.id.vRemovePreset);
        View selectPresetLayout = view.findViewById(R.id.vSelectPreset);
        View back = view.findViewById(R.id.ivBack);
        rightView1.setOnClickListener(this);
        rightView2.setOnClickListener(this);
        rmPresetLayout.setOnClickListener(this);
        selectPresetLayout.setOnClickListener(this);
        back.setOnClickListener(this);
        tvTitle.setText(R.string.preset);
        // The channel number comes from the arguments set in newInstance; creating the fragment
        // another way leaves getArguments null.
        int channelNo = getArguments().getInt("EXTRA_NAME_CHANNEL_NO");
        // For device type 1, channel 1 is labelled ambient and channel n is shown as probe n-1, so
        // channel 3 reads probe 2; other devices show the channel number as is.
        if (myApp.getDeviceType() == 1) {
            if (channelNo == 1) {
                tvSubTitle.setText(R.string.probe_ambient);
            } else {
                tvSubTitle.setText(String.format(getString(R.string.probe_pre), channelNo - 1));
            }
        } else {
            tvSubTitle.setText(String.format(getString(R.string.probe_pre), channelNo));
        }
        // The fragment hands this list reference to the adapter, so both read the same list, and
        // the notify methods above must follow any change to it.
        presetList = mActivity.getPresetList();
        selectedPresetDetail = mActivity.getSelectedPresetDetail();
        // Same fallback as the adapter's constructor, so fragment and adapter start from the same
        // detail.
        if (selectedPresetDetail == null) {
            selectedPresetDetail = presetList.get(0).getPresetDetailList().get(0);
        }
        mAdapter = new PresetSelectAdapter(getContext(), presetList, selectedPresetDetail);
        mAdapter.setItemClickListener(new PresetSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                int id = view.getId();
                if (id == R.id.vItem) {
                    // Tapping the row selects the preset's current detail; if no detail matches,
                    // the previous selection is kept and written back again.
                    for (PresetDetail presetDetail : presetList.get(position).getPresetDetailList()) {
                        if (presetList.get(position).getCurrentPresetDetailID() == presetDetail.getPresetDetailID()) {
                            selectedPresetDetail = presetDetail;
                            break;
                        }
                    }
                    // The selection is pushed to the activity and the adapter, then every row is
                    // rebound so both the old and the new check marks update.
                    mActivity.setSelectedPresetDetail(selectedPresetDetail);
                    mAdapter.setSelectedPresetDetail(selectedPresetDetail);
                    mAdapter.notifyDataSetChanged();
                } else if (id == R.id.vCook) {
                    // With one detail or none there is nothing to choose, so vCook acts like a row
                    // tap; otherwise the picker dialog reports its choice through
                    // onPresetDetailChange.
                    if (presetList.get(position).getPresetDetailList().size() <= 1) {
                        for (PresetDetail presetDetail : presetList.get(position).getPresetDetailList()) {
                            if (presetList.get(position).getCurrentPresetDetailID() == presetDetail.getPresetDetailID()) {
                                selectedPresetDetail = presetDetail;
                                break;
                            }
                        }
                        mActivity.setSelectedPresetDetail(selectedPresetDetail);
                        mAdapter.setSelectedPresetDetail(selectedPresetDetail);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        selectCookType(position);
                    }
                }
            }
        });
        rvPreset.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ((SimpleItemAnimator) rvPreset.getItemAnimator()).setSupportsChangeAnimations(false);
        rvPreset.addItemDecoration(new PresetItemDecoration(getContext()));
        rvPreset.setAdapter(mAdapter);
        return view;
    }

    private void addPreset() {
        new BeforeAddPresetDialog(requireActivity()).show();
    }

    private void selectCookType(int position) {
        CookieTypePickerDialog dialog = new CookieTypePickerDialog(requireContext(), presetList.get(position));
        // The picked detail comes back to this fragment through onPresetDetailChange.
        dialog.setPresetDetailChangeListener(this);
        dialog.show();
    }

    private void editPreset() {
        // Opens the editor on the detail currently selected in this fragment, which may still be
        // the fallback first detail.
        PresetEditActivity.start(requireActivity(), selectedPresetDetail);
    }

    public static PresetSelectFragment newInstance(int channelNo) {
        PresetSelectFragment fragment = new PresetSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_NAME_CHANNEL_NO", channelNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Routes the header and bottom buttons; removing and confirming a preset are handed to the
        // activity.
        int id = v.getId();
        if (id == R.id.ivBack) {
            mActivity.onBackPressed();
        } else if (id == R.id.vRight1) {
            editPreset();
        } else if (id == R.id.vRight2) {
            addPreset();
        } else if (id == R.id.vRemovePreset) {
            mActivity.removePreset();
        } else if (id == R.id.vSelectPreset) {
            mActivity.selectPreset();
        }
    }

    @Override
    public void onPresetDetailChange(PresetDetail presetDetail) {
        // Same update as a row tap: store the detail, pass it to the activity and the adapter,
        // then rebind all rows.
        selectedPresetDetail = presetDetail;
        mActivity.setSelectedPresetDetail(selectedPresetDetail);
        mAdapter.setSelectedPresetDetail(selectedPresetDetail);
        notifyDataSetChanged();
    }

}
