/*
 * Holds the per-channel cooking state: colour, slot position, chosen preset and preset-detail IDs,
 * cook type, image name, session, start and target times, countdown settings, the latest
 * temperature, and the channel's own preset name and highest/lowest limits. Most members are plain
 * getters and setters. getPreset and getPresetDetail instead load the referenced objects lazily
 * through MyApp.getInstance() and keep them in the preset and presetDetail fields. Changing
 * presetID or presetDetailID through the setters makes the next getter call fail its ID check and
 * reload, while a presetTempType equal to PresetDetail.TYPE_SYSTEM makes both getters return null.
 */
package com.fenravel.bbqpro.entity;

import com.fenravel.bbqpro.MyApp;

public class Channel {
    private static final String TAG = "Channel";
    /**
     * Preset-limit codes: HAVE_HIGHEST and HAVE_ONLY_HIGHEST share the value 2, and
     * HAVE_LOWEST_AND_HIGHEST equals HAVE_LOWEST | HAVE_HIGHEST (1 | 2 = 3).
     */
    public static final int HAVE_NO_PRESET = 0;
    public static final int HAVE_LOWEST = 1;
    public static final int HAVE_HIGHEST = 2;
    public static final int HAVE_ONLY_HIGHEST = 2;
    public static final int HAVE_LOWEST_AND_HIGHEST = 3;
    private Long channelID;
    private int channelNo;
    private int channelColor;
    private int position;
    /**
     * Starts at -1 rather than null, so a Channel from the no-argument constructor carries -1 as
     * its preset ID; the other constructors overwrite it with whatever the caller passes, null
     * included.
     */
    private Long presetID = -1L;
    private long sessionID;
    private String imgName;
    private long startTime;
    private long targetTime;
    private Long presetDetailID = -1L;
    /**
     * Filled only by getPreset and getPresetDetail; no constructor sets these, so they start null
     * and are loaded on first access.
     */
    private Preset preset;
    private PresetDetail presetDetail;
    private int cookType;
    /**
     * Defaults to an empty string, but the full constructor assigns the caller's value, which may
     * be null.
     */
    private String countdownMsg = "";
    private int countdownTime;
    private boolean countdown;
    private long countdownStartTime;

    /**
     * Starts at -1 until setTemp is called; no constructor sets it.
     */
    private float temp = -1;
    private long lastStartCoolingTime = 0;
    private String presetName;
    private int presetTempType;
    private float highestTemp;
    private float lowestTemp;

    public Channel() {
    }

    /**
     * Leaves channelID, sessionID, the preset name, the high/low limits and all countdown fields
     * at their defaults.
     */
    public Channel(int channelNo, int channelColor,
            int position, Long presetID, int cookType,int presetTempType, Long presetDetailID, String imgName, long startTime) {
        Long.valueOf(-1);
        this.channelNo = channelNo;
        this.channelColor = channelColor;
        this.position = position;
        this.presetID = presetID;
        this.cookType = cookType;
        this.presetTempType = presetTempType;
        this.presetDetailID = presetDetailID;
        this.imgName = imgName;
        this.startTime = startTime;
    }

