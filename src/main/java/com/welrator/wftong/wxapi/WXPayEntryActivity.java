/*
 * Pays for one order by Alipay, WeChat or citizen card, then confirms the result with the server.
 * initView() reads the order number and amount, builds a single-choice list of payment methods,
 * and wires the pay button to aliPay(), weixinPay() or citizenPay(). Each method asks the server
 * through Networks with a PayCall that hides the progress dialog. Every successful path ends in
 * checkOrderStatus(). WeChat returns its result by starting this activity again, which reaches
 * onResp() through handleIntent() in initView() or onNewIntent().
 */
package com.welrator.wftong.wxapi;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welrator.order.R;
import com.welrator.order.adapter.PayTypeAdapter;
import com.welrator.order.bean.OrderDetail;
import com.welrator.order.bean.OrderInfo;
import com.welrator.order.model.rxjava.BaseObserver;
import com.welrator.order.model.rxjava.Networks;
import com.welrator.order.ui.activity.base.BaseActivity;
import com.welrator.order.ui.activity.pay.PaySuccessActivity;
import com.welrator.order.utils.CommUtils;
import com.welrator.order.utils.LogUtils;
import com.welrator.order.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单支付：extra "orderDetail"（提交订单后）或 "orderInfo"（订单列表/详情）。
 * 支付宝、微信、市民卡三种方式；支付结束后向服务器查订单状态，已不是待付款才进入支付成功页。
 * 也是微信支付结果的回调页（wxapi.WXPayEntryActivity）。
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Pay flags carried by each PayType and matched by the pay button.
     */
    private static final int PAY_ALIPAY = 1;
    private static final int PAY_WEICHAT = 2;
    private static final int PAY_CITIZEN = 3;

    /**
     * Null when neither extra is present; the pay button then refuses with a toast.
     */
    private String orderNo;
    /**
     * Integer amount shown divided by 100: 1250 displays as ￥12.50.
     */
    private long realAmt;
    private List<PayTypeAdapter.PayType> payTypes = new ArrayList<>();
    private PayTypeAdapter payTypeAdapter;
    private IWXAPI wxApi;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void initView() {
        initTitleBar("订单支付");
        initStatusBar(false);

        OrderDetail orderDetail = (OrderDetail) getIntent().getSerializableExtra("orderDetail");
        OrderInfo orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");
        // orderDetail wins when both extras are present.
        if (orderDetail != null) {
            orderNo = orderDetail.getId();
            realAmt = orderDetail.getRealAmt();
        } else if (orderInfo != null) {
            orderNo = orderInfo.getId();
            realAmt = orderInfo.getRealAmt();
        }

        TextView pay_amount = findViewById(R.id.pay_amount);
        TextView pay_order_no = findViewById(R.id.pay_order_no);
        pay_amount.setText("￥" + CommUtils.reservedDecimal(2, realAmt * 0.01));
        pay_order_no.setText(orderNo == null ? "" : orderNo);

        // Alipay starts out selected, so a method is already chosen before the first click.
        payTypes.add(new PayTypeAdapter.PayType(R.mipmap.order_pay_alipay, "支付宝支付", true, PAY_ALIPAY));
        payTypes.add(new PayTypeAdapter.PayType(R.mipmap.order_pay_weixin, "微信支付", false, PAY_WEICHAT));
        payTypes.add(new PayTypeAdapter.PayType(R.mipmap.order_pay_citizen, "市民卡支付", false, PAY_CITIZEN));
        RecyclerView rv_pay_type = findViewById(R.id.rv_pay_type);
        payTypeAdapter = new PayTypeAdapter(this, payTypes, new PayTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Marks only the clicked row, keeping the list single-choice.
                for (int i = 0; i < payTypes.size(); i++) {
                    payTypes.get(i).setSelected(i == position);
                }
                payTypeAdapter.notifyDataSetChanged();
            }
        });
        rv_pay_type.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_pay_type.setAdapter(payTypeAdapter);

        Button go_pay = findViewById(R.id.go_pay);
        go_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(orderNo)) {
                    ToastUtils.showToast(WXPayEntryActivity.this, "订单信息有误");
                    return;
                }
                // Falls back to Alipay when nothing is selected. If several rows are selected, the
                // last one wins, and any flag other than 1 or 2 goes to citizen card.
                int payFlag = PAY_ALIPAY;
                for (PayTypeAdapter.PayType payType : payTypes) {
                    if (payType.isSelected()) {
                        payFlag = payType.getPayFlag();
                    }
                }
                if (payFlag == PAY_ALIPAY) {
                    aliPay();
                } else if (payFlag == PAY_WEICHAT) {
                    weixinPay();
                } else {
                    citizenPay();
                }
            }
        });

        // Created without an app id; weixinPay() registers the id from the server before each
        // request. handleIntent() delivers a WeChat result when WeChat started this screen.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.handleIntent(getIntent(), this);
    }

    /**
     * Every server call sends only the order number.
     */
    private Map<String, Object> orderParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        return map;
    }

    /** A call of this screen: the progress dialog closes when the answer or a network failure arrives. */
    private abstract class PayCall extends BaseObserver<JSONObject> {
        /**
         * Receives the parsed answer after the dialog has been hidden.
         */
        abstract void answer(JSONObject jsonObject);

        @Override
        public void onNext(JSONObject jsonObject) {
            hideProgressDialog();
            answer(jsonObject);
        }

        @Override
        public void onError(Throwable e) {
            // On failure the dialog is hidden and a network toast is shown instead of calling
            // answer().
            super.onError(e);
            hideProgressDialog();
            ToastUtils.showToast(WXPayEntryActivity.this, "网络异常,请稍后重试!");
        }
    }

    /**
     * 支付宝：服务器给出订单串，交给支付宝 SDK
     */
    private void aliPay() {
        showProgressDialog();
        Networks.getAlipayOrderString(orderParams(), new PayCall() {
            @Override
            void answer(JSONObject jsonObject) {
                if (Integer.valueOf(jsonObject.getString("code")) == 1) {
                    final String orderString = jsonObject.getString("content");
                    // payV2() blocks until the Alipay flow ends, so it runs on a new thread;
                    // passing true lets the SDK show its own loading view.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String status = "";
                            try {
                                Map<String, String> result = new PayTask(WXPayEntryActivity.this).payV2(orderString, true);
                                status = result == null ? "" : result.get("resultStatus");
                            } catch (Throwable e) {
                                LogUtils.e("alipay : " + e);
                            }
                            final String resultStatus = status;
                            // The outcome is handled back on the UI thread, where
                            // checkOrderStatus() shows its dialog.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Only status 9000 goes on to the server check; payment is
                                    // still confirmed by the server afterwards.
                                    if ("9000".equals(resultStatus)) {
                                        checkOrderStatus();
                                    } else {
                                        ToastUtils.showToast(WXPayEntryActivity.this, "支付未完成");
                                    }
                                }
                            });
                        }
                    }).start();
                } else {
                    ToastUtils.showToast(WXPayEntryActivity.this, jsonObject.getString("message"));
                }
            }
        });
    }

    /**
     * 微信：服务器给出预支付参数，交给微信
     */
    private void weixinPay() {
        // Checked before the dialog is shown, so no request is made when WeChat is missing.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showToast(this, "请先安装微信客户端");
            return;
        }
        showProgressDialog();
        Networks.getWeXinOrderString(orderParams(), new PayCall() {
            @Override
            void answer(JSONObject jsonObject) {
                if (Integer.valueOf(jsonObject.getString("code")) == 1) {
                    JSONObject content = jsonObject.getJSONObject("content");
                    if (content == null) {
                        ToastUtils.showToast(WXPayEntryActivity.this, "支付未完成");
                        return;
                    }
                    // Copies the server's prepay fields one to one, including the signature.
                    PayReq req = new PayReq();
                    req.appId = content.getString("appid");
                    req.partnerId = content.getString("partnerid");
                    req.prepayId = content.getString("prepayid");
                    req.packageValue = content.getString("package");
                    req.nonceStr = content.getString("noncestr");
                    req.timeStamp = content.getString("timestamp");
                    req.sign = content.getString("sign");
                    // The app id comes from the server reply, so registration happens just before
                    // sending. The result later arrives in onResp().
                    wxApi.registerApp(req.appId);
                    wxApi.sendReq(req);
                } else {
                    ToastUtils.showToast(WXPayEntryActivity.this, jsonObject.getString("message"));
                }
            }
        });
    }

    /**
     * 市民卡：服务器扣款
     */
    private void citizenPay() {
        showProgressDialog();
        Networks.citizenPayment(orderParams(), new PayCall() {
            @Override
            void answer(JSONObject jsonObject) {
                if (Integer.valueOf(jsonObject.getString("code")) == 1) {
                    checkOrderStatus();
                } else {
                    ToastUtils.showToast(WXPayEntryActivity.this, jsonObject.getString("message"));
                }
            }
        });
    }

    /**
     * 向服务器确认订单已付款
     */
    private void checkOrderStatus() {
        showProgressDialog();
        Networks.getOrderStatus(orderParams(), new PayCall() {
            @Override
            void answer(JSONObject jsonObject) {
                // Stays null when the code is not 1, which then counts as unpaid.
                String orderStatus = null;
                if (Integer.valueOf(jsonObject.getString("code")) == 1) {
                    String content = jsonObject.getString("content");
                    // content may be a JSON object holding orderStatus, or the bare status text:
                    // {"orderStatus":"PAID"} and PAID both give PAID.
                    if (content != null && content.trim().startsWith("{")) {
                        orderStatus = JSON.parseObject(content).getString("orderStatus");
                    } else {
                        orderStatus = content;
                    }
                }
                // Empty and UN_PAID both count as unpaid. Any other status opens the success page
                // and finishes this screen.
                if (!TextUtils.isEmpty(orderStatus) && !"UN_PAID".equals(orderStatus)) {
                    startActivity(new Intent(WXPayEntryActivity.this, PaySuccessActivity.class));
                    finish();
                } else {
                    ToastUtils.showToast(WXPayEntryActivity.this, "订单未支付");
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent keeps getIntent() in step with the newest WeChat callback.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.d("wx pay errCode==" + baseResp.errCode);
        // Cancel and failure codes both just show a toast; ERR_OK still waits for the server check
        // before reporting success.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            checkOrderStatus();
        } else {
            ToastUtils.showToast(this, "支付未完成");
        }
    }
}
