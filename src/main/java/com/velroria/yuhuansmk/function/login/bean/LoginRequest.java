/*
 * Request fields for login, including terminal and app details, and Serializable on top of
 * BaseRequest. The device-list and device-deletion models also send this type, each using its
 * trcode as the path after the host.
 */
package com.velroria.yuhuansmk.function.login.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

import java.io.Serializable;

public class LoginRequest extends BaseRequest implements Serializable {

    public String loginName;  // 登录名
    public String trcode;
    public String pwd;
    public String loginType;//登录类型
    public String handleType; //操作类型
    public String authCode;    //验证码
    public String termId;      //终端 ID
    public String brandName;   //品牌名称
    public String termSys; //终端系统
    public String termSysVersion; //终端系统版本号
    public String appVersionNo; //app 版本号
    public String termModel;     //型号
    public String checkType;


}
