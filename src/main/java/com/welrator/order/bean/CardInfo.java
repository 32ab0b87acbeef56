/*
 * Mutable holder of a coupon's name, description, price and a selected flag. The price is kept as
 * text, so nothing here parses or checks it; selected starts false until it is set.
 */
package com.welrator.order.bean;


/**
 * 优惠券
 */
public class CardInfo {
    private String name;
    private String desc;
    private String price;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
