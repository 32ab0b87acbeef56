/*
 * A profile reply that FragmentMain.queryMessageScuess caches with
 * SharePerfUtils.setUserMessageBean only when the result is "0", and reads back for the code
 * button and the electronic card entry. Until that first success no profile is cached, and both
 * entries act on that absence. Every field is a string as received, and the flags are compared as
 * text, so a null flag fails every check.
 */
package com.velroria.yuhuansmk.function.home.bean;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

/**
 * U005 reply: the user profile, cached in preferences (SharePerfUtils.USER_MESSAGE_BEAN).
 * verifyFlag "0" verified, "1" not verified, "2" applied; funcCode/funcState/jumpUrl describe the
 * user's default certificate code shown by the "展码" button.
 */
public class UserMessageResponly extends BaseResponly {
    private String mobileNo;
    private String name;
    private String certNo;
    private String nikeName;
    private String imgPath;
    /**
     * FragmentMain.openElecCard sends the user straight to A001 only when this is "0" and essFlag
     * is "1". Any other pair, or a missing cached profile, opens ElecCardActivity instead.
     */
    private String verifyFlag;
    /**
     * The second condition of that shortcut; it is compared as text, so null counts as not signed.
     */
    private String essFlag;
    private String labFlag;
    /**
     * A message count kept as text, so a badge built from it must parse it first.
     */
    private String messageCout;
    private String cardNo;
    private String cardTypeName;
    private String bankCaardNo;
    private String loginName;
    /**
     * The address is split into province, city, region and town, plus a separate letter address,
     * and nothing here joins them.
     */
    private String province;
    private String city;
    private String region;
    private String town;
    private String letterAddr;
    /**
     * When the code button is tapped, funcCode, funcState and jumpUrl are copied into a new
     * MeunBean with vilidate "4", and FcunManager.judageCondition then decides what to open from
     * them.
     */
    private String funcCode;
    private String funcState;
    private String jumpUrl;

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getVerifyFlag() {
        return verifyFlag;
    }

    public void setVerifyFlag(String verifyFlag) {
        this.verifyFlag = verifyFlag;
    }

    public String getEssFlag() {
        return essFlag;
    }

    public void setEssFlag(String essFlag) {
        this.essFlag = essFlag;
    }

    public String getLabFlag() {
        return labFlag;
    }

    public void setLabFlag(String labFlag) {
        this.labFlag = labFlag;
    }

    public String getMessageCout() {
        return messageCout;
    }

    public void setMessageCout(String messageCout) {
        this.messageCout = messageCout;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getBankCaardNo() {
        return bankCaardNo;
    }

    public void setBankCaardNo(String bankCaardNo) {
        this.bankCaardNo = bankCaardNo;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getLetterAddr() {
        return letterAddr;
    }

    public void setLetterAddr(String letterAddr) {
        this.letterAddr = letterAddr;
    }

    public String getFuncCode() {
        return funcCode;
    }

    public void setFuncCode(String funcCode) {
        this.funcCode = funcCode;
    }

    public String getFuncState() {
        return funcState;
    }

    public void setFuncState(String funcState) {
        this.funcState = funcState;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
