package support;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's started services within one test. Robolectric only records startService and
 * stopService; run() plays them as the system would: a started service is created once and then
 * gets each start command, a stopped one is destroyed.
 */
public final class RunningServices {

    private final Map<String, ServiceController<? extends Service>> running = new HashMap<>();
    private int startId;

    /** Plays the starts and stops that the app asked for since the last call. */
    public void run() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent;
        while ((intent = app.getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = running.get(name);
            if (service == null) {
                service = Robolectric.buildService(serviceClass(name), intent).create();
                running.put(name, service);
            }
            service.withIntent(intent).startCommand(0, ++startId);
        }
        while ((intent = app.getNextStoppedService()) != null) {
            ServiceController<? extends Service> service = running.remove(intent.getComponent().getClassName());
            if (service != null) {
                service.destroy();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The running service of this class, or null when it is not running. */
    public <T extends Service> T get(Class<T> serviceClass) {
        ServiceController<? extends Service> service = running.get(serviceClass.getName());
        return service == null ? null : serviceClass.cast(service.get());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Service> serviceClass(String name) {
        try {
            return (Class<? extends Service>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
