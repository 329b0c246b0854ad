/*
 * Runs up to six independent countdowns inside a started Service and reports them to the rest of
 * the app over LocalBroadcastManager. Commands arrive as an int array extra in onStartCommand,
 * which passes them to startCountDown or cancleCountDown by slot number 1 to 6. Each slot keeps
 * its own CountDownTimer and the last step it reported. On each tick, getIndex turns the remaining
 * fraction into a step from 1 to 11, and the service broadcasts only when that step changes.
 * onFinish sends one finish broadcast carrying the slot number. onCreate must run before any
 * broadcast, because it obtains the broadcast manager.
 */
package com.example.bbqtemperature.service;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Timer;

import static com.example.bbqtemperature.util.Const.ACTION_COUNTDOWN_1;
import static com.example.bbqtemperature.util.Const.ACTION_COUNTDOWN_2;
import static com.example.bbqtemperature.util.Const.ACTION_COUNTDOWN_3;
import static com.example.bbqtemperature.util.Const.ACTION_COUNTDOWN_4;
import static com.example.bbqtemperature.util.Const.ACTION_COUNTDOWN_5;
import static com.example.bbqtemperature.util.Const.ACTION_COUNTDOWN_6;
import static com.example.bbqtemperature.util.Const.ACTION_COUNTDOWN_QTECH;
import static com.example.bbqtemperature.util.Const.INTENT_DATA_COUNT;
import static com.example.bbqtemperature.util.Const.INTENT_DATA_ID;
import static com.example.bbqtemperature.util.Const.INTENT_DATA_KEY;
import static com.example.bbqtemperature.util.Const.INTENT_LEFT_TIME;
import static com.example.bbqtemperature.util.Const.INTENT_TIME_FINISH;

public class TimerService extends Service {
    private final static String TAG = "TimerService";

    /**
     * One timer per slot. A slot is null until it is started and again after cancleCountDown. It
     * is not cleared when its countdown finishes.
     */
    private CountDownTimer task1, task2, task3, task4, task5, task6;

    private Timer timer = new Timer();

    /**
     * Last step broadcast for each slot, reset to -1 on every start. getIndex returns only 1 to
     * 11, so the first tick after a start always differs and always broadcasts.
     */
    private int index1, index2, index3, index4, index5, index6;

    /**
     * Assigned in onCreate. Both send helpers dereference it, so nothing may broadcast before the
     * service is created.
     */
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Sends step c under the slot's own action, so a receiver registered for ACTION_COUNTDOWN_n
     * hears only slot n.
     */
    private void updateTime(String action, int c) {
        Intent intent = new Intent(action);
        intent.putExtra(INTENT_DATA_COUNT, c);
        localBroadcastManager.sendBroadcast(intent);
    }

