/*
 * Login response; LoginModel passes it to loginScuess only when its result is "0".
 */
package com.velroria.yuhuansmk.function.login.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public class LoginResply extends BaseResponly {
    public String ses_id;
   public int userId;
   public String loginName_jm;
}
