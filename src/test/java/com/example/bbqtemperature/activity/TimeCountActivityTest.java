/*
 * Sets a probe timer from the main screen's first row or from the probe page. It then runs time
 * forward to check the row's clock text and image, the alarm saved through AlarmtDao and the
 * warning screen. setTimer calls the pickers' change listeners by hand, because
 * NumberPicker.setValue does not notify them. Starting a timer finishes TimeCountActivity, and
 * backToMain returns to the main screen, whose first row shows the countdown.
 */
package com.example.bbqtemperature.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.bbqtemperature.dao.AlarmtDao;
import com.example.bbqtemperature.entity.AlarmEntity;

import org.junit.Test;

import evrilia.com.easybbq.R;
import support.AlarmTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A probe's timer, its progress on the row's clock and the timer-ended alarm. */
public class TimeCountActivityTest extends AlarmTestBase {

    @Test
    public void timerCountsDownOnTheRowsClockAndEndsInAnAlarm() {
        openMainScreen();
        TimeCountActivity timer = openTimerOfFirstRow();
        assertEquals("Probe 1", ((TextView) timer.findViewById(R.id.time_count_title)).getText().toString());

        setTimer(timer, 1, 0, "Turn the ribs");
        click(timer, R.id.time_start);
        // Start finishes the timer screen at once.
        assertTrue(timer.isFinishing());
        backToMain();
        assertEquals(View.VISIBLE, rowView(R.id.ch5_tv_clock).getVisibility());
        // One minute and zero seconds is shown as "1′0″".
        assertEquals("1′0″", ((TextView) rowView(R.id.ch5_tv_clock)).getText().toString());
        assertEquals(R.drawable.main_time_12, clockImage());

        runFor(30);
        // Halfway through the 60 s, the clock image changes from main_time_12 to main_time_7.
        assertEquals(R.drawable.main_time_7, clockImage());

        // 30 + 31 = 61 s passes the 60 s timer, so the alarm fires.
        runFor(31);
        AlarmEntity alarm = new AlarmtDao(app).findNextData();
        // The saved alarm has type 2 and channel 1, with the note as its hint.
        assertEquals(2, alarm.getType());
        assertEquals(1, alarm.getCh());
        assertEquals("Turn the ribs", alarm.getHint());
        Activity dialog = follow(main);
        assertEquals("Time is up", ((TextView) dialog.findViewById(R.id.warn_title)).getText().toString());
        // The clock hides once the timer has ended.
        assertEquals(View.INVISIBLE, rowView(R.id.ch5_tv_clock).getVisibility());
    }

    @Test
    public void removingTheTimerStopsItsCountdownWithoutAnAlarm() {
        openMainScreen();
        TimeCountActivity timer = openTimerOfFirstRow();
        setTimer(timer, 1, 0, "Turn the ribs");
        click(timer, R.id.time_start);
        runFor(10);

        timer = openTimerOfFirstRow();
        // Reopening a running timer shows its note.
        assertEquals("Turn the ribs", ((EditText) timer.findViewById(R.id.et_time_count)).getText().toString());
        // Back here removes the timer. After 120 s no alarm is stored, the clock is hidden and the
        // probe's warning text is empty.
        click(timer, R.id.time_count_back);
        assertTrue(timer.isFinishing());
        backToMain();
        runFor(120);
        assertTrue(new AlarmtDao(app).findAll().isEmpty());
        assertEquals(View.INVISIBLE, rowView(R.id.ch5_tv_clock).getVisibility());
        assertEquals("", probe(1).getWarnMsg());
    }

    @Test
    public void settingARunningTimerAgainStartsItAfresh() {
        openMainScreen();
        TimeCountActivity timer = openTimerOfFirstRow();
        setTimer(timer, 1, 0, "");
        click(timer, R.id.time_start);
        runFor(30);

        timer = openTimerOfFirstRow();
        setTimer(timer, 0, 45, "");
        click(timer, R.id.time_start);
        backToMain();
        assertEquals("45″", ((TextView) rowView(R.id.ch5_tv_clock)).getText().toString());
        // Had the old minute kept running, it would have ended at 30 + 40 = 70 s; no alarm shows
        // it was replaced.
        runFor(40);
        assertTrue(new AlarmtDao(app).findAll().isEmpty());
        // 40 + 6 = 46 s passes the new 45 s timer, giving exactly one alarm.
        runFor(6);
        assertEquals(1, new AlarmtDao(app).findAll().size());
    }

    @Test
    public void probePageShowsTheTimerSetFromIt() {
        openMainScreen();
        rowView(R.id.ch5_set).performClick();
        ProbeActivity probe = (ProbeActivity) follow(main);
        click(probe, R.id.probe_time_set);
        TimeCountActivity timer = (TimeCountActivity) follow(probe);
        setTimer(timer, 2, 5, "");
        click(timer, R.id.time_start);

        // The timer's result is handed back to the probe page by hand.
        shadowOf(probe).receiveResult(timer.getIntent(), shadowOf(timer).getResultCode(), shadowOf(timer).getResultIntent());
        TextView time = probe.findViewById(R.id.probe_time_text);
        assertEquals(View.VISIBLE, time.getVisibility());
        // Two minutes and five seconds is shown as "2′5″".
        assertEquals("2′5″", time.getText().toString());
    }

    private TimeCountActivity openTimerOfFirstRow() {
        // The first row's clock icon opens the timer for probe 1.
        rowView(R.id.ch5_iv_clock).performClick();
        return (TimeCountActivity) follow(main);
    }

    /** Turns the pickers as a finger does and types the note. */
    private static void setTimer(Activity timer, int minutes, int seconds, String note) {
        NumberPicker minute = timer.findViewById(R.id.pv_minute);
        NumberPicker second = timer.findViewById(R.id.pv_second);
        minute.setValue(minutes);
        // Old value 0 is passed, as if the picker started at zero.
        shadowOf(minute).getOnValueChangeListener().onValueChange(minute, 0, minutes);
        second.setValue(seconds);
        shadowOf(second).getOnValueChangeListener().onValueChange(second, 0, seconds);
        ((EditText) timer.findViewById(R.id.et_time_count)).setText(note);
    }

    /** A view of the first row of the main screen's probe list. */
    private View rowView(int id) {
        RecyclerView list = main.findViewById(R.id.mainList);
        // Child 0 of mainList is the first probe's row.
        return list.getChildAt(0).findViewById(id);
    }

    private int clockImage() {
        // Returns the drawable resource id that the clock image was built from, as recorded by
        // Robolectric's drawable shadow.
        return shadowOf(((ImageView) rowView(R.id.ch5_iv_clock)).getDrawable()).getCreatedFromResId();
    }

}
