/*
 * Adds errNum and checkFlag, both strings, to the fields of BaseResponly.
 */
package com.velroria.yuhuansmk.function.merchantpayment.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public class CmPwdResp extends BaseResponly{
    public String errNum;

    public String checkFlag;
}
