/*
 * Shows a list of shops, each with a name, an optional discount line and a picture. Tapping a
 * row's description view opens UnionCodeDetailActivity for that shop. The list comes from the
 * constructor or from setList. onBindViewHolder reads the element at the position for each field
 * and builds the click handler, which passes that element to the detail screen as a Serializable
 * extra under name_list_bean.
 */
package com.velroria.yuhuansmk.function.unioncard.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.unioncard.bean.L010Resp;
import com.velroria.yuhuansmk.function.unioncard.ui.UnionCodeDetailActivity;

import java.io.Serializable;
import java.util.List;

public class UnionCodeShopItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<L010Resp.NameListBean> nameListBeanList;
    private Context mContext;

    public UnionCodeShopItemAdapter(Context mContext, List<L010Resp.NameListBean> nameListBeanList) {
        this.mContext = mContext;
        this.nameListBeanList = nameListBeanList;
    }

    public void setList(List<L010Resp.NameListBean> nameListBeans){
        this.nameListBeanList = nameListBeans;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context replaces the one given to the constructor; it is used both by Glide
        // and to start the detail activity.
        this.mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_union_shop_item, parent,false);
        ShopItemHolder shopItemHolder = new ShopItemHolder(view);
        return shopItemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShopItemHolder hodler = (ShopItemHolder) holder;
        hodler.tv_shop_name.setText(nameListBeanList.get(position).getBiz_name());
        // tv_zk is made visible and filled only when getBiz_account has text; otherwise it is
        // hidden.
        if(!TextUtils.isEmpty(nameListBeanList.get(position).getBiz_account())){
            // Visibility is set in both branches because holders are recycled; without this, a
            // shown or hidden state would carry over from an earlier row.
            hodler.tv_zk.setVisibility(View.VISIBLE);
            // The text is the fixed label prefix followed by the raw getBiz_account value, with
            // nothing added in between.
            hodler.tv_zk.setText("优惠折扣："+nameListBeanList.get(position).getBiz_account());
        } else {
            hodler.tv_zk.setVisibility(View.GONE);
        }
        Glide.with(mContext).load(nameListBeanList.get(position).getBiz_pic()).into(hodler.img_left);
        hodler.tv_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast to Serializable works only if the NameListBean instance implements it;
                // otherwise it throws ClassCastException when tapped. The element is read at click
                // time from the current list, at the position captured when the row was bound.
                mContext.startActivity(new Intent(mContext, UnionCodeDetailActivity.class).putExtra("name_list_bean",(Serializable) nameListBeanList.get(position)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return nameListBeanList==null?0:nameListBeanList.size();
    }

    public class ShopItemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_left)
        ImageView img_left;
        @BindView(R.id.tv_shop_name)
        TextView tv_shop_name;
        @BindView(R.id.tv_zk)
        TextView tv_zk;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        public ShopItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
