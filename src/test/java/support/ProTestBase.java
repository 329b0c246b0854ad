package support;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.entity.Channel;
import com.fenravel.bbqpro.entity.Device;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.StandInThermometer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests of the P side's screens: stores the second kind of thermometer as the pairing
 * does, and runs the services that the app starts and stops (Robolectric only records those
 * calls), e.g. ble.BLEService, which talks to the stand-in thermometer, and the alarm bell.
 */
public abstract class ProTestBase extends AppTestBase {

    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();

    /** The alarm bell's sounds open as playable media. */
    @Before
    public void soundsPlayable() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void stopServices() {
        for (ServiceController<? extends Service> s : services.values()) {
            s.destroy();
        }
        services.clear();
    }

    /** Stores the stand-in as activity.PairActivity.pairSuccess does: the device, one channel per
     *  probe with the colour of its number, and the device type that routes the launcher to the
     *  P side's CurrentActivity. */
    protected Device storeDevice(StandInThermometer thermometer) {
        MyApp myApp = MyApp.getInstance();
        Device device = new Device(thermometer.getAddress(), thermometer.getDeviceType());
        device.setProbeNumber(thermometer.getProbeCount());
        myApp.addDevice(device);
        for (int i = 1; i <= device.getProbeNumber(); i++) {
            myApp.addChannel(new Channel(i, myApp.getColorList().get(i - 1).getColorValue(), i, -1L, 0, 0, -1L, "Default", 0L));
        }
        prefs().edit().putBoolean("show_guide", false).putInt("DEVICE_TYPE_NEW", 2).commit();
        return device;
    }

    /** Idles the main looper, then creates, commands and destroys services as the app asked. */
    @SuppressWarnings("unchecked")
    protected void runServices() {
        ShadowApplication shadowApp = shadowOf(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        while ((intent = shadowApp.getNextStoppedService()) != null) {
            ServiceController<? extends Service> s = services.remove(intent.getComponent().getClassName());
            if (s != null) {
                s.destroy();
            }
        }
        while ((intent = shadowApp.getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> s = services.get(name);
            try {
                if (s == null) {
                    s = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                    services.put(name, s);
                }
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            s.withIntent(intent).startCommand(0, 1);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The running instance of a service, or null. */
    @SuppressWarnings("unchecked")
    protected <T extends Service> T service(Class<T> c) {
        ServiceController<? extends Service> s = services.get(c.getName());
        return s == null ? null : (T) s.get();
    }
}
