/*
 * Runs the screen where the user enters a points amount for one merchant, picks an optional coupon
 * and pays. The code keeps the entered amount in fen in `amt`, refreshes the coupon list whenever
 * it changes, and shows the amount after the coupon. Pressing pay chains three presenter calls:
 * the O015 query sets the amount to charge (`yhAmt`), then an order is created, then PayUtils runs
 * the payment. When PayUtils asks for a password, the U039 limits fetched in `init` decide between
 * the password keypad, a confirm dialog or a password-free U039 call. Each presenter result comes
 * back through the PayView and PayResultCallback methods below.
 */
package com.velroria.yuhuansmk.function.merchantpayment.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.IBinder;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.cardcharge.bean.OrderResp;
import com.velroria.yuhuansmk.function.home.bean.U039Req;
import com.velroria.yuhuansmk.function.home.bean.U039Resp;
import com.velroria.yuhuansmk.function.merchantpayment.adapter.CouponAdapter;
import com.velroria.yuhuansmk.function.merchantpayment.bean.CmPwdResp;
import com.velroria.yuhuansmk.function.merchantpayment.bean.CouponListBean;
import com.velroria.yuhuansmk.function.merchantpayment.bean.GetMerchantResp;
import com.velroria.yuhuansmk.function.merchantpayment.bean.O015Req;
import com.velroria.yuhuansmk.function.merchantpayment.bean.O015Resp;
import com.velroria.yuhuansmk.function.merchantpayment.present.PayViewPresenter;
import com.velroria.yuhuansmk.function.merchantpayment.view.PayView;
import com.velroria.yuhuansmk.rxjavamanager.utils.UsualUtils;
import com.velroria.yuhuansmk.utils.CashierInputFilter;
import com.velroria.yuhuansmk.utils.KeyboardStateObserver;
import com.velroria.yuhuansmk.utils.pay.PayResultCallback;
import com.velroria.yuhuansmk.utils.pay.PayUtils;
import com.velroria.yuhuansmk.wedget.CommonDialog;
import com.velroria.yuhuansmk.wedget.CommonPopWindow;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.velroria.yuhuansmk.wedget.psswordUtil.OnPasswordInputFinish;
import com.velroria.yuhuansmk.wedget.psswordUtil.PasswordView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 商圈   支付指定商家    判断是否此笔不需要密码支付
 */
public class PayActivity extends BaseActivity implements PayView, PayResultCallback {


