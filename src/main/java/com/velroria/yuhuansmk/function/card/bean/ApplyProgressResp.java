/*
 * Response to the progress query, holding applyState, the agt-prefixed name, address, phone and
 * time fields, brchName, and two card numbers.
 */
package com.velroria.yuhuansmk.function.card.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public class ApplyProgressResp extends BaseResponly {

    public String agtaddress;
    public String applyState;
    public String agtName;
    public String brchName;
    public String agttime;
    public String agtTel;
    public String bankCardNo;
    public String cardNo;

}
