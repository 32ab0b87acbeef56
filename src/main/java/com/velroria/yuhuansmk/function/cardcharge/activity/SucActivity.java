/*
 * Result screen for two flows: card application, when source is "apply", and citizen-card top-up
 * otherwise. The "issuc" and "source" extras choose the title, icon, status text and which buttons
 * show. The click handler routes each button from the same isSuc value. The six-argument
 * startAction also carries explain, name and cert; explain is shown only for a failed application,
 * and name and cert are read back only to reopen the application form.
 */
package com.velroria.yuhuansmk.function.cardcharge.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.card.activity.CardApply3rdActivity;
import com.velroria.yuhuansmk.function.home.ui.MainActivity;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class SucActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.btn_apply_result)
    Button btnApplyResult;
    @BindView(R.id.btn_home)
    Button btnHome;
    @BindView(R.id.btn_next)
    Button btnNext;

    private boolean isSuc;      //true为成功   false为失败
    private String source;      //为apply申领    为null时充值界面跳转
    /**
     * Shown after the suggestion prefix, and only when an application fails.
     */
    private String explain;

    /**
     * Leaves source unset, so init takes the top-up branch.
     */
    public static void startAction(Context context, boolean isSuc) {
        Intent intent = new Intent(context, SucActivity.class);
        intent.putExtra("issuc", isSuc);
        context.startActivity(intent);
    }

    public static void startAction(Context context, boolean isSuc, String source, String explain,String name,String cert) {
        Intent intent = new Intent(context, SucActivity.class);
        intent.putExtra("issuc", isSuc);
        intent.putExtra("source", source);
        intent.putExtra("explain", explain);
        intent.putExtra("name", name);
        intent.putExtra("cert", cert);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_result_suc;
    }

    @Override
    protected void init() {
        toolBar.setBackImage();
        toolBar.back(this);
        // A missing "issuc" extra reads as false, which shows the failure layout.
        isSuc = getIntent().getBooleanExtra("issuc", false);
        source = getIntent().getStringExtra("source");
        explain = getIntent().getStringExtra("explain");

        // Calling equals on the literal handles a null source, which falls through to the top-up
        // branch.
        if ("apply".equals(source)) {
            toolBar.setTitle("申领结果");
            // A successful application shows the explain view and the result button, and hides the
            // next and home buttons.
            if (isSuc) {
                imgStatus.setBackgroundResource(R.mipmap.icon_wc);
                tvStatus.setText("申领成功");
                tvExplain.setVisibility(View.VISIBLE);
                btnApplyResult.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.GONE);
                btnHome.setVisibility(View.GONE);
            } else {
                // A failed application left-aligns both texts, shows the suggestion and relabels
                // the result button so that it reopens the form.
                imgStatus.setBackgroundResource(R.mipmap.icon_sb);
                tvStatus.setText("审核不通过");
                tvStatus.setGravity(Gravity.LEFT);
                tvExplain.setGravity(Gravity.LEFT);
                tvExplain.setText("修改建议：\n" + explain);
                tvExplain.setVisibility(View.VISIBLE);
                btnApplyResult.setText("重新编辑");
                btnApplyResult.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.GONE);
                btnHome.setVisibility(View.GONE);
            }

        } else {
            //市民卡充值页跳转
            toolBar.setTitle("市民卡充值");

            // The top-up branch changes only the button label, status text and icon; which buttons
            // are visible is left to the layout.
            if (isSuc) {
                btnNext.setText("完成");
                tvStatus.setText("充值成功");
                imgStatus.setBackgroundResource(R.mipmap.icon_wc);
            } else {
                btnNext.setText("继续充值");
                tvStatus.setText("充值失败");
                imgStatus.setBackgroundResource(R.mipmap.icon_sb);
            }
        }
    }

    @OnClick({R.id.btn_next, R.id.btn_home, R.id.btn_apply_result})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // The next button only closes this screen, after success or failure.
                finish();
                break;
            case R.id.btn_home:
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.btn_apply_result:
                // A successful application goes to the main screen; a failure reopens the
                // application form with name and cert read back from this screen's intent and
                // "reload" set to true.
                if (isSuc) {
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    //重新申领的时候要将数据带过去
                    startActivity(new Intent(this, CardApply3rdActivity.class)
                            .putExtra("name",getIntent().getStringExtra("name"))
                            .putExtra("cert",getIntent().getStringExtra("cert"))
                            .putExtra("reload",true));
                    // Only the failure path finishes, so Back from the reopened form does not land
                    // on this result screen.
                    finish();
                }
                break;
        }
    }
}
