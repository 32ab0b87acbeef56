/*
 * Request body for a paged ranking query: session identity plus page size and page number, each
 * with a getter and a setter.
 */
package com.velroria.yuhuansmk.function.greentravel.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

/**
 * Green travel ranking request (B001), paged; every field is sent as a string.
 */
public class GreanRankReq extends BaseRequest {

    /**
     * No field has a default, so any field left unset stays null.
     */
    private String userId;
    private String trcode;
    private String ses_id;
    /**
     * Page size and number are set as text, e.g. page 2 with 20 rows per page is pageNum "2" and
     * pageSize "20".
     */
    private String pageSize;
    private String pageNum;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTrcode() {
        return trcode;
    }

    public void setTrcode(String trcode) {
        this.trcode = trcode;
    }

    public String getSes_id() {
        return ses_id;
    }

    public void setSes_id(String ses_id) {
        this.ses_id = ses_id;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }
}
