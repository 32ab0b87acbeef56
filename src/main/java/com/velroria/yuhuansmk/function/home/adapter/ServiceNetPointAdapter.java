/*
 * RecyclerView adapter over a list of PointResp.PointMessage. Each row shows the branch name,
 * address, a formatted distance and a Glide-loaded icon, and tapping a row reports the message and
 * its position to the ItemClickListener. onCreateViewHolder stores the parent's context in
 * mContext, and onBindViewHolder then uses it for image loading. RecyclerView always creates a
 * holder before binding it, which gives the needed order.
 */
package com.velroria.yuhuansmk.function.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.ItemClickListener;
import com.velroria.yuhuansmk.function.home.bean.PointResp;

import java.text.DecimalFormat;
import java.util.List;

/**
 *
 * 基层网点适配器
 *
 */
public class ServiceNetPointAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, not copied. A null list gives zero rows.
     */
    private final List<PointResp.PointMessage> mList;
    private Context mContext;
    /**
     * Called on every row tap without a null check.
     */
    private final ItemClickListener<PointResp.PointMessage> mClickListener;


    public ServiceNetPointAdapter(List<PointResp.PointMessage> mList, ItemClickListener<PointResp.PointMessage> mClickListener) {
        this.mList = mList;
        this.mClickListener = mClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored here because onBindViewHolder needs it for Glide and has no parent view of its
        // own.
        mContext = parent.getContext();
        // Inflated against the parent so its layout params apply. attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_service_net_point, parent, false);

        return new ServiceNetPointHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PointResp.PointMessage pointMessage = mList.get(position);

        // Every holder comes from onCreateViewHolder, which creates only ServiceNetPointHolder, so
        // the cast holds.
        ServiceNetPointHolder pointHolder = (ServiceNetPointHolder) holder;
        pointHolder.mTitle.setText(pointMessage.brchName);
        pointHolder.mDescrioption.setText(pointMessage.brchAddress);
        // Distance is in meters, held as text. Null or empty clears the label, and
        // non-numeric text makes parseDouble throw. For example, 1534 shows "1.5km", 850 shows
        // "850.0m", and exactly 1000 stays in meters.
        if (!TextUtils.isEmpty(pointMessage.distance)) {
            double doubleDistance = Double.parseDouble(pointMessage.distance);
            if (doubleDistance > 1000f) {
                // saveTwoMath gives one decimal place. For example, 2345 shows "2.3km".
                pointHolder.mDistance.setText(saveTwoMath(doubleDistance).concat("km"));
            } else {
                pointHolder.mDistance.setText(String.valueOf(doubleDistance).concat("m"));
            }
        } else {
            pointHolder.mDistance.setText("");
        }

        // Loading into the same ImageView replaces any request still pending from the row's
        // earlier use.
        Glide.with(mContext).load(pointMessage.branchIcon).into(pointHolder.mIvThumb);

        ((ServiceNetPointHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound, not one read at click
                // time.
                mClickListener.itemClickListener(pointMessage, position);
            }
        });
    }


    /**
     * 米换算为千米，保留一位小数
     */
    private String saveTwoMath(double num) {
        // The "0.0" pattern keeps at least one integer digit and exactly one fraction digit, with
        // DecimalFormat's default half-even rounding. For example, 1000.5 meters becomes "1.0".
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(num / 1000);
    }

    @Override
    public int getItemCount() {
        // For example, a null list gives 0 and a list of 5 messages gives 5.
        return mList == null ? 0 : mList.size();
    }


    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public class ServiceNetPointHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.tv_description)
        TextView mDescrioption;
        @BindView(R.id.tv_distance)
        TextView mDistance;
        @BindView(R.id.iv_thumb)
        ImageView mIvThumb;
        /**
         * Shadows ViewHolder's own itemView field. After the constructor both refer to the same
         * view.
         */
        View itemView;

        public ServiceNetPointHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated view fields here, so they are null until this call
            // returns.
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }
}
