package com.velroria.yuhuansmk.function.bike.view;

import com.velroria.yuhuansmk.function.bike.bean.BikeMapResponly;

/**
 * Receives the results of both BikeMeterPresenter queries, or their failure text.
 */
public interface BikeMeterView {
    void returnFail(String msg);

    void returnMapData(BikeMapResponly data);
}
