/*
 * Balance response carrying a card balance string, a dining balance string and a list of per-kind
 * balance entries. The class and its entry type implement Serializable, so the whole response can
 * go through Java serialization. It also inherits BaseResponly's common fields.
 */
package com.velroria.yuhuansmk.function.cardcharge.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.io.Serializable;
import java.util.List;

public class BalanceResp extends BaseResponly implements Serializable {
    private String cardBalance;
    private String diningBalance;
    private List<BalanceBean> balanceList;

    /**
     * Static nested, so entries can be created and serialized without an enclosing BalanceResp.
     * Its balance is an Integer and stays null when unset.
     */
    public static class BalanceBean implements Serializable {

        private Integer balance;
        private String kindName;

        public Integer getBalance() {
            return balance;
        }

        public void setBalance(Integer balance) {
            this.balance = balance;
        }

        public String getKindName() {
            return kindName;
        }

        public void setKindName(String kindName) {
            this.kindName = kindName;
        }
    }


    public String getCardBalance() {
        return cardBalance;
    }

    public void setCardBalance(String cardBalance) {
        this.cardBalance = cardBalance;
    }

    public String getDiningBalance() {
        return diningBalance;
    }

    public void setDiningBalance(String diningBalance) {
        this.diningBalance = diningBalance;
    }

    public List<BalanceBean> getBalanceList() {
        return balanceList;
    }

    public void setBalanceList(List<BalanceBean> balanceList) {
        this.balanceList = balanceList;
    }
}
