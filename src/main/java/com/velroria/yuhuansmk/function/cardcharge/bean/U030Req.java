/*
 * Paged request with transaction code, session id and user id. Page size and page number are
 * strings, not numbers. The paging fields have no setters and must be assigned directly.
 */
package com.velroria.yuhuansmk.function.cardcharge.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class U030Req extends BaseRequest {


    public String trcode;
    public String ses_id;
    public String userId;
    public String pageSize;
    public String pageNum;

    public void setUserId(String userId) {
        this.userId = userId;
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
