/*
 * Drives WarnDialogActivity from target alarms: each test sets targets with target, sends readings
 * with reading and follows the dialog that the main screen starts. Later alarms reach the open
 * dialog through onNewIntent, using the intent the main screen started next. The dialog shows the
 * newest active alarm, and al_count gives how many others are waiting. A reading that drops below
 * its target removes that alarm, and the dialog falls back to the previous one. OK, More and Back
 * each stop the sound.
 */
package com.example.bbqtemperature.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.example.bbqtemperature.entity.ChEntity;

import org.junit.Test;

import evrilia.com.easybbq.R;
import standin.StandInThermometer;
import support.AlarmTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The alarm dialog and its OK, More and Back. */
public class WarnDialogActivityTest extends AlarmTestBase {

    @Test
    public void dialogShowsTheAlarmAndOkStopsIt() {
        StandInThermometer thermometer = connectThermometer();
        // target returns the channel's entity, so meat and cook are set on it directly.
        ChEntity beef = target(1, 60);
        beef.setMeat("Beef");
        beef.setCook("Rare");

        reading(thermometer, 1, 61);
        WarnDialogActivity dialog = (WarnDialogActivity) follow(main);
        assertEquals("Target temperature reached", text(dialog, R.id.warn_title));
        assertEquals("1", text(dialog, R.id.ch_al_flag));
        // 61 C is 141.8 F, shown rounded as "142°".
        assertEquals("142°", text(dialog, R.id.tv_al_content));
        assertEquals("Temperature reached", text(dialog, R.id.tv_al_hint));
        assertEquals("Beef", text(dialog, R.id.tv_al_meat));
        assertEquals("Rare", text(dialog, R.id.tv_al_rare));
        // With a single alarm, the count is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.al_count).getVisibility());
        assertRinging();

        click(dialog, R.id.al_ok);
        assertTrue(dialog.isFinishing());
        assertSilent();
    }

    @Test
    public void moreOpensTheAlarmListWhichStopsTheAlarm() {
        StandInThermometer thermometer = connectThermometer();
        target(2, 60);
        reading(thermometer, 2, 70);
        Activity dialog = follow(main);

        // More finishes the dialog and opens AlarmActivity.
        click(dialog, R.id.al_more);
        assertTrue(dialog.isFinishing());
        Activity list = follow(dialog);
        // settle lets the list's start-up run before the sound is checked.
        StandInThermometer.settle();
        assertEquals(AlarmActivity.class, list.getClass());
        assertSilent();
    }

    @Test
    public void alarmsShareTheDialogWhichShowsTheNewestAndBackStopsThemAll() {
        StandInThermometer thermometer = connectThermometer();
        target(1, 60);
        target(2, 60);
        target(3, 60);
        reading(thermometer, 1, 61);
        WarnDialogActivity dialog = (WarnDialogActivity) follow(main);

        reading(thermometer, 3, 62);
        // The newer alarm's start intent goes to the open dialog through onNewIntent instead of
        // opening a second dialog.
        dialog.onNewIntent(shadowOf(main).getNextStartedActivity());
        assertEquals("3", text(dialog, R.id.ch_al_flag));
        // One other alarm, probe 1's, waits behind probe 3.
        assertEquals("1", text(dialog, R.id.al_count));

        // probe 3 falls below its target: its alarm stops and leaves the dialog
        reading(thermometer, 3, 50);
        assertEquals("1", text(dialog, R.id.ch_al_flag));
        assertEquals(View.GONE, dialog.findViewById(R.id.al_count).getVisibility());
        // The dialog stays open while probe 1 is still alarming.
        assertFalse(dialog.isFinishing());

        reading(thermometer, 2, 63);
        dialog.onNewIntent(shadowOf(main).getNextStartedActivity());
        assertEquals("2", text(dialog, R.id.ch_al_flag));

        // Back stops both remaining alarms, those of probes 1 and 2.
        dialog.onBackPressed();
        StandInThermometer.settle();
        assertTrue(dialog.isFinishing());
        assertSilent();
    }

    @Test
    public void okStopsThePreviousAlarmShownAgainWhenTheNewestStops() {
        StandInThermometer thermometer = connectThermometer();
        target(1, 60);
        ChEntity beef = target(2, 60);
        beef.setMeat("Beef");
        beef.setCook("Rare");
        reading(thermometer, 1, 61);
        WarnDialogActivity dialog = (WarnDialogActivity) follow(main);
        reading(thermometer, 2, 62);
        dialog.onNewIntent(shadowOf(main).getNextStartedActivity());
        // The newest alarm, probe 2, carries the Beef Rare preset.
        assertEquals("Rare", text(dialog, R.id.tv_al_rare));

        // probe 2 falls below its target: the dialog goes back to probe 1, which has no preset
        reading(thermometer, 2, 50);
        assertEquals("1", text(dialog, R.id.ch_al_flag));
        // Probe 1 has no cook set, so the rare line is hidden.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.tv_al_rare).getVisibility());
        // Probe 1's alarm keeps ringing after probe 2's stops.
        assertRinging();

        click(dialog, R.id.al_ok);
        assertTrue(dialog.isFinishing());
        assertSilent();
    }

    private static String text(Activity activity, int id) {
        // Reads the text of the TextView with that id.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
