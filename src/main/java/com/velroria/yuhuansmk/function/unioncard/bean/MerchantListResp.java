/*
 * Gson reply bean: a list of merchant entries, each with name, address, id and icon as strings,
 * alongside the inherited result and msg.
 */
package com.velroria.yuhuansmk.function.unioncard.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

/**
 * Partner merchant list reply (L003).
 */
public class MerchantListResp extends BaseResponly {

    /**
     * Gson leaves this null when the reply has no data field; check it before iterating.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Static, so entries can be built without an enclosing MerchantListResp instance.
     */
    public static class DataDTO {

        private String bizName;
        private String bizAddress;
        /**
         * bizId is a string, so compare it with equals rather than ==.
         */
        private String bizId;
        private String bizIcon;

        public String getBizName() {
            return bizName;
        }

        public void setBizName(String bizName) {
            this.bizName = bizName;
        }

        public String getBizAddress() {
            return bizAddress;
        }

        public void setBizAddress(String bizAddress) {
            this.bizAddress = bizAddress;
        }

        public String getBizId() {
            return bizId;
        }

        public void setBizId(String bizId) {
            this.bizId = bizId;
        }

        public String getBizIcon() {
            return bizIcon;
        }

        public void setBizIcon(String bizIcon) {
            this.bizIcon = bizIcon;
        }
    }
}
