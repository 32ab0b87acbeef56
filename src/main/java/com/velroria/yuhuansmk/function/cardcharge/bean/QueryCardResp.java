/*
 * Card-list response whose data holds one CardInfo per card, with numbers, balance, state, type,
 * function-card flag and binding details.
 */
package com.velroria.yuhuansmk.function.cardcharge.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

import java.io.Serializable;
import java.util.List;

public class QueryCardResp extends BaseResponly implements Serializable {


    public List<CardInfo> data;


    /**
     * CardInfo is an inner, non-static class, so each instance references and serializes its
     * enclosing response. isSelected starts false.
     */
    public class CardInfo implements Serializable{

        public int bindId;

        public String cardNo;

        public String subCardNo;

        public String balance;

        public String bindType;

        public String cardState;

        public String cardType;

        public String isFuncCard;

        public String bindOrg;

        public String bindOrgName;

        public String cardTypeName;

        public String name;

        public boolean isSelected;
    }
}
