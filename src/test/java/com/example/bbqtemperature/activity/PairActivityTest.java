/*
 * Pairs a StandInThermometer through PairActivity, starting from the main screen, and follows the
 * page through its steps: f1 at start, f3 while waiting, f4 once paired. Kind E pairs by a key
 * reply and records the address under MOREN_STR and the key under MIYAO in preferences. Kind P is
 * stored in MyApp as a device with one channel per probe once its confirm packet arrives. Each
 * test installs the thermometer, opens pairing with openPairingAndStart, lets time pass with
 * runFor, then checks the thermometer's counters, the stored preferences and the next started
 * screen.
 */
package com.example.bbqtemperature.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.current.CurrentActivity;
import com.fenravel.bbqpro.entity.Channel;

import org.junit.Test;

import java.util.List;

import evrilia.com.easybbq.R;
import standin.StandInThermometer;
import support.LinkTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pairing a thermometer from the app's start. */
public class PairActivityTest extends LinkTestBase {

    /** Starts the app as after the guide; the main screen shows while nothing advertises. */
    private BbqMainActivity launchMain() {
        // Permissions are granted and the guide flag cleared first, so launch lands on
        // BbqMainActivity instead of the guide.
        grantPermissions();
        prefs().edit().putBoolean("show_guide", false).commit();
        return (BbqMainActivity) launch();
    }

    private static String text(PairActivity pair, int id) {
        return ((TextView) pair.findViewById(id)).getText().toString();
    }

    private static boolean shows(View page) {
        return page.getVisibility() == View.VISIBLE;
    }

    @Test
    public void firstKindPairsWithTheKeyReplyAndOpensTheMainScreen() {
        BbqMainActivity main = launchMain();
        StandInThermometer thermometer = StandInThermometer.install(StandInThermometer.Kind.E);
        thermometer.setProbeTemperature(1, 60f);
        PairActivity pair = openPairingAndStart(main);
        thermometer.setAutoAdvertise(1000);
        runFor(3);

        // The pairing page makes exactly one hand pair request before the thermometer reports
        // itself paired.
        assertEquals(1, thermometer.getHandPairRequests());
        assertTrue(thermometer.isPaired());
        assertEquals(thermometer.getAddress(), prefs().getString("MOREN_STR", null));
        // The key from the thermometer's reply is kept as an int under MIYAO.
        assertEquals(0xB8220000, prefs().getInt("MIYAO", -1));
        assertTrue(shows(pair.findViewById(R.id.f4)));
        assertEquals(pair.getString(com.fenravel.bbqpro.R.string.pair_done), text(pair, R.id.butoom_cancel));

        pair.findViewById(R.id.pair_buttom).performClick();
        Intent next = shadowOf(pair).peekNextStartedActivity();
        assertEquals(BbqMainActivity.class.getName(), next.getComponent().getClassName());
        // The default passed is true, so this proves the flag is sent as false.
        assertFalse(next.getBooleanExtra("IS_CHUAN_CON", true));
        assertEquals(1, prefs().getInt("DEVICE_TYPE_NEW", -1));

        // follow starts the main screen from the intent the click issued, and runFor gives it time
        // to connect.
        follow(pair);
        runFor(3);
        assertTrue(thermometer.isConnected());
        // After connecting from the main screen, the thermometer has counted two auto pair
        // requests.
        assertEquals(2, thermometer.getAutoPairRequests());
    }

    @Test
    public void secondKindIsStoredWithOneChannelPerProbeOnceItsConfirmPacketComes() {
        BbqMainActivity main = launchMain();
        StandInThermometer thermometer = StandInThermometer.install(StandInThermometer.Kind.P);
        PairActivity pair = openPairingAndStart(main);

        // An advertisement sent before the pair button is pressed carries no confirm, so nothing
        // is stored yet.
        thermometer.advertise();
        runFor(1);
        assertTrue("waits for the confirm packet", shows(pair.findViewById(R.id.f3)));
        assertEquals(null, MyApp.getInstance().getDevice());

        thermometer.pressPairButton();
        thermometer.advertise();
        runFor(1);
        assertEquals(thermometer.getAddress(), MyApp.getInstance().getDevice().getDeviceMac());
        // Four probes give four channels, numbered from 1, so the last one is channel 4.
        assertEquals(4, MyApp.getInstance().getDevice().getProbeNumber());
        List<Channel> channels = MyApp.getInstance().getChannelList(false);
        assertEquals(4, channels.size());
        assertEquals(4, channels.get(3).getChannelNo());
        // Scanning has stopped once the device is stored.
        assertEquals(0, StandInThermometer.countScanners());
        assertTrue(shows(pair.findViewById(R.id.f4)));

        pair.findViewById(R.id.pair_buttom).performClick();
        Intent next = shadowOf(pair).getNextStartedActivity();
        assertEquals(CurrentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("extra_name_is_from_pair", false));
        // Kind P is saved as device type 2, where kind E was saved as 1.
        assertEquals(2, prefs().getInt("DEVICE_TYPE_NEW", -1));
    }

    @Test
    public void aRefusedKeyBindsNothingAndCancelClearsTheKeyAndGoesBackToStart() {
        BbqMainActivity main = launchMain();
        StandInThermometer thermometer = StandInThermometer.install(StandInThermometer.Kind.E);
        // The thermometer refuses the key, so pairing must stop before anything is bound.
        thermometer.setAcceptPairing(false);
        PairActivity pair = openPairingAndStart(main);
        thermometer.setAutoAdvertise(1000);
        runFor(3);

        assertEquals(1, thermometer.getAutoPairRequests());
        // getString returns the default only when no address was written.
        assertTrue(prefs().getString("MOREN_STR", "NO_ADDRESS").equals("NO_ADDRESS"));
        assertTrue("still waiting", shows(pair.findViewById(R.id.f3)));

        holdFrames();
        pair.findViewById(R.id.pair_buttom).performClick();
        // The default passed is 0, so reading -1 shows that cancel wrote -1 over the key.
        assertEquals(-1, prefs().getInt("MIYAO", 0));
        assertTrue(shows(pair.findViewById(R.id.f1)));
        assertEquals(pair.getString(com.fenravel.bbqpro.R.string.start), text(pair, R.id.butoom_cancel));
        // Cancel also leaves no scanner running.
        assertEquals(0, StandInThermometer.countScanners());
    }

    @Test
    public void withBluetoothOffItAsksToTurnItOnAndGoesNoFurtherThanStart() {
        BbqMainActivity main = launchMain();
        StandInThermometer.install(StandInThermometer.Kind.E);
        StandInThermometer.setBluetoothEnabled(false);
        StandInThermometer.settle();
        holdFrames();
        // The page is started by hand here rather than through openPairingAndStart, so the start
        // step is never passed.
        main.startActivity(new Intent(main, PairActivity.class));
        PairActivity pair = start(PairActivity.class, shadowOf(main).getNextStartedActivity());

        View hint = pair.findViewById(R.id.ble_open_pair);
        assertTrue(shows(hint));
        // Opening the page with Bluetooth off asks the system to enable it.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(pair).getNextStartedActivity().getAction());
        pair.findViewById(R.id.pair_buttom).performClick();
        assertTrue(shows(pair.findViewById(R.id.f1)));
        // The button asks again for Bluetooth instead of moving past f1.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(pair).getNextStartedActivity().getAction());

        StandInThermometer.setBluetoothEnabled(true);
        // Once Bluetooth is on, one second of running hides the hint without any click.
        runFor(1);
        assertFalse(shows(hint));
    }
}
