package support;

import android.app.Service;
import android.os.Looper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.current.ChannelAdapter;
import com.fenravel.bbqpro.current.CurrentActivity;
import com.fenravel.bbqpro.entity.Channel;
import com.fenravel.bbqpro.entity.Device;
import com.fenravel.bbqpro.entity.Preset;
import com.fenravel.bbqpro.entity.PresetDetail;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;

import standin.StandInThermometer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests of the P side's screens: stores the second kind of thermometer as the pairing
 * does, and runs the services that the app starts and stops (Robolectric only records those
 * calls), e.g. ble.BLEService, which talks to the stand-in thermometer, and the alarm bell.
 */
public abstract class ProTestBase extends AppTestBase {

    /** The alarm bell's sounds open as playable media (an hour long, so that a looping one schedules
     *  nothing within a test). */
    @Before
    public void soundsPlayable() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }

    @After
    public void stopServices() {
        StandInThermometer.stopServices();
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

    /** The stand-in thermometer of the test, once stored. */
    protected StandInThermometer thermometer;
    /** The current screen, once opened. */
    protected CurrentActivity current;

    /** Installs the second kind of stand-in thermometer (four probes) and stores it. */
    protected StandInThermometer pairedThermometer() {
        thermometer = StandInThermometer.install(StandInThermometer.Kind.P);
        storeDevice(thermometer);
        return thermometer;
    }

    /** Sets a channel's preset as PresetActivity does: the preset's current detail. */
    protected void applyPreset(int channelNo, String presetName) {
        MyApp myApp = MyApp.getInstance();
        for (Preset preset : myApp.getPresetList()) {
            if (preset.getPresetName().equals(presetName)) {
                PresetDetail detail = myApp.getPresetDetailByID(preset.getCurrentPresetDetailID());
                Channel channel = myApp.getChannelList(false).get(channelNo - 1);
                channel.setPresetDetailID(detail.getPresetDetailID());
                channel.setPresetID(detail.getPresetID());
                channel.setPresetTempType(detail.getTempType());
                myApp.updateChannel(channel);
            }
        }
    }

    /** Starts the app as after pairing and lets the thermometer's adverts bring the link up. */
    protected CurrentActivity openConnected() {
        grantPermissions();
        current = (CurrentActivity) launch();
        runServices();
        if (!StandInThermometer.awaitScanner(3000)) {
            throw new AssertionError("BLEService does not scan");
        }
        thermometer.advertise();
        StandInThermometer.settleFor(Duration.ofSeconds(3));
        return current;
    }

    /** The thermometer sends a probe's new temperature; the app and its services react. */
    protected void reading(int probe, float celsius) {
        thermometer.setProbeTemperature(probe, celsius);
        thermometer.notifyTemperatures();
        StandInThermometer.settle();
        runServices();
    }

    /** The current screen's row that shows the given channel. */
    protected View row(int channelNo) {
        RecyclerView rv = current.findViewById(R.id.rvDevice);
        List<Channel> channels = ((ChannelAdapter) rv.getAdapter()).getData();
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getChannelNo() == channelNo) {
                return rv.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row for channel " + channelNo);
    }

    /** The text of a TextView below the given view. */
    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The text of a TextView of the current screen. */
    protected String text(int id) {
        return text(current.getWindow().getDecorView(), id);
    }

    /** The drawable resource that an ImageView shows. */
    protected static int drawable(View imageView) {
        return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
    }

    /** The colour that a row's probe label fills its tag with. */
    protected static int labelColor(View row) {
        View label = row.findViewById(R.id.vProbeLabel);
        int[] color = new int[1];
        label.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                color[0] = paint.getColor();
            }
        });
        return color[0];
    }

    /** Idles the main looper, then creates, commands and destroys services as the app asked. */
    protected void runServices() {
        shadowOf(Looper.getMainLooper()).idle();
        StandInThermometer.runServices();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The running instance of a service, or null. */
    protected <T extends Service> T service(Class<T> c) {
        return StandInThermometer.runningService(c);
    }
}
