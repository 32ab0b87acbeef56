package com.velroria.yuhuansmk.function.bike.view;

import com.velroria.yuhuansmk.function.bike.bean.BikeBillRespony;

/**
 * Receives one page of bill records, or a failure message, from BikeBillPresenter.
 */
public interface BikeBillView {
    void returnFail(String msg);

    void returnData(BikeBillRespony data);
}
