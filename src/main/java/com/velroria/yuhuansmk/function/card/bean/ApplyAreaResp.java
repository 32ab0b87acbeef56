/*
 * Response listing areas as AreaItem entries. A picker shows each item's name through
 * getPickerViewText, while regionId stays with the item.
 */
package com.velroria.yuhuansmk.function.card.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

public class ApplyAreaResp extends BaseResponly {

    public List<AreaItem> data;

    public class AreaItem implements IPickerViewData {
        public String regionId;
        public String name;

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
