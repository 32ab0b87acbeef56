/*
 * Response listing trades as TradeItem entries. A picker shows name through getPickerViewText,
 * while tradeId stays with the item.
 */
package com.velroria.yuhuansmk.function.card.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

public class TradeResp extends BaseResponly {

    public List<TradeItem> data;

    public class TradeItem implements IPickerViewData {

        public String name;
        public String tradeId;

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
