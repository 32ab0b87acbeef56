// Stand-in for the PLK Bluetooth card-reader SDK (a private SDK, not served): only the members this app calls.
package com.plk.bluetoothlesdk;

public class PlkException extends Exception {
    public PlkException(String message) {
        super(message);
    }
}
