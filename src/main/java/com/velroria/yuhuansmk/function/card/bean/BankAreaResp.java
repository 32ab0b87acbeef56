/*
 * Response of the branch query as a list of BankAreaItem entries. Each entry repeats the region
 * and bank ids and names beside its own branch fields. The picker shows brchName, so a single
 * selection yields the branch together with its bank and region.
 */
package com.velroria.yuhuansmk.function.card.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

public class BankAreaResp extends BaseResponly {

    public List<BankAreaItem> data;

    public class BankAreaItem implements IPickerViewData {
        public String brchId;
        public String brchName;
        public String regionId;
        public String regionName;
        public String bankId;
        public String bankName;

        @Override
        public String getPickerViewText() {
            return brchName;
        }
    }
}
