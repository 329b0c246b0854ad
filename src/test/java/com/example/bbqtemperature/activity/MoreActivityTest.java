/*
 * Reaches MoreActivity from the main screen's top button and checks where each visible row leads.
 * It also checks which rows stay hidden and the version line. openMore grants permissions and
 * clears the guide flag before launch, so the main screen comes first rather than the guide. Each
 * row click is read back with getNextStartedActivity, which takes one started intent at a time.
 */
package com.example.bbqtemperature.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import support.AppTestBase;

import evrilia.com.easybbq.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The More menu that the main screen opens, and the screens its rows lead to. */
public class MoreActivityTest extends AppTestBase {

    /** The main screen's menu button opens the More menu, as after a start past the guide. */
    private MoreActivity openMore() {
        grantPermissions();
        // commit writes synchronously, so the flag is already stored when launch starts the app.
        prefs().edit().putBoolean("show_guide", false).commit();
        Activity main = launch();
        main.findViewById(R.id.tv_top_set).performClick();
        return (MoreActivity) follow(main);
    }

    @Test
    public void eachRowOpensItsScreen() {
        MoreActivity more = openMore();
        // While open, the activity publishes itself in the static MoreActivity.moreActivity field.
        assertEquals(more, MoreActivity.moreActivity);

        more.findViewById(R.id.rl_to_alarm).performClick();
        Intent alarm = shadowOf(more).getNextStartedActivity();
        assertEquals(AlarmActivity.class.getName(), alarm.getComponent().getClassName());
        // The default passed is true, so this holds only when the extra is present and set to
        // false.
        assertFalse(alarm.getBooleanExtra("INTENT_DATA_KEY", true));
        more.findViewById(R.id.rl_to_device).performClick();
        // Each getNextStartedActivity call consumes one intent, so every click is matched to the
        // screen it started.
        assertEquals(DeviceInfoActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        more.findViewById(R.id.rl_to_faq).performClick();
        assertEquals(FAQActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        more.findViewById(R.id.rl_to_about).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());

        // The rows that have no screen are not offered.
        assertFalse(more.findViewById(R.id.rl_language).isShown());
        assertFalse(more.findViewById(R.id.rl_to_feedback).isShown());
        assertFalse(more.findViewById(R.id.rl_to_info).isShown());

        more.findViewById(R.id.more_back).performClick();
        // Back finishes the menu instead of starting another screen.
        assertTrue(more.isFinishing());
    }

    @Test
    public void theAboutRowShowsTheAppsVersion() {
        MoreActivity more = openMore();
        assertEquals("V1.0", ((TextView) more.findViewById(R.id.tv_version)).getText().toString());
    }
}
