/*
 * Renders each ride order as a list row: vehicle number, amount with two decimals, start and end
 * addresses, distance in kilometres, ride duration, and rental and return times. The row also
 * shows a status label and a pay button. Taps on the button go to the OrderClick passed to the
 * constructor, together with the row's item and position.
 */
package com.velroria.yuhuansmk.function.electbike.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.electbike.bean.F113Responly;
import com.velroria.yuhuansmk.function.electbike.viewmodel.OrderClick;
import com.velroria.yuhuansmk.utils.ElectBikeUtils;
import com.velroria.yuhuansmk.utils.StringUtils;

public class OrderAdapter extends BaseQuickAdapter<F113Responly.DataDTO, BaseViewHolder> {

    Context context;
    OrderClick inter;

    public OrderAdapter(Context context, OrderClick inter) {
        super(R.layout.item_bike_order);
        this.context = context;
        this.inter = inter;
    }

    @Override
    protected void convert(BaseViewHolder helper, F113Responly.DataDTO item) {
        helper.setText(R.id.bike_no, "车辆编号：" + item.getCarId());
        helper.setText(R.id.amt, StringUtils.changeMoney(item.getPayCost(),2));
        helper.setText(R.id.start_postion, "·" + item.getAddressStart());
        helper.setText(R.id.end_postion, "·" + item.getAddressEnd());
        helper.setText(R.id.ride_distance, "骑行公里：" + ElectBikeUtils.convertMetersToKilometers(Double.valueOf(item.getMile())) + "公里");
        helper.setText(R.id.ride_time, "骑行时间：" + ElectBikeUtils.millscoendtotime(Long.valueOf(item.getRidingTime())));
        helper.setText(R.id.start_time, "租车时间：" + item.getStartTime());
        helper.setText(R.id.end_time, "还车时间：" + item.getEndTime());
        Button view = helper.getView(R.id.pay_but);
        // Only an exact "4" counts as paid (已支付) and hides the button. Any other value, such as
        // "04", shows 待支付 with the button visible. A null getIzPaid would throw here.
        if (item.getIzPaid().equals("4")) {
            helper.setText(R.id.state,"已支付");
            view.setVisibility(View.GONE);
        } else {
            helper.setText(R.id.state,"待支付");
            view.setVisibility(View.VISIBLE);
        }

        // The listener is set again on every bind because rows are recycled; keeping an old
        // listener would report the wrong item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not when the row is bound, so it
                // follows later inserts and removals. It can be RecyclerView.NO_POSITION while the
                // row is being removed.
                inter.click(item, helper.getAdapterPosition());
            }
        });

    }
}
