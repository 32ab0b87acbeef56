/*
 * Holds the JSON result of the electronic social-security SDK. FragmentMain.returnSign decodes it,
 * and there the actionType alone decides whether present.A002 is called. The area, level and
 * number fields travel with the bean into that call, and no field is checked here.
 */
package com.velroria.yuhuansmk.function.home.bean;


/**
 * Result JSON of the electronic social-security SDK (actionType 001/002/003/006 signed, 111 closed).
 */
public class DzsbBean {
    private String actionType;
    private String aab301;
    private String signLevel;
    private String signNo;

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getAab301() {
        return aab301;
    }

    public void setAab301(String aab301) {
        this.aab301 = aab301;
    }

    public String getSignLevel() {
        return signLevel;
    }

    public void setSignLevel(String signLevel) {
        this.signLevel = signLevel;
    }

    public String getSignNo() {
        return signNo;
    }

    public void setSignNo(String signNo) {
        this.signNo = signNo;
    }
}
