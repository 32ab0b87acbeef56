/*
 * Callback contract for a payment screen, with separate results for the merchant lookup, the O015
 * and U039 queries, password input, order placement and coupon loading. General failures come back
 * through returnFail, while order placement has its own OrderFail, and the U039 query has two
 * success paths, plain and dated.
 */
package com.velroria.yuhuansmk.function.merchantpayment.view;

import com.velroria.yuhuansmk.function.cardcharge.bean.OrderResp;
import com.velroria.yuhuansmk.function.home.bean.U039Resp;
import com.velroria.yuhuansmk.function.merchantpayment.bean.CmPwdResp;
import com.velroria.yuhuansmk.function.merchantpayment.bean.CouponListBean;
import com.velroria.yuhuansmk.function.merchantpayment.bean.GetMerchantResp;
import com.velroria.yuhuansmk.function.merchantpayment.bean.O015Resp;

public interface PayView {
    void returnMerchantSucess(GetMerchantResp resp);

    void returnFail(String msg);

    void getO015Success(O015Resp resp) ;

    void getU039Success(U039Resp resp);

    void getU039DateSuccess(U039Resp response) ;

    void InputPwdSuc(CmPwdResp data);

    void OrderSuccess(OrderResp message);

    void OrderFail(String message);
    void returnCouponListSuc(CouponListBean couponListBean);
}
