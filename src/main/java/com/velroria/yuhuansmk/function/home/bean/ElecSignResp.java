/*
 * Has public fields that are read directly: FragmentMain appends ess_sign after a "?" on the SDK
 * main address.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

/**
 * A001 reply: the signature that opens the electronic social-security card SDK.
 */
public class ElecSignResp extends BaseResponly {
    public String certNo;
    public String name;
    public String ess_sign;
}
