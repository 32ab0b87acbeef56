/*
 * Decoded LS04 reply that groups menu entries. Each Scope carries a group title, a code, a sort
 * key and its own MeunBean list, next to the user's chosen list and a count, all on top of
 * BaseResponly.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

/**
 * LS04 reply: every menu group (alldata), the user's own entries (minedata) and how many more
 * entries the user may add (count).
 */
public class AllMeunResp extends BaseResponly {
    private List<Scope> alldata;
    /**
     * Entries the user has already chosen; null when the reply omits them.
     */
    private List<MeunBean> minedata;
    /**
     * The count is text, so limiting additions by it means parsing it first, and Integer.parseInt
     * throws NumberFormatException on null or on non-numeric text.
     */
    private String count;

    public List<Scope> getAlldata() {
        return alldata;
    }

    public void setAlldata(List<Scope> alldata) {
        this.alldata = alldata;
    }

    public List<MeunBean> getMinedata() {
        return minedata;
    }

    public void setMinedata(List<MeunBean> minedata) {
        this.minedata = minedata;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * One menu group: its title (scope), its code (codeValue, matched against MeunBean.getScope())
     * and its entries.
     */
    public static class Scope {
        private String scope;
        private String codeValue;
        /**
         * The sort key is kept as text, and nothing in this class orders the groups by it.
         */
        private String sort;
        private List<MeunBean> meunList;

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public String getCodeValue() {
            return codeValue;
        }

        public void setCodeValue(String codeValue) {
            this.codeValue = codeValue;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public List<MeunBean> getMeunList() {
            return meunList;
        }

        public void setMeunList(List<MeunBean> meunList) {
            this.meunList = meunList;
        }
    }
}
