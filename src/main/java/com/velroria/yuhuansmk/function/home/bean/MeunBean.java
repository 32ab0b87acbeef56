/*
 * Holds one menu entry as plain data: twenty-five text properties, mostly named in snake case,
 * plus an int drawable and a boolean showAddIcon that follow Java naming. Every accessor simply
 * reads or writes its field with no checks, so null, empty or malformed values pass through
 * unchanged. Values that look numeric or flag-like, such as sort, hit_count or is_hot, are kept as
 * text, so any ordering or test on them is left to the caller. The class is Serializable, and
 * every field is a String, int or boolean.
 */
package com.velroria.yuhuansmk.function.home.bean;

import java.io.Serializable;

/**
 * Default Java serialization keys on these field names, so renaming a field breaks reading objects
 * written before the rename.
 */
public class MeunBean implements Serializable {
    private String id;
    private String func_code;
    private String func_name;
    private String img_url;
    private String is_fixed;
    private String is_parent;
    private String func_state;
    private String scope;
    /**
     * sort and all_sort are separate text values, and comparing them as strings puts "10" before
     * "9", so parse them before sorting by number.
     */
    private String sort;
    private String special;
    private String app_sys;
    private String app_version;
    private String vilidate;
    private String jump_url;
    private String active_time;
    private String all_sort;
    private String all_img;
    private String codeValue;
    private String hit_count;
    private String is_hot;
    private String position;
    private String is_other;
    private String mini_url;
    private String is_nopwd;
    private String target_biz_id;



    public String getAll_sort() {
        return all_sort;
    }

    public void setAll_sort(String all_sort) {
        this.all_sort = all_sort;
    }

    /**
     * drawable defaults to 0 and showAddIcon to false until set, so unlike the text fields they
     * are never null.
     */
    private int drawable;
    private boolean showAddIcon;

    public String getApp_sys() {
        return app_sys;
    }

    public void setApp_sys(String app_sys) {
        this.app_sys = app_sys;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getFunc_code() {
        return func_code;
    }

    public void setFunc_code(String func_code) {
        this.func_code = func_code;
    }

    public String getFunc_name() {
        return func_name;
    }

    public void setFunc_name(String func_name) {
        this.func_name = func_name;
    }

    public String getFunc_state() {
        return func_state;
    }

    public void setFunc_state(String func_state) {
        this.func_state = func_state;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getIs_fixed() {
        return is_fixed;
    }

    public void setIs_fixed(String is_fixed) {
        this.is_fixed = is_fixed;
    }

    public String getIs_parent() {
        return is_parent;
    }

    public void setIs_parent(String is_parent) {
        this.is_parent = is_parent;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    /**
     * The accessor names follow the field name vilidate as it stands, so a rename must change the
     * field and both accessors together.
     */
    public String getVilidate() {
        return vilidate;
    }

    public void setVilidate(String vilidate) {
        this.vilidate = vilidate;
    }

    public boolean isShowAddIcon() {
        return showAddIcon;
    }

    public void setShowAddIcon(boolean showAddIcon) {
        this.showAddIcon = showAddIcon;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    /**
     * Returns 0 if setDrawable was never called.
     */
    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public String getActive_time() {
        return active_time;
    }

    public void setActive_time(String active_time) {
        this.active_time = active_time;
    }

    public String getAll_img() {
        return all_img;
    }

    public void setAll_img(String all_img) {
        this.all_img = all_img;
    }

    public String getCodeValue() {
        return codeValue;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }

    public String getHit_count() {
        return hit_count;
    }

    public void setHit_count(String hit_count) {
        this.hit_count = hit_count;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getIs_other() {
        return is_other;
    }

    public void setIs_other(String is_other) {
        this.is_other = is_other;
    }

    public String getMini_url() {
        return mini_url;
    }

    public void setMini_url(String mini_url) {
        this.mini_url = mini_url;
    }

    public String getIs_nopwd() {
        return is_nopwd;
    }

    public void setIs_nopwd(String is_nopwd) {
        this.is_nopwd = is_nopwd;
    }

    public String getTarget_biz_id() {
        return target_biz_id;
    }

    public void setTarget_biz_id(String target_biz_id) {
        this.target_biz_id = target_biz_id;
    }
}
