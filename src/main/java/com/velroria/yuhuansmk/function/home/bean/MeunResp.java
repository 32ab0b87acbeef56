/*
 * Groups MeunBean entries into four separate lists, ghgfMenu, topdata, middata and footdata,
 * alongside msg and result text, and every accessor passes the stored reference straight through.
 */
package com.velroria.yuhuansmk.function.home.bean;

import java.io.Serializable;
import java.util.List;

public class MeunResp implements Serializable {
 private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Each list field stays null until its setter runs, so check for null before iterating; the
     * getter hands back the same list, so changes to it show in this response.
     */
    private List<MeunBean> ghgfMenu;

    public List<MeunBean> getGhgfMenu() {
        return ghgfMenu;
    }

    public void setGhgfMenu(List<MeunBean> ghgfMenu) {
        this.ghgfMenu = ghgfMenu;
    }

    private List<MeunBean> footdata;
 private List<MeunBean> topdata;
 private List<MeunBean> middata;

    public List<MeunBean> getFootdata() {
        return footdata;
    }

    public void setFootdata(List<MeunBean> footdata) {
        this.footdata = footdata;
    }

    public List<MeunBean> getTopdata() {
        return topdata;
    }

    public void setTopdata(List<MeunBean> topdata) {
        this.topdata = topdata;
    }

    public List<MeunBean> getMiddata() {
        return middata;
    }

    public void setMiddata(List<MeunBean> middata) {
        this.middata = middata;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    private String result;

}
