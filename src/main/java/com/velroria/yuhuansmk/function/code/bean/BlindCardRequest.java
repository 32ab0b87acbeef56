/*
 * Holds six public string fields, among them a card number, a reserve phone and user and session
 * ids, for one BaseRequest.
 */
package com.velroria.yuhuansmk.function.code.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class BlindCardRequest extends BaseRequest{
        public String servPwd;
        public String cardNo;
        public String reservePhone;
        public String trcode;
        public String userId;
        public String ses_id;

}
