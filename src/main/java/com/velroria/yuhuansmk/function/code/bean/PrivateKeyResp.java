/*
 * Adds one key string to the common reply fields; it stays null unless the reply sets it.
 */
package com.velroria.yuhuansmk.function.code.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

/**
 * Reply to F003: the private key that signs the offline ride codes.
 */
public class PrivateKeyResp extends BaseResponly {

    private String prikey;

    public String getPrikey() {
        return prikey;
    }
}
