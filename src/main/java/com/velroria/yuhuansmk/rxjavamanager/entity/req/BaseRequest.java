/*
 * Empty request base type with no fields or behavior.
 */
package com.velroria.yuhuansmk.rxjavamanager.entity.req;

public class BaseRequest {
}
