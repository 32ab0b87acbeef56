/*
 * Holds one scanned code string. It has the same shape as the BLE scan type.
 */
package com.velroria.yuhuansmk.function.event;

public class ScanEvent {
    String code_result;

    public ScanEvent(String code_result) {
        this.code_result = code_result;
    }

    public String getCode_result() {
        return code_result;
    }

    public void setCode_result(String code_result) {
        this.code_result = code_result;
    }
}