    /**
     * Sets every field except temp, lastStartCoolingTime and the two cached objects, which keep
     * -1, 0 and null.
     */
    public Channel(Long channelID, long sessionID, int channelNo, int channelColor, int position, String imgName, long startTime,
            Long presetID, Long presetDetailID,String presetName, int presetTempType, int cookType, float highestTemp,float lowestTemp, boolean countdown, long countdownStartTime, int countdownTime, long targetTime, String countdownMsg) {
        Long.valueOf(-1);
        this.channelID = channelID;
        this.sessionID = sessionID;
        this.channelNo = channelNo;
        this.channelColor = channelColor;
        this.position = position;
        this.imgName = imgName;
        this.startTime = startTime;
        this.presetID = presetID;
        this.presetDetailID = presetDetailID;
        this.presetName = presetName;
        this.presetTempType = presetTempType;
        this.cookType = cookType;
        this.highestTemp = highestTemp;
        this.lowestTemp = lowestTemp;
        this.countdown = countdown;
        this.countdownStartTime = countdownStartTime;
        this.countdownTime = countdownTime;
        this.targetTime = targetTime;
        this.countdownMsg = countdownMsg;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public int getChannelColor() {
        return channelColor;
    }

    public void setChannelColor(int channelColor) {
        this.channelColor = channelColor;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Long getPresetID() {
        return presetID;
    }

    public void setPresetID(Long presetID) {
        this.presetID = presetID;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * With presetTempType equal to PresetDetail.TYPE_SYSTEM (0) this returns null without touching
     * the cache. A Channel from the no-argument constructor also gets null, because presetTempType
     * defaults to 0. Otherwise the cached detail is reused when it passes the ID check against
     * presetDetailID. On a miss it is fetched with MyApp.getInstance().getPresetDetailByID, stored
     * and returned, so a null lookup result leaves the cache empty and the next call fetches
     * again.
     */
    public PresetDetail getPresetDetail() {
        if(presetTempType == PresetDetail.TYPE_SYSTEM){
            return null;
        }
        // A presetDetailID with a different value always fails this check, so calling
        // setPresetDetailID forces a reload on the next call.
        if (presetDetail != null && presetDetail.getPresetDetailID() == presetDetailID) {
            return this.presetDetail;
        } else {
            this.presetDetail = MyApp.getInstance().getPresetDetailByID(presetDetailID);
            return presetDetail;
        }
    }

    /**
     * Same pattern as getPresetDetail, keyed on presetID and loading through
     * MyApp.getInstance().getPresetByID; it also returns null whenever presetTempType is
     * TYPE_SYSTEM.
     */
    public Preset getPreset() {
        if(presetTempType == PresetDetail.TYPE_SYSTEM){
            return null;
        }
        if (preset != null && preset.getPresetID() == presetID) {
            return this.preset;
        } else {
            this.preset = MyApp.getInstance().getPresetByID(presetID);
            return preset;
        }
    }

    public Long getPresetDetailID() {
        return presetDetailID;
    }

    public void setPresetDetailID(Long presetDetailID) {
        this.presetDetailID = presetDetailID;
    }

    public int getCookType() {
        return cookType;
    }

    public void setCookType(int cookType) {
        this.cookType = cookType;
    }

    public float getTemp() {
        return temp;
    }

    public void setTemp(float temp) {
        this.temp = temp;
    }

    public long getLastStartCoolingTime() {
        return lastStartCoolingTime;
    }

    public void setLastStartCoolingTime(long lastStartCoolingTime) {
        this.lastStartCoolingTime = lastStartCoolingTime;
    }

    public Long getChannelID() {
        return channelID;
    }

    public void setChannelID(Long channelID) {
        this.channelID = channelID;
    }

    /**
     * getCountdown and isCountdown both return the same field.
     */
    public boolean getCountdown() {
        return countdown;
    }

    public boolean isCountdown() {
        return countdown;
    }

    public void setCountdown(boolean countdown) {
        this.countdown = countdown;
    }

    public long getTargetTime() {
        return targetTime;
    }

    public void setTargetTime(long targetTime) {
        this.targetTime = targetTime;
    }

    public String getCountdownMsg() {
        return countdownMsg;
    }

    public void setCountdownMsg(String countdownMsg) {
        this.countdownMsg = countdownMsg;
    }

    public long getSessionID() {
        return sessionID;
    }

    public void setSessionID(long sessionID) {
        this.sessionID = sessionID;
    }

    public long getCountdownStartTime() {
        return countdownStartTime;
    }

    public void setCountdownStartTime(long countdownStartTime) {
        this.countdownStartTime = countdownStartTime;
    }

    public int getCountdownTime() {
        return countdownTime;
    }

    public void setCountdownTime(int countdownTime) {
        this.countdownTime = countdownTime;
    }

    public int getPresetTempType() {
        return presetTempType;
    }

    public void setPresetTempType(int presetTempType) {
        this.presetTempType = presetTempType;
    }

    public float getHighestTemp() {
        return highestTemp;
    }

    public void setHighestTemp(float highestTemp) {
        this.highestTemp = highestTemp;
    }

    public float getLowestTemp() {
        return lowestTemp;
    }

    public void setLowestTemp(float lowestTemp) {
        this.lowestTemp = lowestTemp;
    }

    public String getPresetName() {
        return presetName;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }
}
