/*
 * Request bean sent with BaseRequest's inherited fields: trcode, page number and page size as
 * strings, plus an end month.
 */
package com.velroria.yuhuansmk.function.unioncard.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

/**
 * Union trade record request (L007): one page of the records up to endDate (yyyy-MM).
 */
public class RecoderListReq extends BaseRequest {

    private String trcode;
    /**
     * Page fields are strings; convert ints with String.valueOf before setting them.
     */
    private String pageNum;
    private String pageSize;
    /**
     * Month in the yyyy-MM form with no day part, which new
     * SimpleDateFormat("yyyy-MM").format(...) produces.
     */
    private String endDate;

    public String getTrcode() {
        return trcode;
    }

    public void setTrcode(String trcode) {
        this.trcode = trcode;
    }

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

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
