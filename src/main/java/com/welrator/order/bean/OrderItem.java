/*
 * One line of an order: the product, its quantity, and three lists that the review screen fills
 * for that line. Setters keep the list passed in rather than a copy, so later changes the caller
 * makes to that list show through the getters.
 */
package com.welrator.order.bean;

import java.io.Serializable;
import com.welrator.order.bean.crop.CommonLable;

import java.util.List;

/**
 * 订单中的一项；starInfos、imageInfos、commonLables 只在评价页本地使用
 */
public class OrderItem implements Serializable {
    private String id;
    /**
     * Serializing an item also serializes this product, so FoodInfo must be serializable for an
     * order holding it to be written.
     */
    private FoodInfo product;
    /**
     * Not range-checked; zero or negative values are kept as given.
     */
    private int num;
    private List<StarInfo> starInfos;
    private List<ImageInfo> imageInfos;
    private List<CommonLable> commonLables;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public FoodInfo getProduct() {
        return product;
    }

    public void setProduct(FoodInfo product) {
        this.product = product;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<StarInfo> getStarInfos() {
        return starInfos;
    }

    public void setStarInfos(List<StarInfo> starInfos) {
        this.starInfos = starInfos;
    }

    public List<ImageInfo> getImageInfos() {
        return imageInfos;
    }

    public void setImageInfos(List<ImageInfo> imageInfos) {
        this.imageInfos = imageInfos;
    }

    public List<CommonLable> getCommonLables() {
        return commonLables;
    }

    public void setCommonLables(List<CommonLable> commonLables) {
        this.commonLables = commonLables;
    }

}
