// Stand-in for the PLK Bluetooth card-reader SDK (a private SDK, not served): only the members this app calls.
package com.plk.bluetoothlesdk;

import java.util.ArrayList;

public interface PlkBleScanCallback {
    void onScannedWithDevice(PlkBleDeviceInfo deviceInfo);

    void onScannedFinish(ArrayList<PlkBleDeviceInfo> deviceInfoList);

    void onScannedFailed(String errorInformation);
}
