/*
 * Plain data holder for one alarm record: which channel raised it, what kind it was, the title and
 * description text, when it fired, whether it is still unseen, and the device type. Nothing here
 * validates or reacts to the values. Callers read and write them through the getters and setters,
 * and the three constructors differ only in which fields they fill.
 */
package com.fenravel.bbqpro.entity;

public class Alarm {
    /**
     * Four codes for alarmType; the constructors and setAlarmType accept any int, so nothing ties
     * alarmType to these values.
     */
    public static final int ALARM_TEMP = 1;
    public static final int ALARM_TIMER = 2;
    public static final int ALARM_DISCONNECT = 3;
    public static final int ALARM_BATTERY = 4;

    /**
     * Boxed so it can be null: the no-argument and six-argument constructors leave it null until
     * setAlarmID is called.
     */
    private Long alarmID;
    private int channelNo;
    private int alarmType;
    private String alarmTitle;
    private String alarmDesc;
    private long alarmTriggeredTime;
    private boolean isNew;
    private int deviceType;

    /**
     * Only this constructor defaults the alarm to new; every other field keeps its Java default
     * (0, null or false).
     */
    public Alarm() {
        isNew = true;
    }

    /**
     * Leaves alarmID null and deviceType at 0.
     */
    public Alarm(int channelNo, int alarmType, String alarmTitle, String alarmDesc, long alarmTriggeredTime, boolean isNew) {
        this.channelNo = channelNo;
        this.alarmType = alarmType;
        this.alarmTitle = alarmTitle;
        this.alarmDesc = alarmDesc;
        this.alarmTriggeredTime = alarmTriggeredTime;
        this.isNew = isNew;
    }

    /**
     * Fills every field, including the ID and device type that the six-argument form omits.
     */
    public Alarm(Long alarmID, int channelNo, int alarmType,int deviceType,String alarmTitle, String alarmDesc, long alarmTriggeredTime, boolean isNew) {
        this.alarmID = alarmID;
        this.channelNo = channelNo;
        this.alarmType = alarmType;
        this.deviceType = deviceType;
        this.alarmTitle = alarmTitle;
        this.alarmDesc = alarmDesc;
        this.alarmTriggeredTime = alarmTriggeredTime;
        this.isNew = isNew;
    }

    public Long getAlarmID() {
        return alarmID;
    }

    public void setAlarmID(Long alarmID) {
        this.alarmID = alarmID;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public String getAlarmDesc() {
        return alarmDesc;
    }

    public void setAlarmDesc(String alarmDesc) {
        this.alarmDesc = alarmDesc;
    }

    public long getAlarmTriggeredTime() {
        return alarmTriggeredTime;
    }

    public void setAlarmTriggeredTime(long alarmTriggeredTime) {
        this.alarmTriggeredTime = alarmTriggeredTime;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getAlarmTitle() {
        return alarmTitle;
    }

    public void setAlarmTitle(String alarmTitle) {
        this.alarmTitle = alarmTitle;
    }
}
