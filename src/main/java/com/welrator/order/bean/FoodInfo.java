/*
 * Mutable dish record; being Serializable, it can travel in an Intent or Bundle. All values are
 * stored as given, without checks.
 */
package com.welrator.order.bean;

import java.io.Serializable;

/**
 * 菜品；proPrice 以分计，proImage 为 "-1" 时是配送服务行，addCartNum 为本地的购物车数量
 */
public class FoodInfo implements Serializable {
    private String id;
    private String proName;
    private String proImage;
    /**
     * An unset price reads 0; no bounds are checked here.
     */
    private int proPrice;
    private String proDesc;
    /**
     * Changes only through setAddCartNum. It starts at 0, and nothing here keeps it non-negative
     * or under any limit.
     */
    private int addCartNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getProImage() {
        return proImage;
    }

    public void setProImage(String proImage) {
        this.proImage = proImage;
    }

    public int getProPrice() {
        return proPrice;
    }

    public void setProPrice(int proPrice) {
        this.proPrice = proPrice;
    }

    public String getProDesc() {
        return proDesc;
    }

    public void setProDesc(String proDesc) {
        this.proDesc = proDesc;
    }

    public int getAddCartNum() {
        return addCartNum;
    }

    public void setAddCartNum(int addCartNum) {
        this.addCartNum = addCartNum;
    }

}