    /**
     * Title bar; it also serves as the anchor view when the coupon popup is shown at the bottom of
     * the screen.
     */
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    /**
     * Created in init; every request on this screen goes through it and answers through the
     * PayView callbacks.
     */
    PayViewPresenter presenter;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_order_amt)
    TextView tvOrderAmt;
    @BindView(R.id.et_amt)
    EditText etAmt;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.img_clean_1)
    ImageView imgClean1;
    @BindView(R.id.img_clean_2)
    ImageView imgClean2;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_pay)
    Button btnPay;
    private String bizId;
    /**
     * amt is the entered amount in fen. orderAmt is overwritten by every calc call. yhAmt is the
     * amount actually charged, set in getO015Success, and may hold either a fen integer or a yuan
     * string with a dot.
     */
    private String amt = "0", orderAmt = "0", yhAmt = "0";
    /**
     * amtChange is set on every edit of the amount so that showCode builds a new popup for the new
     * coupon list.
     */
    private boolean amtChange = false, payChange = false;
    /**
     * codeNum is the chosen coupon's id and couponAmt its amount; an empty codeNum means no coupon
     * and is sent as order type "1".
     */
    private String codeNum = "", couponAmt = "";
    private OrderResp orderMsg;
    private PayUtils payUtil = null;
    private String termId;
    /**
     * Index into coupionList of the coupon confirmed in the popup, or -1 when none is chosen.
     */
    private int selectCouponIndex = -1;
    private final boolean couponClickFlag = false;
    @BindView(R.id.ll_discount)
    LinearLayout ll_discount;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.tv_yh_name)
    TextView tv_yh_name;
    @BindView(R.id.tv_dis_money)
    TextView tv_dis_money;
    @BindView(R.id.pwd)
    PasswordView pwd;
    @BindView(R.id.ll_edit_amt)
    LinearLayout ll_edit_amt;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    /**
     * Replaced whole by each coupon-list response and read by the popup when it is built.
     */
    private List<CouponListBean.DataBean> coupionList = new ArrayList<>();
    private CommonPopWindow popWindow;

    /**
     * Passes the merchant id and terminal id as the "biz" and "term" extras, which init reads back
     * under the same keys.
     */
    public static void start(Context context, String bizId, String terId) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("biz", bizId);
        intent.putExtra("term", terId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_pay;
    }

    /**
     * Sets up the screen and starts two requests: merchant details, answered in
     * returnMerchantSucess, and U039 limits, answered in getU039DateSuccess.
     */
    @SuppressLint({"SetTextI18n", "CheckResult"})
    @Override
    protected void init() {
        toolBar.setTitle("兑换");
        toolBar.setBackImage();
        toolBar.back(this);
        presenter = new PayViewPresenter(this, this);
        bizId = getIntent().getStringExtra("biz");
        termId = getIntent().getStringExtra("term");
        presenter.getData(bizId,termId);
        // CashierInputFilter limits what can be typed into the amount field, so the parse in
        // afterTextChanged gets cashier-style input.
        InputFilter[] filters = {new CashierInputFilter()};
        etAmt.setFilters(filters);
        etAmt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // amt is kept in fen, the unit of the coupon amounts, the limits and calc.
                amt = s.toString().trim().isEmpty() ? "0" : UsualUtils.yuanToFem(s.toString());
                // Invalidates any cached coupon popup and drops the chosen coupon, because coupons
                // depend on the amount. Clearing the field also lands here, which resets amt to
                // "0".
                amtChange = true;
                codeNum = "";
                couponAmt = "";
                tvOrderAmt.setText("¥" + calc(amt, "0"));
                // Integer.parseInt needs amt to be a plain integer string; the coupon result
                // arrives in returnCouponListSuc.
                presenter.getCouponList(bizId, termId, Integer.parseInt(amt));
            }
        });

        // When all digits are entered the keypad hides and the password goes to the server; the
        // verdict arrives in InputPwdSuc.
        pwd.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                rlPwd.setVisibility(View.GONE);
                presenter.judgePwd(pwd.getStrPassword());
            }
        });

        KeyboardStateObserver.getKeyboardStateObserver(this).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {

                    }

                    @Override
                    public void onKeyboardHide() {
                    }
                });
        pwd.setCloseView(() -> rlPwd.setVisibility(View.GONE));

        // Loads the password-free limits early so they are in place by the time PayForPwd reads
        // freeAmt, dayAmt and iskt.
        U039Req u039Req = new U039Req();
        u039Req.trcode = Constant.U039;
        presenter.getU039Data(u039Req);
    }


    /**
     * On each finger-down, closes the soft keyboard when the focused EditText was not touched,
     * then passes the event on unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // 如果不是落在EditText区域，则需要关闭输入法
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 判定是否需要隐藏
    private boolean isShouldHideKeyboard(View v, MotionEvent ev) {
        // A null focus fails instanceof, so getWindowToken in dispatchTouchEvent is never called
        // on null.
        if ((v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // True when the touch is outside the field's window rectangle; a touch exactly on an
            // edge counts as outside.
            return !(ev.getX() > left) || !(ev.getX() < right)
                    || !(ev.getY() > top) || !(ev.getY() < bottom);
        }
        return false;
    }

    // 隐藏虚拟键盘
    private void hideKeyboard(IBinder token) {
        // A view not attached to a window has no token, so there is nothing to hide.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @OnClick({R.id.img_clean_1, R.id.img_clean_2, R.id.ly_code, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Emptying the field fires afterTextChanged, which resets amt and the coupon and
            // fetches coupons for zero.
            case R.id.img_clean_1:
                etAmt.setText("");
                break;
            case R.id.img_clean_2:
                etContent.setText("");

                break;
            case R.id.ly_code:
                // Coupons depend on the amount, so the picker only opens once an amount is
                // entered.
                if (etAmt.getText().toString().isEmpty()) {
                    showToast("请先输入积分");
                    return;
                }
                showCode(coupionList);
                break;
            case R.id.btn_pay:
                if (etAmt.getText().toString().isEmpty()) {
                    showToast("请先输入积分");
                    return;
                }
                // Ignores a repeated tap so that a second O015 query and order are not started.
                if (UsualUtils.isFastDoubleClick()) {
                    return;
                }
                hideSoftInput(view);
                O015Req o015Req = new O015Req();
                o015Req.trcode = Constant.O015;
                // O015 gets the amount as typed, in yuan, not the fen value held in amt.
                o015Req.amt = etAmt.getText().toString().trim();
                o015Req.bizId = bizId;
                // Drops the previous payment helper; startPay builds a new one once the order
                // exists.
                if (payUtil != null) {
                    payUtil = null;
                }
                if (!TextUtils.isEmpty(etAmt.getText().toString().trim())) {
                    presenter.getO015(o015Req);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void returnMerchantSucess(GetMerchantResp data) {
        Glide.with(this).load(data.getBizIcon()).into(imgHead);
        tvMerchantName.setText(data.getBizName());
    }

    @Override
    public void returnFail(String msg) {
        hideProgressDialog();
        showToast(msg);
    }

    @Override
    public void OrderSuccess(OrderResp infoMsg) {
        hideProgressDialog();
        orderMsg = infoMsg;
        startPay(orderMsg);//开始支付流程
    }

    /**
     * Starts the payment for the created order through PayUtils and decides how to answer when it
     * asks for a password. PayForPwd follows three rules. First, with no single-transaction limit,
     * amt plus dayAmt above 50000 asks the user, otherwise U039 goes on without a password.
     * Second, with iskt "1" the keypad always opens. Third, otherwise, beyond the daily total or
     * the single limit the user is asked, else U039. Example: amt 3000, dayAmt 48000, so 51000 >
     * 50000 and the daily-limit dialog appears.
     */
    private void startPay(OrderResp infoMsg) {
        // yhAmt is parsed as a double and truncated, so "25.5" becomes 25; the original string is
        // also passed on as the last argument.
        Double amtdouble = Double.valueOf(String.valueOf(yhAmt));
        Integer amtdoubleInt = amtdouble.intValue();
        payUtil = new PayUtils(PayActivity.this, infoMsg.orderNo, infoMsg.orderId,
                "0", bizId, termId, PayActivity.this, amtdoubleInt,
                infoMsg.orderType, 1, "1", 3, yhAmt);
        payUtil.startPay();
        payUtil.setPayPwdListener(new PayUtils.PayPwdCallback() {
            @Override
            public void PayForPwd(String maxAmount, String decimalPlaces) {
                // freeAmt is only replaced when U039 reports "0", so an empty value here comes
                // from that response.
                if (TextUtils.isEmpty(freeAmt)) {
                    if (Integer.parseInt(amt) + Integer.parseInt(dayAmt) > 50000) {
                        showNoPwdDialog("已超过当日免密限额，是否继续密码支付");

                    } else {
                        U039Req u039Req = new U039Req();
                        u039Req.trcode = Constant.U039;
                        presenter.getU039(u039Req);
                    }
                } else {
                    // With the defaults iskt "1" and freeAmt "0", a password is required until the
                    // U039 data says otherwise.
                    if (iskt.equals("1")) {
                        if (yhAmt.contains(".")) {
                            pwd.getMoney("￥" + yhAmt);
                        } else {
                            pwd.getMoney("￥" + UsualUtils.fenToYuan(yhAmt));
                        }

                        rlPwd.setVisibility(View.VISIBLE);
                    } else {
                        // With freeAmt "2000" and amt "3000", the daily check passes when dayAmt
                        // is small, but 3000 > 2000 shows the single-limit dialog.
                        int mFreeAmt = Integer.parseInt(freeAmt);
                        int payAmt = Integer.parseInt(amt);
                        if (payAmt + Integer.parseInt(dayAmt) > 50000) {
                            showNoPwdDialog("已超过当日免密限额，是否继续密码支付");
                        } else {
                            if (payAmt > mFreeAmt) {
                                showNoPwdDialog("已超过单笔免密限额，是否继续密码支付");
                            } else {
                                // Within both limits the U039 call goes ahead, and getU039Success
                                // continues the payment without showing the keypad.
                                U039Req u039Req = new U039Req();
                                u039Req.trcode = Constant.U039;
                                presenter.getU039(u039Req);
                            }
                        }

                    }
                }


            }
        });
    }

    /**
     * Defaults used until getU039DateSuccess runs. The daily total is added to amt in PayForPwd.
     */
    private String dayAmt = "0";
    private String freeAmt = "0";
    private String iskt = "1";

    /**
     * Asks whether to fall back to a password once a password-free limit is exceeded. The positive
     * button only closes the dialog, which abandons this payment.
     */
    public void showNoPwdDialog(String msg) {
        CommonDialog dialog = new CommonDialog(context, "温馨提示", msg);
        dialog.setPositiveText("取消支付");
        dialog.setPositiveColor(R.color.text_color3);
        dialog.setNegativeText("继续密码支付");
        dialog.setNegativeColor(R.color.theme_color);
        dialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        // Continuing shows the amount on the keypad: a yhAmt with a dot is shown as it is, and a
        // fen integer goes through fenToYuan first.
        dialog.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                if (yhAmt.contains(".")) {
                    pwd.getMoney("￥" + yhAmt);
                } else {
                    pwd.getMoney("￥" + UsualUtils.fenToYuan(yhAmt));
                }

                rlPwd.setVisibility(View.VISIBLE);
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void OrderFail(String msg) {
        hideProgressDialog();
        showToast(msg);

    }

    /**
     * Updates the coupon label for the current amount. A server default coupon is preselected, and
     * the payable amount is shown with that coupon deducted.
     */
    @Override
    public void returnCouponListSuc(CouponListBean bean) {
        hideProgressDialog();
        // With no coupons, codeNum stays as afterTextChanged cleared it, so the order is placed
        // without a coupon.
        if (bean.getData().size() == 0) {
            tvCode.setText("暂无可用优惠券");
            coupionList = bean.getData();
        } else {
            if (!TextUtils.isEmpty(bean.getDefaultcouponListId())) {
                codeNum = bean.getDefaultcouponListId();
                couponAmt = bean.getDefaultcouponAmt();
                tvCode.setText("- " + UsualUtils.fenToYuan(bean.getDefaultcouponAmt()));
                tvOrderAmt.setText("¥" + calc(amt, bean.getDefaultcouponAmt()));
            } else {
                tvCode.setText("可选择优惠券" + bean.getData().size() + "张");
            }
            coupionList = bean.getData();
        }

    }

    @Override
    public void InputPwdSuc(CmPwdResp pwdResp) {
        // Only checkFlag "0" continues the payment. Any other value reports how many wrong
        // entries there have been and shows the keypad again for another try.
        if (pwdResp.checkFlag.equals("0")) {
            if (payUtil != null) {
                payUtil.goPayForPwd();
            }
        } else {
            showToast("密码输错" + pwdResp.errNum + "次");
            rlPwd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Answer to the U039 call made from PayForPwd; it continues the payment without a password.
     */
    @Override
    public void getU039Success(U039Resp resp) {
        payUtil.goPayForPwd();
    }

    /**
     * Stores the password-free settings. freeAmt and dayAmt are only replaced when isKt is "0",
     * and dayAmt keeps its old value when the response leaves it empty.
     */
    @Override
    public void getU039DateSuccess(U039Resp data) {
        iskt = data.getIsKt();
        if (data.getIsKt().equals("0")) {
            freeAmt = data.getFreeAmt();
            if (!TextUtils.isEmpty(data.getDayAmt())) {
                dayAmt = data.getDayAmt();
            }
        }
    }

    /**
     * Second step of the pay button. It fixes the charge amount and creates the order, whose
     * result arrives in OrderSuccess or OrderFail.
     */
    @Override
    public void getO015Success(O015Resp trAmt) {
        hideProgressDialog();
        // The server's amount is converted from yuan to fen, the unit of amt.
        yhAmt = UsualUtils.yuanToFem(trAmt.getTrAmt());
        payChange = false;
        // Truncates amt to a whole number, so "3000.0" becomes "3000".
        amt  = (int) Double.parseDouble(amt)+"";

        // A zero result from O015 falls back to the entered amount; for example, amt "3000" makes
        // yhAmt "3000".
        if (yhAmt.equals("0")){
            yhAmt = amt;
        }else{
            yhAmt = yhAmt;
        }
        showLoadDialog("");
        // The order-type argument is "1" without a coupon and "0" with one; the note typed in
        // et_content goes along with it.
        presenter.getorderdetail(bizId, termId, yhAmt, codeNum.isEmpty() ? "1" : "0", codeNum, etContent.getText().toString());

    }

    // 弹出优惠券选择窗口
    private void showCode(List<CouponListBean.DataBean> coupionList) {
        // The popup is reused while the amount is unchanged, because its adapter holds the list it
        // was built with.
        if (popWindow == null || amtChange) {
            amtChange = false;
            popWindow = new CommonPopWindow(this);
            final View popView = LayoutInflater.from(this).inflate(R.layout.popup_select_code, null);
            popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popWindow.setContentView(popView);
            popWindow.setBackgroundDrawable(new ColorDrawable());
            popWindow.setOutsideTouchable(true);
            popWindow.setFocusable(true);
            ImageView imgBack = popView.findViewById(R.id.back);
            TextView tvComfirm = popView.findViewById(R.id.tv_confirm);
            LinearLayout noCodeLayout = popView.findViewById(R.id.ly_no_data);
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                }
            });
            RecyclerView recyclerView = popView.findViewById(R.id.recycle);
            // A tap on a row only records the position; nothing is applied until confirm is
            // pressed.
            CouponAdapter mCouponAdapter = new CouponAdapter(coupionList, new CouponAdapter.ClickCallBack() {
                @Override
                public void ItemClick(int position) {
                    selectCouponIndex = position;
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(mCouponAdapter);
            // Marks the coupon already chosen, such as the server default, as selected in the
            // list.
            mCouponAdapter.setInitId(codeNum);

            if (coupionList.size() == 0) {
                noCodeLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);

            }
            tvComfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both branches yield the adapter's selected index, so the adapter decides the
                    // result.
                    selectCouponIndex = selectCouponIndex == mCouponAdapter.getSelectIndex() ? selectCouponIndex : mCouponAdapter.getSelectIndex();

                    if (selectCouponIndex != -1) {
                        codeNum = coupionList.get(selectCouponIndex).getCouponListId();
                        couponAmt = coupionList.get(selectCouponIndex).getCouponAmt();
                        tvCode.setText("- " + UsualUtils.fenToYuan(coupionList.get(selectCouponIndex).getCouponAmt()));
                        tvOrderAmt.setText("¥" + calc(amt, coupionList.get(selectCouponIndex).getCouponAmt()));
                    } else {
                        codeNum = "";
                        couponAmt = "";
                        tvCode.setText(coupionList.size() == 0 ? "暂无可用优惠券" : "可选择优惠券" + coupionList.size() + "张");
                        tvOrderAmt.setText("¥" + calc(amt, "0"));
                    }
                    payChange = true;
                    popWindow.dismiss();

                }
            });
            // Restores full window brightness, which showCode dims to 0.7 each time the popup
            // opens.
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            });
        }
        // Runs on every show, both for a new popup and a cached one.
        popWindow.setAnimationStyle(R.style.PopupBottomAnim);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popWindow.showAtLocation(toolBar, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Truncates both fen values to integers and subtracts. For example, "3000" minus "500" stores
     * "2500" in orderAmt and returns it converted to yuan; a coupon larger than the amount gives a
     * negative result.
     */
    private String calc(String amt, String couponAmt) {
        orderAmt = String.valueOf((int) Double.parseDouble(amt) - (int) Double.parseDouble(couponAmt));
        return UsualUtils.fenToYuan(orderAmt);

    }

    @Override
    public void PayForWX(String msg) {
    }


    /**
     * Builds the success message, writing a yhAmt with a dot as it is and converting a fen integer
     * with fenToYuan.
     */
    @Override
    public void PayOnScuess(String msg) {
        String sb;
        if (yhAmt.contains(".")) {
            sb = yhAmt;
        } else {
            sb = UsualUtils.fenToYuan(yhAmt);
        }
        PayResultActivity.startAction(PayActivity.this, true, "", "您成功向"+tvMerchantName.getText().toString() + "兑换" + sb + "积分");
    }

    /**
     * The failure screen gets the message from the payment step unchanged.
     */
    @Override
    public void PayOnFial(String msg) {
        PayResultActivity.startAction(PayActivity.this, false, "", msg);
    }

    @Override
    public void OrderOnFial(String msg) {
        showToast(msg);
    }
}
