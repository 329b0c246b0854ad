/*
 * Started service that loops a beep and/or vibrates, as the ringtone and vibration settings in
 * MyApp allow, and stops during calls. If READ_PHONE_STATE is granted, onStartCommand registers a
 * call-state listener and starts output only while the phone is idle. Without it, output starts at
 * once. The listener resumes output on idle and stops it on ringing or off-hook. onDestroy
 * unregisters the listener and ends output.
 */
package com.fenravel.bbqpro.alarm;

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

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;

public class PlayBellService extends Service {
    private String TAG = getClass().getSimpleName();
    private MediaPlayer player;//音乐播放器
    private Vibrator vibrator;//震动器
    private MyApp myApp;

    private boolean isIdle = true;

    private TelephonyManager telephonyManager;
    private MyPhoneListener phoneListener;

    /**
     * Returning null gives binders nothing, so callers start the service instead.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myApp = MyApp.getInstance();
        //获取系统震动服务
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);//获取系统服务
        phoneListener = new MyPhoneListener();//电话状态的监听
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand: play");
        // Without this permission the call state can't be read, so the alarm plays regardless of
        // calls.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            if (telephonyManager != null) {
                telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
            }

            Log.i(TAG, "onCreate: telephonymanager: " + telephonyManager);
            Log.i(TAG, "onCreate: callState: " + telephonyManager.getCallState());
            //tm :调用 getCallState获取当前状态
            if (telephonyManager.getCallState() == TelephonyManager.CALL_STATE_IDLE || telephonyManager == null) {
                Log.i(TAG, "onCreate: shoud play");
                //通话空闲
                playMusicAndVibrate();
            }
        } else {
            playMusicAndVibrate();
        }
        Log.i(TAG, "onCreate: listen phone");
        // If the system kills the service, it is not recreated until started again.
        return START_NOT_STICKY;
    }

    /**
     * Clearing player lets the next playMusicAndVibrate create a fresh MediaPlayer. Vibration is
     * cancelled either way.
     */
    private void stopMusicAndVibrate() {
        Log.e(TAG, "stopMusicAndVibrate");
        if (player != null) {
            if (player.isPlaying()) {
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
     * Synchronized because both onStartCommand and the call-state listener call it. The player ==
     * null check stops a repeat call from creating a second looping player. Both settings are read
     * on every call.
     */
    private synchronized void playMusicAndVibrate() {
        try {
            if (myApp.isAlarmRingtone() && player == null) {
                player = MediaPlayer.create(this, R.raw.beep);
                player.setLooping(true);
                player.start();
            }

            if (myApp.isAlarmVibration()) {
                // 500 ms pause, 1000 ms on, 500 ms off, 1000 ms on; repeat index 0 loops from the
                // start until cancel().
                long[] pattern = {500, 1000, 500, 1000};
                vibrator.vibrate(pattern, 0);//开始震动
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy: play");
        //注销电话监听
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        stopMusicAndVibrate();//停止音乐播放和震动
        myApp = null;//释放资源
        super.onDestroy();
    }

    class MyPhoneListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE://空闲状态
                    Log.i(TAG, "onCallStateChanged: idle");
                    isIdle = true;
                    playMusicAndVibrate(); //开始播放音乐
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Log.i(TAG, "onCallStateChanged: offhook");
                    isIdle = false;
                    stopMusicAndVibrate();//摘机状态，停止播放音乐
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    Log.i(TAG, "onCallStateChanged: ringing");
                    isIdle = false;
                    stopMusicAndVibrate();//响铃状态，停止播放音乐
                    break;
            }
        }
    }
}
