/*
 * Holds a private list of Device entries and exposes no methods or accessors.
 */
package com.fenravel.bbqpro;

import com.fenravel.bbqpro.entity.Device;

import java.util.List;

/**
 * 设备管理者
 */
public class DeviceManager {

    private List<Device> listDevice;


}
