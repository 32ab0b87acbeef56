/*
 * Carries one int result code. The field is package-visible and mutable, so code in the same
 * package can read or change it directly.
 */
package com.velroria.yuhuansmk.function.event;

/**
 * Posted when a WeChat payment returns: flag 0 = paid, anything else = failed or cancelled.
 */
public class UpdateWxPayEvent {

    int flag;

    public UpdateWxPayEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
