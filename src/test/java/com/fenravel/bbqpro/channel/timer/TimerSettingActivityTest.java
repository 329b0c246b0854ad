package com.fenravel.bbqpro.channel.timer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.Channel;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInThermometer;
import support.AppTestBase;
import support.ChannelScreens;
import support.RunningServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.ChannelScreens.click;
import static support.ChannelScreens.pick;

/** P7: a channel's countdown with its remark; when it ends, the alarm. */
public class TimerSettingActivityTest extends AppTestBase {

    private final RunningServices services = new RunningServices();
    private final List<Integer> finished = new ArrayList<>();

    @Before
    public void storeThermometer() {
        ChannelScreens.storeDevice("C2:11:22:33:44:02", 4);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finished.add(intent.getIntExtra("EXTRA_NAME_CHANNEL_NO", 0));
            }
        }, new IntentFilter("com.fenravel.bbqpro.BROADCAST_COUNTDOWN_FINISHED"));
    }

    @Test
    public void aCountdownWithItsRemarkEndsInTheAlarm() throws Exception {
        TimerSettingActivity screen = start(TimerSettingActivity.class, ChannelScreens.forChannel(TimerSettingActivity.class, 2));
        pick((NumberPicker) screen.findViewById(R.id.npMinute), "02");
        ((EditText) screen.findViewById(R.id.etTimerRemart)).setText("Flip the ribs");
        assertEquals("13/30", ((TextView) screen.findViewById(R.id.tvCount)).getText().toString());
        click(ChannelScreens.withText(screen, "Set timer"));

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Channel channel = ChannelScreens.channel(2);
        assertTrue(channel.isCountdown());
        assertEquals(120, channel.getCountdownTime());
        assertEquals("Flip the ribs", channel.getCountdownMsg());

        services.run();
        StandInThermometer.settleFor(Duration.ofSeconds(119));
        assertTrue(finished.isEmpty());
        StandInThermometer.settleFor(Duration.ofSeconds(2));
        assertEquals(List.of(2), finished);
    }
}
