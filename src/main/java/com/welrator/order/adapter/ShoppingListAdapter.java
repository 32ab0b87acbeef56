/*
 * Binds shopping-cart rows showing product name, price, quantity and image, with callbacks to open
 * an item, add or remove one unit, or delete it. A long press reveals the row's delete panel by
 * changing the view directly. Each bind hides that panel again when the item's isShowDelete is
 * false. Holders are made non-recyclable, so a panel revealed on one row can't reappear on another
 * item.
 */
package com.welrator.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.welrator.order.R;
import com.welrator.order.bean.ShoppingInfo;
import com.welrator.order.utils.CommUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class ShoppingListAdapter extends CommonAdapter<ShoppingInfo> {

    private OnItemClickListener listener;

    /**
     * Same list reference passed to the superclass; item count is read from it.
     */
    private List<ShoppingInfo> datas;

    public ShoppingListAdapter(Context context, List<ShoppingInfo> datas, OnItemClickListener listener) {
        super(context, R.layout.shopping_list_item, datas);
        this.datas = datas;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {

        return datas.size();
    }

    @Override
    public void convert(final ViewHolder holder, int position, ShoppingInfo shoppingInfo) {
        // Without this, a reused holder could carry a delete panel revealed by a long press on a
        // different item.
        holder.setIsRecyclable(false);

        holder.setText(R.id.shopping_name, shoppingInfo.getProduct().getProName());
        // Price is stored in hundredths: 350 becomes 3.5 before formatting to 2 decimals.
        holder.setText(R.id.shopping_amount, CommUtils.reservedDecimal(2, shoppingInfo.getProduct().getProPrice() * 0.01));
        holder.setText(R.id.current_num, shoppingInfo.getCount() + "");

        ImageView imageView = (ImageView)holder.getView(R.id.shopping_pic);
        String imgUrl = shoppingInfo.getProduct().getProImage();
        Glide.with(mContext).load(imgUrl).into(imageView);

        holder.setOnLongClickListener(position, R.id.item_rl, new ViewHolder.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View v, int position) {
                // Only the view changes; shoppingInfo's isShowDelete is not updated, so a later
                // rebind with isShowDelete false hides the panel again.
                holder.setGone(R.id.delete_rl, true);

            }
        });

        // When isShowDelete is true, nothing here changes the panel, so it stays in whatever state
        // the view already had.
        if (!shoppingInfo.isShowDelete()) {
            holder.setGone(R.id.delete_rl, false);
        }

        holder.setOnClickListener(position, R.id.item_rl, new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                listener.onItemClick(position);
            }
        });

        holder.setOnClickListener(position, R.id.tv_delete, new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                listener.deleteCurrentFood(position);
            }
        });

        holder.setOnClickListener(position, R.id.delete_food, new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                listener.deleteFood(position);
            }
        });

        holder.setOnClickListener(position, R.id.add_food, new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                listener.addFood(position);
            }
        });
    }


    /**
     * Cart row callbacks, each receiving the row position. deleteCurrentFood comes from the
     * revealed delete panel, deleteFood and addFood from the quantity buttons.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void deleteCurrentFood(int position);

        void deleteFood(int position);

        void addFood(int position);
    }
}
