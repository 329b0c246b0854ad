package com.fenravel.bbqpro.history;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.Channel;
import com.fenravel.bbqpro.entity.History;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInThermometer;
import support.HistoryTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A channel's samples read from the thermometer's logger. */
public class HistorySyncActivityTest extends HistoryTestBase {

    /**
     * Sync screens that did not finish; closeSyncs drives each through pause, stop and destroy
     * after the test.
     */
    private final List<ActivityController<HistorySyncActivity>> openSyncs = new ArrayList<>();

    @After
    public void closeSyncs() {
        for (ActivityController<HistorySyncActivity> sync : openSyncs) {
            sync.pause().stop().destroy();
        }
    }

    /**
     * Taps a channel's temperature on the current screen, which opens its history, and lets the
     * sync run; a sync screen that finished is destroyed, as the system does.
     */
    private Activity openHistory(int channelNo) {
        // Requires the current screen to be open and connected, which connectedWith does.
        row(channelNo).findViewById(R.id.tvTemp).performClick();
        Intent intent = shadowOf(current).getNextStartedActivity();
        assertEquals(HistorySyncActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<HistorySyncActivity> sync = Robolectric.buildActivity(HistorySyncActivity.class, intent).setup();
        // One second of settling lets the sync's device exchanges run before the shown activity is
        // read.
        StandInThermometer.settleFor(Duration.ofSeconds(1));
        // follow() gives the activity the sync started, or the sync screen itself when it started
        // nothing.
        Activity shown = follow(sync.get());
        if (sync.get().isFinishing()) {
            sync.pause().stop().destroy();
        } else {
            openSyncs.add(sync);
        }
        return shown;
    }

    /**
     * Stores the stand-in thermometer, whose probe 1 has run for the given seconds and logged these
     * records, and opens the current screen connected to it.
     */
    private void connectedWith(int runningSeconds, float... records) {
        pairedThermometer();
        thermometer.setRunningSeconds(1, runningSeconds);
        thermometer.setHistory(1, records);
        openConnected();
    }

    /** The history blocks (09 07 ch offLE16 n) that the app asked for, as "offset+count". */
    private List<String> blockRequests() {
        List<String> r = new ArrayList<>();
        for (byte[] v : thermometer.getWrites(StandInThermometer.FFF5)) {
            if (v[0] == 9 && v[1] == 7) {
                // Bytes 3 and 4 are joined low byte first into the offset, and byte 5 is the
                // count. Each is masked with 0xFF so bytes above 127 are not read as negative.
                r.add(((v[3] & 0xFF) | (v[4] & 0xFF) << 8) + "+" + v[5]);
            }
        }
        return r;
    }

    private static List<Float> temps(List<History> histories) {
        List<Float> r = new ArrayList<>();
        for (History h : histories) {
            r.add(h.getTemp());
        }
        return r;
    }

    @Test
    public void readsAChannelsSamplesFromTheThermometerAndChartsThem() throws Exception {
        connectedWith(600, 25.4f, 30, 35, 40, 45.5f, 50, 55, 60, 65, 70);
        long now = System.currentTimeMillis();

        Activity shown = openHistory(1);

        assertEquals(HistoryActivity.class, shown.getClass());
        Channel channel = channel(1);
        // 600 running seconds put the session start ten minutes before now, within 5 s of slack
        // for the time the sync takes.
        assertTrue(Math.abs(now - 600_000L - channel.getStartTime()) < 5_000L);
        List<History> stored = MyApp.getInstance().getHistoryBySessionID(channel.getSessionID());
        // Temperatures are stored as whole degrees: 25.4 becomes 25 and 45.5 becomes 46.
        assertEquals(List.of(25f, 30f, 35f, 40f, 46f, 50f, 55f, 60f, 65f, 70f), temps(stored));
        for (int k = 0; k < stored.size(); k++) {
            // Record k is dated start + (k + 1) minutes, so the tenth falls at start + 10 min,
            // about now.
            assertEquals(channel.getStartTime() + (k + 1) * MINUTE, stored.get(k).getTime());
        }
        // The ten records are asked for as two blocks, 7 at offset 0 and 3 at offset 7.
        assertEquals(List.of("0+7", "7+3"), blockRequests());
        draw(shown.getWindow().getDecorView(), 480, 1600);
    }

    @Test
    public void recordsNotYetDueCountAsReadSoTheSyncEnds() throws Exception {
        connectedWith(600, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41);

        Activity shown = openHistory(1);

        // Ten minutes hold ten records; the two dated later wait for a later sync.
        assertEquals(HistoryActivity.class, shown.getClass());
        assertEquals(10, MyApp.getInstance().getHistoryBySessionID(channel(1).getSessionID()).size());
        // Twelve logged records are asked for as 7 + 5, but records 11 and 12 would be dated after
        // now.
        assertEquals(List.of("0+7", "7+5"), blockRequests());
    }

    @Test
    public void aSecondSyncOfTheSameSessionReadsOnlyTheNewRecords() throws Exception {
        connectedWith(900, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39);
        openHistory(1);
        long sessionID = channel(1).getSessionID();
        // Clearing the recorded writes makes blockRequests() below show only the second sync's
        // requests.
        thermometer.clearWrites();

        thermometer.addHistory(1, 45);
        thermometer.addHistory(1, 46);
        // The device counts running time in units of 3 s: it reports what has run since the
        // session began, to the unit.
        long running = Math.round((System.currentTimeMillis() - channel(1).getStartTime()) / 3000.0) * 3;
        thermometer.setRunningSeconds(1, (int) running + 1);
        Activity shown = openHistory(1);

        assertEquals(HistoryActivity.class, shown.getClass());
        assertEquals(sessionID, channel(1).getSessionID());
        List<History> stored = MyApp.getInstance().getHistoryBySessionID(sessionID);
        // The ten earlier samples are kept and the two new records follow them; only offset 10,
        // count 2 is requested.
        assertEquals(12, stored.size());
        assertEquals(List.of(45f, 46f), temps(stored.subList(10, 12)));
        assertEquals(List.of("10+2"), blockRequests());
    }

    @Test
    public void aProbeRunningUnderAMinuteOrUnpluggedHasNoHistoryToShow() {
        // 45 running seconds is under a minute, so no record is due yet and the sync screen stays
        // with its empty view.
        connectedWith(45, 30);

        Activity shown = openHistory(1);
        assertEquals(HistorySyncActivity.class, shown.getClass());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.vHistoryEmpty).getVisibility());
        assertEquals(View.GONE, shown.findViewById(R.id.vHistory).getVisibility());

        // Channel 2 was given no running time or records, and its session ID stays 0.
        shown = openHistory(2);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.vHistoryEmpty).getVisibility());
        assertEquals(0L, channel(2).getSessionID());
    }
}
