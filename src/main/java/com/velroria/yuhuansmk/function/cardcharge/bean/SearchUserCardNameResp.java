/*
 * Lookup response giving the recharge card number, Flag and Name. The last two use capitalized
 * field names.
 */
package com.velroria.yuhuansmk.function.cardcharge.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public class SearchUserCardNameResp extends BaseResponly {
    public String rechgCardNo;
    public String Flag;
    public String Name;

}
