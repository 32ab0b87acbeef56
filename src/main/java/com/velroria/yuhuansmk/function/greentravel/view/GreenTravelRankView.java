/*
 * Callback contract through which the ranking presenter delivers either the server response or an
 * error message.
 */
package com.velroria.yuhuansmk.function.greentravel.view;

import com.velroria.yuhuansmk.function.greentravel.bean.GreenRankResp;

public interface GreenTravelRankView {
    void returnData(GreenRankResp responly);
    void returnFail(String errorMsg);
}
