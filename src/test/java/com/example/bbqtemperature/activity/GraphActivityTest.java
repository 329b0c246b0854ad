package com.example.bbqtemperature.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.example.bbqtemperature.entity.TempEntity;
import com.example.bbqtemperature.manager.TempDataManager;
import com.example.bbqtemperature.util.DrawGraph;

import org.junit.Test;
import org.robolectric.shadows.ShadowCanvas;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import evrilia.com.easybbq.R;
import standin.StandInThermometer;
import support.AlarmTestBase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Each probe's temperatures over time on the graph screen. */
public class GraphActivityTest extends AlarmTestBase {

    @Test
    public void graphDrawsEachProbesReadingsOverTime() {
        StandInThermometer thermometer = connectThermometer();
        // A 60 C target is 140 F, which becomes the top of probe 1's scale.
        target(1, 60);
        thermometer.setProbeTemperature(2, 25);
        for (int i = 0; i < 5; i++) {
            // Readings of 30, 35, 40, 45 and 50 C, that is 86 to 122 F.
            reading(thermometer, 1, 30 + 5 * i);
            runFor(10);
        }

        click(main, R.id.top_quxian);
        GraphActivity graph = (GraphActivity) follow(main);
        // The header shows the newest reading, 50 C as 122 F.
        assertEquals("122°", ((TextView) graph.findViewById(R.id.graph_temp)).getText().toString());

        // probe 1: 86 to 122 F under its 140 F target, which is the top of the scale
        ShadowCanvas probe1 = shadowOf(draw(graph, 0));
        // Five readings make 4 segments, drawn after the 8 fixed lines and the target line.
        assertEquals(8 + 1 + 4, probe1.getLinePaintHistoryCount());
        assertEquals("140°", probe1.getDrawnTextEvent(probe1.getTextHistoryCount() - 1).text);
        assertEquals(level(probe1, 86, 140), probe1.getDrawnLine(9).startY, 0.01);
        assertEquals(level(probe1, 122, 140), probe1.getDrawnLine(12).stopY, 0.01);

        // probe 2: 77 F throughout, on the default scale up to 212 F
        click(graph, R.id.c2);
        assertEquals("77°", ((TextView) graph.findViewById(R.id.graph_temp)).getText().toString());
        ShadowCanvas probe2 = shadowOf(draw(graph, 1));
        // Probe 2 has no target line, and its constant 25 C is 77 F on the default 212 F scale.
        assertEquals(8 + 4, probe2.getLinePaintHistoryCount());
        assertEquals("212°", probe2.getDrawnTextEvent(probe2.getTextHistoryCount() - 1).text);
        for (int i = 8; i < 12; i++) {
            assertEquals(level(probe2, 77, 212), probe2.getDrawnLine(i).stopY, 0.01);
        }
    }

    @Test
    public void openGraphFollowsNewReadingsAndShowsAReadingOverTheTargetInTheAlarmColour() {
        StandInThermometer thermometer = connectThermometer();
        target(1, 60);
        reading(thermometer, 1, 40);
        reading(thermometer, 1, 50);
        click(main, R.id.top_quxian);
        GraphActivity graph = (GraphActivity) follow(main);
        TextView header = graph.findViewById(R.id.graph_temp);
        // Readings under the target show the header in the normal colour.
        assertEquals(graph.getColor(R.color.temp_color_normal), header.getCurrentTextColor());

        // 65 C is 149 F, over the 140 F target, so the header switches to the alarm colour.
        reading(thermometer, 1, 65);
        assertEquals("149°", header.getText().toString());
        assertEquals(graph.getColor(R.color.temp_color_alarm), header.getCurrentTextColor());
        ShadowCanvas probe1 = shadowOf(draw(graph, 0));
        assertEquals(8 + 1 + 2, probe1.getLinePaintHistoryCount());
        // Three readings make 2 segments; the last ends above the top tick because the scale stays
        // at the 140 F target.
        assertEquals(level(probe1, 149, 140), probe1.getDrawnLine(10).stopY, 0.01);
    }

