/*
 * Displays LocalRecordBean entries in a RecyclerView, each row showing a card number and a name.
 * The tapped entry and its row index go to the ClickCallBack passed to the constructor, which must
 * be non-null. The adapter keeps the caller's list reference, so the caller's changes show after a
 * notify call.
 */
package com.velroria.yuhuansmk.function.cardcharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.cardcharge.bean.LocalRecordBean;

import java.util.List;

public class LocalRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<LocalRecordBean> list; // 数据源
    private Context mContext;
    ClickCallBack callback;

    public LocalRecordAdapter(List<LocalRecordBean> list,  ClickCallBack clickCallBack) {
        super();
        this.list = list;
        callback = clickCallBack;
    }

    /**
     * Called from the row's click listener with the bind-time position and the entry that row
     * displayed.
     */
    public interface ClickCallBack {
        void ItemClick(int position, LocalRecordBean dataBean);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View photneView = LayoutInflater.from(mContext).inflate(R.layout.item_local_record, parent, false);
        CardViewHodler modelViewHodler = new CardViewHodler(photneView);
        return modelViewHodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CardViewHodler modelViewHodler = (CardViewHodler) holder;
        final LocalRecordBean dataBean = list.get(position);
        modelViewHodler.tvCardNo.setText(dataBean.getCardNo());
        modelViewHodler.tvName.setText(dataBean.getName());
        // Replaced on every bind so a recycled row reports its current entry, not the one it
        // showed earlier.
        modelViewHodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.ItemClick(position, dataBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so list.get in onBindViewHolder is never reached.
        return list == null ? 0 : list.size();
    }

    public class CardViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCardNo)
        TextView tvCardNo;
        @BindView(R.id.tvName)
        TextView tvName;


        public CardViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
