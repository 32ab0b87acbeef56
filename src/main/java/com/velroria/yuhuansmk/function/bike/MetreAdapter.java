/*
 * Lists stations the same way as BikePiontAdapter, but uses the item_metre layout and shows
 * available parking from getAvailparking instead of bikes. A row click is reported to
 * ClickCallBack as that row's position, and setSelectIndex shows one row's img_select marker.
 * getToplistbean and setToplistbean expose the list, and the host must refresh the view after
 * swapping it. A static helper also opens an amap.com navigation link to a given point through
 * ACTION_VIEW.
 */
package com.velroria.yuhuansmk.function.bike;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

public class MetreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BikeMapResponly.DataBean> toplistbean;
    ClickCallBack callback;
    private Context mContext;
    /**
     * -1 means no row is selected; positions start at 0.
     */
    private int selectIndex =-1;
    public MetreAdapter(List<BikeMapResponly.DataBean> toplistbean,ClickCallBack callback) {
        this.toplistbean = toplistbean;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
       View view = LayoutInflater.from(mContext).inflate(R.layout.item_metre,parent,false);
        return new BikePiontViewHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BikePiontViewHodler viewHodler = (BikePiontViewHodler) holder;
        viewHodler.tvTitle.setText(toplistbean.get(position).getSiteName());
        // Float division by 1000 shows, for example, a distance of 1250 as "1.25km".
        viewHodler.tvDistance.setText(toplistbean.get(position).getDistance()/1000f+"km");
        // Shows available parking rather than bikes, which is the only data difference from
        // BikePiontAdapter.
        viewHodler.avableNum.setText("可用： "+toplistbean.get(position).getAvailparking());
        viewHodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.ItemClick(position);
            }
        });
        // Both branches run on every bind because recycled holders would otherwise keep a stale
        // marker.
        if (position==selectIndex){
            viewHodler.imgSelect.setVisibility(View.VISIBLE);
        }else {
            viewHodler.imgSelect.setVisibility(View.GONE);
        }
    }

    /**
     * 打开高德地图
     * @param context
     * @param llat 目的地纬度
     * @param llng 目的地经度
     * @param name 目的地名称
     */
    public static void openGaodeMap(Context context,String llat,String llng,String name){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The "to" parameter lists longitude first, then latitude, then the name, which is
        // inserted as given without encoding. mode=car and the other parameters are fixed.
        intent.setData(Uri.parse(
                "http://uri.amap.com/navigation?to="+llng+","+llat+","+name+"&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0"));
        // No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity. If no app can
        // handle the link, startActivity throws ActivityNotFoundException.
        context.startActivity(intent);
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return toplistbean==null?0:toplistbean.size();
    }



    /**
     * Returns the adapter's own list, not a copy, so callers that change it must notify the
     * adapter.
     */
    public List<BikeMapResponly.DataBean> getToplistbean() {
        return toplistbean;
    }

    /**
     * Replaces the reference only; no rows update until a notify call.
     */
    public void setToplistbean(List<BikeMapResponly.DataBean> toplistbean1) {

        this.toplistbean = toplistbean1;
    }

    /**
     * Rebinds all rows so the marker moves to the new index. -1 clears it.
     */
    public void setSelectIndex(int index) {
        selectIndex = index;
        notifyDataSetChanged();
    }

    public class BikePiontViewHodler extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.avable_num)
        TextView avableNum;
        @BindView(R.id.img_select)
        ImageView imgSelect;



        public BikePiontViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public interface ClickCallBack{
        void ItemClick(int position);
    }

}
