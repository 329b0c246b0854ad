/*
 * Plain record for one device: its MAC string, type code, probe count and a two-part version
 * number, plus a boxed id that stays null until assigned. No method computes anything; values pass
 * straight through the constructors and setters.
 */
package com.fenravel.bbqpro.entity;

public class Device {

    /**
     * Type codes for deviceType. DEVICE_DEFAULT is 0, the int default, so a Device from the
     * no-argument constructor reports DEVICE_DEFAULT.
     */
    public static final int DEVICE_DEFAULT = 0;
    public static final int DEVICE_AMBIENT = 1;
    private Long id;
    private String deviceMac;

    private int probeNumber;
    private int deviceType;
    /**
     * The version starts as 1 and 0 unless the six-argument constructor or the setters supply
     * other values; the two-argument constructor also leaves probeNumber at 0.
     */
    private int primaryVersion = 1;
    private int secondaryVersion = 0;

    public Device() {
    }

    public Device(String deviceMac, int deviceType) {
        this.deviceMac = deviceMac;
        this.deviceType = deviceType;
    }

    public Device(Long id, String deviceMac, int deviceType, int probeNumber, int primaryVersion, int secondaryVersion) {
        this.id = id;
        this.deviceMac = deviceMac;
        this.deviceType = deviceType;
        this.probeNumber = probeNumber;
        this.primaryVersion = primaryVersion;
        this.secondaryVersion = secondaryVersion;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public int getProbeNumber() {
        return probeNumber;
    }

    public void setProbeNumber(int probeNumber) {
        this.probeNumber = probeNumber;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getPrimaryVersion() {
        return primaryVersion;
    }

    public void setPrimaryVersion(int primaryVersion) {
        this.primaryVersion = primaryVersion;
    }

    public int getSecondaryVersion() {
        return secondaryVersion;
    }

    public void setSecondaryVersion(int secondaryVersion) {
        this.secondaryVersion = secondaryVersion;
    }

}
