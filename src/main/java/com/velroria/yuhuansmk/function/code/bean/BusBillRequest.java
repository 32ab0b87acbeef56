/*
 * Holds a paged bill query as public strings, including page size and number, a date range and
 * trade type, with user and session ids.
 */
package com.velroria.yuhuansmk.function.code.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class BusBillRequest extends BaseRequest {

    public String trcode;
    public String userId;
    public String ses_id;
    public String pageSize;
    public String pageNum;
    public String queryType;
    public String startDate;
    public String endDate;
    public String tradeType;
    public String queryAccKind;

}
