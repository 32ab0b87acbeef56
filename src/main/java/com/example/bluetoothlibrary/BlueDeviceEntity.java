/*
 * Immutable value set once in the constructor with only getters, so when a rescan changes a
 * reader's position a new entity has to be built.
 */
package com.example.bluetoothlibrary;

/**
 * A card reader found by a scan: its MAC address, its name, and its index in the scan's list (the
 * index connectDevice takes).
 */
public class BlueDeviceEntity {
    private String macAddr;
    private String name;
    private int position;

    public BlueDeviceEntity(String macAddr, String name, int position) {
        this.macAddr = macAddr;
        this.name = name;
        this.position = position;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }
}
