/*
 * Runs the public electric-bike rental screen: a Baidu map of nearby bikes and service-point
 * parking areas, above a bottom panel that is swapped as the rider scans, unlocks, rides, locks
 * for a while and returns a bike. Each server call goes through the HomeBikePresent presenter, and
 * replies come back as the HomeBikeView callbacks (F1111Scuess, F1119Scuess, F100Scuess and so
 * on). Each callback updates the views and often sends the next request, so the screen advances as
 * a chain: token, pin, location, service data, nearby bikes. Shared fields carry state between the
 * steps: lat and lng, electricPin, Bike_id, Order_no, and the ISBIKE flag that decides what an
 * F124 reply does. While a ride is active, a scheduled executor polls F103 every five seconds and
 * a Timer ticks the on-screen ride clock each second; closeTimer stops both.
 */
package com.velroria.yuhuansmk.function.electbike;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.IntegralRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.cardcharge.activity.CardChargeActivity;
import com.velroria.yuhuansmk.function.code.ui.ScanActivity;
import com.velroria.yuhuansmk.function.electbike.bean.F100Resopnly;
import com.velroria.yuhuansmk.function.electbike.bean.F102Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F103Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F104Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F107Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F109Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F110Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F111Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F115Request;
import com.velroria.yuhuansmk.function.electbike.bean.F117Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F118Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F119Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F120Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F121Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F123Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F124Responly;
import com.velroria.yuhuansmk.function.electbike.present.HomeBikePresent;
import com.velroria.yuhuansmk.function.electbike.ui.BikeAuthActivity;
import com.velroria.yuhuansmk.function.electbike.ui.BikeRepairActivity;
import com.velroria.yuhuansmk.function.electbike.ui.CustomerServiceActivity;
import com.velroria.yuhuansmk.function.electbike.ui.InputCodeActivity;
import com.velroria.yuhuansmk.function.electbike.ui.PayResultActivity;
import com.velroria.yuhuansmk.function.electbike.ui.ReturnBikeFailActivity;
import com.velroria.yuhuansmk.function.electbike.ui.UserCenterActivity;
import com.velroria.yuhuansmk.function.electbike.viewmodel.HomeBikeView;
import com.velroria.yuhuansmk.function.electbike.viewmodel.MapClick;
import com.velroria.yuhuansmk.function.electbike.widget.HleDialog;
import com.velroria.yuhuansmk.function.electbike.widget.MapPupwidow;
import com.velroria.yuhuansmk.function.home.ui.CommonWebviewActivity;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.Location.LocationManagerCallBack;
import com.velroria.yuhuansmk.utils.Location.LocationManagerUtils;
import com.velroria.yuhuansmk.utils.PersionssUtils.EasyPermissionsUtils;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.utils.SystemUtils;
import com.velroria.yuhuansmk.utils.ToastUtils;
import com.velroria.yuhuansmk.utils.baidu.WalkingRouteOverlay;
import com.velroria.yuhuansmk.wedget.CommonDialog;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.intcreator.commmon.android.util.AppUtils;
import com.intcreator.commmon.android.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 电单车主页面
 */
public class HomeBikeActivity extends BaseActivity implements HomeBikeView, EasyPermissions.PermissionCallbacks {

    /**
     * Views injected by ButterKnife from the layout named by getLayoutId; the fields below them
     * are filled by hand from panels inflated at runtime.
     */
    @BindView(R.id.tool_bar)
    public ToolBar tool_bar;
    /**
     * Kept INVISIBLE from init until the first location fix in BaiduLocation; its lifecycle is
     * forwarded in onResume, onPause and onDestroy.
     */
    @BindView(R.id.map)
    public MapView map;
    /**
     * Container for the bottom panel: the default state1 panel, the status panel built by
     * setstate, or the riding panel. setstate and setRidingState clear it before adding their
     * panel, but setViewState1 appends without clearing.
     */
    @BindView(R.id.bottom_relative)
    public RelativeLayout bottom_relative;
    /**
     * Holds the route and destination bar built by setViewState3, which empties it and rebuilds it
     * on each marker or bike tap.
     */
    @BindView(R.id.top_relative)
    public RelativeLayout top_relative;
    @BindView(R.id.parent)
    public RelativeLayout parent;
    /**
     * Tapping it runs getLocation again through onBindClick, which re-centres the data on a fresh
     * fix.
     */
    @BindView(R.id.location)
    public ImageView location;
    /**
     * Hidden by showMapIcon once the first F100 reply arrives, while homeNotice and homeServce are
     * shown.
     */
    @BindView(R.id.home_search)
    public TextView homeSearch;
    @BindView(R.id.home_notice)
    public TextView homeNotice;
    @BindView(R.id.home_servce)
    public ImageView homeServce;
    /**
     * Mode tabs handled in onBindClick: switch1 loads nearby bikes, switch2 loads service points
     * and their parking areas.
     */
    @BindView(R.id.switch1)
    public TextView switch1;
    @BindView(R.id.switch2)
    public TextView switch2;
    /**
     * Hidden when the riding panel is built and shown again by setViewState1, so the mode tabs
     * appear only outside a ride.
     */
    @BindView(R.id.home_switch)
    public LinearLayout homeSwitch;

    /**
     * Presenter created in init with this activity as both context and view; every request in this
     * class goes through it, and its replies arrive in the callbacks below.
     */
    HomeBikePresent model;

    //底部状态栏
    //底部显示滚动条小车
    View bottom_view_state1;
    //开锁错误框
    TextView error_text;
    //剩余里程
    TextView bike_ride_distance;
    //设备id
    TextView bike_no;
    //起步价格
    TextView bike_ride_price;
    //起步价格描述
    TextView text2;
    //开锁按钮
    RelativeLayout open_lock;
    /**
     * Confirm-unlock row of the state1 panel, made visible by F100Scuess when the scanned bike can
     * be used.
     */
    LinearLayout line_comfir_open;
    //扫码按钮
    RelativeLayout scan;
    //滚动栏
    LinearLayout state1_meun;

    //开锁状态栏
    View bottom_view_state2;

    //骑行中状态栏
    View bottom_view_riding;

    //当前页面状态
    private int HOME_STATE = 0;
    //地图控制器
    BaiduMap mBaiduMap = null;
    //步行路线检索
    RoutePlanSearch mSearch;
    //是否可骑行
    boolean CAN_RIDE_BIKE = false;
    //定位
    String lat, lng;
    /**
     * Rider credential taken from F1111Scuess and also saved as "bike_pin", which onDestroy blanks
     * again; most requests carry it.
     */
    String electricPin;
    //当前显示单车信息
    String Bike_id;
    //当前订单号
    String Order_no;
    //骑行时间
    String ride_time;
    //是否是滴单车信息，false为费用信息
    boolean ISBIKE = true;
    /**
     * Keeps the open real-name dialog so that showAuthCommonDialog does not stack a second one;
     * either button sets it back to null.
     */
    private CommonDialog authdialog = null;
    /**
     * Same guard for the low-balance dialog shown by showblanceCommonDialog.
     */
    private CommonDialog blancedialog = null;
    /**
     * Walking-route overlay created once by the route listener and reused; it is removed from the
     * map before each new route is drawn.
     */
    WalkingRouteOverlay overlay;
    /**
     * These three point at the views of the most recent top bar, because each setViewState3 call
     * re-inflates the bar and reassigns them; the route listener writes into distance and
     * walk_time.
     */
    TextView point_name;
    TextView distance;
    TextView walk_time;
    /**
     * Set by setRidingState; the ride clock writes to it only when it is non-null, so ticks before
     * a riding panel exists only advance rideCount.
     */
    TextView bike_ride_time = null;
    //顶部路线信息栏
    View bike_home_top;
    //顶部信息栏中部可骑行里程区域
    RelativeLayout relative_middle;
    //可骑行里程
    TextView can_ride_distance;

