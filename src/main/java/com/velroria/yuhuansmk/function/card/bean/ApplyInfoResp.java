/*
 * Response that carries a card application as flat public strings. Every field matches a
 * CardApplyReq field in name and case; that class has the same set plus trcode, so the two can be
 * copied field by field. Codes travel with their display names, such as mzid with mzname, tradeid
 * with tradename and brchid with brchname, and each pair must be kept in step.
 */
package com.velroria.yuhuansmk.function.card.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

public class ApplyInfoResp extends BaseResponly {

    public String address;
    public String agentcertno;
    public String yj;
    public String agentname;
    public String name;
    public String bankid;
    public String zjjzrq;
    public String xb;
    public String mzid;
    public String telNo;
    public String careerid;
    public String hkb_dr_zp;
    public String certNo;
    public String yjdz;
    public String mzname;
    public String adult_minor;
    public String contry;
    public String grssxx;
    public String hkb_xh_zp;
    public String sfcq;
    public String tcqname;
    public String bankname;
    public String ycz;
    public String zjqsrq;
    public String zmzp;
    public String tradeid;
    public String brchname;
    public String tradename;
    public String brchid;
    public String tcqid;
    public String city;
    public String careername;
    public String fmzp;
    public String region;
    public String grqmzp;
    public String grssxxid;
    public String province;
}
