/*
 * Shows bike rental sites on a Baidu map around the device's position, with a searchable, paged
 * site list, and reflects the user's current ride state. init creates the presenter and location
 * client and asks for location permission; only when it is granted is the map configured and
 * one-second location updates started. The first fix, and every fix while riding, requests page 1
 * from the presenter; search, clearing the text, pull-to-refresh and load-more also call getData
 * with the shared page, txtSearch and rentNo fields. returnMapData fills the list and adapter,
 * draws markers and records sites by name, then switches the riding, continue and scan panels.
 * Marker taps and list taps both open an info window whose button starts navigation; lifecycle
 * callbacks start and stop the location client and forward to the MapView.
 */
package com.velroria.yuhuansmk.function.home.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.velroria.permisson.PermissionsUtils;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseFragment;
import com.velroria.yuhuansmk.function.bike.BikePiontAdapter;
import com.velroria.yuhuansmk.function.bike.activity.BikeScanActivity;
import com.velroria.yuhuansmk.function.bike.activity.OpenLockActivity;
import com.velroria.yuhuansmk.function.bike.activity.OpenLockResultActivity;
import com.velroria.yuhuansmk.function.bike.bean.BikeMapResponly;
import com.velroria.yuhuansmk.function.bike.bean.BikeResultBean;
import com.velroria.yuhuansmk.function.bike.presenter.BikeMapPresenter;
import com.velroria.yuhuansmk.function.bike.view.BikeMapView;
import com.velroria.yuhuansmk.function.event.UpEvent;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.FcunManager;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.utils.SystemUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Map screen that acts as the presenter's BikeMapView, receiving returnMapData and returnFail, and
 * as the adapter's click callback through ItemClick.
 */
