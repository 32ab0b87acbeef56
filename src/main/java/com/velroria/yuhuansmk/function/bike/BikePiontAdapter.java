/*
 * Shows bike stations in a RecyclerView, one row per DataBean with its name, distance in km and
 * available bike count. A row click is reported back to ClickCallBack as that row's position. The
 * host marks one row as chosen through setSelectIndex, which shows that row's img_select and hides
 * it on every other row. setToplistbean swaps the list but does not refresh the view.
 */
package com.velroria.yuhuansmk.function.bike;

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
import com.velroria.yuhuansmk.function.bike.bean.BikeMapResponly;

import java.util.List;

public class BikePiontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BikeMapResponly.DataBean> toplistbean;
    ClickCallBack callback;
    private Context mContext;
    /**
     * -1 means no row is selected, since positions start at 0.
     */
    private int selectIndex =-1;
    public BikePiontAdapter(List<BikeMapResponly.DataBean> toplistbean,ClickCallBack callback) {
        this.toplistbean = toplistbean;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
       View view = LayoutInflater.from(mContext).inflate(R.layout.item_bike_piont,parent,false);
        return new BikePiontViewHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BikePiontViewHodler viewHodler = (BikePiontViewHodler) holder;
        viewHodler.tvTitle.setText(toplistbean.get(position).getSiteName());
        // Dividing by 1000f keeps the fraction: a distance of 2500 shows as "2.5km".
        viewHodler.tvDistance.setText(toplistbean.get(position).getDistance()/1000f+"km");
        viewHodler.avableNum.setText("可用数量： "+toplistbean.get(position).getAvailbike());
        // A new listener is set on every bind, so a recycled view reports the position of the row
        // it now shows.
        viewHodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.ItemClick(position);
            }
        });
        // Both branches are needed because holders are reused; without the else, a recycled view
        // would keep the marker from an earlier row.
        if (position==selectIndex){
            viewHodler.imgSelect.setVisibility(View.VISIBLE);
        }else {
            viewHodler.imgSelect.setVisibility(View.GONE);
        }
    }

    /**
     * Only replaces the reference. Call notifyDataSetChanged, or setSelectIndex, afterwards for
     * the rows to update.
     */
    public void setToplistbean(List<BikeMapResponly.DataBean> toplistbean1) {

        this.toplistbean = toplistbean1;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return toplistbean==null?0:toplistbean.size();
    }



    public class BikePiontViewHodler extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.img_select)
        ImageView imgSelect;

        @BindView(R.id.avable_num)
        TextView avableNum;

        public BikePiontViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public interface ClickCallBack{
        void ItemClick(int position);
    }
    /**
     * notifyDataSetChanged rebinds every row, so the old selection loses its marker and the new
     * one gains it. Pass -1 to clear the selection.
     */
    public void setSelectIndex(int index) {
        selectIndex = index;
        notifyDataSetChanged();
    }
}
