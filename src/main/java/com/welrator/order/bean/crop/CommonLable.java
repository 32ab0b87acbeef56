/*
 * Label text paired with a selected flag that the screens toggle locally. It is Serializable, so
 * it can be written out inside a serialized OrderItem.
 */
package com.welrator.order.bean.crop;

import java.io.Serializable;


/**
 * 食堂的标签（评价标签、备注标签）
 */
public class CommonLable implements Serializable {
    private String content;
    private boolean selected;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
