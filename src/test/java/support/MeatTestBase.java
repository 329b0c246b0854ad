package support;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.bbqtemperature.activity.AddMeatActivity;
import com.example.bbqtemperature.activity.BbqMainActivity;
import com.example.bbqtemperature.activity.DesiredTempActivity;
import com.example.bbqtemperature.entity.ChEntity;
import com.example.bbqtemperature.service.BbqThermometer;

import org.junit.After;

import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import standin.StandInThermometer;

import evrilia.com.easybbq.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the target and meat screens (DesiredTempActivity, AddMeatActivity, MeatEditActivity,
 * ProbeActivity): open them from the main screen's channel rows as the app does, use their popups,
 * and hand a finished screen's result back to the screen that started it.
 */
public abstract class MeatTestBase extends AppTestBase {

    /** Starts the app as after the guide; returns the main screen. */
    protected BbqMainActivity openMain() {
        grantPermissions();
        prefs().edit().putBoolean("show_guide", false).commit();
        return (BbqMainActivity) launch();
    }

    /**
     * Starts the app as after the guide with the stand-in thermometer (first kind) in reach and
     * lets the Bluetooth service that the main screen starts connect to it.
     */
    protected BbqMainActivity openMainConnected(StandInThermometer thermometer) {
        BbqMainActivity main = openMain();
        StandInThermometer.settle();
        assertTrue("no scan", StandInThermometer.awaitScanner(5000));
        thermometer.advertise();
        StandInThermometer.settleFor(Duration.ofSeconds(5));
        assertTrue("not connected", BbqThermometer.getInstance().isConnect());
        return main;
    }

    @After
    public void stopServices() {
        StandInThermometer.stopServices();
    }

    /** Clicks a view of the main screen's list row that shows the given channel (id from 1). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected void clickRow(BbqMainActivity main, int channel, int viewId) {
        RecyclerView list = main.findViewById(R.id.mainList);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // A row bound as the list binds it, wherever it is scrolled to.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(row, position);
            View view = row.itemView.findViewById(viewId);
            if (view != null && view.getTag() instanceof ChEntity && ((ChEntity) view.getTag()).getId() == channel) {
                assertTrue(view.performClick());
                idle();
                return;
            }
        }
        throw new AssertionError("no row for channel " + channel);
    }

    /** The meat list of a channel (id from 1), opened from its row's target icon. */
    protected DesiredTempActivity openTargets(BbqMainActivity main, int channel) {
        clickRow(main, channel, R.id.ch5_iv_temp);
        return startedFrom(main, DesiredTempActivity.class);
    }

    /** Opens the custom meat form from the meat list's footer, peak or range. */
    protected AddMeatActivity openAddMeat(DesiredTempActivity desired, boolean range) {
        ListView list = desired.findViewById(R.id.swipe_listView);
        // The adapter hands out the footer view itself for the last position.
        list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
        popup().getContentView().findViewById(range ? R.id.rl_range_check : R.id.rl_peak_check).performClick();
        return startedFrom(desired, AddMeatActivity.class);
    }

    /** The popup window shown last. */
    protected PopupWindow popup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertNotNull(popup);
        return popup;
    }

    /** Starts the activity that the given one started for a result; returns it. */
    protected <T extends Activity> T startedFrom(Activity parent, Class<T> expected) {
        ShadowActivity.IntentForResult next = shadowOf(parent).peekNextStartedActivityForResult();
        assertNotNull("nothing started for a result by " + parent.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.intent.getComponent().getClassName());
        return start(expected, next.intent);
    }

    /** Delivers a finished child's result to the parent that started it, as the system does. */
    protected void deliverResult(Activity parent, Activity child) {
        assertTrue(child.getClass().getSimpleName() + " is still open", child.isFinishing());
        ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
        ShadowActivity shadowChild = shadowOf(child);
        shadowOf(parent).receiveResult(started.intent, shadowChild.getResultCode(), shadowChild.getResultIntent());
        // A list scrolled by the result draws its rows in the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The resource an ImageView was last given. */
    protected static int image(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
