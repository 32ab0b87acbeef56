/*
 * Callbacks for OutdoorStationPresent: getCodeScuess on result "0", and Fail with a message
 * otherwise.
 */
package com.velroria.yuhuansmk.function.unioncard.present;

import com.velroria.yuhuansmk.function.unioncard.bean.OutdoorStationResp;

public interface OutdoorStationView {
    void getCodeScuess(OutdoorStationResp resp );
    void Fail(String e);
}
