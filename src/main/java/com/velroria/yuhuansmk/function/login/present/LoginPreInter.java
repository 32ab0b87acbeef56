/*
 * Callback pair through which the login model reports either a parsed login response or a failure
 * message.
 */
package com.velroria.yuhuansmk.function.login.present;

import com.velroria.yuhuansmk.function.login.bean.LoginResply;

public interface LoginPreInter {
    /**
     * 登录成功
     */
    void loginScuess(LoginResply result);

    /**
     * 登录失败
     */
    void loginfail(String result);
}
