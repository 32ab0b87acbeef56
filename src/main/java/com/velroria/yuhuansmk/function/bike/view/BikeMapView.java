package com.velroria.yuhuansmk.function.bike.view;

import com.velroria.yuhuansmk.function.bike.bean.BikeMapResponly;

/**
 * Receives site search results, or a failure message, from BikeMapPresenter.
 */
public interface BikeMapView {
    void returnFail(String msg);

    void returnMapData(BikeMapResponly data);
}
