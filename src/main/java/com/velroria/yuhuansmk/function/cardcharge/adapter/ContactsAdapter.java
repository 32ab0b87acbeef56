/*
 * Fills each contact row of a BaseQuickAdapter list with a labelled name and sub card number from
 * U030Resp.ListBean. Taps on the row's tv_select view are reported to the onSelectClickListener
 * given at construction. The layout id passed in must contain tvName, tvNo and tv_select.
 */
package com.velroria.yuhuansmk.function.cardcharge.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.cardcharge.bean.U030Resp;

public class ContactsAdapter extends BaseQuickAdapter<U030Resp.ListBean, BaseViewHolder> {

    private Context mContext;
    ContactsAdapter.onSelectClickListener onSelectClickListener;

    public ContactsAdapter(Context mContext, int layoutResId, ContactsAdapter.onSelectClickListener onSelectClickListener) {
        super(layoutResId);
        this.mContext = mContext;
        this.onSelectClickListener = onSelectClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, U030Resp.ListBean item) {
        helper.setText(R.id.tvName, "姓名：" + item.getName());
        helper.setText(R.id.tvNo, "卡号：" + item.getSub_card_no());
        helper.setOnClickListener(R.id.tv_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at click time, so the reported index is the row's
                // current place, not where it was when bound.
                onSelectClickListener.onSelectClick(helper.getLayoutPosition());
            }
        });

    }

    public interface onSelectClickListener {
        void onSelectClick(int position);
    }

}
