/*
 * Plain holder with public fields that a caller fills in before handing it on.
 */
package com.velroria.yuhuansmk.rxjavamanager.entity.req;

import java.lang.reflect.Type;

/**
 * One request of HttpManager.multiExecute: how to send it (POST with a body or GET), where, and the
 * type its reply is parsed into (null keeps the raw reply).
 */
public class MultiRequestModel {

    public enum RequestType {
        Post,
        Get
    }

    public Type type;
    public String path;
    public BaseRequest baseRequestModel;
    /**
     * Defaults to Post, so a GET has to be requested by setting Get.
     */
    public RequestType mRequestType = RequestType.Post;
}
