/*
 * Holds one selectable entry: a title, an id and whether it is selected.
 */
package com.velroria.yuhuansmk.function.home.bean;

public class PopupBean {
    public boolean isSelected;
    public String id;
    public String title;

    /**
     * Takes the title first, then the id, then the flag.
     */
    public PopupBean(String title, String id, boolean isSelected) {
        this.isSelected = isSelected;
        this.id = id;
        this.title = title;
    }
}
