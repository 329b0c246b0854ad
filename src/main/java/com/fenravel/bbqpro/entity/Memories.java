/*
 * Data holder for a saved cooking memory: the session and channel it belongs to, start and end
 * times, a free-text description, an image name, and the preset values recorded with it (name,
 * cook type, temperature type, highest and lowest limits, and whether a preset was set at all).
 * The short constructor fills the identifying and preset fields and leaves the ID null, the times
 * 0 and the description empty. The long constructor supplies every field. All other members read
 * or write a single field.
 */
package com.fenravel.bbqpro.entity;

public class Memories {
    private Long memoriesID;
    private int deviceType;
    private long sessionID;
    /**
     * Defaults to an empty string so the short constructor never leaves it null; the long
     * constructor and setMemoriesDesc can still store null.
     */
    private String memoriesDesc = "";
    private long startTime;
    private long endTime;
    private int channelNo;
    private String presetName;
    private int presetCookType;
    private int tempType;
    private float presetHighest;
    private float presetLowest;
    /**
     * Kept separately from presetHighest and presetLowest, and nothing here clears those limits
     * when it is false, so readers must check this flag to know whether the limits mean anything.
     */
    private boolean havePreset;
    private String imgName;

    public Memories() {
    }

    /**
     * Leaves memoriesID null, startTime and endTime 0, and memoriesDesc empty.
     */
    public Memories(int deviceType, long sessionID, int channelNo, String presetName, int presetCookType, int tempType, float presetHighest, float presetLowest, boolean havePreset, String imgName) {
        this.deviceType = deviceType;
        this.sessionID = sessionID;
        this.channelNo = channelNo;
        this.presetName = presetName;
        this.presetCookType = presetCookType;
        this.tempType = tempType;
        this.presetHighest = presetHighest;
        this.presetLowest = presetLowest;
        this.havePreset = havePreset;
        this.imgName = imgName;
    }

    public Memories(Long memoriesID, int deviceType, long sessionID, String memoriesDesc, long startTime, long endTime, int channelNo, String presetName,int presetCookType,int tempType, float presetHighest, float presetLowest, boolean havePreset, String imgName) {
        this.memoriesID = memoriesID;
        this.deviceType = deviceType;
        this.sessionID = sessionID;
        this.memoriesDesc = memoriesDesc;
        this.startTime = startTime;
        this.endTime = endTime;
        this.channelNo = channelNo;
        this.presetName = presetName;
        this.presetCookType = presetCookType;
        this.tempType = tempType;
        this.presetHighest = presetHighest;
        this.presetLowest = presetLowest;
        this.havePreset = havePreset;
        this.imgName = imgName;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getSessionID() {
        return sessionID;
    }

    /**
     * Boxed overload of setSessionID. The value is unboxed into the primitive field, so passing
     * null throws NullPointerException.
     */
    public void setSessionID(Long sessionID) {
        this.sessionID = sessionID;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public String getPresetName() {
        return presetName;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public int getPresetCookType() {
        return presetCookType;
    }

    public void setPresetCookType(int presetCookType) {
        this.presetCookType = presetCookType;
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

    public boolean getHavePreset() {
        return havePreset;
    }

    public void setHavePreset(boolean havePreset) {
        this.havePreset = havePreset;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public Long getMemoriesID() {
        return memoriesID;
    }

    public void setMemoriesID(Long memoriesID) {
        this.memoriesID = memoriesID;
    }

    public String getMemoriesDesc() {
        return memoriesDesc;
    }

    public void setMemoriesDesc(String memoriesDesc) {
        this.memoriesDesc = memoriesDesc;
    }


    /**
     * Primitive overload. Java picks this one for a long argument and the boxed one for a Long
     * argument.
     */
    public void setSessionID(long sessionID) {
        this.sessionID = sessionID;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
