/*
 * Response to the agreement query: ProType plus Proheader and Procontent strings, read straight
 * from public fields.
 */
package com.velroria.yuhuansmk.function.card.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public class AgreementResp extends BaseResponly {

    public String ProType;
    public String Proheader;
    public String Procontent;

}
