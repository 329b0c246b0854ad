package support;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.Channel;

import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import standin.StandInThermometer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests of a channel's preset, timer and alarm screens: the app runs connected to the
 * stand-in thermometer, the screens are opened from the current screen's rows as the user does,
 * and their results go back to it. Adds the user's
 * gestures on lists, number pickers and dialogs.
 */
@Config(qualifiers = "h1400dp")
public abstract class ChannelTestBase extends ProTestBase {

    /** The app runs as after pairing, in Celsius, with the thermometer connected. */
    @Before
    public void openApp() {
        pairedThermometer();
        MyApp.getInstance().setUnitCelsius(true);
        openConnected();
    }

    /** Taps the view of a channel's row on the current screen and starts the screen it opens. */
    protected Activity openFromRow(int channelNo, int viewId) {
        click(row(channelNo).findViewById(viewId));
        return follow(current, nextStartedForResult(current));
    }

    /** Selects the preset of this row in a channel's preset list and sets it on the channel. */
    protected void setPreset(int channelNo, String presetName) {
        Activity presets = openFromRow(channelNo, R.id.vChannel);
        click(presetRow(presets, presetName));
        click(presets.findViewById(R.id.vSelectPreset));
        back(current, presets);
    }

    /** Starts the screen of this class that the caller started last, as the system would. */
    protected <T extends Activity> T started(Activity caller, Class<T> screen) {
        Intent intent;
        do {
            intent = shadowOf(caller).getNextStartedActivity();
            if (intent == null) {
                throw new AssertionError(screen.getSimpleName() + " was not started");
            }
        } while (!intent.getComponent().getClassName().equals(screen.getName()));
        return start(screen, intent);
    }

    /** Starts the screen that the caller started for a result, as the system would. */
    protected Activity follow(Activity caller, Intent request) {
        try {
            return start(Class.forName(request.getComponent().getClassName()).asSubclass(Activity.class), request);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands a closed screen's result to the screen that opened it; the device answers. */
    protected static void back(Activity caller, Activity finished) {
        if (!finished.isFinishing()) {
            throw new AssertionError(finished.getClass().getSimpleName() + " did not finish");
        }
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        StandInThermometer.settle();
    }

    /** The next screen that the caller started for a result (plain starts are passed over). */
    protected static Intent nextStartedForResult(Activity caller) {
        ShadowActivity.IntentForResult next;
        do {
            next = shadowOf(caller).getNextStartedActivityForResult();
            if (next == null) {
                throw new AssertionError("nothing was started for a result");
            }
        } while (next.requestCode < 0);
        return next.intent;
    }

    /** The stored channel with this number. */
    protected static Channel channel(int channelNo) {
        for (Channel channel : MyApp.getInstance().getChannelList(false)) {
            if (channel.getChannelNo() == channelNo) {
                return channel;
            }
        }
        throw new AssertionError("no channel " + channelNo);
    }

    /** Clicks a view and lets the main looper run what the click posted. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view of the activity whose text is this one (a button without an id). */
    protected static View withText(Activity activity, String text) {
        View found = withText(activity.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("nothing shows " + text);
        }
        return found;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the preset list that shows this preset name, scrolled into view. */
    protected static View presetRow(Activity presets, String name) {
        RecyclerView list = presets.findViewById(R.id.rvPreset);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            TextView label = holder == null ? null : holder.itemView.findViewById(R.id.tvPresetName);
            if (label != null && name.contentEquals(label.getText())) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no preset row " + name);
    }

    /** The dialog shown last, still showing. */
    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog showing");
        }
        return dialog;
    }

    /** Turns a number picker to the entry that shows this text, as a swipe of the user does. */
    protected static void pick(NumberPicker picker, String shown) throws Exception {
        String[] values = picker.getDisplayedValues();
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(shown)) {
                Method setValue = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
                setValue.setAccessible(true);
                setValue.invoke(picker, picker.getMinValue() + i, true);
                return;
            }
        }
        throw new AssertionError("the picker shows no " + shown);
    }

    /** Taps a temperature row of the preset screens and takes this entry in its picker. */
    protected static void pickTemp(Activity screen, int rowId, String shown) throws Exception {
        click(screen.findViewById(rowId));
        pick(dialog().findViewById(R.id.np), shown);
        click(dialog().findViewById(R.id.vOk));
    }
}
