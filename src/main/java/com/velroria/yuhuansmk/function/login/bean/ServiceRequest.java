/*
 * Request carrying a user id, a session id, servPwd and a trcode, all as strings.
 */
package com.velroria.yuhuansmk.function.login.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class ServiceRequest extends BaseRequest {
    public String userId; //用户id
    public String ses_id;//sesId
    public String trcode;
    public String servPwd;//服务密码
}