    @Test
    public void afterADayOfReadingsTheGraphKeepsItsNewestSixHundredPoints() {
        StandInThermometer thermometer = connectThermometer();
        List<TempEntity> probe1 = TempDataManager.getInstance().getData().get(0);
        // 86 340 readings, one a second, span just under a day.
        long start = readingsEverySecond(probe1, 86_340);
        click(main, R.id.top_quxian);
        GraphActivity graph = (GraphActivity) follow(main);
        reading(thermometer, 1, 25);
        // The first reading is now more than a day old: the next redraw switches to the day view.
        probe1.set(0, new TempEntity(25, start - 120_000L));
        reading(thermometer, 1, 25);
        reading(thermometer, 1, 25);

        ShadowCanvas day = shadowOf(draw(graph, 0));
        // The day view keeps 600 points, joined by 599 segments.
        assertEquals(8 + 599, day.getLinePaintHistoryCount());
    }

    @Test
    public void aGraphOpenedOnADayOfReadingsShowsTheNewestDayWithLabelsEightHoursApart() throws Exception {
        StandInThermometer thermometer = connectThermometer();
        // 86 520 readings, one a second, are already more than a day's span when the graph opens.
        readingsEverySecond(TempDataManager.getInstance().getData().get(0), 86_520);
        click(main, R.id.top_quxian);
        GraphActivity graph = (GraphActivity) follow(main);
        for (int i = 0; i < 3; i++) {
            reading(thermometer, 1, 25);
        }

        ShadowCanvas day = shadowOf(draw(graph, 0));
        assertEquals(8 + 599, day.getLinePaintHistoryCount());
        SimpleDateFormat hoursAndMinutes = new SimpleDateFormat("HH:mm");
        long firstLabel = hoursAndMinutes.parse(day.getDrawnTextEvent(0).text).getTime();
        for (int i = 1; i < 4; i++) {
            // The first four labels are drawn 480 minutes, eight hours, apart.
            assertEquals(hoursAndMinutes.format(new Date(firstLabel + i * 480 * 60_000L)), day.getDrawnTextEvent(i).text);
        }
    }

    @Test
    public void theFirstColourOfTheProbePageHighlightsTheProbesCircle() {
        // Colour index 0 for probe 2 is the first colour on its page.
        prefs().edit().putInt("CH_COLOR_2", 0).commit();
        connectThermometer();
        click(main, R.id.top_quxian);
        GraphActivity graph = (GraphActivity) follow(main);
        click(graph, R.id.c2);
        // Selecting probe 2 gives its circle the first highlight drawable.
        assertEquals(R.drawable.gra_c1, shadowOf(graph.findViewById(R.id.c2).getBackground()).getCreatedFromResId());
    }

    /** Adds readings of 25 °C a second apart, the last one a second ago; returns the first one's time. */
    private static long readingsEverySecond(List<TempEntity> probe, int count) {
        // Starting count seconds back puts the last reading one second before now.
        long start = System.currentTimeMillis() - count * 1000L;
        for (int i = 0; i < count; i++) {
            // These are written straight into the list the app reads, without going through the
            // thermometer.
            probe.add(new TempEntity(25, start + i * 1000L));
        }
        return start;
    }

    /** Where a temperature lies on a graph whose top tick (the third) stands for the given top. */
    private static float level(ShadowCanvas graph, int temperature, int top) {
        float zero = graph.getDrawnLine(0).startY;
        float topTick = graph.getDrawnLine(7).startY;
        return zero - (zero - topTick) * temperature / top;
    }

    /** Draws the graph of a page (0 = probe 1) on a canvas of its size. */
    private static Canvas draw(GraphActivity graph, int page) {
        // FragmentPagerAdapter tags its fragments "android:switcher:" + pager id + ":" + position,
        // which finds the page's fragment.
        View fragmentView = graph.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.graphPager + ":" + page).getView();
        DrawGraph drawGraph = fragmentView.findViewById(R.id.ivGraph);
        // Bitmap.createBitmap rejects zero sizes, so a view not yet laid out still gets a 1×1
        // canvas.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, drawGraph.getWidth()), Math.max(1, drawGraph.getHeight()), Bitmap.Config.ARGB_8888));
        drawGraph.draw(canvas);
        return canvas;
    }
}
