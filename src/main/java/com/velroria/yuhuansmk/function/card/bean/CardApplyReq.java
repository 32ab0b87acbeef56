/*
 * Full card application request as flat public strings. It is Serializable so one instance can be
 * placed in an intent or bundle. Id fields pair with name fields (mzid/mzname, tcqid/tcqname,
 * bankid/bankname, brchid/brchname, careerid/careername, tradeid/tradename, grssxxid/grssxx), so a
 * choice must set both halves.
 */
package com.velroria.yuhuansmk.function.card.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseRequest;

import java.io.Serializable;

/**
 * 申领接口
 */

public class CardApplyReq extends BaseRequest implements Serializable {

    public String certNo;
    public String name;
    public String xb;
    public String mzid;
    public String contry;
    public String zjqsrq;
    public String zjjzrq;
    public String sfcq;
    public String tcqid;
    public String tcqname;
    public String telNo;
    public String province;
    public String city;
    public String region;
    public String address;
    public String bankid;
    public String bankname;
    public String brchid;
    public String brchname;
    public String yjdz;
    public String careerid;
    public String careername;
    public String tradeid;
    public String tradename;
    public String zmzp;
    public String fmzp;
    public String grqmzp;
    public String yj;
    public String mzname;
    /**
     * The only field with no counterpart in ApplyInfoResp, so it must be set separately when a
     * request is filled from one.
     */
    public String trcode;
    public String adult_minor;
    public String hkb_dr_zp;
    public String hkb_xh_zp;
    public String agentname;
    public String agentcertno;
    public String grssxxid;
    public String grssxx;
    public String ycz;

}
