/*
 * Holds key2 and a balanceList of entries, each pairing an int balance with a kindName. The
 * accessors do no checks, and getBalanceList returns the stored list, which is null if never set.
 */
package com.velroria.yuhuansmk.function.unioncard.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.util.List;

public class UnionBalanceResp extends BaseResponly {
    private String key2;
    private List<BalanceListBean> balanceList;

    public String getKey2() {
        return key2;
    }

    public void setKey2(String key2) {
        this.key2 = key2;
    }

    public List<BalanceListBean> getBalanceList() {
        return balanceList;
    }

    public void setBalanceList(List<BalanceListBean> balanceList) {
        this.balanceList = balanceList;
    }

    public static class BalanceListBean {
        /**
         * An int with no unit recorded here. An unset balance reads as 0, the same as a real zero
         * balance.
         */
        private int balance;
        private String kindName;

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public String getKindName() {
            return kindName;
        }

        public void setKindName(String kindName) {
            this.kindName = kindName;
        }
    }
}
