/*
 * Second step of the transfer. It reads the card number and name passed by the previous screen,
 * takes a points amount, and asks CardTransferSPresenter to create an order. When the order
 * returns result "0", a PayUtils instance runs the payment. If the payment asks for a password,
 * the rlPwd overlay appears, the entered password goes to the presenter's judgePwd, and
 * InputPwdSuc either continues with goPayForPwd or shows the overlay again. The outcome arrives
 * through the PayResultCallback methods as toasts.
 */
package com.velroria.yuhuansmk.function.cardcharge.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.cardcharge.bean.OrderResp;
import com.velroria.yuhuansmk.function.cardcharge.bean.QueryCardResp;
import com.velroria.yuhuansmk.function.cardcharge.presenter.CardTransferSPresenter;
import com.velroria.yuhuansmk.function.cardcharge.view.CardTrasferSView;
import com.velroria.yuhuansmk.function.merchantpayment.bean.CmPwdResp;
import com.velroria.yuhuansmk.utils.pay.PayResultCallback;
import com.velroria.yuhuansmk.utils.pay.PayUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.velroria.yuhuansmk.wedget.psswordUtil.OnPasswordInputFinish;
import com.velroria.yuhuansmk.wedget.psswordUtil.PasswordView;

public class CardTransferSActivity extends BaseActivity implements CardTrasferSView , PayResultCallback {
    @BindView(R.id.img_head)
    ImageView imgHead;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.edt_money)
    EditText edtMoney;

    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @BindView(R.id.tool_bar)
    ToolBar toolBar;

    @BindView(R.id.pwd)
    PasswordView pwd;

    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @Override
    protected int getLayoutId() {
        return R.layout.act_card_transfer_second;
    }

    @Override
    protected void init() {
        toolBar.setTitle("市民卡积分赠送");
        toolBar.setBackImage();
        toolBar.back(this);
        // The extras are keyed "cardno" and "name", as put by CardTransferActivity.
        cardNo = getIntent().getStringExtra("cardno");
        name = getIntent().getStringExtra("name");
        tvName.setText(name);
        model = new CardTransferSPresenter(this,this);
        // The overlay is hidden as soon as entry finishes, before the presenter replies;
        // InputPwdSuc shows it again after a wrong password.
        pwd.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                rlPwd.setVisibility(View.GONE);
                model.judgePwd(pwd.getStrPassword());
            }
        });
        pwd.setCloseView(() -> {
            rlPwd.setVisibility(View.GONE);
        });
    }

    CardTransferSPresenter model;
    /**
     * Set through PayForWX when the pay info equals "wx"; onResume resets it to false.
     */
    private boolean isWxPay;
    PayUtils pay;
    QueryCardResp resp;
    String money;
    String cardNo;
    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        money = edtMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money)){

            showToast("请输入积分");
        }else if (Integer.parseInt(money)<1){
            showToast("请输入正确积分，不可为零");
        }else {
            model.getorderdetail(cardNo,money);
            // The button stays disabled and grayed until OrderSuccess with result "0" or OrderFail
            // re-enables it, so a second order cannot be started while one is pending.
            btnConfirm.setEnabled(false);
            btnConfirm.setBackgroundColor(getResources().getColor(R.color.gray_line));
        }
    }

    String name;
    @Override
    public void QueryCardSuccess(QueryCardResp resp) {
       this.resp = resp;
    }

    @Override
    public void QueryCardFail(String message) {
        showToast(message);
    }

    @Override
    public void OrderSuccess(OrderResp resp) {
        if (resp.getResult().equals("0")){


            // The order number, id, amount and type come from the response, and this activity is
            // passed as the PayResultCallback that receives the outcome.
            pay = new PayUtils(this,resp.orderNo,resp.orderId,"0",
                    this,resp.orderAmt,resp.orderType,1,"1");
            pay.startPay();
            // pay is kept in a field because InputPwdSuc later calls goPayForPwd on this same
            // instance.
            pay.setPayPwdListener(new PayUtils.PayPwdCallback() {
                @Override
                public void PayForPwd(String payType, String payInfo) {
                    rlPwd.setVisibility(View.VISIBLE);
                }
            });
            btnConfirm.setEnabled(true);
            btnConfirm.setBackgroundColor(getResources().getColor(R.color.theme_color));
        }else if (resp.getResult().equals("999996")){
            showCommonDialog();
        }else {
            showToast(resp.getMsg());
        }
    }

    @Override
    public void OrderFail(String message) {
        // Closes the progress dialog, then restores the button so the user can retry.
        hideProgressDialog();
        showToast(message);
        btnConfirm.setEnabled(true);
        btnConfirm.setBackgroundColor(getResources().getColor(R.color.theme_color));
    }

    @Override
    public void PayWxType(boolean isWxPay) {
        this.isWxPay = isWxPay;
    }

    @Override
    public void VerifySuccess(String message) {
        showToast(message);
    }

    @Override
    public void VerifyFail(String message) {
        showToast(message);
    }

    @Override
    public void InputPwdSuc(CmPwdResp resp) {
        // Only checkFlag "0" continues the payment. Otherwise the toast reports the errNum count
        // of wrong entries and the overlay is shown again for another try.
        if (resp.checkFlag.equals("0")){
            pay.goPayForPwd();
        }else {
            showToast("密码输错"+resp.errNum+"次");
            rlPwd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void PayOnScuess(String info) {
        showToast("赠送成功");
    }

    @Override
    public void PayOnFial(String info) {
        showToast("赠送失败");
    }

    @Override
    public void PayForWX(String info) {
        // Only the exact string "wx" sets the flag to true; every other value sets it to false.
        PayWxType(info.equals("wx"));
    }

    @Override
    public void OrderOnFial(String info) {
        showToast(info);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the screen clears the flag.
        if (isWxPay){
            isWxPay = false;
        }
    }
}
