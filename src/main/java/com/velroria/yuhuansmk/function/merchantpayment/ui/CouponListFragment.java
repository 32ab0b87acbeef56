/*
 * Lists one kind of coupon, chosen by the canUse flag in its arguments. init reads the flag, sets
 * up a vertical list, creates a CouponListViewPresenter and requests the list straight away. The
 * presenter then calls returnCouponListSuc, which uses the result code to choose between filling
 * the list, showing the empty layout, opening a dialog or showing a toast.
 */
package com.velroria.yuhuansmk.function.merchantpayment.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.velroria.yuhuansmk.base.BaseFragment;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.merchantpayment.adapter.CouponAdapter;
import com.velroria.yuhuansmk.function.merchantpayment.bean.CouponListBean;
import com.velroria.yuhuansmk.function.merchantpayment.present.CouponListViewPresenter;
import com.velroria.yuhuansmk.function.merchantpayment.view.CouponListView;

import java.util.ArrayList;
import java.util.List;

public class CouponListFragment extends BaseFragment implements CouponListView{

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.ly_no_data)
    LinearLayout lyNoData;
    private Context mcontext;


    private static final int CODE_PAYBILL = 5466;

    CouponListViewPresenter present;
    CouponAdapter adapter;
    List<CouponListBean.DataBean> list = new ArrayList<>();

    private boolean canUse;

    /**
     * The flag travels in the arguments bundle under "canUse". init reads it back through
     * getArguments, so the fragment must be built here or with the same key.
     */
    public static CouponListFragment newInstance(boolean canUse) {

        Bundle args = new Bundle();
        CouponListFragment fragment = new CouponListFragment();
        args.putBoolean("canUse",canUse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mcontext = context;
    }

    @Override
    protected void init() {

        canUse = getArguments().getBoolean("canUse");

        recycle.setLayoutManager(new LinearLayoutManager(mcontext,LinearLayoutManager.VERTICAL,false));
        present = new CouponListViewPresenter(mcontext,this);
        queryBill();


    }

    @Override
    public boolean getImmersionBarEnabled() {
        return false;
    }

    @Override
    public void getInitImmersionBar() {

    }

    @Override
    public SimpleImmersionProxy getmSimpleImmersionProxy() {
        return null;
    }

    private void queryBill(){

        present.getCouponList(canUse);
    }


    /**
     * Result "0" with a non-empty list installs a new CouponAdapter, while a null or empty list
     * hides the list and shows the no-data layout. Result "999996" opens the common dialog, and
     * any other result shows its message as a toast.
     */
    @Override
    public void returnCouponListSuc(CouponListBean bean) {

        if(bean.getResult().equals("0")){

            list = bean.getData();
            if(list != null && list.size() > 0){
                adapter = new CouponAdapter(list,null);
                recycle.setAdapter(adapter);
            }else {
                recycle.setVisibility(View.GONE);
                lyNoData.setVisibility(View.VISIBLE);
            }

        }else if(bean.getResult().equals("999996")) {

            showCommonDialog();
        }else {
            showToast(bean.getMsg());
        }
    }

    @Override
    public void returnFail(String msg) {

    }
}
