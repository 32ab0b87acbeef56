/*
 * Response listing careers as CareerItem entries. A picker shows name through getPickerViewText,
 * while careerId stays with the item.
 */
package com.velroria.yuhuansmk.function.card.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

public class CareerResp extends BaseResponly {

    public List<CareerItem> data;

    public class CareerItem implements IPickerViewData {
        public String name;
        public String careerId;


        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
