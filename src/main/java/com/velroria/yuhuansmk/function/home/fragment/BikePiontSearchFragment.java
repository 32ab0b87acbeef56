/*
 * Shows bike stations both as markers on a Baidu map and as a paged list, searched by name around
 * the user's position. init sets up the map, asks for location permission and wires refresh,
 * load-more and search input. The first location fix centres the map and sends the first request
 * through the presenter, whose answer arrives in returnMapData. returnMapData replaces or extends
 * list, then redraws every marker and rebuilds markerIndexes, which marker clicks use to find a
 * station's row. page and txtSearch are shared by every request path, and each station's info
 * window offers to open it in Baidu Map.
 */
package com.velroria.yuhuansmk.function.home.fragment;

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
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.velroria.permisson.PermissionsUtils;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseFragment;
import com.velroria.yuhuansmk.function.bike.BikePiontAdapter;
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

/**
 * Receives presenter results as a BikeMeterView and row taps from the adapter through
 * ClickCallBack.ItemClick.
 */
public class BikePiontSearchFragment extends BaseFragment implements BikeMeterView, BikePiontAdapter.ClickCallBack {
    BikePiontAdapter adapter;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_clean)
    ImageView imgClean;
    /**
     * Position of the latest fix, stored as float, so requests send it at float precision; both
     * stay 0 until the first fix arrives.
     */
    private float lat;
    private float lng;
    @BindView(R.id.ly_no_data)
    LinearLayout lyNoData;
    private InfoWindow mInfoWindow;
    private LocationClient mLocationClient;
    @BindView(R.id.mmap)
    MapView mmap;
    private BDLocation myLocation;
    BikeMeterPresenter presenter;
    @BindView(R.id.rv_bike)
    RecyclerView rvBike;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    /**
     * True until the first location fix; after that, fixes only move the location dot and update
     * lat and lng.
     */
    private boolean isFirst = true;
    /**
     * Maps a site name to that station's index in list. A marker carries only its title, so this
     * is how a tapped marker finds its row. Duplicate names keep a single entry, the one put last.
     */
    Map<String, Integer> markerIndexes = new HashMap();
    BikeMapResponly data = null;
    /**
     * Page to request next; a response while this is 1 replaces list, any other value appends to
     * it.
     */
    int page = 1;
    /**
     * Trimmed search text, kept in step with the box by the text watcher, so refresh and load more
     * reuse the current query.
     */
    private String txtSearch = "";
    List<BikeMapResponly.DataBean> list = new ArrayList();
    /**
     * Builds the info window for a tapped marker from the row that markerIndexes gives for its
     * title. Returning true tells the map the click has been handled.
     */
    BaiduMap.OnMarkerClickListener listener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(final Marker marker) {
            View view = LayoutInflater.from(BikePiontSearchFragment.this.getContext().getApplicationContext()).inflate(R.layout.layout_map_map, null);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_title.setText(marker.getTitle());
            ((TextView) view.findViewById(R.id.tv_distance)).setText(StringUtils.mToKm(BikePiontSearchFragment.this.list.get(BikePiontSearchFragment.this.markerIndexes.get(marker.getTitle()).intValue()).getDistance()));
            ((TextView) view.findViewById(R.id.tv_num)).setText("" + BikePiontSearchFragment.this.list.get(BikePiontSearchFragment.this.markerIndexes.get(marker.getTitle()).intValue()).getAvailbike());
            ((TextView) view.findViewById(R.id.but)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Coordinates come from the marker itself rather than from list, so the button
                    // still points at the drawn station after list changes.
                    BikePiontSearchFragment.this.openBaiduMap(String.valueOf(marker.getPosition().latitude), String.valueOf(marker.getPosition().longitude), marker.getTitle());
                }
            });
            // The -100 y offset moves the window up from the marker's point so that it sits above
            // the icon.
            BikePiontSearchFragment.this.mInfoWindow = new InfoWindow(view, marker.getPosition(), -100);
            BikePiontSearchFragment.this.mmap.getMap().showInfoWindow(BikePiontSearchFragment.this.mInfoWindow);
            return true;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bike_pione_search;
    }

    @Override
    public SimpleImmersionProxy getmSimpleImmersionProxy() {
        return null;
    }

    @Override
    public boolean getImmersionBarEnabled() {
        return false;
    }

    @Override
    public void getInitImmersionBar() {
    }

    @Override
    protected void init() {
        // Created with this fragment as its view, so responses come back through returnMapData and
        // returnFail.
        this.presenter = new BikeMeterPresenter(getContext(), this);
        this.rvBike.setLayoutManager(new LinearLayoutManager(getContext()));
        MapStatus.Builder builder = new MapStatus.Builder();
        // Starts at zoom 18, which the next line also makes the lowest allowed level, so the user
        // can zoom in to 20 but never out past 18.
        builder.zoom(18.0f);
        this.mmap.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        this.mmap.getMap().setMaxAndMinZoomLevel(18.0f, 20.0f);
        this.mmap.showScaleControl(false);
        this.mmap.showZoomControls(false);
        this.mmap.getMap().setMapType(BaiduMap.MAP_TYPE_NORMAL);
        this.mmap.getMap().setOnMarkerClickListener(this.listener);
        this.mmap.getMap().setMyLocationEnabled(true);
        this.mmap.getMap().setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, BitmapDescriptorFactory.fromResource(R.mipmap.ic_dw), 1048575, 16777215));
        // Baidu's location SDK requires the privacy agreement before a LocationClient is built,
        // and that constructor may throw, which the catch absorbs.
        LocationClient.setAgreePrivacy(true);
        try {
            this.mLocationClient = new LocationClient(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Options and the listener are registered only when the permissions are granted. On
        // refusal a toast sends the user to system settings, and no listener exists to make the
        // first request.
        PermissionsUtils.getInstance().chekPermissions(getActivity(), new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, new PermissionsUtils.IPermissionsResult() {
            @Override
            public void passPermissons() {
                LocationClientOption option = new LocationClientOption();
                option.setOpenGps(true);
                // bd09ll asks for Baidu's coordinate system, which the map uses. Fixes come every
                // 1000 ms, and Wi-Fi results are cached for 300000 ms, five minutes.
                option.setCoorType("bd09ll");
                option.setScanSpan(1000);
                option.setWifiCacheTimeOut(300000);
                BikePiontSearchFragment.this.mLocationClient.setLocOption(option);
                MyLocationListener myLocationListener = BikePiontSearchFragment.this.new MyLocationListener();
                BikePiontSearchFragment.this.mLocationClient.registerLocationListener(myLocationListener);
                BikePiontSearchFragment.this.mLocationClient.start();
            }

            @Override
            public void forbitedPermissons(String[] permission) {
                BikePiontSearchFragment.this.showToast("您已禁止定位的相关权限，如需要使用请前往手机设置");
            }

            @Override
            public void forbitPermissons() {
                BikePiontSearchFragment.this.showToast("您已禁止定位的相关权限，如需要使用请前往手机设置");
            }
        });
        this.srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner closes after 2000 ms whatever the response, because neither
                // returnMapData nor returnFail closes it.
                refreshLayout.finishRefresh(2000);
                BikePiontSearchFragment.this.page = 1;
                // Cleared before the request, with the markers that point into it. A page-1 response
                // replaces list anyway.
                BikePiontSearchFragment.this.list.clear();
                BikePiontSearchFragment.this.mmap.getMap().clear();
                if (BikePiontSearchFragment.this.adapter != null) {
                    BikePiontSearchFragment.this.adapter.notifyDataSetChanged();
                }
                BikePiontSearchFragment.this.presenter.getBikeMapData(BikePiontSearchFragment.this.lng, BikePiontSearchFragment.this.lat, BikePiontSearchFragment.this.txtSearch, BikePiontSearchFragment.this.page);
            }
        });
        this.srf.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore(2000);
                // page is raised before the request and is not lowered if the request fails.
                BikePiontSearchFragment.this.page++;
                BikePiontSearchFragment.this.presenter.getBikeMapData(BikePiontSearchFragment.this.lng, BikePiontSearchFragment.this.lat, BikePiontSearchFragment.this.txtSearch, BikePiontSearchFragment.this.page);
            }
        });
        this.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    BikePiontSearchFragment.this.page = 1;
                    // The box is read here directly, so pressing search sends the current text
                    // even if the watcher has not yet stored it.
                    BikePiontSearchFragment.this.txtSearch = BikePiontSearchFragment.this.etSearch.getText().toString().trim();
                    BikePiontSearchFragment.this.presenter.getBikeMapData(BikePiontSearchFragment.this.lng, BikePiontSearchFragment.this.lat, BikePiontSearchFragment.this.txtSearch, BikePiontSearchFragment.this.page);
                    BikePiontSearchFragment.this.hideSoftInput(BikePiontSearchFragment.this.etSearch);
                    // Returning false leaves the action unconsumed, so the editor's default
                    // handling still runs.
                    return false;
                }
                return false;
            }
        });
        this.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text only shows the clear button; no request is sent until search is
                // pressed.
                BikePiontSearchFragment.this.txtSearch = editable.toString().trim();
                if (BikePiontSearchFragment.this.txtSearch.length() > 0) {
                    BikePiontSearchFragment.this.imgClean.setVisibility(View.VISIBLE);
                    return;
                }
                // Emptying the box, whether by typing or through img_clean, reloads page 1 with no
                // query, which lists stations around the last fix.
                BikePiontSearchFragment.this.imgClean.setVisibility(View.GONE);
                BikePiontSearchFragment.this.page = 1;
                BikePiontSearchFragment.this.presenter.getBikeMapData(BikePiontSearchFragment.this.lng, BikePiontSearchFragment.this.lat, BikePiontSearchFragment.this.txtSearch, BikePiontSearchFragment.this.page);
            }
        });
    }

    public class MyLocationListener extends BDAbstractLocationListener {
        public MyLocationListener() {
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // mmap is null after onDestroy, so fixes that arrive late are ignored.
            if (location == null || BikePiontSearchFragment.this.mmap == null) {
                return;
            }
            BikePiontSearchFragment.this.myLocation = location;
            // Every fix moves the location dot and updates lat and lng, so later refreshes search
            // around the newest position.
            MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(location.getDirection()).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            BikePiontSearchFragment.this.lng = (float) location.getLongitude();
            BikePiontSearchFragment.this.lat = (float) location.getLatitude();
            BikePiontSearchFragment.this.mmap.getMap().setMyLocationData(locData);
            if (BikePiontSearchFragment.this.isFirst) {
                BikePiontSearchFragment.this.navigateTo(location);
                // This is the only request made from a location fix; every later one comes from
                // refresh, load more or the search box.
                BikePiontSearchFragment.this.presenter.getBikeMapData(BikePiontSearchFragment.this.lng, BikePiontSearchFragment.this.lat, BikePiontSearchFragment.this.txtSearch, BikePiontSearchFragment.this.page);
                BikePiontSearchFragment.this.isFirst = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView must follow the fragment's lifecycle. Location updates stop while the fragment
        // is paused and start again on resume.
        this.mmap.onResume();
        this.mLocationClient.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.mmap.onPause();
        this.mLocationClient.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mLocationClient.stop();
        this.mmap.getMap().setMyLocationEnabled(false);
        this.mmap.onDestroy();
        // Nulled after destruction; the location listener checks for this.
        this.mmap = null;
    }

    private void openBaiduMap(final String latitude, final String longitude, final String title) {
        final Intent intent = new Intent();
        // If the Baidu Map app is installed, the station opens there through its own URI scheme.
        // Otherwise a dialog asks first, and on confirmation the web marker page opens in a
        // browser.
        if (SystemUtils.isAppAvailable(getContext(), "com.baidu.BaiduMap")) {
            intent.setData(Uri.parse("baidumap://map/marker?location=" + latitude + "," + longitude + "&title=" + title + "&src=andr.example.app"));
            startActivity(intent);
            return;
        }
        showCommonMapDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same intent instance gets ACTION_VIEW only on this path.
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse("http://api.map.baidu.com/marker?location=" + latitude + "," + longitude + "&title=" + title + "&content=" + title + "&output=html&src=andr.example.app"));
                BikePiontSearchFragment.this.startActivity(intent);
            }
        });
    }

    /**
     * Highlights the row, centres the map on the station and shows the same info window as a
     * marker tap. pos is looked up in list again when the button is pressed, so it reads whatever
     * list holds at that moment.
     */
    @Override
    public void ItemClick(final int pos) {
        this.adapter.setSelectIndex(pos);
        View view = LayoutInflater.from(getContext().getApplicationContext()).inflate(R.layout.layout_map_map, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(this.list.get(pos).getSiteName());
        ((TextView) view.findViewById(R.id.tv_distance)).setText(StringUtils.mToKm(this.list.get(pos).getDistance()));
        ((TextView) view.findViewById(R.id.tv_num)).setText("" + this.list.get(pos).getAvailbike());
        ((TextView) view.findViewById(R.id.but)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BikePiontSearchFragment.this.openBaiduMap(String.valueOf(BikePiontSearchFragment.this.list.get(pos).getLat()), String.valueOf(BikePiontSearchFragment.this.list.get(pos).getLng()), BikePiontSearchFragment.this.list.get(pos).getSiteName());
            }
        });
        // Parsed as double here, while markers are drawn from coordinates parsed as float.
        LatLng latLng = new LatLng(Double.valueOf(this.list.get(pos).getLat()).doubleValue(), Double.valueOf(this.list.get(pos).getLng()).doubleValue());
        this.mmap.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        this.mInfoWindow = new InfoWindow(view, latLng, -100);
        this.mmap.getMap().showInfoWindow(this.mInfoWindow);
    }

    @Override
    public void returnMapData(BikeMapResponly data) {
        // "0" means success. "999996" opens the common dialog, and any other result shows the
        // server's message; both leave list and the markers as they were.
        if (!data.getResult().equals("0")) {
            if (data.getResult().equals("999996")) {
                showCommonDialog();
                return;
            } else {
                showToast(data.getMsg());
                return;
            }
        }
        this.data = data;
        // A new adapter is also built when none exists yet, so a first response that arrives while
        // page is above 1 is still shown.
        if (this.page == 1 || this.adapter == null) {
            this.list = data.getData();
            this.adapter = new BikePiontAdapter(data.getData(), this);
            this.rvBike.setAdapter(this.adapter);
            if (this.list.size() > 0) {
                BDLocation point = new BDLocation();
                point.setLatitude(Double.parseDouble(this.list.get(0).getLat()));
                point.setLongitude(Double.parseDouble(this.list.get(0).getLng()));
                // With search text, the map centres on the first result. Without it, the map
                // centres on the user's last fix, if one has arrived.
                if (!TextUtils.isEmpty(this.txtSearch)) {
                    navigateTo(point);
                } else if (this.myLocation != null) {
                    navigateTo(this.myLocation);
                }
                // The no-data view changes only when list is replaced; appending a page never
                // touches it.
                this.lyNoData.setVisibility(View.GONE);
            } else {
                this.lyNoData.setVisibility(View.VISIBLE);
            }
        } else {
            this.list.addAll(data.getData());
            // The adapter is handed the whole merged list and then redrawn.
            this.adapter.setToplistbean(this.list);
            this.adapter.notifyDataSetChanged();
        }
        // All overlays are cleared and every station in list is drawn again, with markerIndexes
        // rebuilt in the same pass so each marker title has an index. For example, after page 1
        // with 10 stations and page 2 with 10 more, 20 markers are drawn with indexes 0 to 19.
        this.mmap.getMap().clear();
        this.markerIndexes.clear();
        for (BikeMapResponly.DataBean bean : this.list) {
            this.markerIndexes.put(bean.getSiteName(), Integer.valueOf(this.list.indexOf(bean)));
            addMarker(Float.valueOf(bean.getLat()).floatValue(), Float.valueOf(bean.getLng()).floatValue(), bean.getSiteName());
        }
    }

    /**
     * The site name becomes the marker's title, which is the key that markerIndexes and the marker
     * click listener look up.
     */
    public void addMarker(float latitude, float longitude, String siteName) {
        LatLng latLng = new LatLng(latitude, longitude);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_marker);
        MarkerOptions option = new MarkerOptions().position(latLng).title(siteName).icon(bitmap);
        this.mmap.getMap().addOverlay(option);
    }

    /**
     * Failures change nothing: the refresh timers close the spinners, and list keeps its content.
     */
    @Override
    public void returnFail(String msg) {
    }

    /**
     * Clearing the text fires afterTextChanged with an empty string, which hides this button and
     * reloads page 1.
     */
    @OnClick({R.id.img_clean})
    public void onViewClicked() {
        this.etSearch.setText("");
    }

    /**
     * Centres the map first and then zooms to 18, as two separate animations.
     */
    private void navigateTo(BDLocation location) {
        LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
        this.mmap.getMap().animateMapStatus(update);
        MapStatusUpdate update2 = MapStatusUpdateFactory.zoomTo(18.0f);
        this.mmap.getMap().animateMapStatus(update2);
    }
}
