/*
 * Receives the outcomes of two password flows: setting one yields a RegisterResponly, resetting
 * one a BaseResponly, and either failure passes a message.
 */
package com.velroria.yuhuansmk.function.login.view;

import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

/**
 * 设置登录密码接口.
 */
public interface SetLoginPwdView {
    void setPwdScuess(RegisterResponly scuess);
    void setPwdFalure(String falure);
    void reSetPwdScuess(BaseResponly scuess);
    void reSetPwdFailure(String falure);
}
