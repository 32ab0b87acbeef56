/*
 * Response of the U007 check. Besides the base result and message it carries servPwd, which
 * reaches AuthPhoneView.AuthSuccess.
 */
package com.velroria.yuhuansmk.function.auth.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public class AuthResp extends BaseResponly {

    public String servPwd;

}
