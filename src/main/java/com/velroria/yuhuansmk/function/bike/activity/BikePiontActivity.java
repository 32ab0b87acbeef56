/*
 * Shows a paged list of nearby outlets in a RecyclerView, fetched through BikeMapPresenter by
 * longitude, latitude, name filter and page number. The first query fires from the location
 * callback. Later queries come from search text changes, pull-to-refresh and load-more, and all of
 * them share page_num, brchName and the stored coordinates. Results arrive in returnMapData or
 * returnFail. Both end the refresh animations and, when a request past page one fails, step
 * page_num back so the same page is asked for again.
 */
package com.velroria.yuhuansmk.function.bike.activity;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.bike.BikePiontAdapter;
import com.velroria.yuhuansmk.function.bike.bean.BikeMapResponly;
import com.velroria.yuhuansmk.function.bike.presenter.BikeMapPresenter;
import com.velroria.yuhuansmk.function.bike.view.BikeMapView;
import com.velroria.yuhuansmk.utils.BaiduLoactionCallBack;
import com.velroria.yuhuansmk.utils.BaiduLocationUtils;
import com.velroria.yuhuansmk.utils.SystemUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BikePiontActivity extends BaseActivity implements BikeMapView, OnLoadmoreListener, OnRefreshListener {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.searchview)
    SearchView searchview;
    @BindView(R.id.rv_bike)
    RecyclerView rvBike;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    /**
     * The adapter is handed this list in init; returnMapData clears it only for page 1 and
     * otherwise appends, so rows build up across pages.
     */
    List<BikeMapResponly.DataBean> mData = new ArrayList<>();
    BikePiontAdapter mAdapter;
    String brchName="";
    /**
     * Stays 0.0 until the location callback sets it, and is set to 0.0 again if location fails.
     */
    double lat;
    double lng;
    private BikeMapPresenter model;
    /**
     * The 1-based page of the last request. It is raised before a load-more call and lowered again
     * if that request fails.
     */
    private int page_num=1;
    @Override
    protected int getLayoutId() {
        return R.layout.act_bike_piont;
    }

    @Override
    protected void init() {
        toolBar.setTitle("周边网点");
        toolBar.setBackImage();
        toolBar.back(this);
        model=new BikeMapPresenter(this,this);
        // The rows are mData itself; a row tap has nothing to open on this screen.
        mAdapter = new BikePiontAdapter(mData, position -> { });
        rvBike.setAdapter(mAdapter);
        rvBike.setLayoutManager(new LinearLayoutManager(this));
        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returns false and sends nothing, because the query already went out from
                // onQueryTextChange.
                return false;

            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke starts a new search from page 1 and turns load-more back on,
                // since the previous query may have switched it off at the final page.
                page_num = 1;
                srf.setEnableLoadmore(true);

                brchName = newText;
                model.getData(lng,lat,brchName,null,page_num);
                return false;
            }
        });
        // The first fetch waits for this callback; if location fails, the same fetch still runs
        // with coordinates 0.0, 0.0.
        new BaiduLocationUtils(this, new BaiduLoactionCallBack() {
            @Override
            public void locationOnScuess(double la, double lg) {
                lat=la;
                lng=lg;
                model.getData(lng,lat,brchName,null,page_num);
            }

            @Override
            public void locationOnFailure(String msg) {
                lat=0.0;
                lng=0.0;
                model.getData(lng,lat,brchName,null,page_num);
            }
        });

        srf.setOnLoadmoreListener(this);
        srf.setOnRefreshListener(this);
    }

    @Override
    public void returnMapData(BikeMapResponly responly) {
        finishLoad();
        // A failed response past page one undoes the load-more increment: page_num 3 becomes 2, so
        // the next onLoadmore asks for page 3 again.
        if(!responly.getResult().equals("0") && page_num>1){
            page_num--;
        }
        if(responly.getResult().equals("0")){
            // Page 1 replaces the rows, which covers both refresh and new search text; later pages
            // append.
            if(page_num==1) {

                mData.clear();
            }
            mData.addAll(responly.getData());
            mAdapter.notifyDataSetChanged();
            // Once the current page equals the total page count, load-more is switched off.
            // onRefresh and a new search text switch it back on.
            if(responly.getCurrPage()==responly.getTotalPage()){
                srf.setEnableLoadmore(false);
            }
        }else if(responly.getResult().equals("999996")){
            showCommonDialog();
        }else{
            showToast(responly.getMsg());
        }
    }

    @Override
    public void returnFail(String msg) {
        finishLoad();
        // Same roll-back as in returnMapData, here for transport failures; page_num never drops
        // below 1.
        if(page_num>1){
            page_num--;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Pre-increment, so the request carries the next page and page_num already holds it when
        // the response arrives.
        model.getData(lng,lat,brchName,null,++page_num);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page_num = 1;
        srf.setEnableLoadmore(true);
        model.getData(lng,lat,brchName,null,page_num);
    }
    /**
     * Ends both the load-more and the refresh indicator, whichever one started the request.
     */
    public void finishLoad() {
        srf.finishLoadmore();
        srf.finishRefresh();
    }

    @Override
    protected void onDestroy() {
        // Hides the soft keyboard before the base class tears the activity down.
        SystemUtils.hideInputWindow(this);
        super.onDestroy();
    }
}
