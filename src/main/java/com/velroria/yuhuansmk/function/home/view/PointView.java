/*
 * Callbacks for a point query, plus a getter that exposes the implementer's RecyclerView to the
 * caller.
 */
package com.velroria.yuhuansmk.function.home.view;

import androidx.recyclerview.widget.RecyclerView;

import com.velroria.yuhuansmk.function.home.bean.PointResp;

public interface PointView {
    public RecyclerView getRecycleView();

    void QueryPointSuccess(PointResp result);

    void QueryPointFail(String msg);
}
