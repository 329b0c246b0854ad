/*
 * Data holder for one recording session on a device channel: start and end times, the highest and
 * lowest temperatures with the times they occurred, a temperature type, a device name and type,
 * the preset limits, whether a preset was set, and an image name. The three non-empty constructors
 * fill different subsets of these. None of them sets endTime, so it stays 0 until setEndTime is
 * called. No method computes or compares values.
 */
package com.fenravel.bbqpro.entity;

public class Session {
    private Long sessionID;
    private long startTime;
    private long endTime;

    /**
     * Highest and lowest readings and their timestamps are separate fields; nothing here keeps
     * highest at or above lowest or ties a value to its time.
     */
    private float highest;
    private long highestTime;
    private float lowest;
    private long lowestTime;

    private int tempType;
    private String deviceName;
    private float presetHighest;
    private float presetLowest;
    private boolean havePreset;
    private String imgName;
    private int channelNo;
    private int deviceType;

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Sets no sessionID, channel, device type or timestamps for the extremes, and havePreset stays
     * false even though preset limits are passed in.
     */
    public Session(long startTime, float highest, float lowest, int tempType, String deviceName, float presetHighest, float presetLowest, String imgName) {
        this.startTime = startTime;
        this.highest = highest;
        this.lowest = lowest;
        this.tempType = tempType;
        this.deviceName = deviceName;
        this.presetHighest = presetHighest;
        this.presetLowest = presetLowest;
        this.imgName = imgName;
    }

    /**
     * Sets only channel, device type and start time; every temperature and preset field stays at
     * 0, false or null.
     */
    public Session(int channelNo,int deviceType, long startTime) {
        this.channelNo = channelNo;
        this.deviceType = deviceType;
        this.startTime = startTime;
    }

    /**
     * Sets every field except endTime.
     */
    public Session(Long sessionID, int deviceType,int channelNo, long startTime, float highest, long highestTime, float lowest, long lowestTime, int tempType, String deviceName, float presetHighest, float presetLowest, boolean havePreset, String imgName) {
        this.sessionID = sessionID;
        this.deviceType = deviceType;
        this.channelNo = channelNo;
        this.startTime = startTime;
        this.highest = highest;
        this.highestTime = highestTime;
        this.lowest = lowest;
        this.lowestTime = lowestTime;
        this.tempType = tempType;
        this.deviceName = deviceName;
        this.presetHighest = presetHighest;
        this.presetLowest = presetLowest;
        this.havePreset = havePreset;
        this.imgName = imgName;
    }

    public Session() {
    }

    /**
     * Boxed, so null until setSessionID or the full constructor assigns it; Channel and Memories
     * hold their sessionID as a primitive long.
     */
    public Long getSessionID() {
        return sessionID;
    }

    public void setSessionID(Long sessionID) {
        this.sessionID = sessionID;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public float getHighest() {
        return highest;
    }

    public void setHighest(float highest) {
        this.highest = highest;
    }

    public float getLowest() {
        return lowest;
    }

    public void setLowest(float lowest) {
        this.lowest = lowest;
    }

    public int getTempType() {
        return tempType;
    }

    public void setTempType(int tempType) {
        this.tempType = tempType;
    }

    public float getPresetHighest() {
        return presetHighest;
    }

    public void setPresetHighest(float presetHighest) {
        this.presetHighest = presetHighest;
    }

    public float getPresetLowest() {
        return presetLowest;
    }

    public void setPresetLowest(float presetLowest) {
        this.presetLowest = presetLowest;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public long getHighestTime() {
        return highestTime;
    }

    public void setHighestTime(long highestTime) {
        this.highestTime = highestTime;
    }

    public long getLowestTime() {
        return lowestTime;
    }

    public void setLowestTime(long lowestTime) {
        this.lowestTime = lowestTime;
    }

    public boolean getHavePreset() {
        return havePreset;
    }

    public void setHavePreset(boolean havePreset) {
        this.havePreset = havePreset;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
