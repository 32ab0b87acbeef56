/*
 * Callback that receives a clicked item and its position.
 */
package com.velroria.yuhuansmk.base;

/**
 * 单项的点击事件监听接口
 *
 */

public interface ItemClickListener<T> {

    void itemClickListener(T t, int pos);

}
