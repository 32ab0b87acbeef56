// Stand-in for the PLK Bluetooth card-reader SDK (a private SDK, not served; the real one drives the phone's
// Bluetooth LE radio). The app's wrapper com.example.bluetoothlibrary.AndroidPlkBleService hands its calls
// here. There is no radio: a scan finds the readers in DEVICES, which is empty unless a test fills it;
// connecting to an index that is not in the last scan, or any call on a reader when none is connected,
// throws PlkException; a connected reader answers commands through its Responder.
package com.plk.bluetoothlesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class PlkBleService {

    /** The readers "in range"; a test adds to it. */
    public static final List<PlkBleDeviceInfo> DEVICES = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<PlkBleDeviceInfo> lastScan = new ArrayList<>();
    private PlkBleDeviceInfo connected;

    public PlkBleService(Context context) {
    }

    /** Reports every reader in range, then the whole list, on the main thread. */
    public void scanBleDevice(final PlkBleScanCallback callback) {
        final ArrayList<PlkBleDeviceInfo> found;
        synchronized (DEVICES) {
            found = new ArrayList<>(DEVICES);
        }
        synchronized (lastScan) {
            lastScan.clear();
            lastScan.addAll(found);
        }
        if (callback == null) {
            return;
        }
        handler.post(() -> {
            for (PlkBleDeviceInfo d : found) {
                callback.onScannedWithDevice(d);
            }
            callback.onScannedFinish(new ArrayList<>(found));
        });
    }

    /** Connects to the reader at this index of the last scan's list. */
    public synchronized void connectDevice(int index) throws PlkException {
        synchronized (lastScan) {
            if (index < 0 || index >= lastScan.size()) {
                throw new PlkException("no Bluetooth card reader at index " + index);
            }
            connected = lastScan.get(index);
        }
    }

    public synchronized void disConnect() throws PlkException {
        if (connected == null) {
            throw new PlkException("no Bluetooth card reader connected");
        }
        connected = null;
    }

    public synchronized boolean isConnected() {
        return connected != null;
    }

    /** Resets the card in the connected reader. */
    public synchronized void resetDevice() throws PlkException {
        requireConnected();
    }

    /** Sends one command (hex) to the card and returns its response (hex). */
    public synchronized String transmitDataSync(String command) throws PlkException {
        PlkBleDeviceInfo d = requireConnected();
        if (d.responder == null) {
            throw new PlkException("the card reader gave no answer");
        }
        String answer = d.responder.transmit(command);
        if (answer == null) {
            throw new PlkException("the card reader gave no answer");
        }
        return answer;
    }

    private PlkBleDeviceInfo requireConnected() throws PlkException {
        if (connected == null) {
            throw new PlkException("no Bluetooth card reader connected");
        }
        return connected;
    }
}
