package support;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.example.bbqtemperature.activity.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's Robolectric tests: each test runs against a fresh app. Robolectric makes a new
 * Application for every test but keeps the classes loaded, so the app's static singletons (MyApp,
 * the alarm managers, ...) would carry one test's database and context into the next; they are
 * cleared after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** Static fields that hold a per-process singleton or an activity of the app. */
    private static final String[][] SINGLETONS = {
            {"com.fenravel.bbqpro.MyApp", "instance"},
            {"com.fenravel.bbqpro.MyApp", "daoSession"},
            {"com.fenravel.bbqpro.alarm.AlarmManager", "mAlarmManager"},
            {"com.fenravel.bbqpro.alarm.AlarmManager", "mContext"},
            {"com.fenravel.bbqpro.current.MyRemoteViewsFactory", "instance"},
            {"com.example.bbqtemperature.manager.AlarmManager", "mAlarmManager"},
            {"com.example.bbqtemperature.manager.AlarmManager", "mContext"},
            {"com.example.bbqtemperature.manager.TempDataManager", "saveTempDataManager"},
            {"com.example.bbqtemperature.activity.WarnDialogActivity", "warnActivity"},
            {"com.example.bbqtemperature.activity.MoreActivity", "moreActivity"},
    };

    protected Application app;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUpApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Tools keeps the Application and a DAO on it in static fields set when the class loads.
        Class<?> tools = Class.forName("com.example.bbqtemperature.util.Tools");
        Object bbq = Class.forName("com.example.bbqtemperature.service.BbqThermometer").getMethod("getInstance").invoke(null);
        setStatic(tools, "bbq", bbq);
        setStatic(tools, "alarmDao", Class.forName("com.example.bbqtemperature.dao.AlarmtDao")
                .getConstructor(Context.class).newInstance(bbq));
    }

    @After
    public void tearDownApp() throws Exception {
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed by the app itself
            }
        }
        for (String[] s : SINGLETONS) {
            setStatic(Class.forName(s[0]), s[1], null);
        }
        setStatic(Class.forName("com.example.bbqtemperature.service.BbqThermometer"), "deviceType", -1);
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** The runtime permissions that the launcher asks for. */
    protected void grantPermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
    }

    /** The E side's preferences, where the guide flag and the paired device live. */
    protected SharedPreferences prefs() {
        return app.getSharedPreferences("SHAR_DATA_BBQ_120", Context.MODE_PRIVATE);
    }

    /** Starts the manifest's launcher and follows the activities it opens; returns the last one. */
    protected Activity launch() {
        return follow(start(WelcomeActivity.class, null));
    }

    /** Creates, starts and resumes an activity, as the system would for the intent. */
    protected <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(activityClass)
                : Robolectric.buildActivity(activityClass, intent);
        controllers.add(c);
        T activity = c.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Starts each activity that the given one (and then each new one) opened, until none is opened. */
    @SuppressWarnings("unchecked")
    protected Activity follow(Activity activity) {
        for (int i = 0; i < 10; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                // e.g. the system's permission request
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next == null) {
                return activity;
            }
            try {
                activity = start((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        return activity;
    }
}
