/*
 * Reply bean made of the inherited BaseResponly fields plus a list of DataBean sites, paging
 * counters and one RideinfodataBean. It has plain fields with getters and setters and no logic, so
 * units and codes are recorded only in the field notes: distance in metres, amounts in fen,
 * rentState as a string code.
 */
package com.velroria.yuhuansmk.function.bike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

/**
 * Nearby-site reply (F012 bikes, F017 parking meters): one page of sites plus the user's current ride.
 */
public class BikeMapResponly extends BaseResponly {

    /**
     * May be null when the reply has no site list, so check it before iterating.
     */
    private List<DataBean> data;
    private int currPage;
    private int totalPage;
    private RideinfodataBean rideinfodata;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public RideinfodataBean getRideinfodata() {
        return rideinfodata;
    }

    public void setRideinfodata(RideinfodataBean rideinfodata) {
        this.rideinfodata = rideinfodata;
    }

    public static class DataBean {

        private String siteName;
        /**
         * A double, so it can hold fractions of a metre; round it before showing it.
         */
        private double distance; //距离(米)
        private int availbike; //可借车辆
        private int availparking; //可还车位
        /**
         * Coordinates arrive as text and must be parsed, for example with Double.parseDouble,
         * before use on a map; a null value makes that throw NullPointerException and an empty one
         * NumberFormatException.
         */
        private String lat;
        private String lng;

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public int getAvailbike() {
            return availbike;
        }

        public void setAvailbike(int availbike) {
            this.availbike = availbike;
        }

        public int getAvailparking() {
            return availparking;
        }

        public void setAvailparking(int availparking) {
            this.availparking = availparking;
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
    }

    /**
     * The user's current ride; rentState is null when there is none.
     */
    public static class RideinfodataBean {

        /**
         * Held as text, so checks must compare it with "1", "2" or "5" as strings, not as ints.
         */
        private String rentState; //1:骑行中，2:已还车，5:临时锁车
        private String minutes; //已骑行分钟
        private String rentNo;
        /**
         * Amount in fen as text: "150" divided by 100 gives 1.50 yuan.
         */
        private String trAmt; //消费金额(分)

        public String getRentState() {
            return rentState;
        }

        public void setRentState(String rentState) {
            this.rentState = rentState;
        }

        public String getMinutes() {
            return minutes;
        }

        public void setMinutes(String minutes) {
            this.minutes = minutes;
        }

        public String getRentNo() {
            return rentNo;
        }

        public void setRentNo(String rentNo) {
            this.rentNo = rentNo;
        }

        public String getTrAmt() {
            return trAmt;
        }

        public void setTrAmt(String trAmt) {
            this.trAmt = trAmt;
        }
    }
}
