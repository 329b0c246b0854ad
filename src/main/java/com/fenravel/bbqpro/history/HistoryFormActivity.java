/*
 * Shows the app's last-used history list as a table grouped by day, with a probe subtitle, and
 * lets the user jump to a day or open a row's remarks. onCreate first finds the views. initData
 * then copies and reverses the list and resolves the session from its first record, and
 * initAdapter builds the adapter from both, so that order is required. Taps come back through the
 * adapter's listener: a date label opens a date picker that scrolls with moveToPosition, and a
 * sample row opens the remark screen, whose OK result makes onActivityResult redraw that row.
 */
package com.fenravel.bbqpro.history;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravel.bbqpro.BaseActivity;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.History;
import com.fenravel.bbqpro.entity.Session;
import com.fenravel.bbqpro.history.remark.HistoryRemarkActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class HistoryFormActivity extends BaseActivity implements View.OnClickListener {
    RecyclerView rvHistoryForm;
    TextView tvTitle;
    TextView tvSubTitle;

    /**
     * Kept as a field because the date picker callback hands it to moveToPosition to read the
     * visible positions.
     */
    private LinearLayoutManager manager;

    private Session session;
    private List<History> historyList;
    private HistoryFormAdapter historyFormAdapter;
    //适配器内的历史数据(含日期标签),用于按位置取历史记录
    private List<History> adapterHistoryList;
    //日期选择器
    private Calendar mCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_form);
        rvHistoryForm = findViewById(R.id.rvHistoryForm);
        tvTitle = findViewById(R.id.tvTitle);
        tvSubTitle = findViewById(R.id.tvSubTitle);

        View ivLeft = findViewById(R.id.ivLeft);
        View ivRight = findViewById(R.id.ivRight);

        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);

        // Starts at today; the date picker opens on it and writes the picked date back, so the
        // next picker opens on the last chosen day.
        mCalendar = Calendar.getInstance();

        initData();
        initAdapter();
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvHistoryForm.setLayoutManager(manager);
        rvHistoryForm.setAdapter(historyFormAdapter);
    }

    private void initData() {
        historyList = myApp.getLastUseHistoryList();
        // Copied before reversing so the app's shared list keeps its own order.
        historyList = new ArrayList<>(historyList);
        //倒转顺序
        Collections.reverse(historyList);
        // An empty history list makes get(0) throw here, since the session is found from the first
        // record.
        session = myApp.getSessionBySessionID(historyList.get(0).getSessionID());
        // Device type 1 keeps channel 1 for the ambient probe and numbers the rest from 1, e.g.
        // channel 3 shows probe 2; other devices show the channel number unchanged.
        if (session.getDeviceType() == 1) {
            if (session.getChannelNo() == 1) {
                tvSubTitle.setText(R.string.probe_ambient);
            } else
                tvSubTitle.setText(String.format(getString(R.string.probe_pre), session.getChannelNo() - 1));
        } else
            tvSubTitle.setText(String.format(getString(R.string.probe_pre), session.getChannelNo()));

        Log.d(TAG, "initData: " + session);
    }

    public static void moveToPosition(LinearLayoutManager manager, RecyclerView mRv, int n) {
        // A target at or above the first visible row is scrolled to directly. A visible target is
        // scrolled up by its child's top so it sits at the top (first=5, n=8 uses child 3). A
        // target below the view is brought into view by scrollToPosition.
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRv.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRv.getChildAt(n - firstItem).getTop();
            mRv.scrollBy(0, top);
        } else {
            mRv.scrollToPosition(n);
        }
    }


    private void initAdapter() {
        Log.i(TAG, "initAdapter before: ");
        historyFormAdapter = new HistoryFormAdapter(historyList, session);
        // Taken from the adapter rather than historyList because it includes the inserted date
        // labels, so click positions index it correctly.
        adapterHistoryList = historyFormAdapter.getHistoryList();
        historyFormAdapter.setItemClickListener(new HistoryFormAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int id = view.getId();
                if (id == R.id.vHistoryLabel) {
                        new DatePickerDialog(HistoryFormActivity.this, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                // Picks in another year are ignored, because getDatePosition
                                // matches on day of year only.
                                if (year == (mCalendar.get(Calendar.YEAR))) {
                                    mCalendar.set(Calendar.MONTH, month);
                                    mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                    // getDatePosition gives -1 when no row falls on that day.
                                    int datePosition = historyFormAdapter.getDatePosition(mCalendar.get(Calendar.DAY_OF_YEAR));
                                    HistoryFormActivity.moveToPosition(manager, rvHistoryForm, datePosition);
                                }
                            }
                        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                                mCalendar.get(Calendar.DAY_OF_MONTH)).show();
                } else if (id == R.id.vHistoryItem) {
                        Intent intent = new Intent(HistoryFormActivity.this, HistoryRemarkActivity.class);
                        // The position is sent along and returned so onActivityResult knows which
                        // row to redraw.
                        intent.putExtra("extra_name_history_position", position);
                        intent.putExtra("extra_name_history_id", adapterHistoryList.get(position).getHistoryID());
                        startActivityForResult(intent, 643);
                }
            }
        });
        Log.i(TAG, "initAdapter after: ");
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
                finish();
        } else if (id == R.id.ivRight) {
                Intent intent = new Intent(HistoryFormActivity.this, HistoryExportActivity.class);
                startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 643:
                        // Falls back to row 0 if the remark screen leaves the position out.
                        int position = data.getIntExtra("extra_name_history_position", 0);
                        historyFormAdapter.notifyItemChanged(position);
                        break;
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        onViewClicked(view);
    }
}
