/*
 * Callbacks for three separate verification-code steps: requesting a code, verifying it and
 * changing the phone number. Each step has one success method carrying the server response and one
 * failure method carrying a message.
 */
package com.velroria.yuhuansmk.function.login.present;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public interface GetCodePreinter {
    /**
     * 验证码请求成功
     */
    void getCodeScuess(BaseResponly result);

    /**
     * 验证码请求失败
     */
    void getCodeFail(String result);

    /**
     * 验证成功
     */
    void verifyCodeScuess(BaseResponly result);

    /**
     * 验证请求失败
     */
    void verifyCodeFail(String result);

    /**
     * 修改手机号成功
     */
    void changePhoneScuess(BaseResponly result);

    /**
     * 修改手机号失败
     */
    void changePhoneFailure(String result);
}
