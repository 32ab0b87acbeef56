/*
 * Shows a shop screen with three parts: an auto-playing image banner filled from an OP01 ad
 * request, a row of category tabs built from an L011 reply, and a paged item list loaded by L010
 * requests for the chosen category. init creates the presenter and sends the banner request. When
 * a stored user exists, it also sends the category request, and the presenter answers through
 * getOP01Success, getL011Success and getL010Success. pageNum, typeName and allList are shared by
 * all item paths. Tab clicks and pull-to-refresh reset them to page 1 with an empty list,
 * load-more raises pageNum, and getL010Success uses pageNum to choose between replacing and
 * appending. Until the category reply arrives, typeName is null, so a refresh sends a null
 * type_name.
 */
package com.velroria.yuhuansmk.function.unioncard.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.home.ui.MainActivity;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseFragment;
import com.velroria.yuhuansmk.function.home.bean.AdBannerRequest;
import com.velroria.yuhuansmk.function.home.bean.L010Request;
import com.velroria.yuhuansmk.function.home.bean.UserMessageRequest;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.function.unioncard.adapter.UnionCodeShopItemAdapter;
import com.velroria.yuhuansmk.function.unioncard.bean.L010Resp;
import com.velroria.yuhuansmk.function.unioncard.bean.OP01Resp;
import com.velroria.yuhuansmk.function.unioncard.present.UnionCodeShopPresent;
import com.velroria.yuhuansmk.function.unioncard.present.UnionCodeShopView;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
* 工惠共富-商城
*/
public class UnionCodeShopFragment extends BaseFragment  implements UnionCodeShopView {

    @BindView(R.id.magic_tab)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Stored in onAttach and used for the presenter, the stored user lookup, the item adapters and
     * the layout managers.
     */
    private Context mContext;
    /**
     * Banner image URLs; the list is cleared and refilled on each OP01 reply.
     */
    private List<String> urllist = new ArrayList<>();
    UnionCodeShopPresent present;
    RegisterResponly userBean;
    /**
     * Replaced by each L011 reply; the tab adapter reads it whenever it asks for a count or a
     * title, so it always uses the latest list.
     */
    private List<L010Resp.TypeListBean>  typeListBeanList = new ArrayList<>();
    private UnionCodeShopItemAdapter mUnionCodeShopItemAdapter;
    /**
     * Page numbers start at 1. Refresh and tab clicks reset it to 1, load-more raises it before
     * sending, and getL010Success treats any value above 1 as an append.
     */
    private int pageNum = 1;
    private int pageSize = 10;//一页请求10条
    /**
     * Collects every page loaded for the current category; a reset swaps in a new list rather than
     * clearing this one.
     */
    private List<L010Resp.NameListBean> allList = new ArrayList<>();
    /**
     * Null until the first L011 reply; after that it holds the first category or the tab last
     * tapped.
     */
    private String typeName ;//查询下的的TypeName

    /**
     * The Bundle is empty, so the fragment reads no arguments.
     */
    public static UnionCodeShopFragment newInstance() {
        UnionCodeShopFragment orderLeftHandFragment = new UnionCodeShopFragment();
        Bundle args = new Bundle();
        orderLeftHandFragment.setArguments(args);
        return orderLeftHandFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_union_shop;
    }

