/*
 * Adds no fields or methods, so the request carries only what BaseRequest declares.
 */
package com.velroria.yuhuansmk.function.unioncard.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class LS01Req extends BaseRequest {
}
