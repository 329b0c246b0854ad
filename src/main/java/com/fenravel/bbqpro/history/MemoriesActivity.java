/*
 * Lists the saved cooking memories from the app store and lets the user open one in
 * HistoryActivity or delete it after a confirmation. The activity and MemoriesAdapter share one
 * list object, so removing an entry here and notifying the adapter updates the rows. showUI
 * switches between the list and an empty view whenever the list size may have changed. A result
 * with request code 640 replaces the entry at the row last opened.
 */
package com.fenravel.bbqpro.history;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravel.bbqpro.BaseActivity;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.Memories;

import java.util.List;

/**
 * history memories list
 */
public class MemoriesActivity extends BaseActivity {

    /**
     * Index of the row last opened, so onActivityResult knows which entry to refresh.
     */
    int position = 0;
    TextView tvTitle;
    RecyclerView rvMemories;
    LinearLayout vMemoriesEmpty;
    private List<Memories> memoriesList;
    private MemoriesAdapter memoriesAdapter;
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_memories);

        tvTitle = findViewById(R.id.tvTitle);
        rvMemories = findViewById(R.id.rvMemories);
        vMemoriesEmpty = findViewById(R.id.vMemoriesEmpty);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText(R.string.history_cooking_memories);

        memoriesList = myApp.getMemoriesList();
        showUI();

        // 创建一个线性布局管理器
        rvMemories.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        memoriesAdapter = new MemoriesAdapter(this, memoriesList);
        // Row taps and delete taps are told apart by the id of the clicked view; position is the
        // adapter position when the click happened.
        memoriesAdapter.setOnItemClickListener((view, position) -> {
            Log.i(TAG, "onItemClick: ");

            int id = view.getId();
            if (id == R.id.vRoot) {
                    this.position = position;
                    Intent intent = new Intent(this, HistoryActivity.class);
                    intent.putExtra("extra_name_is_from_story", true);
                    intent.putExtra("extra_name_memories_id", memoriesList.get(position).getMemoriesID());

                    startActivity(intent);

            } else if (id == R.id.tvDelete) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.delete_story_hint)
                            .setPositiveButton(R.string.ok, (dialog1, which) -> {
                                // The store is changed first, then the shared list, then the
                                // adapter is told about the removal at that index so the other
                                // rows shift without a full reload. showUI then shows the empty
                                // view if the last entry was removed.
                                myApp.deleteMemories(memoriesList.get(position));
                                memoriesList.remove(position);
                                memoriesAdapter.notifyItemRemoved(position);
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                                showUI();
                            })
                            .setNegativeButton(R.string.cancel, (dialog1, which) -> {
                            })
                            .show();

            }
        });
        rvMemories.setAdapter(memoriesAdapter);

    }

    private void showUI() {
        if (memoriesList.size() == 0) {
            rvMemories.setVisibility(View.GONE);
            vMemoriesEmpty.setVisibility(View.VISIBLE);
        } else {
            rvMemories.setVisibility(View.VISIBLE);
            vMemoriesEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 640:
                    // Reloads the edited memory by the returned id and puts it at the row recorded
                    // when that row was opened; the id defaults to 0L if the extra is missing.
                    long memoriesID = data.getLongExtra("extra_name_memories_id", 0L);
                    Memories memories = myApp.getMemoriesByMemoriesID(memoriesID);
                    memoriesList.set(position, memories);
                    memoriesAdapter.notifyItemChanged(position);
                    break;
            }
        }
    }
}
