/*
 * A customer-service menu screen. Its view fields are filled by the companion binding class, and
 * init then sets up the toolbar. Taps on the eight listed views all reach onBindClick, which
 * branches on the view id. Each branch either starts another activity, loads a protocol page in
 * CommonWebviewActivity, or shows the phone popup over the screen.
 */
package com.velroria.yuhuansmk.function.electbike.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.electbike.widget.ChangeHeadViewPopupWindow;
import com.velroria.yuhuansmk.function.home.ui.CommonWebviewActivity;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;

/**
 * Help screen. Entries open a protocol page in the web view, open the repair form, the
 * return-point application or the fee rules, or show the phone popup.
 */
public class CustomerServiceActivity extends BaseActivity {
    @BindView(R.id.repair_bike)
    public ImageView repairBike;
    @BindView(R.id.tool_bar)
    public ToolBar toolBar;
    @BindView(R.id.apply_point)
    public ImageView applyPoint;
    @BindView(R.id.reister)
    public TextView reister;
    @BindView(R.id.amt_rule)
    public TextView amtRule;
    @BindView(R.id.user_bike)
    public TextView userBike;
    @BindView(R.id.bike_problem)
    public TextView bikeProblem;
    @BindView(R.id.bike_rule)
    public TextView bikeRule;
    @BindView(R.id.link_phone)
    public RelativeLayout linkPhone;
    /**
     * Root layout, used only as the anchor view for the phone popup.
     */
    @BindView(R.id.parent)
    public LinearLayout parent;

    @Override
    protected void init() {
        // Title text for the toolbar; the back icon and back handling follow.
        toolBar.setTitle("联系客服");
        toolBar.setBackImage(R.mipmap.icon_back_black);
        toolBar.back(this);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bike_customerservice;
    }



    /**
     * These ids must match the ones the binding class attaches listeners to, since that class is
     * the only route by which clicks reach this method.
     */
    @OnClick({R.id.repair_bike,
            R.id.apply_point,
            R.id.reister,
            R.id.amt_rule,
            R.id.user_bike,
            R.id.bike_problem,
            R.id.bike_rule,
            R.id.link_phone})
    public void onBindClick(View view) {
        // Shared by the three web-page branches, which differ only in the "url" extra they pass.
        Intent intent;
        // An id that matches no case falls through and nothing happens.
        switch (view.getId()){
            case R.id.repair_bike:
            // Both the repair icon and the bike-problem entry open the same repair form.
            case R.id.bike_problem:
                startActivity(new Intent(this,BikeRepairActivity.class));
                break;
            case R.id.apply_point:
                startActivity(new Intent(this,ApplyBackPointActivity.class));
                break;
            case R.id.bike_rule:
                // Fee rules of the service area at the last fix HomeBikeActivity stored.
                startActivity(new Intent(this,RuleActivity.class).putExtra("lat",SharePerfUtils.getString(this,"lat")).putExtra("lng",SharePerfUtils.getString(this,"lng")));
                break;
            case R.id.reister:
                intent=new Intent(this, CommonWebviewActivity.class);
                // The page address goes through Constant.web before it is handed to the web view
                // activity under the "url" key.
                intent.putExtra("url",Constant.web("https://pos.cardservice.example/app/web_h5/protocols/loginAuth.html"));
                startActivity(intent);
                break;
            case  R.id.user_bike:
                intent=new Intent(this, CommonWebviewActivity.class);
                intent.putExtra("url",Constant.web("https://pos.cardservice.example/app/web_h5/protocols/ebikeReturn.html"));
                startActivity(intent);
                break;
            case R.id.amt_rule:
                //计费问题
                intent=new Intent(this, CommonWebviewActivity.class);
                intent.putExtra("url",Constant.web("https://pos.cardservice.example/app/web_h5/protocols/ebikeFee.html"));
                startActivity(intent);
                break;
            case R.id.link_phone:
                //客服电话
                ChangeHeadViewPopupWindow takePhotoPopWin = new ChangeHeadViewPopupWindow(context);
                // The popup is shown against the parent root with zero x and y offsets, and a new
                // popup is created on each tap.
                takePhotoPopWin.showAtLocation(parent,81,0,0);
                break;
        }
    }


}
