/*
 * Binds each device record to a list row with its device name and last login time. A flag fixed at
 * construction picks the mode: when it is set, the check icon is removed from every row. When it
 * is not set, the first row is labelled as the current device, and the other rows get a clickable
 * icon whose image follows the record's check state.
 */
package com.velroria.yuhuansmk.function.login.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.login.bean.DevicesManagerResponly;

public class DevicesAdapter extends BaseQuickAdapter<DevicesManagerResponly.DataBean, BaseViewHolder> {
    private final Context mContext;
    private boolean isDel;

    public DevicesAdapter(Context context, int layoutResId,boolean isDel) {
        super(layoutResId);
        mContext = context;
        this.isDel=isDel;
    }

    @Override
    protected void convert(BaseViewHolder helper, DevicesManagerResponly.DataBean item) {
        helper.setText(R.id.tv_device_name, item.getTermDev());
        helper.setText(R.id.tv_login_time, "上次登录："+item.getLoginTime());
        if(isDel){
            // Passing false to setGone hides the icon as GONE, so in this mode no image or click
            // listener is set on it.
            helper.setGone(R.id.iv_check,false);
        }else {
            // Row 0 is treated as the current device. Its icon is made invisible, which keeps its
            // space, and disabled. The login-time text set above is replaced with the
            // current-device label.
            if (helper.getPosition()==0){
                helper.setVisible(R.id.iv_check,false);
                helper.setEnabled(R.id.iv_check,false);
                helper.setText(R.id.tv_login_time, "当前设备");
            }else {
                helper.setVisible(R.id.iv_check,true);
                helper.setEnabled(R.id.iv_check,true);
            }
            if (item.isCheck()){
                helper.setImageResource(R.id.iv_check,R.mipmap.icon_checked);
            }else {
                helper.setImageResource(R.id.iv_check,R.mipmap.icon_unchecked);
            }
            helper.addOnClickListener(R.id.iv_check);
        }
    }
}
