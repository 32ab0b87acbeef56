/*
 * Shows bike stations on a map around the user, along with the user's current rental. After
 * location permission is granted, init configures the map and starts location updates about once
 * per second. Each fix moves the my-location marker, and while a ride is active or before the
 * first fix it asks BikeMapPresenter for data. The reply arrives in returnMapData, which redraws
 * one marker per station, records each station's list index by name in mm for marker taps, and
 * switches the bottom panels between scan, riding and temporarily locked states. Taps on markers
 * and panels open navigation, scanning, unlocking and station search screens.
 */
package com.velroria.yuhuansmk.function.bike.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.velroria.permisson.PermissionsUtils;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.bike.bean.BikeMapResponly;
import com.velroria.yuhuansmk.function.bike.bean.BikeResultBean;
import com.velroria.yuhuansmk.function.bike.presenter.BikeMapPresenter;
import com.velroria.yuhuansmk.function.bike.view.BikeMapView;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.utils.SystemUtils;
import com.velroria.yuhuansmk.utils.ToastUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;

import java.util.HashMap;
import java.util.Map;

public class BikeMapActivity extends BaseActivity implements BikeMapView {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.mmap)
    MapView mmap;
    @BindView(R.id.ly_toscan)
    LinearLayout lyToscan;
    @BindView(R.id.ly_riding)
    LinearLayout lyRiding;
    @BindView(R.id.tv_piont_name)
    TextView tvPiontName;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.rl_piont)
    RelativeLayout rlPiont;
    @BindView(R.id.ly_piont)
    LinearLayout lyPiont;
    @BindView(R.id.img_sl)
    ImageView imgSl;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_riding)
    TextView tvRiding;
    @BindView(R.id.ly_continue)
    LinearLayout lyContinue;
    //百度地图相关定义
    private LocationClient mLocationClient;
    /**
     * Maps each station name to its index in mData's list, so a tapped marker, known only by its
     * title, can find its station. It is rebuilt on every successful reply, and a repeated name
     * keeps the index of its last occurrence.
     */
    Map<String, Integer> mm = new HashMap<>();
    BikeMapPresenter model;
    /**
     * Holds the last server reply; the marker listener reads stations from it, so it must match
     * the markers currently drawn.
     */
    BikeMapResponly mData;
    /**
     * True while the station panel under img_sl is expanded; onViewClicked toggles it.
     */
    boolean piontShow = false;
    /**
     * Holds the last fix as floats; both stay 0 until the first location arrives, so the station
     * search can receive "0.0" before then.
     */
    float lat, lng;

    /**
     * Holds the rental number from the latest ride info, or null when there is none. It is sent
     * with each data request and to the continue-riding screen, and is cleared after a finished
     * ride is shown.
     */
    String rentNo = null;
    private InfoWindow mInfoWindow;
    /**
     * isNetwork stays true until a request fails, so only the first of several consecutive
     * failures shows a toast; isRiding keeps periodic data requests going after the first fix.
     */
    private boolean isNetwork = true,isRiding = false;


    /**
     * Stays true until the first fix has centered the map; while it is true, fixes also trigger
     * data requests.
     */
    private boolean isFirstLocate = true;
    /**
     * Builds an info window for the tapped marker, using the marker title to find its station in
     * mData through mm for the distance and free-bike count.
     */
    BaiduMap.OnMarkerClickListener listener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(final Marker marker) {
            //创建InfoWindow展示的view
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_map_map, null);
            Button button = (Button) view.findViewById(R.id.but);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_title.setText(marker.getTitle());
            TextView tv_distance = (TextView) view.findViewById(R.id.tv_distance);
            tv_distance.setText(StringUtils.mToKm(mData.getData().get(mm.get(marker.getTitle())).getDistance()));
            TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
            tv_num.setText(mData.getData().get(mm.get(marker.getTitle())).getAvailbike() + "");
            // The navigate button sends the station's coordinates and name either to the installed
            // map app by deep link or, once the common map dialog's callback runs, to the web map
            // page.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String lat = mData.getData().get(mm.get(marker.getTitle())).getLat();
                    String lng = mData.getData().get(mm.get(marker.getTitle())).getLng();
                    String pointname = marker.getTitle();
                    Intent it = new Intent();
                    if (SystemUtils.isAppAvailable(BikeMapActivity.this, "com.baidu.BaiduMap")) {                                      //传入指定应用包名

                        it.setData(Uri.parse(
                                "baidumap://map/marker?location="
                                        + lat + "," + lng
                                        + "&title="
                                        + pointname
                                        + "&src=andr.velroria.yuhuansmk"
                        ));
                        startActivity(it);

                    } else {                                                  //打开网页版
                        showCommonMapDialog(v -> {
                            it.setAction(Intent.ACTION_VIEW);
                            it.setData(Uri.parse(
                                    "http://api.map.baidu.com/marker?location="
                                            + lat + "," + lng
                                            + "&title="
                                            + pointname
                                            + "&content="
                                            + pointname
                                            + "&output=html&src=andr.velroria.yuhuansmk"
                            ));
                            startActivity(it);
                        });

                    }
                }
            });
            //创建InfoWindow
            mInfoWindow = new InfoWindow(view, marker.getPosition(), -100);
            // The window is kept in mInfoWindow so returnMapData can show it again after clearing
            // the map; it is placed with a y offset of -100 from the marker position.
            mmap.getMap().showInfoWindow(mInfoWindow);

            // Returning true consumes the tap.
            return true;
        }
    };

    private void navigateTo(BDLocation location) {//只在首次定位时移动地图到当前位置
        if (isFirstLocate) {
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
            mmap.getMap().animateMapStatus(update);
            // Centering and zooming are sent as two separate animated updates; the zoom of 18
            // matches the default set in init.
            update = MapStatusUpdateFactory.zoomTo(18f);
            mmap.getMap().animateMapStatus(update);
            // Clearing the flag here also ends the first-fix data request in MyLocationListener,
            // leaving isRiding to decide later requests.
            isFirstLocate = false;
        }
    }

    @Override
    protected void init() {
        toolBar.setTitle("扫码骑车");
        toolBar.setBackImage();
        toolBar.back(this);
        toolBar.setRightTv("骑车记录");
        // The right toolbar text opens the ride-record screen.
        toolBar.setRightTvClickListener(view -> {
            startActivity(new Intent(BikeMapActivity.this, BikeBillActivity.class));
        });

        // The presenter is built with this activity for both arguments; MyLocationListener uses it
        // to request station data.
        model = new BikeMapPresenter(this, this);

        //动态获取定位权限
        LocationClient.setAgreePrivacy(true);
        // Privacy consent is set before the LocationClient is constructed. If construction throws,
        // the error is only printed and mLocationClient stays null.
        try {
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Map and location setup happen only in passPermissons, once fine and coarse location are
        // granted. A refusal only shows a toast, so this method leaves the map unconfigured and
        // the client not started.
        PermissionsUtils.getInstance().chekPermissions(this, new String[]
                        {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new PermissionsUtils.IPermissionsResult() {
                    @Override
                    public void passPermissons() {
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.zoom(18.0f);
                        mmap.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));//设置地图默认比例画面
                        mmap.getMap().setMaxAndMinZoomLevel(17.0f, 21.0f);//设置地图缩放级别范围
                        mmap.showScaleControl(false);//比例尺不显示
                        mmap.showZoomControls(false);//缩放控制不显示
                        mmap.getMap().setMapType(BaiduMap.MAP_TYPE_NORMAL);

                        // Marker taps go to the listener field above, not to the local location
                        // listener declared below under the same name.
                        mmap.getMap().setOnMarkerClickListener(listener);
                        // 开启地图的定位图层
                        mmap.getMap().setMyLocationEnabled(true);

                        // NORMAL mode draws the ic_dw icon at the fix without following the user,
                        // and false turns off direction display; the last two arguments are the
                        // accuracy circle's fill and stroke colors.
                        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                                false,
                                BitmapDescriptorFactory.fromResource(R.mipmap.ic_dw),
                                0x000FFFFF,
                                0x00FFFFFF);
                        mmap.getMap().setMyLocationConfiguration(config);


                        LocationClientOption option = new LocationClientOption();
                        option.setOpenGps(true);//是否打开GPS
                        option.setCoorType("bd09ll");
                        option.setScanSpan(1000);//1s刷新一次
                        option.setWifiCacheTimeOut(5 * 60 * 1000);//设置为5min过期

                        mLocationClient.setLocOption(option);//设置option到定位客户端

                        MyLocationListener listener = new MyLocationListener();
                        mLocationClient.registerLocationListener(listener);
                        // The listener is registered before start, so the first fix reaches
                        // MyLocationListener.
                        mLocationClient.start();
                    }

                    @Override
                    public void forbitedPermissons(String[] permissions) {
                        showToast("您已禁止定位的相关权限，如需要使用请前往手机设置");
                    }

                    @Override
                    public void forbitPermissons() {
                        showToast("您已禁止定位的相关权限，如需要使用请前往手机设置");
                    }
                });


    }

    /**
     * Receives fixes from the location client at the one-second scan span set in init.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // onDestroy sets mmap to null, so a fix delivered after destruction is ignored here.
            if (location != null && mmap != null) {
                MyLocationData locationData = new MyLocationData
                        .Builder()
                        .accuracy(location.getRadius())
                        .direction(location.getDirection())
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude())
                        .build();
                lng = (float) location.getLongitude();
                lat = (float) location.getLatitude();
                mmap.getMap().setMyLocationData(locationData);
                // The request runs before navigateTo, so the very first fix always fetches
                // stations even when no ride is active; later fixes fetch only while isRiding is
                // true.
                if (isRiding || isFirstLocate)
                    model.getData(lng, lat, "", rentNo, 1);
                navigateTo(location);
            }

        }

    }

    /**
     * Forwards the map lifecycle and restarts location updates, which onPause stops while the
     * screen is hidden.
     */
    @Override
    protected void onResume() {
        mmap.onResume();
        mLocationClient.start();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mmap.onPause();
        mLocationClient.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Location updates stop and the location layer is disabled before the map view is
        // destroyed; mmap is then nulled for the check in MyLocationListener.
        mLocationClient.stop();
        mmap.getMap().setMyLocationEnabled(false);
        mmap.onDestroy();
        mmap = null;
        super.onDestroy();
    }


    @Override
    public void returnMapData(BikeMapResponly mData) {
        // Any reply, even one with an error result, re-enables the failure toast in returnFail.
        isNetwork = true;
        this.mData = mData;
        // "0" means success, "999996" opens the common dialog, and any other result shows the
        // server message.
        if (mData.getResult().equals("0")) {
            // Clearing removes all old markers, and clearing mm drops the old indices so they
            // match the new list; an open info window is then shown again.
            mmap.getMap().clear();
            mm.clear();
            if (mInfoWindow != null) {
                mmap.getMap().showInfoWindow(mInfoWindow);
            }
            // Each station gets a marker titled with its name. Coordinates arrive as strings and
            // are parsed with Float.valueOf, so a non-numeric value throws.
            for (BikeMapResponly.DataBean data : mData.getData()) {
                mm.put(data.getSiteName(), mData.getData().indexOf(data));
                addMarker(Float.valueOf(data.getLat()), Float.valueOf(data.getLng()), data.getSiteName());
            }
            // Ride states work as follows: "1" with minutes means riding, "5" means temporarily
            // locked and shows the continue button, and any other value shows the scan button. "1"
            // without minutes also falls to the scan branch.
            if (mData.getRideinfodata() != null && mData.getRideinfodata().getRentState() != null) {
                if (mData.getRideinfodata().getRentState().equals("1") && mData.getRideinfodata().getMinutes() != null) {
                    lyRiding.setVisibility(View.VISIBLE);
                    rentNo = mData.getRideinfodata().getRentNo().toString();
                    tvRiding.setText("骑行中，您已骑行" + mData.getRideinfodata().getMinutes());
                    lyToscan.setVisibility(View.GONE);
                    lyContinue.setVisibility(View.GONE);
                    isRiding = true;
                } else if (mData.getRideinfodata().getRentState().equals("5")) {
                    lyContinue.setVisibility(View.VISIBLE);
                    lyRiding.setVisibility(View.VISIBLE);
                    rentNo = mData.getRideinfodata().getRentNo().toString();
                    tvRiding.setText("临时锁车中，点击下方“继续骑行”即可开锁上路");
                    lyToscan.setVisibility(View.GONE);
                    isRiding = true;
                } else {
                    isRiding = false;
                    lyRiding.setVisibility(View.GONE);
                    lyToscan.setVisibility(View.VISIBLE);
                    lyContinue.setVisibility(View.GONE);
                }
                // State "2" first takes the scan branch above, then opens the result screen with
                // the amount and clears rentNo. With isRiding false and the first fix past, later
                // fixes stop requesting data.
                if (mData.getRideinfodata().getRentState().equals("2")) {
                    Intent in = new Intent(this, OpenLockResultActivity.class);
                    in.putExtra("flag", 2);
                    in.putExtra("code", BikeResultBean.SUECSSRE.id);
                    in.putExtra("tramt", mData.getRideinfodata().getTrAmt());
                    startActivity(in);
                    rentNo = null;
                }
            }


            // The first station's distance is shown in km; for example, 1500 divided by 1000.0F
            // gives 1.5, shown as "1.5km".
            if (mData.getData().size() > 0) {
                tvDistance.setText(mData.getData().get(0).getDistance() / 1000.0F + "km");
                tvPiontName.setText(mData.getData().get(0).getSiteName());
            }
        } else if (mData.getResult().equals("999996")) {
            showCommonDialog();
        } else {
            showToast(mData.getMsg());
        }
    }

    /**
     * 请求网络发生错误时吐丝提示，连续失败只提示一次
     */
    @Override
    public void returnFail(String msg) {
        if (isNetwork)
            ToastUtils.showLongToast(msg);
        isNetwork = false;
    }

    @OnClick({R.id.img_sl, R.id.ly_toscan, R.id.tv_more, R.id.ly_continue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_sl:
                // Expanding switches the icon, gives the panel a white background and shows the
                // station row instead of the hint; collapsing reverses each step.
                if (!piontShow) {
                    imgSl.setImageResource(R.mipmap.ic_bike_fs);
                    lyPiont.setBackgroundColor(getResources().getColor(R.color.white));
                    rlPiont.setVisibility(View.VISIBLE);
                    tvHint.setVisibility(View.GONE);
                } else {
                    imgSl.setImageResource(R.mipmap.ic_bike_sl);
                    lyPiont.setBackgroundColor(getResources().getColor(R.color.transparent));
                    rlPiont.setVisibility(View.GONE);
                    tvHint.setVisibility(View.VISIBLE);
                }
                piontShow = !piontShow;
                break;
            case R.id.ly_toscan:
                startActivity(new Intent(this, BikeScanActivity.class));
                break;
            case R.id.ly_continue:
                // The continue screen receives the current rentNo under "bikeno", with continue
                // set to 1.
                Intent intent = new Intent(BikeMapActivity.this, OpenLockActivity.class);
                intent.putExtra("bikeno", rentNo);
                intent.putExtra("continue", 1);
                startActivity(intent);
                break;
            case R.id.tv_more:
                Intent in = new Intent(this, BikePiontSearchActivity.class);
                Bundle bundle = new Bundle();
                // Coordinates are sent as strings of the last fix; for example, 28.5f becomes
                // "28.5".
                bundle.putString("lat", String.valueOf(lat));
                bundle.putString("lng", String.valueOf(lng));
                in.putExtras(bundle);
                startActivity(in);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_bike_map;
    }

    /**
     * Adds one marker with the shared ic_map_marker icon; its title is the key the marker listener
     * uses to look up mm.
     */
    public void addMarker(float lat, float lng, String name) {
        LatLng point = new LatLng(lat, lng);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_map_marker);
        // 构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .title(name)
                .icon(bitmap);
        // 在地图上添加Marker，并显示
        mmap.getMap().addOverlay(option);


    }
}
