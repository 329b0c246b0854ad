/*
 * Tests the custom meat form, which is reached from channel 1's meat target list. It covers
 * entering a peak or a range in Fahrenheit and storing it in Celsius, the bounds check and the
 * field marks, the chosen row and the probe target after returning, and a database upgrade.
 * openForm opens the main screen, then the target list, then the form. deliverResult carries each
 * finished screen's result back to the screen that opened it, so the main, target list and form
 * instances must be kept until then.
 */
package com.example.bbqtemperature.activity;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.bbqtemperature.dao.ChannelDao;
import com.example.bbqtemperature.dao.MeatDao;
import com.example.bbqtemperature.entity.ChEntity;
import com.example.bbqtemperature.entity.MeatEntity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import support.MeatTestBase;

import evrilia.com.easybbq.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Custom meats, a peak or a range, checked against 0-300 C; the new one is chosen on return. */
public class AddMeatActivityTest extends MeatTestBase {

    /**
     * Kept in fields because deliverResult needs the screen that opened the form and the screen
     * that opened the list.
     */
    private BbqMainActivity main;
    private DesiredTempActivity desired;

    @Test
    public void aNewPeakMeatIsChosenOnReturnAndBecomesTheProbeTarget() {
        AddMeatActivity add = openForm(false);
        assertEquals(View.VISIBLE, add.findViewById(R.id.rl_peak_1).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.ll_range).getVisibility());
        // The unit shows °F, so every typed temperature below is in Fahrenheit and the stored
        // values are in Celsius.
        assertEquals("°F", text(add, R.id.tv_de_unit));

        type(add, R.id.et_de_name, "Pulled pork");
        type(add, R.id.et_de_temp, "203");
        add.findViewById(R.id.adm_done).performClick();
        deliverResult(desired, add);

        ListView list = desired.findViewById(R.id.swipe_listView);
        // The new meat shows as the child at index 1 of the list.
        View row = list.getChildAt(1);
        assertEquals("Pulled pork", text(row, R.id.meat_name));
        assertEquals("203°F", text(row, R.id.meat_temp));
        assertEquals(R.drawable.m_check, image(row, R.id.meat_choose));

