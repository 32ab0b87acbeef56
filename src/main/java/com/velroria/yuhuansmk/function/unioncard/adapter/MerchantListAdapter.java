/*
 * RecyclerView adapter that lists merchants by name and address; tapping a row opens
 * MechantDetailActivity for that merchant. The context used to start the activity comes from the
 * parent view in onCreateViewHolder. setList replaces the data and redraws all rows.
 */
package com.velroria.yuhuansmk.function.unioncard.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.unioncard.bean.MerchantListResp;
import com.velroria.yuhuansmk.function.unioncard.ui.MechantDetailActivity;

import java.util.List;

public class MerchantListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<MerchantListResp.DataDTO> list;

    public MerchantListAdapter( List<MerchantListResp.DataDTO> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).
                inflate(R.layout.item_merchant, parent, false);
        return (RecyclerView.ViewHolder) new CardViewHodler(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CardViewHodler hodler = (CardViewHodler) holder;
        hodler.name.setText(list.get(position).getBizName());
        // The address value always gets a fixed label prefix.
        hodler.address.setText("地址:"+list.get(position).getBizAddress());
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, passing that item's bizId under "id"
                // and its bizIcon under "url".
                Intent intent = new Intent(mContext, MechantDetailActivity.class);
                intent.putExtra("id", list.get(position).getBizId());
                intent.putExtra("url", list.get(position).getBizIcon());
                mContext.startActivity(intent);
            }
        });
    }


    public class CardViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.merchant_name)
        TextView name;
        @BindView(R.id.address)
        TextView address;

        public CardViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * 重置数据--刷新用
     *
     * @param list
     */
    public void setList(List<MerchantListResp.DataDTO> list) {
        // notifyDataSetChanged rebinds every row; the list is kept by reference, not copied.
        this.list = list;
        notifyDataSetChanged();
    }

   
}
