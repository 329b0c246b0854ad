package com.example.bbqtemperature.activity;

import android.widget.ListView;

import com.example.bbqtemperature.dao.ChannelDao;
import com.example.bbqtemperature.dao.MeatDao;
import com.example.bbqtemperature.entity.ChEntity;
import com.example.bbqtemperature.entity.MeatEntity;

import org.junit.Test;

import standin.StandInThermometer;
import support.MeatTestBase;

import evrilia.com.easybbq.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A meat, and its doneness, set as the probe's target: saved and written to the thermometer. */
public class DesiredTempActivityTest extends MeatTestBase {

    @Test
    public void aMeatAndItsDonenessBecomeTheProbeTarget() {
        // Installed before the main screen opens so that openMainConnected binds to it.
        StandInThermometer thermometer = StandInThermometer.install(StandInThermometer.Kind.E);
        BbqMainActivity main = openMainConnected(thermometer);
        DesiredTempActivity desired = openTargets(main, 2);
        assertEquals("Probe 2", text(desired, R.id.desired_tv_title));

        // A meat with doneness levels opens a popup instead of being picked at once.
        desired.findViewById(R.id.rl_set_2).performClick();        // veal
        assertTrue(popup().isShowing());
        popup().getContentView().findViewById(R.id.tvMedium).performClick();
        assertEquals("Medium", text(desired, R.id.meat_rare_2));
        // Medium veal shows as 140 F, which is the 60 C stored and sent below.
        assertEquals("140°F", text(desired, R.id.meat_temp_2));
        assertEquals(R.drawable.m_check, image(desired.getWindow().getDecorView(), R.id.meat_choose_2));
        desired.findViewById(R.id.tvSetPreset).performClick();
        // Nothing is saved or sent until the target screen's result reaches the main screen.
        deliverResult(main, desired);
        StandInThermometer.settle();

        // Channels are listed by probe, so index 1 is probe 2 and index 0 is probe 1.
        ChEntity stored = new ChannelDao(app).findAll().get(1);
        assertEquals(7, stored.getType());
        assertEquals("Veal", stored.getMeat());
        assertEquals("Medium", stored.getCook());
        assertEquals(60f, stored.getHeightTemp(), 0.01f);
        assertEquals(60f, thermometer.getTargetHigh(2), 0.01f);
        // A meat with a single temperature sends only a high target.
        assertNull(thermometer.getTargetLow(2));
    }

    @Test
    public void removePresetClearsTheTarget() {
        StandInThermometer thermometer = StandInThermometer.install(StandInThermometer.Kind.E);
        BbqMainActivity main = openMainConnected(thermometer);
        DesiredTempActivity desired = openTargets(main, 1);
        desired.findViewById(R.id.rl_m_5).performClick();          // chicken
        desired.findViewById(R.id.tvSetPreset).performClick();
        deliverResult(main, desired);
        StandInThermometer.settle();
        // Chicken sets probe 1 to 73.9 C before the removal is checked.
        assertEquals(73.9f, thermometer.getTargetHigh(1), 0.01f);

        removePresetOfProbe1ClearsItsTarget(main, thermometer);
    }

    @Test
    public void removePresetClearsATargetWhoseCustomMeatWasDeleted() {
        StandInThermometer thermometer = StandInThermometer.install(StandInThermometer.Kind.E);
        // Stored before the main screen opens, so the target list shows the custom meat at
        // position 1.
        new MeatDao(app).addAUser(new MeatEntity("Ribs", 90f, 1));
        BbqMainActivity main = openMainConnected(thermometer);
        DesiredTempActivity desired = openTargets(main, 1);
        ListView list = desired.findViewById(R.id.swipe_listView);
        list.performItemClick(list.getChildAt(1), 1, 1);           // Ribs
        desired.findViewById(R.id.tvSetPreset).performClick();
        deliverResult(main, desired);
        StandInThermometer.settle();

        // The probe's custom meat is deleted from its own edit screen, then the list is left.
        desired = openTargets(main, 1);
        desired.findViewById(R.id.meat_edit).performClick();
        MeatEditActivity edit = startedFrom(desired, MeatEditActivity.class);
        edit.findViewById(R.id.tvDelete).performClick();
        // The edit screen's result goes back to the target screen, and leaving it sends its result
        // on to the main screen.
        deliverResult(desired, edit);
        desired.findViewById(R.id.de_finish).performClick();
        deliverResult(main, desired);

        // Removal must still work after the channel's meat no longer exists.
        removePresetOfProbe1ClearsItsTarget(main, thermometer);
    }

    @Test
    public void aRangeMeatSendsItsLowestToo() {
        StandInThermometer thermometer = StandInThermometer.install(StandInThermometer.Kind.E);
        BbqMainActivity main = openMainConnected(thermometer);
        DesiredTempActivity desired = openTargets(main, 1);
        desired.findViewById(R.id.rl_m_10).performClick();         // hot smoke, 52 to 80 C
        // The range is shown in Fahrenheit: 52 C is 125.6 F, shown as 126, and 80 C is 176 F.
        assertEquals("126°~176°F", text(desired, R.id.meat_temp_10));
        desired.findViewById(R.id.tvSetPreset).performClick();
        deliverResult(main, desired);
        StandInThermometer.settle();

        // Both ends of the range are written: 80 C as the high target and 52 C as the low one.
        assertEquals(80f, thermometer.getTargetHigh(1), 0.01f);
        assertEquals(52f, thermometer.getTargetLow(1), 0.01f);
        assertEquals(2, new ChannelDao(app).findAll().get(0).getMeatType());
    }

    @Test
    public void reopeningShowsTheStoredPresetChosen() {
        // No thermometer is connected; only what is stored and shown on reopening is checked.
        BbqMainActivity main = openMain();
        DesiredTempActivity desired = openTargets(main, 1);
        desired.findViewById(R.id.rl_set_3).performClick();        // lamb
        popup().getContentView().findViewById(R.id.tvMWell).performClick();
        desired.findViewById(R.id.tvSetPreset).performClick();
        deliverResult(main, desired);

        desired = openTargets(main, 1);
        // Only the stored meat's row is checked on reopening; the first row, not chosen, stays
        // unchecked.
        assertEquals(R.drawable.m_check, image(desired.getWindow().getDecorView(), R.id.meat_choose_3));
        assertEquals(R.drawable.m_uncheck, image(desired.getWindow().getDecorView(), R.id.meat_choose_1));
        assertEquals("Medium well", text(desired, R.id.meat_rare_3));
        // Medium well lamb shows as 150 F.
        assertEquals("150°F", text(desired, R.id.meat_temp_3));
    }

    /** Remove Preset on probe 1 clears its target on the thermometer and in the stored channel. */
    private void removePresetOfProbe1ClearsItsTarget(BbqMainActivity main, StandInThermometer thermometer) {
        DesiredTempActivity desired = openTargets(main, 1);
        desired.findViewById(R.id.tvRemovePreset).performClick();
        deliverResult(main, desired);
        StandInThermometer.settle();
        // A null high target means the thermometer holds no target for probe 1.
        assertNull(thermometer.getTargetHigh(1));
        ChEntity stored = new ChannelDao(app).findAll().get(0);
        // The stored channel goes back to type -1 and no data.
        assertEquals(-1, stored.getType());
        assertFalse(stored.isData());
    }
}
