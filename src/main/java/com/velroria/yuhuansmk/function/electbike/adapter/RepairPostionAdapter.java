/*
 * Lists text options, drawing each row as selected or unselected from its bean's ISSELECT flag.
 */
package com.velroria.yuhuansmk.function.electbike.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.electbike.bean.RepairPostionBean;

public class RepairPostionAdapter extends BaseQuickAdapter<RepairPostionBean, BaseViewHolder> {
    Context context;

    public RepairPostionAdapter(Context context) {
        super(R.layout.item_bike_repair_postion);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, RepairPostionBean bean) {
        holder.setText(R.id.text, bean.content);
        // Both branches set the background and the text colour, because a recycled row would
        // otherwise keep the previous row's look. A change to ISSELECT shows only after the
        // adapter is notified and the row is bound again.
        if (bean.ISSELECT) {
            holder.setBackgroundRes(R.id.text, R.drawable.bike_repair_select);
            holder.setTextColor(R.id.text, context.getResources().getColor(R.color.color_287FFF));
        } else {
            holder.setBackgroundRes(R.id.text, R.drawable.bilke_repair_unslect);
            holder.setTextColor(R.id.text, context.getResources().getColor(R.color.color_979797));
        }
    }
}
