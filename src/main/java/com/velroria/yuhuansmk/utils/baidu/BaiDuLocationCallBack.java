/*
 * Two-outcome listener that a BaiDuLocationUtils instance reports each location result to.
 */
package com.velroria.yuhuansmk.utils.baidu;

import com.baidu.location.BDLocation;

/**
 * Result of BaiDuLocationUtils: the whole fix, or why there is none.
 */
public interface BaiDuLocationCallBack {
    void locationOnSuccess(BDLocation bdLocation);

    void locationOnFailure(String msg);
}
