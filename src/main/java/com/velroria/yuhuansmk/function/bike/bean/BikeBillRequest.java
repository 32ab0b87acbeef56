/*
 * Paged bill query over a date range. The caller fills the public fields, and pageNum with
 * pageSize selects the page.
 */
package com.velroria.yuhuansmk.function.bike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class BikeBillRequest extends BaseRequest {
    // 账户ID
    public String userId;
    public String  startDate; //起始时间
    public String  endDate;//结束时间
    public int  pageNum;//第N页
    public int  pageSize;//每页条数
    public String  trcode;//交易编码
    public String  ses_id;
}
