/*
 * The home tab. init registers for EventBus, builds the presenter, attaches three adapters that
 * share final lists with this fragment, shows the cached menus, and then loadData sends five
 * requests at once. The presenter answers through the MainFragmentView callbacks. In each callback
 * a result of "0" updates the screen, "999996" opens the common dialog, and anything else shows
 * the message as a toast. A pull-to-refresh runs until the menu reply or returnFail ends it.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseFragment;
import com.velroria.yuhuansmk.function.greentravel.activity.GreenTravelRankActivity;
import com.velroria.yuhuansmk.function.home.adapter.BottomPicAdapter;
import com.velroria.yuhuansmk.function.home.adapter.FunctionAdapter;
import com.velroria.yuhuansmk.function.home.adapter.NoticeAdapter;
import com.velroria.yuhuansmk.function.home.bean.AdBannerRequest;
import com.velroria.yuhuansmk.function.home.bean.AdBannerResponly;
import com.velroria.yuhuansmk.function.home.bean.DzsbBean;
import com.velroria.yuhuansmk.function.home.bean.ElecSignResp;
import com.velroria.yuhuansmk.function.home.bean.MeunBean;
import com.velroria.yuhuansmk.function.home.bean.MeunResp;
import com.velroria.yuhuansmk.function.home.bean.NoticeRequest;
import com.velroria.yuhuansmk.function.home.bean.NoticeResponly;
import com.velroria.yuhuansmk.function.home.bean.SC001Resp;
import com.velroria.yuhuansmk.function.home.bean.UserMessageRequest;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.home.present.MainFragmentPresent;
import com.velroria.yuhuansmk.function.home.view.MainFragmentView;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.function.login.ui.LoginActivity;
import com.velroria.yuhuansmk.rxjavamanager.event.EVentBean;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.FcunManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import essclib.pingan.ai.request.biap.Biap;
import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;
import me.bakumon.library.adapter.BulletinAdapter;
import me.bakumon.library.view.BulletinView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: the user's street information (SC001), a picture from the home banner (OP01), the
 * menu grid and the picture menus (LS01), the notice ticker and list (OP02), the code button, the
 * scan button, the certificate entries and the electronic social-security card. Pull to refresh
 * reloads everything; a saved menu (EVentBean 1) or a changed default certificate (EVentBean 2)
 * reloads the menus and the profile; EVentBean 3 (from the union screens) shows the shop tab.
 */
public class FragmentMain extends BaseFragment implements MainFragmentView {

