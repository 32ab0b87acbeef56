/*
 * RecyclerView adapter that lists stations by name and address and marks one selected row. A row
 * tap only reports its position to ClickCallBack, and the adapter does not change the selection
 * itself. The caller decides which row to mark and calls setSelectIndex, which redraws every row
 * so that only the chosen row shows imgSelect.
 */
package com.velroria.yuhuansmk.function.unioncard.adapter;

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
import com.velroria.yuhuansmk.function.unioncard.bean.OutdoorStationResp;

import java.util.List;

public class OutdoorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<OutdoorStationResp.DataBean> toplistbean;
    /**
     * -1 means no row is selected, because no position equals it.
     */
    private int selectIndex = -1;
    /**
     * Must be non-null, since every row tap calls it without a check.
     */
    ClickCallBack callback;

    public OutdoorAdapter(List<OutdoorStationResp.DataBean> toplistbean, ClickCallBack callback) {
        this.toplistbean = toplistbean;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();

        return new BikePiontViewHodler(LayoutInflater.from(mContext).inflate(R.layout.item_outdoor, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BikePiontViewHodler hodler = (BikePiontViewHodler) holder;
        hodler.tvTitle.setText("驿站名称：" + toplistbean.get(position).getZd_name());
        hodler.tvDistance.setText("地址：" + toplistbean.get(position).getZd_address());
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time.
                callback.ItemClick(position);
            }
        });

        // The marker shows only on the selected row, and GONE also removes its space. For example,
        // after setSelectIndex(2) row 2 shows the marker and rows 0, 1 and 3 hide it, including a
        // recycled holder that showed it before.
        hodler.imgSelect.setVisibility(position==selectIndex?View.VISIBLE:View.GONE);
    }



    /**
     * Only swaps the reference; rows redraw on the next notify call, such as the one in
     * setSelectIndex.
     */
    public void setToplistbean(List<OutdoorStationResp.DataBean> toplistbean) {
        this.toplistbean = toplistbean;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return toplistbean == null ? 0 : toplistbean.size();
    }



    public class BikePiontViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.img_select)
        ImageView imgSelect;

        public BikePiontViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the caller to react to a row tap, receiving that row's position.
     */
    public interface ClickCallBack {
        void ItemClick(int pos);
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }
}
