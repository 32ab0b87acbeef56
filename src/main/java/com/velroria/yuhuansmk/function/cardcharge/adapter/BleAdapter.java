/*
 * Lists DeviceInformation entries in a RecyclerView, one row per device showing its name and
 * address. A tapped row is reported through the ClickCallBack supplied at construction, which must
 * be non-null because the click listener calls it directly. The list is kept by reference, and a
 * null list shows no rows.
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
import com.velroria.yuhuansmk.function.cardcharge.bean.DeviceInformation;

import java.util.List;

public class BleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<DeviceInformation> list; // 数据源
    private Context mContext;
    ClickCallBack callback;

    public BleAdapter(List<DeviceInformation> list, ClickCallBack clickCallBack) {
        super();
        this.list = list;
        callback = clickCallBack;
    }

    /**
     * Implemented by the owner of the list. It receives the row index and the device entry shown
     * in that row.
     */
    public interface ClickCallBack {
        void ItemClick(int position, DeviceInformation dataBean);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View photneView = LayoutInflater.from(mContext).inflate(R.layout.item_ble, parent, false);
        BleViewHodler modelViewHodler = new BleViewHodler(photneView);
        return modelViewHodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final BleViewHodler modelViewHodler = (BleViewHodler) holder;
        final DeviceInformation dataBean = list.get(position);
        // The label is the device name, a full-width colon, then the device address.
        modelViewHodler.tv_name.setText(dataBean.getDeviceName() + "：" + dataBean.getDeviceAddress());
        // A new listener is set on every bind because a recycled row view would otherwise keep the
        // listener of the entry it showed before.
        modelViewHodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position and dataBean are the values captured at bind time for this row.
                callback.ItemClick(position, dataBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class BleViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;


        public BleViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
