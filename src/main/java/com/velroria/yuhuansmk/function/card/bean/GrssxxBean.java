/*
 * Holds one selectable option as an id and label pair, and gives the label to the picker through
 * IPickerViewData.
 */
package com.velroria.yuhuansmk.function.card.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A tax-residency choice (个人所属税收居民) of the application form; the picker shows name, and id
 * is sent as grssxxid.
 */
public class GrssxxBean implements IPickerViewData {
    /**
     * Public and mutable, so callers can read or replace both values directly without the
     * constructor.
     */
    public String id;
    public String name;

    public GrssxxBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
