/*
 * Callbacks for card list queries, setting a default card, and failures.
 */
package com.velroria.yuhuansmk.function.home.model;

import com.velroria.yuhuansmk.function.home.bean.CertListBean;

public interface CertListInter {
    void queryScuess(CertListBean bean);
    void onFail(String s);
    void setDefaultScuess();
}
