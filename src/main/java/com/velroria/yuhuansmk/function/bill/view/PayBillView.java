/*
 * Callbacks a pay-bill screen receives: the bill list or a failure message, the result of a
 * password input step, and the response to a cancel request.
 */
package com.velroria.yuhuansmk.function.bill.view;

import com.velroria.yuhuansmk.function.bill.bean.PayBillResponly;
import com.velroria.yuhuansmk.function.merchantpayment.bean.CmPwdResp;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public interface PayBillView {
    void GetListOnScuess(PayBillResponly tongbuBillUnCard);
    void GetListOnFailure(String tips);
    void InputPwdSuc(CmPwdResp cmPwdResps);
    void cancelSuc(BaseResponly baseResponly);
}
