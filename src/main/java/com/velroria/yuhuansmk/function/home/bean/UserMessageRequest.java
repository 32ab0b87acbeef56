/*
 * Extends BaseRequest with public text fields trcode, userId and ses_id, set directly.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class UserMessageRequest extends BaseRequest {
    public String trcode;
    public String userId ;
    public String ses_id;
}
