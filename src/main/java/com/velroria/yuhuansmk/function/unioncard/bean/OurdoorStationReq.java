/*
 * A paged query request keyed by zdName. pageNum and pageSize are Strings, so callers convert
 * numbers first; for example, String.valueOf(2) gives "2".
 */
package com.velroria.yuhuansmk.function.unioncard.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

public class OurdoorStationReq extends BaseRequest {

    private String zdName;
    private String pageNum;
    private String pageSize;
    /**
     * Public, so trcode can be set directly or through setTrcode, and both write this one field.
     */
    public String trcode;

    public String getZdName() {
        return zdName;
    }

    public void setZdName(String zdName) {
        this.zdName = zdName;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getTrcode() {
        return trcode;
    }

    public void setTrcode(String trcode) {
        this.trcode = trcode;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
