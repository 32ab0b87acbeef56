/*
 * Response listing NationItem entries. A picker shows each name via getPickerViewText, and id
 * stays attached to the chosen item.
 */
package com.velroria.yuhuansmk.function.card.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

public class NationResp extends BaseResponly {

    public List<NationItem> data;

    public class NationItem implements IPickerViewData {
        public String name;
        public String id;


        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
