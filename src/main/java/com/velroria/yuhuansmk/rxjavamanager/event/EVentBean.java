/*
 * Event carrying one integer type code, set once at construction.
 */
package com.velroria.yuhuansmk.rxjavamanager.event;

public class EVentBean {
    public int type;

    public EVentBean(int type) {
        this.type = type;
    }
}
