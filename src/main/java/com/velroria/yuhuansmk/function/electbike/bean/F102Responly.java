/*
 * Models the order settlement reply: the shared base response plus one nested DataDTO with the
 * finished ride's figures. Every ride value, from coordinates and battery to fee and distance, is
 * a String, so callers parse numbers themselves and must handle null for absent values.
 */
package com.velroria.yuhuansmk.function.electbike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

/**
 * 订单结算接口响应
 */
public class F102Responly extends BaseResponly {

    /**
     * Null until setData is called; getData returns the reference as is, so callers check for null
     * before reading ride fields.
     */
    private DataDTO data;



    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static, so it can be built without an F102Responly instance; each field is a bare string
     * with no validation, conversion or default.
     */
    public static class DataDTO {

        private String carId;
        private String rideTime;
        private String lat;
        private String lng;
        /**
         * restBattery and restMileage are plain text; no unit or range is enforced, so an empty
         * string or null can reach callers.
         */
        private String restBattery;
        private String restMileage;
        private String costFee;
        private String rideDistance;
        private String orderId;

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getRideTime() {
            return rideTime;
        }

        public void setRideTime(String rideTime) {
            this.rideTime = rideTime;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getRestBattery() {
            return restBattery;
        }

        public void setRestBattery(String restBattery) {
            this.restBattery = restBattery;
        }

        public String getRestMileage() {
            return restMileage;
        }

        public void setRestMileage(String restMileage) {
            this.restMileage = restMileage;
        }

        public String getCostFee() {
            return costFee;
        }

        public void setCostFee(String costFee) {
            this.costFee = costFee;
        }

        public String getRideDistance() {
            return rideDistance;
        }

        public void setRideDistance(String rideDistance) {
            this.rideDistance = rideDistance;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
