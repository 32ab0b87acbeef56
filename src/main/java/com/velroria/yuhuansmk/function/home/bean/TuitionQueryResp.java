/*
 * Extends BaseResponly with public text fields, including amount, which is text and must be parsed
 * before any arithmetic.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public class TuitionQueryResp extends BaseResponly {
    public String certNo;
    public String empName;
    public String name;
    public String amount;
    public String zfid;
    public String payname;
}
