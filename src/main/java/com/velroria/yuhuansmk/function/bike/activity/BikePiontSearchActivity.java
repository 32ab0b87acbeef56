/*
 * Combines a map and a list of bike outlets. The first location fix centres the map and triggers
 * the first BikeMeterPresenter query; later queries come from the search box, pull-to-refresh and
 * load-more, and all of them share page, txtSearch and the last lng and lat. returnMapData
 * rebuilds list, the name-to-index map mm and every map marker from the results gathered so far.
 * Tapping a marker or a list row opens an info window with distance and free bikes, whose button
 * hands the outlet to the Baidu map app or, if that app is absent, to a web map page.
 */
package com.velroria.yuhuansmk.function.bike.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velroria.permisson.PermissionsUtils;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.bike.BikePiontAdapter;
import com.velroria.yuhuansmk.function.bike.bean.BikeMapResponly;
import com.velroria.yuhuansmk.function.bike.presenter.BikeMeterPresenter;
import com.velroria.yuhuansmk.function.bike.view.BikeMeterView;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.utils.SystemUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BikePiontSearchActivity extends BaseActivity implements BikeMeterView, BikePiontAdapter.ClickCallBack {
    @BindView(R.id.tool_bar)
    ToolBar toolBar;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_clean)
    ImageView imgClean;
    @BindView(R.id.rv_bike)
    RecyclerView rvBike;
    @BindView(R.id.ly_no_data)
    LinearLayout lyNoData;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;

    /**
     * Null until the first successful response; the refresh listener checks for that before
     * notifying.
     */
    BikePiontAdapter adapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, BikePiontSearchActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_bikemap_search;
    }
    @BindView(R.id.mmap)
    MapView mmap;
    private LocationClient mLocationClient;
    /**
     * True until the first location fix arrives; only that first fix recentres the map and sends
     * the first query.
     */
    private boolean isFirst = true;
    private BDLocation myLocation;
    /**
     * Holds the coordinates of the last fix, narrowed to float in the listener. Every query sends
     * lng and lat, so a query made before any fix sends 0 for both.
     */
    private float lng;
    private float lat;
    private InfoWindow mInfoWindow;

    BikeMeterPresenter presenter;

    @Override
    protected void init() {
        toolBar.setTitle("自行车网点查询");
        toolBar.setBackImage();
        toolBar.back(this);
        presenter = new BikeMeterPresenter(this, this);

        rvBike.setLayoutManager(new LinearLayoutManager(this));
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(18);
        mmap.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        mmap.getMap().setMaxAndMinZoomLevel(18, 20);
        mmap.showScaleControl(false);
        mmap.showZoomControls(false);
        mmap.getMap().setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Marker taps go to listener, a field declared further down. It reads list and mm, so it
        // works only after returnMapData has filled them.
        mmap.getMap().setOnMarkerClickListener(listener);
        //开启定位图层
        mmap.getMap().setMyLocationEnabled(true);
        mmap.getMap().setMyLocationConfiguration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, //定位模式
                false,  //是否允许显示方向信息
                BitmapDescriptorFactory.fromResource(R.mipmap.ic_dw),  //自定义定位图标
                0xFFFFF,  //精度圈填充颜色
                0xFFFFFF)); //精度圈边框颜色
        // The client is built after this flag is set, inside a try because its constructor can
        // throw; if it throws, mLocationClient stays null.
        LocationClient.setAgreePrivacy(true);
        try {
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Location updates start only once both location permissions are granted. If they are
        // denied, only a toast is shown and no location-driven query is ever sent.
        PermissionsUtils.getInstance().chekPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissons() {
                LocationClientOption option = new LocationClientOption();

                option.setOpenGps(true); // 打开gps
                option.setCoorType("bd09ll"); // 设置坐标类型
                //设置发起定位请求的间隔，单位ms
                option.setScanSpan(1000);
                // The Wi-Fi cache timeout is 5 × 60 × 1000 = 300000 ms, which is five minutes.
                option.setWifiCacheTimeOut(5 * 60 * 1000);
                mLocationClient.setLocOption(option);
                MyLocationListener myListener = new MyLocationListener();
                // The registered MyLocationListener gets fixes about every 1000 ms, as set by
                // setScanSpan.
                mLocationClient.registerLocationListener(myListener);
                mLocationClient.start();
            }

            @Override
            public void forbitedPermissons(String[] deniedPermissons) {
                showToast("您已禁止定位的相关权限，如需要使用请前往手机设置");
            }

            @Override
            public void forbitPermissons() {
                showToast("您已禁止定位的相关权限，如需要使用请前往手机设置");
            }
        });

        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator closes after 2000 ms whatever the response. Page 1 is requested
                // again only after the list and all markers have been cleared.
                refreshLayout.finishRefresh(2000);
                page = 1;
                list.clear();
                mmap.getMap().clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                presenter.getBikeMapData(lng, lat, txtSearch, page);
            }
        });
        srf.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // This indicator also closes after a fixed 2000 ms. page is raised before the
                // request and the response does not change it.
                refreshLayout.finishLoadmore(2000);
                page++;
                presenter.getBikeMapData(lng, lat, txtSearch, page);
            }
        });


        //键盘搜索键 EditorInfo.IME_ACTION_SEARCH
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action submits; returning false leaves any other
                // handling to the EditText.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    txtSearch = etSearch.getText().toString().trim();
                    presenter.getBikeMapData(lng, lat, txtSearch, page);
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
                // Typing non-empty text only shows the clear button. Emptying the box, by hand or
                // through img_clean, reloads page 1 with no filter.
                if (txtSearch.length() > 0) {
                    imgClean.setVisibility(View.VISIBLE);
                } else {
                    imgClean.setVisibility(View.GONE);
                    page = 1;
                    presenter.getBikeMapData(lng, lat, txtSearch, page);
                }
            }
        });
    }

    BaiduMap.OnMarkerClickListener listener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // The window content is inflated on every tap. Distance and free-bike count come from
            // list at the index that mm holds for the marker title.
            View view =
                    LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_map_map, null);
            TextView title = (TextView) view.findViewById(R.id.tv_title);
            title.setText(marker.getTitle());

            TextView distance = (TextView) view.findViewById(R.id.tv_distance);
            distance.setText(StringUtils.mToKm(list.get(mm.get(marker.getTitle())).getDistance()));
            TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
            tv_num.setText(list.get(mm.get(marker.getTitle())).getAvailbike() + "");
            view.findViewById(R.id.but).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the marker's own position, so navigation aims at the tapped point.
                    openBaiduMap(String.valueOf(marker.getPosition().latitude), String.valueOf(marker.getPosition().longitude), marker.getTitle());
                }
            });
            mInfoWindow = new InfoWindow(view, marker.getPosition(), -100); //定义用于显示该InfoWindow的坐标点

            mmap.getMap().showInfoWindow(mInfoWindow);
            return true;
        }
    };

    private void openBaiduMap(String lat, String lng, String sitrname) {
        Intent intent = new Intent();
        // When the map app's package is installed it is launched directly with a marker URI.
        // Otherwise a dialog is shown, and its button opens the web marker page with ACTION_VIEW,
        // passing the site name as both title and content.
        if (SystemUtils.isAppAvailable(BikePiontSearchActivity.this, "com.baidu.BaiduMap")) {
            intent.setData(Uri.parse("baidumap://map/marker?location=" + lat + "," + lng +
                    "&title=" + sitrname + "&src=andr.example.citycard"));
            startActivity(intent);
        } else {
            showCommonMapDialog(v -> {
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://api.map.baidu.com/marker?location=" + lat + "," + lng +
                        "&title=" + sitrname + "&content=" + sitrname + "&output=html&src=andr.example.citycard");
                intent.setData(content_url);
                startActivity(intent);
            });
        }
    }

    @Override
    protected void onResume() {
        mmap.onResume();
        // Location runs only while the activity is in the foreground: it is started here and
        // stopped in onPause.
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
        mLocationClient.stop();
        // 关闭定位图层
        mmap.getMap().setMyLocationEnabled(false);
        mmap.onDestroy();
        // onReceiveLocation tests mmap for null, so setting it to null here makes later fixes
        // return early.
        mmap = null;
        super.onDestroy();

    }

    /**
     * Maps each site name to its index in list and is rebuilt after every successful response.
     * Marker taps use it because a marker here carries only a position and a title.
     */
    Map<String, Integer> mm = new HashMap<>();
    BikeMapResponly data = null;
    int page = 1;
    private String txtSearch = "";

    List<BikeMapResponly.DataBean> list = new ArrayList<>();

    @Override
    public void returnMapData(BikeMapResponly data) {

        // Only result "0" touches list, the adapter and the map.
        if (data.getResult().equals("0")) {
            this.data = data;
            // Page 1, or the first response, replaces list and the adapter and recentres the map:
            // on the first result when txtSearch is non-empty, otherwise on the last fix if there
            // is one.
            if (page == 1 || adapter == null) {
                list = data.getData();
                adapter = new BikePiontAdapter(data.getData(), this);
                rvBike.setAdapter(adapter);
                if (list.size() > 0) {
                    BDLocation bdLocation = new BDLocation();
                    // Coordinates arrive as strings and are parsed wherever they are used, here,
                    // in the markers and in ItemClick.
                    bdLocation.setLatitude(Double.parseDouble(list.get(0).getLat()));
                    bdLocation.setLongitude(Double.parseDouble(list.get(0).getLng()));
                    if (!TextUtils.isEmpty(txtSearch)) {
                        navigateTo(bdLocation);
                    } else if (myLocation != null) {
                        navigateTo(myLocation);
                    }
                    lyNoData.setVisibility(View.GONE);
                } else {
                    lyNoData.setVisibility(View.VISIBLE);
                }
            } else {
                // Later pages are appended to list, which is then handed to the adapter again.
                list.addAll(data.getData());
                adapter.setToplistbean(list);
                adapter.notifyDataSetChanged();

            }


            // Markers are rebuilt from the whole list, not just the new page: after page 2 with 10
            // rows per page, all 20 are cleared and added again.
            mm.clear();
            mmap.getMap().clear();

            // 站点名到列表下标的映射，供点击marker时查找
            for (BikeMapResponly.DataBean ite : list) {
                mm.put(ite.getSiteName(), list.indexOf(ite));
                addMarker(Float.valueOf(ite.getLat()), Float.valueOf(ite.getLng()), ite.getSiteName());
            }
        } else if (data.getResult().equals("999996")) {
            showCommonDialog();
        } else {
            showToast(data.getMsg());
        }

    }

    @Override
    public void returnFail(String message) {
    }

    @Override
    public void ItemClick(final int pos) {
        adapter.setSelectIndex(pos);
        View view =
                LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_map_map, null);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        title.setText(list.get(pos).getSiteName());

        TextView distance = (TextView) view.findViewById(R.id.tv_distance);
        distance.setText(StringUtils.mToKm(list.get(pos).getDistance()));
        TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
        tv_num.setText(list.get(pos).getAvailbike() + "");
        view.findViewById(R.id.but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBaiduMap(String.valueOf(list.get(pos).getLat()), String.valueOf(list.get(pos).getLng()), list.get(pos).getSiteName());
            }
        });
        LatLng latLng = new LatLng(Double.valueOf(list.get(pos).getLat()), Double.valueOf(list.get(pos).getLng()));
        mmap.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        mInfoWindow = new InfoWindow(view, latLng, -100); //定义用于显示该InfoWindow的坐标点

        mmap.getMap().showInfoWindow(mInfoWindow);
    }

    @OnClick(R.id.img_clean)
    public void onViewClicked() {
        etSearch.setText("");
    }

    /**
     * Adds one marker whose title is the site name, which is the key that marker taps look up in
     * mm.
     */
    public void addMarker(float lat, float lng, String title) {

        LatLng latLng = new LatLng(lat, lng);   //marker 经纬度

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_marker);

        MarkerOptions options = new MarkerOptions()
                .position(latLng)
                .title(title)
                .icon(bitmapDescriptor);
        //在地图上添加marker，并显示
        mmap.getMap().addOverlay(options);

    }

    /**
     * Pans to the location and then zooms to 18, as two separate animated updates.
     */
    private void navigateTo(BDLocation location) {
        /**
         * 使用给定的参数创建LatLng类。
         *
         * @param latitude  纬度。请使用有效数值。
         * @param longitude 经度。请使用有效数值。
         */
        MapStatusUpdate u = MapStatusUpdateFactory
                .newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
        mmap.getMap().animateMapStatus(u);
        u = MapStatusUpdateFactory.zoomTo(18f);
        mmap.getMap().animateMapStatus(u);
    }

    /**
     * An inner class so that it can write myLocation, lng and lat and reach presenter.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // map view 销毁后不在处理新接收的位置
            if (location == null || mmap == null) {
                return;
            }
            // returnMapData recentres on myLocation when there is no search text.
            myLocation = location;
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            lng = (float) location.getLongitude();
            lat = (float) location.getLatitude();
            mmap.getMap().setMyLocationData(locData);


            if (isFirst) {
                // 如果第一次，地图跳转到定位经纬度
                navigateTo(location);
                // The first query uses page as it stands, which is 1 unless a refresh or load-more
                // has already run.
                presenter.getBikeMapData(lng, lat, txtSearch, page);
                isFirst = false;
            }
        }
    }
}
