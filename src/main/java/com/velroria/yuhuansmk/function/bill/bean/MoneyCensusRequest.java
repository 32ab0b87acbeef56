/*
 * Body for the totals query. MoneyCensusPresent fills it, setting the dates only when a start is
 * given and queryType every time.
 */
package com.velroria.yuhuansmk.function.bill.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class MoneyCensusRequest extends BaseRequest {

    /**
     * userId : 10
     * ses_id : 45321444
     * startDate : 2018-10-01
     * endDate : 2018-11-01
     * queryType : 1 // 1 7 30天内查询  2 月查询
     */

    public String userId;
    public String ses_id;
    public String startDate;
    public String endDate;
    public String queryType;
}
