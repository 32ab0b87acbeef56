/*
 * Paged bill response. data holds one BikeBillBean per record, and the other fields report paging
 * position and totals. The paging numbers are typed as double, so page 2 reads back as 2.0 and
 * needs a cast before use as an int.
 */
package com.velroria.yuhuansmk.function.bike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

public class BikeBillRespony extends BaseResponly {
    private double currPage;

    private String test;

    private double totalCount;

    private double totalPage;

    /**
     * Public and also exposed through getData and setData; both reach the same list, with no copy.
     */
    public List<BikeBillBean> data;

    public void setData(List<BikeBillBean> data){
        this.data = data;
    }
    public List<BikeBillBean> getData(){
        return this.data;
    }
    public void setCurrPage(double currPage){
        this.currPage = currPage;
    }
    public double getCurrPage(){
        return this.currPage;
    }
    public void setTest(String test){
        this.test = test;
    }
    public String getTest(){
        return this.test;
    }
    public void setTotalCount(double totalCount){
        this.totalCount = totalCount;
    }
    public double getTotalCount(){
        return this.totalCount;
    }
    public void setTotalPage(double totalPage){
        this.totalPage = totalPage;
    }
    public double getTotalPage(){
        return this.totalPage;
    }

    /**
     * One bill record. Each field is a String, including the minutes and trAmt amount, so callers
     * parse them before any arithmetic. Both payWay and payWayName are kept, and either can be
     * shown or compared.
     */
    public static class BikeBillBean {
        private String bikeNo;
        private String minutes;
        private String payWay;
        private String payWayName;
        private String startTime;
        private String trAmt;
        public void setBikeNo(String bikeNo){
            this.bikeNo = bikeNo;
        }
        public String getBikeNo(){
            return this.bikeNo;
        }
        public void setPayWayName(String payWayName){
            this.payWayName = payWayName;
        }
        public String getPayWayName(){
            return this.payWayName;
        }
        public void setStartTime(String startTime){
            this.startTime = startTime;
        }
        public String getStartTime(){
            return this.startTime;
        }
        public void setMinutes(String minutes){
            this.minutes = minutes;
        }
        public String getMinutes(){
            return this.minutes;
        }
        public void setPayWay(String payWay){
            this.payWay = payWay;
        }
        public String getPayWay(){
            return this.payWay;
        }

        public String getTrAmt() {
            return trAmt;
        }

        public void setTrAmt(String trAmt) {
            this.trAmt = trAmt;
        }
    }


}
