/*
 * Data holder for one preset entry: the preset it belongs to, its name and cook type, a preset
 * type code, and a temperature type with highest and lowest limits. A second set of fields keeps
 * an original temperature type and original limits beside the current ones, and nothing here
 * copies one set into the other, so both stay readable independently. Channel.getPresetDetail
 * compares a channel's presetTempType with TYPE_SYSTEM and returns null for that type.
 */
package com.fenravel.bbqpro.entity;

public class PresetDetail {
    /**
     * TYPE_SYSTEM is 0, the int default, so an int field that was never set compares equal to it.
     */
    public static final int TYPE_SYSTEM = 0;
    public static final int TYPE_CUSTOM = 1;
    /**
     * Limit codes with the same values as Channel.HAVE_LOWEST and Channel.HAVE_HIGHEST (1 and 2).
     */
    public static final int HAVE_LOWEST = 1;
    public static final int HAVE_HIGHEST = 2;
    private Long presetDetailID;
    private Long presetID;
    private String presetName;
    private int cookType;
    private int presetType;
    private int tempType;
    private float highestTemp;
    private float lowestTemp;
    /**
     * The original values change only through the constructors and their own setters. Editing
     * tempType, highestTemp or lowestTemp leaves them as they were, so both the edited and the
     * original values remain available.
     */
    private int originalTempType;
    private float originalHighestTemp;
    private float originalLowestTemp;

    /**
     * Supplies every field, including the entry's own ID.
     */
    public PresetDetail(Long presetDetailID, Long presetID, String presetName,int cookType, int presetType, int tempType, float highestTemp, float lowestTemp, int originalTempType, float originalHighestTemp, float originalLowestTemp) {
        this.presetDetailID = presetDetailID;
        this.presetID = presetID;
        this.presetName = presetName;
        this.cookType = cookType;
        this.presetType = presetType;
        this.tempType = tempType;
        this.highestTemp = highestTemp;
        this.lowestTemp = lowestTemp;
        this.originalTempType = originalTempType;
        this.originalHighestTemp = originalHighestTemp;
        this.originalLowestTemp = originalLowestTemp;
    }
    /**
     * Omits presetDetailID, which stays null until setPresetDetailID is called.
     */
    public PresetDetail(Long presetID, String presetName,int cookType, int presetType, int tempType, float highestTemp, float lowestTemp, int originalTempType, float originalHighestTemp, float originalLowestTemp) {
        this.presetID = presetID;
        this.presetName = presetName;
        this.cookType = cookType;
        this.presetType = presetType;
        this.tempType = tempType;
        this.highestTemp = highestTemp;
        this.lowestTemp = lowestTemp;
        this.originalTempType = originalTempType;
        this.originalHighestTemp = originalHighestTemp;
        this.originalLowestTemp = originalLowestTemp;
    }

    /**
     * Leaves the boxed IDs and the name null and every number 0.
     */
    public PresetDetail() {
    }

    public Long getPresetDetailID() {
        return presetDetailID;
    }

    public void setPresetDetailID(Long presetDetailID) {
        this.presetDetailID = presetDetailID;
    }

    public Long getPresetID() {
        return presetID;
    }

    public void setPresetID(Long presetID) {
        this.presetID = presetID;
    }

    public String getPresetName() {
        return presetName;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public int getCookType() {
        return cookType;
    }

    public void setCookType(int cookType) {
        this.cookType = cookType;
    }

    public int getPresetType() {
        return presetType;
    }

    public void setPresetType(int presetType) {
        this.presetType = presetType;
    }

    public int getTempType() {
        return tempType;
    }

    public void setTempType(int tempType) {
        this.tempType = tempType;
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

    public int getOriginalTempType() {
        return originalTempType;
    }

    public void setOriginalTempType(int originalTempType) {
        this.originalTempType = originalTempType;
    }

    public float getOriginalHighestTemp() {
        return originalHighestTemp;
    }

    public void setOriginalHighestTemp(float originalHighestTemp) {
        this.originalHighestTemp = originalHighestTemp;
    }

    public float getOriginalLowestTemp() {
        return originalLowestTemp;
    }

    public void setOriginalLowestTemp(float originalLowestTemp) {
        this.originalLowestTemp = originalLowestTemp;
    }
}
