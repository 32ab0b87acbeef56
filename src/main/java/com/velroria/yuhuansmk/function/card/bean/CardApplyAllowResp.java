/*
 * Response of the qualification check. It is Parcelable so it can travel in an intent extra, as
 * CardApply7thActivity reads it under "data". writeToParcel writes the six strings, and the Parcel
 * constructor reads them back in the same order. A new field must go in at the same position in
 * both, or the fields after it come back shifted.
 */
package com.velroria.yuhuansmk.function.card.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;

/**
 * 审核资格接口
 */
public class CardApplyAllowResp extends BaseResponly implements Parcelable{

    public String Applyallow;
    public String Note;
    public String brchName;
    public String address;
    public String yjdh;
    public String yjdz;
    /**
     * Leaves every field null. The Parcel constructor is the only other way to build an instance.
     */
    public CardApplyAllowResp(){}


    protected CardApplyAllowResp(Parcel in) {
        Applyallow = in.readString();
        Note = in.readString();
        brchName = in.readString();
        address = in.readString();
        yjdh = in.readString();
        yjdz = in.readString();
    }

    public static final Creator<CardApplyAllowResp> CREATOR = new Creator<CardApplyAllowResp>() {
        @Override
        public CardApplyAllowResp createFromParcel(Parcel in) {
            return new CardApplyAllowResp(in);
        }

        @Override
        public CardApplyAllowResp[] newArray(int size) {
            return new CardApplyAllowResp[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Applyallow);
        dest.writeString(Note);
        dest.writeString(brchName);
        dest.writeString(address);
        dest.writeString(yjdh);
        dest.writeString(yjdz);
    }
}
