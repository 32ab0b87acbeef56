/*
 * Callbacks for a point-detail query: success with the response, or a failure message.
 */
package com.velroria.yuhuansmk.function.home.view;

import com.velroria.yuhuansmk.function.home.bean.PointDetailResp;

public interface PointDetailView {
    void GetPointDetailSuccess(PointDetailResp result);

    void GetPointDetailFail(String msg);
}