    @BindView(R.id.recycle_meun)
    RecyclerView recycleMeun;
    @BindView(R.id.recycle_news)
    RecyclerView recycleNews;
    @BindView(R.id.more_notice)
    RelativeLayout moreNotice;
    @BindView(R.id.more_news)
    RelativeLayout moreNews;
    @BindView(R.id.bulletin_view)
    BulletinView bulletinView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bottom_meun)
    RecyclerView bottomMeun;
    @BindView(R.id.stree)
    TextView stree;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.sm_code)
    ImageView smCode;

    /** Notice type of the home ticker and of the list opened by "more". */
    private static final String NOTICE_TYPE = "1";

    /**
     * Set in onAttach and used by every request, adapter and intent, so init relies on attach
     * having happened first.
     */
    private Context mcontext;
    /**
     * Stays null until init; onHiddenChanged and onEvent check it because either can fire before
     * init has run.
     */
    private MainFragmentPresent present;
    private FunctionAdapter functionAdapter;
    private BottomPicAdapter bottomPicAdapter;
    private NoticeAdapter noticeAdapter;
    /**
     * The same instance is handed to FunctionAdapter and refilled in place by showMeun, which is
     * why it is final and never replaced.
     */
    private final List<MeunBean> meunList = new ArrayList<>();
    private final List<MeunBean> bottomList = new ArrayList<>();
    /**
     * Shared with NoticeAdapter; getNoticeScuess refills it in place and then notifies the
     * adapter.
     */
    private final List<NoticeResponly.DataBean> newsList = new ArrayList<>();

    /**
     * The arguments bundle is empty; the fragment reads nothing from it.
     */
    public static FragmentMain newInstance() {
        Bundle args = new Bundle();
        FragmentMain fragment = new FragmentMain();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mcontext = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void init() {
        // Registration lasts until onDestroy, so init can run again while still registered, and
        // EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        present = new MainFragmentPresent(mcontext, this);

        // A four-column grid, so for example nine tiles fill two full rows and one tile of a
        // third.
        recycleMeun.setLayoutManager(new GridLayoutManager(mcontext, 4));
        functionAdapter = new FunctionAdapter(meunList);
        recycleMeun.setAdapter(functionAdapter);

        bottomMeun.setLayoutManager(getLayoutManager(TYPE_VERTICAL, false));
        bottomPicAdapter = new BottomPicAdapter(bottomList);
        bottomMeun.setAdapter(bottomPicAdapter);

        recycleNews.setLayoutManager(getLayoutManager(TYPE_VERTICAL, false));
        // Tapping a notice with an empty link does nothing.
        noticeAdapter = new NoticeAdapter(newsList, bean -> {
            if (!TextUtils.isEmpty(bean.getLinkUrl())) {
                CommonWebviewActivity.start(mcontext, bean.getLinkUrl());
            }
        });
        recycleNews.setAdapter(noticeAdapter);

        // A ticker tap ignores the position and runs the "more" click, which opens the same notice
        // list.
        bulletinView.setOnBulletinItemClickListener(position -> moreNotice.performClick());

        // Only pull-down is enabled. finishRefresh is called in queryMeunScuess and returnFail, so
        // the spinner stops only on those two callbacks.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(refreshlayout -> loadData());

        // The menus saved by the last LS01 show at once; the request below replaces them.
        MeunResp cached = SharePerfUtils.getMeun(mcontext);
        if (cached != null) {
            showMeun(cached);
        }
        loadData();
    }

    /**
     * The five requests are sent back to back without waiting for each other, so replies may
     * arrive in any order, and each one updates only its own part of the screen.
     */
    private void loadData() {
        getUserMessage();
        getSC001();
        getMeun();
        getBanner();
        getNotice();
    }

    /**
     * With no stored login bean, userId and ses_id stay unset. Only the LS01 call is sent that
     * way, because U005 and SC001 return early when logged out.
     */
    private UserMessageRequest userRequest(String trcode) {
        UserMessageRequest request = new UserMessageRequest();
        RegisterResponly userBean = SharePerfUtils.getUserBean(mcontext);
        if (userBean != null) {
            request.userId = String.valueOf(userBean.getUserId());
            request.ses_id = userBean.getSes_id();
        }
        request.trcode = trcode;
        return request;
    }

    private void getUserMessage() {
        // Logged-out users skip the profile request entirely, so no profile gets cached for them.
        if (SharePerfUtils.getUserBean(mcontext) == null) return;
        present.getUserMessage(userRequest(Constant.U005));
    }

    private void getSC001() {
        if (SharePerfUtils.getUserBean(mcontext) == null) return;
        present.getSC001(userRequest("SC001"));
    }

    private void getMeun() {
        // Menus load even when logged out, with the session fields left empty.
        present.getMeun(userRequest("LS01"));
    }

    /**
     * Fixed position, channel and item codes, asking for the first page of 10. getBannerSCuess
     * only ever shows the first entry.
     */
    private void getBanner() {
        AdBannerRequest request = new AdBannerRequest();
        request.trcode = Constant.OP01;
        request.positionType = "01";
        request.positionChannel = "10";
        request.itemType = "01";
        request.pageNum = "1";
        request.pageSize = "10";
        present.getBanner(request);
    }

    /**
     * Asks for the first page of 10 with the same NOTICE_TYPE that the list screen receives, so
     * the ticker and the "more" list show the same kind of notice.
     */
    private void getNotice() {
        NoticeRequest request = new NoticeRequest();
        request.pageNum = "1";
        request.pageSize = "10";
        request.trcode = Constant.OP02;
        request.noticeType = NOTICE_TYPE;
        present.getNotice(request);
    }

    @Override
    public SimpleImmersionProxy getmSimpleImmersionProxy() {
        return new SimpleImmersionProxy(this);
    }

    @Override
    public boolean getImmersionBarEnabled() {
        return true;
    }

    @Override
    public void getInitImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The profile is reloaded every time the tab becomes visible again, so the code and card
        // buttons use fresh flags.
        if (!hidden && present != null) {
            getUserMessage();
        }
    }

    @OnClick({R.id.more_notice, R.id.more_news, R.id.sm_code, R.id.ly_honor, R.id.ly_elec, R.id.img_scan, R.id.more_cert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more_notice:
            case R.id.more_news:
                Intent intent = new Intent(mcontext, NoticeActivity.class);
                intent.putExtra("noticeType", NOTICE_TYPE);
                startActivity(intent);
                break;
            case R.id.sm_code:
                if (!checkLogin()) return;
                // This is the profile cached by the last successful U005. Before one arrives, the
                // button only shows a toast.
                UserMessageResponly bean = SharePerfUtils.getUserMessageBean(mcontext);
                if (bean != null) {
                    MeunBean meunBean = new MeunBean();
                    meunBean.setVilidate("4");
                    meunBean.setFunc_code(bean.getFuncCode());
                    meunBean.setFunc_state(bean.getFuncState());
                    meunBean.setJump_url(bean.getJumpUrl());
                    new FcunManager(mcontext).judageCondition(meunBean, "0");
                } else {
                    showToast("展码失败，请稍后再试");
                }
                break;
            case R.id.ly_honor:
                if (!checkLogin()) return;
                GreenTravelRankActivity.startAction(mcontext);
                break;
            case R.id.ly_elec:
                if (!checkLogin()) return;
                openElecCard();
                break;
            // Scanning needs no login here; FcunManager.judageCondition decides what happens next.
            case R.id.img_scan:
                MeunBean scan = new MeunBean();
                scan.setFunc_code("SCAN");
                scan.setVilidate("4");
                new FcunManager(mcontext).judageCondition(scan, "0");
                break;
            case R.id.more_cert:
                if (!checkLogin()) return;
                startActivity(new Intent(mcontext, CertLiatActivity.class));
                break;
        }
    }

    /**
     * Opens the login screen and returns false, so the caller stops after it.
     */
    private boolean checkLogin() {
        if (SharePerfUtils.getUserBean(mcontext) == null) {
            startActivity(new Intent(mcontext, LoginActivity.class));
            return false;
        }
        return true;
    }

    /**
     * A verified user whose card is already signed (essFlag "1") goes straight to the card through
     * A001; everybody else goes through the card screen first.
     */
    private void openElecCard() {
        UserMessageResponly bean = SharePerfUtils.getUserMessageBean(mcontext);
        if (bean != null && "0".equals(bean.getVerifyFlag()) && "1".equals(bean.getEssFlag())) {
            // The presenter answers through returnSign.
            present.getSign(0);
        } else {
            ElecCardActivity.startAction(mcontext);
        }
    }

    @Override
    public void returnSign(ElecSignResp result) {
        // The SDK main address and the sign are joined with "?", so a main address M and a sign S
        // give "M?S".
        String url = Biap.getInstance().getMainUrl() + "?" + result.ess_sign;
        EsscSDK.getInstance().startSdk(getActivity(), url, new ESSCCallBack() {
            @Override
            public void onESSCResult(String dzsb) {
                // An empty result closes the SDK after the toast, and nothing reaches A002.
                if (TextUtils.isEmpty(dzsb)) {
                    showToast("电子社保卡数据错误");
                    EsscSDK.getInstance().closeSDK();
                    return;
                }
                DzsbBean dzsbBean = new Gson().fromJson(dzsb, DzsbBean.class);
                String type = dzsbBean.getActionType();
                // Any other action type leads to no call at all.
                if ("001".equals(type) || "002".equals(type) || "003".equals(type) || "006".equals(type)) {
                    present.A002(dzsbBean);
                }
            }
        });
    }

    @Override
    public void returnFail(String msg) {
        // Stops a running refresh before showing the message.
        finishRefresh(refreshLayout);
        showToast(msg);
    }

    @Override
    public void queryMessageScuess(UserMessageResponly result) {
        // Only a result of "0" replaces the cached profile; on any other result the previous
        // profile stays cached.
        if ("0".equals(result.getResult())) {
            SharePerfUtils.setUserMessageBean(mcontext, result);
        } else if ("999996".equals(result.getResult())) {
            showCommonDialog();
        } else {
            showToast(result.getMsg());
        }
    }

    @Override
    public void queryMessageFaluer(String msg) {
        showToast(msg);
    }

    @Override
    public void getBannerSCuess(AdBannerResponly result) {
        // Only the first entry's picture goes into bg, and an empty or null list leaves the
        // earlier picture in place.
        if ("0".equals(result.getResult())) {
            if (result.getList() != null && !result.getList().isEmpty()) {
                Glide.with(this).load(result.getList().get(0).getFile_url()).into(bg);
            }
        } else {
            showToast(result.getMsg());
        }
    }

    @Override
    public void getBannerFailure(String msg) {
        showToast(msg);
    }

    @Override
    public void queryMeunScuess(MeunResp result) {
        // Called first, so the spinner stops whatever the result turns out to be.
        finishRefresh(refreshLayout);
        if ("0".equals(result.getResult())) {
            // Saved before it is shown, so the next init displays these menus immediately.
            SharePerfUtils.setMeun(mcontext, result);
            showMeun(result);
        } else if ("999996".equals(result.getResult())) {
            showCommonDialog();
        } else {
            showToast(result.getMsg());
        }
    }

    /**
     * The grid holds the top and middle menus and ends with a "全部" tile that opens every menu;
     * the bottom menus are shown as pictures.
     */
    private void showMeun(MeunResp result) {
        // Rebuilt from scratch each time, so a repeated reply cannot duplicate tiles: 3 top and 4
        // middle entries give 8 tiles, counting the "全部" tile.
        meunList.clear();
        if (result.getTopdata() != null) meunList.addAll(result.getTopdata());
        if (result.getMiddata() != null) meunList.addAll(result.getMiddata());
        MeunBean all = new MeunBean();
        all.setFunc_name("全部");
        all.setFunc_code("menu_all");
        meunList.add(all);
        // The same list instance that the adapter already holds is handed over again.
        functionAdapter.setToplistbean(meunList);
        bottomList.clear();
        if (result.getFootdata() != null) bottomList.addAll(result.getFootdata());
        bottomPicAdapter.setToplistbean(bottomList);
    }

    @Override
    public void querySC001Success(SC001Resp result) {
        // On any other result the earlier street text stays, and no message is shown.
        if ("0".equals(result.getResult())) {
            stree.setText(result.getStreet());
            info.setText(result.getInfo());
        }
    }

    @Override
    public void getNoticeScuess(NoticeResponly result) {
        if ("0".equals(result.getResult())) {
            // A null list counts as empty. An empty reply leaves the previous ticker adapter in
            // place but clears the notice list below it.
            List<NoticeResponly.DataBean> data = result.getData() == null ? new ArrayList<>() : result.getData();
            if (!data.isEmpty()) {
                bulletinView.setAdapter(new NoticeBulletinAdapter(mcontext, data));
            }
            newsList.clear();
            newsList.addAll(data);
            noticeAdapter.notifyDataSetChanged();
        } else if ("999996".equals(result.getResult())) {
            showCommonDialog();
        } else {
            showToast(result.getMsg());
        }
    }

    @Override
    public void getNoticeFailure(String msg) {
        showToast(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EVentBean bean) {
        // Events that arrive before init are ignored, because present is still null.
        if (present == null) return;
        // Type 1 reloads only the menus, while type 2 reloads the profile and the menus.
        if (bean.type == 1) {
            getMeun();
        } else if (bean.type == 2) {
            getUserMessage();
            getMeun();
        } else if (bean.type == 3 && getActivity() instanceof MainActivity
                && SharePerfUtils.getUserBean(mcontext) != null) {
            // The union screens (logged in only) ask for the shop (普惠商城) tab.
            ((MainActivity) getActivity()).showIndex(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here rather than when the view goes, so one registration covers view
        // recreation; that is why init checks before registering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Ticker rows: one notice title each.
     */
    public class NoticeBulletinAdapter extends BulletinAdapter<NoticeResponly.DataBean> {

        /**
         * The list is kept by BulletinAdapter as mData; getView reads each title from it by
         * position.
         */
        public NoticeBulletinAdapter(Context context, List<NoticeResponly.DataBean> data) {
            super(context, data);
        }

        @Override
        public View getView(int position) {
            // Every call inflates a fresh row; no row is reused.
            View rootView = getRootView(R.layout.item_main_notice);
            TextView textView = rootView.findViewById(R.id.text);
            textView.setText(mData.get(position).getNoticeTitle());
            return rootView;
        }
    }
}
