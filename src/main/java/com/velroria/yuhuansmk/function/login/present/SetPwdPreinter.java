/*
 * Callbacks for setting a first login password, which returns a RegisterResponly, and for
 * resetting a password, which returns a plain BaseResponly. Each has a matching failure method
 * that takes a message.
 */
package com.velroria.yuhuansmk.function.login.present;

import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public interface SetPwdPreinter {
    /**
     * 设置密码成功
     */
    void setPwdScuess(RegisterResponly result);

    /**
     * 设置密码失败
     */
    void setPwdFalure(String result);

    /**
     * 重置密码成功
     */
    void reSetPwdScuess(BaseResponly result);

    /**
     * 重置密码失败
     */
    void reSetPwdFailure(String result);

}
