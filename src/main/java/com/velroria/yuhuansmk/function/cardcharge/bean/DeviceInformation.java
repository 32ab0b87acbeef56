/*
 * Holds a device's display name and address, set once in the constructor and readable only through
 * getters.
 */
package com.velroria.yuhuansmk.function.cardcharge.bean;

/**
 * A Bluetooth device as listed in the device dialog: its name and its address.
 */
public class DeviceInformation {

    private String deviceName;
    /**
     * Stored exactly as passed in; nothing here checks its format or whether it is null.
     */
    private String deviceAddress;

    public DeviceInformation(String deviceName, String deviceAddress) {
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }
}
