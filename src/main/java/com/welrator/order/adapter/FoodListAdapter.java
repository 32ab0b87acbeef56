/*
 * Lists dishes with name, description, remote image and price, plus a per-row cart stepper. The
 * row, the minus button and the plus button each report the row position through one listener. The
 * stepper's visibility follows the item's cart count, so after the listener changes that count the
 * row must be rebound to show it.
 */
package com.welrator.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.welrator.order.R;
import com.welrator.order.bean.FoodInfo;
import com.welrator.order.utils.CommUtils;
import com.welrator.order.utils.LogUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class FoodListAdapter extends CommonAdapter<FoodInfo> {

    private OnItemClickListener listener;
    public FoodListAdapter(Context context, List<FoodInfo> datas, OnItemClickListener listener){
        super(context, R.layout.food_list_layout,datas);
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, int position, FoodInfo item) {
        holder.setText(R.id.food_name,item.getProName());
        holder.setText(R.id.food_desc,item.getProDesc());
        ImageView foodPic = holder.getView(R.id.food_pic);
        LogUtils.e("yld"+item.getProImage());
        // Glide loads the image URL asynchronously into this row's image view.
        Glide.with(mContext).load(item.getProImage()).into(foodPic);
        // The price is stored scaled by 100; 1250 times 0.01 gives 12.5, which is then formatted
        // with 2 as the first argument to reservedDecimal.
        holder.setText(R.id.food_price, CommUtils.reservedDecimal(2,item.getProPrice()*0.01));

        holder.setOnClickListener(position, R.id.ll_food_item, new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                listener.onItemClick(position);
            }
        });
        holder.setOnClickListener(position, R.id.delete_food, new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                listener.deleteFood(position);
            }
        });

        holder.setOnClickListener(position, R.id.add_food, new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                listener.addFood(position);
            }
        });

        // With no units in the cart only the plus button shows; any other count, including a
        // negative one, shows minus, the count and plus.
        if(item.getAddCartNum()==0){
            holder.setVisible(R.id.delete_food,false);
            holder.setVisible(R.id.current_num,false);
            holder.setVisible(R.id.add_food,true);
        }else{
            holder.setVisible(R.id.delete_food,true);
            holder.setVisible(R.id.current_num,true);
            // Concatenating with an empty string passes the count as text.
            holder.setText(R.id.current_num,""+item.getAddCartNum());
            holder.setVisible(R.id.add_food,true);
        }
    }

    public interface OnItemClickListener{
        void onItemClick( int position);
        void addFood(int position);
        void deleteFood(int position);
    }
}
