/*
 * Shows a paged list of payment records from PayBillPresenter, optionally filtered by a start and
 * end time picked in SelectTimeActivity. Pull-to-refresh sets page to 1 and load-more increments
 * it. Both go through queryBill, and GetListOnScuess replaces or appends rows depending on page.
 * Each row can start a payment through PayUtils or cancel its order, and payIndex records which
 * row was tapped so cancelSuc can remove it. When PayUtils asks for a password, the rlPwd overlay
 * appears, the presenter checks the entry, and InputPwdSuc resumes the payment if the check
 * passes.
 */
package com.velroria.yuhuansmk.function.code.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.bill.adapter.PayBillAdapter;
import com.velroria.yuhuansmk.function.bill.bean.PayBillResponly;
import com.velroria.yuhuansmk.function.bill.present.PayBillPresenter;
import com.velroria.yuhuansmk.function.bill.ui.SelectTimeActivity;
import com.velroria.yuhuansmk.function.bill.view.PayBillView;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.function.merchantpayment.bean.CmPwdResp;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.utils.pay.PayResultCallback;
import com.velroria.yuhuansmk.utils.pay.PayUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.velroria.yuhuansmk.wedget.psswordUtil.OnPasswordInputFinish;
import com.velroria.yuhuansmk.wedget.psswordUtil.PasswordView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PayBillActivity extends BaseActivity implements PayBillView, OnLoadmoreListener, OnRefreshListener {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.recycle_fun)
    RecyclerView recycleFun;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ly_no_data)
    LinearLayout lyNoData;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.pwd)
    PasswordView pwd;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    /**
     * Both stay null until a range comes back from SelectTimeActivity and are passed to the
     * presenter as they are.
     */
    private String startTime = null;
    private String endTime = null;

    /**
     * One-based page that the next queryBill requests; it is stepped back when a later page comes
     * back with a non-"0" result.
     */
    private int page = 1;
    PayBillAdapter adapter;
    PayBillPresenter present;
    List<PayBillResponly.DataBean> list = new ArrayList<>();
    RegisterResponly userBean ;
    private PayUtils payUtil =null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bus_bill;

    }

    /**
     * Position in list of the row whose pay or cancel button was last tapped; it stays -1 before
     * any tap, and indexOf also gives -1 when the bean is not in list.
     */
    private int payIndex = -1;

    @Override
    protected void init() {
        userBean = SharePerfUtils.getUserBean(this);
        toolBar.setTitle("付款记录");
        toolBar.setBackImage(R.mipmap.fanh3x);
        toolBar.back(PayBillActivity.this);
        present = new PayBillPresenter(this, this);

        recycleFun.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new PayBillAdapter(list);
        recycleFun.setAdapter(adapter);

        adapter.setPayBillCallBack(new PayBillAdapter.PayBillCallBack() {
            @Override
            public void pay(PayBillResponly.DataBean bean, String orderNo, String OrderAmount,int busssinesType,String typeExtension) {
                payIndex = list.indexOf(bean);
                // Long.parseLong throws NumberFormatException unless OrderAmount is a plain
                // integer string, so a row with an amount like "12.50" fails here before any
                // payment starts.
                payUtil = new PayUtils(PayBillActivity.this,orderNo,Long.parseLong(OrderAmount),"0",callback,busssinesType,typeExtension,1,"1");
                payUtil.startPay();
                payUtil.setPayPwdListener(new PayUtils.PayPwdCallback() {
                    @Override
                    public void PayForPwd(String balance, String OrderAmount) {
                        // This only reveals the password overlay; the digits are handled by the
                        // pwd finish listener registered in init.
                        rlPwd.setVisibility(View.VISIBLE);
                    }

                });
            }

            @Override
            public void cacelOrder(PayBillResponly.DataBean bean,String orderNo) {
                payIndex = list.indexOf(bean);
                present.cancelOrder(orderNo);
            }

        });


        // The first load asks for page 1 with no time range, because startTime and endTime are
        // still null.
        queryBill();

        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        pwd.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
            rlPwd.setVisibility(View.GONE);
                present.judgePwd(pwd.getStrPassword());
            }
        });

    }

    private  void queryBill(){
        present.getData(page,startTime,endTime);
    }

    private static final int CODE_BUS = 5323;
    @OnClick(R.id.ly_time)
    public void onViewClicked() {
        Intent intent = new Intent(this,SelectTimeActivity.class);
        startActivityForResult(intent,CODE_BUS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying SelectTimeActivity.CODE_CALLBACK applies a new range. Load-more
        // is turned back on because the old filter may have turned it off on its last page, and
        // page is reset so the new results replace the list.
        if(requestCode==CODE_BUS&&resultCode==SelectTimeActivity.CODE_CALLBACK){
          startTime = data.getStringExtra("start");
          endTime = data.getStringExtra("end");
            StringUtils.setTimeStr(tvTime,startTime,endTime);
            page = 1;
            refreshLayout.setEnableLoadmore(true);
            queryBill();
        }

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // page is incremented before the request, so a non-"0" reply must undo it (see
        // GetListOnScuess).
        page++;
        queryBill();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The list is replaced only when the response arrives, because GetListOnScuess clears it
        // only when page is 1.
        page = 1;
        queryBill();
        refreshlayout.setEnableLoadmore(true);
    }

    @Override
    public void GetListOnScuess(PayBillResponly contentBean) {
        // The refresh or load-more spinner is stopped first, whatever the result.
        finishRefresh(refreshLayout);
        if(contentBean.getResult().equals("0")){
            if(page==1){
                // Page 1 swaps list for the response's own list object, so later appends and
                // cancelSuc removals act on that object.
                list = contentBean.getData();
                adapter.setList(list);
            }else {
                list.addAll(contentBean.getData());
                if(adapter !=null){
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                }
            }

            // Load-more is turned off on the last page. For example, currPage 2 of totalPage 2
            // turns it off, while 1 of 2 leaves it on.
            if(contentBean.getCurrPage()==contentBean.getTotalPage())
                refreshLayout.setEnableLoadmore(false);
        }else if(contentBean.getResult().equals("999996")){
            // The page is rolled back so the next load-more asks for the same page again. For
            // example, a failed page 3 returns page to 2, and the next load-more requests 3 again.
            if (page > 1) page--;
            showCommonDialog();
        }else {
            if (page > 1) page--;
            showToast(contentBean.getMsg());
        }
    }

    @Override
    public void GetListOnFailure(String error) {
        finishRefresh(refreshLayout);

    }

    @Override
    public void cancelSuc(BaseResponly response) {
        showToast("取消订单成功");
        list.remove(payIndex);
        adapter.notifyItemRemoved(payIndex);
    }

    @Override
    public void InputPwdSuc(CmPwdResp contentBean) {
        // A checkFlag of "0" lets PayUtils finish the password payment; any other value only shows
        // a toast with the error count from the server.
        if(contentBean.checkFlag.equals("0")){
           payUtil.goPayForPwd();
        }else {
            showToast("密码输错"+contentBean.errNum+"次");
        }
    }

    /**
     * This callback is handed to every PayUtils created for a row. On success it reloads from page
     * 1 so the paid order's status is refreshed, while failures only show the message.
     */
    PayResultCallback callback = new PayResultCallback() {
        @Override
        public void PayOnScuess(String orderNo) {

            showToast(orderNo);
            page = 1;
            queryBill();

        }

        @Override
        public void PayOnFial(String msg) {
            showToast(msg);
        }

        @Override
        public void OrderOnFial(String msg) {
            showToast(msg);
        }

        @Override
        public void PayForWX(String orderNo) {

        }



    };



}
