/*
 * Thin delegation to one PlkBleService built from the given context: each method forwards to the
 * SDK call of the same name and lets PlkException propagate to the caller. The index given to
 * connectDevice is a position in the SDK's scan results, as BlueDeviceEntity's position records
 * it.
 */
package com.example.bluetoothlibrary;

import android.content.Context;

import com.plk.bluetoothlesdk.PlkBleScanCallback;
import com.plk.bluetoothlesdk.PlkBleService;
import com.plk.bluetoothlesdk.PlkException;

/**
 * The library's wrapper of the PLK card-reader SDK: scanning, connecting (with the library's
 * connect callback), resetting the card and sending it commands.
 */
public class AndroidPlkBleService {

    private final PlkBleService service;

    public AndroidPlkBleService(Context context) {
        service = new PlkBleService(context);
    }

    public void scanBleDevice(PlkBleScanCallback callback) {
        service.scanBleDevice(callback);
    }

    /**
     * Connects to the reader at this index of the last scan and tells the callback; a failure is
     * thrown and not reported to the callback.
     */
    public void connectDevice(int index, PlkBleConnectCallback callback) throws PlkException {
        // Runs on the caller's thread, so onConnectSuccess is called synchronously on that same
        // thread right after the SDK returns; a null callback is allowed and simply skipped.
        service.connectDevice(index);
        if (callback != null) {
            callback.onConnectSuccess();
        }
    }

    public void disConnect() throws PlkException {
        service.disConnect();
    }

    public void resetDevice() throws PlkException {
        service.resetDevice();
    }

    /** Sends one command (hex) and waits for the card's answer (hex). */
    public String transmitDataSync(String command) throws PlkException {
        return service.transmitDataSync(command);
    }
}
