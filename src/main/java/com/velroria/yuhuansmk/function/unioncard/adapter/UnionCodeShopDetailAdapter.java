/*
 * Lists the merchants of a shop entry, one row per item, and forwards taps on two per-row actions
 * to a ClickCallBack. onBindViewHolder writes getBiz_address into tv_shop_name. It also sets
 * listeners on tv_dh and tv_phone that pass the row position and its merchant to ItemDhClick and
 * ItemPhoneClick respectively. setList replaces the list and redraws all rows.
 */
package com.velroria.yuhuansmk.function.unioncard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.unioncard.bean.L010Resp;

import java.util.List;

public class UnionCodeShopDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<L010Resp.TypeListBean.NameListBean.MerchantListBean> typeListBeanList;
    /**
     * Receives both row actions and is called with no null check, so one must be passed to the
     * constructor.
     */
    ClickCallBack clickCallBack;
    public UnionCodeShopDetailAdapter(Context mContext, List<L010Resp.TypeListBean.NameListBean.MerchantListBean> typeListBeanList, ClickCallBack clickCallBack) {
        this.mContext = mContext;
        this.typeListBeanList = typeListBeanList;
        this.clickCallBack = clickCallBack;
    }

    /**
     * Callers implement both methods; each receives the tapped position and the merchant object
     * found at that position in the current list.
     */
    public interface ClickCallBack{
        void ItemDhClick(int position,L010Resp.TypeListBean.NameListBean.MerchantListBean merchantListBean);
        void ItemPhoneClick(int position,L010Resp.TypeListBean.NameListBean.MerchantListBean merchantListBean);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_union_shop_detail, parent,false);
        CardViewHodler cardViewHodler = new CardViewHodler(view);
        return cardViewHodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHodler hodler = (CardViewHodler) holder;
        // This row shows the merchant's address in tv_shop_name, not a name.
        hodler.tv_shop_name.setText(typeListBeanList.get(position).getBiz_address());
        hodler.tv_dh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The merchant is read from typeListBeanList when the click happens, not when the
                // row is bound, so after setList the call uses the new list's element at the
                // captured position.
                clickCallBack.ItemDhClick(position,typeListBeanList.get(position));
            }
        });
        hodler.tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCallBack.ItemPhoneClick(position,typeListBeanList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are drawn until a list is given.
        return typeListBeanList==null?0:typeListBeanList.size();
    }

    public void setList(List<L010Resp.TypeListBean.NameListBean.MerchantListBean> typeListBeanList){
        this.typeListBeanList = typeListBeanList;
        // Every row is rebound, because no diff between the old and new lists is computed.
        notifyDataSetChanged();
    }

    public class CardViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shop_name)
        TextView tv_shop_name;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_dh)
        TextView tv_dh;

        public CardViewHodler(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
