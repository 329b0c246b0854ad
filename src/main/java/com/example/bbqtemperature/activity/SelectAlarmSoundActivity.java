/*
 * Lets the user pick an alarm sound from a fixed list of codes and returns the pick to the caller.
 * The incoming "sound_code" extra decides which row starts marked. Tapping a row marks it, stops
 * any preview in AuditionService, and starts a new preview unless the code is 0. Going back stops
 * the preview and returns the current code with RESULT_OK.
 */
package com.example.bbqtemperature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.bbqtemperature.service.AuditionService;
import com.example.bbqtemperature.util.Tools;

import evrilia.com.easybbq.R;

public class SelectAlarmSoundActivity extends BaseActivity {
    private static final String TAG = "SelectAlarmSoundActivit";
    RecyclerView rv;
    TextView tvTitle;
    /**
     * Row i shows soundCode[i], and its name comes from Tools.getSoundNameByCode.
     */
    public static final int[] soundCode=new int[]{0,1,2,3,4};
    /**
     * selectedIndex is the marked row; selectedCode is the value returned to the caller.
     */
    private int selectedIndex=0;
    private int selectedCode=0;

    private SoundAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_alarm_sound);
        rv = findViewById(R.id.rv);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(com.fenravel.bbqpro.R.string.alarm_ringtone);
        findViewById(R.id.more_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        Intent intent = getIntent();
        selectedCode = intent.getIntExtra("sound_code", 0);
        // Finds the row of the incoming code. If the code is not in the list, the index stays 0
        // while selectedCode keeps the incoming value until a row is tapped.
        for (int i = 0; i < soundCode.length; i++) {
            if (selectedCode == soundCode[i]) {
                selectedIndex = i;
                break;
            }
        }
        adapter = new SoundAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // The preview is stopped before leaving, and the result is RESULT_OK even when nothing was
        // changed.
        Intent stopAlSe = new Intent(this, AuditionService.class);
        stopService(stopAlSe);
        Intent intent = new Intent();
        intent.putExtra("sound_code", selectedCode);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    class SoundAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SoundViewHolder(LayoutInflater.from(SelectAlarmSoundActivity.this).inflate(R.layout.sound_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SoundViewHolder holder1 = (SoundViewHolder) holder;
            Log.i(TAG, "onBindViewHolder: " + position);

            holder1.tvSoundName.setText(Tools.getSoundNameByCode(soundCode[position]));
            // Only the selected row shows the mark; INVISIBLE keeps the mark's space so rows stay
            // aligned.
            if (position == selectedIndex) {
                holder1.ivSoundSelected.setVisibility(View.VISIBLE);
            } else {
                holder1.ivSoundSelected.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            Log.i(TAG, "getItemCount: " + soundCode.length);
            return soundCode.length;
        }

        class SoundViewHolder extends RecyclerView.ViewHolder {
            TextView tvSoundName;
            ImageView ivSoundSelected;

            public SoundViewHolder(View itemView) {
                super(itemView);
                tvSoundName = itemView.findViewById(R.id.tvSoundName);
                ivSoundSelected = itemView.findViewById(R.id.ivSelected);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition gives -1 when the holder has no position; in that
                        // case the code and the preview are left as they were.
                        selectedIndex = getAdapterPosition();
                        if (selectedIndex != -1) {
                            selectedCode = soundCode[selectedIndex];
                            // Rebinding every row clears the mark on the previously selected row.
                            notifyDataSetChanged();
                            Intent auditionServiceIntent = new Intent(SelectAlarmSoundActivity.this, AuditionService.class);
                            // Stopping first makes each tap restart the preview with the new
                            // sound; code 0 starts no preview.
                            stopService(auditionServiceIntent);
                            if (selectedCode != 0) {
                                auditionServiceIntent.putExtra("sound_code", selectedCode);
                                startService(auditionServiceIntent);
                            }
                        }
                    }
                });
            }
        }
    }
}
