// Stand-in for the PLK Bluetooth card-reader SDK (a private SDK, not served): only the members this app
// calls. A reader found by a scan; a test makes one from a BluetoothDevice and, to let it answer card
// commands, a Responder.
package com.plk.bluetoothlesdk;

import android.bluetooth.BluetoothDevice;

public class PlkBleDeviceInfo {

    /** Stand-in only: the card reader's answer to one command (hex APDU in, hex response out). */
    public interface Responder {
        String transmit(String command);
    }

    private final BluetoothDevice device;
    final Responder responder;

    public PlkBleDeviceInfo(BluetoothDevice device, Responder responder) {
        this.device = device;
        this.responder = responder;
    }

    public BluetoothDevice getDevice() {
        return device;
    }
}
