/*
 * Tests the alarm history screen, which is opened from the main screen's More menu. It checks row
 * text and read marks, delete all, and tapping a probe's alarm, which broadcasts a scroll to that
 * probe and closes the screen. It also drives a connected StandInThermometer past a target, then
 * opens the list through the notification or through a new intent to the list already open. The
 * sound must stop when the list is opened from the notification, and when the open list is left.
 * Temperatures go in as Celsius and show in °F: a reading of 61 shows as 142°.
 */
package com.example.bbqtemperature.activity;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.bbqtemperature.dao.AlarmtDao;
import com.example.bbqtemperature.entity.AlarmEntity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import evrilia.com.easybbq.R;
import standin.StandInThermometer;
import support.AlarmTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The alarm history, its read marks and delete all. */
public class AlarmActivityTest extends AlarmTestBase {

    @Test
    public void listsTheAlarmsMarksThemReadOnLeavingAndDeletesThemAll() {
        AlarmtDao dao = new AlarmtDao(app);
        dao.addAUser(new AlarmEntity(0, 0, "The phone lost the thermometer", "", "10:00", "", ""));
        dao.addAUser(new AlarmEntity(2, 1, "142°", "Temperature reached", "10:05", "Beef", "Rare"));

        Activity list = openFromMore();
        // The alarm added second is row 0, so the newest alarm is listed first.
        assertEquals("Probe# 2 - Temp.142°", text(row(list, 0), R.id.tv_title));
        assertEquals("Temperature reached", text(row(list, 0), R.id.tv_content));
        assertEquals("10:05", text(row(list, 0), R.id.tv_time));
        assertEquals("Device connection", text(row(list, 1), R.id.tv_title));
        // Alarms that have not been read carry the new mark.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.iv_new).getVisibility());

        click(list, R.id.ivBack);
        assertTrue(list.isFinishing());
        // Leaving by the back icon sets isNew to 0 on every stored alarm.
        for (AlarmEntity alarm : dao.findAll()) {
            assertEquals(0, alarm.getIsNew());
        }

        list = openFromMore();
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.iv_new).getVisibility());
        // Delete all empties the table and switches to the empty view, hiding both the list and
        // the delete icon.
        click(list, R.id.ivDelete);
        assertEquals(View.VISIBLE, list.findViewById(R.id.rlNoAlarms).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.lv_alarm).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.ivDelete).getVisibility());
        assertTrue(dao.findAll().isEmpty());
    }

    @Test
    public void tappingAProbesAlarmGoesBackToThatProbeWhileTheFooterDoesNothing() {
        AlarmtDao dao = new AlarmtDao(app);
        dao.addAUser(new AlarmEntity(0, 0, "The phone lost the thermometer", "", "10:00", "", ""));
        dao.addAUser(new AlarmEntity(3, 2, "Timer ended", "Turn the ribs", "10:05", "", ""));
        // Records every CH_POSITION sent with the scroll action; -1 would mean the extra was
        // missing.
        List<Integer> scrolledTo = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                scrolledTo.add(intent.getIntExtra("CH_POSITION", -1));
            }
        }, new IntentFilter("com.example.bbqtemperature.SCROLL_TO_CH"));
        Activity list = openFromMore();

        // Position 2 is past the two alarms, so this taps the footer.
        tap(list, 2);
        // Row 1 is the connection alarm, which has no probe, so tapping it sends nothing and keeps
        // the list open.
        tap(list, 1);
        assertFalse(list.isFinishing());
        assertTrue(scrolledTo.isEmpty());

        assertEquals("Turn the ribs", text(row(list, 0), R.id.tv_content));
        tap(list, 0);
        // Probe 3's alarm sends position 2, because probe numbers start at 1 and list positions
        // start at 0.
        assertEquals(List.of(2), scrolledTo);
        assertTrue(list.isFinishing());
    }

    @Test
    public void tappingTheSixthProbesAlarmScrollsTheMainListToItsRow() {
        // Six probes give the main list six rows, more than fit on screen.
        StandInThermometer.install(StandInThermometer.Kind.E, 6, "iBBQ", "C1:11:22:33:44:01");
        new AlarmtDao(app).addAUser(new AlarmEntity(6, 1, "142°", "Temperature reached", "10:05", "", ""));
        Activity list = openFromMore();
        RecyclerView rows = main.findViewById(R.id.mainList);
        assertEquals(6, rows.getAdapter().getItemCount());
        // Row 5 has no bound view holder before the tap, which shows it is off screen.
        assertNull(rows.findViewHolderForAdapterPosition(5));

        tap(list, 0);
        // After the tap, position 6 - 1 = 5 is bound, so the main list has scrolled to it.
        assertNotNull(rows.findViewHolderForAdapterPosition(5));
    }

    @Test
    public void theNotificationOpensTheListWhichStopsTheSoundingAlarm() {
        StandInThermometer thermometer = connectThermometer();
        target(1, 60);
        inBackground();
        // A reading of 61 is above the target of 60 while the app is in the background, so a
        // notification is posted.
        reading(thermometer, 1, 61);

        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(12);
        // Starts the list with the intent the notification's content intent carries, as tapping
        // the notification would.
        Activity list = start(AlarmActivity.class, shadowOf(notification.contentIntent).getSavedIntent());
        StandInThermometer.settle();
        assertEquals("Probe# 1 - Temp.142°", text(row(list, 0), R.id.tv_title));
        assertSilent();
    }

    @Test
    public void alarmWhileTheListIsOpenJoinsTheListAndRingsUntilLeaving() {
        StandInThermometer thermometer = connectThermometer();
        target(1, 60);
        AlarmActivity list = (AlarmActivity) openFromMore();
        assertEquals(View.VISIBLE, list.findViewById(R.id.rlNoAlarms).getVisibility());

        reading(thermometer, 1, 61);
        // The alarm makes the main screen start the list again. The test hands that intent to the
        // open instance through onNewIntent, as a single existing instance would receive it.
        Intent shown = shadowOf(main).getNextStartedActivity();
        assertEquals(AlarmActivity.class.getName(), shown.getComponent().getClassName());
        list.onNewIntent(shown);
        // Runs the work queued on the main looper, so the list is refreshed before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, list.findViewById(R.id.rlNoAlarms).getVisibility());
        assertEquals("Probe# 1 - Temp.142°", text(row(list, 0), R.id.tv_title));
        assertEquals(View.VISIBLE, list.findViewById(R.id.ivDelete).getVisibility());
        assertRinging();

        list.onBackPressed();
        StandInThermometer.settle();
        assertSilent();
        // Pressing back both silences the alarm and marks the new alarm as read.
        assertEquals(0, new AlarmtDao(app).findNextData().getIsNew());
    }

    /** Opens the alarm list from the main screen's More menu. */
    private Activity openFromMore() {
        // Opens the main screen only when no test step has opened it yet, so later calls reuse the
        // same main screen.
        if (main == null) {
            openMainScreen();
        }
        main.findViewById(R.id.tv_top_set).performClick();
        Activity more = follow(main);
        more.findViewById(R.id.rl_to_alarm).performClick();
        return follow(more);
    }

    private static View row(Activity list, int position) {
        ListView lv = list.findViewById(R.id.lv_alarm);
        // getChildAt counts only the visible children, so the adapter position is shifted by the
        // first visible one.
        return lv.getChildAt(position - lv.getFirstVisiblePosition());
    }

    /** Taps a row of the list (a footer too) as a finger does. */
    private void tap(Activity list, int position) {
        View row = row(list, position);
        ListView lv = list.findViewById(R.id.lv_alarm);
        float x = row.getWidth() / 2f;
        // getTop is relative to the list, so x and y are in the list's own coordinates, as
        // dispatchTouchEvent expects.
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        lv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event at the same point, so the list treats the
        // pair as a tap, not a drag.
        lv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Moves the main looper forward one second, so the click the list posts and any delayed
        // work run before the test checks the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandInThermometer.settle();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
