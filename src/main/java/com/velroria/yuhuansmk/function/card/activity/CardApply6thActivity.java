/*
 * Shows a read-only summary of the CardApplyReq filled in on earlier screens, then submits it
 * after SMS verification. Next opens a reusable dialog. There, "get code" calls the presenter's
 * getCode, and its success starts a 60-second countdown. Submit calls VerifyCode, and only a
 * successful verification triggers applyCard. The apply result decides whether to go to
 * SucActivity or to stay with the dialog open.
 */
package com.velroria.yuhuansmk.function.card.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.card.bean.CardApplyReq;
import com.velroria.yuhuansmk.function.card.presenter.CardApply6thPresenter;
import com.velroria.yuhuansmk.function.card.view.CardApply6thView;
import com.velroria.yuhuansmk.function.cardcharge.activity.SucActivity;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.utils.CountDownTimerUtils;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class CardApply6thActivity extends BaseActivity implements CardApply6thView {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_nation)
    TextView tvNation;
    @BindView(R.id.tv_cert)
    TextView tvCert;
    @BindView(R.id.tv_cert_time)
    TextView tvCertTime;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_bank_area)
    TextView tvBankArea;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.tv_post_address)
    TextView tvPostAddress;
    @BindView(R.id.tv_grssxx)
    TextView tvGrssxx;
    @BindView(R.id.tv_trade)
    TextView tvTrade;
    @BindView(R.id.tv_career)
    TextView tvCareer;
    @BindView(R.id.ly_adult)
    LinearLayout lyAdult;
    @BindView(R.id.tv_angent_name)
    TextView tvAngentName;
    @BindView(R.id.tv_angent_cert)
    TextView tvAngentCert;
    @BindView(R.id.ly_proxy)
    LinearLayout lyProxy;
    @BindView(R.id.ly_post)
    LinearLayout lyPost;


    CardApply6thPresenter model;
    /**
     * Created together with the dialog, so it exists before getCodeSuccess can run; the get-code
     * button lives only in that dialog.
     */
    CountDownTimerUtils countUntils;
    CardApplyReq req;
    Dialog verifyDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.act_pre_apply_6th;
    }

    @Override
    protected void init() {
        toolBar.setTitle("确认申领");
        toolBar.setBackImage();
        toolBar.back(this);
        req = (CardApplyReq) getIntent().getSerializableExtra("applyReq");
        model = new CardApply6thPresenter(this, this);
        initUI();
    }

    private void initUI() {

        tvName.setText(req.name);

        // xb "1" shows 男; any other value, including null, shows 女.
        tvSex.setText("1".equals(req.xb) ? "男" : "女");

        tvNation.setText(req.mzname);

        tvCert.setText(req.certNo);

        // Dates come in as yyyyMMdd. If sfcq is "1" the end date is replaced by 长期, e.g.
        // "20200105" with sfcq "1" shows "2020-01-05 至 长期".
        tvCertTime.setText(getShowTime(req.zjqsrq)
                + " 至 "
                + ("1".equals(req.sfcq) ? "长期" : getShowTime(req.zjjzrq)));

        tvArea.setText(req.tcqname);

        tvBank.setText(req.bankname);

        tvBankArea.setText(req.brchname);

        tvMobile.setText(req.telNo);

        // An empty yjdz means pickup at the bank branch, so the branch name is shown. Otherwise
        // the postal block is revealed with the address. yjdz must not be null here.
        if (req.yjdz.isEmpty()) {
            tvSite.setText(req.brchname);
        } else {
            tvSite.setText("邮寄");
            lyPost.setVisibility(View.VISIBLE);
            tvPostAddress.setText(req.yjdz);
        }

        // adult_minor "1" shows the adult fields. Any other value hides them and shows the agent
        // (proxy) fields instead. adult_minor must be non-null.
        if (req.adult_minor.equals("1")) {
            lyAdult.setVisibility(View.VISIBLE);
            tvGrssxx.setText(req.grssxx);
            tvTrade.setText(req.tradename);
            tvCareer.setText(req.careername);
            //grssxx trade career
        } else {
            lyAdult.setVisibility(View.GONE);
            lyProxy.setVisibility(View.VISIBLE);
            //agentname agentcertno
            tvAngentName.setText(req.agentname);
            tvAngentCert.setText(req.agentcertno);
        }
    }

    /**
     * Turns "yyyyMMdd" into "yyyy-MM-dd", e.g. "20231231" to "2023-12-31". A string shorter than 8
     * characters throws StringIndexOutOfBoundsException.
     */
    private String getShowTime(String time) {
        return time.substring(0, 4)
                + "-"
                + time.substring(4, 6)
                + "-"
                + time.substring(6, 8);
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        showVerifyDialog();
    }

    @Override
    public void getCodeSuccess(BaseResponly responly) {
        hideProgressDialog();
        countUntils.start();
    }

    @Override
    public void getCodeFail(String msg) {
        hideProgressDialog();
        showToast(msg);
    }

    @Override
    public void VerifySuccess(BaseResponly responly) {
        // The loading dialog opened for verification stays up; the applyCard callbacks hide it.
        model.applyCard(req);
    }

    @Override
    public void VerifyFail(String msg) {
        hideProgressDialog();
        showToast(msg);
    }

    @Override
    public void applyCardSuccess(BaseResponly responly) {
        hideProgressDialog();
        if (responly.getResult().equals("0")) {
            SucActivity.startAction(this, true, "apply", "", "", "");
            // The verification dialog is dismissed only for result 0 and 999992. For other codes
            // it stays open so the user can retry.
            verifyDialog.dismiss();
        } else if (responly.getResult().equals("999992")) {
            showToast(responly.getMsg());
            verifyDialog.dismiss();
        } else if (responly.getResult().equals("999996")) {
            showCommonDialog();
        } else {
            showToast(responly.getMsg());
        }
    }

    @Override
    public void applyCardFail(String msg) {
        hideProgressDialog();
        showToast(msg);
    }


    public void showVerifyDialog() {
        // The dialog and its listeners are built once and reused on later Next taps. It is not
        // cancelable, so only iv_cancel or a handled apply result closes it.
        if (null == verifyDialog) {
            verifyDialog = new Dialog(this, R.style.noticeDialog);
            verifyDialog.setContentView(R.layout.dialog_verif_code);
            verifyDialog.setCancelable(false);
            final TextView tv_mobile = verifyDialog.findViewById(R.id.tv_mobile);
            final EditText et_code = verifyDialog.findViewById(R.id.et_code);
            final TextView tv_get_code = verifyDialog.findViewById(R.id.tv_get_code);
            final Button btn_submit = verifyDialog.findViewById(R.id.btn_submit);

            tv_mobile.setText(StringUtils.getProtectedMobile(req.telNo));
            // Counts down 60000 ms in 1000 ms steps on the get-code text view; it is started only
            // by getCodeSuccess.
            countUntils = new CountDownTimerUtils(tv_get_code, 60000, 1000, this, "1");
            //关闭dialog
            verifyDialog.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    verifyDialog.dismiss();
                }
            });

            //获取验证码
            tv_get_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadDialog("加载中...");
                    model.getCode(req.telNo, req.certNo);
                }
            });
            //提交验证码
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty code is rejected locally, without calling the presenter.
                    if (TextUtils.isEmpty(et_code.getText().toString())) {
                        showToast("请输入验证码");
                        return;
                    }
                    showLoadDialog("加载中...");
                    model.VerifyCode(req.telNo, et_code.getText().toString());
                }
            });
        }
        if (!verifyDialog.isShowing()) {

            // The window is resized to full width and wrap-content height after show(), so the
            // change applies to the visible dialog.
            verifyDialog.show();

            //Dialog宽度铺满屏幕，高度自适应
            Window window = verifyDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                if (params != null) {
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(params);
                }
            }
        }
    }

}