    public TimerService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null gives binders no interface, so clients drive this service only through
        // start intents handled in onStartCommand.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
    }

    /**
     * Starts or restarts the countdown for slot type 1 to 6 lasting the given seconds. Any other
     * type value falls through the switch and does nothing.
     */
    public void startCountDown(int type, int seconds) {
        // The multiplication is in int, so seconds above 2,147,483 overflow into a wrong or
        // negative duration.
        int total = seconds * 1000;
        switch (type) {
            case 1:
            {
                // The slot's running countdown is stopped first, so a restart never leaves two
                // timers broadcasting for the same slot.
                if (task1 != null) {
                    task1.cancel();
                    task1 = null;
                }
                index1 = -1;
                // Ticks every 1000 ms. The anonymous class captures total so that each tick can
                // compute the fraction still remaining.
                task1 = new CountDownTimer(total, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Only slot 1 sends this extra broadcast, on every tick while isQTECH() is
                        // true. It carries whole seconds left by integer division, so 5999 ms left
                        // gives 5.
                        if (BbqThermometer.getInstance().isQTECH()) {
                            Intent intent = new Intent(ACTION_COUNTDOWN_QTECH);
                            intent.putExtra(INTENT_LEFT_TIME, millisUntilFinished / 1000);
                            localBroadcastManager.sendBroadcast(intent);
                        }

                        // Example: 60 seconds gives a total of 60000. A tick at 30000 ms left
                        // gives progress 0.5, which maps to step 6. A tick at 59000 ms left gives
                        // about 0.983, which maps to step 11.
                        float progress = millisUntilFinished / (float) total ;

                        int c = getIndex(progress);
                        // Broadcasting only on a step change means a countdown sends at most
                        // eleven step broadcasts, however long it runs.
                        if (c != index1) {
                            updateTime(ACTION_COUNTDOWN_1, c);
                        }
                        index1 = c;
                    }

                    @Override
                    public void onFinish() {
                        // Sends the finish broadcast for slot 1. task1 stays set after finishing,
                        // so a later cancel of this slot still finds a non-null timer.
                        countFinishBd(1);
                    }
                }.start();
                Log.e(TAG, "startCountDown: task1: " + task1);

                break;
            }
            case 2:
            {
                if (task2 != null) {
                    task2.cancel();
                    task2 = null;
                }
                index2 = -1;
                // Slots 2 to 6 repeat the slot 1 logic with their own field, index and action.
                // They do not send the per-tick left-time broadcast.
                task2 = new CountDownTimer(total, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        float progress = millisUntilFinished / (float) total ;

                        int c = getIndex(progress);
                        if (c != index2) {
                            updateTime(ACTION_COUNTDOWN_2, c);
                        }
                        index2 = c;
                    }

                    @Override
                    public void onFinish() {
                        countFinishBd(2);
                    }
                }.start();
                Log.e(TAG, "startCountDown: task2: " + task2);

                break;
            }
            case 3:
            {
                if (task3 != null) {
                    task3.cancel();
                    task3 = null;
                }
                index3 = -1;
                task3 = new CountDownTimer(total, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        float progress = millisUntilFinished / (float) total ;

                        int c = getIndex(progress);
                        if (c != index3) {
                            updateTime(ACTION_COUNTDOWN_3, c);
                        }
                        index3 = c;
                    }

                    @Override
                    public void onFinish() {
                        countFinishBd(3);
                    }
                }.start();
                Log.e(TAG, "startCountDown: task3: " + task3);
                break;
            }
            case 4:
            {
                if (task4 != null) {
                    task4.cancel();
                    task4 = null;
                }
                index4 = -1;
                task4 = new CountDownTimer(total, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        float progress = millisUntilFinished / (float) total ;

                        int c = getIndex(progress);
                        if (c != index4) {
                            updateTime(ACTION_COUNTDOWN_4, c);
                        }
                        index4 = c;
                    }

                    @Override
                    public void onFinish() {
                        countFinishBd(4);
                    }
                }.start();
                Log.e(TAG, "startCountDown: task4: " + task4);
                break;
            }
            case 5:
            {
                if (task5 != null) {
                    task5.cancel();
                    task5 = null;
                }
                index5 = -1;
                task5 = new CountDownTimer(total, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        float progress = millisUntilFinished / (float) total ;

                        int c = getIndex(progress);
                        if (c != index5) {
                            updateTime(ACTION_COUNTDOWN_5, c);
                        }
                        index5 = c;
                    }

                    @Override
                    public void onFinish() {
                        countFinishBd(5);
                    }
                }.start();
                Log.e(TAG, "startCountDown: task5: " + task5);
                break;
            }
            case 6:
            {
                if (task6 != null) {
                    task6.cancel();
                    task6 = null;
                }
                index6 = -1;
                task6 = new CountDownTimer(total, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        float progress = millisUntilFinished / (float) total ;

                        int c = getIndex(progress);
                        if (c != index6) {
                            updateTime(ACTION_COUNTDOWN_6, c);
                        }
                        index6 = c;

                        Log.e(TAG, "startCountDown: task6: " + task6);
                    }

                    @Override
                    public void onFinish() {
                        countFinishBd(6);
                    }
                }.start();
                Log.e(TAG, "startCountDown: task6: " + task6);
                break;
            }
        }
    }

    // Maps the remaining fraction of the countdown to one of 11 steps
    private int getIndex(float progress) {

        // The thresholds are spaced about 0.0909 (1/11) apart, so each step covers roughly an
        // eleventh of the duration. Steps count down from 11 near the start to 1 at the end.
        int result = 11;
        double o = progress;
        if (o > 0.9091) {
            result = 11;
        } else if (o > 0.8182) {
            result = 10;
        } else if (o > 0.7273) {
            result = 9;
        } else if (o > 0.6364) {
            result = 8;
        } else if (o > 0.5455) {
            result = 7;
        } else if (o > 0.4546) {
            result = 6;
        } else if (o > 0.3637) {
            result = 5;
        } else if (o > 0.2728) {
            result = 4;
        } else if (o > 0.1819) {
            result = 3;
        } else if (o > 0.091) {
            result = 2;
        } else if (progress > 0) {
            result = 1;
        }
        Log.e(TAG, "getIndex: " + result);
        return result;
    }

    /**
     * Every slot shares the INTENT_TIME_FINISH action, so receivers tell slots apart by the
     * INTENT_DATA_ID extra.
     */
    private void countFinishBd(int id) {
        Intent intent = new Intent(INTENT_TIME_FINISH);
        intent.putExtra(INTENT_DATA_ID, id);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Stops the slot's countdown without sending a finish broadcast. A type outside 1 to 6 or an
     * empty slot only logs.
     */
    public void cancleCountDown(int type) {
        Log.e(TAG, "cancleCountDown: task2: " + task2);
        switch (type) {
            case 1:
            {
                if (task1 != null) {
                    Log.e(TAG, "cancleCountDown: 1");
                    task1.cancel();
                    task1 = null;
                } else {
                    Log.e(TAG, "cancleCountDown: 1 null");
                }
                break;
            }
            case 2:
            {
                if (task2 != null) {
                    Log.e(TAG, "cancleCountDown: 2");
                    task2.cancel();
                    task2 = null;
                } else {
                    Log.e(TAG, "cancleCountDown: 2 null");
                }
                break;
            }
            case 3:
            {
                if (task3 != null) {
                    Log.e(TAG, "cancleCountDown: 3");
                    task3.cancel();
                    task3 = null;
                } else {
                    Log.e(TAG, "cancleCountDown: 3 null");
                }
                break;
            }
            case 4:
            {
                if (task4 != null) {
                    Log.e(TAG, "cancleCountDown: 4");
                    task4.cancel();
                    task4 = null;
                } else {
                    Log.e(TAG, "cancleCountDown: 4 null");
                }
                break;
            }
            case 5:
            {
                if (task5 != null) {
                    Log.e(TAG, "cancleCountDown: 5");
                    task5.cancel();
                    task5 = null;
                } else {
                    Log.e(TAG, "cancleCountDown: 5 null");
                }
                break;
            }
            case 6:
            {
                if (task6 != null) {
                    Log.e(TAG, "cancleCountDown: 6");
                    task6.cancel();
                    task6 = null;
                } else {
                    Log.e(TAG, "cancleCountDown: 6 null");
                }
                break;
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.e(TAG, "onStartCommand: task2: " + task2);

        // A null intent, or one without the INTENT_DATA_KEY array, is ignored and gets the default
        // start behaviour.
        if (intent == null) return super.onStartCommand(intent, flags, startId);
        int[] ints = intent.getIntArrayExtra(INTENT_DATA_KEY);
        if (ints == null) return super.onStartCommand(intent, flags, startId);

        // ints[0] is the command: 0 cancels slot ints[1], and 1 starts slot ints[1] for ints[2]
        // seconds. Any other command is ignored. An array too short for its command throws
        // ArrayIndexOutOfBoundsException. Example: {1, 3, 90} starts a 90-second countdown in slot
        // 3.
        int id = ints[0];
        if (id == 0) {
            cancleCountDown(ints[1]);
        } else if (id == 1) {
            startCountDown(ints[1], ints[2]);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {

        // Cancelling stops pending ticks, so no slot broadcasts after destruction. The fields are
        // cancelled but not set to null.
        if (task1 != null) {
            task1.cancel();
        }
        if (task2 != null) {
            task2.cancel();
        }
        if (task3 != null) {
            task3.cancel();
        }
        if (task4 != null) {
            task4.cancel();
        }
        if (task5 != null) {
            task5.cancel();
        }
        if (task6 != null) {
            task6.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        Log.e(TAG, "startCountDown: task6: " + task6);
        super.onDestroy();
    }
}
