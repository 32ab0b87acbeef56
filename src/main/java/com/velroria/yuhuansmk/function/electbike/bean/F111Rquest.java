/*
 * Request body with two public string fields: a service code and a terminal number.
 */
package com.velroria.yuhuansmk.function.electbike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class F111Rquest extends BaseRequest {
    public  String trcode; //服务码
    public String  termId;// 平台分配终端号
}
