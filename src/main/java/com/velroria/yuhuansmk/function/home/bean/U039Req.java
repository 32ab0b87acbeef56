/*
 * Extends BaseRequest with public text fields trcode and userId.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class U039Req extends BaseRequest {
     public String trcode;
     public String userId;
}
