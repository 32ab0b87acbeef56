/*
 * Gson reply bean that adds two strings to the inherited result and msg; either one is null when
 * the reply leaves it out.
 */
package com.velroria.yuhuansmk.function.merchantpayment.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

/**
 * Merchant reply (O009): name and icon of the merchant being paid.
 */
public class GetMerchantResp extends BaseResponly {

    /**
     * Icon reference stored as sent, with no check here.
     */
    private String bizIcon;
    private String bizName;

    public String getBizIcon() {
        return bizIcon;
    }

    public void setBizIcon(String bizIcon) {
        this.bizIcon = bizIcon;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }
}
