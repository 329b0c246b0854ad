/*
 * Runs a separate countdown for each of six channels inside a started service and reports progress
 * through a local broadcast manager. Requests arrive in onStartCommand as an int array whose first
 * element chooses cancel or start, and startCountDown and cancleCountDown then manage one
 * CountDownTimer field per channel. Each running timer broadcasts the remaining whole seconds on
 * every tick, and sends a finished broadcast at the end, both tagged with the channel number. The
 * broadcast manager is fetched in onStartCommand, which is also the only shown path that starts
 * timers, so it is set before any callback fires.
 */
package com.fenravel.bbqpro.channel.timer;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Timer;

public class TimerService extends Service {
    private static final String TAG = "TimerService";
    /**
     * There is one slot for each channel number from 1 to 6. A slot is null when its channel has
     * no countdown, and startCountDown and cancleCountDown set it back to null after cancelling.
     */
    private CountDownTimer task1;
    private CountDownTimer task2;
    private CountDownTimer task3;
    private CountDownTimer task4;
    private CountDownTimer task5;
    private CountDownTimer task6;
    private Timer timer = new Timer();

    private LocalBroadcastManager localBroadcastManager;

    /**
     * Receivers get the channel number and the remaining time in whole seconds under these two
     * extras, and they must register for exactly this action string.
     */
    private void updateRemainTime(int channelNo, int remainSeconds) {
        Intent intent = new Intent("com.fenravel.bbqpro.BROADCAST_COUNTDOWN_REMAIN_TIME");  //自定义intent
        intent.putExtra("EXTRA_NAME_CHANNEL_NO", channelNo);
        intent.putExtra("extra_name_timer_value", remainSeconds);
        localBroadcastManager.sendBroadcast(intent);

        Log.d(TAG, "updateRemainTime: ");
    }

    private void updateTimerProcess(int channelNo, long totalSecond, long remainMillisecond, int lastProcess) {
        float value = remainMillisecond / (float) totalSecond;
        int process;
        if(value > 0.9166667f) {
            process = 11;
        } else if(value > 0.8333333f) {
            process = 10;
        } else if(value > 0.75f) {
            process = 9;
        } else if(value > 0.6666667f) {
            process = 8;
        } else if(value > 0.5833333f) {
            process = 7;
        } else if(value > 0.5f) {
            process = 6;
        } else if(value > 0.41666666f) {
            process = 5;
        } else if(value > 0.33333334f) {
            process = 4;
        } else if(value > 0.25f) {
            process = 3;
        } else if(value > 0.16666667f) {
            process = 2;
        } else if(value > 0.083333336f) {
            process = 1;
        } else {
            process = 12;
        }
        if(process == lastProcess) {
            return;
        }
        Intent intent = new Intent("com.fenravel.bbqpro.BROADCAST_COUNTDOWN_PROGRESS");  //自定义intent
    }

    /**
     * time is in seconds and is multiplied into milliseconds for CountDownTimer, so 90 gives 90000
     * ms with a tick every 1000 ms. The product fits an int for inputs up to 2,147,483 seconds,
     * and the setting screen sends at most 17*3600 + 59*60 = 64740. A channel number outside 1 to
     * 6 matches no case and starts nothing.
     */
    public void startCountDown(int channelNo, int time){
        int second = time*1000;
        switch (channelNo){
            case 1:
                // The previous timer is cancelled first so that each channel has only one
                // countdown. Without this, the old timer would keep ticking and later send its own
                // finished broadcast for the same channel.
                if (task1 != null) {
                    task1.cancel();
                    task1 = null;
                }
                task1 = new CountDownTimer(second,1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division truncates, so 89500 ms left is reported as 89 seconds.
                        // CountDownTimer runs these callbacks on the looper of the thread that
                        // created it, which here is the main thread that runs onStartCommand.
                        updateRemainTime(1, (int) (millisUntilFinished/1000));
                    }

                    @Override
                    public void onFinish() {
                        // onFinish does not set task1 back to null, so the slot keeps the spent
                        // timer until the next start or cancel for this channel replaces it.
                        countdownFinished(1);
                    }
                }.start();
                Log.e(TAG, "startCountDown: task1: "+task1);
                break;
            case 2:
                if (task2 != null) {
                    task2.cancel();
                    task2 = null;
                }
                task2 = new CountDownTimer(second,1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        updateRemainTime(2, (int) (millisUntilFinished/1000));
                    }

                    @Override
                    public void onFinish() {
                        countdownFinished(2);
                    }
                }.start();
                Log.e(TAG, "startCountDown: task2: "+task2);
                break;
            case 3:
                if (task3 != null) {
                    task3.cancel();
                    task3 = null;
                }
                task3 = new CountDownTimer(second,1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        updateRemainTime(3, (int) (millisUntilFinished/1000));
                    }

