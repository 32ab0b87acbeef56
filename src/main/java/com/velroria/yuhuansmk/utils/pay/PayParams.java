/*
 * Plain response bean: BaseResponly plus one string with a getter and setter, and no logic of its
 * own.
 */
package com.velroria.yuhuansmk.utils.pay;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

/**
 * Reply of P001: for Alipay the signed order string handed to PayTask.payV2.
 */
public class PayParams extends BaseResponly {

    private String payRequestPara;

    public String getPayRequestPara() {
        return payRequestPara;
    }

    public void setPayRequestPara(String payRequestPara) {
        this.payRequestPara = payRequestPara;
    }
}
