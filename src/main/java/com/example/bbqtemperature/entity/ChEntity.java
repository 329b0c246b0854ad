/*
 * Holds the state of one numbered channel as a serializable bean: current, high and low
 * temperatures, meat and cook text, timing values, colour, position and warning text. Constructors
 * seed only a few fields. Everything else is read and written through getters and setters that do
 * no checks and update no other field, so callers must keep related fields consistent themselves.
 */
package com.example.bbqtemperature.entity;

import java.io.Serializable;

public class ChEntity implements Serializable {
    /**
     * currentTemp starts at this value, so an object whose setCurrentTemp was never called reports
     * -128 from getCurrentTemp.
     */
    public static final int INVALID_VALUE = -128;
    public ChEntity(){
    }
    /**
     * Sets type to -1, while the other constructors leave type at 0, so an object built from an id
     * alone can be told apart by getType.
     */
    public ChEntity(int id)
    {
        this.id=id;

        this.isData=false;
        this.type=-1;
    }


    /**
     * The int heightTemp is widened into the float field. type stays 0, low stays 0 and
     * currentTemp stays INVALID_VALUE.
     */
    public ChEntity(int id,boolean isData,int heightTemp,String meat,String cook)
    {
        this.id=id;
        this.isData=isData;
        this.heightTemp=heightTemp;
        this.meat=meat;
        this.cook=cook;
    }

    /**
     * Only id and isCount are stored here. meat, cook and warnMsg stay null, and isData stays
     * false.
     */
    public ChEntity(int id, boolean isCount, String value) {
        this.id=id;
        this.isCount=isCount;
    }

    private int id;
    private boolean isData;
    private boolean isCount;
    private int currentTemp = INVALID_VALUE;
    private float heightTemp;
    private String meat;
    private String cook;
    private int position;
    public long getStartTimeMill() {
        return startTimeMill;
    }

    public void setStartTimeMill(long startTimeMill) {
        this.startTimeMill = startTimeMill;
    }

    private long startTimeMill;

    public void setLow(float low) {
        this.low = low;
    }

    public float getLow() {
        return low;
    }

    private float low;

    public void setJinGao(boolean jinGao) {
        isJinGao = jinGao;
    }

    public boolean getJinGao() {
        return isJinGao;
    }

    private boolean isJinGao;

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    private String startTime;
    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    private int color;
    /**
     * Never returns null: a null message becomes "", and any other value, "" included, is returned
     * as stored.
     */
    public String getWarnMsg() {
        if (warnMsg == null)
        {
            return "";
        }
        if (warnMsg.equals("")) {
            return "";
        } else
            return warnMsg;
    }

    public void setWarnMsg(String warnMsg) {
        this.warnMsg = warnMsg;
    }

    private String warnMsg;
    private int pauseTime;
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    private int type;
    private int meatType;
    private boolean isCustomData;
    public boolean isCustomData() {
        return isCustomData;
    }
    public void setCustomData(boolean customData) {
        isCustomData = customData;
    }
    public boolean isCount() {
        return isCount;
    }
    public void setCount(boolean count) {
        isCount = count;
    }
    public int getTotalTime() {
        return totalTime;
    }
    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
    private int totalTime;
    /**
     * Only this setter and two of the constructors change isData. The default constructor leaves
     * it false.
     */
    public void setData(boolean isData){
        this.isData=isData;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    public boolean isData(){
        return isData;
    }
    public float getHeightTemp() {
        return heightTemp;
    }
    public void setHeightTemp(float heightTemp) {
        this.heightTemp = heightTemp;
    }
    public String getMeat() {
        return meat;
    }

    public void setMeat(String meat) {
        this.meat = meat;
    }
    public String getCook() {
        return cook;
    }
    public void setCook(String cook) {
        this.cook = cook;
    }
    public int getPauseTime() {
        return pauseTime;
    }
    public void setPauseTime(int pauseTime) {
        this.pauseTime = pauseTime;
    }

    public int getMeatType() {
        return meatType;
    }

    /**
     * True only when meatType equals 2. meatType defaults to 0, so a new object reports false
     * until setMeatType(2) is called.
     */
    public boolean haveLowAndHeightTemp(){
        return this.getMeatType()==2;
    }

    public void setMeatType(int meatType) {
        this.meatType = meatType;
    }
    /**
     * Stores the value unchanged. Passing INVALID_VALUE returns the field to its starting value.
     */
    public void setCurrentTemp(int currentTemp) {
        this.currentTemp = currentTemp;
    }
    public int getCurrentTemp() {
        return currentTemp;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
