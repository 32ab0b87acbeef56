/*
 * Paged payment-bill query body that PayBillPresenter.getData fills. pageNum and pageSize are ints
 * here, while the other requests use strings.
 */
package com.velroria.yuhuansmk.function.bill.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class PayBillRequest extends BaseRequest {
    public String userId;
    public String ses_id;
    public String trcode;
    public String cardNo;
    //当前分页
    public int pageNum;
    //分页大小(默认10)
    public int pageSize;
    public String startDate;
    public String endDate;
}
