/*
 * Person verification request holding transaction code, session id, user id, query number and
 * query type. Each field is public and also has a setter, so it can be filled either way. Only
 * trcode has a getter.
 */
package com.velroria.yuhuansmk.function.cardcharge.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class PersonVerifyReq extends BaseRequest {

    public String trcode;
    public String ses_id;
    public String userId;
    public String queryNo;
    public String queryType;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public void setQueryNo(String queryNo) {
        this.queryNo = queryNo;
    }

    public void setTrcode(String trcode) {
        this.trcode = trcode;
    }

    public void setSes_id(String ses_id) {
        this.ses_id = ses_id;
    }

    public String getTrcode() {
        return trcode;
    }
}
