/*
 * Pairs a label shown in a popup menu with the value used when that entry is picked; the
 * no-argument constructor leaves both null until the setters run.
 */
package com.welrator.order.bean;

/**
 * 弹出菜单的一项：name 显示，data 为选中后使用的值
 */
public class PopInfo {
    private String name;
    private String data;

    public PopInfo() {
    }

    public PopInfo(String name, String data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
