/*
 * Details of a single card: numbers, balance, state, type, binding organization, opening bank and
 * holder name. All are public strings alongside BaseResponly's fields.
 */
package com.velroria.yuhuansmk.function.cardcharge.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public class CardDetailResp extends BaseResponly {

    public String cardNo;
    public String subCardNo;
    public String balance;
    public String cardState;
    public String cardType;
    public String bindType;
    public String bindOrg;
    public String bindOrgName;
    public String bindTime;
    public String openBankId;
    public String openBankName;
    public String name;
    public String cardTypeName;

}
