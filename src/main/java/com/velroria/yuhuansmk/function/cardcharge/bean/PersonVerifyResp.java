/*
 * Verification response adding a name and a card number to BaseResponly's fields.
 */
package com.velroria.yuhuansmk.function.cardcharge.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public class PersonVerifyResp extends BaseResponly {

    public String name;
    public String cardNo;

}
