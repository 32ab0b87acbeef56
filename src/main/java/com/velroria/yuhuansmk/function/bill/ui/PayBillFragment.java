/*
 * Shows a paged list of payable bills and lets the user cancel or pay an entry. PayBillPresenter
 * fetches a page for the current page number and optional time range, and GetListOnScuess either
 * replaces or extends the shared list behind PayBillAdapter. The adapter's callback records the
 * row index in payIndex before cancelling or starting a PayUtils payment. cancelSuc later uses
 * that index to remove the row. When a payment needs a password, the overlay collects it, the
 * presenter checks it, and InputPwdSuc resumes the same PayUtils instance. SelectTimeActivity
 * returns a start and end time that reset paging and reload from page 1.
 */
package com.velroria.yuhuansmk.function.bill.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseFragment;
import com.velroria.yuhuansmk.function.bill.adapter.PayBillAdapter;
import com.velroria.yuhuansmk.function.bill.bean.PayBillResponly;
import com.velroria.yuhuansmk.function.bill.present.PayBillPresenter;
import com.velroria.yuhuansmk.function.bill.view.PayBillView;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.function.merchantpayment.bean.CmPwdResp;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.utils.pay.PayResultCallback;
import com.velroria.yuhuansmk.utils.pay.PayUtils;
import com.velroria.yuhuansmk.wedget.psswordUtil.OnPasswordInputFinish;
import com.velroria.yuhuansmk.wedget.psswordUtil.PasswordView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PayBillFragment extends BaseFragment implements PayBillView {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.pwd)
    PasswordView pwd;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;

    RegisterResponly userBean;
    PayBillPresenter present;
    PayBillAdapter adapter;
    /**
     * Shared with the adapter; after a page-1 response this field points at the response's own
     * list, and later pages and removals act on that list.
     */
    List<PayBillResponly.DataBean> list = new ArrayList<>();
    /**
     * One-based page number; it is advanced before a load-more request and stepped back when the
     * server reports an error.
     */
    int page = 1;
    private Context mcontext;
    /**
     * Null start and end mean no time filter; both are replaced only from a SelectTimeActivity
     * result.
     */
    private String startTime = null;
    private String endTime = null;
    /**
     * Request code sent with the time picker and checked again in onActivityResult.
     */
    private static final int CODE_PAYBILL = 5466;

    public static PayBillFragment newInstance() {
        Bundle args = new Bundle();
        PayBillFragment fragment = new PayBillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for init(), which builds the presenter, adapter layout and user bean from it, so
        // init must run after attachment.
        mcontext = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill;
    }

    @Override
    public void getInitImmersionBar() {

    }

    @Override
    public boolean getImmersionBarEnabled() {
        return false;
    }

    @Override
    public SimpleImmersionProxy getmSimpleImmersionProxy() {
        return null;
    }

    @Override
    protected void init() {
        userBean = SharePerfUtils.getUserBean(mcontext);
        present = new PayBillPresenter(mcontext, this);
        adapter = new PayBillAdapter(list);
        recycle.setAdapter(adapter);
        recycle.setLayoutManager(new LinearLayoutManager(mcontext, LinearLayoutManager.VERTICAL, false));
        adapter.setPayBillCallBack(new PayBillAdapter.PayBillCallBack() {
            @Override
            public void cacelOrder(PayBillResponly.DataBean bean, String billID) {
                // Stores the row position for cancelSuc; indexOf gives -1 if the bean is no longer
                // in the current list.
                payIndex = list.indexOf(bean);
                present.cancelOrder(billID);
            }

            @Override
            public void pay(PayBillResponly.DataBean bean, String orderno, String totalFee, int paytype, String code) {
                payIndex = list.indexOf(bean);
                // totalFee must be a whole number in text form, since Long.parseLong throws
                // NumberFormatException on anything else before the payment starts.
                payUtil = new PayUtils(mcontext, orderno, Long.valueOf(Long.parseLong(totalFee)), "0", callback, paytype, code, 1, "1");
                payUtil.startPay();
                // For the password path, the overlay is only shown here; the payment goes on after
                // the password is entered, checked by judgePwd, and approved in InputPwdSuc.
                payUtil.setPayPwdListener(new PayUtils.PayPwdCallback() {
                    @Override
                    public void PayForPwd(String orderno, String additionparams) {
                        rlPwd.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        // A pull to refresh restarts at page 1, re-enables load-more and empties the list so stale
        // rows vanish before the new page arrives.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Closes the header after at most 2000 ms; GetListOnScuess and GetListOnFailure also
            // close it when the reply comes sooner.
            refreshLayout.finishRefresh(2000);
            page = 1;
            refreshLayout.setEnableLoadmore(true);
            if (list != null) {
                list.clear();
                adapter.notifyDataSetChanged();
            }
            queryBill();
        });
        refreshLayout.setOnLoadmoreListener(refreshLayout -> {
            refreshLayout.finishLoadmore(2000);
            page++;
            queryBill();
        });
        pwd.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                // The overlay is hidden before the check, so a wrong password needs a fresh pay
                // tap to show it again.
                rlPwd.setVisibility(View.GONE);
                present.judgePwd(pwd.getStrPassword());
            }
        });
        pwd.setCloseView(() -> {
            rlPwd.setVisibility(View.GONE);
        });
        queryBill();
    }

    private void queryBill() {
        present.getData(page, startTime, endTime);
    }

    @Override
    public void GetListOnScuess(PayBillResponly responly) {
        finishRefresh(refreshLayout);
        // Result "0" is success, "999996" opens the common dialog, and any other code shows the
        // server message.
        if (responly.getResult().equals("0")) {
            if (page == 1) {
                // Page 1 replaces the list reference instead of clearing it, so earlier rows are
                // dropped entirely.
                list = responly.getData();
                adapter.setList(list);
            } else {
                list.addAll(responly.getData());
                if (adapter != null)
                    adapter.setList(list);
            }
            // Load-more is turned off once the last page arrives. Choosing a new time range or
            // pulling to refresh turns it back on.
            if (responly.getCurrPage() == responly.getTotalPage())
                refreshLayout.setEnableLoadmore(false);
        } else if (responly.getResult().equals("999996")) {
            // Undoes the load-more increment so the next pull asks for the same page again; for
            // example, a failed page 3 leaves page at 2, and the next load-more requests 3 once
            // more.
            if (page > 1) page--;
            showCommonDialog();
        } else {
            if (page > 1) page--;
            showToast(responly.getMsg());
        }
    }

    @Override
    public void GetListOnFailure(String errInfo) {
        finishRefresh(refreshLayout);
    }

    /**
     * Set by the adapter callback before a cancel or pay request and read when the cancel reply
     * arrives.
     */
    private int payIndex = -1;

    @Override
    public void cancelSuc(BaseResponly responly) {
        showToast("取消订单成功");
        // An int argument selects List.remove(int), so the row is removed by position, and the
        // adapter is told about that single position.
        list.remove(payIndex);
        adapter.notifyItemRemoved(payIndex);
    }

    private PayUtils payUtil = null;

    @Override
    public void InputPwdSuc(CmPwdResp responly) {
        // A checkFlag of "0" means the password was accepted and the pending payment goes on;
        // otherwise the reply's error count is shown.
        if (responly.checkFlag.equals("0")) {
            payUtil.goPayForPwd();
        } else showToast("密码输错" + responly.errNum + "次");
    }

    PayResultCallback callback = new PayResultCallback() {

        @Override
        public void PayOnScuess(String msg) {
            showToast(msg);
            // After a successful payment the list reloads from page 1, which replaces the rows
            // with fresh data.
            page = 1;
            queryBill();
        }

        @Override
        public void PayOnFial(String msg) {
            showToast(msg);
        }

        @Override
        public void PayForWX(String partnerid) {

        }

        @Override
        public void OrderOnFial(String msg) {
            showToast(msg);
        }
    };

    @OnClick(R.id.ly_time)
    public void onViewClicked() {
        startActivityForResult(new Intent(getActivity(), SelectTimeActivity.class), CODE_PAYBILL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closing the picker with its cancel button calls finish() without setResult, so the
        // result code differs from CODE_CALLBACK and the current filter is kept.
        if (requestCode == CODE_PAYBILL && resultCode == SelectTimeActivity.CODE_CALLBACK) {
            // When the picker confirms with both times blank it sends no extras, so both fields
            // become null again and the filter is removed.
            startTime = data.getStringExtra("start");
            endTime = data.getStringExtra("end");
            StringUtils.setTimeStr(tvTime, startTime, endTime);
            page = 1;
            // Load-more may have been switched off on the last page of the old range, so it is
            // turned back on for the new one.
            refreshLayout.setEnableLoadmore(true);
            queryBill();
        }
    }
}
