/*
 * Callbacks NoPwdPresenter invokes: one success method per request it sends, each given the reply
 * whose result was "0", plus getNoticeFailure for every error message.
 */
package com.velroria.yuhuansmk.function.home.present;

import com.velroria.yuhuansmk.function.cardcharge.bean.OrderResp;
import com.velroria.yuhuansmk.function.home.bean.U039Resp;
import com.velroria.yuhuansmk.function.merchantpayment.bean.CmPwdResp;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public interface NoPwdView {
        void getU039Success(U039Resp u039Resp);
        void InputPwdSuc(CmPwdResp cmpwdresp);
        void OrderSuccess(OrderResp orderResp);
        void getU040Success(BaseResponly u040Resp);
        void getNoticeFailure(String msg);
}
