/*
 * Request body with three public strings: a service code, an organisation code and a terminal
 * number.
 */
package com.velroria.yuhuansmk.function.electbike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class F119Request extends BaseRequest {
    public String trcode;
    public String electricPin;
    public String termId;
}
