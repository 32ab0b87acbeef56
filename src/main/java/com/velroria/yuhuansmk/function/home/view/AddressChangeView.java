/*
 * Callbacks for an address-change request: success with the response, or failure with a message.
 */
package com.velroria.yuhuansmk.function.home.view;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public interface AddressChangeView {

    void changeAddrSuccess(BaseResponly result);

    void changeAddrFail(String msg);
}
