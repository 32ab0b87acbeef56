/*
 * Shows the unlock or return outcome from intent extras. "flag" picks the toolbar title and
 * whether the failure hint shows. "code" is looked up in BikeResultBean for the icon and text.
 * Some codes then swap in the server message, reveal the recharge button or show the spent amount.
 */
package com.velroria.yuhuansmk.function.bike.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.bike.bean.BikeResultBean;
import com.velroria.yuhuansmk.function.cardcharge.activity.CardChargeActivity;
import com.velroria.yuhuansmk.rxjavamanager.utils.UsualUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class OpenLockResultActivity extends BaseActivity {
    BikeResultBean bikeResultBean;
    /**
     * trAmt is only read for code "2", where it is passed through UsualUtils.fenToYuan for
     * display.
     */
    String msgCode,trAmt;
    @BindView(R.id.img_result)
    ImageView imgResult;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_to_recharge)
    Button btnToRecharge;
    @BindView(R.id.tv_fail_hint)
    TextView tvFailHint;

    @Override
    protected int getLayoutId() {
        return R.layout.act_openlock_result;
    }

    @Override
    protected void init() {
        toolBar.setTitle("开锁成功");
        toolBar.setBackImage();
        toolBar.back(this);
        trAmt = getIntent().getStringExtra("tramt");
        // Missing flag means 0, the success title. Values outside 0 to 2 keep the title set just
        // above.
        int flag = getIntent().getIntExtra("flag", 0);
        switch (flag) {
            case 0:
                toolBar.setTitle("开锁成功");
                break;
            case 1:
                toolBar.setTitle("开锁失败");
                tvFailHint.setVisibility(View.VISIBLE);
                break;
            case 2:
                toolBar.setTitle("扫码骑车");
                tvFailHint.setVisibility(View.VISIBLE);
                break;
        }
        msgCode = getIntent().getStringExtra("code");
        // A code not listed in BikeResultBean.getList ("" after a transport failure) shows as a failed unlock.
        bikeResultBean = BikeResultBean.getType(msgCode);
        if (bikeResultBean == null) bikeResultBean = BikeResultBean.FAIL;
        imgResult.setImageResource(bikeResultBean.resId);
        tvResult.setText(bikeResultBean.content);
        // For this code the fixed enum text is replaced by the "msg" extra from the server.
        if (msgCode.equals(BikeResultBean.FAILNOFIND.id)) {
            tvResult.setText(getIntent().getStringExtra("msg"));
            tvFailHint.setVisibility(View.VISIBLE);
        }
        // The recharge button shows only for the insufficient-balance code; a click opens
        // CardChargeActivity.
        if (msgCode.equals(BikeResultBean.FAILMONEY.id)) {
            btnToRecharge.setVisibility(View.VISIBLE);
        }
        // Code "2" adds a line with the amount spent.
        if (msgCode.equals(BikeResultBean.SUECSSRE.id)) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText("本次消费"+UsualUtils.fenToYuan(trAmt)+"元");
        }
    }


    @OnClick(R.id.btn_to_recharge)
    public void onViewClicked() {
        startActivity(new Intent(this, CardChargeActivity.class));
    }
}
