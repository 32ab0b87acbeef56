/*
 * Loads and shows the bike fee rules. init sends lat, lng and serviceId from the Intent as one
 * F123 request, and F123Scuess fills the start price, the included time and distance, and the
 * overage prices from the reply. A reply whose result is not "0", or any Fail call, leaves the
 * views as the layout set them.
 */
package com.velroria.yuhuansmk.function.electbike.ui;

import android.widget.TextView;

import butterknife.BindView;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.electbike.bean.F115Request;
import com.velroria.yuhuansmk.function.electbike.bean.F123Responly;
import com.velroria.yuhuansmk.function.electbike.present.BikeRuleModel;
import com.velroria.yuhuansmk.function.electbike.viewmodel.BikeRuleVies;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;

import java.util.concurrent.TimeUnit;

public class RuleActivity extends BaseActivity  implements BikeRuleVies {
    @BindView(R.id.tool_bar)
    public ToolBar toolBar;
    @BindView(R.id.start_price)
    public TextView startPrice;
    @BindView(R.id.start_time)
    public TextView startTime;
    @BindView(R.id.start_distance)
    public TextView startDistance;
    @BindView(R.id.out_unit)
    public TextView outUnit;
    @BindView(R.id.timeout_price)
    public TextView timeoutPrice;
    @BindView(R.id.distance_unit)
    public TextView distanceUnit;
    @BindView(R.id.timeout_distance)
    public TextView timeoutDistance;
    BikeRuleModel model;
    @BindView(R.id.rule1)
    public TextView rule1;
    @BindView(R.id.rule2)
    public TextView rule2;
    @BindView(R.id.rule3)
    public TextView rule3;
    String lat;
    String lng;
    String serviceId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bike_rule;
    }

    @Override
    protected void init() {
        toolBar.setTitle("计费规则");
        toolBar.setBackImage(R.mipmap.icon_back_black);
        toolBar.back(this);
        model=new BikeRuleModel(this,this);
        lat=getIntent().getStringExtra("lat");
        lng=getIntent().getStringExtra("lng");
        serviceId=getIntent().getStringExtra("serviceId");
        // F115Request serves as the request type here, with only the location and serviceId set.
        F115Request request=new F115Request();
        request.lat=lat;
        request.lng=lng;
        request.serviceId=serviceId;
        model.F123(request);
    }

    @Override
    public void F123Scuess(F123Responly responly) {
        if(responly.getResult().equals("0")){
            // Amounts are cut to int before changeMoney formats them with two decimals, so any
            // fractional part of the returned number is dropped.
            startPrice.setText(StringUtils.changeMoney(responly.getData().getStartingPrice().intValue(),2)+"元");
            // startingTime is in milliseconds and is shown as total minutes, for
            // example 900000 ms gives "15分钟".
            startTime.setText(TimeUnit.MILLISECONDS.toMinutes(Long.valueOf(responly.getData().getStartingTime().intValue()))+"分钟");
            // The same starting distance feeds both startDistance and the "超过" line below, just as
            // startingTime feeds both startTime and outUnit.
            startDistance.setText(convertMetersToKilometers(Double.valueOf(responly.getData().getStartingDistance().intValue()))+"公里");
            outUnit.setText("超过"+TimeUnit.MILLISECONDS.toMinutes(Long.valueOf(responly.getData().getStartingTime().intValue()))+"分钟");
            // timeUnit is also in milliseconds and gets the same conversion to total minutes.
            timeoutPrice.setText(StringUtils.changeMoney(String.valueOf(responly.getData().getTimeOutCostPerMin()),2)+"元"+"/"+TimeUnit.MILLISECONDS.toMinutes(Long.valueOf(responly.getData().getTimeUnit().intValue()))+"分钟");
            distanceUnit.setText("超过"+convertMetersToKilometers(Double.valueOf(responly.getData().getStartingDistance().intValue()))+"公里");
            // The per-distance overage cost is also truncated to int and labelled per kilometre.
            timeoutDistance.setText(StringUtils.changeMoney(responly.getData().getOverDistanceCostPerMter().intValue(),2)+"元/公里");
        }
    }

    /**
     * Errors are ignored here, so a failed request leaves the fee fields at their layout text with
     * no message shown.
     */
    @Override
    public void Fail(String msg) {

    }
    /**
     * Multiplies by 0.001 and returns the raw double text with no rounding, so 1500 gives "1.5"
     * and 1000 gives "1.0".
     */
    public  String  convertMetersToKilometers(double meters) {
        double kilometers = meters * 0.001;
        return String.valueOf(kilometers);
    }
}
