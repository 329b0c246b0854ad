package support;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Process;
import android.os.Vibrator;

import com.example.bbqtemperature.activity.BbqMainActivity;
import com.example.bbqtemperature.entity.ChEntity;
import com.example.bbqtemperature.manager.AlarmManager;
import com.example.bbqtemperature.service.BbqThermometer;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.StandInThermometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests of the E side's timers, alarms, graph and alarm sounds: lets MediaPlayer open
 * the app's raw sounds and tells which one plays, and opens the main screen as after the guide.
 */
public abstract class AlarmTestBase extends LinkTestBase {

    private final List<MediaPlayer> players = new ArrayList<>();

    /** Any sound the app opens is playable; the players are kept for playingSound(). */
    @Before
    public void soundsPlayable() {
        // an hour long, so that a looping sound schedules nothing within a test
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** The raw resource that a player plays in a loop now, or 0 when none plays. */
    protected int playingSound() {
        for (MediaPlayer player : players) {
            ShadowMediaPlayer shadow = shadowOf(player);
            if (shadow.getState() == ShadowMediaPlayer.State.STARTED && player.isLooping()) {
                return shadow.getSourceResId();
            }
        }
        return 0;
    }

    /** The main screen, once opened. */
    protected BbqMainActivity main;

    /** Starts the manifest's launcher as after the guide; returns the main screen. */
    protected BbqMainActivity openMainScreen() {
        grantPermissions();
        prefs().edit().putBoolean("show_guide", false).commit();
        main = (BbqMainActivity) launch();
        StandInThermometer.settle();
        return main;
    }

    /** The main screen is in front again (its onResume), as when the screen it opened closes. */
    protected void backToMain() {
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        StandInThermometer.settle();
    }

    /** An alarm is on: its sound plays in a loop and the phone vibrates (the default settings). */
    protected void assertRinging() {
        assertTrue(AlarmManager.getInstance(app).isAlarmNow());
        assertNotEquals(0, playingSound());
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    /** No alarm is on: none is flagged, no sound plays and the phone does not vibrate. */
    protected void assertSilent() {
        assertFalse(AlarmManager.getInstance(app).isAlarmNow());
        assertEquals(0, playingSound());
        assertFalse(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    /** Opens the main screen with the stand-in thermometer (first kind) connected. */
    protected StandInThermometer connectThermometer() {
        StandInThermometer thermometer = StandInThermometer.install(StandInThermometer.Kind.E);
        openMainScreen();
        thermometer.setAutoAdvertise(1000);
        runFor(5);
        thermometer.setAutoAdvertise(0);
        return thermometer;
    }

    /** The thermometer sends a probe's new temperature; the app and its services react. */
    protected void reading(StandInThermometer thermometer, int probe, float celsius) {
        thermometer.setProbeTemperature(probe, celsius);
        thermometer.notifyTemperatures();
        StandInThermometer.settle();
    }

    /** The app as the system sees it while another app is in front. */
    protected void inBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(info));
    }

    /** A probe (1-6) of the main screen. */
    protected ChEntity probe(int id) {
        return BbqThermometer.getInstance().getChEntityById(id);
    }

    /** Gives a probe a high target, as a chosen preset does. */
    protected ChEntity target(int id, float high) {
        ChEntity ch = probe(id);
        ch.setData(true);
        ch.setHeightTemp(high);
        return ch;
    }

    /** Clicks a view and lets the app and its services react. */
    protected void click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        destroyFinished();
    }
}
