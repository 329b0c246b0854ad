package support;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.example.bbqtemperature.activity.PairActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import evrilia.com.easybbq.R;
import standin.StandInThermometer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the E side's link to the stand-in thermometer: pairing, the main
 * screen and its header. Activities that finish are destroyed as the system would (their receivers
 * would otherwise go on acting, e.g. a finished PairActivity stopping the service), and the
 * services the stand-in's settle() started are stopped after each test.
 */
public abstract class LinkTestBase extends AppTestBase {

    private final List<Activity> started = new ArrayList<>();

    @Override
    protected <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        T activity = super.start(activityClass, intent);
        started.add(activity);
        return activity;
    }

    @Override
    protected Activity follow(Activity activity) {
        Activity shown = super.follow(activity);
        destroyFinished();
        return shown;
    }

    /** Destroys the started activities that have finished. */
    protected void destroyFinished() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        for (Activity a : started) {
            if (a.isFinishing() && !a.isDestroyed()) {
                instrumentation.callActivityOnPause(a);
                instrumentation.callActivityOnStop(a);
                instrumentation.callActivityOnDestroy(a);
            }
        }
        StandInThermometer.settle();
    }

    @After
    public void stopStartedServices() {
        StandInThermometer.stopServices();
    }

    /**
     * Opens the pairing screen from the given one, as the device settings' "delete device" does
     * (it starts PairActivity and closes the other screens), and taps Start. The first page loops
     * its device animation for as long as it shows (each end restarts it), and Robolectric runs
     * animation frames as soon as they are asked for, so the frames are held while it shows.
     */
    protected PairActivity openPairingAndStart(Activity from) {
        ShadowChoreographer.setPaused(true);
        from.startActivity(new Intent(from, PairActivity.class));
        from.finish();
        PairActivity pair = start(PairActivity.class, shadowOf(from).getNextStartedActivity());
        pair.findViewById(R.id.pair_buttom).performClick();
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        destroyFinished();
        return pair;
    }

    /** Holds animation frames from now on, for a test that ends on PairActivity's first page. */
    protected static void holdFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** The resource a view's background was loaded from (0 if none). */
    protected static int backgroundOf(View view) {
        return resourceOf(view.getBackground());
    }

    /** The resource an ImageView's picture was loaded from (0 if none). */
    protected static int imageOf(ImageView view) {
        return resourceOf(view.getDrawable());
    }

    private static int resourceOf(Drawable d) {
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    /** Lets the app's clock run on, with the stand-in and the app's threads settling in between. */
    protected static void runFor(long seconds) {
        StandInThermometer.settleFor(Duration.ofSeconds(seconds));
    }
}
