/*
 * Selection flag for one star of a rating; the only constructor takes the initial state, so a row
 * of stars is built by creating one instance per star.
 */
package com.welrator.order.bean;

import java.io.Serializable;

/**
 * 评价星级中的一颗星
 */
public class StarInfo implements Serializable {
    private boolean selected;

    public StarInfo(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
