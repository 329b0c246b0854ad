/*
 * Saves a range of a channel's history as a memory and follows it through the memories list. The
 * save screen, opened from the live charts, takes a subject through a popup and a from/to range
 * picked as sample times. It refuses an end before the start or a range of one sample with toasts.
 * A saved memory appears in the list with its subject, preset text and duration. Opening it charts
 * its own copy of the samples, with the save action hidden. Deleting it through the confirm dialog
 * empties the list. After a restart, the channel's history still holds only its own samples, not
 * the memory's copies.
 */
package com.fenravel.bbqpro.history;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.History;
import com.fenravel.bbqpro.entity.Memories;
import com.fenravel.bbqpro.utils.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import support.HistoryTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A time range of the history saved as a memory; the memories listed, opened and deleted. */
public class MemoriesActivityTest extends HistoryTestBase {

    /**
     * Seven samples with a max of 71, which the memory's chart must show as tvMax.
     */
    private static final float[] TEMPS = {24, 38, 52, 61, 66, 70, 71};

    /** The live chart's save action opens the save screen. */
    private HistorySaveActivity openSave(HistoryActivity charts) {
        // vRight2 is the save action on the live chart; a memory's chart hides it, as checked
        // below.
        charts.findViewById(R.id.vRight2).performClick();
        return (HistorySaveActivity) follow(charts);
    }

    @Test
    public void aSavedRangeIsListedOpenedAndDeleted() throws Exception {
        HistoryActivity charts = openCharts(TEMPS);
        // A snapshot of the channel's samples, taken before opening the memory makes the last-use
        // list show the memory's copies.
        List<History> samples = new ArrayList<>(MyApp.getInstance().getLastUseHistoryList());
        HistorySaveActivity save = openSave(charts);
        save.findViewById(R.id.vSubject).performClick();
        PopupWindow note = shadowOf(app).getLatestPopupWindow();
        ((EditText) note.getContentView().findViewById(R.id.etInput)).setText("Sunday brisket");
        note.getContentView().findViewById(R.id.vOk).performClick();
        assertEquals("Sunday brisket", text(save.getWindow().getDecorView(), R.id.tvSubject));
        save.findViewById(R.id.vSave).performClick();
        assertTrue(save.isFinishing());

        Activity list = start(MemoriesActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.rvMemories);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Sunday brisket", text(row, R.id.tvComments));
        // No preset was set on the channel, so the row shows the no-preset text.
        assertEquals(list.getString(R.string.no_preset), text(row, R.id.tvPresetTemp));
        // Six gaps separate seven samples, and the duration is expected as 6 * 60.
        assertEquals(Utils.time2CountdownTime(6 * 60), text(row, R.id.tvTime));

        // Opening it shows the memory's own copy of the samples.
        row.performClick();
        HistoryActivity memory = (HistoryActivity) follow(list);
        List<History> copies = MyApp.getInstance().getLastUseHistoryList();
        assertEquals(samples.size(), copies.size());
        for (int k = 0; k < copies.size(); k++) {
            assertEquals(samples.get(k).getTime(), copies.get(k).getTime());
            // Each copy must match the original's time and temperature exactly.
            assertEquals(samples.get(k).getTemp(), copies.get(k).getTemp(), 0f);
        }
        assertEquals(Utils.showTemp(71), text(memory.getWindow().getDecorView(), R.id.tvMax));
        assertEquals(View.GONE, memory.findViewById(R.id.vRight2).getVisibility());

        // The row view captured before opening the memory is reused for the delete tap.
        row.findViewById(R.id.tvDelete).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the deletion and the list refresh queued by the dialog
        // button.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, MyApp.getInstance().getMemoriesList().size());
        assertEquals(View.VISIBLE, list.findViewById(R.id.vMemoriesEmpty).getVisibility());
        assertEquals(View.GONE, rows.getVisibility());
    }

    @Test
    public void aRangeThatEndsBeforeItStartsOrHoldsOneSampleIsRefused() throws Exception {
        HistoryActivity charts = openCharts(TEMPS);
        List<History> samples = MyApp.getInstance().getLastUseHistoryList();
        HistorySaveActivity save = openSave(charts);

        save.findViewById(R.id.vDateTo).performClick();
        // The end is picked first at sample 2 and the start at sample 4, so the end lies before
        // the start and wrong_date is shown.
        pickDateTime(samples.get(2).getTime());
        save.findViewById(R.id.vDateFrom).performClick();
        pickDateTime(samples.get(4).getTime());
        save.findViewById(R.id.vSave).performClick();
        assertEquals(save.getString(R.string.wrong_date), ShadowToast.getTextOfLatestToast());

        save.findViewById(R.id.vDateFrom).performClick();
        // Start and end both at sample 2 cover a single sample, which is refused with a second
        // toast and nothing saved.
        pickDateTime(samples.get(2).getTime());
        save.findViewById(R.id.vSave).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(0, MyApp.getInstance().getMemoriesList().size());

        // From the third to the fifth sample: those three.
        save.findViewById(R.id.vDateTo).performClick();
        pickDateTime(samples.get(4).getTime());
        // From sample 2 to sample 4 inclusive saves three copies, and the memory's start and end
        // are those samples' times.
        save.findViewById(R.id.vSave).performClick();
        Memories memories = MyApp.getInstance().getMemoriesList().get(0);
        assertEquals(samples.get(2).getTime(), memories.getStartTime());
        assertEquals(samples.get(4).getTime(), memories.getEndTime());
        assertEquals(3, MyApp.getInstance().getHistoryByMemoriesID(memories.getMemoriesID()).size());
    }

    @Test
    public void afterARestartTheChannelsHistoryLeavesOutTheMemorysCopies() throws Exception {
        HistoryActivity charts = openCharts(TEMPS);
        openSave(charts).findViewById(R.id.vSave).performClick();
        assertEquals(1, MyApp.getInstance().getMemoriesList().size());

        restartMyApp();
        Intent intent = new Intent(app, HistorySyncActivity.class);
        intent.putExtra("extra_name_channel_id", channel(1).getChannelID());
        // Reopening through the sync screen with the channel's ID reloads the history fresh after
        // the restart.
        HistoryActivity again = (HistoryActivity) follow(start(HistorySyncActivity.class, intent));
        // Still seven samples: the memory's seven copies are left out of the channel's history.
        assertEquals(TEMPS.length, MyApp.getInstance().getLastUseHistoryList().size());
        again.findViewById(R.id.vRight1).performClick();
        Activity table = follow(again);
        // one day label and each sample once
        assertEquals(TEMPS.length + 1, ((RecyclerView) table.findViewById(R.id.rvHistoryForm)).getAdapter().getItemCount());
    }
}
