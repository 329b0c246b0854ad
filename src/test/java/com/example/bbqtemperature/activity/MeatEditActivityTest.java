/*
 * Drives the meat editor from the target list it opens from. Each test picks a meat on
 * DesiredTempActivity, opens MeatEditActivity with openEdit, acts there and hands the result back
 * with deliverResult. It then checks both the list text and what MeatDao stored. Built-in meats
 * offer Reset and hide Delete; custom meats do the reverse. The list shows Fahrenheit while
 * MeatDao holds Celsius, so stored values are checked as converted numbers.
 */
package com.example.bbqtemperature.activity;

import android.view.View;
import android.widget.ListView;

import com.example.bbqtemperature.dao.MeatDao;
import com.example.bbqtemperature.entity.MeatEntity;

import org.junit.Test;

import support.MeatTestBase;

import evrilia.com.easybbq.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Edit a meat, reset a built-in one to its default, delete a custom one. */
public class MeatEditActivityTest extends MeatTestBase {

    @Test
    public void aBuiltInMeatIsEditedThenResetToItsDefault() {
        DesiredTempActivity desired = openTargets(openMain(), 1);
        desired.findViewById(R.id.rl_m_1).performClick();          // beef, rare: 120 F
        MeatEditActivity edit = openEdit(desired);
        assertEquals("Beef Rare Edit", text(edit, R.id.tvTitle));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tvReset).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.tvDelete).getVisibility());
        // Each press raises the top by one degree, so two presses turn 120 into 122.
        edit.findViewById(R.id.ivHighestIncrease).performClick();
        edit.findViewById(R.id.ivHighestIncrease).performClick();
        edit.findViewById(R.id.ivSave).performClick();
        deliverResult(desired, edit);
        assertEquals("122°F", text(desired, R.id.meat_temp_1));
        // 122 F is (122 − 32) × 5/9 = 50 C, and entry 0 of findSystem is this rare beef.
        assertEquals(50f, new MeatDao(app).findSystem().get(0).getTemp(), 0.01f);

        // The second open starts from the saved 122, so Reset has a change to undo.
        edit = openEdit(desired);
        assertEquals("122°", text(edit, R.id.tvHighestTemp));
        edit.findViewById(R.id.tvReset).performClick();
        assertEquals("120°", text(edit, R.id.tvHighestTemp));
        edit.findViewById(R.id.ivSave).performClick();
        deliverResult(desired, edit);
        assertEquals("120°F", text(desired, R.id.meat_temp_1));
        // 120 F is stored as (120 − 32) × 5/9 ≈ 48.89 C.
        assertEquals(48.89f, new MeatDao(app).findSystem().get(0).getTemp(), 0.01f);
    }

    @Test
    public void aCustomMeatIsDeletedAndTheChoiceMovesOn() {
        MeatDao meats = new MeatDao(app);
        // Two custom meats make the list header, Ribs, Jerky, footer, which puts Jerky at position
        // 2.
        meats.addAUser(new MeatEntity("Ribs", 90f, 1));
        meats.addAUser(new MeatEntity("Jerky", 70f, 1));
        DesiredTempActivity desired = openTargets(openMain(), 1);
        ListView list = desired.findViewById(R.id.swipe_listView);
        list.performItemClick(list.getChildAt(2), 2, 2);           // Jerky
        MeatEditActivity edit = openEdit(desired);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tvDelete).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.tvReset).getVisibility());
        edit.findViewById(R.id.tvDelete).performClick();
        deliverResult(desired, edit);

        assertEquals(1, meats.findCustom().size());
        assertEquals("Ribs", meats.findCustom().get(0).getName());
        assertEquals(3, list.getCount());                          // header, Ribs, footer
        // With Jerky gone, the check mark moves to Ribs, now at position 1.
        assertEquals(R.drawable.m_check, image(list.getChildAt(1), R.id.meat_choose));
    }

    @Test
    public void aRangeStaysOpenAndWithin0To300C() {
        DesiredTempActivity desired = openTargets(openMain(), 1);
        desired.findViewById(R.id.rl_m_9).performClick();          // BBQ smoke: 216 to 230 F
        MeatEditActivity edit = openEdit(desired);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.llLowest).getVisibility());
        // Trace from 216–230: each pass lifts the low by one and drops the high by one. After six
        // passes the pair is 222–224. The seventh pass lifts the low to 223 but the high stays at
        // 224, and later presses change nothing, so the low always stays at least one below the
        // high.
        for (int i = 0; i < 20; i++) {
            edit.findViewById(R.id.ivLowestIncrease).performClick();
            edit.findViewById(R.id.ivHighestDecrease).performClick();
        }
        assertEquals("224°", text(edit, R.id.tvHighestTemp));
        assertEquals("223°", text(edit, R.id.tvLowestTemp));
        // 224 + 400 would reach 624, but the top stops at 572 F, which is 300 C.
        for (int i = 0; i < 400; i++) {
            edit.findViewById(R.id.ivHighestIncrease).performClick();
        }
        assertEquals("572°", text(edit, R.id.tvHighestTemp));
        edit.findViewById(R.id.ivSave).performClick();
        deliverResult(desired, edit);

        // The entry at index 20 of findSystem holds the smoke range edited here.
        MeatEntity smoke = new MeatDao(app).findSystem().get(20);
        assertEquals(300f, smoke.getTemp(), 0.01f);
        // The 223 F low is stored as (223 − 32) × 5/9 ≈ 106.11 C.
        assertEquals(106.11f, smoke.getLow(), 0.01f);
        assertTrue(text(desired, R.id.meat_temp_9).startsWith("223°~572"));
    }

    /**
     * Opens the editor for whichever meat is chosen on the target list, and returns the activity
     * that the click started.
     */
    private MeatEditActivity openEdit(DesiredTempActivity desired) {
        desired.findViewById(R.id.meat_edit).performClick();
        return startedFrom(desired, MeatEditActivity.class);
    }
}
