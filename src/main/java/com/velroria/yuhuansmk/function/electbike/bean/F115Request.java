package com.velroria.yuhuansmk.function.electbike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

/**
 * 维修提交
 */
public class F115Request extends BaseRequest {
    public String trcode; //服务码
    public String termId; //平台分配终端号
    public String electricPin; //机构适用码
    public String serviceId; //所属机构
    public String imei; //	终端IMEI
    public String bikeNo; //车牌号
    public String lat; //纬度
    public String lng;//	经度
    public String payCost;//支付金额
    /**
     * Several part names are joined into one string, and payCost is text too, so format amounts
     * before setting.
     */
    public String partNames;//部件名称，多个用,分隔
    public String orderId;//订单号
    public String radius;
}
