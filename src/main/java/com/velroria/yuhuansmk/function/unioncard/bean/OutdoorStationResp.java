/*
 * Holds one page of a station list: currPage, totalCount and totalPage as ints, plus a data list
 * of DataBean entries. Each entry has a name, an int id, an address, an area and two coordinate
 * pairs kept as text. The accessors only read and write fields, so nothing checks that currPage is
 * within totalPage.
 */
package com.velroria.yuhuansmk.function.unioncard.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

public class OutdoorStationResp extends BaseResponly {
    /**
     * Int fields that are never set stay 0, so a reply that leaves them out reads as page 0 of 0
     * pages rather than as an error.
     */
    private int currPage;
    private int totalCount;
    private int totalPage;
    /**
     * Null until set, so check before iterating; an unset list and an empty page are different
     * states here.
     */
    private List<DataBean> data;

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Coordinates are Strings, so map code must parse them, and Double.parseDouble throws on null
     * or non-numeric text.
     */
    public static class DataBean {
        private String lat_bd;
        private String lng_gd;
        private String lat_gd;
        private String lng_bd;
        private String zd_name;
        /**
         * The only numeric field in the entry. An unset id reads as 0 and cannot be told apart
         * from a real id of 0.
         */
        private int zd_id;
        private String zd_address;
        private String zd_area;

        public String getLat_bd() {
            return lat_bd;
        }

        public void setLat_bd(String lat_bd) {
            this.lat_bd = lat_bd;
        }

        public String getLng_gd() {
            return lng_gd;
        }

        public void setLng_gd(String lng_gd) {
            this.lng_gd = lng_gd;
        }

        public String getLat_gd() {
            return lat_gd;
        }

        public void setLat_gd(String lat_gd) {
            this.lat_gd = lat_gd;
        }

        public String getLng_bd() {
            return lng_bd;
        }

        public void setLng_bd(String lng_bd) {
            this.lng_bd = lng_bd;
        }

        public String getZd_name() {
            return zd_name;
        }

        public void setZd_name(String zd_name) {
            this.zd_name = zd_name;
        }

        public int getZd_id() {
            return zd_id;
        }

        public void setZd_id(int zd_id) {
            this.zd_id = zd_id;
        }

        public String getZd_address() {
            return zd_address;
        }

        public void setZd_address(String zd_address) {
            this.zd_address = zd_address;
        }

        public String getZd_area() {
            return zd_area;
        }

        public void setZd_area(String zd_area) {
            this.zd_area = zd_area;
        }
    }
}
