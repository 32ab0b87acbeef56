/*
 * Binds each MeunBean to a cell showing its name and a Glide-loaded image with a default drawable.
 * The manager flag is fixed at construction. When it is on, a delete icon appears for beans whose
 * is_fixed value is not "0". When it is off, the icon is always hidden.
 */
package com.velroria.yuhuansmk.function.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.home.bean.MeunBean;

/**
 * 操作服务项目的适配器
 */
public class ServiceListAdapter  extends BaseQuickAdapter<MeunBean, BaseViewHolder> {
    /**
     * Context passed in by the caller and used only to start the Glide image loads.
     */
    Context mContext;
    private Boolean managerState = false;     //是否管理状态
    public ServiceListAdapter(Context mContext, int layoutResId, boolean isManager) {
        super(layoutResId);
        this.mContext = mContext;
        this.managerState = isManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, MeunBean item) {
        helper.setText(R.id.text_content, item.getFunc_name());
        ImageView imageView = helper.getView(R.id.image_src);
        // The same drawable covers loading, a null URL and a failed load.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_img1)
                .fallback(R.drawable.default_img1)
                .error(R.drawable.default_img1);
        Glide.with(mContext).load(item.getImg_url()).apply(options).into(imageView);
        if (managerState){ //是否是管理状态
            // The equals call is made on is_fixed itself, so a null value throws
            // NullPointerException. For example, "1" shows the delete icon and "0" hides it.
            helper.setVisible(R.id.image_manager_delete, !item.getIs_fixed().equals("0") ? true : false);//是否属于固定栏目
        }else {
            // Hidden explicitly so a recycled cell does not keep the icon from a bean bound
            // earlier in manager state.
            helper.setVisible(R.id.image_manager_delete, false);
        }
    }
}
