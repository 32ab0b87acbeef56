/*
 * Holds one decoded ranking reply: the ranked entries of a single page, the paging position, and
 * the requesting user's own name, rank, points and icon, all kept as the strings that arrive. The
 * shared reply fields come from BaseResponly. Every member is a plain getter or setter, so nothing
 * is checked, trimmed or converted here, and any number a screen needs must be parsed by that
 * screen.
 */
package com.velroria.yuhuansmk.function.greentravel.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

/**
 * Green travel ranking reply (B001): one page of the ranking plus the user's own rank.
 */
public class GreenRankResp extends BaseResponly {

    /**
     * Entries of the current page; stays null when the reply carries no list, so callers must
     * check before iterating.
     */
    private List<DataBean> data;
    /**
     * currPage and totalPage are text. Deciding whether more pages remain means parsing both, for
     * example "2" of "5" leaves three to load, and a null or non-numeric value fails at that
     * parse, not here.
     */
    private String currPage;
    private String totalPage;
    private String name;
    private String userRank; //本人排名
    private String greenPoints; //本人绿色积分
    /**
     * Icon address of the requesting user, kept apart from the icons of the ranked entries.
     */
    private String userIcon;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getCurrPage() {
        return currPage;
    }

    public void setCurrPage(String currPage) {
        this.currPage = currPage;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserRank() {
        return userRank;
    }

    public void setUserRank(String userRank) {
        this.userRank = userRank;
    }

    public String getGreenPoints() {
        return greenPoints;
    }

    public void setGreenPoints(String greenPoints) {
        this.greenPoints = greenPoints;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    /**
     * One ranked person: certificate number, name, rank position, points and icon. Each is a
     * string exactly as received, and none is ever filled in by this class.
     */
    public static class DataBean {

        private String certNo;
        private String name;
        private String greenRank;
        private String greenPoints;
        private String greenIcon;

        public String getCertNo() {
            return certNo;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGreenRank() {
            return greenRank;
        }

        public void setGreenRank(String greenRank) {
            this.greenRank = greenRank;
        }

        public String getGreenPoints() {
            return greenPoints;
        }

        public void setGreenPoints(String greenPoints) {
            this.greenPoints = greenPoints;
        }

        public String getGreenIcon() {
            return greenIcon;
        }

        public void setGreenIcon(String greenIcon) {
            this.greenIcon = greenIcon;
        }
    }
}
