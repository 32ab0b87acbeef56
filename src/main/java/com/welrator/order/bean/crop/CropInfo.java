/*
 * Canteen entry under a merchant: its number, name and phone, plus one label list offered when
 * reviewing and another offered when writing a remark. The class itself is not Serializable,
 * although the CommonLable entries it holds are.
 */
package com.welrator.order.bean.crop;

import java.util.List;

/**
 * 商家下的食堂
 */
public class CropInfo {
    private String corpNo;
    private String corpName;
    private String tel;
    /**
     * Never initialised here, so it stays null if the reply lacks the field; check before
     * iterating.
     */
    private List<CommonLable> commentLabelList;
    /**
     * Same null rule as the comment label list.
     */
    private List<CommonLable> remarkLabelList;

    public String getCorpNo() {
        return corpNo;
    }

    public void setCorpNo(String corpNo) {
        this.corpNo = corpNo;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public List<CommonLable> getCommentLabelList() {
        return commentLabelList;
    }

    public void setCommentLabelList(List<CommonLable> commentLabelList) {
        this.commentLabelList = commentLabelList;
    }

    public List<CommonLable> getRemarkLabelList() {
        return remarkLabelList;
    }

    public void setRemarkLabelList(List<CommonLable> remarkLabelList) {
        this.remarkLabelList = remarkLabelList;
    }

}
