/*
 * Holds a merchant's result, msg, bizName, bizAddress and trcode strings together with an
 * activedata list. Each list item pairs an activeid with an image string and a jumpurl. The class
 * extends BaseRequest, and every accessor only reads or writes its field with no checks, so any
 * value never set stays null.
 */
package com.velroria.yuhuansmk.function.unioncard.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

import java.util.List;

public class MerchantDetailResp extends BaseRequest {

    private String result;
    private String bizName;
    private String bizAddress;
    private String trcode;
    private String msg;
    /**
     * Null when never set, and getActivedata returns the stored list itself, so callers should
     * check for null before iterating.
     */
    private List<ActivedataDTO> activedata;

    public List<ActivedataDTO> getActivedata() {
        return activedata;
    }

    public void setActivedata(List<ActivedataDTO> activedata) {
        this.activedata = activedata;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public String getTrcode() {
        return trcode;
    }

    public void setTrcode(String trcode) {
        this.trcode = trcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getBizAddress() {
        return bizAddress;
    }

    public void setBizAddress(String bizAddress) {
        this.bizAddress = bizAddress;
    }

    /**
     * A plain holder for one activedata item. Because activeid is a String, ids must be compared
     * with equals rather than ==.
     */
    public static class ActivedataDTO {
        private String activeid;
        private String activeimg;
        private String jumpurl;

        public String getActiveid() {
            return activeid;
        }

        public void setActiveid(String activeid) {
            this.activeid = activeid;
        }

        public String getActiveimg() {
            return activeimg;
        }

        public void setActiveimg(String activeimg) {
            this.activeimg = activeimg;
        }

        public String getJumpurl() {
            return jumpurl;
        }

        public void setJumpurl(String jumpurl) {
            this.jumpurl = jumpurl;
        }
    }
}
