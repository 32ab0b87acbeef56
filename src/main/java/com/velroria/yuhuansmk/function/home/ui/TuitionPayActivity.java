/*
 * Shows the tuition payment details passed in by the query screen and, after the user confirms in
 * a dialog, asks the presenter to pay. The presenter answers through payTuitionSuccess or
 * payTuitionFail. onclickFlag is cleared when a request starts and set again by either callback,
 * so the button cannot open the dialog while a payment is pending.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.home.present.TuitionPayPresenter;
import com.velroria.yuhuansmk.function.home.view.TuitionPayView;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.wedget.CommonDialog;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class TuitionPayActivity extends BaseActivity implements TuitionPayView {
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_cert)
    TextView tvCert;
    @BindView(R.id.tv_pay_unit)
    TextView tvPayUnit;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Built in init with this activity as both context and view; results come back through the
     * TuitionPayView callbacks.
     */
    TuitionPayPresenter model;
    CommonDialog commonDialog;
    /**
     * True while no payment request is waiting for a reply.
     */
    boolean onclickFlag=true;
    @Override
    protected int getLayoutId() {
        return R.layout.act_tuition_paid_2nd;
    }

    @Override
    protected void init() {
        toolBar.setTitle("学费代缴");
        toolBar.setBackImage();
        toolBar.back(this);
        model=new TuitionPayPresenter(this,this);
        // Extra keys must match those put by TuitionQueryActivity; a missing extra yields null and
        // the field shows empty.
        tvName.setText(getIntent().getStringExtra("name"));
        tvCert.setText(getIntent().getStringExtra("certNo"));
        tvPayUnit.setText(getIntent().getStringExtra("empName"));
        tvPayType.setText(getIntent().getStringExtra("payname"));
        tvPayAmount.setText(StringUtils.changeMoney(getIntent().getStringExtra("amount"),2)+"(元)");
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        if(onclickFlag) {
            showConfirmDialog();
        }
    }

    @Override
    public void payTuitionSuccess(BaseResponly resp) {
        onclickFlag=true;
        // Result "0" hides the button so the same bill cannot be paid again from this screen;
        // "999996" opens the shared common dialog; any other code shows the server message.
        if (resp.getResult().equals("0")) {
            showToast("支付成功");
            btnNext.setVisibility(View.GONE);
        }else if(resp.getResult().equals("999996")){
            showCommonDialog();
        }
        else {
            showToast(resp.getMsg());
        }
    }

    @Override
    public void payTuitionFail(String message) {
        // Resetting the flag on failure lets the user try again.
        onclickFlag=true;
        showToast(message);
    }

    private void showConfirmDialog() {
        // The dialog is made once and reused, so its listeners are set only on the first call.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(TuitionPayActivity.this, "", "请确认缴费信息已核对无误");
            commonDialog.noTitle();
            commonDialog.setSumbitClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is cleared before the request so taps during the call are ignored;
                    // the three payment arguments are read from the intent again, not from the
                    // text views.
                    onclickFlag=false;
                    model.payTuition(getIntent().getStringExtra("name"),getIntent().getStringExtra("certNo"),getIntent().getStringExtra("zfid"));
                    commonDialog.dismiss();
                }
            });

            commonDialog.setNegativeClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling leaves onclickFlag untouched, so the dialog can be opened again
                    // at once.
                    commonDialog.dismiss();
                }
            });
        }
        // Keeps an already visible dialog from being shown a second time.
        if (!commonDialog.isShowing()) {
            commonDialog.show();
        }
    }
}
