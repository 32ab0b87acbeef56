package com.velroria.yuhuansmk.function.home.view;

import com.velroria.yuhuansmk.function.auth.bean.Ocr01Resp;
import com.velroria.yuhuansmk.function.home.bean.BT05Resp;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

/**
 * Callbacks for the card application screen: verification code, application, BT05 query and OCR
 * check, each reported through its own method.
 */
public interface ApplyCitizenCardView {

    /**
     * 获取验证码成功
     * @param result
     */
    void getCodeScuess(BaseResponly result);

    /**
     * 获取验证码失败
     * @param msg
     */
    void getCodeFailure(String msg);

    /**
     * 申领成功
     * @param result
     */
    void applyScuess(BaseResponly result);

    /**
     * 申领失败
     * @param msg
     */
    void applyFailure(String msg);

    /**
     * 获取BT05成功
     * @param result
     */
    void getBT05Success(BT05Resp result);

    /**
     * OCR鉴权成功
     * @param result
     */
    void AuthOcrSuccess(Ocr01Resp result);

    /**
     * OCR鉴权失败
     * @param msg
     */
    void AuthOcrFail(String msg);
}
