/*
 * Runs a screen with two modes, chosen by the "vistype" extra: with "1" it turns password-free
 * payment on or off, and with any other non-empty value it pays a merchant order, optionally
 * turning the feature on first. NoPwdPresenter does the server work and reports back through the
 * NoPwdView callbacks. U039 loads the current state and limits, U040 opens or closes the feature,
 * judgePwd checks the password, and getorderdetail creates the order. The shared fields freeAmt,
 * dayAmt, iskt, isOpen and isMm carry state from the button handlers to these callbacks, and
 * OrderSuccess passes the order to PayUtils, which reports back through PayResultCallback.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.cardcharge.bean.OrderResp;
import com.velroria.yuhuansmk.function.home.bean.U039Req;
import com.velroria.yuhuansmk.function.home.bean.U039Resp;
import com.velroria.yuhuansmk.function.home.bean.U040Req;
import com.velroria.yuhuansmk.function.home.present.NoPwdPresenter;
import com.velroria.yuhuansmk.function.home.present.NoPwdView;
import com.velroria.yuhuansmk.function.merchantpayment.bean.CmPwdResp;
import com.velroria.yuhuansmk.function.merchantpayment.ui.PayResultActivity;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.UsualUtils;
import com.velroria.yuhuansmk.utils.pay.PayResultCallback;
import com.velroria.yuhuansmk.utils.pay.PayUtils;
import com.velroria.yuhuansmk.wedget.CommonDialog;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.velroria.yuhuansmk.wedget.psswordUtil.OnPasswordInputFinish;
import com.velroria.yuhuansmk.wedget.psswordUtil.PasswordView;

import java.util.ArrayList;
import java.util.List;

public class NoPwdActivity extends BaseActivity implements NoPwdView, PayResultCallback {
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.ll_pay_btn)
    LinearLayout ll_pay_btn;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.tv_zdy_money)
    TextView tv_zdy_money;
    @BindView(R.id.tv_freeAmt)
    TextView tv_freeAmt;
    @BindView(R.id.btn_chose)
    Button btn_chose;
    @BindView(R.id.ll_check)
    LinearLayout ll_check;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.pwd)
    PasswordView pwd;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_sh_name)
    TextView tv_sh_name;
    @BindView(R.id.tv_argee_close)
    TextView tv_argee_close;
    NoPwdPresenter presenter;
    /**
     * Fixed choices for the per-payment limit picker, filled in init. The picker hands back an
     * index into this list.
     */
    List<String> moneyList=new ArrayList<>();
    String freeAmt="0";
    /**
     * Chooses what a successful password check leads to in payment mode: true sends U040 to open
     * the feature first, false goes straight to order creation.
     */
    boolean isOpen=false;
    private PayUtils payUtil = null;
    /**
     * Amount already spent today, taken from U039 when present. btn_pay_next1 parses it as an int,
     * so it must stay an integer string.
     */
    private String dayAmt="0";
    /**
     * The isKt value from the last U039 reply. It is null until that reply arrives, and
     * showTradePicker then treats it as "0".
     */
    private String iskt;
    String vistype;
    String orderAmt;
    String money;
    String bizId;
    String termId;
    /**
     * "0" for a password-free payment, "1" for a password payment. Only the pay buttons set it,
     * and OrderSuccess reads it.
     */
    String isMm;
    String frid;
    String codeNum;
    String etContent;
    String tvMerchantName;
    private String pay_ways;
    private String cardNos;
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void init() {
         toolBar.setTitle("免密兑换");
        toolBar.setBackImage();
        toolBar.back(this);
        setagree();
        setCloseAgree();
        // Every callback below calls vistype.equals, so these screens expect the extra to be
        // present.
        vistype=getIntent().getStringExtra("vistype");
        money=getIntent().getStringExtra("money");
        presenter=new NoPwdPresenter(this,this);
        // Default single-payment limit, overwritten by U039 or by the picker. It must
        // stay an integer string, because btn_pay_next1 parses it with Integer.parseInt.
        freeAmt = "2000";
        moneyList.clear();
        moneyList.add("20");
        moneyList.add("30");
        moneyList.add("40");
        moneyList.add("50");
        // Both modes ask for U039. Which widgets getU039Success changes, and which limits it
        // stores, depends on vistype.
        if(!TextUtils.isEmpty(vistype)){

            if (vistype.equals("1")){
                btn_next.setVisibility(View.VISIBLE);
                ll_pay_btn.setVisibility(View.GONE);
                U039Req req=new U039Req();
                req.trcode=Constant.U039;
                presenter.getU039(req);
            }else{
                //手动开通权限进行支付
                isOpen = true;
                btn_next.setVisibility(View.GONE);
                ll_pay_btn.setVisibility(View.VISIBLE);
                tv_money.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(money)) {
                    tv_money.setText("￥"+UsualUtils.fenToYuan(money));
                }
                bizId = getIntent().getStringExtra("bizId");
                termId = getIntent().getStringExtra("termId");
                codeNum= getIntent().getStringExtra("codeNum");
                etContent=getIntent().getStringExtra("etContent");
                tvMerchantName=getIntent().getStringExtra("tvMerchantName");
                orderAmt = getIntent().getStringExtra("orderAmt");
                pay_ways = getIntent().getStringExtra("pay_ways");
                cardNos = getIntent().getStringExtra("cardNos");

                tv_sh_name.setVisibility(View.VISIBLE);
                tv_sh_name.setText(tvMerchantName);

                U039Req req=new U039Req();
                req.trcode=Constant.U039;
                presenter.getU039(req);
            }

        }
        // Checking the password is the single entry point for every action. Its result arrives in
        // InputPwdSuc or getNoticeFailure.
        pwd.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                rlPwd.setVisibility(View.GONE);
                showLoadDialog("加载中");
                presenter.judgePwd(pwd.getStrPassword());
            }
        });
        pwd.setCloseView(new PasswordView.OnCloseInputView() {
            @Override
            public void closeView() {
                rlPwd.setVisibility(View.GONE);
            }
        });


    }
    /**
     * Makes only the title inside the brackets clickable. Span indices count UTF-16 units, one per
     * CJK character here, so in this 15-character string index 7 is the opening bracket and 8..14
     * covers the six title characters.
     */
    private void setagree(){
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("我已阅读并同意《开通协议说明》");
        //设置部分文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent=new Intent(NoPwdActivity.this,CommonWebviewActivity.class);
                intent.putExtra("url",Constant.noPwdUrl);
                startActivity(intent);
            }
        };
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#4E88F0"));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the link from spreading to text inserted at either edge.
        // Without LinkMovementMethod on the view, the ClickableSpan would not receive taps.
        builder.setSpan(clickableSpan, 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#4E88F0")), 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agree.setMovementMethod(LinkMovementMethod.getInstance());
        agree.setText(builder);
    }
    /**
     * Same link as setagree, on the text shown while the feature is on. In "查看《开通协议说明》" index 2 is
     * the bracket, so 3..9 again spans the six title characters.
     */
    private void setCloseAgree(){
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("查看《开通协议说明》");
        //设置部分文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent=new Intent(NoPwdActivity.this,CommonWebviewActivity.class);
                intent.putExtra("url",Constant.noPwdUrl);
                startActivity(intent);
            }
        };
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#4E88F0"));
        builder.setSpan(clickableSpan, 3, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#4E88F0")), 3, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_argee_close.setMovementMethod(LinkMovementMethod.getInstance());
        tv_argee_close.setText(builder);
    }

    /**
     * The chosen entry becomes freeAmt through UsualUtils.yuanToFem, and the label shows the raw
     * choice. For example, picking index 1 gives "30" and shows "30元".
     */
    private void showTradePicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String s = moneyList.get(options1);
                freeAmt=UsualUtils.yuanToFem(s);
                 tv_freeAmt.setText("单笔限额  " +s + "元");
                // A new limit is sent to the server right away only when U039 reported isKt "0".
                // Otherwise the value is kept locally for a later U040 request.
                if (TextUtils.isEmpty(iskt)){
                    iskt="0";
                }
                if (iskt.equals("0")){
                    U040Req req=new U040Req();
                    req.trcode=Constant.U040;
                    req.frId=frid;
                    req.freeAmt=freeAmt;
                    req.isKt="0";
                    presenter.getU040(req);
                }
            }
        }).build();
        pvOptions.setPicker(moneyList);
        pvOptions.show();
    }
    @OnClick({R.id.tv_zdy_money,R.id.btn_next,R.id.btn_chose,R.id.btn_pay_next1,R.id.btn_pay_next2})
    public void onClicks(View view) {
        switch (view.getId()) {

            case R.id.tv_zdy_money:
                showTradePicker();
                break;
            case R.id.btn_next:
                        // Opening the feature needs the agreement box ticked. The password panel
                        // then leads to InputPwdSuc.
                        if (!check.isChecked()) {
                            showToast("请勾选开通协议说明");
                            return;
                        }
                        rlPwd.setVisibility(View.VISIBLE);

                break;
            // Sends U040 with isKt "1" and the frId stored by getU039Success. The reply arrives in
            // getU040Success.
            case R.id.btn_chose:
                showLoadDialog("加载中");
                U040Req req=new U040Req();
                req.trcode=Constant.U040;
                req.frId=frid;
                req.isKt="1";
                presenter.getU040(req);
                break;
            case R.id.btn_pay_next1:
                if (!check.isChecked()) {
                    showToast("请勾选开通协议说明");
                    return;
                }
                // These values must be integer strings, or parseInt throws. The daily limit is
                // checked before the per-payment one. For example, dayAmt 49000 plus money 2000
                // gives 51000, which is over 50000, so the daily dialog appears. With dayAmt 0,
                // money 3000 against freeAmt 2000 gives the per-payment dialog instead.
                int freeAmtValue = Integer.parseInt(freeAmt);
                int moneyValue = Integer.parseInt(money);
                int dayAmtValue = Integer.parseInt(dayAmt);
                if (dayAmtValue+moneyValue>50000){
                    showNoPwdDialog("已超过当日免密限额，是否继续密码支付");
                }else if (moneyValue>freeAmtValue){
                    showNoPwdDialog("已超过单笔免密限额，是否继续密码支付");
                }else{
                    // Within both limits: isOpen true makes InputPwdSuc send U040 first, and isMm
                    // "0" marks the payment as password-free for OrderSuccess.
                    isOpen=true;
                    isMm = "0";//免密
                    rlPwd.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.btn_pay_next2:
                double totalamt = Double.parseDouble(money);
                // Password payment skips the limit checks, and isOpen false sends InputPwdSuc
                // straight to order creation.
                isMm = "1";//密码
                isOpen=false;
                rlPwd.setVisibility(View.VISIBLE);
                break;
        }

    }
    /**
     * Both dialog buttons only dismiss it, so the user stays on this screen with the password
     * panel closed.
     */
    public void showNoPwdDialog(String text) {
        final CommonDialog dialog = new CommonDialog(context, "温馨提示", text);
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
        dialog.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }


    @Override
    public void getNoticeFailure(String errNo) {
        hideProgressDialog();
        // A failure whose text contains this phrase means the feature is not open yet. The close
        // button is hidden and the agreement row shown, instead of a toast.
        if (errNo.contains("用户尚未开通")) {
            btn_chose.setVisibility(View.GONE);
            if (vistype.equals("1")){
                btn_next.setVisibility(View.VISIBLE);
            }
            ll_check.setVisibility(View.VISIBLE);

        } else {
            showToast(errNo);
        }


    }

    @Override
    public void getU040Success(BaseResponly res) {
        hideProgressDialog();
        showToast(res.getMsg());
        if (vistype.equals("1")){
            // Unless the result text matches exactly, the screen falls back to the not-open
            // layout. U039 is then requested again in every case, so the limits and buttons come
            // from the server.
            if (!res.getResult().equals("开通成功")){
                btn_chose.setVisibility(View.GONE);
                btn_next.setVisibility(View.VISIBLE);
                ll_check.setVisibility(View.VISIBLE);
                tv_argee_close.setVisibility(View.GONE);
            }
            U039Req req = new U039Req();
            req.trcode = Constant.U039;
            presenter.getU039(req);
        }else {
            // Payment mode: the feature was just opened, so the order is created next. The cast
            // drops any fraction, so "1500" gives "1500" and "1500.9" also gives "1500". The flag
            // is "0" when codeNum is non-empty and "1" when it is empty.
            String orderPrice = "" + (int)Double.parseDouble(money);
            boolean isOpen = !codeNum.isEmpty();
            presenter.getorderdetail(bizId, termId, orderPrice, isOpen ? "0" : "1", codeNum, etContent);
        }

    }

    @Override
    public void getU039Success(U039Resp data) {
        // Stored before the branches so that showTradePicker, and the payment-mode branch below,
        // can read it.
        iskt=data.getIsKt();
        if (vistype.equals("1")){
            if (data.getIsKt().equals("0")){
                btn_chose.setVisibility(View.VISIBLE);
                btn_next.setVisibility(View.GONE);
                ll_check.setVisibility(View.GONE);
                tv_argee_close.setVisibility(View.VISIBLE);
                // In payment mode the limits are replaced only when the reply has them. Otherwise
                // the value from init, or the stored dayAmt of "0", stays for the btn_pay_next1
                // checks.
                freeAmt=data.getFreeAmt();
                if (!TextUtils.isEmpty(data.getDayAmt())){
                    dayAmt=data.getDayAmt();
                }

                tv_freeAmt.setText("单笔限额  "+UsualUtils.fenToYuan(data.getFreeAmt()));
                frid=data.getFrId();
            }else if (data.getIsKt().equals("1")){
                btn_chose.setVisibility(View.GONE);
                btn_next.setVisibility(View.VISIBLE);
                ll_check.setVisibility(View.VISIBLE);
                tv_argee_close.setVisibility(View.GONE);
            }
        }else if ("0".equals(iskt)){
            if (!TextUtils.isEmpty(data.getFreeAmt())){
                freeAmt=data.getFreeAmt();
            }
            if (!TextUtils.isEmpty(data.getDayAmt())){
                dayAmt=data.getDayAmt();
            }
        }
    }

    @Override
    public void InputPwdSuc(CmPwdResp data) {
        hideProgressDialog();
        // A checkFlag of "0" means the password was accepted. Any other value reports the failure
        // count from the reply and does nothing else.
        if (data.checkFlag.equals("0")){
            if (vistype.equals("1")){
                // This U040 sends no frId, unlike the one from btn_chose.
                U040Req req=new U040Req();
                req.trcode=Constant.U040;
                req.freeAmt = freeAmt;
                req.isKt="0";
                presenter.getU040(req);
            }else {
                if(isOpen){
                    U040Req req=new U040Req();
                    req.trcode=Constant.U040;
                    req.freeAmt = freeAmt;
                    req.isKt="0";
                    presenter.getU040(req);
                }else {
                    String orderPrice = "" + (int)Double.parseDouble(money);
                    // Gives the same mapping as getU040Success: an empty codeNum sends "1" and any
                    // other value sends "0". codeNum must not be null.
                    boolean isOpennopwd = codeNum.isEmpty();
                    presenter.getorderdetail(bizId, termId, orderPrice, isOpennopwd ? "1" : "0", codeNum, etContent);
                }
            }


        }else {
            showToast("密码输错" + data.errNum + "次");
        }
    }

    //扫付款缴费获取订单信息
    @Override
    public void OrderSuccess(OrderResp data) {
        // Both branches build PayUtils the same way, with the order total parsed from the orderAmt
        // extra, which must be an integer string. The isMm set by the pay button goes through to
        // PayUtils.
        if (isMm.equals("0")) {
            payUtil = new PayUtils(this, data.orderNo, data.orderId, "0", this, Integer.parseInt(orderAmt), data.orderType, 1, isMm);
            payUtil.goPayType(pay_ways,cardNos);
            payUtil.goPayForPwd();

        } else {
            payUtil = new PayUtils(this, data.orderNo, data.orderId, "0", this, Integer.parseInt(orderAmt), data.orderType, 1, isMm);
            payUtil.goPayType(pay_ways,cardNos);
            payUtil.goPayForPwd();
        }
    }

    @Override
    public void PayOnScuess(String msg) {
        PayResultActivity.startAction(this, true,"","您成功向"+tvMerchantName+"兑换"+UsualUtils.fenToYuan(money)+"积分");
        finish();
    }

    @Override
    public void PayOnFial(String msg) {
        PayResultActivity.startAction(this, false,"",msg);
    }

    @Override
    public void OrderOnFial(String msg) {
        showToast(msg);
    }

    @Override
    public void PayForWX(String open_id) {

    }
    @Override
    protected int getLayoutId() {
        return R.layout.act_no_pwd;
    }

}
