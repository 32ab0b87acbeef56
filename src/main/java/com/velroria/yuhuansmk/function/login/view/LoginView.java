/*
 * Receives the outcome of a login: the parsed reply on success, a message on failure.
 */
package com.velroria.yuhuansmk.function.login.view;

import com.velroria.yuhuansmk.function.login.bean.LoginResply;

/**
 * 登录接口.
 */
public interface LoginView {
    void loginScuess(LoginResply scuess);
    void loginfail(String falure);
}
