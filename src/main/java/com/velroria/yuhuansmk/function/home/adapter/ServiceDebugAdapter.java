/*
 * Binds each AllMeunResp.Scope to a row with a title and a nested grid of that scope's MeunBean
 * list. Every bind builds a new ServiceItemAdapter with the scope's menu list and the shared
 * manager flag. The row then wraps that adapter's clicks. When an OnRecyclerItemClickListener is
 * set, it receives only beans whose add icon is shown. Otherwise the OnItemClickListener receives
 * every clicked bean.
 */
package com.velroria.yuhuansmk.function.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.home.bean.AllMeunResp;
import com.velroria.yuhuansmk.function.home.bean.MeunBean;
import com.velroria.yuhuansmk.wedget.GridViewForScrollView;

/**
 * 操作服务项目的适配器
 */
public class ServiceDebugAdapter extends BaseQuickAdapter<AllMeunResp.Scope, BaseViewHolder> {
    private OnRecyclerItemClickListener itemClickListener;
    private final OnItemClickListener onItemClickListener;
    /**
     * Set only in the constructor and handed to each inner adapter at bind time.
     */
    private Boolean managerState = false;     //是否管理状态
    public ServiceDebugAdapter(int layoutResId, boolean isManager, OnRecyclerItemClickListener itemClickListener, OnItemClickListener onItemClickListener) {
        super(layoutResId);
        this.managerState = isManager;
        this.itemClickListener = itemClickListener;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The wrapper in convert reads this field at click time, so the change also applies to rows
     * already bound. Passing null sends later clicks to onItemClickListener.
     */
    public void setItemClickListeners(OnRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    @Override
    protected void convert(BaseViewHolder helper, AllMeunResp.Scope item) {
        helper.setText(R.id.text_none_content, item.getScope());
        // Overwritten on every bind, so the field keeps only the adapter of the row bound most
        // recently.
        itemAdapter = new ServiceItemAdapter(mContext,item.getMeunList(),managerState);
        GridViewForScrollView gridView = helper.getView(R.id.gridview);
        gridView.setAdapter(itemAdapter);
        itemAdapter.setItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemButtomClick(MeunBean bean) {
                if (itemClickListener != null) {
                    // Beans without the add icon are dropped silently, and neither listener hears
                    // about them.
                    if (!bean.isShowAddIcon()) {
                        return;
                    }
                    itemClickListener.onItemButtomClick(bean);
                }else {
                    // Reached only when itemClickListener is null. Here the bean is forwarded
                    // whatever its isShowAddIcon value.
                    onItemClickListener.itemClickListener(bean);
                }
            }
        });
    }

    /**
     * Holds the last inner adapter created by convert, not one per row.
     */
    public ServiceItemAdapter itemAdapter;

    /**
     * Fallback receiver used whenever no OnRecyclerItemClickListener is set.
     */
    public interface OnItemClickListener {
        void itemClickListener(MeunBean bean);
    }

}
