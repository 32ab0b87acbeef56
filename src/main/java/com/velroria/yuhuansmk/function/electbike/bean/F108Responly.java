/*
 * Reply type that adds a match flag and a part name to the base response, both kept as unchecked
 * strings.
 */
package com.velroria.yuhuansmk.function.electbike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

/**
 * 根据二维码获取组件部位名称
 */
public class F108Responly extends BaseResponly {

    private String izMatch; //是否匹配,1:是，0:否
    /**
     * Nothing here ties this value to izMatch, so it may be null or empty whatever the flag says.
     */
    private String partName;

    public String getIzMatch() {
        return izMatch;
    }

    public void setIzMatch(String izMatch) {
        this.izMatch = izMatch;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }
}
