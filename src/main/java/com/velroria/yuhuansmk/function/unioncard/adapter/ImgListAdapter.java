/*
 * RecyclerView adapter that shows one image per MerchantDetailResp.ActivedataDTO, loading each
 * item's getActiveimg value through Glide. mContext is taken from the parent in onCreateViewHolder
 * and reused when binding. setList swaps the list and redraws every row.
 */
package com.velroria.yuhuansmk.function.unioncard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.unioncard.bean.MerchantDetailResp;

import java.util.List;

public class ImgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<MerchantDetailResp.ActivedataDTO> list;

    public ImgListAdapter( List<MerchantDetailResp.ActivedataDTO> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cached for Glide in onBindViewHolder, which RecyclerView calls only after a holder has
        // been created.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).
                inflate(R.layout.item_bottom_pic, parent, false);
        return (RecyclerView.ViewHolder) new CardViewHodler(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CardViewHodler hodler = (CardViewHodler) holder;
        // Glide loads into the recycled holder's ImageView, so a reused row gets the image for its
        // new position.
        Glide.with(mContext).load(list.get(position).getActiveimg()).into(hodler.img);
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
            }
        });
    }


    public class CardViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;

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
    public void setList(List<MerchantDetailResp.ActivedataDTO> list) {
        // notifyDataSetChanged rebinds every row; the list is kept by reference, not copied.
        this.list = list;
        notifyDataSetChanged();
    }

   
}
