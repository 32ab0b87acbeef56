/*
 * Renders balance entries through BaseQuickAdapter. For each item, convert writes the kind name
 * into tv_name and writes the balance, formatted by StringUtils.changeMoney with 2, into tv_money.
 * The caller chooses the layout through layoutResId, so that layout must contain both ids.
 */
package com.velroria.yuhuansmk.function.unioncard.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.unioncard.bean.UnionBalanceResp;
import com.velroria.yuhuansmk.utils.StringUtils;

import java.util.List;

public class UnionBalanceAdapter extends BaseQuickAdapter<UnionBalanceResp.BalanceListBean, BaseViewHolder> {

    private Context mContext;

    public UnionBalanceAdapter(int layoutResId, @Nullable List<UnionBalanceResp.BalanceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnionBalanceResp.BalanceListBean item) {
        helper.setText(R.id.tv_name,item.getKindName());
        helper.setText(R.id.tv_money, StringUtils.changeMoney(item.getBalance(),2));
    }
}
