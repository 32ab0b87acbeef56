/*
 * Request fields set directly, with no accessors; consumeAmt is the one int, and all the others
 * are strings.
 */
package com.velroria.yuhuansmk.function.merchantpayment.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class GetMerchantRequest extends BaseRequest {
    public String ses_id;
    public String bizId;
    public int consumeAmt;
    public String canUse;
    public String biztermId;

    public String userId;
    public String trcode;
}
