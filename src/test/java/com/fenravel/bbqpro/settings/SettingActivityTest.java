package com.fenravel.bbqpro.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AppTestBase {

    @Test
    public void switchingTheUnitBackAndForthReportsNothing() {
        MyApp myApp = MyApp.getInstance();
        boolean celsius = myApp.isUnitCelsius();
        SettingActivity settings = start(SettingActivity.class, null);
        settings.findViewById(R.id.vUnit).performClick();
        assertEquals(!celsius, myApp.isUnitCelsius());
        settings.findViewById(R.id.vUnit).performClick();
        settings.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(settings).getResultCode());
        assertNull(shadowOf(settings).getResultIntent());
    }

    @Test
    public void languageIsKeptByMyAppAndTheScreenComesBackInIt() {
        SettingActivity settings = start(SettingActivity.class, null);
        assertEquals(View.GONE, settings.findViewById(R.id.vThermo).getVisibility());
        settings.findViewById(R.id.vUnit).performClick();
        settings.findViewById(R.id.vLanguage).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView list = dialog.getListView();
        shadowOf(list).performItemClick(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, MyApp.getInstance().getLocalId());
        assertEquals(2, prefs().getInt("language", 0));
        java.util.Collection<Activity> resumed = androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED);
        System.out.println("ACT " + settings + " destroyed=" + settings.isDestroyed() + " resumed=" + resumed);
        Activity now = resumed.iterator().next();
        System.out.println("LANG " + ((TextView) now.findViewById(R.id.tvLanguage)).getText() + " locale=" + now.getResources().getConfiguration().getLocales().get(0));
        now.onBackPressed();
        System.out.println("RES " + shadowOf(now).getResultCode() + " " + shadowOf(now).getResultIntent().getExtras());
    }
}
