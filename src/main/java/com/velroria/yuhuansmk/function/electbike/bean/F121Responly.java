/*
 * Lists nearby bikes as points with battery level and range. lat and lng are primitive doubles, so
 * a missing key reads as 0.0, not null. restBattery is a boxed Double that can be null, and
 * unboxing a null into a double throws NullPointerException.
 */
package com.velroria.yuhuansmk.function.electbike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

/**
 * 附近车辆接口响应 (F121)
 */
public class F121Responly extends BaseResponly {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        private double lat;
        private double lng;
        private Double restBattery; //剩余电量(%)
        /**
         * Text, although the battery level is numeric; parse it before comparing ranges.
         */
        private String restMileage; //剩余里程(km)

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public Double getRestBattery() {
            return restBattery;
        }

        public void setRestBattery(Double restBattery) {
            this.restBattery = restBattery;
        }

        public String getRestMileage() {
            return restMileage;
        }

        public void setRestMileage(String restMileage) {
            this.restMileage = restMileage;
        }
    }
}
