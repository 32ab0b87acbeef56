/*
 * Response of the bank query as a list of BankItem entries. A picker shows each item's name
 * through getPickerViewText, and bankid stays with it.
 */
package com.velroria.yuhuansmk.function.card.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

/**
 * 查询银行
 */

public class ApplyBankResp extends BaseResponly {

    public List<BankItem> data;

    public class BankItem implements IPickerViewData {
        public String bankid;
        public String name;

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
