/*
 * Shows nearby parking meter sites on a Baidu map and in a paged, pull-to-refresh list. init sets
 * up the map and the location client and, once location permission is held, starts periodic fixes;
 * the first fix centres the map and asks the presenter for page 1 at that position. Each page
 * arrives in returnMapData, which grows the shared list, then rebuilds the site-name index and all
 * markers from it. Marker taps and list taps both open an info window whose button hands the site
 * to Baidu Maps, through the app if installed or a web page otherwise.
 */
package com.velroria.yuhuansmk.function.bike.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.bike.MetreAdapter;
import com.velroria.yuhuansmk.function.bike.bean.BikeMapResponly;
import com.velroria.yuhuansmk.function.bike.presenter.BikeMeterPresenter;
import com.velroria.yuhuansmk.function.bike.view.BikeMeterView;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.utils.SystemUtils;
import com.velroria.yuhuansmk.wedget.PermissionDialog;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//只需要获取到周围网点就可以。
public class MeterActivity extends BaseActivity implements BikeMeterView, MetreAdapter.ClickCallBack {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.mmap)
    MapView mmap;
    @BindView(R.id.rv_bike)
    RecyclerView rvBike;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;

    private LocationClient mLocationClient;
    //定位标识
    private boolean isFirst = true;
    /**
     * Latest fix in float degrees. Refresh and load-more reuse it, and before any fix arrives both
     * stay 0.
     */
    private float lng;
    private float lat;
    BikeMeterPresenter presenter;

    MetreAdapter adapter;
    //地图上的信息窗口
    private InfoWindow mInfoWindow;
    //标记的一个key值，方便找到当前点击的位置的点
    Map<String, Integer> markerIndexes = new HashMap<>();
    BikeMapResponly data = null;

    //分页参数
    int page = 1;

    //当前显示的网点列表
    List<BikeMapResponly.DataBean> list = new ArrayList<>();

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, MeterActivity.class));
    }

    @Override
    protected void init() {
        toolBar.setTitle("咪表位查询");
        toolBar.setBackImage();
        toolBar.back(this);

        presenter = new BikeMeterPresenter(this, this);

        rvBike.setLayoutManager(new LinearLayoutManager(this));

        mmap.getMap().setMaxAndMinZoomLevel(18, 20);
        mmap.showScaleControl(false);
        mmap.showZoomControls(false);
        mmap.getMap().setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // Marker taps go to listener, which finds the site by the marker's title.
        mmap.getMap().setOnMarkerClickListener(listener);
        mmap.getMap().setMyLocationEnabled(true);
        mmap.getMap().setMyLocationConfiguration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL,
                false, BitmapDescriptorFactory.fromResource(R.mipmap.ic_dw),
                0xFFFFF, 0xFFFFFF
        ));

        // Privacy consent is declared before the LocationClient is built. If construction fails,
        // the error is only printed and mLocationClient stays null.
        LocationClient.setAgreePrivacy(true);

        try {
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };

        // With both location permissions already held, location starts at once. Otherwise the
        // dialog requests them and starts location only when all are granted; a denial only shows
        // a toast and leaves the map without a fix.
        if (SystemUtils.checkPermissions(context, permissions)) {
            startLocation();
        } else {
            new PermissionDialog(this, "权限申请", getString(R.string.location_tips), true, permissions, new PermissionDialog.PermissionResultListener() {
                @Override
                public void onAllGranted() {
                    startLocation();
                }

                @Override
                public void onDenied(boolean permanentlyDenied) {
                    if (permanentlyDenied) {
                        showToast("部分权限被永久拒绝，请前往设置中手动开启");
                    } else {
                        showToast("需要相关权限才能使用此功能");
                    }
                }
            }).show();
        }

        //修改成刷新的状态，然后我们重新查询一下数据
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(2000) closes the refresh indicator after a 2-second delay,
                // whenever the request returns.
                refreshLayout.finishRefresh(2000);
                // Page, list, index and visible rows are reset before the request, so
                // returnMapData treats the answer as page 1 and replaces the list.
                page = 1;
                list.clear();
                markerIndexes.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                presenter.getData(lng, lat, "", page);
            }
        });

        srf.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore(2000);
                // page is raised before the request, so the answer goes to the append branch of
                // returnMapData; after page 1, for example, the next pull asks for page 2.
                page++;
                presenter.getData(lng, lat, "", page);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on lets the permission dialog fire onAllGranted or onDenied.
        PermissionDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void startLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // Asks for a fix every 1000 ms in bd09ll coordinates, Baidu's latitude and longitude
        // system, with GPS on and a Wi-Fi cache timeout of 300000 ms, which is five minutes.
        option.setScanSpan(1000);
        option.setWifiCacheTimeOut(300000);
        mLocationClient.setLocOption(option);
        MyLocationListener listener = new MyLocationListener();
        mLocationClient.registerLocationListener(listener);

        mLocationClient.start();
    }

    BaiduMap.OnMarkerClickListener listener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // A title not in the index returns true, consuming the tap without opening a window.
            Integer index = markerIndexes.get(marker.getTitle());
            if (index == null) {
                return true;
            }
            View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_map_map, null);
            final TextView tvTitle = contentView.findViewById(R.id.tv_title);//text title
            tvTitle.setText(marker.getTitle());
            TextView tvDistance = contentView.findViewById(R.id.tv_distance);
            //通过标题找到该点在列表中的位置
            tvDistance.setText(StringUtils.mToKm(list.get(index).getDistance()));    //距离
            TextView tvNum = contentView.findViewById(R.id.tv_num);
            tvNum.setText("" + list.get(index).getAvailparking()); //可还车位
            TextView but = contentView.findViewById(R.id.but);//button
            //百度导航
            but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Navigation uses the marker's own position rather than the list row.
                    openBaiduMap(String.valueOf(marker.getPosition().latitude), String.valueOf(marker.getPosition().longitude),
                            marker.getTitle());
                }
            });
            //显示信息窗口
            mInfoWindow = new InfoWindow(contentView, marker.getPosition(), -100);
            mmap.getMap().showInfoWindow(mInfoWindow);
            return true;
        }
    };

    //打开百度地图
    private void openBaiduMap(String latitude, String longitude, String tag) {
        Intent intent = new Intent();
        // If the Baidu Maps app is installed, its URI scheme opens a marker at the site. Otherwise
        // a confirmation dialog is shown and, on confirm, the same marker opens as a web page
        // through an ACTION_VIEW intent.
        if (SystemUtils.isAppAvailable(this, "com.baidu.BaiduMap")) {//传入指定应用包名
            intent.setData(Uri.parse(
                    "baidumap://map/marker?location="
                            + latitude + "," + longitude + "&title=" + tag + "&src=andr.example.mapapp"));
            startActivity(intent);
        } else {//未安装
            showCommonMapDialog(view -> {
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(
                        "http://api.map.baidu.com/marker?location="
                                + latitude + "," + longitude + "&title=" + tag + "&content=" + tag + "&output=html&src=andr.example.mapapp");
                intent.setData(content_url);
                startActivity(intent);
            });
        }
    }

    @Override
    protected void onResume() {
        mmap.onResume();
        // Location updates run only while the screen is in the foreground: they start here and
        // stop in onPause.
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
        mmap.getMap().setMyLocationEnabled(false);
        mmap.onDestroy();
        // Setting mmap to null makes a late location callback return early instead of touching the
        // destroyed map.
        mmap = null;
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_meter;
    }

    @Override
    public void returnMapData(BikeMapResponly data) {
        // Result code "0" means success; "999996" opens the shared dialog; any other code shows
        // the server message as a toast.
        if (data.getResult().equals("0")) {
            this.data = data;
            // Page 1, or any page when no adapter exists yet, replaces list and creates a new
            // adapter. Later pages append to list and push it into the existing adapter.
            if (page == 1 || adapter == null) {
                list = data.getData();
                adapter = new MetreAdapter(data.getData(), this);
                rvBike.setAdapter(adapter);
            } else {
                list.addAll(data.getData());
                adapter.setToplistbean(list);
                adapter.notifyDataSetChanged();
            }

            // The index and the markers are rebuilt over the whole list after each page.
            markerIndexes.clear();
            // Clearing the map removes every overlay, so markers for all pages are redrawn: after
            // a second page of 10 sites on top of 10, 20 markers are added. Sites with the same
            // name share one index key, and the last value put for it is kept.
            mmap.getMap().clear();
            for (BikeMapResponly.DataBean datlat : list) {
                markerIndexes.put(datlat.getSiteName(), list.indexOf(datlat));
                // Coordinates arrive as strings and are parsed here; a non-numeric value throws
                // NumberFormatException.
                addMarker(Float.valueOf(datlat.getLat()), Float.valueOf(datlat.getLng()), datlat.getSiteName());
            }
        } else if (data.getResult().equals("999996")) {
            showCommonDialog();
        } else {
            showToast(data.getMsg());
        }
    }

    @Override
    public void returnFail(String msg) {

    }

    /**
     * Handles each fix that is not null while the map still exists. It updates the location dot
     * and the stored lng and lat, but centres the map and loads page 1 only on the first fix,
     * guarded by isFirst.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || mmap == null) {
                return;
            }
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            lng = (float) location.getLongitude();
            lat = (float) location.getLatitude();
            mmap.getMap().setMyLocationData(locationData);
            if (isFirst) {
                navigateTo(location);
                presenter.getData(lng, lat, "", page);
                isFirst = false;
            }
        }
    }

    //adapter 中点击回调
    @Override
    public void ItemClick(int pos) {
        //设置ui显示
        adapter.setSelectIndex(pos);

        // Builds the same info window as a marker tap, but reads the row at pos directly instead
        // of looking the site up by title.
        View layView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_map_map, null);
        final TextView tvTitle = layView.findViewById(R.id.tv_title);//text title
        tvTitle.setText(list.get(pos).getSiteName());
        TextView tvDistance = layView.findViewById(R.id.tv_distance);
        tvDistance.setText(StringUtils.mToKm(list.get(pos).getDistance()));    //距离
        TextView tvNum = layView.findViewById(R.id.tv_num);
        tvNum.setText("" + list.get(pos).getAvailparking()); //可还车位
        TextView but = layView.findViewById(R.id.but);//button
        //百度导航
        but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                openBaiduMap(String.valueOf(list.get(pos).getLat())
                        , String.valueOf(list.get(pos).getLng()),
                        list.get(pos).getSiteName());
            }
        });


        // The map pans to the row's position before the window is shown there; a non-numeric lat
        // or lng throws here.
        LatLng latLng = new LatLng(Double.valueOf(list.get(pos).getLat()), Double.valueOf(list.get(pos).getLng()));
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
        mmap.getMap().animateMapStatus(update);
        //显示信息窗口
        mInfoWindow = new InfoWindow(layView, latLng, -100);
        mmap.getMap().showInfoWindow(mInfoWindow);
    }

    //根据信息添加一个图标到地图上
    public void addMarker(float lat, float lng, String tag) {
        //定义Maker坐标点
        LatLng point = new LatLng(lat, lng);
        // Every marker uses the same icon. Its title carries the site name that the marker
        // listener uses as the index key.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_mbw2);
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .title(tag)
                .icon(bitmap);
        mmap.getMap().addOverlay(option);
    }

    /**
     * Two animated updates run in order: first centre on the fix, then zoom to level 18.
     */
    private void navigateTo(BDLocation location) {
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
        mmap.getMap().animateMapStatus(update);
        update = MapStatusUpdateFactory.zoomTo(18f);
        mmap.getMap().animateMapStatus(update);
    }
}
