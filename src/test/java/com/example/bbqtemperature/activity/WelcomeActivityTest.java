/*
 * Checks where the launcher screen leads. With permissions granted, a first run opens
 * GuideActivity and writes the Beef and Costom picture files. A stored show_guide of false opens
 * BbqMainActivity instead, and adding a stored DEVICE_TYPE_NEW of 2 opens CurrentActivity. The
 * last test starts WelcomeActivity without permissions, finds BLUETOOTH_SCAN among those it asks
 * for, and refuses every one of them.
 */
package com.example.bbqtemperature.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.fenravel.bbqpro.current.CurrentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Arrays;

import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S1: the launcher shows the guide on the first run, then the screen of the stored device. */
public class WelcomeActivityTest extends AppTestBase {

    @Test
    public void firstLaunchShowsTheGuideAndCopiesThePresetPictures() {
        grantPermissions();
        Activity shown = launch();
        assertEquals(GuideActivity.class, shown.getClass());
        // File.length gives 0 for a missing file, so a length above zero shows that the file was
        // written and holds data.
        assertTrue(new File(app.getFilesDir(), "Beef").length() > 0);
        assertTrue(new File(app.getFilesDir(), "Costom").length() > 0);
    }

    @Test
    public void laterLaunchWithoutTheSecondKindOpensTheMainScreen() {
        grantPermissions();
        // commit writes synchronously, so the value is stored before launch reads it.
        prefs().edit().putBoolean("show_guide", false).commit();
        assertEquals(BbqMainActivity.class, launch().getClass());
    }

    @Test
    public void laterLaunchWithTheSecondKindStoredOpensTheCurrentScreen() {
        grantPermissions();
        prefs().edit().putBoolean("show_guide", false).putInt("DEVICE_TYPE_NEW", 2).commit();
        assertEquals(CurrentActivity.class, launch().getClass());
    }

    @Test
    public void asksForBluetoothPermissionsAndGoesOnOnceAnswered() {
        WelcomeActivity welcome = start(WelcomeActivity.class, null);
        ShadowActivity.PermissionsRequest request = shadowOf(welcome).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.BLUETOOTH_SCAN));

        // A new int array holds zeros, and zero is PERMISSION_GRANTED, so every entry has to be
        // filled with the denied code.
        int[] refused = new int[request.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        welcome.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        // Even with every permission refused, the app moves on to the guide.
        assertEquals(GuideActivity.class, follow(welcome).getClass());
    }
}
