/*
 * Callbacks for scan results: a device list, or an error code.
 */
package com.example.bluetoothlibrary;

import java.util.List;

public interface BleManageListener {
    public void setBleListListener(List<BlueDeviceEntity> blues);
    public void setBleListNoneListener(int code);
}