public class BikeMapFragment extends BaseFragment implements BikeMapView, BikePiontAdapter.ClickCallBack {
    @BindView(R.id.mmap)
    MapView mmap;
    @BindView(R.id.ly_riding)
    LinearLayout lyRiding;
    @BindView(R.id.ly_toscan)
    LinearLayout lyToscan;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_clean)
    ImageView imgClean;
    @BindView(R.id.img_sl)
    ImageView imgSl;
    @BindView(R.id.ly_piont)
    LinearLayout lyPiont;
    @BindView(R.id.rv_bike)
    RecyclerView rv_bike;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_piont_name)
    TextView tvPiontName;
    @BindView(R.id.rl_piont)
    RelativeLayout rlPiont;
    @BindView(R.id.ly_continue)
    LinearLayout lyContinue;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.tv_riding)
    TextView tvRiding;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    //标注间的ID，名称
    Map<String, Integer> mm = new HashMap<>();
    /**
     * Filled in returnMapData for every site of each successful response and never cleared, so
     * entries outlive map clears and page resets.
     */
    private Map<String, BikeMapResponly.DataBean> siteByName = new HashMap<>();
    BikePiontAdapter adapter;
    /**
     * Latest response only. Marker taps look up their site through siteByName, not through this
     * or the accumulated list.
     */
    BikeMapResponly mData;
    /**
     * Sites shown in the list, accumulated across pages; page 1 replaces it with the response's
     * own list, and ItemClick indexes into it by adapter position.
     */
    List<BikeMapResponly.DataBean> list = new ArrayList<>();

    BikeMapPresenter model;
    private LocationClient mLocationClient;
    /**
     * Last location fix, narrowed to float; both stay 0 until the first fix, and every getData
     * call sends them.
     */
    float lat, lng;

    boolean piontShow = false;
    /**
     * Set from ride info when the rent state is "1" or "5", cleared on state "2", and passed with
     * every data request.
     */
    String rentNo = null;
    private String txtSearch = "";

    /**
     * Page counter shared by search, refresh, load-more and location-driven requests;
     * returnMapData reads it to choose between replacing and appending.
     */
    int page = 1;
    /**
     * Limits failure toasts: returnFail shows a toast only when the previous outcome was a
     * success, so repeated failures, such as those from per-second requests, show one toast.
     */
    private boolean isNetwork = true;
    /**
     * While true, each location fix requests page 1 again, which keeps the ride minutes current.
     */
    private boolean isRiding = false;
    /**
     * True until navigateTo handles the first fix; the location listener uses it to send the first
     * request.
     */
    private boolean isFirstLocate = true;
    private boolean isCreate = false;

    @Override
    public boolean getImmersionBarEnabled(){
        return false;
    }
    @Override
    public void getInitImmersionBar() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bike_map;
    }

    /**
     * Runs once per view setup. The presenter is created first because the listeners registered
     * below all call it.
     */
    @Override
    protected void init() {
        isCreate = true;
        model = new BikeMapPresenter(getContext(), this);
        // The privacy agreement flag is set before the LocationClient is constructed; construction
        // failure is only printed.
        LocationClient.setAgreePrivacy(true);
        try {
            mLocationClient = new LocationClient(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        rv_bike.setLayoutManager(new LinearLayoutManager(getContext()));

        // Map setup and location updates live in the grant callback, so without permission the map
        // keeps its default state and no location-driven request is made.
        PermissionsUtils.getInstance().chekPermissions(getActivity(), new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissons() {
                MapStatus.Builder builder = new MapStatus.Builder();
                // Zoom 18 lies inside the 17 to 21 range applied next.
                builder.zoom(18.0f);

                mmap.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                //限制自己的可视区域
                mmap.getMap().setMaxAndMinZoomLevel(17, 21);

                mmap.showScaleControl(false);
                mmap.showZoomControls(false);
                mmap.getMap().setMapType(BaiduMap.MAP_TYPE_NORMAL);
                mmap.getMap().setOnMarkerClickListener(listener);

                // 开启定位图层
                mmap.getMap().setMyLocationEnabled(true);
                // NORMAL mode shows the position icon without moving the map to follow it; the
                // camera moves only in navigateTo.
                mmap.getMap().setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, BitmapDescriptorFactory.fromResource(R.mipmap.ic_dw), 0xFFFFF, 0x00FFFFFF));
                LocationClientOption option = new LocationClientOption();
                option.setOpenGps(true);
                // BD-09 latitude/longitude, the coordinate system of the Baidu map, so fixes can
                // be shown directly on it.
                option.setCoorType("bd09ll");
                // A fix every 1000 ms, so the listener runs about once a second while started.
                option.setScanSpan(1000);
                // 5 * 60 * 1000 = 300000 ms, five minutes.
                option.setWifiCacheTimeOut(5 * 60 * 1000);
                mLocationClient.setLocOption(option);

                // This local shadows the marker listener field only inside this method.
                MyLocationListener listener = new MyLocationListener();
                mLocationClient.registerLocationListener(listener);
                mLocationClient.start();
            }

            @Override
            public void forbitedPermissons(String[] permissons) {
                showToast("您已禁止定位的相关权限，如需要使用请前往手机设置");
            }

            @Override
            public void forbitPermissons() {
                showToast("您已禁止定位的相关权限，如需要使用请前往手机设置");
            }
        });
        // The search key queries page 1 with the trimmed text; returning false leaves the default
        // editor handling in place.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    txtSearch = etSearch.getText().toString().trim();
                    model.getData(lng, lat, txtSearch, rentNo, 1);
                    hideSoftInput(etSearch);
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                txtSearch = s.toString().trim();
                if (txtSearch.length() > 0) {
                    imgClean.setVisibility(View.VISIBLE);
                } else {
                    imgClean.setVisibility(View.GONE);
                    page = 1;
                    model.getData(lng, lat, txtSearch, rentNo, 1);
                }
            }
        });

        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after a 2000 ms delay whatever the response.
                refreshlayout.finishRefresh(2000);
                page = 1;
                // Cleared here, though a successful page-1 response replaces the list anyway.
                list = new ArrayList<>();
                model.getData(lng, lat, txtSearch, rentNo, page);
            }
        });

        srf.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                // The page is advanced before the request, and returnMapData appends when page is
                // above 1.
                page++;
                model.getData(lng, lat, txtSearch, rentNo, page);
            }
        });
    }

    // 创建标记覆盖物点击监听器
    BaiduMap.OnMarkerClickListener listener = new BaiduMap.OnMarkerClickListener() {
        // Site names are the lookup key: siteByName keeps the site last stored under each name,
        // so a marker from an earlier page or response finds its own site. If names repeat, the
        // later entry wins.
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Markers carry the site name as their title, set in addMarker.
            final BikeMapResponly.DataBean site = siteByName.get(marker.getTitle());
            if (site == null) {
                // Returning true consumes the tap, so no other handling follows for unknown
                // titles.
                return true;
            }
            //创建InfoWindow展示的view
            View view = LayoutInflater.from(getContext().getApplicationContext())
                    .inflate(R.layout.layout_map_map, null);
            Button button = (Button) view.findViewById(R.id.but);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_title.setText(marker.getTitle());
            TextView tv_distance = (TextView) view.findViewById(R.id.tv_distance);
            tv_distance.setText(StringUtils.mToKm(site.getDistance()));
            TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
            // Appending "" makes a string, so setText does not treat the int as a resource id.
            tv_num.setText(site.getAvailbike() + "");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //使用 baidumap://map/marker
                    String lat = site.getLat();
                    String lng = site.getLng();
                    String title = marker.getTitle();
                    Intent intent = new Intent();
                    // With Baidu Maps installed, its marker deep link opens directly; otherwise a
                    // dialog is shown first and its callback opens the web marker page in a
                    // browser with ACTION_VIEW.
                    if (SystemUtils.isAppAvailable(getContext(), "com.baidu.BaiduMap")) {
                        intent.setData(Uri.parse("baidumap://map/marker?" +
                                "location=" + lat + "," + lng +
                                "&title=" + title + "&src=andr.examplecorp.exampleapp"));
                        startActivity(intent);
                    } else {
                        showCommonMapDialog(v1 -> {
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("http://api.map.baidu.com/marker?" +
                                    "location=" + lat + "," + lng +
                                    "&title=" + title + "&content=" + title +
                                    "&output=html&src=andr.examplecorp.exampleapp"));
                            startActivity(intent);
                        });
                    }
                }
            });

            // The negative offset lifts the window above the marker point.
            mInfoWindow = new InfoWindow(view, marker.getPosition(), -100);
            mmap.getMap().showInfoWindow(mInfoWindow);
            return true;
        }
    };

    @Override
    public void onResume() {
        mmap.onResume();
        // The client is stopped in onPause, so it must be started again here for fixes to resume.
        mLocationClient.start();//Location requires re-start
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onPause() {
        mmap.onPause();
        mLocationClient.stop();//stop location
        super.onPause();
    }

    /**
     * The client stops first so no new fixes arrive; mmap is nulled after destroy, which makes the
     * location listener's null check return early.
     */
    @Override
    public void onDestroy() {
        mLocationClient.stop();//Close the positioning
        mmap.getMap().setMyLocationEnabled(false);//Close the positioning
        mmap.onDestroy();//Destroy the map side
        mmap = null;

        super.onDestroy();
    }

    @Override
    public void returnMapData(BikeMapResponly data) {
        // A success re-arms the failure toast.
        isNetwork = true;
        mData = data;
        // "0" means success. "999996" opens the common dialog, and any other code shows the server
        // message.
        if (data.getResult().equals("0")) {

            if (page == 1) {
                // Page 1 adopts the response's own list object, builds a fresh adapter and
                // replaces the markers. Later pages reuse the adapter and add their markers.
                list = data.getData();
                adapter = new BikePiontAdapter(data.getData(), this);
                rv_bike.setAdapter(adapter);
                // clear removes all earlier overlays; the last opened info window is then shown
                // again at its old position.
                mmap.getMap().clear();
                if (mInfoWindow != null) {
                    mmap.getMap().showInfoWindow(mInfoWindow);
                }
            } else {
                // On page 1, list and the adapter's data are the same object, so this append and
                // setToplistbean keep them aligned before the refresh.
                list.addAll(data.getData());
                adapter.setToplistbean(list);
                adapter.notifyDataSetChanged();
            }
            //定义Maker坐标点
            for (BikeMapResponly.DataBean bean : data.getData()) {
                // indexOf gives the position within this response. The marker listener reads the
                // site itself from siteByName.
                mm.put(bean.getSiteName(), data.getData().indexOf(bean));
                siteByName.put(bean.getSiteName(), bean);
                addMarker(Float.valueOf(bean.getLat()),
                        Float.valueOf(bean.getLng()), bean.getSiteName());
            }
            // State "1" with minutes shows the riding panel, "5" shows the temporary-lock text
            // with the continue button, and any other state shows the scan entry and clears
            // isRiding.
            if (data.getRideinfodata().getRentState() != null) {
                if (data.getRideinfodata().getRentState().equals("1") && data.getRideinfodata().getMinutes() != null) {
                    lyRiding.setVisibility(View.VISIBLE);
                    rentNo = data.getRideinfodata().getRentNo().toString();
                    tvRiding.setText("骑行中，您已骑行" + data.getRideinfodata().getMinutes());
                    lyToscan.setVisibility(View.GONE);
                    lyContinue.setVisibility(View.GONE);
                    isRiding = true;
                } else if (data.getRideinfodata().getRentState().equals("5")) {
                    lyContinue.setVisibility(View.VISIBLE);
                    lyRiding.setVisibility(View.VISIBLE);
                    rentNo = data.getRideinfodata().getRentNo().toString();
                    tvRiding.setText("临时锁车中，点击下方“继续骑行”即可开锁上路");
                    lyToscan.setVisibility(View.GONE);
                    isRiding = true;
                } else {
                    isRiding = false;
                    lyRiding.setVisibility(View.GONE);
                    lyToscan.setVisibility(View.VISIBLE);
                    lyContinue.setVisibility(View.GONE);
                }

                // State "2" first took the else branch above, so the scan entry is visible, then
                // the result screen opens with the trip amount and rentNo is cleared.
                if (data.getRideinfodata().getRentState().equals("2")) {
                    Intent intent = new Intent(getContext(), OpenLockResultActivity.class);
                    intent.putExtra("flag", 2);
                    intent.putExtra("code", BikeResultBean.SUECSSRE.id);
                    intent.putExtra("tramt", data.getRideinfodata().getTrAmt());
                    startActivity(intent);
                    rentNo = null;
                }
            }

            // Reads this response, not the accumulated list, so after load-more the header shows
            // the first site of the newest page. A distance of 1250 gives 1250 / 1000.0F = 1.25,
            // shown as "1.25km".
            if (mData.getData().size() > 0) {
                tvDistance.setText(mData.getData().get(0).getDistance() / 1000.0F + "km");
                tvPiontName.setText(mData.getData().get(0).getSiteName());
            }
        } else if (data.getResult().equals("999996")) {
            showCommonDialog();
        } else {
            showToast(data.getMsg());
        }
    }

    @Override
    public void returnFail(String msg) {
        if (isNetwork) {
            showToast(msg);
        }
        isNetwork = false;
    }

    @OnClick({R.id.img_sl, R.id.ly_continue, R.id.ly_toscan, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_sl:
                if (piontShow == false) {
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
            case R.id.ly_continue:
                Intent intent = new Intent(getContext(), OpenLockActivity.class);
                intent.putExtra("bikeno", rentNo);
                intent.putExtra("continue", 1);
                startActivity(intent);
                break;
            case R.id.ly_toscan:
                // An empty verify flag makes the tap do nothing; "1" shows the auth prompt and any
                // other value opens the scanner.
                if (!TextUtils.isEmpty(SharePerfUtils.getUserMessageBean(getContext()).getVerifyFlag())) {

                    if (SharePerfUtils.getUserMessageBean(getContext()).getVerifyFlag().equals("1")) {
                        new FcunManager(getContext()).showAuth();
                    } else {
                        startActivity(new Intent(getContext(), BikeScanActivity.class));
                    }
                }
                break;
            case R.id.tv_more:
                EventBus.getDefault().post(new UpEvent());
                break;
        }
    }

    @Override
    public void ItemClick(int pos) {
        adapter.setSelectIndex(pos);
        //创建InfoWindow展示的view
        View view = LayoutInflater.from(getContext().getApplicationContext())
                .inflate(R.layout.layout_map_map, null);

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(list.get(pos).getSiteName());
        TextView tv_distance = (TextView) view.findViewById(R.id.tv_distance);
        tv_distance.setText(StringUtils.mToKm(list.get(pos).getDistance()));
        TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
        tv_num.setText(list.get(pos).getAvailbike() + "");
        Button button = (Button) view.findViewById(R.id.but);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list entry is read when the button is tapped, not when the window was built.
                openBaiduMap(String.valueOf(list.get(pos).getLat()), String.valueOf(list.get(pos).getLng()), list.get(pos).getSiteName());
            }
        });
        LatLng ll = new LatLng(Double.valueOf(list.get(pos).getLat()), Double.valueOf(list.get(pos).getLng()));
        mmap.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(ll));

        mInfoWindow = new InfoWindow(view, ll, -200);
        mmap.getMap().showInfoWindow(mInfoWindow);

    }

    /**
     * Opens the Baidu Maps marker deep link when that app is installed; otherwise the common map
     * dialog is shown and its callback starts nothing.
     */
    private void openBaiduMap(String lat, String lng, String title) {
        Intent intent = new Intent();
        if (SystemUtils.isAppAvailable(getContext(), "com.baidu.BaiduMap")) {
            intent.setData(Uri.parse("baidumap://map/marker?" +
                    "location=" + lat + "," + lng +
                    "&title=" + title + "&src=andr.examplecorp.exampleapp"));
            startActivity(intent);
        } else {
            showCommonMapDialog(view -> {

            });
        }
    }

    /**
     * Coordinates arrive as floats and are widened to double for the LatLng; the title set here is
     * the key the marker listener looks up.
     */
    public void addMarker(float latitude, float longitude, String title) {
        LatLng point = new LatLng(latitude, longitude);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_map_marker);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .title(title)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        mmap.getMap().addOverlay(option);
    }

    /**
     * Last window opened by a marker or list tap; returnMapData shows it again after clearing the
     * map on page 1.
     */
    private InfoWindow mInfoWindow;

    @OnClick(R.id.img_clean)
    public void onViewClicked() {
        etSearch.setText("");
    }

    public class MyLocationListener extends BDAbstractLocationListener {// 定义定位监听器

        @Override
        public void onReceiveLocation(BDLocation location) {

            // mmap is null after onDestroy, so late fixes are ignored.
            if (location == null || mmap == null) {
                return;
            }
            MyLocationData locData = null;
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())

                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // Stored first so the request below and every later request use the newest position.
            lng = (float) location.getLongitude();
            lat = (float) location.getLatitude();
            mmap.getMap().setMyLocationData(locData);

            // This request always sends an empty search, so while riding each fix, about once a
            // second, resets the list to unfiltered page 1.
            if (isRiding || isFirstLocate) {
                page = 1;
                model.getData(lng, lat, "", rentNo, 1);
            }
            // isFirstLocate is still true here on the first fix, so that fix both sends the
            // request above and moves the camera.
            navigateTo(location);
        }
    }

    /**
     * Moves the map to the given location and zooms in, on the first fix only.
     * @param location
     */
    private void navigateTo(BDLocation location) {
        // Two animations are queued: centre on the fix, then zoom to 18; clearing the flag
        // confines both to the first fix.
        if (isFirstLocate) {
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));

            mmap.getMap().animateMapStatus(update);
            update = MapStatusUpdateFactory.zoomTo(18f);
            mmap.getMap().animateMapStatus(update);
           isFirstLocate = false;
        }
    }
    @Override
    public SimpleImmersionProxy getmSimpleImmersionProxy() {
        return null;
    }


}
