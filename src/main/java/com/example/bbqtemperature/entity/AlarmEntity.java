package com.example.bbqtemperature.entity;

import java.io.Serializable;

/**
 * One alarm record, stored as a row of the alarme table (_id, ch, type, title, hint, time, meat,
 * rare, isnew) and passed whole in the INTENT_ALARM_ENTITY extra, hence Serializable.
 */
public class AlarmEntity implements Serializable {

    /**
     * Used by AlarmtDao, which fills every field from a cursor row.
     */
    public AlarmEntity() {
    }

    /**
     * A newly raised alarm: it has no _id until the database assigns one, and starts unread
     * (isNew 1).
     *
     * @param ch    channel number, 1-based; 0 for the disconnection alarm
     * @param type  0 disconnection, 1 temperature, 2 timer
     * @param title the temperature text for a temperature alarm, otherwise the alarm title
     * @param hint  message shown under the title
     * @param time  formatted time of day the alarm was raised
     * @param meat  local meat name, "" when none
     * @param rare  local doneness name, "" when none
     */
    public AlarmEntity(int ch, int type, String title, String hint, String time, String meat, String rare) {
        this.ch = ch;
        this.type = type;
        this.title = title;
        this.hint = hint;
        this.time = time;
        this.meat = meat;
        this.rare = rare;
        this.isNew = 1;
    }

    private int id;
    private int ch;
    private int type;
    private String title;
    private String hint;
    private String time;
    private String meat;
    private String rare;
    /**
     * 0-已查看过 1-未查看
     */
    private int isNew;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCh() {
        return ch;
    }

    public void setCh(int ch) {
        this.ch = ch;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The kind of alarm, the same value as getType: 0 disconnection, 1 temperature, 2 timer.
     */
    public int getAlarmType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMeat() {
        return meat;
    }

    public void setMeat(String meat) {
        this.meat = meat;
    }

    public String getRare() {
        return rare;
    }

    public void setRare(String rare) {
        this.rare = rare;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }
}
