/*
 * Maps the bound-card reply into a list of card rows that screens can hand to each other as
 * Serializable extras. Each row also carries two view-only fields with setters, so list code can
 * switch display modes and track ticked rows without another request.
 */
package com.velroria.yuhuansmk.function.code.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.io.Serializable;
import java.util.List;

/**
 * The user's bound cards (U009), as read by the card management screens. The field names are the
 * same as in cardcharge.bean.QueryCardResp.CardInfo, which reads the same reply.
 */
public class BusCardResponly extends BaseResponly {

    /**
     * Null unless the reply sets it; no default list is created.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One bound card. typeShow (0 plain row, 1 manage row with a check box) and check are kept
     * only on the phone.
     */
    public static class DataBean implements Serializable {
        /**
         * Primitive, so a missing key reads as 0.
         */
        private int bindId;
        private String cardNo;
        private String subCardNo;
        private String balance;
        private String cardState;
        private String cardType;
        private String isFuncCard;
        private String cardTypeName;
        private String name;
        /**
         * Starts at the int default 0 until setTypeShow changes it.
         */
        private int typeShow;
        /**
         * Not transient, so a ticked state is written along with the row when it is serialized.
         */
        private boolean check;

        /**
         * Leaves every field at its Java default: null, 0 or false.
         */
        public DataBean() {
        }

        public int getBindId() {
            return bindId;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getSubCardNo() {
            return subCardNo;
        }

        public String getBalance() {
            return balance;
        }

        public String getCardState() {
            return cardState;
        }

        public String getCardType() {
            return cardType;
        }

        public String getIsFuncCard() {
            return isFuncCard;
        }

        public String getCardTypeName() {
            return cardTypeName;
        }

        public String getName() {
            return name;
        }

        public int getTypeShow() {
            return typeShow;
        }

        public void setTypeShow(int typeShow) {
            this.typeShow = typeShow;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
