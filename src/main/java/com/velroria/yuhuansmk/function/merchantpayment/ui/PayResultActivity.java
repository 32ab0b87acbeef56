/*
 * Shows whether an exchange succeeded and offers next steps that depend on that outcome. Callers
 * open it through startAction, which passes the outcome and optional texts as intent extras. init
 * reads those extras and fills the status views. On success it also asks PayResultPresent for U039
 * data, and the answer comes back through getU039Success or returnFail to decide whether btnHome
 * appears. Button clicks then branch on the stored isSuc flag.
 */
package com.velroria.yuhuansmk.function.merchantpayment.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.code.ui.PayBillActivity;
import com.velroria.yuhuansmk.function.home.bean.U039Req;
import com.velroria.yuhuansmk.function.home.bean.U039Resp;
import com.velroria.yuhuansmk.function.home.ui.MainActivity;
import com.velroria.yuhuansmk.function.home.ui.NoPwdActivity;
import com.velroria.yuhuansmk.function.merchantpayment.present.PayResultPresent;
import com.velroria.yuhuansmk.function.merchantpayment.present.PayResultView;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.intcreator.commmon.android.util.ActivityUtils;

public class PayResultActivity extends BaseActivity implements PayResultView {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_home)
    Button btnHome;
    /**
     * Taken from the intent in init; it also decides what each button does in onViewClicked.
     */
    private boolean isSuc;
    private String explain;
    private String source;
    private PayResultPresent present;

    /**
     * This overload puts no source or explain extra, so init reads null for both and the
     * explanation text shows empty.
     */
    public static void startAction(Context context, boolean isSuc) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("issuc", isSuc);
        context.startActivity(intent);
    }

    public static void startAction(Context context, boolean isSuc, String source, String explain) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("issuc", isSuc);
        intent.putExtra("source", source);
        intent.putExtra("explain", explain);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_pay_result;
    }

    @Override
    protected void init() {
        toolBar.setBackImage();
        toolBar.back(this);
        toolBar.setTitle("兑换结果");
        // If the extra is missing it defaults to false, so the screen shows the failure state.
        isSuc = getIntent().getBooleanExtra("issuc", false);
        source = getIntent().getStringExtra("source");
        explain = getIntent().getStringExtra("explain");
        present = new PayResultPresent(this, this);

        // On success btnHome starts hidden, and only a U039 answer can make it visible.
        if (isSuc) {
            btnNext.setText("返回首页");
            tvStatus.setText("兑换成功");
            btnHome.setVisibility(View.GONE);
            imgStatus.setBackgroundResource(R.mipmap.icon_wc);

            // The request carries only its trcode; the result arrives asynchronously through the
            // PayResultView callbacks.
            U039Req u039Req = new U039Req();
            u039Req.trcode = Constant.U039;
            present.getU039Data(u039Req);
            // A View holds one click listener, so this replaces the one the binding class set on
            // btnHome. On success, a click opens NoPwdActivity with vistype "1".
            btnHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(PayResultActivity.this, NoPwdActivity.class).putExtra("vistype", "1"));
                }
            });
        } else {
            btnNext.setText("重新兑换");
            tvStatus.setText("兑换失败");
            btnHome.setText("返回首页");
            imgStatus.setBackgroundResource(R.mipmap.icon_sb);
        }

        // Runs for both outcomes, and explain can be null as noted for startAction.
        tvExplain.setText(explain);
    }

    @Override
    public void getU039Success(U039Resp model) {
        // An isKt of "0" keeps the button hidden and "1" shows it with the no-password text. Any
        // other value leaves the visibility that init set.
        if (model.getIsKt().equals("0")) {
            btnHome.setVisibility(View.GONE);
        } else if (model.getIsKt().equals("1")) {
            btnHome.setVisibility(View.VISIBLE);
            btnHome.setText("开通免密兑换");
        }
    }

    @Override
    public void returnFail(String error) {
        showToast(error);
    }

    @OnClick({R.id.btn_next, R.id.btn_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // On success this finishes activities back to MainActivity. On failure it only closes
            // this screen, returning to whatever started it.
            case R.id.btn_next:
                if (isSuc) {
                    ActivityUtils.finishToActivity(MainActivity.class, false);
                } else {
                    finish();
                }
                break;
            // In the failure state btnHome is labelled for going home and finishes activities back
            // to MainActivity.
            case R.id.btn_home:
                //兑换成功免密
                if (isSuc) {
                    ActivityUtils.finishOtherActivities(MainActivity.class);
                    startActivity(new Intent(this, PayBillActivity.class));
                } else {
                    ActivityUtils.finishToActivity(MainActivity.class, false);
                }
                break;
        }
    }
}
