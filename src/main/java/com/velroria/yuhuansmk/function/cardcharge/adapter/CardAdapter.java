/*
 * Shows cards to choose from, one row per QueryCardResp.CardInfo with the type name, a card number
 * and a selected or unselected mark. Selection lives in each entry's isSelected flag rather than
 * in the adapter, so the mark survives row recycling and the caller can read the choice from the
 * list it passed in. Tapping a row rewrites the flags across the whole list, refreshes every row
 * and then informs the ClickCallBack.
 */
package com.velroria.yuhuansmk.function.cardcharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.cardcharge.bean.QueryCardResp;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<QueryCardResp.CardInfo> list; // 数据源
    private Context mContext;
    ClickCallBack callback;

    public CardAdapter(List<QueryCardResp.CardInfo> list,  ClickCallBack clickCallBack) {
        super();
        this.list = list;
        callback = clickCallBack;
    }

    public interface ClickCallBack {
        void ItemClick(int position, QueryCardResp.CardInfo dataBean);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View photneView = LayoutInflater.from(mContext).inflate(R.layout.item_choosecard, parent, false);
        CardViewHodler modelViewHodler = new CardViewHodler(photneView);
        return modelViewHodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CardViewHodler modelViewHodler = (CardViewHodler) holder;
        final QueryCardResp.CardInfo dataBean = list.get(position);
        modelViewHodler.tvType.setText(dataBean.cardTypeName);
        // card types 100 and 110 show the sub card number
            if (dataBean.cardType.equals("100")||dataBean.cardType.equals("110")) {
                modelViewHodler.tvCardNo.setText(dataBean.subCardNo);
            }else{
                modelViewHodler.tvCardNo.setText(dataBean.cardNo);
            }
        // Both branches set an image, xz when selected and wxz otherwise, so a recycled row never
        // keeps the previous entry's mark.
        if (dataBean.isSelected){
            modelViewHodler.imgSelected.setImageResource(R.mipmap.xz);
        }else {
            modelViewHodler.imgSelected.setImageResource(R.mipmap.wxz);
        }
        modelViewHodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Single selection: an entry's flag becomes true only when its bindId == the
                // tapped entry's bindId. With bindIds 1, 2 and 3 and row 2 tapped, the flags
                // become false, true, false.
                for (QueryCardResp.CardInfo cardInfo : list){
                    cardInfo.isSelected = cardInfo.bindId == dataBean.bindId;
                }
                // A full refresh is needed because any other row may have lost its mark. The flags
                // are already updated when the callback runs.
                notifyDataSetChanged();
                callback.ItemClick(position, dataBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class CardViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvNo)
        TextView tvCardNo;
        @BindView(R.id.imgSelected)
        ImageView imgSelected;


        public CardViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
