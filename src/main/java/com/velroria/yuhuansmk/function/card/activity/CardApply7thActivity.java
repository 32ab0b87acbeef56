/*
 * Shows the result screen of a card application, choosing what to display from the "applyState"
 * string extra of the launching intent. getLayoutId names act_pre_apply_7th. init sets up the
 * toolbar title and back action, then calls showResult once. Only two literal states change the
 * screen: "审核中" reveals the description, and "审核通过" fills the site and address lines from a
 * CardApplyAllowResp parcelable passed as "data".
 */
package com.velroria.yuhuansmk.function.card.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.card.bean.CardApplyAllowResp;
import com.velroria.yuhuansmk.wedget.CircleDashLineView;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class CardApply7thActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.cdv_11)
    CircleDashLineView cdv11;
    @BindView(R.id.cdv_12)
    CircleDashLineView cdv12;
    @BindView(R.id.iv_2nd)
    ImageView iv2nd;
    @BindView(R.id.cdv_21)
    CircleDashLineView cdv21;
    @BindView(R.id.cdv_22)
    CircleDashLineView cdv22;
    @BindView(R.id.iv_3rd)
    ImageView iv3rd;
    @BindView(R.id.iv_progress)
    ImageView ivProgress;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected int getLayoutId() {
        return R.layout.act_pre_apply_7th;
    }

    @Override
    protected void init() {
        toolBar.setTitle("申领结果");
        toolBar.setBackImage();
        toolBar.back(this);
        showResult();
    }

    /**
     * equals is called on the constant, so a missing extra or any other state matches neither
     * branch and leaves the layout as inflated.
     */
    private void showResult() {
        if ("审核中".equals(getIntent().getStringExtra("applyState"))) {
            tvDesc.setVisibility(View.VISIBLE);
        } else if ("审核通过".equals(getIntent().getStringExtra("applyState"))) {
            // This branch needs a "data" extra. Without one, getExtras or the parcelable is null
            // and the field reads below throw.
            CardApplyAllowResp data = getIntent().getExtras().getParcelable("data");

            ivProgress.setImageResource(R.mipmap.bg_apply_complete);
            tvStatus.setText("审核通过");

            // No mailing address means pickup at a branch; otherwise show the tracking number
            String siteStr = TextUtils.isEmpty(data.yjdz)
                    ? "取卡网点：" + data.brchName
                    : "邮寄：" + (TextUtils.isEmpty(data.yjdh) ? "空" : "单号" + data.yjdh);
            tvSite.setText(siteStr);

            // Uses the same emptiness test on yjdz as siteStr. With empty yjdz the line reads
            // "地址：" plus data.address; otherwise it repeats yjdz.
            tvAddr.setText("地址：" + (TextUtils.isEmpty(data.yjdz) ? data.address : data.yjdz));
            // Visibility is changed only on this branch. The other states leave these three views
            // as the layout defines them.
            tvSite.setVisibility(View.VISIBLE);
            tvAddr.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
        }
    }
}
