/*
 * Callback for a tap on a map item, given the item's position.
 */
package com.velroria.yuhuansmk.function.electbike.viewmodel;

public interface MapClick {
    void click(int position);
}
