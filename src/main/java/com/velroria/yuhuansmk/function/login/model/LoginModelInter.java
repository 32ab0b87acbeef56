/*
 * Contract for the login-area calls that LoginModel carries out. Each method takes a request bean
 * and a listener, and the listener type groups the calls. LoginPreInter serves login.
 * GetCodePreinter serves getting and verifying codes and phone change. SetPwdPreinter serves
 * registration and password reset.
 */
package com.velroria.yuhuansmk.function.login.model;

import com.velroria.yuhuansmk.function.login.bean.ChangePhoneRequest;
import com.velroria.yuhuansmk.function.login.bean.GetCodeRequest;
import com.velroria.yuhuansmk.function.login.bean.LoginRequest;
import com.velroria.yuhuansmk.function.login.bean.ReSetPwdRequest;
import com.velroria.yuhuansmk.function.login.bean.RegisterRequest;
import com.velroria.yuhuansmk.function.login.bean.VerifyCodeRequest;
import com.velroria.yuhuansmk.function.login.present.GetCodePreinter;
import com.velroria.yuhuansmk.function.login.present.LoginPreInter;
import com.velroria.yuhuansmk.function.login.present.SetPwdPreinter;

public interface LoginModelInter {
    void loginHttp(LoginRequest bean,LoginPreInter lisenter);
    void getCode(GetCodeRequest bean,GetCodePreinter listener);
    void verifyCode(VerifyCodeRequest bean, GetCodePreinter listener);
    void register(RegisterRequest bean, SetPwdPreinter listener);
    void reSetPwd(ReSetPwdRequest bean, SetPwdPreinter listener);
    void changePhone(ChangePhoneRequest bean, GetCodePreinter listener);

}
