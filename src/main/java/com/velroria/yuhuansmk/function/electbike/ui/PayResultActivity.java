/*
 * Shows the end-of-ride summary from the order bean and the state string passed in the Intent.
 * init fills in the amount, distance and time, and picks the button label by state. onBindClick
 * uses the same state to choose between opening card top-up and closing the page. A ride under
 * three minutes also opens a feedback dialog, whose positive button opens BikeRepairActivity for
 * the same bike.
 */
package com.velroria.yuhuansmk.function.electbike.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.cardcharge.activity.CardChargeActivity;
import com.velroria.yuhuansmk.function.electbike.bean.F118Responly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.wedget.CommonDialog;
import com.velroria.yuhuansmk.wedget.ToolBar;

import java.util.concurrent.TimeUnit;

//骑行结束页面
public class PayResultActivity extends BaseActivity{
    @BindView(R.id.tool_bar)
    public ToolBar toolBar;
    @BindView(R.id.pay_mony)
    public TextView payMony;
    @BindView(R.id.ride_time)
    public TextView rideTime;
    @BindView(R.id.ride_distance)
    public TextView rideDistance;
    @BindView(R.id.but1)
    public Button but1;
    F118Responly bean;
    /**
     * Only "02" selects the unpaid branch in both init and onBindClick; any other value takes the
     * paid branch.
     */
    String state;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bike_pay_result;
    }

    @Override
    protected void init() {
        toolBar.setTitle("骑行结束");
        toolBar.setBackImage(R.mipmap.icon_back_black);
        toolBar.back(this);
        bean= (F118Responly) getIntent().getSerializableExtra("order");
        state =getIntent().getStringExtra("state");
        if(state.equals("02")){//待支付
            payMony.setText("待支付金额"+ StringUtils.changeMoney(bean.getData().getPayCost(),2)+"元");
            but1.setText("去充值");
        }else{
            payMony.setText("已支付金额"+ StringUtils.changeMoney(bean.getData().getPayCost(),2)+"元");
            but1.setText("返回首页");
        }

        rideDistance.setText(convertMetersToKilometers(Double.valueOf(bean.getData().getMile()))+"公里");
        // Riding time is a millisecond string; when it is empty the time view keeps its layout
        // text and the short-ride check is skipped.
        if(!TextUtils.isEmpty(bean.getData().getRidingTime())){
            rideTime.setText(millscoendtotime(Long.valueOf(bean.getData().getRidingTime())));
            // 180000 ms is three minutes, so a ride of 2 min 59 s opens the feedback dialog while
            // exactly three minutes does not.
            if(Long.valueOf(bean.getData().getRidingTime())<180000){
                showfinishCommonDialog();
            }
        }
    }
public void showfinishCommonDialog() {
    CommonDialog commonDialog = new CommonDialog(this, "骑行反馈","您的骑行时间较短，是否遇到车辆故障");
    //不可以取消弹窗
    commonDialog.setCancelable(false);
    commonDialog.setPositiveText("有故障");
    commonDialog.setNegativeText("没有故障");
    commonDialog.setPositiveColor(R.color.blueLight);
    commonDialog.setSumbitClick(v -> {
        commonDialog.dismiss();
        Intent intent = new Intent(this, BikeRepairActivity.class);
        // The pin comes from shared preferences under "bike_pin", not from the order, while the
        // bike number comes from the order's car id.
        intent.putExtra("pin",SharePerfUtils.getString(this,"bike_pin"));
        intent.putExtra("bike_no",bean.getData().getCarId());
        startActivity(intent);
    });
    commonDialog.setNegativeClick(v -> {
        commonDialog.dismiss();

    });
    commonDialog.show();
}
    @OnClick({R.id.but1})
    public void onBindClick(View view) {
        switch (view.getId()){
            case R.id.but1:
                if(state.equals("02")){//待支付
                    Intent intent = new Intent(this, CardChargeActivity.class);
                    startActivity(intent);
                }else {
                    finish();
                }
                break;
        }
    }

    /**
     * Divides by 1000 and formats to two decimals, so 1234 m gives "1.23".
     */
    public String convertMetersToKilometers(double meters) {

        double kilometers = meters / 1000;

        return String.format("%.2f", kilometers);
    }

    /**
     * Hours are not wrapped, while minutes and seconds are taken modulo 60; 3725000 ms gives
     * 01:02:05 and 90000000 ms gives 25:00:00.
     */
    private String  millscoendtotime(Long mills) {
        long min = TimeUnit.MILLISECONDS.toMinutes(mills) % 60;
        long hour = TimeUnit.MILLISECONDS.toHours(mills);
        long sec = TimeUnit.MILLISECONDS.toSeconds(mills) % 60;
        return String.format("%02d:%02d:%02d", hour, min,sec);
    }
}
