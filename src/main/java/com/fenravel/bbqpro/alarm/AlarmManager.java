/*
 * Keeps one shared on/off flag per alarm type and drives the ringing and notifications around it.
 * dealWarnMessage always posts a notification and, for temperature and timer types, sets the flag
 * and starts PlayBellService. cancelAlarm and cancelAllAlarm clear flags, tell listeners over
 * local broadcasts and stop the service once no other alarm rings. Disconnect (-1) and low-battery
 * (-2) share the map but never start the sound, and isAlarmNow and getAlarmCount skip them. The
 * single instance comes from getInstance, and the context it was first given serves every later
 * service, broadcast and resource call.
 */
package com.fenravel.bbqpro.alarm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.Alarm;

import java.util.HashMap;
import java.util.Map;

public class AlarmManager {

    /**
     * Negative codes mark status alarms; 1 to 6 are per-channel temperature alarms and 7 to 12
     * per-channel timer alarms.
     */
    public static final int DISCONNECT_ALARM = -1; // 断开连接时的报警
    public static final int LOW_BATTERY_ALARM = -2; // 电池电量低时的报警
    public static final int TEMP_ALARM_CH1 = 1;
    public static final int TEMP_ALARM_CH2 = 2;
    public static final int TEMP_ALARM_CH3 = 3;
    public static final int TEMP_ALARM_CH4 = 4;
    public static final int TEMP_ALARM_CH5 = 5;
    public static final int TEMP_ALARM_CH6 = 6;

    public static final int TIME_ALARM_CH1 = 7;
    public static final int TIME_ALARM_CH2 = 8;
    public static final int TIME_ALARM_CH3 = 9;
    public static final int TIME_ALARM_CH4 = 10;
    public static final int TIME_ALARM_CH5 = 11;
    public static final int TIME_ALARM_CH6 = 12;

    final LocalBroadcastManager localBroadcastManager;
    private static AlarmManager mAlarmManager;
    private static Context mContext;
    /**
     * True while that alarm type is raised; the constructor fills in every code above, so lookups
     * in isAlarm and isJustThisAlarm find a value for them.
     */
    private Map<Integer, Boolean> alarmMap;
    private static final String TAG = "AlarmManager";
    /**
     * A fixed notification id, so each new alarm notification replaces the one shown before it
     * instead of stacking.
     */
    private int notifyID = 1213;

    private AlarmManager(Context context) {
        mContext = context;
        alarmMap = new HashMap<>();
        alarmMap.put(DISCONNECT_ALARM, false);
        alarmMap.put(LOW_BATTERY_ALARM, false);
        alarmMap.put(TEMP_ALARM_CH1, false);
        alarmMap.put(TEMP_ALARM_CH2, false);
        alarmMap.put(TEMP_ALARM_CH3, false);
        alarmMap.put(TEMP_ALARM_CH4, false);
        alarmMap.put(TEMP_ALARM_CH5, false);
        alarmMap.put(TEMP_ALARM_CH6, false);
        alarmMap.put(TIME_ALARM_CH1, false);
        alarmMap.put(TIME_ALARM_CH2, false);
        alarmMap.put(TIME_ALARM_CH3, false);
        alarmMap.put(TIME_ALARM_CH4, false);
        alarmMap.put(TIME_ALARM_CH5, false);
        alarmMap.put(TIME_ALARM_CH6, false);
        localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
    }

    /**
     * Creates the instance lazily on the first call; later calls return it and ignore their
     * context argument.
     */
    public static AlarmManager getInstance(Context context) {
        if (mAlarmManager == null) {
            mAlarmManager = new AlarmManager(context);
        }
        return mAlarmManager;
    }

    /**
     * 打开警报
     */
    public void startAlarm(int alarmType) {
        // Raising a type that is already raised keeps its flag true, and the service is asked to
        // start again each time.
        alarmMap.put(alarmType, true);
        mContext.startService(new Intent(mContext, PlayBellService.class));
        Log.i(TAG, "startAlarm: " + alarmType);
    }

