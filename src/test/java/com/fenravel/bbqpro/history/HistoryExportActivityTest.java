/*
 * Walks from the charts through the history table to the export screen and checks the workbook it
 * shares. Tapping export writes the samples to a jxl workbook and starts a chooser around an
 * ACTION_SEND intent whose stream points at that file. The test reads the file back to compare
 * each row with the stored samples. A picked start and end limit the rows, and an end before the
 * start disables the export button. When the target path is already taken by a folder, nothing is
 * started and a toast names the file.
 */
package com.fenravel.bbqpro.history;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.format.DateFormat;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.History;
import com.fenravel.bbqpro.utils.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;
import support.HistoryTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The history exported as a workbook, then shared. */
public class HistoryExportActivityTest extends HistoryTestBase {

    /**
     * Filled by openExport(), so every test must open the export screen before reading sample
     * times from it.
     */
    private List<History> samples;

    /** Charts -> table -> export, as the app opens it. */
    private HistoryExportActivity openExport() throws Exception {
        // Ten samples, including fractional values, so the temperature column shows how
        // Utils.showTemp renders them.
        HistoryActivity charts = openCharts(21.5f, 30, 45.25f, 60, 72, 80, 86, 90, 93, 95);
        samples = MyApp.getInstance().getLastUseHistoryList();
        charts.findViewById(R.id.vRight1).performClick();
        Activity form = follow(charts);
        form.findViewById(R.id.ivRight).performClick();
        return (HistoryExportActivity) follow(form);
    }

    /** Taps "share" and reads back the workbook that the share intent carries. */
    private static Sheet share(Activity export) throws Exception {
        export.findViewById(R.id.export).performClick();
        // The started activity is the chooser; the real send intent rides inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(export).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/vnd.ms-excel", send.getType());
        Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Only the first sheet is read; all rows checked below live there.
        return Workbook.getWorkbook(new File(file.getPath())).getSheet(0);
    }

    /**
     * Column 0 holds the sample time with seconds and column 1 the temperature as Utils.showTemp
     * formats it. A row index passed here counts the header as row 0.
     */
    private void assertRow(Sheet sheet, int row, History sample) {
        assertEquals(DateFormat.format("yyyy-MM-dd HH:mm:ss", sample.getTime()).toString(), sheet.getCell(0, row).getContents());
        assertEquals(Utils.showTemp(sample.getTemp()), sheet.getCell(1, row).getContents());
    }

    @Test
    public void exportsTheSamplesToAWorkbookAndSharesIt() throws Exception {
        Sheet sheet = share(openExport());
        assertEquals("time", sheet.getCell(0, 0).getContents());
        assertEquals("temperature", sheet.getCell(1, 0).getContents());
        // 11 rows are the header plus the ten samples, in stored order.
        assertEquals(11, sheet.getRows());
        for (int k = 0; k < 10; k++) {
            assertRow(sheet, k + 1, samples.get(k));
        }
    }

    @Test
    public void aPickedRangeExportsItsSamplesAndAnEndBeforeTheStartDisablesExport() throws Exception {
        HistoryExportActivity export = openExport();
        export.findViewById(R.id.relativeLayout2).performClick();
        // An end a minute before the first sample falls before the start, so the export button
        // turns disabled.
        pickDateTime(samples.get(0).getTime() - MINUTE);
        assertFalse(export.findViewById(R.id.export).isEnabled());

        export.findViewById(R.id.relativeLayout).performClick();
        pickDateTime(samples.get(3).getTime());
        export.findViewById(R.id.relativeLayout2).performClick();
        pickDateTime(samples.get(6).getTime());
        assertTrue(export.findViewById(R.id.export).isEnabled());
        Sheet sheet = share(export);
        // Samples 3..6 inclusive are four rows plus the header, giving 5; sample k lands on row k
        // - 2.
        assertEquals(5, sheet.getRows());
        for (int k = 3; k <= 6; k++) {
            assertRow(sheet, k - 2, samples.get(k));
        }
    }

    @Test
    public void aFileThatCannotBeWrittenIsReportedAndNotShared() throws Exception {
        HistoryExportActivity export = openExport();
        // A folder where the workbook would go: the file can't be created.
        File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "StartDate" + DateFormat.format("yyyyMMdd", samples.get(0).getTime())
                        + "_EndDate" + DateFormat.format("yyyyMMdd", samples.get(9).getTime()) + ".csv");
        // mkdirs() returning true shows the folder did not exist and now occupies the workbook's
        // path.
        assertTrue(target.mkdirs());
        export.findViewById(R.id.export).performClick();
        // A failed write starts no chooser, and the toast carries the file name.
        assertNull(shadowOf(export).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().contains(target.getName()));
    }
}
