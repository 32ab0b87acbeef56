package com.welrator.order.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.welrator.order.R;
import com.welrator.order.bean.OrderItem;
import com.welrator.order.utils.CommUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Shows the read-only lines of an order (product name, image, quantity and price), with no tap
 * handling.
 */
public class OrderDetailListAdapter extends CommonAdapter<OrderItem> {

    public OrderDetailListAdapter(Context context, List<OrderItem> datas){
        super(context, R.layout.order_detail_list_item,datas);
    }
    @Override
    public void convert(ViewHolder holder, int position, OrderItem item) {
        // Every item must carry a product, since its name, image and price are all read from it.
        holder.setText(R.id.pro_name,item.getProduct().getProName());
       ImageView imageView = holder.getView(R.id.pro_pic);
       holder.setText(R.id.pro_num,"x"+item.getNum());
       Glide.with(mContext).load(item.getProduct().getProImage()).into(imageView);
       // The shown price is the product's unit price scaled by 0.01 and is not multiplied by the
       // quantity, so 2 items at 1250 show 12.5.
       holder.setText(R.id.pro_amount, CommUtils.reservedDecimal(2,item.getProduct().getProPrice()*0.01));
    }
}
