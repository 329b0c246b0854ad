package com.fenravel.bbqpro.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.ble.BLEService;
import com.fenravel.bbqpro.entity.Memories;
import com.fenravel.bbqpro.history.MemoriesActivity;
import com.fenravel.bbqpro.thermometer.ThermometerSettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import standin.StandInThermometer;
import support.SettingsTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app settings, opened from the current screen, and what the current screen reads back. */
public class SettingActivityTest extends SettingsTestBase {

    @Test
    public void aUnitChangeRedrawsTheCurrentScreenAndReachesTheThermometer() {
        pairedThermometer();
        thermometer.setProbeTemperature(1, 40f);
        MyApp.getInstance().setUnitCelsius(true);
        openConnected();
        // In Celsius, 40 °C shows as "40°".
        assertEquals("40°", text(row(1), R.id.tvTemp));

        SettingActivity settings = openSettings();
        assertEquals("4-probe thermometer", text(settings, R.id.tvThermo));
        settings.findViewById(R.id.vUnit).performClick();
        back(settings);
        StandInThermometer.settle();

        // Idling the main looper runs the redraw that the returned result posted.
        shadowOf(Looper.getMainLooper()).idle();
        // The same 40 °C now reads 40 × 9/5 + 32 = 104, so the row was redrawn in Fahrenheit.
        assertEquals("104°", text(row(1), R.id.tvTemp));
        assertTrue(thermometer.getUnitFahrenheit());
    }

    @Test
    public void theUnitSwitchedBackAndForthReportsNothing() {
        pairedThermometer();
        openCurrent();
        boolean celsius = MyApp.getInstance().isUnitCelsius();

        SettingActivity settings = openSettings();
        settings.findViewById(R.id.vUnit).performClick();
        // The first click flips the unit in MyApp at once, before the settings close.
        assertEquals(!celsius, MyApp.getInstance().isUnitCelsius());
        // The second click restores the starting unit, so no net change remains.
        settings.findViewById(R.id.vUnit).performClick();
        settings.findViewById(R.id.ivBack).performClick();
        assertTrue(settings.isFinishing());
        // A round trip back to the start yields RESULT_CANCELED with no intent, leaving the
        // current screen nothing to act on.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(settings).getResultCode());
        assertNull(shadowOf(settings).getResultIntent());
    }

    @Test
    public void aLanguageIsKeptByMyAppAndTheScreenComesBackInItWithWhatItMustReport() {
        pairedThermometer();
        openCurrent();
        SettingActivity settings = openSettings();
        assertEquals("Auto", text(settings, R.id.tvLanguage));
        // The unit is changed before the language so that the recreated screen must still report
        // it in its result.
        settings.findViewById(R.id.vUnit).performClick();

        settings.findViewById(R.id.vLanguage).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // List position 2 is expected to become Locale.GERMANY and to be stored as 2 under
        // "language".
        shadowOf(dialog.getListView()).performItemClick(2);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Locale.GERMANY, MyApp.getInstance().getAppCustomArea());
        assertEquals(2, prefs().getInt("language", 0));
        // Choosing a language destroys this instance, and a new SettingActivity is resumed in its
        // place.
        assertTrue(settings.isDestroyed());
        Activity recreated = null;
        // The resumed SettingActivity found last is taken as the recreated screen.
        for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (a instanceof SettingActivity) {
                recreated = a;
            }
        }
        assertEquals(Locale.GERMANY, recreated.getResources().getConfiguration().getLocales().get(0));
        assertEquals("Deutsch", text(recreated, R.id.tvLanguage));
        recreated.onBackPressed();
        // The unit change made before recreation still reaches the result, so the flag survived
        // the language switch.
        assertTrue(shadowOf(recreated).getResultIntent().getBooleanExtra("extra_name_is_unit_changed", false));
    }

    @Test
    public void aDeviceDeletedInItsSettingsEmptiesTheCurrentScreenOnReturn() {
        pairedThermometer();
        openCurrent();
        SettingActivity settings = openSettings();

        settings.findViewById(R.id.vThermo).performClick();
        // follow starts the thermometer settings that the row opened.
        ThermometerSettingActivity thermometerSettings = (ThermometerSettingActivity) follow(settings);
        clickText(thermometerSettings, R.string.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The deletion's result is handed to the settings, which then hide the thermometer row.
        shadowOf(settings).receiveResult(thermometerSettings.getIntent(), shadowOf(thermometerSettings).getResultCode(),
                shadowOf(thermometerSettings).getResultIntent());
        assertEquals(View.GONE, settings.findViewById(R.id.vThermo).getVisibility());

        back(settings);
        assertEquals(View.VISIBLE, current.findViewById(R.id.emptyContainer).getVisibility());
        // Once back on the current screen, the list is empty and the BLE service has stopped.
        assertNull(service(BLEService.class));
    }

    @Test
    public void theMemoriesRowCountsTheSavedMemoriesAndOpensTheirList() {
        pairedThermometer();
        openCurrent();
        // One stored memory should make the count read "1".
        MyApp.getInstance().addMemories(new Memories(2, 1L, 1, "Default", 0, 0, 0f, 0f, false, "Default"));
        SettingActivity settings = openSettings();
        assertEquals("1", text(settings, R.id.tvMemoriesSize));

        ((View) settings.findViewById(R.id.tvMemoriesSize).getParent()).performClick();
        // The count's parent row opens the memories list.
        assertEquals(MemoriesActivity.class, follow(settings).getClass());
    }

    private SettingActivity openSettings() {
        // The current screen's right-hand icon is the entry to the settings.
        current.findViewById(R.id.ivRight).performClick();
        return (SettingActivity) follow(current);
    }

    /** Leaves the settings with the back key and hands their result to the current screen. */
    private void back(SettingActivity settings) {
        settings.onBackPressed();
        // Robolectric does not deliver the result itself; runServices then lets any service that
        // the result starts or stops run.
        shadowOf(current).receiveResult(settings.getIntent(), shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        runServices();
    }
}