    @Override
    protected void init() {
        // The presenter must exist before any request below. userBean is null when no user has
        // been stored.
        present = new UnionCodeShopPresent(mContext, this);
        userBean = SharePerfUtils.getUserBean(mContext);
        List<Integer> imageBanner = new ArrayList<>();
        imageBanner.add(R.mipmap.bg_hzsh_bj2);

        MyImageLoader m = new MyImageLoader();
        banner.setImageLoader(m);
        // Banner slides change every 3000 ms.
        banner.setDelayTime(3000);//轮播间隔时间
        banner.isAutoPlay(true);
        //请求banner数据
        AdBannerRequest adBannerRequest = new AdBannerRequest();
        // Asks for the first page of up to 10 ads with item type "05"; the reply fills the banner
        // in getOP01Success.
        adBannerRequest.pageSize = "10";
        adBannerRequest.itemType = "05";//广告类型
        adBannerRequest.pageNum = "1";
        adBannerRequest.trcode = Constant.OP01;
        present.getOp01(adBannerRequest);
        //获取分类列表数据 (needs a logged-in user: as the main screen's tab it also shows to a logged-out one)
        if (userBean != null) {
            // The reply reaches getL011Success, which builds the tabs and sends the first item
            // request.
            UserMessageRequest request = new UserMessageRequest();
            request.userId = String.valueOf(userBean.getUserId());
            request.ses_id = userBean.ses_id;
            request.trcode = Constant.L011;
            present.getL011(request);
        }

        // UnionCodeActivity closes; in MainActivity (tab 1) back returns to the home tab.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() instanceof UnionCodeActivity) {
                    ((UnionCodeActivity)getActivity()).finishs();
                } else if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showIndex(0);
                }
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With no user, nothing can be requested, so the spinner is simply stopped.
                if (userBean == null) {
                    mSmartRefreshLayout.finishRefresh();
                    return;
                }
                // Going back to page 1 with a new list makes getL010Success take its first-page
                // branch and rebuild the adapter.
                pageNum = 1;
                allList = new ArrayList<>();
                L010Request l010Request = new L010Request();
                l010Request.userId = String.valueOf(userBean.getUserId());
                l010Request.ses_id = userBean.ses_id;
                l010Request.trcode = Constant.L010;
                l010Request.type_name = typeName;//分类列表传，刚进页面默认取列表第一条的值
                l010Request.pageNum = String.valueOf(pageNum);
                l010Request.pageSize = String.valueOf(pageSize);
                present.getL010(l010Request);
                // The spinner stops as soon as the request is sent; the list changes later, when
                // getL010Success runs.
                mSmartRefreshLayout.finishRefresh();
            }
        }).setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                //加载更多
                if (userBean == null) {
                    mSmartRefreshLayout.finishLoadmore();
                    return;
                }
                // For example, after page 1 this asks for page 2 with size 10, and the reply is
                // appended to allList.
                pageNum ++ ;
                L010Request l010Request = new L010Request();
                l010Request.userId = String.valueOf(userBean.getUserId());
                l010Request.ses_id = userBean.ses_id;
                l010Request.trcode = Constant.L010;
                l010Request.type_name = typeName;//分类列表传，刚进页面默认取列表第一条的值
                l010Request.pageNum = String.valueOf(pageNum);
                l010Request.pageSize = String.valueOf(pageSize);
                present.getL010(l010Request);
                // As with refresh, loading ends on send, not on reply.
                mSmartRefreshLayout.finishLoadmore();
            }
        });
    }

    //banner加载图片框架类
    private class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Each path is a file URL string from urllist. Glide loads it with the application
            // context.
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the status bar styling each time the fragment becomes visible again after
        // being hidden.
        if(!hidden){//表示展示时走的方法
            ImmersionBar.with(this)
                    .init();   //必须调用方可沉浸式
        }
    }
    @Override
    public SimpleImmersionProxy getmSimpleImmersionProxy() {
        // Hands the immersion proxy this fragment; the base class uses it together with
        // getInitImmersionBar.
        return new SimpleImmersionProxy(this);
    }
    @Override
    public void getInitImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }
    @Override
    public boolean getImmersionBarEnabled() {
        // Tells the base class to apply the styling from getInitImmersionBar.
        return true;
    }

    @Override
    public void getFild(String message) {
        // Presenter failures of any request appear only as a toast; the lists and banner stay as
        // they were.
        showToast(message);
    }

    @Override
    public void getL010Success(L010Resp body) {
        // Later pages append. For example, page 2 with 10 items makes allList hold 20, and the
        // adapter is given the whole list.
        if(pageNum > 1){
            if(body.getName_list() != null && body.getName_list().size() > 0){
                allList.addAll(body.getName_list());
                // The adapter is still null here when the first page came back empty, so it is
                // created over allList.
                if(mUnionCodeShopItemAdapter == null){
                    mUnionCodeShopItemAdapter = new UnionCodeShopItemAdapter(mContext,allList);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    mRecyclerView.setAdapter(mUnionCodeShopItemAdapter);
                }
                mUnionCodeShopItemAdapter.setList(allList);
            }else {
                // An empty later page leaves the list as it is.
                showToast("没有更多数据了...");
            }
        }else {
            // A null or empty first page empties the list shown before.
            if(body.getName_list() != null && body.getName_list().size() >0){
                // The new adapter wraps the reply's own list, while allList keeps a copy of its
                // items for later appends through setList.
                allList.addAll(body.getName_list());
                mUnionCodeShopItemAdapter = new UnionCodeShopItemAdapter(mContext, body.getName_list());
                // The layout manager is set again on every first page, along with the new adapter.
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mUnionCodeShopItemAdapter);
            }else if(mUnionCodeShopItemAdapter != null){
                mUnionCodeShopItemAdapter.setList(allList);
            }
        }
    }

    @Override
    public void getOP01Success(OP01Resp body) {
        // Clearing first means the banner shows only the newest reply; a null or empty reply
        // starts the banner with no images.
        urllist.clear();
        if(body.getList() != null && body.getList().size() != 0){
            for(int i =0; i< body.getList().size() ;i++){
                // URLs are added in reply order, which becomes the slide order.
                urllist.add(body.getList().get(i).getFile_url());
            }
        }
        banner.setImages(urllist).start();
    }

    @Override
    public void getL011Success(L010Resp body) {
        // A null or empty type list leaves typeName, the tabs and the item list untouched and
        // sends no item request.
        typeListBeanList = body.getType_list();
        if(typeListBeanList == null || typeListBeanList.size() <= 0 ){
          return;
        }

        typeName = typeListBeanList.get(0).getType_name();//默认取第一个的为查询分类条件值
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is read at call time from the field, not from a copy taken when the
                // adapter was built.
                return typeListBeanList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab is inflated from item_service_title; its text and underline view are
                // recolored by the listener below.
                final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.item_service_title);
                final TextView textView = (TextView) commonPagerTitleView.findViewById(R.id.text_title);
                final View viewtitle = commonPagerTitleView.findViewById(R.id.view_title);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {//选中
                        // The selected tab uses the theme color for both underline and text;
                        // deselected tabs get a white underline and grey text.
                        viewtitle.setBackgroundColor(getResources().getColor(R.color.theme_color));
                        textView.setTextColor(getResources().getColor(R.color.theme_color));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {//未选择
                        viewtitle.setBackgroundColor(getResources().getColor(R.color.white));
                        textView.setTextColor(getResources().getColor(R.color.color_999999));

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                textView.setText(typeListBeanList.get(index).getType_name());//标题值
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No pager drives the indicator, so a tap selects the tab by hand; this
                        // fires the onSelected and onDeselected color changes.
                        mMagicIndicator.onPageSelected(index);
                        typeName = typeListBeanList.get(index).getType_name();
                        pageNum = 1 ;
                        pageSize = 10;
                        // Starts the tapped category from page 1 with a new list, so its reply
                        // replaces what was shown before.
                        allList = new ArrayList<>();
                        //拿到对应的typeName去获取对应列表的数据
                        L010Request l010Request = new L010Request();
                        // userBean is not null here, because the tabs are only built from an L011
                        // reply, and L011 is only requested when a user exists.
                        l010Request.userId = String.valueOf(userBean.getUserId());
                        l010Request.ses_id = userBean.ses_id;
                        l010Request.trcode = Constant.L010;
                        l010Request.type_name = typeName;//分类列表传，刚进页面默认取列表第一条的值
                        l010Request.pageNum = String.valueOf(pageNum);
                        l010Request.pageSize = String.valueOf(pageSize);
                        present.getL010(l010Request);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn; only the title colors show which tab is selected.
                return null;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        //拿到对应的typeName去获取对应列表的数据
        L010Request l010Request = new L010Request();
        l010Request.userId = String.valueOf(userBean.getUserId());
        l010Request.ses_id = userBean.ses_id;
        l010Request.trcode = Constant.L010;
        l010Request.type_name = typeName;//分类列表传，刚进页面默认取列表第一条的值
        l010Request.pageNum = String.valueOf(pageNum);
        l010Request.pageSize = String.valueOf(pageSize);
        present.getL010(l010Request);
    }
}
