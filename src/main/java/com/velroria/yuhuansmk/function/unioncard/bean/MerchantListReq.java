/*
 * Request bean sent with BaseRequest's inherited fields; a caller sets the page number, the page
 * size and trcode before sending.
 */
package com.velroria.yuhuansmk.function.unioncard.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

/**
 * Partner merchant list request (L003), paged; page fields are strings.
 */
public class MerchantListReq extends BaseRequest {

    /**
     * Numbers travel as strings, so convert them with String.valueOf before setting them.
     */
    private String pageNum;
    private String pageSize;
    private String trcode;

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getTrcode() {
        return trcode;
    }

    public void setTrcode(String trcode) {
        this.trcode = trcode;
    }
}
