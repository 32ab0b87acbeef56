package com.velroria.yuhuansmk.function.login.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

/**
 * LoginModel.register posts this; trcode, not the class, chooses the endpoint path.
 */
public class RegisterRequest extends BaseRequest {
   public String loginName;//登录名
   public String trcode;
   public String pwd;      //密码
   public String termId;       //终端 ID
   public String termSys;//终端系统
   public String termModel;//型号
   public String termSysVersion;//系统版本
   public String appVersionNo;//APP 版本号
}
