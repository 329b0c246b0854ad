package com.example.bbqtemperature.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.bbqtemperature.service.BbqThermometer;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import evrilia.com.easybbq.R;
import standin.StandInThermometer;
import support.LinkTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen binds the first thermometer it finds (as after the guide), shows its
 * probes and, in its header, the link.
 */
public class BbqMainActivityTest extends LinkTestBase {

    private StandInThermometer thermometer;

    /** Starts the app as after the guide, next to an advertising thermometer, and lets it bind. */
    private BbqMainActivity launchNextTo(StandInThermometer.Kind kind) {
        grantPermissions();
        // commit writes synchronously, so the launch already sees the guide skipped and the
        // disconnect alarm flag off.
        prefs().edit().putBoolean("show_guide", false).putBoolean("IS_DISCON_ALARM", false).commit();
        // Installed before launch so that the app's first scan can find it.
        thermometer = StandInThermometer.install(kind);
        // Probe 3 is left without a reading, which is why every test expects a "3 -" row.
        thermometer.setProbeTemperature(1, 63.5f);
        thermometer.setProbeTemperature(2, 80f);
        thermometer.setProbeTemperature(4, 25f);
        // Adverts only run during launch and binding; turning them off afterwards means later
        // reconnects happen only when a test calls advertise().
        thermometer.setAutoAdvertise(1000);
        BbqMainActivity main = (BbqMainActivity) launch();
        runFor(4);
        thermometer.setAutoAdvertise(0);
        return main;
    }

    /** "position temperature" of each row on screen, top down; "-" for a row showing no probe. */
    private static List<String> rows(BbqMainActivity main) {
        ViewGroup list = main.findViewById(R.id.mainList);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView temp = row.findViewById(R.id.ch5_tv_temp);
            boolean none = backgroundOf(temp) == R.drawable.fugai_tu;
            // A no-probe background must come with empty text and a reading with non-empty text,
            // so "-" always means a blank row.
            assertEquals(none, temp.getText().length() == 0);
            // The ch5_set text is the probe's position, which keeps its number while the row order
            // changes.
            rows.add(text(row, R.id.ch5_set) + " " + (none ? "-" : temp.getText()));
        }
        return rows;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int battery(BbqMainActivity main) {
        return imageOf((ImageView) main.findViewById(R.id.iv_batery));
    }

    private static int signal(BbqMainActivity main) {
        return backgroundOf(main.findViewById(R.id.main_flash));
    }

