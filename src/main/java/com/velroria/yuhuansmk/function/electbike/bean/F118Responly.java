/*
 * Wraps one order's details under data so the whole reply can be put into an intent extra. Java
 * serialization needs every object reached through a field to be Serializable, so DataDTO
 * implements it too. Fields declared in BaseResponly are written only if that class is
 * Serializable as well.
 */
package com.velroria.yuhuansmk.function.electbike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.io.Serializable;

/**
 * 订单查询接口响应 (F118); travels to PayResultActivity as a Serializable extra
 */
public class F118Responly extends BaseResponly implements Serializable {

    /**
     * Must stay a Serializable type, or writing the extra throws NotSerializableException.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {

        /**
         * Test with equals, e.g. "3".equals(izPaid), which is false for null.
         */
        private String izPaid; //3:待自动支付
        private String carId;
        private String id;
        /**
         * Text in fen, e.g. "250" is 2.50 yuan.
         */
        private String payCost; //金额(分)
        private String serviceId;
        /**
         * Text, e.g. "600000" is 600 seconds, or 10 minutes.
         */
        private String ridingTime; //骑行时长(毫秒)
        /**
         * Text, e.g. "1200" is 1.2 km.
         */
        private String mile; //骑行距离(米)

        public String getIzPaid() {
            return izPaid;
        }

        public void setIzPaid(String izPaid) {
            this.izPaid = izPaid;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPayCost() {
            return payCost;
        }

        public void setPayCost(String payCost) {
            this.payCost = payCost;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getRidingTime() {
            return ridingTime;
        }

        public void setRidingTime(String ridingTime) {
            this.ridingTime = ridingTime;
        }

        public String getMile() {
            return mile;
        }

        public void setMile(String mile) {
            this.mile = mile;
        }
    }
}
