/*
 * Maps a result code string to the message text and icon that OpenLockResultActivity shows.
 * getType scans getList and returns null when no code matches, including a null argument, since
 * equals(null) is false.
 */
package com.velroria.yuhuansmk.function.bike.bean;

import com.velroria.yuhuansmk.R;

import java.util.ArrayList;
import java.util.List;

public enum BikeResultBean {
    SUECSS("1", "开锁成功！", R.mipmap.icon_kscg),
    SUECSSRE("2", "还车成功！", R.mipmap.icon_kscg),
     FAILRE("110101", "您有车辆未归还，请先归还再租用！", R.mipmap.ic_wghc),
    FAILNOFIND("999992", "租车失败:该车已租用", R.mipmap.ic_wghc),
    FAILMONEY("110102", "账户余额不足！", R.mipmap.icon_hcyc),
    FAILOPEN("110103", "临时锁车开锁失败", R.mipmap.icon_kssb),
    FAIL("3", "开锁失败，请更换租用车辆!", R.mipmap.icon_kssb);


    public String content;
    public String id;
    public int resId;

    BikeResultBean(String id, String s, int resId) {
        this.content = s;
        this.id = id;
        this.resId = resId;
    }

    /**
     * A fresh list is built on every call. The codes are distinct, so the add order does not
     * change what getType finds.
     */
    public static ArrayList<BikeResultBean> getList() {
        List<BikeResultBean> list = new ArrayList<>();
        list.add(SUECSS);
        list.add(SUECSSRE);
        list.add(FAILRE);
        list.add(FAILMONEY);
        list.add(FAIL);
        list.add(FAILNOFIND);
        list.add(FAILOPEN);
        return (ArrayList<BikeResultBean>) list;
    }

    public static BikeResultBean getType(String type) {
        for (BikeResultBean bean : getList()) {
            if (bean.id.equals(type)) {
                return bean;
            }
        }
        return null;
    }
}
