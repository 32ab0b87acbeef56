/*
 * Query body for the consumption list. ConsumePresent.getData overwrites userId and ses_id from
 * the stored user, so callers set only the paging and filter fields.
 */
package com.velroria.yuhuansmk.function.bill.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class ConSumeRequest extends BaseRequest {
    public String ses_id;
    public String userId;
    public String pageNum;
    public String pageSize;
    public String tradeType;
    public String szFlag;
    public String queryType;
    public String startDate;
    public String endDate;
    public String queryAccKind;
}
