/*
 * Thin static forwarders to Android framework calls: building an ExifInterface from a file
 * descriptor, permission checks on two activities and a service, creating a NotificationChannel,
 * the typed startForeground on two BLE services, and startForegroundService on the main activity.
 * Each forwarder passes its arguments straight through and returns the framework result unchanged,
 * so any SDK-level guard has to happen at the call site, as MyApp.init does before creating
 * channels.
 */
package com.fenravel.bbqpro;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.ComponentName;
import android.content.Intent;
import android.media.ExifInterface;

import com.fenravel.bbqpro.ble.BLEService;
import com.example.bbqtemperature.activity.BbqMainActivity;
import com.example.bbqtemperature.activity.WelcomeActivity;
import com.example.bbqtemperature.service.AuditionService;
import com.example.bbqtemperature.service.MyBbqBleService;

import java.io.FileDescriptor;
import java.io.IOException;

public final class ApiCompat {
    public static ExifInterface createExifInterface(FileDescriptor fd) throws IOException {
        return new ExifInterface(fd);
    }

    /**
     * Returns the PackageManager constant PERMISSION_GRANTED or PERMISSION_DENIED for the
     * permission string.
     */
    public static int checkPermission(BbqMainActivity activity, String permission) {
        return activity.checkSelfPermission(permission);
    }

    public static int checkPermission(WelcomeActivity activity, String permission) {
        return activity.checkSelfPermission(permission);
    }

    public static int checkPermission(AuditionService auditionService, String permission) {
        return auditionService.checkSelfPermission(permission);
    }

    /**
     * The first argument is the channel id that notifications later post to. MyApp calls this only
     * inside its SDK_INT >= O branch, the level where NotificationChannel exists.
     */
    public static NotificationChannel createNotificationChannel(String groupId, CharSequence name, int importance) {
        return new NotificationChannel(groupId, name, importance);
    }

    /**
     * The third argument carries the foreground service type flags and is passed through as given.
     */
    public static void startForeground(BLEService bleService, int id, Notification notification, int foregroundServiceType) {
        bleService.startForeground(id, notification, foregroundServiceType);
    }

    public static void startForeground(MyBbqBleService bleService, int id, Notification notification, int foregroundServiceType) {
        bleService.startForeground(id, notification, foregroundServiceType);
    }

    public static ComponentName startForegroundService(BbqMainActivity bbqMainActivity, Intent intent) {
        return bbqMainActivity.startForegroundService(intent);
    }

    public static void doNothing() {
    }

    public static void doNothingAlt() {
    }
}
