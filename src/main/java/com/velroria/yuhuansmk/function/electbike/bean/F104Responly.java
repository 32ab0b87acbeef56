/*
 * Reply type that adds two strings to the base response, a match flag and its message, each with a
 * plain getter and setter.
 */
package com.velroria.yuhuansmk.function.electbike.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public class F104Responly extends BaseResponly {

    /**
     * Raw text with no set of allowed values enforced here.
     */
    private String izMatch;
    private String matchMsg;

    public String getIzMatch() {
        return izMatch;
    }

    public void setIzMatch(String izMatch) {
        this.izMatch = izMatch;
    }

    public String getMatchMsg() {
        return matchMsg;
    }

    public void setMatchMsg(String matchMsg) {
        this.matchMsg = matchMsg;
    }
}
