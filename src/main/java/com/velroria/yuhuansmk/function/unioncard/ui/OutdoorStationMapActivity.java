/*
 * Shows stations both as markers on a Baidu map and as a list that can be searched by name. Once
 * location permission is granted, init sets up the map and starts a location client. Its listener
 * moves the own-location dot on each fix and, on the first fix, requests up to 50 stations through
 * OutdoorStationPresent. getCodeScuess rebuilds the list, the markers and the name-to-index map mm
 * from each successful response. Tapping a list row or a marker opens an info window whose button
 * sends the station's coordinates to the Baidu Map app, or to its web page when the app is absent.
 */
package com.velroria.yuhuansmk.function.unioncard.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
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
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.unioncard.adapter.OutdoorAdapter;
import com.velroria.yuhuansmk.function.unioncard.bean.OurdoorStationReq;
import com.velroria.yuhuansmk.function.unioncard.bean.OutdoorStationResp;
import com.velroria.yuhuansmk.function.unioncard.present.OutdoorStationPresent;
import com.velroria.yuhuansmk.function.unioncard.present.OutdoorStationView;
import com.velroria.yuhuansmk.utils.SystemUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OutdoorStationMapActivity extends BaseActivity implements OutdoorStationView, OutdoorAdapter.ClickCallBack {
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.rv_outdoor)
    RecyclerView rv_outdoor;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Latest device position from the location listener, narrowed to float.
     */
    float lat;
    float lng;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_clean)
    ImageView imgClean;
    OutdoorStationPresent present;
    @BindView(R.id.mmap)
    MapView mmap;
    /**
     * Replaced on every successful response. ItemClick uses it to mark the selected row.
     */
    OutdoorAdapter outdoorAdapter;
    private InfoWindow mInfoWindow;
    private LocationClient mLocationClient;
    private boolean isNetwork = true;
    private boolean isRiding = false;
    /**
     * True until the first fix has both loaded stations and centred the map. navigateTo clears it.
     */
    private boolean isFirstLocate = true;
    /**
     * Trimmed search text, written by both the editor-action listener and the text watcher.
     */
    private String txtSearch = "";
    @OnClick(R.id.img_clean)
    public void onViewClicked() {
        // Emptying the field fires the text watcher. With an empty string it hides this icon and
        // reloads the unfiltered list.
        etSearch.setText("");
    }

    /**
     * Maps a station name to its index in dataBeanList, so that a marker, which only carries its
     * title, can find its station. If a name repeats, the map keeps the index from the later put.
     */
    Map<String, Integer> mm = new HashMap<>();

    /**
     * Holds the stations of the latest successful response, in the same order as the list adapter
     * and the indexes stored in mm.
     */
    private List<OutdoorStationResp.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_outdoor_station_map;
    }

    @Override
    protected void init() {
        toolBar.setTitle("爱心驿站");
        toolBar.setBackImage();
        toolBar.back(this);
        // Privacy consent is given before the client is constructed, as the Baidu location SDK
        // requires.
        LocationClient.setAgreePrivacy(true);
        try {
            mLocationClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        present = new OutdoorStationPresent(this,this);
        // Map and location setup run only once the location permissions pass. If they are refused,
        // marker taps get no listener, no position is shown, and nothing requests stations by
        // location.
        PermissionsUtils.getInstance().chekPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION},
                new PermissionsUtils.IPermissionsResult() {
                    @Override
                    public void passPermissons() {


                        MapStatus.Builder builder = new MapStatus.Builder();
                        // The starting zoom of 18 lies inside the 17 to 21 range set two lines
                        // below.
                        builder.zoom(18.0f);
                        mmap.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                        mmap.getMap().setMaxAndMinZoomLevel(17, 21);
                        mmap.showScaleControl(false);
                        mmap.showZoomControls(false);
                        //普通地图模式
                        mmap.getMap().setMapType(BaiduMap.MAP_TYPE_NORMAL);
                        // listener is a field initialised when the activity is constructed, so it
                        // is already set here.
                        mmap.getMap().setOnMarkerClickListener(listener);
                        //显示自己的位置
                        mmap.getMap().setMyLocationEnabled(true);
                        mmap.getMap().setMyLocationConfiguration(new MyLocationConfiguration(
                                MyLocationConfiguration.LocationMode.NORMAL,
                                false, BitmapDescriptorFactory.fromResource(R.mipmap.ic_dw),0xFFFFF,0x00FFFFFF));
                        //定位服务实例设置参数
                        LocationClientOption option = new LocationClientOption();
                        option.setOpenGps(true); //打开GPS
                        option.setCoorType("bd09ll");//设置百度地图坐标系
                        // Asks for a fix every 1000 ms, so onReceiveLocation runs roughly once a
                        // second while the client is started.
                        option.setScanSpan(1000);     //设置定位请求获取地理位置信息的间隔
                        // 5*60*1000 ms is 300000 ms, which is five minutes.
                        option.setWifiCacheTimeOut(5*60*1000);

                        mLocationClient.setLocOption(option); //设置定位选项

                        //注册监听位置变化事件
                        MyLocationListener myLocationListener=new MyLocationListener();
                        mLocationClient.registerLocationListener(myLocationListener);
                        // From here on, fixes arrive in MyLocationListener.
                        mLocationClient.start(); //开始定位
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

        rv_outdoor.setLayoutManager(new LinearLayoutManager(this));

        // On the keyboard's search action, asks for page 1 of up to 50 stations filtered by the
        // trimmed name, then hides the keyboard. Returning false leaves the event to default
        // handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                txtSearch=etSearch.getText().toString().trim();
                OurdoorStationReq req = new OurdoorStationReq();
                req.trcode = Constant.L009;
                req.setPageNum("1");
                req.setPageSize("50");
                req.setZdName(txtSearch);
                present.getL009(req);
                hideSoftInput(etSearch);
            }
            return false;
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
                // Non-empty text only shows the clear icon, because the search itself runs on the
                // keyboard action. Empty text, whether deleted by typing or cleared by the icon,
                // reloads the unfiltered list at once.
                txtSearch = s.toString().trim();
                if(txtSearch.length()>0){
                    imgClean.setVisibility(View.VISIBLE);
                }else {
                    imgClean.setVisibility(View.GONE);
                    OurdoorStationReq req = new OurdoorStationReq();
                    req.trcode = Constant.L009;
                    req.setPageNum("1");
                    req.setPageSize("50");
                    req.setZdName(txtSearch);
                    present.getL009(req);
                }

            }
        });
    }

    @Override
    public void getCodeScuess(OutdoorStationResp resp) {
        isNetwork = true;
        // Result "0" is success, and "999996" opens the common dialog. Any other result shows the
        // server message.
        if (resp.getResult().equals("0")) {
            // The list, the name map and the map overlays are cleared together, so that marker
            // titles, mm indexes and dataBeanList positions all refer to the same response.
            dataBeanList.clear();
            mm.clear();
            mmap.getMap().clear();
            // A null data list leaves dataBeanList empty, and the branch below then shows the
            // empty view.
            if (resp.getData() != null) {
                dataBeanList.addAll(resp.getData());
            }
            // The adapter is rebuilt from the same response list, so a row position equals the
            // dataBeanList index that ItemClick reads.
            outdoorAdapter = new OutdoorAdapter(resp.getData(), this);
            rv_outdoor.setAdapter(outdoorAdapter);
            if(resp.getData()!=null&&resp.getData().size()!=0){
                ll_empty.setVisibility(View.GONE);
                rv_outdoor.setVisibility(View.VISIBLE);
                for (OutdoorStationResp.DataBean data : resp.getData()) {
                    // Records each station's index under its name, then places its marker from the
                    // bean's string coordinates parsed as floats.
                    mm.put(data.getZd_name(), resp.getData().indexOf(data));
                    addMarker(Float.valueOf(data.getLat_bd()), Float.valueOf(data.getLng_bd()), data.getZd_name());
                }
            }else {
                ll_empty.setVisibility(View.VISIBLE);
                rv_outdoor.setVisibility(View.GONE);
            }

        } else if(resp.getResult().equals("999996")){
            showCommonDialog();
        }else {
            showToast(resp.getMsg());
        }
    }

    @Override
    public void Fail(String message) {
        showToast(message);
        isNetwork = false;
    }


    @Override
    protected void onResume() {
        mmap.onResume();
        // Location updates run only while the activity is in the foreground: they start here and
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
        // Updates stop before the map is torn down. mmap is then set to null, and the listener's
        // null check uses that to drop any fix that still arrives.
        mLocationClient.stop();
        mmap.getMap().setMyLocationEnabled(false);
        mmap.onDestroy();
        mmap = null;
        super.onDestroy();
    }

    @Override
    public void ItemClick(int pos) {
        // Marks the tapped row as selected in the adapter before the info window is built.
        outdoorAdapter.setSelectIndex(pos);
        //添加InfoWindow
        View infoView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_map_map, null);
        Button button = (Button) infoView.findViewById(R.id.but);
        TextView tv_line = (TextView) infoView.findViewById(R.id.tv_line);
        TextView tv_ky = (TextView) infoView.findViewById(R.id.tv_ky);
        tv_line.setVisibility(View.GONE);
        tv_ky.setVisibility(View.GONE);
        TextView tv_title = (TextView) infoView.findViewById(R.id.tv_title);
        String zd_name = dataBeanList.get(pos).getZd_name();
        // Only the part after the first hyphen is shown as the title. For example, "North-Gate-1"
        // shows "Gate-1", and a name with no hyphen is shown whole.
        tv_title.setText(zd_name.contains("-") ? zd_name.substring(zd_name.indexOf("-") + 1, zd_name.length()) : zd_name);
        TextView tv_distance = (TextView) infoView.findViewById(R.id.tv_distance);
        TextView tv_num = (TextView) infoView.findViewById(R.id.tv_num);
        LatLng latLng = new LatLng(Double.valueOf(dataBeanList.get(pos).getLat_bd()),
                Double.valueOf(dataBeanList.get(pos).getLng_bd()));
        // The map pans to the station with an animation, and the info window opens at the same
        // point with the same -100 y offset the marker path uses.
        mmap.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        mInfoWindow = new InfoWindow(infoView, latLng, -100);
        //显示此infowindow
        mmap.getMap().showInfoWindow(mInfoWindow);
        // The button reads the station by pos only when tapped, from dataBeanList as it stands at
        // that moment.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String zd_lat1 = dataBeanList.get(pos).getLat_bd();
                String zd_lon1 = dataBeanList.get(pos).getLng_bd();
                String name1 = dataBeanList.get(pos).getZd_address();
                Intent intent = new Intent();
                // If the Baidu Map app is installed, the coordinates and address go to it through
                // its app URI. Otherwise the lambda passed to showCommonMapDialog opens the web
                // marker page with a VIEW intent.
                if (SystemUtils.isAppAvailable(OutdoorStationMapActivity.this, "com.baidu.BaiduMap")) {//传入指定应用包名
                    intent.setData(Uri.parse("baidumap://map/marker?location="+zd_lat1+","+zd_lon1
                            +"&title="+name1
                            +"&src=andr.example.cardapp"));
                    startActivity(intent);
                } else {//未安装
                    showCommonMapDialog(view -> {
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse("http://api.map.baidu.com/marker?location="+zd_lat1+","+zd_lon1
                                +"&title="+name1
                                +"&content="+name1
                                +"&output=html&src=andr.example.cardapp"));
                        startActivity(intent);
                    });
                }
            }
        });
    }

    /**
     * Marker taps build the same info window as ItemClick, but find the station through mm using
     * the marker's title, which addMarker set to the station name.
     */
    BaiduMap.OnMarkerClickListener listener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            //添加InfoWindow
            View infoView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_map_map, null);
            Button button = (Button) infoView.findViewById(R.id.but);
            TextView tv_line = (TextView) infoView.findViewById(R.id.tv_line);
            TextView tv_ky = (TextView) infoView.findViewById(R.id.tv_ky);
            tv_line.setVisibility(View.GONE);
            tv_ky.setVisibility(View.GONE);
            TextView tv_title = (TextView) infoView.findViewById(R.id.tv_title);
            String title = marker.getTitle();
            // Trims the title with the same first-hyphen rule that ItemClick uses.
            tv_title.setText(title.contains("-") ? title.substring(title.indexOf("-") + 1, title.length()) : title);
            TextView tv_distance = (TextView) infoView.findViewById(R.id.tv_distance);
            TextView tv_num = (TextView) infoView.findViewById(R.id.tv_num);
            // The window is anchored at the marker's own position rather than at coordinates
            // re-read from the list.
            mInfoWindow = new InfoWindow(infoView, marker.getPosition(), -100);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is looked up at tap time, so it refers to whichever response is
                    // current when the button is pressed.
                    String zd_lat = dataBeanList.get(mm.get(marker.getTitle())).getLat_bd();
                    String zd_lon = dataBeanList.get(mm.get(marker.getTitle())).getLng_bd();
                    String name = dataBeanList.get(mm.get(marker.getTitle())).getZd_address();
                    Intent intent = new Intent();
                    if (SystemUtils.isAppAvailable(OutdoorStationMapActivity.this, "com.baidu.BaiduMap")) {//传入指定应用包名
                        intent.setData(Uri.parse("baidumap://map/marker?location="+zd_lat+","+zd_lon
                                +"&title="+name
                                +"&src=andr.example.cardapp"));
                        startActivity(intent);
                    } else {//未安装
                        showCommonMapDialog(view -> {
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse("http://api.map.baidu.com/marker?location="+zd_lat+","+zd_lon
                                    +"&title="+name
                                    +"&content="+name
                                    +"&output=html&src=andr.example.cardapp"));
                            startActivity(intent);
                        });
                    }
                }
            });
            mmap.getMap().showInfoWindow(mInfoWindow);
            // Returning true marks the tap as handled by this listener.
            return true;
        }
    };


    /**
     * Receives each fix, moves the own-location dot, and triggers a 50-station request on the
     * first fix or whenever isRiding is set.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapview 销毁后不在处理新接收的位置
            if (location == null || mmap == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection()).
                            latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // Stores the fix in lat and lng, narrowed to float.
            lng = (float) location.getLongitude();
            lat= (float) location.getLatitude();
            mmap.getMap().setMyLocationData(locData);

            // This check reads isFirstLocate before navigateTo clears it, so the first fix both
            // loads stations and centres the map. Swapping the two steps would skip the first
            // load.
            if (isRiding || isFirstLocate) {
                OurdoorStationReq req = new OurdoorStationReq();
                req.trcode = Constant.L009;
                req.setPageNum("1");
                req.setPageSize("50");
                present.getL009(req);
            }
            //移动地图更换中心点
            navigateTo(location);
        }
    }
    //将地图移动到设备当前位置
    private void navigateTo(BDLocation location) {
        // Only the first fix centres the map and zooms it to level 18. Later fixes only move the
        // dot, so the user can pan freely.
        if (isFirstLocate) {
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(),
                    location.getLongitude()));
            mmap.getMap().animateMapStatus(update);
            update = MapStatusUpdateFactory.zoomTo(18);
            mmap.getMap().animateMapStatus(update);
            isFirstLocate = false;
        }
    }

    //添加一个覆盖物
    public void addMarker(float lat, float lng, String parentName) {
        //定义Maker坐标点
        LatLng markerPointS = new LatLng(lat, lng);
        //构建Marker图标

        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_yz);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().position(markerPointS).title(parentName).icon(bitmap);

        //在地图上添加Marker，并显示
        mmap.getMap().addOverlay(option);

    }
}
