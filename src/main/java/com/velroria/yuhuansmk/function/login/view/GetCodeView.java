/*
 * Receives results of three steps (requesting a code, checking it and changing the phone number),
 * each as a success response or a failure message.
 */
package com.velroria.yuhuansmk.function.login.view;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

/**
 * 获取短信验证码接口.
 */

public interface GetCodeView {
    //获取验证码成功
    void getCodeScuess(BaseResponly scuess);
    void getCodeFail(String falure);
    //校验验证码成功
    void verifyCodeScuess(BaseResponly scuess);
    void verifyCodeFail(String falure);
    void changePhoneScuess(BaseResponly scuess);
    void changePhoneFailure(String falure);
}
