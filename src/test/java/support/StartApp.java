package support;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.StandInThermometer;

/**
 * The start command (see README), not a test: surefire runs it only when asked by name,
 *
 *     mvn test -Dtest=StartApp [-Dstart.guide=false] [-Dstart.thermometer=E|P|none] [-Dstart.pair=true] [-Dstart.seconds=10]
 *
 * It starts the manifest's launcher under Robolectric with the stand-in thermometer switched on and
 * advertising (E: the kind the main screen binds; P: the second kind, in pairing mode), lets the
 * app run for the given seconds of its clock, then prints the foreground activity and its visible
 * texts and writes a screenshot to target/start/screen.png. With start.pair, the launcher's screen
 * then opens the app's pairing screen (as the device settings' "delete device" does), which pairs
 * the stand-in and opens the screen for its kind (P: the P side's CurrentActivity).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends LinkTestBase {

    @Test
    public void start() throws Exception {
        grantPermissions();
        if (!Boolean.parseBoolean(System.getProperty("start.guide", "true"))) {
            prefs().edit().putBoolean("show_guide", false).commit();
        }
        String kind = System.getProperty("start.thermometer", "E");
        if (!kind.equals("none")) {
            StandInThermometer thermometer = StandInThermometer.install(StandInThermometer.Kind.valueOf(kind));
            for (int probe = 1; probe <= 4; probe++) {
                thermometer.setProbeTemperature(probe, 20 + 15 * probe);
            }
            thermometer.unplug(4);
            thermometer.setPairingMode(kind.equals("P"));
            thermometer.setAutoAdvertise(1000);
            thermometer.setStreaming(1000);
        }
        Activity activity = launch();
        if (Boolean.getBoolean("start.pair")) {
            activity = openPairingAndStart(activity);
            StandInThermometer.settleFor(Duration.ofSeconds(3));
            activity.findViewById(evrilia.com.easybbq.R.id.pair_buttom).performClick();
            activity = follow(activity);
        }
        StandInThermometer.settleFor(Duration.ofSeconds(Long.getLong("start.seconds", 10)));
        activity = follow(activity);

        View root = activity.getWindow().getDecorView();
        System.out.println("Foreground activity: " + activity.getClass().getName());
        System.out.println("Visible texts:");
        printTexts(root);
        File png = new File("target/start/screen.png");
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
