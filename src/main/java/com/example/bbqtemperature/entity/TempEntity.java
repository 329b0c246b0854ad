package com.example.bbqtemperature.entity;

import java.io.Serializable;

/**
 * One probe reading: the whole-degree Celsius temperature and the wall-clock time it was taken
 * in milliseconds. Serializable because a probe's list of readings is put into a Bundle.
 */
public class TempEntity implements Serializable {

    private int temp;
    private long time;

    public TempEntity(int temp, long time) {
        this.temp = temp;
        this.time = time;
    }

    public int getTemp() {
        return temp;
    }

    public long getTime() {
        return time;
    }
}
