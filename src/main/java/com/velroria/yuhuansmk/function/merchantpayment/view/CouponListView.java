/*
 * Callback contract for a coupon list request: a loaded CouponListBean on success, or a message on
 * failure.
 */
package com.velroria.yuhuansmk.function.merchantpayment.view;

import com.velroria.yuhuansmk.function.merchantpayment.bean.CouponListBean;

public interface CouponListView {
    void returnCouponListSuc(CouponListBean couponListBean);

    void returnFail(String msg);
}
