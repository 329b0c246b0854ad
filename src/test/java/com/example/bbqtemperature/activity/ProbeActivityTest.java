/*
 * Opens ProbeActivity for a probe on the main screen and checks its elapsed time, the target it
 * sends to the thermometer, its colour choice and its reset. openProbeMeasuredFor connects a kind
 * E StandInThermometer, gives probe 1 a reading and lets the given seconds pass before the page
 * opens. It keeps the thermometer and main screen in fields for later checks. Results travel back
 * with deliverResult, after which the tests check page text, the thermometer's target, ChannelDao
 * rows, preferences and the BbqThermometer singleton.
 */
package com.example.bbqtemperature.activity;

import android.app.Dialog;

import com.example.bbqtemperature.dao.ChannelDao;
import com.example.bbqtemperature.entity.ChEntity;
import com.example.bbqtemperature.manager.TempDataManager;
import com.example.bbqtemperature.service.BbqThermometer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.StandInThermometer;
import support.MeatTestBase;

import evrilia.com.easybbq.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The probe page: elapsed time, timer, target, probe colour, reset. */
@Config(instrumentedPackages = "com.example.bbqtemperature")
public class ProbeActivityTest extends MeatTestBase {

    /**
     * Set by openProbeMeasuredFor; the colour test never sets it.
     */
    private StandInThermometer thermometer;
    /**
     * Set by openProbeMeasuredFor or directly by a test, and it receives the probe page's back
     * result.
     */
    private BbqMainActivity main;

    @Test
    public void showsTheElapsedTimeAndSetsTheTargetOnTheThermometer() {
        ProbeActivity probe = openProbeMeasuredFor(90);
        assertEquals("Probe 1", text(probe, R.id.pro_tv_title));
        assertElapsed(90, probe);

        probe.findViewById(R.id.probe_temp_set).performClick();
        DesiredTempActivity desired = startedFrom(probe, DesiredTempActivity.class);
        desired.findViewById(R.id.rl_m_4).performClick();          // pork, 63 C
        desired.findViewById(R.id.tvSetPreset).performClick();
        deliverResult(probe, desired);
        StandInThermometer.settle();
        // The 63 C pork preset shows on the page as 145 F.
        assertEquals("145°", text(probe, R.id.probe_temp_text));
        // The thermometer receives 62.8, while ChannelDao keeps (145 − 32) × 5/9 ≈ 62.78.
        assertEquals(62.8f, thermometer.getTargetHigh(1), 0.01f);

        probe.findViewById(R.id.pro_back).performClick();
        deliverResult(main, probe);
        ChEntity stored = new ChannelDao(app).findAll().get(0);
        assertEquals("Pork", stored.getMeat());
        assertEquals(62.78f, stored.getHeightTemp(), 0.01f);
    }

    @Test
    public void theColourPickedInTheDialogIsKept() {
        main = openMain();
        ProbeActivity probe = openProbe(main, 2);
        // Probe 2 starts on its own colour drawable, pro2.
        assertEquals(R.drawable.pro2, image(probe.getWindow().getDecorView(), R.id.probe_color_indi));

        probe.findViewById(R.id.probe_color_set).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.radio4).performClick();
        // Cancel closes the dialog without taking radio4.
        dialog.findViewById(R.id.dia_color_cancle).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(R.drawable.pro2, image(probe.getWindow().getDecorView(), R.id.probe_color_indi));

        probe.findViewById(R.id.probe_color_set).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.radio4).performClick();
        dialog.findViewById(R.id.dia_color_ok).performClick();
        assertFalse(dialog.isShowing());
        // radio4 gives colour index 4, shown as drawable pro5. The index is saved under CH_COLOR_2
        // and on channel 2's entity.
        assertEquals(R.drawable.pro5, image(probe.getWindow().getDecorView(), R.id.probe_color_indi));
        assertEquals(4, prefs().getInt("CH_COLOR_2", -1));
        assertEquals(4, BbqThermometer.getInstance().getChEntityById(2).getColor());

        probe.findViewById(R.id.pro_back).performClick();
        // A fresh page for probe 2 reads the kept colour back.
        assertEquals(R.drawable.pro5, image(openProbe(main, 2).getWindow().getDecorView(), R.id.probe_color_indi));
    }

    @Test
    public void resetStartsTheProbeOver() {
        ProbeActivity probe = openProbeMeasuredFor(30);
        assertElapsed(30, probe);

        probe.findViewById(R.id.probe_reset).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming clears the elapsed counter, probe 1's readings in TempDataManager and its
        // counting flag.
        dialog.findViewById(R.id.dia_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("00:00:00", text(probe, R.id.probe_start_time));
        assertTrue(TempDataManager.getInstance().getData().get(0).isEmpty());
        assertFalse(BbqThermometer.getInstance().getChEntityById(1).isCount());
    }

    /** Probe 1 of the connected stand-in measures for the given seconds; then its page opens. */
    private ProbeActivity openProbeMeasuredFor(int seconds) {
        thermometer = StandInThermometer.install(StandInThermometer.Kind.E);
        main = openMainConnected(thermometer);
        thermometer.setProbeTemperature(1, 25f);
        // The first reading starts the probe's elapsed counter, which settleFor then runs forward.
        thermometer.notifyTemperatures();
        StandInThermometer.settleFor(Duration.ofSeconds(seconds));
        return openProbe(main, 1);
    }

    /**
     * The page shows the seconds since the probe's first reading. Its counter also ticks on by
     * itself each second of real time, which a slow machine may let pass while the page opens.
     */
    private static void assertElapsed(int seconds, ProbeActivity probe) {
        // Parses hh:mm:ss: "00:01:32" gives 0 × 3600 + 1 × 60 + 32 = 92, which lies in [90, 100)
        // for 90 seconds.
        String[] hms = text(probe, R.id.probe_start_time).split(":");
        int shown = Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]);
        assertTrue("shown " + shown + " s", shown >= seconds && shown < seconds + 10);
    }

    private ProbeActivity openProbe(BbqMainActivity main, int channel) {
        // Clicks ch5_set on the channel's main-screen row and takes the page that the click
        // started.
        clickRow(main, channel, R.id.ch5_set);
        return startedFrom(main, ProbeActivity.class);
    }
}
