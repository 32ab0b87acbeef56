/*
 * Registration response holding the user id, session id and loginName_jm, filled by the
 * constructor and exposed through getters and setters. LoginModel.register passes it to the
 * listener's setPwdScuess whenever onSuccess fires, without reading its result field.
 */
package com.velroria.yuhuansmk.function.login.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public class RegisterResponly extends BaseResponly {
    public RegisterResponly(int userId, String ses_id, String loginName_jm) {
        this.userId = userId;
        this.ses_id = ses_id;
        this.loginName_jm = loginName_jm;
    }

    public String loginName_jm;
    public int userId;
    public String ses_id;

    public String getLoginName_jm() {
        return loginName_jm;
    }

    public void setLoginName_jm(String loginName_jm) {
        this.loginName_jm = loginName_jm;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getSes_id() {
        return ses_id;
    }

    public void setSes_id(String ses_id) {
        this.ses_id = ses_id;
    }
}