    /**
     * 关闭警报
     */
    public void cancelAlarm(int alarmType) {
        if (alarmType != -1 && alarmType != -2) { // 这里的type不是-1 且不是 -2 代表真正的温度报警或者定时报警
            // This must run before the flag is cleared below, because isJustThisAlarm returns
            // false for a type that is not raised. Example: with CH1 and CH3 raised, cancelling
            // CH1 leaves the bell on; cancelling CH3 afterwards finds no other raised type and
            // stops PlayBellService.
            boolean justThisAlarm = isJustThisAlarm(alarmType);
            // Listeners are told only when this type was actually raised, so a repeated cancel
            // sends nothing.
            if (isAlarm(alarmType)) {
                Intent cancelIntent = new Intent("com.fenravel.bbqpro.CANCLE_ALARM");
                cancelIntent.putExtra("INTENT_ALARM_TYPE", alarmType);
                localBroadcastManager.sendBroadcast(cancelIntent);
            }
            if (justThisAlarm) {
                mContext.stopService(new Intent(mContext, PlayBellService.class));
            }
        }
        // Status types -1 and -2 reach only this line: their flag is cleared with no broadcast and
        // no effect on the sound.
        alarmMap.put(alarmType, false);
    }

    /**
     * 关闭所有警报
     */
    public void cancelAllAlarm() {
        Log.i(TAG, "cancelAllAlarm: ");
        // Stops the sound and broadcasts once whatever flags are set, then clears every flag,
        // status types included.
        mContext.stopService(new Intent(mContext, PlayBellService.class));
        Intent intent = new Intent("com.fenravel.bbqpro.CANCEL_ALL_ALARM");
        localBroadcastManager.sendBroadcast(intent);
        for (Integer valueType : alarmMap.keySet()) {
            alarmMap.put(valueType, false);
        }
    }

