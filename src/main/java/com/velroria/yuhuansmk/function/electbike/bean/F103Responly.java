/*
 * Models the order detail reply: the base response plus a nested DataDTO with the same nine ride
 * fields as the settlement reply and four extra state flags. All values are strings; the flags
 * hold coded text such as "1" or "0" per their field comments, and a flag the reply omits stays
 * null.
 */
package com.velroria.yuhuansmk.function.electbike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

/**
 * 订单详情接口响应
 */
public class F103Responly extends BaseResponly {

    /**
     * Null until setData runs; readers must check it before calling any DataDTO getter.
     */
    private DataDTO data;



    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Its own nested type, distinct from the settlement reply's DataDTO, so values must be copied
     * field by field between the two.
     */
    public static class DataDTO {

        private String carId;
        private String rideTime;
        private String lat;
        private String lng;
        private String restBattery;
        private String restMileage;
        private String costFee;
        private String rideDistance;
        private String orderId;
        private String ridingState; //车辆是否骑行,1:骑行中，0:非骑行中
        private String helmetPopup; //是否启用头盔柜弹窗,1:有，0:无
        /**
         * Unlike the other flags this one has three codes, so a plain true/false check on it would
         * lose the difference between "2" and "3".
         */
        private String helmetState; //头盔取放状态,1:取帽放帽，2:无,3:取帽或放帽
        private String imei; //是否有头盔, 0:无头盔，1:有头盔(是计算卡号)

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

        /**
         * Returns the raw code string; a null or unexpected code is passed through unchanged.
         */
        public String getRidingState() {
            return ridingState;
        }

        public void setRidingState(String ridingState) {
            this.ridingState = ridingState;
        }

        /**
         * Null when the reply omits the flag, which is a different state from the "0" code.
         */
        public String getHelmetPopup() {
            return helmetPopup;
        }

        public void setHelmetPopup(String helmetPopup) {
            this.helmetPopup = helmetPopup;
        }

        public String getHelmetState() {
            return helmetState;
        }

        public void setHelmetState(String helmetState) {
            this.helmetState = helmetState;
        }

        /**
         * Returns the field as stored; no conversion to a number or boolean happens here.
         */
        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }
    }
}
