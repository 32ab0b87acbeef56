/*
 * Wraps a service point's parking areas: data holds a list of ParkingsDTO, each a polygon with a
 * centre point, an owning serviceId and a name. ParkingsDTO is nested in the response class, not
 * in DataDTO, although only DataDTO refers to it.
 */
package com.velroria.yuhuansmk.function.electbike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

/**
 * 服务点详情接口响应 (F120)
 */
public class F120Responly extends BaseResponly {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * Null when the reply has no parkings key.
         */
        private List<ParkingsDTO> parkings;

        public List<ParkingsDTO> getParkings() {
            return parkings;
        }

        public void setParkings(List<ParkingsDTO> parkings) {
            this.parkings = parkings;
        }
    }

    public static class ParkingsDTO {

        /**
         * Longitude comes first, so a vertex [120.0, 30.0] is lng 120.0, lat 30.0; swap the order
         * when building lat/lng points. Inner lists are not checked for length.
         */
        private List<List<Double>> pointList; //多边形顶点,每点为[经度,纬度]
        /**
         * Centre coordinates are text, unlike the polygon's doubles, so parse them before use.
         */
        private String centerLat;
        private String centerLng;
        private String serviceId;
        private String name;

        public List<List<Double>> getPointList() {
            return pointList;
        }

        public void setPointList(List<List<Double>> pointList) {
            this.pointList = pointList;
        }

        public String getCenterLat() {
            return centerLat;
        }

        public void setCenterLat(String centerLat) {
            this.centerLat = centerLat;
        }

        public String getCenterLng() {
            return centerLng;
        }

        public void setCenterLng(String centerLng) {
            this.centerLng = centerLng;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
