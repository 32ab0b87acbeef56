/*
 * Same shape as EVentBean: one integer type code set at construction.
 */
package com.velroria.yuhuansmk.rxjavamanager.event;

public class EVentMainBean {
    public int type;

    public EVentMainBean(int type) {
        this.type = type;
    }
}