    private static boolean shows(BbqMainActivity main, int id) {
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsEachProbeFromTheNotificationsInFahrenheitAndAnUnpluggedOneAsSuch() {
        BbqMainActivity main = launchNextTo(StandInThermometer.Kind.E);
        // With nothing stored the unit is Fahrenheit: 63.5 C shows as 64 C, that is 147.2 F, shown
        // as 147; 80 C is 176 F and 25 C is 77 F.
        assertTrue(thermometer.isNotificationEnabled(StandInThermometer.FFF4));
        // probes with a reading first, then by number; 63.5 C is read as 64 C
        assertEquals(Arrays.asList("1 147°", "2 176°", "4 77°", "3 -"), rows(main).subList(0, 4));

        // Probe 3 gains 100 C (212 F) and probe 2 loses its probe, so probe 3 moves up among the
        // rows with readings and probe 2 drops to the end.
        thermometer.setProbeTemperature(3, 100f);
        thermometer.unplug(2);
        thermometer.notifyTemperatures();
        StandInThermometer.settle();
        assertEquals(Arrays.asList("1 147°", "3 212°", "4 77°", "2 -"), rows(main).subList(0, 4));
        // The chosen unit is also written to the thermometer itself.
        assertEquals(Boolean.TRUE, thermometer.getUnitFahrenheit());
    }

    @Test
    public void theLinkRunsUnderAnOngoingNotificationNamedAfterTheApp() {
        launchNextTo(StandInThermometer.Kind.E);
        // The notification the app posted under id 935.
        Notification ongoing = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(935);
        assertEquals("BBQ Thermometer is running", ongoing.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void showsCelsiusWhenThatIsTheChosenUnit() {
        // The stored flag and the singleton are both set to Celsius before launch, so the screen
        // and the thermometer start in Celsius.
        prefs().edit().putBoolean("UNIT_FLAG", false).commit();
        BbqThermometer.getInstance().setUnitF(false);
        BbqMainActivity main = launchNextTo(StandInThermometer.Kind.E);

        // Celsius values appear as rounded: 63.5 as 64, the others as set.
        assertEquals(Arrays.asList("1 64°", "2 80°", "4 25°", "3 -"), rows(main).subList(0, 4));
        assertEquals(Boolean.FALSE, thermometer.getUnitFahrenheit());
    }

    @Test
    public void readingsOutsideTheShownRangeAndZeroOnOldFirmwareShowNoProbe() {
        // Only the singleton is switched to Celsius here, and that is enough for the rows to be
        // read in Celsius.
        BbqThermometer.getInstance().setUnitF(false);
        BbqMainActivity main = launchNextTo(StandInThermometer.Kind.E);
        // 300.4 C rounds to 300 and is shown; 300.5 C rounds past 300 and is shown as no probe;
        // 0.4 C rounds to 0.
        thermometer.setProbeTemperature(1, 300.4f);
        thermometer.setProbeTemperature(2, 300.5f);
        thermometer.setProbeTemperature(4, 0.4f);
        thermometer.notifyTemperatures();
        StandInThermometer.settle();
        // firmware 3.2: 0 C is a reading, above 300 C is none
        assertEquals(Arrays.asList("1 300°", "4 0°", "2 -", "3 -"), rows(main).subList(0, 4));

        // The firmware change only reaches the app through a new connection, so the link is
        // dropped and the thermometer advertises again once the scanner runs.
        thermometer.setFirmware(3, 1);
        thermometer.dropLink(StandInThermometer.STATUS_LINK_LOST);
        StandInThermometer.awaitScanner(3000);
        thermometer.advertise();
        runFor(4);
        // A second connect attempt shows that the app reconnected rather than keeping the old
        // link.
        assertEquals(2, thermometer.getConnectAttempts());
        thermometer.notifyTemperatures();
        StandInThermometer.settle();
        // before 3.2 the lowest reading shown is 1 C
        assertEquals(Arrays.asList("1 300°", "2 -", "3 -", "4 -"), rows(main).subList(0, 4));
    }

    @Test
    public void oneWayModeShowsTheAdvertisedTemperaturesWithoutConnecting() {
        BbqMainActivity main = launchNextTo(StandInThermometer.Kind.E);
        // Recorded so that the test can prove no new connection is tried in one-way mode.
        int attempts = thermometer.getConnectAttempts();

        // too weak to connect (-90 or below), still heard
        thermometer.setRssi(-92);
        thermometer.dropLink(StandInThermometer.STATUS_LINK_LOST);
        assertTrue(StandInThermometer.awaitScanner(3000));
        // 90 C is 194 F; it can reach the screen only through the advert, because the link stays
        // down.
        thermometer.setProbeTemperature(1, 90f);
        thermometer.advertise();
        StandInThermometer.settle();

        // Probes absent from the change keep the values shown before the link dropped.
        assertEquals(Arrays.asList("1 194°", "2 176°", "4 77°", "3 -"), rows(main).subList(0, 4));
        // The header swaps the percent for the one-way text, uses the broadcast battery icon and
        // the weakest signal icon.
        assertEquals(main.getString(com.fenravel.bbqpro.R.string.one_way_connection), text(main.getWindow().getDecorView(), R.id.batery_text));
        assertEquals(R.drawable.baterry_broadcast, battery(main));
        assertEquals(R.drawable.signal_weak1, signal(main));
        assertFalse(thermometer.isConnected());
        assertEquals(attempts, thermometer.getConnectAttempts());
    }

    @Test
    public void headerShowsTheBatteryReplyAndTheAveragedSignal() {
        BbqMainActivity main = launchNextTo(StandInThermometer.Kind.E);
        // Right after binding, the header shows the battery reply at full and keeps the dark
        // signal overlay hidden.
        assertEquals("100%", text(main.getWindow().getDecorView(), R.id.batery_text));
        assertEquals(R.drawable.main_bartery100, battery(main));
        assertFalse(shows(main, R.id.main_flash_dark));
        runFor(2);
        assertEquals(R.drawable.signal_strong1, signal(main));

        // the percent follows the table, scaled to the full value the thermometer reports
        int[][] cases = {{5882, 6550, 50}, {2941, 3275, 50}, {2800, 3275, 2}, {5580, 6550, 0}, {6456, 6550, 100}};
        for (int[] c : cases) {
            thermometer.setBatteryRaw(c[0], c[1]);
            thermometer.notifyBattery();
            StandInThermometer.settle();
            assertEquals(c[2] + "%", text(main.getWindow().getDecorView(), R.id.batery_text));
        }
        // The icon follows the last case, which was 100%.
        assertEquals(R.drawable.main_bartery100, battery(main));
        // A reported 30% shows the 40 icon.
        thermometer.setBattery(30);
        thermometer.notifyBattery();
        StandInThermometer.settle();
        assertEquals(R.drawable.main_batery40, battery(main));

        // the signal shown is the average of the last five readings
        int[][] levels = {{-75, R.drawable.signal_mid1}, {-95, R.drawable.main_not_connected}};
        for (int[] level : levels) {
            thermometer.setRssi(level[0]);
            // Each level is held long enough that all five averaged readings come from it: -75
            // gives the mid icon, and -95 the not-connected icon.
            runFor(11);
            assertEquals(level[1], signal(main));
        }
    }

    @Test
    public void headerTellsWhenTheThermometerIsGoneAfterItsAdvertsStop() {
        BbqMainActivity main = launchNextTo(StandInThermometer.Kind.E);
        // The signal icon switches to not-connected at once, while the battery text and dark
        // overlay wait for the longer timeout below.
        thermometer.goSilent();
        StandInThermometer.settle();
        assertEquals(R.drawable.main_not_connected, signal(main));

        // After this longer wait without adverts the header declares the thermometer gone:
        // no-connection text, the unconnected battery icon and the dark overlay.
        runFor(31);
        assertEquals(main.getString(com.fenravel.bbqpro.R.string.no_connection), text(main.getWindow().getDecorView(), R.id.batery_text));
        assertEquals(R.drawable.baterry_unconnect, battery(main));
        assertTrue(shows(main, R.id.main_flash_dark));

        // The scanner restarts on its own; a single advert is then enough to reconnect and restore
        // the battery percent.
        thermometer.comeBack();
        assertTrue(StandInThermometer.awaitScanner(3000));
        thermometer.advertise();
        runFor(4);
        assertTrue(thermometer.isConnected());
        assertEquals("100%", text(main.getWindow().getDecorView(), R.id.batery_text));
        assertFalse(shows(main, R.id.main_flash_dark));
    }

    @Test
    public void bluetoothOffShowsTheHintUntilItIsBackOn() {
        BbqMainActivity main = launchNextTo(StandInThermometer.Kind.E);
        assertFalse(shows(main, R.id.ble_open_hint));

        // Turning Bluetooth off shows the hint and puts the header in the no-connection state
        // right away.
        StandInThermometer.setBluetoothEnabled(false);
        StandInThermometer.settle();
        assertTrue(shows(main, R.id.ble_open_hint));
        assertTrue(shows(main, R.id.main_flash_dark));
        assertEquals(main.getString(com.fenravel.bbqpro.R.string.no_connection), text(main.getWindow().getDecorView(), R.id.batery_text));

        // No advert is sent here, yet after Bluetooth returns the link comes back and the hint and
        // overlay go away.
        StandInThermometer.setBluetoothEnabled(true);
        runFor(4);
        assertFalse(shows(main, R.id.ble_open_hint));
        assertTrue(thermometer.isConnected());
        assertFalse(shows(main, R.id.main_flash_dark));
    }
}
