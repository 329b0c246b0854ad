package com.example.bbqtemperature.activity;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import support.AppTestBase;

import evrilia.com.easybbq.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The About screen, opened from the More menu. */
public class AboutActivityTest extends AppTestBase {

    @Test
    public void showsTheAppVersionAndTheTipOfThisBuild() {
        MoreActivity more = start(MoreActivity.class, null);
        more.findViewById(R.id.rl_to_about).performClick();
        AboutActivity about = (AboutActivity) follow(more);

        assertEquals("V1.0", ((TextView) about.findViewById(R.id.about_vname)).getText().toString());
        // This build is the BbqGo one: the tip shows, the logo text does not.
        assertEquals(View.VISIBLE, about.findViewById(R.id.tvTip).getVisibility());
        assertEquals(View.GONE, about.findViewById(R.id.ivLogoText).getVisibility());

        about.findViewById(R.id.about_back).performClick();
        assertTrue(about.isFinishing());
    }
}