    /**
     * 当前是否有报警
     */
    public boolean isAlarmNow() {
        for (Map.Entry<Integer, Boolean> entry :
                alarmMap.entrySet()) {
            // Only raised temperature and timer types count, so a raised disconnect or low-battery
            // flag on its own returns false.
            if (entry.getKey() != -1 && entry.getKey() != -2 &&
                    entry.getValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否此类型报警
     */
    public boolean isAlarm(int type) {
        return alarmMap.get(type);
    }

    /**
     * 当前有几个闹铃在响
     */
    public int getAlarmCount() {
        int sum = 0;
        for (Map.Entry<Integer, Boolean> entry :
                alarmMap.entrySet()) {
            // Example: with DISCONNECT_ALARM, TEMP_ALARM_CH2 and TIME_ALARM_CH5 raised, the sum is
            // 2, because status types are excluded.
            if (entry.getKey() != -1 && entry.getKey() != -2 &&
                    entry.getValue()) {
                sum++;
            }
        }
        return sum;
    }

    /**
     * 这个报警是否此时此刻是单独在响的
     *
     * @param alarmType
     * @return true表示单独响 false表示不是单独响 true表示要停止闹铃
     */
    private boolean isJustThisAlarm(int alarmType) {
        if (!alarmMap.get(alarmType)) {
            // 此时不在响的就不用管
            return false;
        }
        // Returns false at the first other raised non-status type; raised status flags do not keep
        // the bell going.
        for (Map.Entry<Integer, Boolean> entry :
                alarmMap.entrySet()) {
            if (entry.getKey() != -1 && entry.getKey() != -2 &&
                    entry.getKey() != alarmType && entry.getValue()) {
                return false; // 如果其他报警也在响，就不能单独停止闹铃
            }
        }
        return true;
    }

    /**
     * 进入冷却时间时执行的
     */
    private void intoCoolingTime() {
        Log.i(TAG, "intoCoolingTime: ");
        // The same intent is reused and its channel extra is overwritten for each channel. Sending
        // a fresh copy each time gives every broadcast the number set just before it, one
        // broadcast per raised temperature channel from 1 to 6.
        Intent intent = new Intent("com.fenravel.bbqpro.REFRESH_ALARM_TIME");
        if (mAlarmManager.isAlarm(TEMP_ALARM_CH1)) {
            intent.putExtra("EXTRA_NAME_CHANNEL_NO", 1);
            localBroadcastManager.sendBroadcast(new Intent(intent));
        }
        if (mAlarmManager.isAlarm(TEMP_ALARM_CH2)) {
            intent.putExtra("EXTRA_NAME_CHANNEL_NO", 2);
            localBroadcastManager.sendBroadcast(new Intent(intent));
        }
        if (mAlarmManager.isAlarm(TEMP_ALARM_CH3)) {
            intent.putExtra("EXTRA_NAME_CHANNEL_NO", 3);
            localBroadcastManager.sendBroadcast(new Intent(intent));
        }
        if (mAlarmManager.isAlarm(TEMP_ALARM_CH4)) {
            intent.putExtra("EXTRA_NAME_CHANNEL_NO", 4);
            localBroadcastManager.sendBroadcast(new Intent(intent));
        }
        if (mAlarmManager.isAlarm(TEMP_ALARM_CH5)) {
            intent.putExtra("EXTRA_NAME_CHANNEL_NO", 5);
            localBroadcastManager.sendBroadcast(new Intent(intent));
        }
        if (mAlarmManager.isAlarm(TEMP_ALARM_CH6)) {
            intent.putExtra("EXTRA_NAME_CHANNEL_NO", 6);
            localBroadcastManager.sendBroadcast(new Intent(intent));
        }
    }

    /**
     * 处理报警，显示通知，如果是温度或定时报警则开始响铃。
     *
     * @param alarmMsg  消息结构体
     * @param context   上下文
     * @param alarmType 检测到的报警类型
     */
    public void dealWarnMessage(Alarm alarmMsg, Context context, int alarmType) {
        sendNotification(alarmMsg, context);//发送手机通知
        if (alarmType != -1 && alarmType != -2) { //当类型不是-1和-2时才开始报警音乐
            startAlarm(alarmType);
        }
    }

    /**
     * 发送通知
     */
    private void sendNotification(Alarm alarmMsg, Context context) {
        Log.e(TAG, "调用发送通知的方法了");
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        String title, body;

        // Channel -1 uses the alarm title as it is; any other channel number is formatted into the
        // alarm_alarm_type string together with the title.
        if (alarmMsg.getChannelNo() == -1) {
            title = alarmMsg.getAlarmTitle();
        } else {
            title = String.format(mContext.getResources().getString(R.string.alarm_alarm_type), alarmMsg.getChannelNo(), alarmMsg.getAlarmTitle());
        }

        body = alarmMsg.getAlarmDesc();

        int m;
        // On API 31 and above a PendingIntent needs an explicit mutability flag, so the immutable
        // flag is chosen there; older versions pass none.
        if (Build.VERSION.SDK_INT >= 31) {
            m = PendingIntent.FLAG_IMMUTABLE;
        } else {
            m = 0;
        }
        //点击通知时跳转到报警列表界面
        PendingIntent pendingIntentMainActivity = PendingIntent.getActivity(context, 642, new Intent(context, AlarmTriggeredActivity.class), m);
        //删除通知时发出广播
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 641, new Intent("BROADCAST_NOTIFICATION_DELETED"), m);

        // Posted on the ALARM_NOTI channel at high priority. A tap opens the activity intent and
        // auto-cancel then removes the notification, while swiping it away fires the delete
        // broadcast.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "ALARM_NOTI")
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pendingIntentMainActivity)//点击顶部状态栏跳转
                .setDeleteIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        notificationManager.notify(notifyID, mBuilder.build());
    }

}
