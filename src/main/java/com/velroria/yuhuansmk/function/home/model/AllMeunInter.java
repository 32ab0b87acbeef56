/*
 * Receives menu query results, save confirmation or failure messages from the menu model.
 */
package com.velroria.yuhuansmk.function.home.model;

import com.velroria.yuhuansmk.function.home.bean.AllMeunResp;

public interface AllMeunInter {
    void queryScuess(AllMeunResp resp);
    void queryFail(String msg);
    void saveScuess();
}
