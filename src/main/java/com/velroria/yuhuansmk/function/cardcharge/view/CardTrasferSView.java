package com.velroria.yuhuansmk.function.cardcharge.view;

import com.velroria.yuhuansmk.function.cardcharge.bean.OrderResp;
import com.velroria.yuhuansmk.function.cardcharge.bean.QueryCardResp;
import com.velroria.yuhuansmk.function.merchantpayment.bean.CmPwdResp;

/**
 * Like CardChargeView, but without the name lookup and with an extra password callback that takes
 * a CmPwdResp.
 */
public interface CardTrasferSView {
    /**
     * 下单成功
     *
     * @param resp 返回体
     */
    void OrderSuccess(OrderResp resp);

    /**
     * 下单失败
     *
     * @param errMsg 错误信息
     */
    void OrderFail(String errMsg);

    /**
     * 验证成功
     *
     * @param resp 返回体
     */
    void VerifySuccess(String resp);

    /**
     * 验证失败
     *
     * @param errMsg 错误信息
     */
    void VerifyFail(String errMsg);

    /**
     * 支付渠道
     *
     * @param Type 是否微信支付
     */
    void PayWxType(boolean Type);

    /**
     * Delivers the password response. No matching failure callback is declared here.
     */
    void InputPwdSuc(CmPwdResp resp);


    /**
     * 查询卡成功
     *
     * @param resp 返回体
     */
    void QueryCardSuccess(QueryCardResp resp);

    /**
     * 查询卡失败
     *
     * @param errMsg 错误信息
     */
    void QueryCardFail(String errMsg);
}
