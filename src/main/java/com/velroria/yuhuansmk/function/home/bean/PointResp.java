/*
 * Extends BaseResponly with paging counters and three lists: data of PointMessage, data1 of Region
 * and data2 of BusinessType.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

public class PointResp extends BaseResponly {
    public int currPage;
    public int totalCount;
    public int totalPage;
    public List<PointMessage> data;
    public List<Region> data1;
    public List<BusinessType> data2;

    /**
     * These nested classes are non-static, so creating one in code needs an enclosing PointResp
     * instance.
     */
    public class BusinessType{
        public String businessType;
        public String funcName;
    }
    public class Region{
        public String brchRegion;
        public String regionName;
    }
    public class PointMessage{
        public int brchId;
        public String brchAddress;
        public String branchIcon;
        public String brchName;
        public String distance;
    }
}
