/*
 * Plays one looping alarm sound chosen by the starting intent and silences it while the phone
 * rings or a call is active. onCreate obtains the telephony service and builds the listener;
 * onStartCommand reads the sound code, registers the listener for call-state changes when
 * permission allows, then starts playback. The listener stops or restarts the same player, and
 * onDestroy unregisters it and stops playback. playMusic creates a player only when none exists,
 * so repeated start commands or idle callbacks do not layer sounds.
 */
package com.example.bbqtemperature.service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import evrilia.com.easybbq.R;

public class AuditionService extends Service {

    private String TAG = getClass().getSimpleName();
    private int soundCode;
    private MediaPlayer player;
    private TelephonyManager telephonyManager;
    private MyPhoneListener phoneListener;

    @Override
    public IBinder onBind(Intent intent) {
        // Used only as a started service; returning null refuses binding.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        phoneListener = new MyPhoneListener();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A missing extra falls back to sound code 1; the code is kept in a field so later
        // restarts from the listener use the same sound.
        soundCode = intent.getIntExtra("sound_code", 1);
        if (havePermission()){
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }

        playMusic();
        return START_NOT_STICKY;
    }

    class MyPhoneListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String inComingNumber) {
            super.onCallStateChanged(state, inComingNumber);
            switch (state) {
                // Returning to idle builds a fresh player, because stopMusic released and nulled
                // the previous one, so the sound restarts from its beginning.
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.i(TAG, "onCallStateChanged: idle");
                    playMusic();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Log.i(TAG, "onCallStateChanged: offhook");
                    stopMusic();
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    Log.i(TAG, "onCallStateChanged: ringing");
                    stopMusic();
                    break;
            }
        }
    }

    /**
     * Only a player that is playing gets stopped and released; a non-null player that is not
     * playing stays referenced, and playMusic will then not create another.
     */
    private void stopMusic(){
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
    }

    /**
     * Codes 1 to 4 pick sound_1 to sound_4; any other code, say 7, keeps the sound_1 default. If
     * MediaPlayer.create returns null the following calls throw, the exception is printed and no
     * sound plays.
     */
    private synchronized void playMusic(){
        try {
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
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {

        if (havePermission()){
            // Switching the listener to LISTEN_NONE stops call-state callbacks from restarting
            // playback after the service is gone.
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        }
        stopMusic();
        super.onDestroy();
    }

    private boolean havePermission(){
        // Runtime permissions exist only from API 23, so older versions always pass; a null
        // manager also passes the check.
        return Build.VERSION.SDK_INT < 23 || telephonyManager == null || checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }
}
