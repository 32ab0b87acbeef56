package com.velroria.yuhuansmk.function.cardcharge.view;

import com.velroria.yuhuansmk.function.cardcharge.bean.PersonVerifyResp;

public interface CardTransferView {


    /**
     * 验证成功
     *
     * @param resp 返回体
     */
    void JudgeSuccess(PersonVerifyResp resp);

    /**
     * 验证失败
     *
     * @param errMsg 错误信息
     */
    void JudgeFail(String errMsg);

}
