/*
 * Shows bike parking sites near the user, both on a Baidu map and in a paged list. init sets up
 * the map, creates the LocationClient and asks for location permission. The first location fix
 * centers the map and asks BikeMeterPresenter for page 1 at the current lng and lat. returnMapData
 * replaces or extends the list, then rebuilds every marker along with markerIndexMap, which maps
 * site names to list positions. Tapping a marker or a list row opens an info window whose button
 * starts navigation, in the Baidu Map app or its web page. Pull to refresh resets to page 1, and
 * load more asks for the next page.
 */
package com.velroria.yuhuansmk.function.home.fragment;

import android.Manifest;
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
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.velroria.permisson.PermissionsUtils;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseFragment;
import com.velroria.yuhuansmk.function.bike.MetreAdapter;
import com.velroria.yuhuansmk.function.bike.bean.BikeMapResponly;
import com.velroria.yuhuansmk.function.bike.presenter.BikeMeterPresenter;
import com.velroria.yuhuansmk.function.bike.view.BikeMeterView;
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

public class MeterFragment extends BaseFragment implements BikeMeterView, MetreAdapter.ClickCallBack {
    @Override
    public void getInitImmersionBar() {
    }

    @Override
    public boolean getImmersionBarEnabled() {
        return false;
    }
    /**
     * Recreated whenever page 1 arrives. Later pages reuse it.
     */
    MetreAdapter adapter;
    @BindView(R.id.mmap)
    MapView mmap1;
    @BindView(R.id.rv_bike_frag)
    RecyclerView rvBikeFlag;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    BikeMeterPresenter presenter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_meter;
    }

    private LocationClient mLocationClient;
    /**
     * Only the first fix centers the map and starts the first data request. Later fixes just move
     * the own-location dot.
     */
    private boolean isFirst = true;
    /**
     * lat and lng hold the latest fix, narrowed to float, and are sent with every presenter
     * request. Both stay 0 until a fix arrives.
     */
    private float lat;
    private float lng;
    private InfoWindow mInfoWindow;
    /**
     * Maps a site name to its index in list, so a marker tap can find its row. Sites with the same
     * name share one entry, and the last one written wins.
     */
    Map<String, Integer> markerIndexMap = new HashMap<>();
    BikeMapResponly data = null;
    /**
     * Pages start at 1. Refresh sets this to 1, and load more raises it before each request.
     */
    int page =1;
    List<BikeMapResponly.DataBean> list =new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // Each resume sets GPS on, bd09ll coordinates and a 1000 ms fix interval, then restarts
        // the updates that onPause stopped.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开GPS
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(1000); // 设置定位间隔
        // 5 * 60 * 1000 = 300000 ms, a five minute Wi-Fi cache timeout.
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        mLocationClient.setLocOption(option);
        //注册位置监听器
        MyLocationListener listener = new MyLocationListener();
        mLocationClient.registerLocationListener(listener);
        // The MapView follows the fragment lifecycle: onResume here, onPause in onPause, onDestroy
        // in onDestroy.
        mmap1.onResume();
        mLocationClient.start();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private boolean iscreate =false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // iscreate is true only after init has run, so the client is not used from a visibility
        // hint that arrives before init.
        if (isVisibleToUser && iscreate) {
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true); // 打开GPS
            option.setCoorType("bd09ll"); // 设置坐标类型
            option.setScanSpan(1000); // 设置定位间隔
            option.setWifiCacheTimeOut(5 * 60 * 1000);
            mLocationClient.setLocOption(option);
            //注册位置监听器
            MyLocationListener listener = new MyLocationListener();
            mLocationClient.registerLocationListener(listener);
            mLocationClient.start();
        }
    }

    @Override
    protected void init() {
        iscreate = true;
           presenter = new BikeMeterPresenter(getContext(),this);
        rvBikeFlag.setLayoutManager(new LinearLayoutManager(getContext()));
        // Zoom is held between 18 and 20, so the zoom of 18 that navigateTo uses is the widest
        // view allowed.
        mmap1.getMap().setMaxAndMinZoomLevel(18,20);//最大和最小级别
        //隐藏比例尺
        mmap1.showScaleControl(false);

        //隐藏缩放控件
        mmap1.showZoomControls(false);

        //设置地图样式
        mmap1.getMap().setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // listener is the field set when the fragment is built, so it already exists when init
        // runs.
        mmap1.getMap().setOnMarkerClickListener(listener);
//开启地图的定位图层
        mmap1.getMap().setMyLocationEnabled(true);
        // The own-location layer uses NORMAL mode, which does not follow the user. It has
        // direction display off and ic_dw as its icon.
        mmap1.getMap().setMyLocationConfiguration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, false, BitmapDescriptorFactory.fromResource(R.mipmap.ic_dw),0xFFFFF,0xFFFFFF)
        );
        // Privacy consent is set before the LocationClient constructor. If that constructor
        // throws, the error is printed and mLocationClient stays null.
        LocationClient.setAgreePrivacy(true);
        try {
            mLocationClient = new LocationClient(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        iscreate = true;
        // On grant, the client is configured and started. If permission is refused, only a toast
        // shows; no fix arrives, so no request is sent automatically.
        PermissionsUtils.getInstance().chekPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissons() {

                LocationClientOption option = new LocationClientOption();
                option.setOpenGps(true); // 打开GPS
                option.setCoorType("bd09ll"); // 设置坐标类型
                option.setScanSpan(1000); // 设置定位间隔
                option.setWifiCacheTimeOut(5 * 60 * 1000);
                mLocationClient.setLocOption(option);
                //注册位置监听器
                MyLocationListener listener = new MyLocationListener();
                mLocationClient.registerLocationListener(listener);
                mLocationClient.start();
            }

            @Override
            public void forbitedPermissons(String[] permission) {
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
                // finishRefresh(2000) closes the header after 2000 ms, whether or not the request
                // has finished.
                refreshLayout.finishRefresh(2000);
                page=1;
                // The list and the marker map are emptied and the adapter told before page 1 is
                // requested, so old rows are not shown while the request runs.
                list.clear();
                markerIndexMap.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                presenter.getData(lng,lat,"",page);
            }
        });
        srf.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore(2000);
                // page goes up before the request, so page 1 becomes 2, and returnMapData then
                // appends the result instead of replacing.
                page++;
                presenter.getData(lng,lat,"",page);

            }
        });


    }
    /**
     * Callers pass latitude as post_y and longitude as post_x. If the Baidu Map app is installed,
     * it opens at that marker. Otherwise a dialog asks first, and on confirm a browser opens the
     * web marker page.
     */
    private void openBaiduMap(String post_y, String post_x,String addr_desc) {
        Intent intent = new Intent();
        if (SystemUtils.isAppAvailable(getContext(),"com.baidu.BaiduMap")) {
            intent.setData(Uri.parse("baidumap://map/marker?location=" + post_y + "," + post_x + "&title=" + addr_desc + "&src=andr.example.citycard"));
            startActivity(intent);
        } else { // 未安装百度地图时改用网页版
            showCommonMapDialog(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse("http://api.map.baidu.com/marker?location=" + post_y + "," + post_x + "&title=" + addr_desc + "&content="+addr_desc+"&output=html&src=andr.example.citycard"));
                    startActivity(intent);
                    return;
                }
            });
        }
    }
    BaiduMap.OnMarkerClickListener listener=new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Markers are matched by title. A marker with no entry in markerIndexMap still
            // consumes the tap but shows no window.
            Integer index = markerIndexMap.get(marker.getTitle());
            if (index == null) {
                return true;
            }
            View inflate = LayoutInflater.from(getContext().getApplicationContext()).inflate(R.layout.layout_map_map, null);
            ((TextView)inflate.findViewById(R.id.tv_title)).setText(marker.getTitle());
            ((TextView)inflate.findViewById(R.id.tv_distance)).setText(StringUtils.mToKm(list.get(index).getDistance()));
            ((TextView)inflate.findViewById(R.id.tv_num)).setText(""+list.get(index).getAvailparking());
            ((TextView)inflate.findViewById(R.id.but)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBaiduMap(String.valueOf(marker.getPosition().latitude),String.valueOf(marker.getPosition().longitude), marker.getTitle());
                }
            });
            // The y offset of -100 lifts the window above the marker point, so the pin stays
            // visible.
            mInfoWindow = new InfoWindow(inflate, marker.getPosition(),-100);
            mmap1.getMap().showInfoWindow(mInfoWindow);
            return true;
        }
    };

    @Override
    public SimpleImmersionProxy getmSimpleImmersionProxy() {
        return null;
    }


    @Override
    public void onPause() {
        // The map is paused and location stopped before super.onPause, so no fix handling runs
        // while the fragment is paused.
        mmap1.onPause();
        mLocationClient.stop();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mLocationClient.stop();
        // After the map is destroyed, mmap1 is set to null, so MyLocationListener skips any fix
        // that arrives later.
        mmap1.getMap().setMyLocationEnabled(false);
        mmap1.onDestroy();
        mmap1 = null;
        super.onDestroy();
    }
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null && mmap1 != null) {
                // map view 销毁后不在处理新接收的位置
                MyLocationData locationData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(location.getDirection()).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                // The coordinates are stored before the isFirst check, so every later refresh or
                // load more uses the newest fix.
                lng= (float) location.getLongitude();
                lat= (float) location.getLatitude();
                mmap1.getMap().setMyLocationData(locationData);
                if (isFirst) {
                    navigateTo(location);
                    presenter.getData(lng,lat,"",page);
                    isFirst = false;
                }
            }
        }
    }

    /**
     * The title is the site name, which onMarkerClick later uses as the key into markerIndexMap.
     */
    public void addMarker(float latitude, float longitude,String title) {
        LatLng llA = new LatLng(latitude, longitude);
       BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_mbw2);
        MarkerOptions options = new MarkerOptions().position(llA)
                .title(title).icon(bitmap);
        mmap1.getMap().addOverlay(options);
    }

    private void navigateTo(BDLocation location) {
        //移动到某经纬度
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
        mmap1.getMap().animateMapStatus(update);
        //缩放到某等级
        update = MapStatusUpdateFactory.zoomTo(18f);
        mmap1.getMap().animateMapStatus(update);

    }
    @Override
    public void ItemClick(int pos) {
        // pos indexes list, the same order the adapter shows. The site's lat and lng strings go
        // through Double.valueOf, which throws NumberFormatException if one is not a number.
        adapter.setSelectIndex(pos);
        View inflate = LayoutInflater.from(getContext().getApplicationContext()).inflate(R.layout.layout_map_map, null);
        ((TextView)inflate.findViewById(R.id.tv_title)).setText(list.get(pos).getSiteName());
        ((TextView)inflate.findViewById(R.id.tv_distance)).setText(StringUtils.mToKm(list.get(pos).getDistance()));
        ((TextView)inflate.findViewById(R.id.tv_num)).setText(""+list.get(pos).getAvailparking());
        ((TextView)inflate.findViewById(R.id.but)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBaiduMap(String.valueOf(list.get(pos).getLat()),String.valueOf(list.get(pos).getLng()), list.get(pos).getSiteName());
            }
        });
        LatLng llA = new LatLng(Double.valueOf(list.get(pos).getLat()), Double.valueOf(list.get(pos).getLng()));
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(llA);
        mmap1.getMap().animateMapStatus(u);

        mInfoWindow = new InfoWindow(inflate,llA, -100);
        mmap1.getMap().showInfoWindow(mInfoWindow);
    }

    @Override
    public void returnMapData(BikeMapResponly data) {
        // A result of "0" means data, "999996" opens the common dialog and any other result shows
        // msg as a toast. On "0", a null data list would fail at the first use of list.
        if (data.getResult().equals("0")){
            this.data=data;
            // Page 1, or a missing adapter, replaces list with the response's own list object. A
            // later page appends instead. For example, 10 rows plus 10 more gives 20 rows.
            if (page==1 || adapter == null){
                list=data.getData();
                adapter = new MetreAdapter(data.getData(),this);
                rvBikeFlag.setAdapter(adapter);
            }else{
                list.addAll(data.getData());
                adapter.setToplistbean(list);
                adapter.notifyDataSetChanged();
            }
            // The map is cleared and a marker is re-added for every site in list, not only the new
            // page, so each index in markerIndexMap matches its row.
            mmap1.getMap().clear();
            markerIndexMap.clear();
            for (BikeMapResponly.DataBean bean : list){
                // indexOf returns the first equal element, so a bean equal to an earlier one gets
                // the earlier row's index.
                markerIndexMap.put(bean.getSiteName(),list.indexOf(bean));
                addMarker(Float.valueOf(bean.getLat()), Float.valueOf(bean.getLng()),bean.getSiteName());
            }
        }else if(data.getResult().equals("999996")){
            showCommonDialog();
        }else{
            showToast(data.getMsg());
        }
    }

    @Override
    public void returnFail(String msg) {

    }
}
