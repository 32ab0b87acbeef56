/*
 * Shows each PictureBean's path as an image in a list row, loaded with Glide.
 */
package com.velroria.yuhuansmk.function.electbike.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.electbike.bean.PictureBean;

public class PictureAdapter extends BaseQuickAdapter<PictureBean, BaseViewHolder> {

    Context context;

    public PictureAdapter(Context context) {
        super(R.layout.item_bike_picture);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PictureBean bean) {
        ImageView view = holder.getView(R.id.pic);
        // Uses the base adapter's mContext, not the stored context field. Glide ties the load to
        // that context's lifecycle, and into() replaces any load still pending on a recycled view.
        Glide.with(mContext).load(bean.path).into(view);
    }
}
