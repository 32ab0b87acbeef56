package com.velroria.yuhuansmk.function.cardcharge.view;

import com.velroria.yuhuansmk.function.cardcharge.bean.OrderResp;
import com.velroria.yuhuansmk.function.cardcharge.bean.QueryCardResp;
import com.velroria.yuhuansmk.function.cardcharge.bean.SearchUserCardNameResp;

/**
 * Callbacks for the card charge screen: ordering, verification, payment channel, card query and
 * card-holder name lookup. Failures carry only a message, and verification success also arrives as
 * a plain string.
 */
public interface CardChargeView {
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


    /**
     * 查询卡用户名成功
     *
     * @param resp 返回体
     */
    void SearchUserCardNameSuccess(SearchUserCardNameResp resp);

    /**
     * 查询卡用户名失败
     *
     * @param errMsg 错误信息
     */
    void SearchUserCardNameFail(String errMsg);
}
