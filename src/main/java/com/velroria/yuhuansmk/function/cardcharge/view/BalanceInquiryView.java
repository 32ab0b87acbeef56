package com.velroria.yuhuansmk.function.cardcharge.view;

import com.velroria.yuhuansmk.function.cardcharge.bean.BalanceResp;
import com.velroria.yuhuansmk.function.cardcharge.bean.QueryCardResp;

/**
 * Callbacks for balance and card queries, each with a success variant and a failure variant.
 */
public interface BalanceInquiryView {
    /**
     * 获取余额成功
     *
     * @param resp 返回体
     */
    void getBalanceSuccess(BalanceResp resp);

    /**
     * 获取余额失败
     *
     * @param errMsg 错误信息
     */
    void getBalanceFail(String errMsg);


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
