package com.velroria.yuhuansmk.function.home.view;

import com.velroria.yuhuansmk.function.auth.bean.Ocr01Resp;
import com.velroria.yuhuansmk.function.home.bean.ElecCardReadyResp;
import com.velroria.yuhuansmk.function.home.bean.ElecSignResp;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

/**
 * desc   : 电子居住证
 */
public interface ElecCardView {
    /**
     * 获取电子居住证信息
     * @param result
     */
    void returnData(ElecCardReadyResp result);

    /**
     * 电子居住证签约信息
     * @param result
     */
    void returnSignData(ElecSignResp result);

    /**
     * 电子居住证签约信息修改
     * @param result
     */
    void returnUpdateInfo(BaseResponly result);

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
    /**
     * Shared failure callback for the requests that have no dedicated failure method here.
     */
    void returnFail(String msg);
}
