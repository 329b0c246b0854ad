/*
 * Holds five view ids, set once at construction and readable only through getters: one for a probe
 * row and one each for its probe, preset, temperature and time views.
 */
package com.fenravel.bbqpro.current;

public class NotificationItemIDs {
    private int probeItemViewID;
    private int probeViewID;
    private int presetViewID;
    private int tempViewID;
    private int timeViewID;

    /**
     * The ids are stored as given; nothing here checks them.
     */
    public NotificationItemIDs(int probeItemViewID, int probeViewID, int presetViewID, int tempViewID, int timeViewID) {
        this.probeItemViewID = probeItemViewID;
        this.probeViewID = probeViewID;
        this.presetViewID = presetViewID;
        this.tempViewID = tempViewID;
        this.timeViewID = timeViewID;
    }

    public int getProbeItemViewID() {
        return probeItemViewID;
    }

    public int getProbeViewID() {
        return probeViewID;
    }

    public int getPresetViewID() {
        return presetViewID;
    }

    public int getTempViewID() {
        return tempViewID;
    }

    public int getTimeViewID() {
        return timeViewID;
    }
}
