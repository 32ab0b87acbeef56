/*
 * Paged, date-bounded query body; BillModel posts it to Constant.HOST plus "/" plus its trcode.
 */
package com.velroria.yuhuansmk.function.bill.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class ChargeBillRequest extends BaseRequest {
    public String ses_id;
    public String userId;
    public String trcode;
    public String pageNum;
    public String pageSize;
    public String startDate;
    public String endDate;
}
