/*
 * Mutable holder of a department's id and name plus a selected flag, which starts false and
 * changes only through setSelected.
 */
package com.welrator.order.bean;


/**
 * 病种（部门）
 */
public class DiseaseType {
    private String id;
    private String departName;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
