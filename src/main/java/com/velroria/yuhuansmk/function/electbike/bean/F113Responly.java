/*
 * Wraps the rider's trip list on top of the common reply fields. Every trip value is text, so
 * display code parses it before converting units: mile "2500" is 2.5 km, ridingTime "90000" is 90
 * seconds, and payCost "150" is 1.50 yuan.
 */
package com.velroria.yuhuansmk.function.electbike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

/**
 * 我的行程接口响应 (F113)
 */
public class F113Responly extends BaseResponly {

    /**
     * Null when the reply has no data key, which is a different case from an empty list.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One trip. All values are strings; mile is metres and ridingTime milliseconds.
     */
    public static class DataDTO {

        private String carId;
        /**
         * Parse to an integer and divide by 100 for yuan; Integer.parseInt throws on null.
         */
        private String payCost; //金额(分)
        private String addressStart;
        private String addressEnd;
        private String mile; //骑行距离(米)
        private String ridingTime; //骑行时长(毫秒)
        /**
         * Start and end times stay as the server's text; nothing here parses them, so ordering by
         * them compares strings.
         */
        private String startTime;
        private String endTime;
        /**
         * Test with "4".equals(izPaid) so that a null value reads as not matching instead of
         * throwing.
         */
        private String izPaid; //4:已支付
        /**
         * Trip id as text, kept separate from carId, which names the bike.
         */
        private String id;
        /**
         * Same key name as serviceId in F100, F118 and F120.
         */
        private String serviceId;

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getPayCost() {
            return payCost;
        }

        public void setPayCost(String payCost) {
            this.payCost = payCost;
        }

        public String getAddressStart() {
            return addressStart;
        }

        public void setAddressStart(String addressStart) {
            this.addressStart = addressStart;
        }

        public String getAddressEnd() {
            return addressEnd;
        }

        public void setAddressEnd(String addressEnd) {
            this.addressEnd = addressEnd;
        }

        public String getMile() {
            return mile;
        }

        public void setMile(String mile) {
            this.mile = mile;
        }

        public String getRidingTime() {
            return ridingTime;
        }

        public void setRidingTime(String ridingTime) {
            this.ridingTime = ridingTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getIzPaid() {
            return izPaid;
        }

        public void setIzPaid(String izPaid) {
            this.izPaid = izPaid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }
    }
}
