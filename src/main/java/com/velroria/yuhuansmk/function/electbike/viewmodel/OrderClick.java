/*
 * Callback for a tap on an order, given the order's data and its list position.
 */
package com.velroria.yuhuansmk.function.electbike.viewmodel;

import com.velroria.yuhuansmk.function.electbike.bean.F113Responly;

public interface OrderClick {
    void click(F113Responly.DataDTO dataDTO,int position);
}