                    @Override
                    public void onFinish() {
                        countdownFinished(3);
                    }
                }.start();
                Log.e(TAG, "startCountDown: task3: "+task3);
                break;
            case 4:
                if (task4 != null) {
                    task4.cancel();
                    task4 = null;
                }
                task4 = new CountDownTimer(second,1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        updateRemainTime(4, (int) (millisUntilFinished/1000));
                    }

                    @Override
                    public void onFinish() {
                        countdownFinished(4);
                    }
                }.start();
                Log.e(TAG, "startCountDown: task4: "+task4);
                break;
            case 5:
                if (task5 != null) {
                    task5.cancel();
                    task5 = null;
                }
                task5 = new CountDownTimer(second,1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        updateRemainTime(5, (int) (millisUntilFinished/1000));
                    }

                    @Override
                    public void onFinish() {
                        countdownFinished(5);
                    }
                }.start();
                Log.e(TAG, "startCountDown: task5: "+task5);
                break;
            case 6:
                if (task6 != null) {
                    task6.cancel();
                    task6 = null;
                }
                task6 = new CountDownTimer(second,1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        updateRemainTime(6, (int) (millisUntilFinished/1000));
                    }

                    @Override
                    public void onFinish() {
                        countdownFinished(6);
                    }
                }.start();
                Log.e(TAG, "startCountDown: task6: "+task6);
                break;
        }
    }

    /**
     * Only the channel number is sent, and receivers learn that the countdown ended from the
     * action alone.
     */
    private void countdownFinished(int channelNo) {
        Intent intent = new Intent("com.fenravel.bbqpro.BROADCAST_COUNTDOWN_FINISHED");  //自定义intent
        intent.putExtra("EXTRA_NAME_CHANNEL_NO", channelNo);

        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Stops and clears the timer for one channel without sending any broadcast. A channel with no
     * running timer is only logged, and a number outside 1 to 6 is ignored.
     */
    public void cancleCountDown(int channelNo){
        Log.e(TAG, "cancleCountDown: task2: "+task2 );
        switch (channelNo){
            case 1:
                if(task1!=null) {
                    Log.e(TAG, "cancleCountDown: 1");
                    task1.cancel();
                    task1 = null;
                }else{
                    Log.e(TAG, "cancleCountDown: 1 null");
                }

                break;
            case 2:
                if(task2!=null) {
                    Log.e(TAG, "cancleCountDown: 2");
                    task2.cancel();
                    task2 = null;
                }else{
                    Log.e(TAG, "cancleCountDown: 2 null");
                }
                break;
            case 3:
                if(task3!=null) {
                    Log.e(TAG, "cancleCountDown: 3");
                    task3.cancel();
                    task3 = null;
                }else{
                    Log.e(TAG, "cancleCountDown: 3 null");
                }
                break;
            case 4:
                if(task4!=null) {
                    Log.e(TAG, "cancleCountDown: 4");
                    task4.cancel();
                    task4 = null;
                }else{
                    Log.e(TAG, "cancleCountDown: 4 null");
                }

                break;
            case 5:
                if(task5!=null) {
                    Log.e(TAG, "cancleCountDown: 5");
                    task5.cancel();
                    task5 = null;
                }else{
                    Log.e(TAG, "cancleCountDown: 5 null");
                }

                break;
            case 6:
                if(task6 !=null) {
                    Log.e(TAG, "cancleCountDown: 6");
                    task6.cancel();
                    task6 = null;
                }else{
                    Log.e(TAG, "cancleCountDown: 6 null");
                }
                break;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand: ");
        // Set on every start command before any timer is created, because the tick and finish
        // callbacks send through this field.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        // a sticky restart delivers a null intent
        int[] timerValue = intent == null ? null : intent.getIntArrayExtra("extra_name_timer_value");
        if (timerValue == null) return super.onStartCommand(intent, flags, startId);
        if (timerValue[0] == 0) { //取消
            cancleCountDown(timerValue[1]);
        } else if(timerValue[0] == 1) { //设置
            startCountDown(timerValue[1], timerValue[2]);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (task1 != null) task1.cancel();
        if (task2 != null) task2.cancel();
        if (task3 != null) task3.cancel();
        if (task4 != null) task4.cancel();
        if (task5 != null) task5.cancel();
        if (task6 != null) task6.cancel();
        if (timer != null) timer.cancel();

        Log.e(TAG, "startCountDown: task6: "+task6);
        super.onDestroy();
    }
}
