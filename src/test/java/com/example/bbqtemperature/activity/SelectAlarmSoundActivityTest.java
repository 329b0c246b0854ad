package com.example.bbqtemperature.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import evrilia.com.easybbq.R;
import standin.StandInThermometer;
import support.AlarmTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E15: choosing the alarm sound, with its preview. */
public class SelectAlarmSoundActivityTest extends AlarmTestBase {

    @Test
    public void previewPlaysTheTappedSoundAndTheChoiceIsKept() {
        Activity sounds = start(SelectAlarmSoundActivity.class, new Intent(app, SelectAlarmSoundActivity.class).putExtra("sound_code", 1));
        assertEquals("Alarm ringtone", ((TextView) sounds.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Ringtone1", ((TextView) row(sounds, 1).findViewById(R.id.tvSoundName)).getText().toString());
        assertEquals(View.VISIBLE, row(sounds, 1).findViewById(R.id.ivSelected).getVisibility());

        tap(sounds, 3);
        assertEquals(R.raw.sound_3, playingSound());
        assertEquals(View.VISIBLE, row(sounds, 3).findViewById(R.id.ivSelected).getVisibility());
        assertEquals(View.INVISIBLE, row(sounds, 1).findViewById(R.id.ivSelected).getVisibility());

        tap(sounds, 0);
        assertEquals(0, playingSound());

        tap(sounds, 2);
        assertEquals(R.raw.sound_2, playingSound());
        click(sounds, R.id.more_back);
        assertTrue(sounds.isFinishing());
        assertEquals(0, playingSound());
        assertEquals(Activity.RESULT_OK, shadowOf(sounds).getResultCode());
        assertEquals(2, shadowOf(sounds).getResultIntent().getIntExtra("sound_code", -1));
    }

    private static View row(Activity sounds, int position) {
        RecyclerView list = sounds.findViewById(R.id.rv);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(Activity sounds, int position) {
        row(sounds, position).performClick();
        StandInThermometer.settle();
    }
}
