/*
 * Card-name lookup request with transaction code, session id, user id and card number as public
 * fields. Only trcode has an accessor.
 */
package com.velroria.yuhuansmk.function.cardcharge.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class SearchUserCardNameReq extends BaseRequest {

    public String trcode;
    public String ses_id;
    public String userId;
    public String cardNo;

    public String getTrcode() {
        return trcode;
    }
}
