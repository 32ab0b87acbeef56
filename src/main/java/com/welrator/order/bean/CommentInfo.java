/*
 * Mutable holder for one review: the item and order it belongs to, two star ratings, the text, the
 * images, the author and the creation time. Every setter stores its value as given.
 */
package com.welrator.order.bean;


/**
 * 商品评价；images 为以 | 连接的图片
 */
public class CommentInfo {
    private String itemId;
    private String orderNo;
    /**
     * Star ratings are plain ints with no range check here; an unset rating reads as 0.
     */
    private int qualityStar;
    private int deliveryStar;
    private String content;
    private String images;
    private String username;
    /**
     * Kept as a string; this class does no date parsing or format check.
     */
    private String createTime;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getQualityStar() {
        return qualityStar;
    }

    public void setQualityStar(int qualityStar) {
        this.qualityStar = qualityStar;
    }

    public int getDeliveryStar() {
        return deliveryStar;
    }

    public void setDeliveryStar(int deliveryStar) {
        this.deliveryStar = deliveryStar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
