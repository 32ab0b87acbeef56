/*
 * Reply bean holding the inherited result and msg plus a list of device entries, which the screen
 * can tick and hand on.
 */
package com.velroria.yuhuansmk.function.login.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of U059 (and U060): the devices authorised to log in to the account.
 */
public class DevicesManagerResponly extends BaseResponly {

    /**
     * Gson leaves this null when the reply has no data field, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** One authorised device; goes through an Intent ("list"), hence Serializable. */
    public static class DataBean implements Serializable {
        /** The device's terminal id (the Android id it logged in with). */
        private String termId;
        /** Brand and model of the device. */
        private String termDev;
        /** When the device last logged in. */
        private String loginTime;
        /** Ticked for removal in the list; local only. */
        private boolean check;

        /**
         * The no-argument constructor lets Gson build entries; check stays false unless the reply
         * itself carries a check field.
         */
        public DataBean() {
        }

        public String getTermId() {
            return termId;
        }

        public void setTermId(String termId) {
            this.termId = termId;
        }

        public String getTermDev() {
            return termDev;
        }

        public void setTermDev(String termDev) {
            this.termDev = termDev;
        }

        public String getLoginTime() {
            return loginTime;
        }

        public void setLoginTime(String loginTime) {
            this.loginTime = loginTime;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