    /**
     * Sets up the screen, then starts the async login chain. The order matters: the presenter must
     * exist before any request, the state1 panel must be inflated before F100Scuess touches its
     * fields, and the map listener must be set before markers are drawn. A "bike_no" extra
     * preselects a bike, which F1119Scuess looks up once the rider is allowed to ride.
     */
    @Override
    protected void init() {
        tool_bar.setTitle("公共电单车");
        tool_bar.setBackImage(R.mipmap.icon_back_black);
        tool_bar.back(this);
        model = new HomeBikePresent(this, this);
        String bike_no = getIntent().getStringExtra("bike_no");
        if (!TextUtils.isEmpty(bike_no)) {
            Bike_id = bike_no;
        }
        // Inflates the default bottom panel first, because later callbacks such as F100Scuess
        // write into error_text, bike_no and the other state1 fields it assigns.
        setViewState1();
        //进入页面地图暂时隐藏,拿到定位之后才显示
        map.setVisibility(View.INVISIBLE);
        initBaiDuMap();
        showLoadDialog("获取用户信息");
        // The rest of start-up runs in the reply callbacks; F1111Scuess hides this dialog and,
        // given a pin, requests the location.
        model.getToken();
    }

    //顶部路线信息栏
    private void setViewState3(String name, String lat, String lng) {
        //清除顶部的所有view
        top_relative.removeAllViews();
        // Shows a destination bar for a tapped point or bike. The lat and lng parameters shadow
        // the fields of the same name, so the navigation links below use the destination's
        // coordinates, not the rider's. The view fields are reassigned on every call, so the route
        // listener always writes into the current bar.
        bike_home_top = View.inflate(this, R.layout.layout_bike_home_top, null);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        top_relative.addView(bike_home_top, lp1);
        top_relative.setVisibility(View.VISIBLE);
        point_name = bike_home_top.findViewById(R.id.point_name);
        point_name.setText(name);
        distance = bike_home_top.findViewById(R.id.distance);
        can_ride_distance = bike_home_top.findViewById(R.id.can_ride_distance);
        walk_time = bike_home_top.findViewById(R.id.walk_time);
        ImageView junp_map = bike_home_top.findViewById(R.id.junp_map);
        relative_middle = bike_home_top.findViewById(R.id.relative_middle);
        // Opens a chooser for external navigation; MapClick reports id 2 for Baidu Map, and any
        // other id opens the Amap link, each built from this bar's name, lat and lng.
        junp_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转地图
                MapPupwidow pupwidow = new MapPupwidow(context, new MapClick() {
                    @Override
                    public void click(int id) {
                        Intent intent = new Intent();
                        if (id == 2) {//2为百度地图
                            // Baidu Map marker link with the location as "lat,lng" and the point's
                            // name as the title.
                            intent.setData(Uri.parse("baidumap://map/marker?location=" + lat + "," + lng + "&title=" +
                                    name + "&src=andr.example.citycard"));
                            startActivity(intent);
                        } else {//1为高德
                            // Amap view link with the point name and coordinates as separate query
                            // parameters.
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse("androidamap://viewMap?sourceApplication=" +
                                    "便民玉环" +
                                    "&poiname=" + name +
                                    "&lat=" + lat +
                                    "&lon=" + lng +
                                    "&dev=0"));
                            startActivity(intent);
                        }
                    }
                });
                // Anchors the chooser to the bottom of the screen at full width, so it shows as a
                // bottom sheet.
                Window window = pupwidow.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.gravity = Gravity.BOTTOM;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(params);
                }
                // The chooser opens when at least one of the two map apps is installed; with
                // neither installed only a toast is shown.
                if (AppUtils.isAppInstalled("com.baidu.BaiduMap")||AppUtils.isAppInstalled("com.autonavi.minimap"))
                {
                    pupwidow.show();
                }else {
                    showToast("请安装高德地图或者百度地图");
                }
            }
        });
    }

    //默认状态
    private void setViewState1() {
        // Builds the idle panel with the menu, scan button and bike-info area, and wires its
        // clicks. Each call inflates a fresh panel, appends it to bottom_relative and repoints
        // error_text, bike_no, open_lock and the other fields at the new views, so later callbacks
        // update only the newest panel.
        homeSwitch.setVisibility(View.VISIBLE);
        bottom_view_state1 = View.inflate(this, R.layout.layput_home_bike_state1, null);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bottom_relative.addView(bottom_view_state1, lp1);
        bottom_view_state1.findViewById(R.id.user_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The four menu buttons are gated on lat and lng being non-empty, which first
                // happens on a location fix; F103 replies also overwrite both fields.
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                    //个人中心
                    startActivity(new Intent(HomeBikeActivity.this, UserCenterActivity.class));
                } else {
                    ToastUtils.showLongToast("获取定位信息失败，请检查是否开启定位");
                }
            }
        });
        bottom_view_state1.findViewById(R.id.bike_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                    //联系客服
                    startActivity(new Intent(HomeBikeActivity.this, CustomerServiceActivity.class));
                } else {
                    ToastUtils.showLongToast("获取定位信息失败，请检查是否开启定位");
                }
            }
        });
        bottom_view_state1.findViewById(R.id.bike_repair).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                    //报修
                    startActivity(new Intent(HomeBikeActivity.this, BikeRepairActivity.class));
                } else {
                    ToastUtils.showLongToast("获取定位信息失败，请检查是否开启定位");
                }
            }
        });
        bottom_view_state1.findViewById(R.id.bike_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                    // ISBIKE false makes F124Scuess open the fee-rules web page instead of loading
                    // nearby bikes.
                    ISBIKE = false;
                    //费用规则
                    F115Request f115Request = new F115Request();
                    f115Request.lat = lat;
                    f115Request.lng = lng;
                    model.F124(f115Request);
                } else {
                    ToastUtils.showLongToast("获取定位信息失败，请检查是否开启定位");
                }
            }
        });
        scan = bottom_view_state1.findViewById(R.id.scan);
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CAN_RIDE_BIKE becomes true only in F1119Scuess (riding state "3"), F118SUcess
                // and F117Scues; the scan result comes back to onActivityResult under request code
                // 10009.
                if (CAN_RIDE_BIKE) {
                    //二维码扫一扫
                    startActivityForResult(new Intent(HomeBikeActivity.this, ScanActivity.class).putExtra("scanweb", "bleweb"), 10009);
                } else {
                    showToast("用户信息获取失败");
                }
            }
        });
        state1_meun = bottom_view_state1.findViewById(R.id.relative_meun);
        error_text = bottom_view_state1.findViewById(R.id.error_text);
        bike_ride_distance = bottom_view_state1.findViewById(R.id.bike_ride_distance);
        bike_no = bottom_view_state1.findViewById(R.id.bike_no);
        bike_ride_price = bottom_view_state1.findViewById(R.id.bike_ride_price);
        text2 = bottom_view_state1.findViewById(R.id.text2);
        open_lock = bottom_view_state1.findViewById(R.id.open_lock);
        line_comfir_open = bottom_view_state1.findViewById(R.id.line_comfir_open);
        //确定开锁
        open_lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                F115Request f115Request = new F115Request();
                f115Request.lat = lat;
                f115Request.lng = lng;
                f115Request.bikeNo = Bike_id;
                f115Request.electricPin = electricPin;
                showLoadDialog("头盔开启中\n请佩戴头盔骑行");
                model.F102(f115Request);
                setstate(3, Bike_id, "开锁中", "骑行前请检查车辆刹车是否灵敏，安全骑行", R.mipmap.bike_lock_img);
            }
        });
        // Same fee-rules request as the bike_rule menu item but without the location check, so lat
        // and lng are sent as they stand.
        bottom_view_state1.findViewById(R.id.price_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //费用规则服务
                ISBIKE = false;
                F115Request f115Request = new F115Request();
                f115Request.lat = lat;
                f115Request.lng = lng;
                model.F124(f115Request);
            }
        });
    }

    /**
     * Builds the F103 ride-status request. openTimer calls it every five seconds with Bike_id, or
     * with an empty bike number when none is known yet.
     */
    private void getRidingstate(String bike) {
        F115Request f115Request = new F115Request();
        f115Request.lat = lat;
        f115Request.lng = lng;
        f115Request.bikeNo = bike;
        f115Request.electricPin = electricPin;
        model.F103(f115Request);
    }

    /**
     * Replaces the bottom panel with the lock-status panel. state 1 shows img_icon; state 2 also
     * appends a fresh state1 panel beneath, so the rider can start again; state 3 (unlocking) does
     * neither. msg is a drawable resource id used as the bottom image background. For example,
     * setstate(2, id, ...) after the lock closes leaves the container with the status panel plus a
     * new idle panel.
     */
    private void setstate(int state, String bike_no, String state_text, String open_notice, int msg) {
        bottom_relative.removeAllViews();
        bottom_view_state2 = View.inflate(this, R.layout.layout_bike_state, null);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bottom_relative.addView(bottom_view_state2, lp1);
        TextView bike_open_no = bottom_view_state2.findViewById(R.id.bike_open_no);
        bike_open_no.setText("NO." + bike_no);
        TextView state_view = bottom_view_state2.findViewById(R.id.state);
        state_view.setText(state_text);
        TextView open_notice1 = bottom_view_state2.findViewById(R.id.open_notice);
        open_notice1.setText(open_notice);
        ImageView bottom_img = bottom_view_state2.findViewById(R.id.bottom_img);
        bottom_img.setBackgroundResource(msg);
        ImageView img_icon = bottom_view_state2.findViewById(R.id.img_icon);

        if (state == 1) {
            img_icon.setVisibility(View.VISIBLE);
        } else {
            img_icon.setVisibility(View.GONE);
        }
        if (state == 2) {
            setViewState1();
        }
    }

    /**
     * Rebuilds the riding panel from one F103 reply. It runs on every poll whose riding state is
     * "2" or "3", so the panel is re-inflated every five seconds, and all the listeners capture
     * that reply's car id, order id and imei. bike_ride_time and but_limit_lock are repointed each
     * time, which is why the clock and the F105/F116 callbacks always reach the current views.
     */
    private void setRidingState(F103Responly responly) {
        if (homeSwitch != null)
            homeSwitch.setVisibility(View.GONE);
        bottom_relative.removeAllViews();
        bottom_view_riding = View.inflate(this, R.layout.layout_bike_riding, null);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bottom_relative.addView(bottom_view_riding, lp1);
        ProgressBar lattory_progress = bottom_view_riding.findViewById(R.id.lattory_progress);
        RelativeLayout use_helmet = bottom_view_riding.findViewById(R.id.use_helmet);
        TextView ride_distance = bottom_view_riding.findViewById(R.id.ride_distance);
        TextView bike_ride_coast = bottom_view_riding.findViewById(R.id.bike_ride_coast);
        TextView bike_ride_distance = bottom_view_riding.findViewById(R.id.bike_ride_distance);
        bike_ride_time = bottom_view_riding.findViewById(R.id.bike_ride_time);
        ImageView look_for_bike = bottom_view_riding.findViewById(R.id.look_for_bike);
        but_limit_lock = bottom_view_riding.findViewById(R.id.but_limit_lock);
        Button but_return_bike = bottom_view_riding.findViewById(R.id.but_return_bike);
        TextView bike_not_return = bottom_view_riding.findViewById(R.id.bike_not_return);
        //解锁
        if (responly.getData().getRidingState().equals("3")) {
            but_limit_lock.setText("解锁");
        } else if (responly.getData().getRidingState().equals("2")) {
            but_limit_lock.setText("临时锁车");
        }

        but_limit_lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When SystemUtils.isFastDoubleClick2 reports a repeat tap, only the toast is
                // shown and no request goes out.
                if (SystemUtils.isFastDoubleClick2()) {
                    showToast("10秒内请勿重复操作");
                } else {
                    if (responly.getData().getRidingState().equals("3")) {
                        //车辆锁定状态
                        F115Request f115Request = new F115Request();
                        f115Request.lat = lat;
                        f115Request.lng = lng;
                        f115Request.bikeNo = responly.getData().getCarId();
                        f115Request.electricPin = electricPin;
                        model.F116(f115Request);
                    } else if (responly.getData().getRidingState().equals("2")) {
                        //车辆未锁定
                        F115Request f115Request = new F115Request();
                        f115Request.lat = lat;
                        f115Request.lng = lng;
                        f115Request.bikeNo = responly.getData().getCarId();
                        // The F104 check carries the order id; on a match, F104Scuess sends the
                        // actual F105 lock using the Bike_id field.
                        f115Request.orderId = responly.getData().getOrderId();
                        f115Request.electricPin = electricPin;
                        showLoadDialog("临时锁车检测");
                        model.F104(f115Request);
                    }
                }
            }
        });

        //还车
        but_return_bike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemUtils.isFastDoubleClick2()) {
                    showToast("10秒内请勿重复操作");
                } else {
                    //还车
                    IS_USER_PAY = true;
                    F115Request f115Request = new F115Request();
                    f115Request.lat = lat;
                    f115Request.lng = lng;
                    f115Request.bikeNo = responly.getData().getCarId();
                    f115Request.orderId = responly.getData().getOrderId();
                    f115Request.electricPin = electricPin;
                    showLoadDialog("正在还车");
                    // F107Scuess decides from the return type whether to close the lock (F109) or
                    // open the return-failure page.
                    model.F107(f115Request);
                }
            }
        });

        //寻找单车
        look_for_bike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                F115Request f115Request = new F115Request();
                f115Request.lat = lat;
                f115Request.lng = lng;
                // Bike-finding request keyed by the bike's imei, not its car id; F122Scuess shows
                // the server message either way.
                f115Request.imei = responly.getData().getImei();
                model.F122(f115Request);
            }
        });

        //头盔
        use_helmet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                F115Request f115Request = new F115Request();
                f115Request.lat = lat;
                f115Request.lng = lng;
                f115Request.bikeNo = responly.getData().getCarId();
                f115Request.electricPin = electricPin;
                // Helmet-release request; a successful F101 reply opens HleDialog.
                model.F101(f115Request);
            }
        });
        lattory_progress.setMax(100);
        lattory_progress.setIndeterminate(false);
        // restBattery must be an integer string, because Integer.valueOf throws
        // NumberFormatException otherwise; the bar's max of 100 makes it a percentage.
        lattory_progress.setProgress(Integer.valueOf(responly.getData().getRestBattery()));
        ride_distance.setText("预计可骑行" + responly.getData().getRestMileage() + "km");
        bike_ride_coast.setText(StringUtils.changeMoney(responly.getData().getCostFee(), 2));
        // rideDistance is taken as meters and shown in kilometers with two decimals, for example
        // "1530" gives "1.53".
        bike_ride_distance.setText(convertMetersToKilometers(Double.valueOf(responly.getData().getRideDistance())));
        // rideTime is taken as milliseconds, for example "3723000" shows 01:02:03; the same value
        // also seeds rideCount in F103Scuess.
        bike_ride_time.setText(millscoendtotime(Long.valueOf(responly.getData().getRideTime())));
        bike_not_return.setText("No." + responly.getData().getCarId() + "无法还车？");
        bike_not_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //联系客服
                startActivity(new Intent(HomeBikeActivity.this, CustomerServiceActivity.class));
            }
        });
    }

    //获取定位
    private void getLocation() {
        // With fine-location permission already granted it locates at once. Otherwise it shows the
        // explanation dialog and requests the permission with code 1002, and onPermissionsGranted
        // or onPermissionsDenied then dismisses the dialog and either locates or shows a toast.
        if (EasyPermissions.hasPermissions(context, "android.permission.ACCESS_FINE_LOCATION")) {
            BaiduLocation();
        } else {
            showPerssionNoticeDialog(getString(R.string.location_tips));
            EasyPermissionsUtils.requestPermissions(this, 1002, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, "当前服务需要定位权限来获取您的位置信息");
        }
    }

    /**
     * Enables the my-location layer and handles taps on the service-point markers that marketPiont
     * adds. Returning true consumes the tap, so the map does no default handling for it.
     */
    private void initBaiDuMap() {
        mBaiduMap = map.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Reads back the Bundle keys written by marketPiont; the key names in both places
                // must match.
                String name = marker.getExtraInfo().getString("name");
                String lat_market = marker.getExtraInfo().getString("lat");
                String lng_market = marker.getExtraInfo().getString("lng");
                String id = marker.getExtraInfo().getString("id");

                // Shows the tapped service point's name in the top bar; the route below starts
                // from the rider's own lat and lng fields.
                setViewState3(name, lat_market, lng_market);
                // The walking route is drawn only when the current lat/lng is set, from a location
                // fix or a prior F103 reply.
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                    setWorkRouter(new LatLng(Double.valueOf(lat), Double.valueOf(lng)), marker.getPosition());
                }
                //停车点
                F115Request f115Request = new F115Request();
                // Loads the bikes of this service point around the marker's coordinates; unlike
                // the F124 path, no radius is set.
                f115Request.serviceId = id;
                f115Request.lng = lng_market;
                f115Request.lat = lat_market;
                model.F121(f115Request);
                return true;
            }
        });
    }

    //绘制步行路线
    private void setWorkRouter(LatLng locationLatlng, LatLng markerLatlng) {
        // 创建路线查询模块实例
        mSearch = RoutePlanSearch.newInstance();
        // Creates a new RoutePlanSearch for each route and attaches the shared listener; the
        // walking result arrives later in listener.onGetWalkingRouteResult, which draws the route
        // and fills the top bar.
        mSearch.setOnGetRoutePlanResultListener(listener);
        // 根据起终点信息创建规划地点的实例 PlanNode 为地点信息
// 起点当前定位地址
        PlanNode start = PlanNode.withLocation(locationLatlng);
// 终点
        PlanNode end = PlanNode.withLocation(markerLatlng);
// 创建算路请求参数模型 WalkingRoutePlanOption 用于创建步行规划检索请求参数
        WalkingRoutePlanOption option = new WalkingRoutePlanOption();
// 设置起终点信息
        option.from(start).to(end);
// 给检索模块设置检索监听者并发起步行检索请求
        mSearch.walkingSearch(option);
    }

    /**
     * MapView lifecycle calls are forwarded here and in onPause and onDestroy, as the Baidu map
     * SDK expects from its host activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (map != null)
            map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (map != null)
            map.onPause();
    }

    /**
     * Destroys the map, stops the poll and the ride clock so they no longer touch this activity,
     * and blanks the stored "bike_pin".
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (map != null)
            map.onDestroy();
        closeTimer();
        SharePerfUtils.putString(this, "bike_pin", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_bike;
    }

    /**
     * ButterKnife click router for the header icons, the locate button and the two mode tabs.
     */
    @OnClick({R.id.home_servce, R.id.location, R.id.switch1, R.id.switch2})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.home_servce:
                //客服
                startActivity(new Intent(HomeBikeActivity.this, CustomerServiceActivity.class));
                break;
            case R.id.location:
                getLocation();
                break;
            case R.id.switch1:
                //公共电单车
                switch1.setBackgroundResource(R.drawable.bike_home_switch_select);
                switch1.setTextColor(getResources().getColor(R.color.white));
                switch2.setBackgroundResource(0);
                switch2.setTextColor(getResources().getColor(R.color.text_color3));
                mBaiduMap.clear();
                ISBIKE = true;
                F115Request f115Request = new F115Request();
                f115Request.lat = lat;
                f115Request.lng = lng;
                model.F124(f115Request);
                break;
            case R.id.switch2:
                //电单车服务处
                ISBIKE = false;
                switch2.setBackgroundResource(R.drawable.bike_home_switch_select);
                switch2.setTextColor(getResources().getColor(R.color.white));
                switch1.setBackgroundResource(0);
                switch1.setTextColor(getResources().getColor(R.color.text_color3));
                mBaiduMap.clear();
                model.F110();
                break;
        }
    }

    /**
     * Routes results by request code. With RESULT_OK: 10009 is a scan, 10003 (RETURN_CODE) a
     * return from the return-failure page, and 10004 (INPUT_CODE) a manually typed bike number.
     * Result code 10002 from the AUTH_CODE request means the rider came back from the real-name
     * page, and F119 reads the rider's status again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case 10009://扫码
                    String dataBeanStr = data.getStringExtra("dataBeanStr");
                    // Only the two recognised QR address prefixes are parsed; any other scan
                    // content opens the manual-entry dialog.
                    if (dataBeanStr.startsWith("http://qrcode.bikevendor.example") || dataBeanStr.startsWith("https://ebike.citycard.example")) {
                        //解析二维码内信息
                        Uri uri = Uri.parse(dataBeanStr);
                        // The bike number is the carId query parameter; an empty or missing value
                        // only triggers the rescan toast.
                        String id = uri.getQueryParameter("carId");
                        if (!TextUtils.isEmpty(id)) {
                            //查询电单车信息
                            F115Request f115Request = new F115Request();
                            f115Request.electricPin = electricPin;
                            f115Request.lat = lat;
                            f115Request.lng = lng;
                            f115Request.bikeNo = id;
                            showLoadDialog("获取车辆信息");
                            model.F1100(f115Request);
                        } else {
                            //二维码扫描失败
                            showToast("扫码失败，请重新扫码");
                        }
                    } else {
                        //二维码无法识别
                        showinputCodeCommonDialog();
                    }
                    break;
                case 10003://还车失败页面返回
                    // Returning from the return-failure page counts as the lock closing: the
                    // closed-lock panel is shown, the poll and the clock stop, and an order
                    // "state" of "3" or "4" fetches the order with F118, as F109Scuess does.
                    setstate(2, Bike_id, "关锁成功", "请带好随身物品，关锁成功后再离开车辆", R.mipmap.bike_lock_scuess);
                    closeTimer();
                    if (data.getStringExtra("state").equals("3") || data.getStringExtra("state").equals("4")) {
                        F115Request f115Request = new F115Request();
                        f115Request.lat = lat;
                        f115Request.lng = lng;
                        f115Request.electricPin = electricPin;
                        model.F118(f115Request);
                    }
                    break;
                case 10004://手动输入车辆编号返回
                    F115Request f115Request = new F115Request();
                    f115Request.electricPin = electricPin;
                    f115Request.lat = lat;
                    f115Request.lng = lng;
                    // The number typed in InputCodeActivity arrives as the "bike_no" extra and
                    // goes through the same F1100 lookup as a scanned code.
                    f115Request.bikeNo = data.getStringExtra("bike_no");
                    showLoadDialog("获取车辆信息");
                    model.F1100(f115Request);
                    break;
            }
        else if (resultCode == 10002) {//未绑定
            if (requestCode == AUTH_CODE) {
                model.F119(electricPin);
            }
        }
    }

    /**
     * Switches the header from the search label to the notice and service icons.
     */
    private void showMapIcon() {
        homeServce.setVisibility(View.VISIBLE);
        homeNotice.setVisibility(View.VISIBLE);
        homeSearch.setVisibility(View.GONE);
    }

    /**
     * Result "0" with a pin stores it in memory and in "bike_pin", then asks for the location,
     * which carries the chain on. Result "0" without a pin opens the error dialog, whose button
     * closes the screen. Any other result only shows a toast, so the screen stays without location
     * or map.
     */
    @Override
    public void F1111Scuess(F111Responly f111Responly) {
        hideProgressDialog();
        if (f111Responly.getResult().equals("0")) {
            if (!TextUtils.isEmpty(f111Responly.getElectricPin())) {
                //拿到pin值，进行自动登录
                electricPin = f111Responly.getElectricPin();
                SharePerfUtils.putString(this, "bike_pin", electricPin);
                //定位
                getLocation();
            } else {
                showErroreCommonDialog(f111Responly.getMsg());
            }
        } else {
            showToast(f111Responly.getMsg());
        }
    }

    /**
     * Shared failure path for presenter requests: it hides any loading dialog and shows the
     * message.
     */
    @Override
    public void Fail(String msg) {
        hideProgressDialog();
        showToast(msg);
    }

    /**
     * After a successful bind the rider's status is read with F119; a failure opens the error
     * dialog, whose button closes the screen.
     */
    @Override
    public void F1115Scuess(BaseResponly baseResponly) {
        if (baseResponly.getResult().equals("0")) {
            //绑定成功，去查询订单
            model.F119(electricPin);
        } else {
            showErroreCommonDialog(baseResponly.getMsg());
        }
    }

    /**
     * Decides the rider's next step from F119. Not "0": login-timeout check plus the closing error
     * dialog. Not authenticated: the real-name dialog with the age flag. Riding state "6" or "5":
     * start the poll and clock so F103 rebuilds the riding panel. Pay state "7": fetch the order
     * with F118. Riding state "3": riding is allowed, and a bike preselected through the intent is
     * looked up.
     */
    @Override
    public void F1119Scuess(F119Responly f119Responly) {
        if (f119Responly.getResult().equals("0")) {
            if (f119Responly.getData().getIzAuth()) {
                if (f119Responly.getData().getRidingState() != null && (f119Responly.getData().getRidingState().equals("6") || f119Responly.getData().getRidingState().equals("5"))) {
                    //正在骑行
                    openTimer();
                    openRidingTimer();
                } else if (f119Responly.getData().getPayState() != null && f119Responly.getData().getPayState().equals("7")) {
                    F115Request f115Request = new F115Request();
                    f115Request.lat = lat;
                    f115Request.lng = lng;
                    f115Request.electricPin = electricPin;
                    f115Request.serviceId = f119Responly.getData().getServiceId();
                    model.F118(f115Request);
                } else {
                    if (f119Responly.getData().getRidingState() != null && f119Responly.getData().getRidingState().equals("3")) {
                        //可骑行
                        CAN_RIDE_BIKE = true;
                        if (!TextUtils.isEmpty(Bike_id)) {
                            //查询电单车信息
                            F115Request f115Request = new F115Request();
                            f115Request.electricPin = electricPin;
                            f115Request.lat = lat;
                            f115Request.lng = lng;
                            f115Request.bikeNo = Bike_id;
                            showLoadDialog("获取车辆信息");
                            model.F1100(f115Request);
                        }
                    }
                }
            } else {
                //未实名
                showAuthCommonDialog(f119Responly.getIsAgeNomal());
            }
        } else {
            showLoginOutTime(f119Responly.getResult());
            showErroreCommonDialog(f119Responly.getMsg());
        }
    }

    /**
     * Fills the idle panel for a looked-up bike. The header icons switch whatever the result. An
     * errType of null or "1" counts as usable: Bike_id is set, the menu and scan button give way
     * to the confirm-unlock row, and F123 fetches pricing for the bike's service. Any other
     * errType shows the server's message in error_text instead.
     */
    @Override
    public void F100Scuess(F100Resopnly f100Resopnly) {
        //显示地图上的icon
        showMapIcon();
        hideProgressDialog();
        if (f100Resopnly.getResult().equals("0")) {
            if (f100Resopnly.getData().getErrType() == null || f100Resopnly.getData().getErrType().equals("1")) {
                Bike_id = f100Resopnly.getData().getCarId();
                line_comfir_open.setVisibility(View.VISIBLE);
                state1_meun.setVisibility(View.GONE);
                error_text.setVisibility(View.GONE);
                scan.setVisibility(View.GONE);
                open_lock.setVisibility(View.VISIBLE);
                bike_ride_distance.setText(f100Resopnly.getData().getRestMileage());
                bike_no.setText("NO." + f100Resopnly.getData().getCarId());
                F115Request f115Request = new F115Request();
                f115Request.lat = lat;
                f115Request.lng = lng;
                f115Request.serviceId = f100Resopnly.getData().getServiceId();
                model.F123(f115Request);
            } else {
                error_text.setVisibility(View.VISIBLE);
                error_text.setText(f100Resopnly.getData().getMsg());
                state1_meun.setVisibility(View.GONE);
            }
        } else {
            showLoginOutTime(f100Resopnly.getResult());
            showToast(f100Resopnly.getMsg());
        }
    }

    /**
     * Shows the starting price and the time limits. Both times come in milliseconds and are
     * truncated to whole minutes, for example 1800000 and 300000 give "30分钟内起步价/5分钟内免费", and 90000
     * gives 1 minute.
     */
    @Override
    public void F123Scuess(F123Responly f123Responly) {
        if (f123Responly.getResult().equals("0")) {
            bike_ride_price.setText(StringUtils.changeMoney(String.valueOf(f123Responly.getData().getStartingPrice()), 2));
            long minute = TimeUnit.MILLISECONDS.toMinutes(Long.valueOf(f123Responly.getData().getStartingTime().intValue()));
            long minute2 = TimeUnit.MILLISECONDS.toMinutes(Long.valueOf(f123Responly.getData().getFreeTime().intValue()));
            text2.setText(minute + "分钟内起步价/" + minute2 + "分钟内免费");
        } else {
            showLoginOutTime(f123Responly.getResult());
            showToast(f123Responly.getMsg());
        }
    }

    /**
     * What happens depends on ISBIKE, which the caller sets before sending F124. In bike mode the
     * returned service id, the current position and radius "2000" request nearby bikes (F121).
     * Otherwise the fee-rules web page opens with the pin, the device's Android ID as mId, and the
     * location as a JSON object under latlngs.
     */
    @Override
    public void F124Scuess(F124Responly f124Responly) {
        if (f124Responly.getResult().equals("0")) {
            if (ISBIKE) {
                //查询附近车辆
                F115Request f115Request = new F115Request();
                f115Request.serviceId = f124Responly.getData().getId();
                f115Request.lng = lng;
                f115Request.lat = lat;
                f115Request.radius = "2000";
                model.F121(f115Request);
            } else {
                //打开费用规则页面
                JSONObject obj = new JSONObject();
                try {
                    obj.put("lng", lng);
                    obj.put("lat", lat);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The base address goes through Constant.web before the pin, the device id and the
                // JSON location are appended as query values.
                String format = Constant.web("https://pos.citycard.example/app/web_h5/citycard_h5/index.html#/billingRules/home?electricPin=") + electricPin + "&mId=" + DeviceUtils.getAndroidID() + "&latlngs=" + obj.toString();
                Intent intent = new Intent(this, CommonWebviewActivity.class);
                intent.putExtra("url", format);
                startActivity(intent);
            }
        } else {
            showToast(f124Responly.getMsg());
        }
    }

    /**
     * A successful unlock records the car and order ids, shows the success panel with its icon,
     * and starts the five-second F103 poll and the one-second clock; the first poll then swaps in
     * the riding panel. On failure a fresh state1 panel is appended, both ids are cleared and the
     * message is shown.
     */
    @Override
    public void F102Scuess(F102Responly f102Responly) {
        hideProgressDialog();
        if (f102Responly.getResult().equals("0")) {
            Bike_id = f102Responly.getData().getCarId();
            Order_no = f102Responly.getData().getOrderId();
            setstate(1, Bike_id, "开锁成功", "骑行前请检查车辆刹车是否灵敏，安全骑行", R.mipmap.bike_open_scuess);
            openTimer();
            openRidingTimer();
        } else {
            setViewState1();
            Bike_id = "";
            Order_no = "";
            showToast(f102Responly.getMsg());
            showLoginOutTime(f102Responly.getResult());
        }
    }

    /**
     * Handles each ride-status poll. rideCount is reset to the server's ride time each time, so
     * drift in the local clock lasts at most until the next poll. lat and lng are overwritten with
     * the reply's coordinates, which later requests then carry. States "2" and "3" rebuild the
     * riding panel; state "1" restores the idle panel only when it is not already attached, so
     * repeated polls do not stack panels. A non-"0" result only runs the login-timeout check, and
     * polling goes on.
     */
    @Override
    public void F103Scuess(F103Responly f103Responly) {
        if (f103Responly.getResult().equals("0")) {
            ride_time = f103Responly.getData().getRideTime();
            Bike_id = f103Responly.getData().getCarId();
            Order_no = f103Responly.getData().getOrderId();
            rideCount = Long.valueOf(f103Responly.getData().getRideTime());
            lat = f103Responly.getData().getLat();
            lng = f103Responly.getData().getLng();
            if (f103Responly.getData().getRidingState().equals("2") || f103Responly.getData().getRidingState().equals("3")) {
                //骑行中
                setRidingState(f103Responly);
            } else if (f103Responly.getData().getRidingState().equals("1")) {
                //无骑行单
                if (bottom_view_state1 == null || bottom_view_state1.getParent() == null) {
                    bottom_relative.removeAllViews();
                    setViewState1();
                }
            }
        } else {
            showLoginOutTime(f103Responly.getResult());
        }
    }

    /**
     * True once the rider has pressed the return button; F117Scues reads it to choose between the
     * payment result page and the balance check.
     */
    Boolean IS_USER_PAY = false;
    //实名认证请求码
    // Request codes must fit in 16 bits (FragmentActivity refuses larger ones).
    int AUTH_CODE = 10001;
    /**
     * These codes match the literal cases 10003 and 10004 in onActivityResult, so changing one
     * means changing the case as well.
     */
    int RETURN_CODE = 10003;
    int INPUT_CODE = 10004;

    /**
     * Lock button of the current riding panel, kept in a field so that F105Scuess and F116Scuess
     * can relabel it; the next poll relabels it again from the riding state.
     */
    Button but_limit_lock;

    /**
     * izMatch comes back as the strings "true" or "false". "false" with matchMsg "helmet" asks the
     * rider to lock the helmet first, and other mismatch reasons show nothing. "true" proceeds to
     * the real F105 lock for Bike_id.
     */
    @Override
    public void F104Scuess(F104Responly f104Responly) {
        hideProgressDialog();
        if (f104Responly.getResult().equals("0")) {
            if (f104Responly.getIzMatch().equals("false")) {
                //未匹配
                if (f104Responly.getMatchMsg().equals("helmet")) {
                    showToast("请锁好头盔再进行临时锁车");
                }
            } else if (f104Responly.getIzMatch().equals("true")) {
                //已匹配
                F115Request f115Request = new F115Request();
                f115Request.lat = lat;
                f115Request.lng = lng;
                f115Request.bikeNo = Bike_id;
                f115Request.electricPin = electricPin;
                showLoadDialog("锁车中");
                model.F105(f115Request);
            }
        } else {
            showLoginOutTime(f104Responly.getResult());
            showToast(f104Responly.getMsg());
        }
    }

    /**
     * After a temporary lock the button reads unlock, and BikeNoticeDialog of type 1 is shown.
     */
    @Override
    public void F105Scuess(BaseResponly baseResponly) {
        hideProgressDialog();
        if (baseResponly.getResult().equals("0")) {
            if (but_limit_lock != null) {
                but_limit_lock.setText("解锁");
            }
            BikeNoticeDialog bikeNoticeDialog = new BikeNoticeDialog(this, 1);
            bikeNoticeDialog.show();
        } else {
            showLoginOutTime(baseResponly.getResult());
            showToast(baseResponly.getMsg());
        }
    }

    /**
     * After a successful unlock the button text changes until the next F103 poll rebuilds the
     * panel.
     */
    @Override
    public void F116Scuess(BaseResponly baseResponly) {
        if (baseResponly.getResult().equals("0")) {
            if (but_limit_lock != null) {
                but_limit_lock.setText("临时停车");
            }
        } else {
            showLoginOutTime(baseResponly.getResult());
            showToast(baseResponly.getMsg());
        }
    }

    /**
     * Return types "1101", "2251" and "2243" are the only ones acted on. "1101" closes the lock
     * through F109 with the stored Bike_id and Order_no. "2251" or "2243" opens
     * ReturnBikeFailActivity with the ride's ids and the return type, and its result comes back as
     * RETURN_CODE. For any other type only the loading dialog is hidden.
     */
    @Override
    public void F107Scuess(F107Responly f107Responly) {
        hideProgressDialog();
        if (f107Responly.getResult().equals("0")) {
            if (f107Responly.getReturnType().equals("1101")) {
                //关锁
                F115Request f115Request = new F115Request();
                f115Request.lat = lat;
                f115Request.lng = lng;
                f115Request.bikeNo = Bike_id;
                f115Request.orderId = Order_no;
                f115Request.electricPin = electricPin;
                showLoadDialog("正在还车");
                model.F109(f115Request);
            } else if (f107Responly.getReturnType().equals("2251") || f107Responly.getReturnType().equals("2243")) {
                //还车失败
                Intent intent_scuess = new Intent(this, ReturnBikeFailActivity.class);
                intent_scuess.putExtra("lat", lat);
                intent_scuess.putExtra("lng", lng);
                intent_scuess.putExtra("bikeNo", Bike_id);
                intent_scuess.putExtra("orderId", Order_no);
                intent_scuess.putExtra("electricPin", electricPin);
                intent_scuess.putExtra("return_type", f107Responly.getReturnType());
                startActivityForResult(intent_scuess, RETURN_CODE);
            }
        } else {
            showLoginOutTime(f107Responly.getResult());
            showToast(f107Responly.getMsg());
        }
    }

    /**
     * The timers stop before the closed-lock panel is shown, so no later poll is scheduled to
     * replace it with the riding panel. Order state "3" or "4" then fetches the finished order
     * with F118.
     */
    @Override
    public void F109Scuess(F109Responly f109Responly) {
        hideProgressDialog();
        if (f109Responly.getResult().equals("0")) {
            //关锁成功
            closeTimer();
            setstate(2, Bike_id, "关锁成功", "请带好随身物品，关锁成功后再离开车辆", R.mipmap.bike_lock_scuess);
            if (f109Responly.getData().getOrderState().equals("3") || f109Responly.getData().getOrderState().equals("4")) {
                F115Request f115Request = new F115Request();
                f115Request.lat = lat;
                f115Request.lng = lng;
                f115Request.electricPin = electricPin;
                model.F118(f115Request);
            }
        } else {
            showLoginOutTime(f109Responly.getResult());
            showToast(f109Responly.getMsg());
        }
    }

    /**
     * Bike-finding reply; the server message is shown on success and failure alike, and failure
     * also checks for login timeout.
     */
    @Override
    public void F122Scuess(BaseResponly baseResponly) {
        if (baseResponly.getResult().equals("0")) {
            showToast(baseResponly.getMsg());
        } else {
            showLoginOutTime(baseResponly.getResult());
            showToast(baseResponly.getMsg());
        }
    }

    /**
     * Helmet release: success opens the helmet dialog, failure checks login timeout and shows the
     * message.
     */
    @Override
    public void F101Scuess(BaseResponly baseResponly) {
        if (baseResponly.getResult().equals("0")) {
            //头盔开锁成功提示
            HleDialog hleDialog = new HleDialog(this);
            hleDialog.show();
        } else {
            showLoginOutTime(baseResponly.getResult());
            showToast(baseResponly.getMsg());
        }
    }

    /**
     * Paid state "3" keeps the order in bean and sends the payment request F117 with the order id,
     * cost and service id. Any other paid state allows riding again and opens PayResultActivity
     * straight away with the order and that state.
     */
    @Override
    public void F118SUcess(F118Responly responly) {
        if (responly.getResult().equals("0")) {
            if (responly.getData().getIzPaid().equals("3")) {
                bean = responly;
                F115Request f115Request = new F115Request();
                f115Request.lat = lat;
                f115Request.lng = lng;
                f115Request.electricPin = electricPin;
                f115Request.bikeNo = responly.getData().getCarId();
                f115Request.orderId = responly.getData().getId();
                f115Request.payCost = responly.getData().getPayCost();
                f115Request.serviceId = responly.getData().getServiceId();
                model.F117(f115Request);
            } else {
                CAN_RIDE_BIKE = true;
                bean = responly;
                Intent intent_scuess = new Intent(this, PayResultActivity.class);
                intent_scuess.putExtra("order", bean);
                intent_scuess.putExtra("state", responly.getData().getIzPaid());
                startActivity(intent_scuess);
            }
        } else {
            showLoginOutTime(responly.getResult());
            showToast(responly.getMsg());
        }
    }

    /**
     * Last order from F118; F117Scues hands it to PayResultActivity.
     */
    F118Responly bean;

    /**
     * Order state "00" allows riding again. A ride the rider returned opens the payment result
     * page with bean and the order state. Otherwise only state "02" opens the low-balance dialog,
     * and other states show nothing.
     */
    @Override
    public void F117Scues(F117Responly f117Responly) {
        if (f117Responly.getResult().equals("0")) {
            if (f117Responly.getOrderState().equals("00")) {
                CAN_RIDE_BIKE = true;
            }
            if (IS_USER_PAY) {
                //用户手动还车
                Intent intent_scuess = new Intent(this, PayResultActivity.class);
                intent_scuess.putExtra("order", bean);
                intent_scuess.putExtra("state", f117Responly.getOrderState());
                startActivity(intent_scuess);
            } else {
                //余额不足
                if (f117Responly.getOrderState().equals("02")) {
                    showblanceCommonDialog();
                }
            }
        } else {
            showLoginOutTime(f117Responly.getResult());
            showToast(f117Responly.getMsg());
        }
    }

    /**
     * One F120 request per listed service point; each reply draws its own parking areas, and an
     * empty list draws nothing.
     */
    @Override
    public void F110Scuess(F110Responly f110Responly) {
        if (f110Responly.getResult().equals("0")) {
            //绘制虚基站
            for (int k = 0; k < f110Responly.getData().size(); k++) {
                model.F120(f110Responly.getData().get(k).getId());
            }
        } else {
            showLoginOutTime(f110Responly.getResult());
            showToast(f110Responly.getMsg());
        }
    }

    /**
     * Draws every parking area of a service point as a filled polygon with a marker at its centre.
     * Each point is a pair with longitude at index 0 and latitude at index 1, for example [120.5,
     * 30.2] becomes LatLng(30.2, 120.5). The centre coordinates arrive as strings parsed with
     * Double.valueOf, and the marker carries the service id and name that a marker tap reads back.
     */
    @Override
    public void F120Scuess(F120Responly f120Responly) {
        if (f120Responly.getResult().equals("0")) {
            if (f120Responly.getData() != null && f120Responly.getData().getParkings() != null && f120Responly.getData().getParkings().size() > 0) {
                for (int i = 0; i < f120Responly.getData().getParkings().size(); i++) {
                    List<LatLng> polygons = new ArrayList();
                    for (int j = 0; j < f120Responly.getData().getParkings().get(i).getPointList().size(); j++) {
                        List<Double> doubles = f120Responly.getData().getParkings().get(i).getPointList().get(j);
                        LatLng l = new LatLng(doubles.get(1), doubles.get(0));
                        polygons.add(l);
                    }
                    //虚拟基站
                    PolygonOptions option = new PolygonOptions()
                            .points(polygons)
                            .fillColor(0x80C9DAF4)
                            .stroke(new Stroke(5, 0xFF3285FE));
                    mBaiduMap.addOverlay(option);
                    //虚拟基站中心点
                    marketPiont(new LatLng(Double.valueOf(f120Responly.getData().getParkings().get(i).getCenterLat()), Double.valueOf(f120Responly.getData().getParkings().get(i).getCenterLng())),
                            f120Responly.getData().getParkings().get(i).getServiceId(),
                            f120Responly.getData().getParkings().get(i).getName());
                }
            }
        } else {
            showLoginOutTime(f120Responly.getResult());
            showToast(f120Responly.getMsg());
        }
    }

    /**
     * Shows each nearby bike as a clickable InfoWindow whose image is a rendered view with its
     * battery bar, and adds them all at once with showInfoWindows. A non-"0" result or an empty
     * list draws nothing and shows no message.
     */
    @Override
    public void F121Scuess(F121Responly f121Responly) {
        if (f121Responly.getResult().equals("0")) {
            if (f121Responly.getData() != null && f121Responly.getData().size() > 0) {
                //车辆信息泡泡集合
                List<InfoWindow> list = new ArrayList<>();
                //绘制车辆点
                for (int i = 0; i < f121Responly.getData().size(); i++) {
                    View marketview = View.inflate(this, R.layout.layout_bike_market, null);
                    ProgressBar lattory_progress = marketview.findViewById(R.id.lattory_progress);
                    //电量条
                    lattory_progress.setMax(100);
                    lattory_progress.setIndeterminate(false);
                    lattory_progress.setProgress(f121Responly.getData().get(i).getRestBattery().intValue());
                    LatLng latLng = new LatLng(f121Responly.getData().get(i).getLat(), f121Responly.getData().get(i).getLng());
                    BitmapDescriptor bitmaps = BitmapDescriptorFactory.fromView(marketview);
                    // Copy of the loop index for the listener, which can only capture an
                    // effectively final variable.
                    int finalI = i;
                    InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                        @Override
                        public void onInfoWindowClick() {
                            //绘制规划线
                            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                                setWorkRouter(new LatLng(Double.valueOf(lat), Double.valueOf(lng)), new LatLng(f121Responly.getData().get(finalI).getLat(), f121Responly.getData().get(finalI).getLng()));
                            }
                            //修改顶部信息栏数据
                            setViewState3("附近车辆", String.valueOf(f121Responly.getData().get(finalI).getLat()), String.valueOf(f121Responly.getData().get(finalI).getLng()));
                            relative_middle.setVisibility(View.VISIBLE);
                            can_ride_distance.setText(f121Responly.getData().get(finalI).getRestMileage() + "KM");
                        }
                    };
                    InfoWindow infoWindow;
                    //显示InfoWindow
                    infoWindow = new InfoWindow(bitmaps, latLng, 0, listener);
                    list.add(infoWindow);
                }
                mBaiduMap.showInfoWindows(list);
            }
        }
    }

    /**
     * Adds a service-point marker whose Bundle holds the id, name and coordinates as strings,
     * under the keys that the marker click listener in initBaiDuMap reads.
     */
    private void marketPiont(LatLng point, String id, String name) {
        //构建Marker图标
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("name", name);
        bundle.putString("lat", String.valueOf(point.latitude));
        bundle.putString("lng", String.valueOf(point.longitude));
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.bike_bd_market2);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point).extraInfo(bundle)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }

    /**
     * Opens the non-cancellable real-name prompt unless one is already showing. Confirming starts
     * BikeAuthActivity with the pin and age flag for AUTH_CODE, whose 10002 result re-runs F119;
     * cancelling only closes the dialog.
     */
    public void showAuthCommonDialog(String age) {
        if (authdialog == null || !authdialog.isShowing()) {
            authdialog = new CommonDialog(this, "提示", "当前用户未实名");
            authdialog.setCancelable(false);
            authdialog.setPositiveText("去实名");
            authdialog.setNegativeText("取消");
            authdialog.setPositiveColor(R.color.blueLight);
            authdialog.setSumbitClick(view -> {
                authdialog.dismiss();
                authdialog = null;
                //实名页面
                Intent intent = new Intent(this, BikeAuthActivity.class);
                intent.putExtra("pin", electricPin);
                intent.putExtra("age", age);
                startActivityForResult(intent, AUTH_CODE);
            });
            authdialog.setNegativeClick(view -> {
                authdialog.dismiss();
                authdialog = null;
            });
            authdialog.show();
        }
    }

    /**
     * Poll executor, created lazily by openTimer and shut down and set to null by closeTimer, so
     * the next ride creates a new one.
     */
    private ScheduledExecutorService mScheduledExecutorService;
    private ScheduledExecutorService ridingScheduledExecutorService;
    //定时查询骑行状态
    private void openTimer() {
        // The first F103 poll runs after one second and then every five seconds on a pool thread;
        // Bike_id is read on each run, so an id set later is picked up.
        if (mScheduledExecutorService == null) {
            mScheduledExecutorService = Executors.newScheduledThreadPool(2);
        }
        mScheduledExecutorService.scheduleAtFixedRate(() -> {
            if (!TextUtils.isEmpty(Bike_id))
                getRidingstate(Bike_id);
            else getRidingstate("");
        }, 1000, 5000, TimeUnit.MILLISECONDS);
    }

    /**
     * Ride clock Timer. closeTimer cancels it and sets it to null, because a cancelled Timer
     * rejects new tasks; openRidingTimer creates a new one when needed.
     */
    Timer timer = new Timer();
    //骑行中状态,骑行中时钟数据
    long rideCount = 0;

    //骑行中状态的计时
    private void openRidingTimer() {
        // Exceptions from scheduling, such as a cancelled Timer, are swallowed, and the clock
        // simply does not start.
        try {
            if (timer == null) timer = new Timer();
            // Each tick adds 1000 ms and posts the display update to the UI thread, for example
            // 59000 becomes 60000 and shows 00:01:00.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    rideCount = rideCount + 1000;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bike_ride_time != null)
                                bike_ride_time.setText(millscoendtotime(Long.valueOf(rideCount)));
                        }
                    });
                }
            }, 0, 1000);

        } catch (Exception ignored) {
        }
    }

    /**
     * Stops both ride timers: shutdown lets a poll already running finish but schedules no more,
     * and cancel ends the clock. Both fields go back to null so the open methods can start them
     * again; this is called after a lock closes, on return from the failure page, and in
     * onDestroy.
     */
    private void closeTimer() {
        if (mScheduledExecutorService != null) {
            mScheduledExecutorService.shutdown();
            mScheduledExecutorService = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    //将毫秒转换成时间
    private String millscoendtotime(Long time) {
        // Formats milliseconds as HH:MM:SS without wrapping hours at 24, for example 90061000
        // gives 25:01:01.
        return String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(time),
                TimeUnit.MILLISECONDS.toMinutes(time) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(time) % TimeUnit.MINUTES.toSeconds(1));
    }

    /**
     * Integer split of seconds into hours, minutes and seconds, for example 3725 gives 01:02:05.
     */
    public static String convertSecondsToDurationFormat(int seconds) {
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int remainingSeconds = seconds % 60;
        return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds);
    }

    public String convertMetersToKilometers(double meters) {
        // Always two decimals in the default locale, for example 1530 meters gives "1.53".
        double kilometers = meters / 1000.0;
        return String.format("%.2f", kilometers);
    }

    /**
     * Route callback shared by every RoutePlanSearch that setWorkRouter creates; only walking
     * results are handled, and the other route types are left empty.
     */
    OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
            // 创建步行路线规划线路覆盖物
            if (overlay == null) {
                overlay = new WalkingRouteOverlay(mBaiduMap);
            }
            // The old route is removed first, so at most one route is shown, and even an empty
            // result clears the previous one.
            overlay.removeFromMap();
            if (walkingRouteResult.getRouteLines() != null && walkingRouteResult.getRouteLines().size() > 0) {
                overlay.setData(walkingRouteResult.getRouteLines().get(0));
                // 添加到地图中
                overlay.addToMap();
                // 显示第一条步行路线的距离和时间
                if (walkingRouteResult.getRouteLines().get(0).getDistance() < 1000) {
                    distance.setText(walkingRouteResult.getRouteLines().get(0).getDistance() + "米");
                } else {
                    distance.setText(convertMetersToKilometers(walkingRouteResult.getRouteLines().get(0).getDistance()) + "公里");
                }
                walk_time.setText(convertSecondsToDurationFormat(walkingRouteResult.getRouteLines().get(0).getDuration()) + "");
            } else {
                showToast("未找到结果");
            }
        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult result) {
        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {
        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult result) {

        }

        @Override
        public void onGetIntegralRouteResult(IntegralRouteResult integralRouteResult) {

        }
    };

    /**
     * Low-balance prompt, shown once at a time. The button roles are swapped: the positive button
     * is labelled cancel and only closes it, while the negative button is labelled top-up and
     * opens CardChargeActivity.
     */
    public void showblanceCommonDialog() {
        if (blancedialog == null || !blancedialog.isShowing()) {
            blancedialog = new CommonDialog(this, "提示", "账户余额不足，请充值后再试");
            blancedialog.setCancelable(false);
            blancedialog.setPositiveText("取消");
            blancedialog.setNegativeText("去充值");
            blancedialog.setNegativeColor(R.color.blueLight);
            blancedialog.setSumbitClick(view -> {
                blancedialog.dismiss();
                blancedialog = null;
            });
            blancedialog.setNegativeClick(view -> {
                blancedialog.dismiss();
                blancedialog = null;
                //跳转充值
                startActivity(new Intent(this, CardChargeActivity.class));
            });
            blancedialog.show();
        }
    }

    public void showinputCodeCommonDialog() {
        // A new dialog on each call, with no guard against duplicates; its only button leads to
        // manual entry of the bike number.
        CommonDialog dialog = new CommonDialog(this, "未能识别二维码", "请通过手动输入车辆编号用车");
        dialog.setCancelable(false);
        dialog.setPositiveGone();
        dialog.setNegativeText("确定");
        dialog.setNegativeColor(R.color.blueLight);
        // The entered bike number comes back through onActivityResult with INPUT_CODE (10004).
        dialog.setNegativeClick(view -> {
            dialog.dismiss();
            //手动输入车辆编号
            Intent intent = new Intent(this, InputCodeActivity.class);
            startActivityForResult(intent, INPUT_CODE);
        });
        dialog.show();
    }

    /**
     * Error dialog whose only button closes the screen; the login, pin and bind failures use it to
     * end the flow.
     */
    public void showErroreCommonDialog(String msg) {
        CommonDialog dialog = new CommonDialog(this, "提示", msg);
        dialog.setCancelable(false);
        dialog.setPositiveGone();
        dialog.setNegativeText("确定");
        dialog.setNegativeColor(R.color.blueLight);
        dialog.setNegativeClick(view -> {
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }

    /**
     * The only permission request in this class uses code 1002, so requestCode is not checked.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        dismissPerssionDialog();
        BaiduLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // After a denial the map stays hidden and no location-based data loads until the rider
        // taps locate again.
        dismissPerssionDialog();
        showToast("您已禁止定位的相关权限，如需要使用请前往手机设置");
    }

    /**
     * Locates the rider once. On success the map appears, lat and lng are stored as strings and
     * saved to preferences, and, when a pin exists, service data and nearby bikes are requested.
     * On failure only the error text is shown, and the map stays hidden if it never had a fix.
     */
    private void BaiduLocation() {
        new LocationManagerUtils(context, new LocationManagerCallBack() {
            @Override
            public void locationOnSuccess(double latitude, double longitude) {
                map.setVisibility(View.VISIBLE);
                lat = String.valueOf(latitude);
                lng = String.valueOf(longitude);
                //查询电单车模式，查询车辆的信息
                F115Request f115Request = new F115Request();
                f115Request.electricPin = electricPin;
                f115Request.lat = lat;
                f115Request.lng = lng;
                if (!TextUtils.isEmpty(electricPin)) {
                    model.getServiceMessage(f115Request);
                    // Starts the default bike mode, so the F124 reply loads nearby bikes. F124 gets
                    // its own request: the F115 one is serialised later and keeps its own trcode.
                    ISBIKE = true;
                    F115Request f124Request = new F115Request();
                    f124Request.lat = lat;
                    f124Request.lng = lng;
                    model.F124(f124Request);
                }
                SharePerfUtils.putString(HomeBikeActivity.this, "lat", lat);
                SharePerfUtils.putString(HomeBikeActivity.this, "lng", lng);
            }

            @Override
            public void locationOnFailure(String Error) {
                showToast(Error);
            }
        }, null);
    }
}
