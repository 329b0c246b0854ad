/*
 * Follows temperature alarms from the current screen to the triggered-alarms list. Presets on
 * probes 1 and 3 plus readings of 70 raise alarms that post a notification opening
 * AlarmTriggeredActivity and start PlayBellService. Opening the list stops the bell, shows a
 * header per probe above its alarms and marks every alarm in MyApp as no longer new, so a reopened
 * list shows the read icon. The delete button empties the list and finishes the screen. Sending a
 * notification's delete intent also silences the alarm.
 */
package com.fenravel.bbqpro.alarm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.Alarm;

import org.junit.Test;

import support.ChannelTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An alarm notifies and rings; the triggered-alarms list shows it, marks it read and clears. */
public class AlarmTriggeredActivityTest extends ChannelTestBase {

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so only
     * bound rows can be read.
     */
    private static View listRow(AlarmTriggeredActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rvAlarms);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void alarmsRingAreListedMarkedReadAndCleared() {
        setPreset(1, "Pork");
        setPreset(3, "Pork");
        reading(1, 70f);
        reading(3, 70f);

        NotificationManager notifications = (NotificationManager) current.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // The notification names probe 3, whose alarm came last.
        assertEquals("Probe 3: Temperature reached", shadowOf(notification).getContentTitle().toString());
        assertEquals(AlarmTriggeredActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // The bell service runs while the alarms are unanswered.
        assertNotNull(service(PlayBellService.class));

        click(current.findViewById(R.id.vTriggerdAlarm));
        AlarmTriggeredActivity screen = started(current, AlarmTriggeredActivity.class);
        runServices();
        // Opening the list from the current screen stops the bell and leaves no alarm active.
        assertNull(service(PlayBellService.class));
        assertFalse(AlarmManager.getInstance(current).isAlarmNow());

        assertEquals("Triggered alarms", text(screen.getWindow().getDecorView(), R.id.tvTitle));
        // Four items: a header and an alarm row for each of probes 1 and 3, with probe 3's header
        // at position 2.
        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.rvAlarms)).getAdapter().getItemCount());
        assertEquals("Probe 1", text(listRow(screen, 0), R.id.tvType));
        // (1) counts the alarms under the probe 1 header.
        assertEquals("(1)", text(listRow(screen, 0), R.id.tvSize));
        assertEquals("Temperature reached", text(listRow(screen, 1), R.id.tvAlarmTitle));
        // The list was bound while the alarms were still new, so the new-alarm icon shows even
        // though the loop below finds every flag cleared.
        assertEquals(R.drawable.ic_alarm_temp_new, drawable(listRow(screen, 1).findViewById(R.id.ivAlarmType)));
        assertEquals("Probe 3", text(listRow(screen, 2), R.id.tvType));
        for (Alarm alarm : MyApp.getInstance().getAlarmList()) {
            assertFalse(alarm.getIsNew());
        }

        screen = start(AlarmTriggeredActivity.class, screen.getIntent());
        // A fresh screen from the same intent binds after the flags were cleared, so the icon
        // turns to ic_alarm_temp.
        assertEquals(R.drawable.ic_alarm_temp, drawable(listRow(screen, 1).findViewById(R.id.ivAlarmType)));
        click(screen.findViewById(R.id.ivDelete));
        assertTrue(screen.isFinishing());
        assertTrue(MyApp.getInstance().getAlarmList().isEmpty());
        // Started again with no alarms, the screen shows vNoAlarm and hides the delete button.
        AlarmTriggeredActivity empty = start(AlarmTriggeredActivity.class, screen.getIntent());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.vNoAlarm).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.ivDelete).getVisibility());
    }

    @Test
    public void dismissingTheNotificationSilencesTheAlarm() throws Exception {
        setPreset(2, "Fish");
        reading(2, 65f);
        // A reading of 65 on probe 2 with the Fish preset raises channel 2's temperature alarm.
        assertTrue(AlarmManager.getInstance(current).isAlarm(AlarmManager.TEMP_ALARM_CH2));
        NotificationManager notifications = (NotificationManager) current.getSystemService(Context.NOTIFICATION_SERVICE);

        // Sending the delete intent is what dismissing the notification does, and runServices lets
        // the bell service stop.
        shadowOf(notifications).getAllNotifications().get(0).deleteIntent.send();
        runServices();
        assertFalse(AlarmManager.getInstance(current).isAlarmNow());
        assertNull(service(PlayBellService.class));
    }
}
