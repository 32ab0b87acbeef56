/*
 * Enumerates payment methods, each pairing a two-digit code with a Chinese display label and an
 * icon resource, where 0 marks a method with no icon; getType maps a code back to its constant by
 * scanning getList.
 */
package com.velroria.yuhuansmk.utils.pay;

import com.velroria.yuhuansmk.R;

import java.util.ArrayList;
import java.util.List;

public enum PayWayType {
    SHIMINKA("00", "市民卡", R.mipmap.smk),
    WX("01", "微信", R.mipmap.weixin2x),
    ALI("02", "支付宝", R.mipmap.zhifub2x),
    YINLIAN("03", "银联", 0),
    WANGYIN("04", "网银", 0),
    QUANGONENENG("05", "实名卡银行账户圈存", R.mipmap.smk),
    SHIMINKALIANJI("06", "市民卡联机账户", R.mipmap.smk),
    SHIMINKASHITANG("07", "市民卡食堂账户", R.mipmap.smk),
    OTHER("99", "其他", 0);

    public final String type;
    public final String name;
    public final int iconResId;

    /**
     * Builds a new mutable list holding all nine constants in display order, with OTHER placed
     * before the two 市民卡 account types rather than in code order.
     */
    public static ArrayList<PayWayType> getList() {
        List<PayWayType> list = new ArrayList<>();
        list.add(SHIMINKA);
        list.add(WX);
        list.add(ALI);
        list.add(YINLIAN);
        list.add(WANGYIN);
        list.add(QUANGONENENG);
        list.add(OTHER);
        list.add(SHIMINKALIANJI);
        list.add(SHIMINKASHITANG);
        return (ArrayList<PayWayType>) list;
    }

    public static PayWayType getType(String typestr){
        for (PayWayType pw:getList()){
            if(pw.type.equals(typestr)){
                return pw;
            }
        }
        return null;
    }


    PayWayType(String type, String name, int iconResId) {
        this.type = type;
        this.name = name;
        this.iconResId = iconResId;
    }
}
