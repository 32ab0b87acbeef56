/*
 * Callbacks for the third card-application screen, covering the form-data load and lookups for
 * nation, area, career, trade, bank and bank area. Each success hands over its own response type.
 * Most lookups also have a failure callback carrying a message.
 */
package com.velroria.yuhuansmk.function.card.view;

import com.velroria.yuhuansmk.function.card.bean.ApplyAreaResp;
import com.velroria.yuhuansmk.function.card.bean.ApplyBankResp;
import com.velroria.yuhuansmk.function.card.bean.ApplyInfoResp;
import com.velroria.yuhuansmk.function.card.bean.BankAreaResp;
import com.velroria.yuhuansmk.function.card.bean.CareerResp;
import com.velroria.yuhuansmk.function.card.bean.NationResp;
import com.velroria.yuhuansmk.function.card.bean.TradeResp;

public interface CardApply3rdView {
    void queryApplyDataSuccess(ApplyInfoResp resp);
    void queryApplyDataFail(String message);

    void queryNationSuccess(NationResp resp);
    void queryNationFail(String message);

    void queryAreaSuccess(ApplyAreaResp resp);
    void queryAreaFail(String message);

    /**
     * Career has no failure callback here, so an implementer cannot be told about a failed career
     * lookup through this interface.
     */
    void queryCareerSuccess(CareerResp resp);

    /**
     * Trade likewise has only a success callback.
     */
    void queryTradeSuccess(TradeResp resp);

    void queryBankSuccess(ApplyBankResp resp);
    void queryBankFail(String message);

    void queryBankAreaSuccess(BankAreaResp resp);
    void queryBankAreaFail(String message);
}
