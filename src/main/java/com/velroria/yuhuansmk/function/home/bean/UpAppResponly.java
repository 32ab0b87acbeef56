/*
 * Version data for an update check: version number, download address, description text and a force
 * flag. All are strings, and force_update is meant to be compared as text, not parsed.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

/**
 * OP06 reply: the newest app version. force_update "0" means the update cannot be skipped.
 */
public class UpAppResponly extends BaseResponly {
    /**
     * The version is text, so comparing versions needs parsing: as plain strings "1.10" sorts
     * before "1.9".
     */
    private String ver_no;
    private String file_url;
    private String description;
    private String force_update;

    public String getVer_no() {
        return ver_no;
    }

    public void setVer_no(String ver_no) {
        this.ver_no = ver_no;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getForce_update() {
        return force_update;
    }

    public void setForce_update(String force_update) {
        this.force_update = force_update;
    }
}
