/*
 * Drives the history charts screen over stored samples and checks what it shows: the latest time,
 * the max and min labels, and their colours against a channel preset. A tap on the area chart
 * opens the interval dialog. That dialog refuses an end before its start, and a valid range closes
 * it and narrows the line chart. The landscape button then starts the landscape screen with the
 * range's position as an int-array extra. The bar chart's labels are captured by drawing it onto a
 * canvas that records text. Each test opens the charts through the base class helpers, then forces
 * layout and drawing with draw() before reading views.
 */
package com.fenravel.bbqpro.history;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.Channel;
import com.fenravel.bbqpro.entity.History;
import com.fenravel.bbqpro.entity.PresetDetail;
import com.fenravel.bbqpro.history.view.HistoryIntervalChooseDialog;
import com.fenravel.bbqpro.utils.Utils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import support.HistoryTestBase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The charts of a channel's stored history, the interval dialog and the landscape view. */
public class HistoryActivityTest extends HistoryTestBase {

    /**
     * Each value is 20 + (i % 60), so temperatures climb 20..79 and wrap. For n = 300 that gives
     * five full cycles, which is why the max and min labels below expect 79 and 20.
     */
    private static float[] ramp(int n) {
        float[] temps = new float[n];
        for (int i = 0; i < n; i++) {
            temps[i] = 20 + (i % 60);
        }
        return temps;
    }

    @Test
    public void theIntervalDialogNarrowsTheLineChartAndTheLandscapeViewOpensThere() throws Exception {
        HistoryActivity charts = openCharts(ramp(300));
        List<History> samples = MyApp.getInstance().getLastUseHistoryList();
        // The time label is expected to show the newest sample, index 299, in the charts' minute
        // format.
        assertEquals(DateFormat.format("yyyy-MM-dd HH:mm", samples.get(299).getTime()).toString(),
                ((TextView) charts.findViewById(R.id.tvTime)).getText().toString());
        assertEquals(Utils.showTemp(79), ((TextView) charts.findViewById(R.id.tvMax)).getText().toString());
        assertEquals(Utils.showTemp(20), ((TextView) charts.findViewById(R.id.tvMin)).getText().toString());
        View screen = charts.getWindow().getDecorView();
        // Lays out and draws the whole window at 480x1600 so the charts have a size before they
        // are touched.
        draw(screen, 480, 1600);

        // A tap on the area chart opens the dialog on its current range.
        View area = charts.findViewById(R.id.thumbnailChart);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap at (100, 20) inside the area
        // chart.
        area.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 20, 0));
        // The dialog is a PopupWindow, so it is fetched from the application shadow rather than as
        // a Dialog.
        PopupWindow dialog = shadowOf(app).getLatestPopupWindow();
        assertEquals(HistoryIntervalChooseDialog.class, dialog.getClass());
        View content = dialog.getContentView();

        // An end before the start is refused and the dialog stays.
        content.findViewById(R.id.relativeLayout).performClick();
        // Start at sample 250 and end at sample 100 puts the end first, so the confirm tap must
        // leave the dialog open.
        pickDateTime(samples.get(250).getTime());
        content.findViewById(R.id.relativeLayout2).performClick();
        pickDateTime(samples.get(100).getTime());
        content.findViewById(R.id.textView7).performClick();
        assertTrue(dialog.isShowing());

        content.findViewById(R.id.relativeLayout).performClick();
        // The pickers are set again, now as start 100 and end 250, and the start label echoes the
        // pick in the dialog's slash format.
        pickDateTime(samples.get(100).getTime());
        content.findViewById(R.id.relativeLayout2).performClick();
        pickDateTime(samples.get(250).getTime());
        assertEquals(DateFormat.format("yyyy/MM/dd  HH:mm", samples.get(100).getTime()).toString(),
                ((TextView) content.findViewById(R.id.tvDateStart)).getText().toString());
        content.findViewById(R.id.textView7).performClick();
        assertFalse(dialog.isShowing());
        draw(screen, 480, 1600);

        // The landscape view opens at the range's first sample less half its page of 100.
        charts.findViewById(R.id.ivLandscape).performClick();
        Intent landscape = shadowOf(charts).peekNextStartedActivity();
        // With the range starting at sample 100 and a page of 100 samples, the second entry is 100
        // - 50 = 50.
        assertArrayEquals(new int[]{0, 50}, landscape.getIntArrayExtra("IntArray"));
        // follow() turns the pending intent into the started activity, which must be the landscape
        // screen.
        Activity shown = follow(charts);
        assertEquals(HistoryLandscapeActivity.class, shown.getClass());
        draw(shown.getWindow().getDecorView(), 1600, 480);
    }

    /**
     * The first 60 readings are 20 and the other 120 are 70. The top band therefore holds those
     * 120 readings, and its hours label is expected as 2.00.
     */
    @Test
    public void theBarChartsLastBandHoldsTheReadingsAtTheHighestTemperature() throws Exception {
        float[] temps = new float[180];
        for (int i = 0; i < temps.length; i++) {
            temps[i] = i < 60 ? 20 : 70;
        }
        HistoryActivity charts = openCharts(temps);
        draw(charts.getWindow().getDecorView(), 480, 1600);
        List<String> texts = new ArrayList<>();
        // The Canvas subclass records every string passed to drawText instead of drawing it, so
        // the labels are read back in draw order.
        charts.findViewById(R.id.barChart).draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        // The last bar's hours label is followed by its lower edge, "|" and its upper edge.
        assertEquals("2.00", texts.get(texts.size() - 4));
    }

    /**
     * The channel gets a preset with type 3 and the bounds 80 and 50. The samples 55, 70, 85 and
     * 60 then give a max of 85 above 80 and a min of 55 between the bounds. Only the max label is
     * expected in the out-of-range colour.
     */
    @Test
    public void maxAndMinTakeTheOutOfRangeColourAgainstTheChannelsPreset() throws Exception {
        MyApp myApp = MyApp.getInstance();
        pairedThermometer();
        Channel channel = channel(1);
        channel.setPresetDetailID(myApp.addPresetDetail(new PresetDetail(1L, "Beef", 1, 1, 3, 80f, 50f, 3, 80f, 50f)));
        channel.setPresetTempType(3);
        myApp.updateChannel(channel);

        HistoryActivity charts = openChartsFrom(System.currentTimeMillis() - 4 * MINUTE - 30_000L, 55, 70, 85, 60);

        int outOfRange = charts.getResources().getColor(R.color.tempOutOfRange);
        int normal = charts.getResources().getColor(R.color.tempNormal);
        assertEquals(outOfRange, ((TextView) charts.findViewById(R.id.tvMax)).getCurrentTextColor());
        assertEquals(normal, ((TextView) charts.findViewById(R.id.tvMin)).getCurrentTextColor());
    }
}
