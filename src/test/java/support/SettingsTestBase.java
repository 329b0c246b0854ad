package support;

import android.app.Activity;
import android.view.View;

import com.fenravel.bbqpro.current.CurrentActivity;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/**
 * Base of the tests of the P side's settings screens, which are opened from the current screen.
 */
public abstract class SettingsTestBase extends ProTestBase {

    /** Starts the app as after pairing while the thermometer stays silent. */
    protected void openCurrent() {
        grantPermissions();
        current = (CurrentActivity) launch();
        runServices();
    }

    /** Clicks the view that shows the given text, as the user taps a label without an id. */
    protected static void clickText(Activity activity, int stringId) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(stringId), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.get(0).performClick();
    }

    /** The text of a TextView of the given screen. */
    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
