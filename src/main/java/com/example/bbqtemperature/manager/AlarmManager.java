/*
 * Keeps the on/off state of 13 alarms in one process-wide instance and drives the alarm sound,
 * screens and notification from it. startAlarm and dealWarnMessage raise a flag and start
 * PlayBellService. The cancelAlarm variants broadcast CANCLE_ALARM for a raised flag, stop the
 * sound only when that flag was the last one raised, then clear it. cancelAllAlarm broadcasts
 * refresh and cooling-time messages, stops the sound and clears every flag. Callers reach the
 * shared state through getInstance, and only alarmList changes.
 */
package com.example.bbqtemperature.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenravel.bbqpro.R;
import com.example.bbqtemperature.activity.AlarmActivity;
import com.example.bbqtemperature.activity.WarnDialogActivity;
import com.example.bbqtemperature.entity.AlarmEntity;
import com.example.bbqtemperature.entity.ChEntity;
import com.example.bbqtemperature.service.BbqThermometer;
import com.example.bbqtemperature.service.PlayBellService;
import com.example.bbqtemperature.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class AlarmManager {

    /**
     * Static counter shared by all notifications. It is the badge number and the content
     * PendingIntent request code, and it goes up by one per built notification.
     */
    public static int num = 1;//在本地记录通知条数
    // 定义各个通道的 ID，值可以是任意字符串
    String channelID = "my_channel_01";
    // 定义全局变量
    public static final int DISCONNECT_ALARM = 0;
    /**
     * These constants are alarmList indices: 7 to 12 are the per-channel time alarms, 0 is
     * disconnect, and 1 to 6 sit between them.
     */
    public static final int TIME_ALARM_CH1 = 7;
    public static final int TIME_ALARM_CH2 = 8;
    public static final int TIME_ALARM_CH3 = 9;
    public static final int TIME_ALARM_CH4 = 10;
    public static final int TIME_ALARM_CH5 = 11;
    public static final int TIME_ALARM_CH6 = 12;
    /**
     * Kept from the first getInstance call and used to start and stop PlayBellService.
     */
    private static Context mContext;
    /**
     * The boolean fields only provide the initial false values copied into alarmList. Later
     * changes go to the list, not to these fields.
     */
    private boolean disconnectAlarm = false;//断线报警
    private boolean tempAlarmCH1 = false;//1.温度报警
    private boolean tempAlarmCH2 = false;//2.温度报警
    private boolean tempAlarmCH3 = false;//3.温度报警
    private boolean tempAlarmCH4 = false;//4.温度报警
    private boolean tempAlarmCH5 = false;//5.温度报警
    private boolean tempAlarmCH6 = false;//6.温度报警
    private boolean timeAlarmCH1 = false;//1.时间报警
    private boolean timeAlarmCH2 = false;//2.
    private boolean timeAlarmCH3 = false;//3.
    private boolean timeAlarmCH4 = false;//4.
    private boolean timeAlarmCH5 = false;//5.
    private boolean timeAlarmCH6 = false;//6.
    private static AlarmManager mAlarmManager;
    private BbqThermometer bbq;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Thirteen flags whose index order is fixed by the constructor; every query and change in this
     * class goes through this list.
     */
    private List<Boolean> alarmList;
    /**
     * The last alarm given to a dealWarnMessage overload, read by currentIsTempAlarm.
     */
    private AlarmEntity currentAlarm;
    private static final String TAG = "AlarmManager";

    private AlarmManager(Context context) {
        mContext = context;
        bbq = BbqThermometer.getInstance();
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        //初始化alarmList
        alarmList = new ArrayList<>();
        // The order of these adds defines the indices: 0 disconnect, 1 to 6 temperature alarms, 7
        // to 12 time alarms.
        alarmList.add(disconnectAlarm);
        alarmList.add(tempAlarmCH1);
        alarmList.add(tempAlarmCH2);
        alarmList.add(tempAlarmCH3);
        alarmList.add(tempAlarmCH4);
        alarmList.add(tempAlarmCH5);
        alarmList.add(tempAlarmCH6);
        alarmList.add(timeAlarmCH1);
        alarmList.add(timeAlarmCH2);
        alarmList.add(timeAlarmCH3);
        alarmList.add(timeAlarmCH4);
        alarmList.add(timeAlarmCH5);
        alarmList.add(timeAlarmCH6);
    }

    public static AlarmManager getInstance(Context context) {
        // Created lazily once; the context passed on later calls is ignored.
        if (mAlarmManager == null) {
            mAlarmManager = new AlarmManager(context);
        }
        return mAlarmManager;
    }

    /**
     * 开启报警
     *
     * @param position 报警下标 0-12
     */
    public void startAlarm(int position) {
        // Valid positions are 0 to 12; anything else makes ArrayList.set throw
        // IndexOutOfBoundsException. Calling startService on a running service delivers another
        // start command rather than a second instance.
        alarmList.set(position, true);
        //开启报警声线程
        Intent intent = new Intent(mContext, PlayBellService.class);
        mContext.startService(intent);
        Log.i(TAG, "startAlarm: " + position + "   " +String.valueOf(alarmList.get(position)));
    }

    /**
     * 取消当前报警
     *
     * @param alarmType  报警类型
     * @param chEntity   频道实体
     */
    public void cancelAlarm(int alarmType, ChEntity chEntity) {
        boolean justThisAlarm = isJustThisAlarm(alarmType);
        int position = chEntity.getPosition();
        // The broadcast is gated on the flag at the channel's position, while the intent carries
        // alarmType and alarmType is the index that is cleared.
        if (isAlarm(position)) {
            Intent intent = new Intent("com.example.bbqtemperature.CANCLE_ALARM");
            intent.putExtra("INTENT_ALARM_TYPE", alarmType);
            localBroadcastManager.sendBroadcast(intent);
        }
        if (justThisAlarm) {
            Intent intent = new Intent(mContext, PlayBellService.class);
            mContext.stopService(intent);
        }
        alarmList.set(alarmType, false);

    }

    public void cancelAlarm(AlarmEntity alarmEntity) {

        int ch = alarmEntity.getCh();
        // Maps the alarm channel to a list index one lower, with a floor of zero: ch 3 gives 2,
        // and ch 0 or 1 gives 0.
        int max = Math.max(0, ch - 1);
        boolean justThisAlarm = isJustThisAlarm(max);
        if (isAlarm(max)) {
            Intent intent = new Intent("com.example.bbqtemperature.CANCLE_ALARM");
            intent.putExtra("INTENT_ALARM_TYPE", max);
            localBroadcastManager.sendBroadcast(intent);
        }
        if (justThisAlarm) {
            Intent intent = new Intent(mContext, PlayBellService.class);
            mContext.stopService(intent);
        }
        alarmList.set(max, false);
    }

    /**
     * 取消当前报警
     *
     * @param alarmType  报警类型
     * */
    public void cancelAlarm(int alarmType) {
        Log.d(TAG, "cancelAlarm:disconnect " + alarmType);
        boolean justThisAlarm = isJustThisAlarm(alarmType);
        if (isAlarm(alarmType)) {
            Intent intent = new Intent("com.example.bbqtemperature.CANCLE_ALARM");
            intent.putExtra("INTENT_ALARM_TYPE", alarmType);
            localBroadcastManager.sendBroadcast(intent);
        }
        if (justThisAlarm) {
            Intent intent = new Intent(mContext, PlayBellService.class);
            mContext.stopService(intent);
        }
        alarmList.set(alarmType, false);
    }

    /**
     * 取消所有报警
     */
    public void cancelAllAlarm() {
        Log.i(TAG, "cancelAllAlarm: ");
        // Listeners get REFRESH_SER first, then the per-channel cooling-time broadcasts, then
        // CANCEL_ALL_ALARM.
        Intent intent = new Intent("com.example.bbqtemperature.REFRESH_SER");
        localBroadcastManager.sendBroadcast(intent);
        // Has to run while the flags are still set, because it decides what to send from them; the
        // loop below clears them afterwards.
        intoCoolingTime();
        Intent intent2 = new Intent(mContext, PlayBellService.class);
        mContext.stopService(intent2);
        localBroadcastManager.sendBroadcast(new Intent("com.example.bbqtemperature.CANCEL_ALL_ALARM"));
        for (int i = 0; i < alarmList.size(); i++) {
            alarmList.set(i, false);
        }
    }

    /**
     * @return 是否有报警
     */
    public boolean isAlarmNow() {
        // True as soon as any of the 13 flags is set.
        for (Boolean alarmFlag : alarmList) {
            if (alarmFlag) return true;
        }
        return false;
    }

    public boolean isAlarm(int position) {

        return alarmList.get(position);
    }

    /**
     * @return 报警个数
     */
    public int getAlarmCount() {
        // Counts raised flags; the result lies between 0 and 13.
        int count = 0;
        for (Boolean alarmFlag : alarmList) {
            if (alarmFlag) count++;
        }
        return count;
    }

    /**
     * 判断是否只有此一报警
     *
     * @param alarmType 报警类型
     * @return 是否只有此一报警
     */
    private boolean isJustThisAlarm(int alarmType) {
        // False when alarmType itself is not raised; otherwise true only if no other index is
        // raised. With flags 3 and 5 up, checking 3 returns false, and with only 3 up it returns
        // true.
        if (!alarmList.get(alarmType)) {
            return false;
        }
        for (int i = 0; i < alarmList.size(); i++) {
            if (i != alarmType && alarmList.get(i)) return false;
        }
        return true;
    }

    /**
     * Same flow as the ChEntity overload, except that ch is used directly as the alarmList index.
     */
    public void dealWarnMessage(AlarmEntity alarmEntity, Context context, int ch) {
        currentAlarm = alarmEntity;
        // In the background or on a locked screen, the user is alerted by notification, screen
        // wake-up and the warning dialog together.
        if (Tools.isBackground(context) || Tools.isScreenLocked(context)) {
            Log.i(TAG, "后台运行 or isLock");
            sendNotification(alarmEntity, context);
            Tools.wakeScreen(context);
            toWarnActivity(context, alarmEntity);
        } else {//前台运行
            Log.i(TAG, "前台运行 and notLock");
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // In the foreground the target depends on bbq.isListPage(). Only the
            // WarnDialogActivity branch gets the alarm entity as an extra.
            if (bbq.isListPage()) {
                intent.setClass(context, com.example.bbqtemperature.activity.AlarmActivity.class);
                Log.d(TAG, "dealWarnMessage: AlarmActivity");
            } else {//定时器报警
                Log.d(TAG, "dealWarnMessage: TimeWarnActivity");
                intent.setClass(context, WarnDialogActivity.class);
                intent.putExtra("INTENT_ALARM_ENTITY", alarmEntity);
            }
            context.startActivity(intent);
        }
        // Raised after the screens are launched; ch must be 0 to 12, so ch 2 raises index 2.
        startAlarm(ch);
    }


    /*判断当前是否是烤肉报警*/
    public boolean currentIsTempAlarm() {
        if (currentAlarm == null) {
            return false;
        }
        // Checks getAlarmType() == 1, a different getter from the getType() that sendNotification
        // uses to tell time from temperature.
        return currentAlarm.getAlarmType() == 1;
    }

    /**
     * 跳转到WarnActivity
     *
     * @param context     上下文
     * @param alarmEntity 报警信息
     */
    private void toWarnActivity(Context context, AlarmEntity alarmEntity) {
        // FLAG_ACTIVITY_NEW_TASK is required because the context passed in need not be an
        // Activity.
        Intent intent = new Intent(context, WarnDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("INTENT_ALARM_ENTITY", alarmEntity);
        context.startActivity(intent);
    }

    /**
     * 处理报警信息
     *
     * @param alarmEntity 报警信息
     * @param context     上下文
     * @param chEntity    所在的频道
     */
    public void dealWarnMessage(AlarmEntity alarmEntity, Context context, ChEntity chEntity) {
        currentAlarm = alarmEntity;
        //判断是否在后台运行
        if (Tools.isBackground(context) || Tools.isScreenLocked(context)) {
            Log.e(TAG, "后台运行 or isLock");
            sendNotification(alarmEntity, context);
            Tools.wakeScreen(context);
            toWarnActivity(context, alarmEntity);
        } else {//前台运行
            Log.e(TAG, "前台运行 and notLock");
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (bbq.isListPage()) {
                //在List列表中显示报警图片
                Log.d(TAG, "dealWarnMessage: AlarmActivity");
                intent.setClass(context, AlarmActivity.class);
            } else {//定时器报警
                Log.d(TAG, "dealWarnMessage: TimeWarnActivity");
                intent.setClass(context, WarnDialogActivity.class);
                intent.putExtra("INTENT_ALARM_ENTITY", alarmEntity);
            }
            context.startActivity(intent);
        }
        // The channel's position is the alarmList index that gets raised, so it must be 0 to 12.
        startAlarm(chEntity.getPosition());
    }

    /*发送通知栏*/
    private void sendNotification(AlarmEntity alarmEntity, Context context) {
        Log.i(TAG, "调用发送通知的方法了");
        String title;
        // Time alarms (type 0) and the QTECH thermometer variant use the plain title. Other
        // temperature alarms get a probe-label prefix and the channel, giving "<probe label> 2
        // <title>" for channel 2.
        if (alarmEntity.getType() == 0) {//time
            title = alarmEntity.getTitle();
        } else {//温度
            //如果是其它类型的温度计
            if (BbqThermometer.getInstance().isQTECH()) {
                title = alarmEntity.getTitle();
            } else {
                title = bbq.getResources().getString(R.string.probe) + " " + alarmEntity.getCh() + " " + alarmEntity.getTitle();
            }
        }
        // 获取一个 Icon
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_stat_name);

         /*需要使用的NotificationManager的对象*/
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        /*这个判断主要是用于新版本的，只有新版本的才会有通知通道的概念*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not create a duplicate, so repeating
            // this call on every notification is harmless.
            NotificationChannel notificationChannel = new NotificationChannel(channelID, "Notification", NotificationManager.IMPORTANCE_DEFAULT);
            //NotificationManager通NotificationChannel创建设备的通知渠道
            notificationManager.createNotificationChannel(notificationChannel);
        }

        int flag;

        // From API 31 on, a PendingIntent must state its mutability, so FLAG_IMMUTABLE is used
        // there and no flags below.
        if (Build.VERSION.SDK_INT >= 31) {
            flag = PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = 0;
        }
        /*创建PendingIntent对象，绑定了一个带意图的通道*/
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 12,
                new Intent("com.example.bbqtemperature.NOTIFYCATION_FINISH"), flag);
        // The delete intent (request code 12) sends the NOTIFYCATION_FINISH broadcast when the
        // user dismisses the notification.
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setTicker(title)//显示在底部的滚动文字
                .setContentTitle(title)//下拉显示的title
                .setContentText(alarmEntity.getHint())//下拉显示的文本
                .setAutoCancel(true)
                .setLargeIcon(icon)//设置下拉通知栏的图标
                .setNumber(num)//通知条数
                .setDefaults(Notification.DEFAULT_VIBRATE)
                //使用系统默认的振动
                .setDeleteIntent(pendingIntent);
        //在Android8.0以上版本，需要设置channelID
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            builder.setChannelId(channelID);

        // Tapping the notification opens AlarmActivity.
        Intent intent = new Intent(context, AlarmActivity.class);

        //PendingIntent的另一个动作，是点击之后的跳转，这里跳转到alarmActivity界面

        //通知的id有新的通知时，id需要改变，不然不显示版本兼容
        PendingIntent contentIntent = PendingIntent.getActivity(context, num, intent, flag);
        // The request code num changes for each notification, so each one gets its own
        // PendingIntent instead of reusing the last.
        builder.setContentIntent(contentIntent);
        Notification notification;

        notification = builder.build();
        //在每生成一条通知时计数+1
        if (notification != null) {
            // The increment comes after build, so the notification just built shows the old count
            // and the next one gets a new request code.
            num++;
        }
        // Every alarm notification uses id 12, so a new one replaces the one before rather than
        // stacking.
        notificationManager.notify(12, notification);

        // The bitmap is recycled only after notify has been called with the built notification.
        if (icon != null) icon.recycle();
    }

    /*进入停止时间*/
    private void intoCoolingTime() {
        Log.i(TAG, "intoCoolingTime: ");
        Intent intent = new Intent("com.example.bbqtemperature.REFRESH_ALARM_TIME");
        // Flags 0-5 map to data ids 1-6, so flag 2 sends id 3; flags 6-12 are not checked. Each
        // send takes a copy, as delivery comes later and the extra is overwritten for the next.
        if (mAlarmManager.isAlarm(0)) {
            intent.putExtra("INTENT_DATA_ID", 1);
            localBroadcastManager.sendBroadcast(new Intent(intent));
        }
        if (mAlarmManager.isAlarm(1)) {
            intent.putExtra("INTENT_DATA_ID", 2);
            localBroadcastManager.sendBroadcast(new Intent(intent));
        }
        if (mAlarmManager.isAlarm(2)) {
            intent.putExtra("INTENT_DATA_ID", 3);
            localBroadcastManager.sendBroadcast(new Intent(intent));
        }
        if (mAlarmManager.isAlarm(3)) {
            intent.putExtra("INTENT_DATA_ID", 4);
            localBroadcastManager.sendBroadcast(new Intent(intent));
        }
        if (mAlarmManager.isAlarm(4)) {
            intent.putExtra("INTENT_DATA_ID", 5);
            localBroadcastManager.sendBroadcast(new Intent(intent));
        }
        if (mAlarmManager.isAlarm(5)) {
            intent.putExtra("INTENT_DATA_ID", 6);
            localBroadcastManager.sendBroadcast(new Intent(intent));
        }

    }
}
