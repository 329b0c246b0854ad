package support;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.Channel;
import com.fenravel.bbqpro.entity.History;
import com.fenravel.bbqpro.entity.Session;
import com.fenravel.bbqpro.history.HistoryActivity;
import com.fenravel.bbqpro.history.HistorySyncActivity;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the P side's history tests: a session on a channel of the stored thermometer with one
 * sample a minute as HistorySyncActivity stores them, the charts opened as CurrentActivity opens
 * them, and the date and time pickers the history screens show.
 */
public abstract class HistoryTestBase extends ProTestBase {
    protected static final long MINUTE = 60_000L;

    /** The stored channel with this number (from 1). */
    protected static Channel channel(int channelNo) {
        for (Channel c : MyApp.getInstance().getChannelList(false)) {
            if (c.getChannelNo() == channelNo) {
                return c;
            }
        }
        throw new AssertionError("no channel " + channelNo);
    }

    /**
     * Opens a session on the channel that started at startTime and stores one sample a minute from
     * startTime + 1 minute on, as HistorySyncActivity dates them.
     */
    protected static Session storeSession(Channel channel, long startTime, float... temps) throws Exception {
        MyApp myApp = MyApp.getInstance();
        Session session = new Session(channel.getChannelNo(), myApp.getDeviceType(), startTime);
        long sessionID = myApp.addSession(session);
        channel.setSessionID(sessionID);
        channel.setStartTime(startTime);
        myApp.updateChannel(channel);
        myApp.getHistoryBySessionID(sessionID);
        for (int k = 0; k < temps.length; k++) {
            myApp.addHistory(new History(sessionID, temps[k], startTime + (k + 1) * MINUTE));
        }
        awaitWritten();
        return session;
    }

    /**
     * Stores a thermometer whose channel 1 holds these samples, the newest 30 s old, and opens its
     * history as CurrentActivity does; the sync screen goes straight on to the charts, since no
     * newer sample can be due.
     */
    protected HistoryActivity openCharts(float... temps) throws Exception {
        pairedThermometer();
        return openChartsFrom(System.currentTimeMillis() - temps.length * MINUTE - 30_000L, temps);
    }

    /**
     * Opens the charts of a session of the stored thermometer's channel 1 that started at
     * startTime. While older samples wait for a thermometer that is not connected, "next" on the
     * sync screen shows what is stored.
     */
    protected HistoryActivity openChartsFrom(long startTime, float... temps) throws Exception {
        storeSession(channel(1), startTime, temps);
        Intent intent = new Intent(app, HistorySyncActivity.class);
        intent.putExtra("extra_name_channel_id", channel(1).getChannelID());
        Activity sync = start(HistorySyncActivity.class, intent);
        Activity next = follow(sync);
        if (next == sync) {
            sync.findViewById(R.id.btnGoNext).performClick();
            next = follow(sync);
        }
        return (HistoryActivity) next;
    }

    /**
     * Starts the P side's MyApp again on the same database, as a new process of the app would:
     * nothing that the last one kept in memory is left.
     */
    protected void restartMyApp() throws Exception {
        awaitWritten();
        for (String name : new String[]{"instance", "daoSession"}) {
            Field f = MyApp.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        MyApp.getInstance(app);
    }

    /** Waits until MyApp's background inserts of samples have run. */
    protected static void awaitWritten() throws Exception {
        Field f = MyApp.class.getDeclaredField("threadPoolExecutor");
        f.setAccessible(true);
        ((ThreadPoolExecutor) f.get(MyApp.getInstance())).submit((Callable<Void>) () -> null).get();
    }

    /** Answers the date picker shown last, and the time picker it opens, with this time. */
    protected static void pickDateTime(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals(TimePickerDialog.class, shown.getClass());
        TimePickerDialog time = (TimePickerDialog) shown;
        time.updateTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the view out at the given size and draws it, as the screen would. */
    protected static Bitmap draw(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
