/*
 * RecyclerView adapter for records grouped by month. Each outer row holds a nested RecyclerView
 * that lists that group's entries through ReocderItemAdapter. getGroupName returns a group's month
 * by position, and setList replaces the groups and redraws all rows.
 */
package com.velroria.yuhuansmk.function.unioncard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.unioncard.bean.RecoderListResp;

import java.util.List;

public class ReocderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<RecoderListResp.DataDTO> list;
    private onClickView view;

    public ReocderAdapter( List<RecoderListResp.DataDTO> list,onClickView view ) {
        this.list = list;
        this.view=view;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).
                inflate(R.layout.item_union_recoder, parent, false);
        return (RecyclerView.ViewHolder) new CardViewHodler(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CardViewHodler hodler = (CardViewHodler) holder;
        // A new LinearLayoutManager and a new item adapter are created on every bind, so a
        // recycled row never keeps the previous group's entries.
        hodler.recycle.setLayoutManager(new LinearLayoutManager(mContext));
        ReocderItemAdapter adapter = new ReocderItemAdapter(list.get(position).getData());
        hodler.recycle.setAdapter(adapter);

    }

    /**
     * Returns the month of the group at pos; pos must be within 0 to getItemCount() - 1, because
     * list.get throws otherwise.
     */
    public String getGroupName(int pos) {
        return list.get(pos).getMonth();
    }

    public class CardViewHodler extends RecyclerView.ViewHolder{
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.recycle)
        RecyclerView recycle;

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
    public void setList(List<RecoderListResp.DataDTO> list) {
        // notifyDataSetChanged rebinds every row, which builds a fresh nested adapter for each
        // group.
        this.list = list;
        notifyDataSetChanged();
    }
    public interface onClickView{
        void onclick();
    }
}
