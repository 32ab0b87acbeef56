/*
 * Shows coupons in a RecyclerView and tracks at most one selected row through selectIndex. Each
 * row shows one of two layout groups, chosen by the coupon's canUse flag, and only coupons whose
 * flag is "0" respond to taps. A tap toggles selectIndex, reports the new index or -1 through
 * ClickCallBack, then rebinds every row so the check mark moves. setInitId can preselect a row by
 * coupon id.
 */
package com.velroria.yuhuansmk.function.merchantpayment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.merchantpayment.bean.CouponListBean;
import com.velroria.yuhuansmk.rxjavamanager.utils.UsualUtils;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<CouponListBean.DataBean> list;
    private Context mContext;


    public interface ClickCallBack {
        void ItemClick (int index);
    }

    ClickCallBack callback;
    /**
     * -1 means no row is selected; otherwise it is a position in list.
     */
    int selectIndex = -1;

    /**
     * Labels picked by the parsed useType of a coupon shown in the second layout, so useType must
     * parse to 0 through 4.
     */
    String strTypes[] = {"已使用","已过期","已锁定","已过期","未生效"};

    public List<CouponListBean.DataBean> getList() {
        return list;
    }

    /**
     * Replaces the backing list without notifying the RecyclerView, so rows change only after a
     * notify call.
     */
    public void setList(List<CouponListBean.DataBean> list) {
        this.list = list;
    }

    public CouponAdapter(List<CouponListBean.DataBean> listCoupon, ClickCallBack clickBackCallback) {
        list= listCoupon;
        callback = clickBackCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext=parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon,parent,false);
        return new CouponViewHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CouponViewHodler couponViewHodler = (CouponViewHodler) holder;
        final CouponListBean.DataBean bean = list.get(position);
        // canUse "1" shows the second group with a state label and no check mark; any other value
        // shows the first group. Both branches set the visibility of both groups, because a
        // recycled holder keeps whatever the last bind left.
        if(bean.getCanUse().equals("1")) {
            couponViewHodler.canSelect.setVisibility(View.GONE);
            couponViewHodler.uncanSelect.setVisibility(View.VISIBLE);
            couponViewHodler.tvAmt2.setText("¥" + UsualUtils.fenToYuan("" + bean.getCouponAmt()));
            couponViewHodler.tvCondition2.setText("满" + UsualUtils.fenToYuan(bean.getUseAmt()) + "元可用");
            couponViewHodler.tvTime2.setText("有效期：" + bean.getStartDate() + " - " + bean.getEndDate());
            // With a null useType, tvState is not set by this bind.
            if (bean.getUseType() != null)
                couponViewHodler.tvState.setText(strTypes[Integer.parseInt(bean.getUseType())]);
        } else
        {
            couponViewHodler.canSelect.setVisibility(View.VISIBLE);
            couponViewHodler.uncanSelect.setVisibility(View.GONE);
            couponViewHodler.tvAmt.setText("¥" + UsualUtils.fenToYuan("" + bean.getCouponAmt()));
            couponViewHodler.tvCondition.setText("满" + UsualUtils.fenToYuan(bean.getUseAmt()) + "元可用");
            couponViewHodler.tvTime.setText("有效期：" + bean.getStartDate() + " - " + bean.getEndDate());
            // The check mark shows only on the row whose position equals selectIndex.
            couponViewHodler.imgSelect.setVisibility(position == selectIndex ? View.VISIBLE : View.GONE);
        }
        // The listener captures this bind's bean and position; rebinding the holder replaces it.
        couponViewHodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only coupons with canUse "0" can be picked. Example: with selectIndex 2, tapping
                // row 2 gives -1 (cleared) and tapping row 3 gives 3. The callback gets that new
                // value, then all rows rebind so the old mark hides.
                if (callback != null && bean.getCanUse().equals("0")) {
                    selectIndex = selectIndex == position ? -1 : position;
                    callback.ItemClick(selectIndex);
                    notifyDataSetChanged();
                }
            }
        });
    }

    public int getSelectIndex(){
        return selectIndex;
    }

    /**
     * Selects the first row whose coupon id equals id. With no match, selectIndex keeps its value.
     * It triggers no redraw, so call it before the rows are shown or notify afterwards. list must
     * be non-null here.
     */
    public void setInitId(String id){
        for (int i = 0; i <list.size();i++){
            if(list.get(i).getCouponListId().equals(id)){
                selectIndex = i;
                break;
            }
        }
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list==null?0:list.size();
    }

    /**
     * ButterKnife.bind fills these annotated fields from the row view when the holder is built.
     */
    public class CouponViewHodler extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_amt)
        TextView tvAmt;
        @BindView(R.id.tv_condition)
        TextView tvCondition;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.can_select)
        RelativeLayout canSelect;
        @BindView(R.id.tv_amt_2)
        TextView tvAmt2;
        @BindView(R.id.tv_condition_2)
        TextView tvCondition2;
        @BindView(R.id.tv_time_2)
        TextView tvTime2;
        @BindView(R.id.uncan_select)
        RelativeLayout uncanSelect;
        @BindView(R.id.tv_state)
        TextView tvState;

        public CouponViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
