/*
 * Shows the union-card home screen: the member's masked name, union and ID number, an auto-playing
 * ad banner, a scrolling notice strip and a four-column menu grid. Loading runs as a chain through
 * the presenter. init requests the code data, its success callback fires the banner and menu
 * requests, and the banner callback then requests the notices, so each later section waits on the
 * earlier response. The stored response in bean is reused by the eye toggle to switch between
 * masked and full text. Banner taps go through an ad lookup whose result opens a web page, and the
 * other taps open sibling screens.
 */
package com.velroria.yuhuansmk.function.unioncard.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseFragment;
import com.velroria.yuhuansmk.function.code.ui.ScanActivity;
import com.velroria.yuhuansmk.function.home.adapter.GhFunctionAdapter;
import com.velroria.yuhuansmk.function.home.bean.AdBannerRequest;
import com.velroria.yuhuansmk.function.home.bean.G008Resp;
import com.velroria.yuhuansmk.function.home.bean.MeunBean;
import com.velroria.yuhuansmk.function.home.bean.MeunResp;
import com.velroria.yuhuansmk.function.home.bean.NoticeRequest;
import com.velroria.yuhuansmk.function.home.bean.NoticeResponly;
import com.velroria.yuhuansmk.function.home.bean.OP03Req;
import com.velroria.yuhuansmk.function.home.bean.OP03Resp;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.home.ui.CommonWebviewActivity;
import com.velroria.yuhuansmk.function.home.ui.NoticeActivity;
import com.velroria.yuhuansmk.function.unioncard.bean.LS02AllReq;
import com.velroria.yuhuansmk.function.unioncard.bean.OP01Resp;
import com.velroria.yuhuansmk.function.unioncard.bean.UnionCodeReq;
import com.velroria.yuhuansmk.function.unioncard.bean.UnionCodeResp;
import com.velroria.yuhuansmk.function.unioncard.present.UnionCodeMainPresent;
import com.velroria.yuhuansmk.function.unioncard.present.UnionCodeView;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.rxjavamanager.utils.UsualUtils;
import com.velroria.yuhuansmk.utils.GlideImageLoader;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.library.adapter.BulletinAdapter;
import me.bakumon.library.view.BulletinView;

/**
 * Implements UnionCodeView so the presenter can call back with each response, or with a failure
 * message through Fail.
 */
