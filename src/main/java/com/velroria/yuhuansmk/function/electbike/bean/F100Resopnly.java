/*
 * Wraps one bike's details under data on top of the common reply fields. All details arrive as
 * text, coordinates included, so map code parses lat and lng before placing the bike, and status
 * checks compare strings rather than numbers.
 */
package com.velroria.yuhuansmk.function.electbike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

/**
 * 查询车辆信息接口响应 (F100)
 */
public class F100Resopnly extends BaseResponly {

    /**
     * Null if the reply has no data object; check it before reading errType.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Bike details. All values are strings; errType null or "1" means the bike can be rented, otherwise msg says why not.
     */
    public static class DataDTO {

        /**
         * Test with "1".equals(errType) together with a null check, since both cases mark the bike
         * as usable.
         */
        private String errType; //错误类型,1:可用
        /**
         * carId and serviceId use the same key names as the trip and order rows in F113 and F118.
         */
        private String carId;
        private String restMileage; //剩余里程
        private String serviceId;
        private String msg; //不可用原因
        /**
         * Text here, unlike the double lat in F121; Double.parseDouble throws on null or malformed
         * text.
         */
        private String lat;
        private String lng;
        private String imei;

        public String getErrType() {
            return errType;
        }

        public void setErrType(String errType) {
            this.errType = errType;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getRestMileage() {
            return restMileage;
        }

        public void setRestMileage(String restMileage) {
            this.restMileage = restMileage;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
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

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }
    }
}