        desired.findViewById(R.id.tvSetPreset).performClick();
        deliverResult(main, desired);
        // Choosing the preset returns to the main screen, which writes the meat to the first
        // channel's record.
        ChEntity ch = new ChannelDao(app).findAll().get(0);
        assertEquals("Pulled pork", ch.getMeat());
        // 203°F converts to (203 - 32) × 5 / 9 = 95 C.
        assertEquals(95f, ch.getHeightTemp(), 0.01f);
        assertTrue(ch.isCustomData());
    }

    @Test
    public void aRangeMeatKeepsItsHighestAndLowestApart() {
        AddMeatActivity add = openForm(true);
        assertEquals(View.GONE, add.findViewById(R.id.rl_peak_1).getVisibility());
        type(add, R.id.et_de_name, "Brisket");
        // 212°F and 158°F convert to 100 C and 70 C.
        type(add, R.id.et_add_high, "212");
        type(add, R.id.et_add_low, "158");
        add.findViewById(R.id.adm_done).performClick();
        deliverResult(desired, add);

        MeatEntity brisket = new MeatDao(app).findCustom().get(0);
        // A range meat is stored as type 2, with the highest in temp and the lowest in low.
        assertEquals(2, brisket.getType());
        assertEquals(100f, brisket.getTemp(), 0.01f);
        assertEquals(70f, brisket.getLow(), 0.01f);
        // The list shows a range as lowest~highest in °F.
        assertEquals("158°~212°F", text(((ListView) desired.findViewById(R.id.swipe_listView)).getChildAt(1), R.id.meat_temp));
    }

    @Test
    public void theRangeCheckRefusesTemperaturesOutside0To300C() {
        AddMeatActivity add = openForm(false);
        type(add, R.id.et_de_name, "Too hot");

        type(add, R.id.et_de_temp, "573");   // 300.6 C
        add.findViewById(R.id.adm_done).performClick();
        // The message comes from the latest dialog shown, so each check reads the result of the
        // click just before it.
        assertEquals("height range err", dialogMessage());

        type(add, R.id.et_de_temp, "31");    // -0.6 C
        add.findViewById(R.id.adm_done).performClick();
        assertEquals("low range err", dialogMessage());
        // Neither rejected value closes the form or stores a meat.
        assertFalse(add.isFinishing());
        assertTrue(new MeatDao(app).findCustom().isEmpty());

        type(add, R.id.et_de_temp, "572");   // 300 C, the limit itself
        add.findViewById(R.id.adm_done).performClick();
        // Exactly 300 C is accepted, so the upper bound is inclusive.
        assertTrue(add.isFinishing());
        assertEquals(300f, new MeatDao(app).findCustom().get(0).getTemp(), 0.01f);
    }

    @Test
    public void anEmptyFieldOrALowestNotBelowTheHighestIsMarkedAndNothingSaved() {
        AddMeatActivity add = openForm(true);

        type(add, R.id.et_add_high, "200");
        type(add, R.id.et_add_low, "150");
        // The name is left empty on this first click.
        add.findViewById(R.id.adm_done).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.name_wrong).getVisibility());
        // range_wrong2 is expected to show even though the lowest, 150, is below the highest, 200.
        assertEquals(View.VISIBLE, add.findViewById(R.id.range_wrong2).getVisibility());

        type(add, R.id.et_de_name, "Ribs");
        // The lowest now equals the highest, 200, and that is refused in the same way as a lowest
        // above the highest.
        type(add, R.id.et_add_low, "200");
        add.findViewById(R.id.adm_done).performClick();
        assertEquals(View.INVISIBLE, add.findViewById(R.id.name_wrong).getVisibility());
        assertEquals(View.VISIBLE, add.findViewById(R.id.range_wrong).getVisibility());
        assertEquals(View.VISIBLE, add.findViewById(R.id.highest_wrong).getVisibility());
        assertEquals(View.VISIBLE, add.findViewById(R.id.lowest_wrong).getVisibility());

        assertFalse(add.isFinishing());
        List<MeatEntity> custom = new MeatDao(app).findCustom();
        assertTrue(custom.isEmpty());
    }

    @Test
    public void aCustomMeatStoredByAnOlderVersionIsListedAfterTheUpgrade() {
        // The file is deleted first, so the app opens exactly the schema and the version written
        // here.
        app.deleteDatabase("mybbqtemp120");
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("mybbqtemp120"), null);
        // Version 3 kept custom meats in the meat table, under group 100.
        old.execSQL("CREATE TABLE meat(_id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT,temp REAL,low REAL,type INTEGER,cook TEXT,groupid INTEGER)");
        old.execSQL("CREATE TABLE alarme(_id INTEGER PRIMARY KEY AUTOINCREMENT,ch INTEGER,type INTEGER,title TEXT,hint TEXT,time TEXT,meat TEXT,rare TEXT,isnew INTEGER)");
        old.execSQL("CREATE TABLE chbbq(_id INTEGER PRIMARY KEY AUTOINCREMENT,type INTEGER,meat TEXT,rare TEXT,temp INTEGER,low INTEGER,meattype INTEGER,customdata INTEGER)");
        old.execSQL("INSERT INTO meat(name,temp,low,type,cook,groupid) VALUES(?,?,?,?,?,?)", new Object[]{"Brisket", 95f, -300f, 1, "", 100});
        // Version 3 is lower than the version the app expects, so its upgrade runs when the meat
        // list next opens the database.
        old.setVersion(3);
        old.close();

        desired = openTargets(openMain(), 1);
        // The migrated meat takes row 1, the same position a meat added through the form takes.
        MeatEntity brisket = (MeatEntity) ((ListView) desired.findViewById(R.id.swipe_listView)).getItemAtPosition(1);
        assertEquals("Brisket", brisket.getName());
        assertEquals(95f, brisket.getTemp(), 0.01f);
    }

    /** The custom meat form, peak or range, opened from channel 1's meat list. */
    private AddMeatActivity openForm(boolean range) {
        main = openMain();
        desired = openTargets(main, 1);
        return openAddMeat(desired, range);
    }

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
