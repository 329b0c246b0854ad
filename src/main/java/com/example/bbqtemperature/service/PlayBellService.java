/*
 * Sounds an alarm as a looping sound, a repeating vibration or both, and pauses them during phone
 * calls. onCreate reads the alarm, vibration and sound settings from the preferences file
 * BbqThermometer uses and sets up telephony; onStartCommand registers a call-state listener when
 * READ_PHONE_STATE is granted and starts the alarm only if the line is idle, or starts it at once
 * without the permission. The listener stops everything on ringing or an active call and restarts
 * on idle, and onDestroy unregisters and stops. Settings are read once, so changes apply only when
 * the service is next created.
 */
package com.example.bbqtemperature.service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import evrilia.com.easybbq.R;

public class PlayBellService extends Service {

    private String TAG = getClass().getSimpleName();
    private int soundCode;
    private MediaPlayer player;
    private Vibrator vibrator;
    private boolean isVib = false;
    private boolean isAlarmt = false;
    private BbqThermometer bbq;
    /**
     * Set by the listener to record whether the last reported call state was idle.
     */
    private boolean isIdle = true;
    private TelephonyManager telephonyManager;
    private MyPhoneListener phoneListener;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bbq = BbqThermometer.getInstance();
        // Uses the application instance, whose onCreate has run before any service is created.
        vibrator = (Vibrator) BbqThermometer.getInstance().getSystemService(VIBRATOR_SERVICE);
        // Sound and vibration both default to on and the sound code to 1 when never saved.
        isAlarmt = getSharedPreferences("SHAR_DATA_BBQ_120", 0).getBoolean("IS_ALARM",true);
        isVib = getSharedPreferences("SHAR_DATA_BBQ_120", 0).getBoolean("IS_VIB", true);
        soundCode = getSharedPreferences("SHAR_DATA_BBQ_120", 0).getInt("sound_code", 1);
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        phoneListener = new MyPhoneListener();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand: play");
        // With the permission, the alarm waits for an idle line; without it the service cannot see
        // calls, so it plays immediately.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
            if (telephonyManager != null){
                telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
            Log.i(TAG, "onCreate: telephonymanager: " + telephonyManager);
            Log.i(TAG, "onCreate: callState: " + telephonyManager.getCallState());
            // Idle means no call is ringing or active; in any other state the listener starts the
            // alarm once the line returns to idle.
            if ((telephonyManager.getCallState() == TelephonyManager.CALL_STATE_IDLE) || telephonyManager == null){
                Log.i(TAG, "onCreate: shoud play");
                playMusicAndVibrate();
            }

        } else {
            playMusicAndVibrate();
        }
        Log.i(TAG, "onCreate: listen phone");
        return START_NOT_STICKY;
    }

    class MyPhoneListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String inComingNumber) {
            super.onCallStateChanged(state, inComingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.i(TAG, "onCallStateChanged: idle");
                    isIdle = true;
                    playMusicAndVibrate();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Log.i(TAG, "onCallStateChanged: offhook");
                    isIdle = false;
                    stopMusicAndVibrate();
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    Log.i(TAG, "onCallStateChanged: ringing");
                    isIdle = false;
                    stopMusicAndVibrate();
                    break;
            }
        }
    }

    /**
     * As in AuditionService, the player is released only if playing; the vibrator is cancelled
     * every time.
     */
    private void stopMusicAndVibrate(){
        Log.e(TAG, "stopMusicAndVibrate");
        if (player != null){
            if (player.isPlaying()){
                Log.e(TAG, "isPlaying");
                player.stop();
                player.release();
                player = null;
            }
        } else {
            Log.e(TAG, "player == null");
        }
        vibrator.cancel();
    }

    /**
     * Each part is gated by its own setting, so with sound off only vibration runs, and with both
     * off nothing happens.
     */
    private synchronized void playMusicAndVibrate(){

        Log.i(TAG, "playMusicAndVibrate: isAlarm: " + isAlarmt + ", isVib: " + isVib);
        try {
            if (isAlarmt){
                if (player == null){
                    int id = R.raw.sound_1;
                    switch(soundCode) {
                        case 1:
                            id = R.raw.sound_1;
                            break;
                        case 2:
                            id = R.raw.sound_2;
                            break;
                        case 3:
                            id = R.raw.sound_3;
                            break;
                        case 4:
                            id = R.raw.sound_4;
                            break;
                    }
                    player = MediaPlayer.create(this, id);
                    player.setLooping(true);
                    player.start();
                }
            }

            if (isVib){
                // The first value is the wait before vibrating, then on and off times alternate:
                // wait 500 ms, buzz 1 s, pause 500 ms, buzz 1 s; repeat index 0 loops this
                // 3-second cycle until cancel.
                long[] pattern = { 500, 1000, 500, 1000 };
                vibrator.vibrate(pattern, 0);
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The listener is removed first so an idle callback cannot restart the alarm after it has
        // been stopped.
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        stopMusicAndVibrate();
        Log.i(TAG, "onDestroy: play");
        super.onDestroy();
    }

}
