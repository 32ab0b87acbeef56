/*
 * Request body that PayBillPresenter.cancelOrder fills and posts to the endpoint named by trcode.
 */
package com.velroria.yuhuansmk.function.bill.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

//取消订单
public class CancelOrderReq extends BaseRequest{
    public String userId;
    public String ses_id;
    public String trcode;
    public String orderId;
}
