/*
 * Models a reply whose nested DataDTO holds one set of billing and riding rules: distance, time
 * and price thresholds, penalties, a discount and several permission flags. Numbers use Integer or
 * Double and flags use Boolean wrappers, so every absent value arrives as null rather than zero or
 * false. Units of the numeric fields are not defined by this class, and nothing here checks that
 * thresholds or prices are non-negative.
 */
package com.velroria.yuhuansmk.function.electbike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public class F123Responly extends BaseResponly{

    /**
     * Null until setData runs; callers must check it before any DataDTO getter.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * A flat holder with no logic; each getter returns exactly what was last set, including null.
     */
    public static class DataDTO {

        /**
         * Wrapper types throughout: assigning a null Integer such as this one to an int unboxes it
         * and throws NullPointerException.
         */
        private Integer startingDistance;
        /**
         * Boolean wrapper, so the flag has three states; Boolean.TRUE.equals(value) treats null as
         * false without throwing.
         */
        private Boolean allowOutofService;
        /**
         * freeTimes and freeTime below are separate fields with near-identical names; keep them
         * apart when mapping values.
         */
        private Integer freeTimes;
        private Integer type;
        private String updatedPin;
        private Integer dispatchCost;
        private Boolean allowOutofParking;
        /**
         * id is a String while the numeric settings are Integer, so it is compared with equals,
         * not ==.
         */
        private String id;
        private Integer startingPrice;
        private Integer startingTime;
        private Integer timeUnit;
        /**
         * The field name keeps its spelling; renaming it would change the bean property name and
         * break any mapping that relies on that name.
         */
        private Integer overDistanceCostPerMter;
        private Boolean allowInNostop;
        private Boolean izPopup;
        private Boolean allowInBanRiding;
        private Boolean stressTesting;
        private Integer freeDistance;
        private Integer penaltyOutofService;
        /**
         * The only Double field; a null discount must be handled before arithmetic, and
         * floating-point math can round money values.
         */
        private Double discount;
        /**
         * Held as an unparsed string; no date format is enforced here.
         */
        private String updatedAt;
        /**
         * izAccumulate, izPopup and izEnable follow the same null-or-Boolean rule as the allow
         * flags.
         */
        private Boolean izAccumulate;
        private Integer timeOutCostPerMin;
        private Integer penaltyInBanRiding;
        private String serviceId;
        /**
         * No check relates this value to startingPrice or the penalty fields.
         */
        private Integer mostMoneyOneday;
        private Integer penaltyInNostop;
        private Boolean izEnable;
        /**
         * Last field; freeTime and freeTimes share a getter prefix, so check the exact name when
         * calling.
         */
        private Integer freeTime;

        public Integer getStartingDistance() {
            return startingDistance;
        }

        public void setStartingDistance(Integer startingDistance) {
            this.startingDistance = startingDistance;
        }

        public Boolean getAllowOutofService() {
            return allowOutofService;
        }

        public void setAllowOutofService(Boolean allowOutofService) {
            this.allowOutofService = allowOutofService;
        }

        public Integer getFreeTimes() {
            return freeTimes;
        }

        public void setFreeTimes(Integer freeTimes) {
            this.freeTimes = freeTimes;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getUpdatedPin() {
            return updatedPin;
        }

        public void setUpdatedPin(String updatedPin) {
            this.updatedPin = updatedPin;
        }

        public Integer getDispatchCost() {
            return dispatchCost;
        }

        public void setDispatchCost(Integer dispatchCost) {
            this.dispatchCost = dispatchCost;
        }

        public Boolean getAllowOutofParking() {
            return allowOutofParking;
        }

        public void setAllowOutofParking(Boolean allowOutofParking) {
            this.allowOutofParking = allowOutofParking;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Integer getStartingPrice() {
            return startingPrice;
        }

        public void setStartingPrice(Integer startingPrice) {
            this.startingPrice = startingPrice;
        }

        public Integer getStartingTime() {
            return startingTime;
        }

        public void setStartingTime(Integer startingTime) {
            this.startingTime = startingTime;
        }

        public Integer getTimeUnit() {
            return timeUnit;
        }

        public void setTimeUnit(Integer timeUnit) {
            this.timeUnit = timeUnit;
        }

        /**
         * Name mirrors the field so the get/set pair stays matched as one bean property.
         */
        public Integer getOverDistanceCostPerMter() {
            return overDistanceCostPerMter;
        }

        public void setOverDistanceCostPerMter(Integer overDistanceCostPerMter) {
            this.overDistanceCostPerMter = overDistanceCostPerMter;
        }

        public Boolean getAllowInNostop() {
            return allowInNostop;
        }

        public void setAllowInNostop(Boolean allowInNostop) {
            this.allowInNostop = allowInNostop;
        }

        public Boolean getIzPopup() {
            return izPopup;
        }

        public void setIzPopup(Boolean izPopup) {
            this.izPopup = izPopup;
        }

        public Boolean getAllowInBanRiding() {
            return allowInBanRiding;
        }

        public void setAllowInBanRiding(Boolean allowInBanRiding) {
            this.allowInBanRiding = allowInBanRiding;
        }

        public Boolean getStressTesting() {
            return stressTesting;
        }

        public void setStressTesting(Boolean stressTesting) {
            this.stressTesting = stressTesting;
        }

        public Integer getFreeDistance() {
            return freeDistance;
        }

        public void setFreeDistance(Integer freeDistance) {
            this.freeDistance = freeDistance;
        }

        public Integer getPenaltyOutofService() {
            return penaltyOutofService;
        }

        public void setPenaltyOutofService(Integer penaltyOutofService) {
            this.penaltyOutofService = penaltyOutofService;
        }

        /**
         * Returns the Double as stored; null is not replaced by 1.0 or 0.0.
         */
        public Double getDiscount() {
            return discount;
        }

        public void setDiscount(Double discount) {
            this.discount = discount;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public Boolean getIzAccumulate() {
            return izAccumulate;
        }

        public void setIzAccumulate(Boolean izAccumulate) {
            this.izAccumulate = izAccumulate;
        }

        public Integer getTimeOutCostPerMin() {
            return timeOutCostPerMin;
        }

        public void setTimeOutCostPerMin(Integer timeOutCostPerMin) {
            this.timeOutCostPerMin = timeOutCostPerMin;
        }

        public Integer getPenaltyInBanRiding() {
            return penaltyInBanRiding;
        }

        public void setPenaltyInBanRiding(Integer penaltyInBanRiding) {
            this.penaltyInBanRiding = penaltyInBanRiding;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public Integer getMostMoneyOneday() {
            return mostMoneyOneday;
        }

        public void setMostMoneyOneday(Integer mostMoneyOneday) {
            this.mostMoneyOneday = mostMoneyOneday;
        }

        public Integer getPenaltyInNostop() {
            return penaltyInNostop;
        }

        public void setPenaltyInNostop(Integer penaltyInNostop) {
            this.penaltyInNostop = penaltyInNostop;
        }

        public Boolean getIzEnable() {
            return izEnable;
        }

        public void setIzEnable(Boolean izEnable) {
            this.izEnable = izEnable;
        }

        /**
         * Returns null when unset; unbox only after a null check.
         */
        public Integer getFreeTime() {
            return freeTime;
        }

        public void setFreeTime(Integer freeTime) {
            this.freeTime = freeTime;
        }
    }
}
