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
import com.fenravel.bbqpro.entity.Device;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Method;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the preset, timer and alarm tests: a second-kind thermometer stored as the pairing
 * stores it, the intents with which the current screen opens a channel's screens, and the user's
 * gestures on lists, pickers and dialogs.
 */
public final class ChannelScreens {

    private ChannelScreens() {
    }

    /** Stores a device of the second kind with one channel per probe, as activity.PairActivity does. */
    public static Device storeDevice(String address, int probes) {
        MyApp myApp = MyApp.getInstance();
        Device device = new Device(address, 0);
        device.setProbeNumber(probes);
        myApp.addDevice(device);
        for (int i = 1; i <= probes; i++) {
            myApp.addChannel(new Channel(i, myApp.getColorList().get(i - 1).getColorValue(), i, -1L, 0, 0, -1L, "Default", 0L));
        }
        return device;
    }

    /** The stored channel with this number. */
    public static Channel channel(int channelNo) {
        for (Channel channel : MyApp.getInstance().getChannelList(false)) {
            if (channel.getChannelNo() == channelNo) {
                return channel;
            }
        }
        throw new AssertionError("no channel " + channelNo);
    }

    /** The intent with which CurrentActivity and ChannelSettingActivity open a channel's screen. */
    public static Intent forChannel(Class<?> screen, int channelNo) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("extra_name_channel_id", channel(channelNo).getChannelID());
    }

    /**
     * Lets the app's media player open the alarm tone (Robolectric plays only the data sources
     * it is told of), as MediaPlayer.create names a raw resource.
     */
    public static void allowBeep() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.beep), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Clicks a view and lets the main looper run what the click posted. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view of the activity whose text is this one (a button without an id). */
    public static View withText(Activity activity, String text) {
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

    /** The row of a list whose text view with this id shows the text, scrolled into view. */
    public static View row(RecyclerView list, int textId, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            TextView label = holder == null ? null : holder.itemView.findViewById(textId);
            if (label != null && text.contentEquals(label.getText())) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row showing " + text);
    }

    /** The dialog shown last, still showing. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog showing");
        }
        return dialog;
    }

    /** Turns a number picker to the entry at this index, as a swipe of the user does. */
    public static void pick(NumberPicker picker, int index) throws Exception {
        Method setValue = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        setValue.setAccessible(true);
        setValue.invoke(picker, index, true);
    }

    /** Turns a number picker to the entry that shows this text. */
    public static void pick(NumberPicker picker, String shown) throws Exception {
        String[] values = picker.getDisplayedValues();
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(shown)) {
                pick(picker, picker.getMinValue() + i);
                return;
            }
        }
        throw new AssertionError("the picker shows no " + shown);
    }

    /**
     * The activity that the caller started for a result; returns it started, as the system would.
     */
    public static Intent nextStartedForResult(Activity caller) {
        ShadowActivity.IntentForResult next = shadowOf(caller).getNextStartedActivityForResult();
        if (next == null) {
            throw new AssertionError("nothing was started for a result");
        }
        return next.intent;
    }

    /** Hands the finished screen's result back to the caller that started it with this intent. */
    public static void returnResult(Activity caller, Intent request, Activity finished) {
        if (!finished.isFinishing()) {
            throw new AssertionError(finished.getClass().getSimpleName() + " did not finish");
        }
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
