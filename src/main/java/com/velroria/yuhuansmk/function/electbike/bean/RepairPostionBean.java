/*
 * Holds one selectable entry: a display text, an id, a type and a selection flag, all public and
 * set through the constructor.
 */
package com.velroria.yuhuansmk.function.electbike.bean;

public class RepairPostionBean {
    public String content;
    public String id;
    public String type;
    /**
     * Public and non-final, so it can be flipped after construction without building a new entry.
     */
    public boolean ISSELECT;

    public RepairPostionBean(String content, String id, String type, boolean ISSELECT) {
        this.content = content;
        this.id = id;
        this.type = type;
        this.ISSELECT = ISSELECT;
    }
}
