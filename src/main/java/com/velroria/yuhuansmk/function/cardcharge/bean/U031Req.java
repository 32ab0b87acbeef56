/*
 * Request with transaction code, session id, user id, con_id, sub card number, cert number and
 * name as public fields. Only trcode has a setter and getter.
 */
package com.velroria.yuhuansmk.function.cardcharge.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class U031Req extends BaseRequest {


    public String trcode;
    public String ses_id;
    public String userId;
    public String con_id;
    public String sub_card_no;
    public String cert_no;
    public String name;

    public void setTrcode(String trcode) {
        this.trcode = trcode;
    }

    public String getTrcode() {
        return trcode;
    }
}
