/*
 * Extends BaseResponly with public text fields for one branch, including its address, hours and
 * contact number.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public class PointDetailResp extends BaseResponly {
    public String businessScope;
    public String businessHours;
    public String brchAddress;
    /**
     * Coordinates are text; parse them before use.
     */
    public String lng;
    public String lat;
    public String  branchIcon;
    public String  brchName;
    public String  brchTelNo;
    public String brchType;
}
