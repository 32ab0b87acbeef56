/*
 * Lists bus cards, each with its type name and a card number. The list is final, so its contents
 * are fixed from construction onward. For each row, onBindViewHolder picks which number to show
 * based on the card type name.
 */
package com.velroria.yuhuansmk.function.home.adapter;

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
import com.velroria.yuhuansmk.function.code.bean.BusCardResponly;

import java.util.List;

public class CardMangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private final List<BusCardResponly.DataBean> list;

    public CardMangeAdapter(List<BusCardResponly.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured on inflate, although this adapter only uses it to get a LayoutInflater.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_card_manage, parent, false);
        return new CardMangeViewHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardMangeViewHodler hodler = (CardMangeViewHodler) holder;
        hodler.cardName.setText(list.get(position).getCardTypeName());
        // Only the type names "100" and "110" show the sub-card number, and every other value
        // shows the main card number; "110", for example, displays getSubCardNo.
        if(list.get(position).getCardTypeName().equals("100")||list.get(position).getCardTypeName().equals("110")){
            hodler.cardNo.setText(list.get(position).getSubCardNo());
        }else {
            hodler.cardNo.setText(list.get(position).getCardNo());
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    public class CardMangeViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.cardName)
        TextView cardName;
        @BindView(R.id.cardNo)
        TextView cardNo;

        public CardMangeViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
