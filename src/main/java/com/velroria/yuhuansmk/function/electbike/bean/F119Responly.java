/*
 * Models a reply that carries a top-level isAgeNomal string beside a nested DataDTO of two Boolean
 * flags and three string states. The Boolean flags are wrappers, so each can be null as well as
 * true or false.
 */
package com.velroria.yuhuansmk.function.electbike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public class F119Responly extends BaseResponly {

    /**
     * Null until setData runs; check it before reading nested values.
     */
    private DataDTO data;

    /**
     * Sits on the response itself, not inside DataDTO, so it can be read even when data is null.
     */
    private String isAgeNomal;

    public String getIsAgeNomal() {
        return isAgeNomal;
    }

    public void setIsAgeNomal(String isAgeNomal) {
        this.isAgeNomal = isAgeNomal;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * Use Boolean.TRUE.equals rather than unboxing, since a null here would throw
         * NullPointerException on auto-unboxing.
         */
        private Boolean izNeedAuth;
        private Boolean izAuth;
        private String payState;
        private String ridingState;
        private String serviceId;


        public Boolean getIzNeedAuth() {
            return izNeedAuth;
        }

        public void setIzNeedAuth(Boolean izNeedAuth) {
            this.izNeedAuth = izNeedAuth;
        }

        public Boolean getIzAuth() {
            return izAuth;
        }

        public void setIzAuth(Boolean izAuth) {
            this.izAuth = izAuth;
        }

        public String getRidingState() {
            return ridingState;
        }

        public void setRidingState(String ridingState) {
            this.ridingState = ridingState;
        }

        public String getPayState() {
            return payState;
        }

        public void setPayState(String payState) {
            this.payState = payState;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }
    }
}
