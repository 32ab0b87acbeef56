/*
 * Cart entry holding a product, its count and two UI flags. Unlike the order beans it does not
 * implement Serializable, so it cannot be passed as a Serializable extra.
 */
package com.welrator.order.bean;


/**
 * 购物车中的一项；showDelete 只在本地使用
 */
public class ShoppingInfo {
    private String id;
    private FoodInfo product;
    /**
     * No bounds check; the caller keeps it positive.
     */
    private int count;
    private boolean showDelete;
    /**
     * Java defaults this and showDelete to false, so an entry built or parsed without them starts
     * unselected with the delete control hidden.
     */
    private boolean selected;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
