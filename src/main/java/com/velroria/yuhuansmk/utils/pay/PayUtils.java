/*
 * Runs checkout for an existing order. startPay reads the stored user beans, then getPayWays asks
 * the server (P002) which pay ways the order type allows. The first way returned fills a bottom
 * dialog showing the amount, order number, fees and an optional discount. Picking another way in
 * the selection dialog rebuilds the order through O002 and refreshes the amounts. The pay button
 * either hands off to a PayPwdCallback for password-confirmed ways or calls goPay, which posts
 * P001 and then ends by pay way: a WeChat mini program, the Alipay SDK on a worker thread, or an
 * immediate success sent to PayResultCallback.
 */
package com.velroria.yuhuansmk.utils.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.cardcharge.adapter.PayAdapter;
import com.velroria.yuhuansmk.function.cardcharge.bean.GetOrderReq;
import com.velroria.yuhuansmk.function.cardcharge.bean.OrderResp;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.rxjavamanager.utils.UsualUtils;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PayUtils {
    PayResultCallback callback;
    public Dialog payDialog = null;
    private final Context context;
    String orderNo;
    private String discountprice;
    /**
     * Value 1 turns on the password handoff on the pay button, sending the card number in goPay,
     * and passing the amount to the adapter. The default 0 turns all of these off.
     */
    private int viewType=0;
    TextView priceTxt, tvRate, tvDzAmt;
    public TextView pay_text;
    UserMessageResponly usebeanmess;
    RegisterResponly userBean;
    /**
     * Holds the order amount returned by O002. It is only used to redraw the price text after the
     * pay way changes.
     */
    private int  payMoney;
    Long order_id;
    String pay_way, pay_type,cardNo,bizId,biztermId,rate,dzAmt;
    private String cardNum;
    /**
     * Defaults to "1" and is overwritten only by the constructors that take isMm. It is sent
     * unchanged in every P001 request.
     */
    String isMm= "1";
    /**
     * The first and last constructors keep this recharge wording ("recharge succeeded/failed").
     * The other three switch to payment wording.
     */
    String sucMsg="充值成功";
    String failMsg="充值失败";
    int amt;
    PayAdapter payAdapter;
    String orderType;
    /**
     * Only the value 3 is checked: it reveals the discount row in the payment dialog.
     */
    private int flag;
    public TextView tv_dicount_price;
    private RelativeLayout relative_discount;
    private TextView tvHint;
    /**
     * Leaves viewType and flag at 0, so there is no password handoff and no discount row.
     */
    public PayUtils(Context context, String orderNo, Long order_id, String pay_type, PayResultCallback callback, int amt, String orderType) {
        this.context = context;
        this.orderNo = orderNo;
        this.callback = callback;
        this.order_id = order_id;
        this.pay_type = pay_type;
        this.amt = amt;
        this.orderType = orderType;
    }
    public PayUtils(Context context, String orderNo, Long order_id, String pay_type, PayResultCallback callback, int amt, String orderType,int viewType,String isMm) {
        this.context = context;
        this.orderNo = orderNo;
        this.callback = callback;
        this.order_id = order_id;
        this.pay_type = pay_type;
        this.amt = amt;
        this.isMm = isMm;
        this.orderType = orderType;
        this.viewType = viewType;
        sucMsg="支付成功";
        failMsg="支付失败";
    }
    /**
     * Adds flag and discountprice, so flag 3 shows discountprice in the dialog's discount row.
     */
    public PayUtils(Context context, String orderNo, Long order_id, String pay_type, PayResultCallback callback, int amt, String orderType,int viewType,String isMm, int flag, String discountprice) {
        this.context = context;
        this.orderNo = orderNo;
        this.callback = callback;
        this.order_id = order_id;
        this.pay_type = pay_type;
        this.amt = amt;
        this.isMm = isMm;
        this.orderType = orderType;
        this.viewType = viewType;
        this.flag = flag;
        this.discountprice = discountprice;
        sucMsg="支付成功";
        failMsg="支付失败";
    }
    /**
     * When bizId and biztermId are both non-empty, getO002 sends the amount as a consume amount
     * instead of a recharge amount. bizId alone also narrows the P002 pay-way query.
     */
    public PayUtils(Context context, String orderNo, Long order_id, String pay_type, String bizId, String biztermId, PayResultCallback callback, int amt, String orderType,int viewType, String isMm, int flag, String discountprice) {
        this.context = context;
        this.orderNo = orderNo;
        this.bizId = bizId;
        this.biztermId = biztermId;
        this.callback = callback;
        this.order_id = order_id;
        this.pay_type = pay_type;
        this.amt = amt;
        this.isMm = isMm;
        this.orderType = orderType;
        this.viewType = viewType;
        this.flag = flag;
        this.discountprice = discountprice;
        sucMsg="支付成功";
        failMsg="支付失败";
    }
    /**
     * rate and dzAmt are converted with fenToYuan here, so the dialog can show them without
     * further formatting.
     */
    public PayUtils(Context context, String cardNo, String orderNo, Long order_id, String pay_type, PayResultCallback callback, int amt, String orderType, String rate, String dzAmt) {
        this.context = context;
        this.cardNo = cardNo;
        this.orderNo = orderNo;
        this.callback = callback;
        this.order_id = order_id;
        this.pay_type = pay_type;
        this.amt = amt;
        this.orderType = orderType;
        this.rate = UsualUtils.fenToYuan(String.valueOf(rate));
        this.dzAmt = UsualUtils.fenToYuan(String.valueOf(dzAmt));
    }

    /**
     * Must be called before anything else, because getPayWays and goPay dereference the userBean
     * loaded here.
     */
    public void startPay() {
        usebeanmess = SharePerfUtils.getUserMessageBean(context);
        userBean = SharePerfUtils.getUserBean(context);
        getPayWays();
    }

    private void showPayDialog(PayWayResponly.DataBean bean) {
        // Returns early if the dialog is already showing, so a second startPay does not stack a
        // second dialog.
        if (payDialog!=null && payDialog.isShowing()) return;
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_pay, null);
        payDialog = new Dialog(context, R.style.DialogTheme);
        payDialog.setContentView(dialogView);
        payDialog.show();
        Window window = payDialog.getWindow();
        // The context is cast to Activity here and in showPaySelectDialog and payV2, so a
        // non-Activity context throws ClassCastException.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();

        p.gravity = Gravity.BOTTOM;
        // Stretches the bottom sheet to the full display width.
        p.width = d.getWidth() * 1;
        window.setAttributes(p);
        priceTxt = (TextView) dialogView.findViewById(R.id.price);
        priceTxt.setText(StringUtils.changeMoney(String.valueOf(amt), 2));
        TextView chargeText = (TextView) dialogView.findViewById(R.id.charge_text);
        chargeText.setText(orderNo);
        pay_text = dialogView.findViewById(R.id.pay_text);
        tvHint = (TextView) dialogView.findViewById(R.id.tv_hint_charge);
        // The flag is read only at this point, so setHintTextVisiable must be called before the
        // dialog is built. INVISIBLE keeps the hint's space in the layout.
        tvHint.setVisibility(visiable?View.VISIBLE:View.INVISIBLE);
        tvRate = dialogView.findViewById(R.id.tv_rate);
        tvDzAmt = dialogView.findViewById(R.id.tv_dz_amt);
        // A null or empty rate or dzAmt shows as "0.00".
        tvRate.setText(TextUtils.isEmpty(rate)?"0.00":rate);
        tvDzAmt.setText(TextUtils.isEmpty(dzAmt)?"0.00":dzAmt);
        tv_dicount_price = (TextView) dialogView.findViewById(R.id.tv_dicount_price);
        relative_discount = (RelativeLayout) dialogView.findViewById(R.id.relative_discount);


        if(flag == 3){
            relative_discount.setVisibility(View.VISIBLE);
            tv_dicount_price.setText(TextUtils.isEmpty(discountprice)?"￥0.00":"￥"+StringUtils.changeMoney(discountprice,2));
        }

        // The dialog always starts on the bean passed in, which is the first way returned by
        // getPayWays.
        pay_text.setText(bean.getPayWayName());
        pay_way = bean.getPayWay();
        RelativeLayout pay_wayRl = dialogView.findViewById(R.id.pay_way);
        pay_wayRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the selection dialog only makes sense with more than one way. Otherwise
                // a toast says no other pay method is supported.
                if (listDatas != null && listDatas.size() > 1) {
                    payDialog.dismiss();
                    showPaySelectDialog();
                } else {
                    ToastUtils.showLongToast("暂不支持其它支付方式");
                }
            }
        });

        ImageView dismissBtn = dialogView.findViewById(R.id.dismissBtn);
        dismissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payDialog.dismiss();
            }
        });

        Button pay_btn = dialogView.findViewById(R.id.pay_btn);
        pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the balance check, so an insufficient-balance toast
                // also dismisses it.
                payDialog.dismiss();
                // canPay is 0 when the selected card way's balance is below the amount. It is set
                // in getPayWays and again on each selection.
                if(canPay == 0){
                    ToastUtils.showLongToast("账户余额不足不能支付");
                }else {
                    // For viewType 1, card ways "05"/"06" and any three-character pay way with a
                    // listener set are handed to PayForPwd instead of paying. goPayForPwd is the
                    // public entry that then runs goPay.
                    if (viewType == 1 && (pay_way.equals("05") || pay_way.equals("06")) && callPwdback != null) {
                          callPwdback.PayForPwd(pay_way, cardNum);
                    } else if (viewType == 1  && pay_way !=null && pay_way.length() ==3 && callPwdback != null) {
                        callPwdback.PayForPwd(pay_way, cardNum);
                    } else {
                        goPay();
                    }
                }
            }
        });
    }

    public Dialog paySelectDialog;

    /**
     * Builds a fresh selection dialog on each call, listing listDatas through a PayAdapter wired
     * to paySelectCallBack.
     */
    public void showPaySelectDialog() {
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_pay_select, null);
        paySelectDialog = new Dialog(context, R.style.DialogTheme);
        paySelectDialog.setContentView(dialogView);
        Window window = paySelectDialog.getWindow();
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.BOTTOM;
        p.width = d.getWidth() * 1;
        window.setAttributes(p);

        RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_pay_select);
        payAdapter = new PayAdapter(listDatas, paySelectCallBack);
        if(viewType == 1){
            payAdapter.setAmt(""+amt);
        }
        recyclerView.setAdapter(payAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ImageView dismissBtn = paySelectDialog.findViewById(R.id.dismissBtn);
        // Dismissing this dialog by either route, the close button or an item click, shows the
        // payment dialog again.
        paySelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if(payDialog != null)
                    payDialog.show();
            }
        });
        dismissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paySelectDialog.dismiss();
            }
        });
        paySelectDialog.show();
    }

    public void goPayForPwd() {
        goPay();
    }

    /**
     * Replaces the selected pay way and card number, and goPay then uses them in the next P001
     * request.
     */
    public void goPayType(String pay_way, String cardNum) {
        this.pay_way = pay_way;
        this.cardNum = cardNum;
    }

    /**
     * Rereads the user bean so that the session id sent is the one currently stored.
     */
    private  void goPay(){
        userBean = SharePerfUtils.getUserBean(context);
        PayRequest request = new PayRequest();
        request.userId = String.valueOf(userBean.getUserId());
        request.ses_id = userBean.ses_id;
        request.trcode = Constant.P001;
        request.orderId = order_id;
        request.payType = pay_type;
        request.payWay = pay_way;
        request.isMm = isMm;
        request.orderType = orderType;
        // The card number is sent only in viewType 1 and only when the selected way carries one.
        if(viewType == 1 && cardNum!=null){
            request.cardNo = cardNum;
        }
        HttpManager.getInstance(context).postExecute(request, Constant.HOST + "/" + request.trcode, new ResultCallBack<PayParams>() {
            @Override
            public void onSuccess(PayParams responly) {
                if (responly.getResult().equals("0")) {
                    // A result of "0" finishes by pay way. "00", "03" and "04" do nothing. "01"
                    // opens the WeChat mini program. "02" starts Alipay with the server's request
                    // string. "05", "06" and any other three-character code report success at
                    // once.
                    switch (pay_way) {
                        case "00":
                            break;
                        case "01":
                            wxPay(responly);
                            break;
                        case "02":
                            //支付宝充值
                            payV2(responly.getPayRequestPara());
                            break;
                        case "03":
                            break;
                        case "04":
                            break;
                        case "05":
                            callback.PayOnScuess(sucMsg);
                            break;
                        case "06":
                            callback.PayOnScuess(sucMsg);
                            break;
                        default:
                            if(pay_way!=null &&  pay_way.length() ==3 ) {
                                callback.PayOnScuess(sucMsg);
                            }
                            break;
                    }
                } else {
                    // A non-zero result passes the server's message to PayOnFial. A network error
                    // passes a fixed retry message instead.
                    callback.PayOnFial(responly.getMsg());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                callback.PayOnFial("网络连接异常，请稍后重试！");

            }
        });
    }


    /**
     * Recreates the order for a newly picked pay way through O002. The pay way's display name
     * travels in req.name.
     */
    private void getO002(String amt,String cardNo,String pay_way){
        //单次充值订单
        GetOrderReq req = new GetOrderReq();
        RegisterResponly bean1 = SharePerfUtils.getUserBean(context);
        req.trcode = Constant.O002;
        req.userId = bean1.getUserId() + "";
        req.ses_id = bean1.ses_id;
        req.cardNo = cardNo;
        req.orderType = orderType;
        req.name = amt;
        // bizId and biztermId must both be non-empty to send consumeAmt. Otherwise the same amount
        // goes out as rechgAmt in string form.
        if (biztermId != null && !biztermId.isEmpty() && bizId != null && !bizId.isEmpty()) {
            req.bizId = bizId;
            req.biztermId = biztermId;
            req.consumeAmt = this.amt;
        } else {
            req.rechgAmt = String.valueOf(this.amt);
        }
        req.payWay = pay_way;

        HttpManager.getInstance(context).
                postExecute(req, Constant.HOST + "/" + req.trcode, new ResultCallBack<OrderResp>() {
                    @Override
                    public void onSuccess(OrderResp orderResp) {
                        if (orderResp.getResult().equals("0")) {
                            // Replacing order_id and orderType makes the next goPay pay the
                            // rebuilt order, not the one given to the constructor.
                            order_id = orderResp.orderId;
                            orderType = orderResp.orderType;
                            payMoney = orderResp.orderAmt;
                            // After a pay way change the price is shown with a "￥" prefix,
                            // converted from the returned orderAmt in fen.
                            priceTxt.setText("￥"+UsualUtils.fenToYuan(String.valueOf(payMoney)));
                            tvRate.setText(""+ UsualUtils.fenToYuan(orderResp.rateAmt==null?"0":orderResp.rateAmt));
                            tvDzAmt.setText(""+ UsualUtils.fenToYuan(orderResp.dzAmt==null?"0":orderResp.dzAmt));
                        } else {
                            // An order error goes to OrderOnFial, unlike goPay's failures.
                            callback.OrderOnFial(orderResp.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        callback.PayOnFial("网络连接异常，请稍后重试！");

                    }
                });
    }

    /**
     * Replaced wholesale by the server list in getPayWays. The adapter and the click callback
     * index into it by position.
     */
    private List<PayWayResponly.DataBean> listDatas = new ArrayList<>();

    /**
     * Copies the picked way's canPay, pay way code and card number into the shared fields, then
     * rebuilds the order.
     */
    PayAdapter.ClickCallBack paySelectCallBack = new PayAdapter.ClickCallBack() {
        @Override
        public void ItemClick(int position, String payWayName) {
            canPay = listDatas.get(position).getCanPay();
            paySelectDialog.dismiss();
            pay_way = listDatas.get(position).getPayWay();
            pay_text.setText(payWayName);
            if (listDatas.get(position).getCardNo() != null) {
                cardNum = listDatas.get(position).getCardNo();
            } else {
                cardNum = null;
            }
            // Only the WeChat branch passes "01" as the pay way to O002. Alipay and other ways
            // pass an empty string. Each branch tells the caller which kind was picked ("wx",
            // "ALI", "other").
            if (pay_way.equals(PayWayType.WX.type)) {
                tvHint.setText("温馨提示：\n1、使用微信充值时，应收0.3%收取手续费；使用支付宝充值时，不收任何手续费。\n" +
                        "2、充值成功后无法提现");
                getO002(payWayName, cardNo, "01");
                callback.PayForWX("wx");
            } else if (pay_way.equals(PayWayType.ALI.type)) {
                tvHint.setText("温馨提示：\n1、使用微信充值时，应收0.3%收取手续费；使用支付宝充值时，不收任何手续费。\n" +
                        "2、充值成功后无法提现");
                getO002(payWayName, cardNo, "");
                callback.PayForWX("ALI");
            }else {
                getO002(payWayName, cardNo, "");
                callback.PayForWX("other");
            }
        }
    };

    /**
     * Queries the pay ways for the current order type and user, then opens the payment dialog on
     * the first one.
     */
    public void getPayWays() {
        PayWayRequest request = new PayWayRequest();
        request.trcode = Constant.P002;
        request.orderType = orderType;
        request.userId = String.valueOf(userBean.getUserId());
        if (bizId != null && !bizId.isEmpty()) {
            request.bizId = bizId;
        }
        HttpManager.getInstance(context).postExecute(request, Constant.HOST + "/" + request.trcode, new ResultCallBack<PayWayResponly>() {
            @Override
            public void onSuccess(PayWayResponly responly) {
                if (responly.getResult().equals("0")) {
                    listDatas = responly.getData();
                    // An empty list shows a toast saying the account has no pay channel, and no
                    // dialog opens.
                    if (listDatas.size() > 0) {
                        PayWayResponly.DataBean bean = listDatas.get(0);
                        bean.setSelect(true);
                        // The balance check runs only for card-backed ways. Ways without a card
                        // leave canPay at its last value.
                        if ( bean.getCardNo() != null) {
                            cardNum = bean.getCardNo();
                            // Example: amt 1050 and balance "1000.9" become 1050 > 1000 in calc,
                            // so canPay = 0 and the pay button refuses.
                            canPay = calc(String.valueOf(amt),bean.getBalance()) ? 0:1;
                        } else {
                            cardNum = null;
                        }
                        showPayDialog(bean);
                    } else {
                        ToastUtils.showLongToast("该账户没有支付渠道");
                    }
                } else {
                    ToastUtils.showLongToast(responly.getMsg());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                ToastUtils.showLongToast(errorMsg);
            }
        });
    }

    private static final int SDK_PAY_FLAG = 1;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds PayUtils. Alipay
     * results are delivered on that thread, so construction must happen on a Looper thread such as
     * the main thread.
     */
    private final Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // payV2 puts the SDK's result map in msg.obj. PayResult reads resultStatus and
                    // result from that map.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        callback.PayOnScuess(sucMsg);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "6001")) {
                            callback.PayOnFial(failMsg);
                        } else {
                            callback.PayOnFial(failMsg);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Set through setHintTextVisiable and read only when the payment dialog is built.
     */
    private boolean visiable = false;
    /**
     * Starts at 1 (payment allowed) until a card balance check or a selection sets it.
     */
    private int canPay = 1;



    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map
     * is posted to mHandler with SDK_PAY_FLAG.
     */
    public void payV2(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) context);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void wxPay(PayParams params) {
        // Used only to check that WeChat is installed and to send the mini program launch request.
        // No payment result comes back through this method.
        final IWXAPI api = WXAPIFactory.createWXAPI(context, Constant.wx_appid, false);
        if(api.isWXAppInstalled()){
            // Launches only if the installed WeChat reports API support at or above this
            // threshold. Otherwise it shows a "WeChat version too low" toast.
            if(api.getWXAppSupportAPI() >= 570425345){
                String appId = Constant.wx_appid;
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = Constant.gh_id; // 填小程序原始id
                RegisterResponly dataBean = SharePerfUtils.getUserBean(context);
                // The mini program page gets the user id, session id, channel, card number, amount
                // and order type as query parameters.
                req.path = "/pages/WXorder/order?userid="+dataBean.getUserId()+"&ses_id="+dataBean.getSes_id()+"&channel=10&cardNo="+cardNo+"&other_money="+amt+"&orderType="+orderType; //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = Constant.MINIPROGRAM_TYPE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }else{
                ToastUtils.showLongToast("微信版本过低");
            }
        }else{
            ToastUtils.showLongToast("未安装微信");
        }
    }

    /**
     * Takes effect only for a payment dialog built after this call.
     */
    public void setHintTextVisiable(boolean b) {
        this.visiable = b;
    }

    /**
     * Without a listener, every pay way goes straight to goPay.
     */
    public void setPayPwdListener(PayPwdCallback callPwdback) {
        this.callPwdback = callPwdback;
    }

    PayPwdCallback callPwdback;

    /**
     * Receives the pay way and card number of ways that need password confirmation before payment.
     */
    public interface PayPwdCallback {
        void PayForPwd(String payway, String cardNum);
    }

    /**
     * Both strings are parsed as doubles and truncated to int before comparing. Example: "10.9" vs
     * "10" gives 10 > 10, which is false. A non-numeric or null string throws.
     */
    private boolean calc(String s1, String s2) {
        if ((int)Double.parseDouble(s1) > (int)Double.parseDouble(s2)) return true;
        return false;
    }

}
