/*
 * Walks from the main screen through the device settings to the sound list. It taps rows to
 * preview sounds, then checks that the chosen sound is kept and used by a real alarm. Each tap
 * settles the thermometer's scheduler, so playback started by the click has run before
 * playingSound is read. When the list is left, its result is handed back to the settings page by
 * hand.
 */
package com.example.bbqtemperature.activity;

import android.app.Activity;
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

/** Choosing the alarm sound, with its preview. */
public class SelectAlarmSoundActivityTest extends AlarmTestBase {

    @Test
    public void previewPlaysTheTappedSoundAndTheChoiceIsKept() {
        StandInThermometer thermometer = connectThermometer();
        main.findViewById(R.id.device_info).performClick();
        Activity settings = follow(main);
        settings.findViewById(R.id.rl_n).performClick();
        Activity sounds = follow(settings);
        assertEquals("Alarm ringtone", ((TextView) sounds.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Ringtone1", ((TextView) row(sounds, 1).findViewById(R.id.tvSoundName)).getText().toString());
        // Ringtone1, at position 1, is the choice at the start.
        assertEquals(View.VISIBLE, row(sounds, 1).findViewById(R.id.ivSelected).getVisibility());

        tap(sounds, 3);
        assertEquals(R.raw.sound_3, playingSound());
        assertEquals(View.VISIBLE, row(sounds, 3).findViewById(R.id.ivSelected).getVisibility());
        assertEquals(View.INVISIBLE, row(sounds, 1).findViewById(R.id.ivSelected).getVisibility());

        tap(sounds, 0);
        // Tapping position 0 makes playingSound report 0, unlike the numbered rows.
        assertEquals(0, playingSound());

        tap(sounds, 2);
        assertEquals(R.raw.sound_2, playingSound());
        click(sounds, R.id.more_back);
        assertTrue(sounds.isFinishing());
        // Back both finishes the list and stops the preview.
        assertEquals(0, playingSound());

        // The list's result reaches the settings page, which then names Ringtone2.
        shadowOf(settings).receiveResult(sounds.getIntent(), shadowOf(sounds).getResultCode(), shadowOf(sounds).getResultIntent());
        assertEquals("Ringtone2", ((TextView) settings.findViewById(R.id.tvSoundName)).getText().toString());
        target(1, 60);
        reading(thermometer, 1, 61);
        // A reading of 61 over a 60 target sounds the alarm with the kept sound_2.
        assertEquals(R.raw.sound_2, playingSound());
    }

    private static View row(Activity sounds, int position) {
        RecyclerView list = sounds.findViewById(R.id.rv);
        // Takes the row from the RecyclerView's holder at that adapter position.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(Activity sounds, int position) {
        row(sounds, position).performClick();
        StandInThermometer.settle();
    }
}