public class UnionCodeHomeFragment extends BaseFragment implements UnionCodeView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.union_name)
    TextView unionName;
    @BindView(R.id.cert)
    TextView cert;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.msg_img)
    ImageView msg_img;
    @BindView(R.id.bulletin_view)
    BulletinView bulletinView;
    @BindView(R.id.more_notice)
    RelativeLayout more_notice;
    @BindView(R.id.img_yj)
    ImageView img_yj;
    /**
     * Starts empty and is handed to the adapter in init; the real menu arrives later through
     * setToplistbean.
     */
    private List<MeunBean> menuBeanList = new ArrayList<>();
    GhFunctionAdapter functionAdapter;
    /**
     * False while the union name and ID number are masked, which matches how getCodeScuess first
     * fills them; each eye tap flips it.
     */
    private boolean isShow = false;
    /**
     * Set in onAttach and used by init, every request and every Intent, so it is only available
     * once the fragment is attached.
     */
    private Context mcontext;
    /**
     * Null until getCodeScuess stores the response; the eye toggle does nothing while it is null.
     */
    UnionCodeResp bean;
    UnionCodeMainPresent present;

    /**
     * Creates the fragment with an empty argument Bundle; no argument is read back in this class.
     */
    public static UnionCodeHomeFragment newInstance() {
        Bundle args = new Bundle();
        UnionCodeHomeFragment fragment = new UnionCodeHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_union_home;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mcontext = context;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).init();
        // The presenter has to exist before getcode below, which sends the first request through
        // it.
        present = new UnionCodeMainPresent(mcontext, this);
        // After the status colour, the banner is set to load page images with Glide and
        // auto-advance every 3000 ms with a depth-page transition.
        setStatusColor(R.color.theme_color);

        //banner
        banner.setImageLoader(new GlideImageLoader())
                .setBannerStyle(1)
                .setBannerAnimation(Transformer.DepthPage)
                .isAutoPlay(true)
                .setDelayTime(3000)
                .setIndicatorGravity(6);
        //功能模块
        recycle.setLayoutManager(new GridLayoutManager(mcontext, 4));
        // The adapter shares menuBeanList, which stays empty until getLS02Success supplies the
        // real menu.
        functionAdapter = new GhFunctionAdapter(menuBeanList, "0");
        recycle.setAdapter(functionAdapter);
        // Starts the load chain; the banner, the menu and the notices are requested only after
        // this call succeeds.
        getcode();
        // Tapping any scrolling notice acts like tapping the more-notices row, so it opens the
        // full notice list.
        bulletinView.setOnBulletinItemClickListener(position -> more_notice.performClick());
    }

    /**
     * Builds the code request from the stored user's mobile number plus fixed longitude and
     * latitude strings, tagged with the L002 transaction code.
     */
    private void getcode() {
        UserMessageResponly userMessageBean = SharePerfUtils.getUserMessageBean(mcontext);
        UnionCodeReq unionCodeReq = new UnionCodeReq();
        unionCodeReq.setPhonever(userMessageBean.getMobileNo());
        unionCodeReq.setLng("121.243109");
        unionCodeReq.setLat("28.146195");
        unionCodeReq.setTrcode(Constant.L002);
        present.getCode(unionCodeReq);
    }

    /**
     * Asks for page 1 with up to 10 notices of type 2, the same type the more-notices screen is
     * opened with.
     */
    private void getNotice() {
        NoticeRequest noticeRequest = new NoticeRequest();
        noticeRequest.pageNum = "1";
        noticeRequest.pageSize = "10";
        noticeRequest.trcode = Constant.OP02;
        noticeRequest.noticeType = "2";
        present.getOp02(noticeRequest);
    }

    @Override
    public void getInitImmersionBar() {
        ImmersionBar.with(this).init();
    }

    /**
     * Reports immersion as disabled to BaseFragment; the status bar is set up directly in init and
     * onHiddenChanged instead.
     */
    @Override
    public boolean getImmersionBarEnabled() {
        return false;
    }

    /**
     * When the fragment becomes visible again after being hidden, the status bar settings are
     * applied again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ImmersionBar.with(this)
                    .init();
        }
    }

    /**
     * A single handler serves six views; sm_code, tv_scan and tv_old have no fields and are bound
     * only for clicks.
     */
    @OnClick({R.id.back, R.id.more_notice, R.id.sm_code, R.id.tv_scan, R.id.tv_old, R.id.img_yj})
    public void onClick(View view) {
        switch (view.getId()) {
            // Closes through finishs on the host, so the host activity has to be a
            // UnionCodeActivity for this cast.
            case R.id.back:
                ((UnionCodeActivity)getActivity()).finishs();
                break;
            case R.id.more_notice:
                //全部消息
                Intent intent1 = new Intent(mcontext, NoticeActivity.class);
                intent1.putExtra("noticeType", "2");
                startActivity(intent1);
                break;
            case R.id.sm_code:
                Intent intent = new Intent(mcontext, UnionCodeTwoActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_scan:
                startActivity(new Intent(mcontext, ScanActivity.class));
                break;
            case R.id.tv_old:
                startActivity(new Intent(mcontext, OldUnionCodeHomeActivity.class));
                break;
            // The eye toggle does nothing before the code data arrives. After that, each tap
            // switches the union name and ID number between masked and full text and swaps the eye
            // icon, while the name stays masked.
            case R.id.img_yj:
                if (bean == null) {
                    break;
                }
                if (isShow) {
                    isShow = false;
                    unionName.setText("所属工会：" + StringUtils.desensit(bean.getLabourname()));
                    cert.setText("身份证号：" + StringUtils.desensit(bean.getCertNo(), 1));
                    img_yj.setBackgroundResource(R.mipmap.old_close);
                } else {
                    isShow = true;
                    unionName.setText("所属工会：" + bean.getLabourname());
                    cert.setText("身份证号：" + bean.getCertNo());
                    img_yj.setBackgroundResource(R.mipmap.old_open);

                }
                break;
        }
    }

    @Override
    public SimpleImmersionProxy getmSimpleImmersionProxy() {
        return null;
    }

    /**
     * Stores the response for the eye toggle and shows all three fields masked. It then requests
     * page 1 of up to 10 banner ads of item type 03, and the menu with gh_more 0.
     */
    @Override
    public void getCodeScuess(UnionCodeResp uscrd) {
        bean = uscrd;
        name.setText("姓        名：" + StringUtils.desensit(uscrd.getName(), 3));
        unionName.setText("所属工会：" + StringUtils.desensit(bean.getLabourname()));
        cert.setText("身份证号：" + StringUtils.desensit(uscrd.getCertNo(), 1));
        AdBannerRequest adBannerRequest = new AdBannerRequest();
        adBannerRequest.pageSize = "10";
        adBannerRequest.itemType = "03";
        adBannerRequest.pageNum = "1";
        adBannerRequest.trcode = Constant.OP01;
        present.getBanner(adBannerRequest);
        LS02AllReq ls02AllReq = new LS02AllReq();
        ls02AllReq.setGh_more("0");
        ls02AllReq.trcode = Constant.LS02;
        present.getLs01(ls02AllReq);
    }

    /**
     * Opens the web page built from a fixed base address, the number 207 and the authcode from
     * this response.
     */
    @Override
    public void getG008Success(G008Resp g008Resp) {
        //跳转H5
        int i = 207;
        CommonWebviewActivity.start(mcontext, Constant.web("https://union.example/app/?i=") + i + "&c=entry&m=gh_zhzd&do=map&authcode=" + g008Resp.getAuthcode());
    }

    /**
     * Appends a 其他模块 entry with code menu_all to the returned list itself, so the grid ends with
     * it each time. It then sets the big_font preference to false before handing the list to the
     * adapter.
     */
    @Override
    public void getLS02Success(MeunResp s010MainMenuResp) {
        MeunBean bean = new MeunBean();
        bean.setFunc_name("其他模块");
        bean.setFunc_code("menu_all");
        s010MainMenuResp.getGhgfMenu().add(bean);
        SharePerfUtils.putBoolean(mcontext, "big_font", false);
        functionAdapter.setToplistbean(s010MainMenuResp.getGhgfMenu());
    }


    @Override
    public void Fail(String mssg) {
        showToast(mssg);
    }

    /**
     * The notices are requested first, so the notice strip loads whether or not the banner result
     * is 0.
     */
    @Override
    public void getBannerSCuess(OP01Resp bannerResp) {
        getNotice();
        if (bannerResp.getResult().equals("0")) {
            //banner
            List<String> data = new ArrayList<>();
            // Image URLs are collected in list order, so a clicked banner position maps straight
            // back to the same list index.
            for (int i = 0; i < bannerResp.getList().size(); i++) {
                data.add(bannerResp.getList().get(i).getFile_url());
            }
            banner.setImages(data)
                    .start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Rapid repeat taps are ignored; otherwise the tapped ad's id is sent as an
                    // OP03 request, whose answer goes to getOP03Success.
                    if (!UsualUtils.isFastDoubleClick()) {
                        OP03Req op03Req = new OP03Req();
                        op03Req.trcode = Constant.OP03;
                        op03Req.adId = bannerResp.getList().get(position).getAd_id();
                        present.getOp03(op03Req);
                    }
                }
            });
        } else {
            showToast(bannerResp.getMsg());
        }
    }

    @Override
    public void getNoticeScuess(NoticeResponly ns009AnncmtResp) {
        // Result 0 fills the notice strip, 999996 opens the base class's common dialog, and any
        // other result shows the server message.
        if (ns009AnncmtResp.getResult().equals("0")) {
            bulletinView.setAdapter(new SaleAdapter(mcontext, ns009AnncmtResp.getData()));
        } else if (ns009AnncmtResp.getResult().equals("999996")) {
            showCommonDialog();
        } else {
            showToast(ns009AnncmtResp.getMsg());
        }
    }

    @Override
    public void getOP03Success(OP03Resp op03Resp) {
        // On result 0 the ad's web page opens only if the response carries a URL; an empty URL
        // does nothing.
        if (op03Resp.getResult().equals("0")){
            //跳H5
            if (!TextUtils.isEmpty(op03Resp.getAd_url())){
                startActivity(new Intent(mcontext,CommonWebviewActivity.class).putExtra("url",op03Resp.getAd_url()));
            }
        }else{
            showToast(op03Resp.getMsg());
        }
    }

    /**
     * Supplies the notice strip with one row per notice.
     */
    public class SaleAdapter extends BulletinAdapter<NoticeResponly.DataBean> {

        public SaleAdapter(Context context, List<NoticeResponly.DataBean> data) {
            super(context, data);
        }

        @Override
        public View getView(int pos) {
            View view = getRootView(R.layout.item_add);
            TextView tvSales = view.findViewById(R.id.text);
            tvSales.setText(mData.get(pos).getNoticeTitle());
            return view;
        }
    }
}
