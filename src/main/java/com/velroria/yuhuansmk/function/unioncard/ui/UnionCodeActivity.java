/*
 * Drives the union card home screen: a menu grid, an image banner, a scrolling notice bar and two
 * tabbed fragments. init registers with EventBus, creates the presenter and the menu adapter, then
 * builds the fragment list before the tab helper that uses it. The presenter's callbacks fill the
 * views. A banner reply also sends the notice request, so notices load only after a banner answer.
 * A banner tap sends an OP03 request, whose reply may open a web page. An event of type 3 switches
 * to the second tab, and onDestroy unregisters from the bus.
 */
package com.velroria.yuhuansmk.function.unioncard.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.home.adapter.GhFunctionAdapter;
import com.velroria.yuhuansmk.function.home.bean.G008Resp;
import com.velroria.yuhuansmk.function.home.bean.MeunBean;
import com.velroria.yuhuansmk.function.home.bean.MeunResp;
import com.velroria.yuhuansmk.function.home.bean.NoticeRequest;
import com.velroria.yuhuansmk.function.home.bean.NoticeResponly;
import com.velroria.yuhuansmk.function.home.bean.OP03Req;
import com.velroria.yuhuansmk.function.home.bean.OP03Resp;
import com.velroria.yuhuansmk.function.home.ui.CommonWebviewActivity;
import com.velroria.yuhuansmk.function.home.ui.NoticeActivity;
import com.velroria.yuhuansmk.function.unioncard.bean.OP01Resp;
import com.velroria.yuhuansmk.function.unioncard.bean.UnionCodeResp;
import com.velroria.yuhuansmk.function.unioncard.present.UnionCodeMainPresent;
import com.velroria.yuhuansmk.function.unioncard.present.UnionCodeView;
import com.velroria.yuhuansmk.rxjavamanager.event.EVentBean;
import com.velroria.yuhuansmk.rxjavamanager.utils.UsualUtils;
import com.velroria.yuhuansmk.utils.FragmentTabUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.library.adapter.BulletinAdapter;
import me.bakumon.library.view.BulletinView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnionCodeActivity extends BaseActivity implements UnionCodeView {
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
    UnionCodeResp bean;
    @BindView(R.id.msg_img)
    ImageView msg_img;
    @BindView(R.id.bulletin_view)
    BulletinView bulletinView;
    @BindView(R.id.more_notice)
    RelativeLayout more_notice;
    UnionCodeMainPresent present;
    GhFunctionAdapter functionAdapter;
    private List<MeunBean> menuBeanList = new ArrayList<>();
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    FragmentTabUtil tabUtil;
    private List<Fragment> mFragmentList;
    @Override
    protected void init() {
        ImmersionBar.with(this).init();
        // This registration pairs with the unregister in onDestroy. Without the unregister, the
        // default bus would keep delivering to a finished activity.
        EventBus.getDefault().register(this);
        present = new UnionCodeMainPresent(this, this);
        // The menu list starts empty. getLS02Success later hands the server's menu to the adapter.
        functionAdapter = new GhFunctionAdapter(menuBeanList, "0");
        recycle.setAdapter(functionAdapter);
        // initData must run before initView, because the FragmentTabUtil constructor takes
        // mFragmentList.
        initData();
        initView();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    private void initData() {
        // The index in this list is the tab index: 0 is the home fragment and 1 is the shop
        // fragment.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(UnionCodeHomeFragment.newInstance());
        mFragmentList.add(UnionCodeShopFragment.newInstance());
    }

    private void initView() {
        tabUtil = new FragmentTabUtil(getSupportFragmentManager(), mFragmentList, R.id.container, radioGroup);
        // Opens on index 0, the home fragment.
        tabUtil.displayFragment(0);
    }

    /**
     * pos is an index into mFragmentList, so 0 selects home and 1 selects shop.
     */
    public void showIndex(int pos) {
        tabUtil.setIndex(pos);
    }

    public void finishs() {
        finish();
    }

    @OnClick({R.id.back, R.id.more_notice, R.id.sm_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_notice:
                Intent intent = new Intent(UnionCodeActivity.this, NoticeActivity.class);
                // Uses the same notice type "2" as getNotice, so the full list shows the category
                // that the bulletin scrolls.
                intent.putExtra("noticeType", "2");
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.sm_code:
                startActivity(new Intent(this, UnionCodeTwoActivity.class));
                break;
        }
    }

    /**
     * Asks for the first page of up to 10 type-2 notices under the OP02 code. The reply arrives in
     * getNoticeScuess.
     */
    private void getNotice() {
        NoticeRequest request = new NoticeRequest();
        request.pageNum = "1";
        request.pageSize = "10";
        request.trcode = Constant.OP02;
        request.noticeType = "2";
        present.getOp02(request);
    }

    @Override
    public void getCodeScuess(UnionCodeResp bean) {

    }

    @Override
    public void getG008Success(G008Resp responly) {
        // The reply's authcode goes at the very end, right after the "authcode=" that ends the
        // base address.
        CommonWebviewActivity.start(this, Constant.web("https://portal.example/app/?i=207&c=entry&m=gh_zhzd&do=map&authcode=") + responly.getAuthcode());
    }

    @Override
    public void getLS02Success(MeunResp responly) {
        List<MeunBean> toplist = responly.getGhgfMenu();
        functionAdapter.setToplistbean(toplist);
    }

    @Override
    public void Fail(String msg) {
        showToast(msg);
    }

    @Override
    public void getBannerSCuess(OP01Resp responly) {
        // The notice request goes out before the banner result is checked, so notices load even
        // when the banner reply reports an error.
        getNotice();
        //轮播图
        if (responly.getResult().equals("0")) {
            List<String> images = new ArrayList<>();
            // Images are added in list order, so a banner position is also the index into
            // responly.getList().
            for (int i = 0; i < responly.getList().size(); i++) {
                images.add(responly.getList().get(i).getFile_url());
            }
            banner.setImages(images);
            banner.start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Repeated fast taps are dropped, so a double tap sends one OP03 request.
                    if (!UsualUtils.isFastDoubleClick()) {
                        OP03Req request = new OP03Req();
                        request.trcode = Constant.OP03;
                        // The tapped position picks the same entry whose image was shown, and that
                        // entry's ad id is sent.
                        request.adId = responly.getList().get(position).getAd_id();
                        present.getOp03(request);
                    }
                }
            });
        } else {
            showToast(responly.getMsg());
        }
    }

    @Override
    public void getNoticeScuess(NoticeResponly responly) {
        //公告栏滚动
        if (responly.getResult().equals("0")) {
            bulletinView.setAdapter(new SaleAdapter(this, responly.getData()));
        } else {
            // A result of "999996" opens the common dialog instead of a toast. Every other failure
            // shows the server's message.
            if (responly.getResult().equals("999996")) {
                showCommonDialog();
            } else {
                showToast(responly.getMsg());
            }
        }
    }

    @Override
    public void getOP03Success(OP03Resp responly) {
        if (responly.getResult().equals("0")) {
            // A successful reply with an empty ad address opens nothing.
            if (!TextUtils.isEmpty(responly.getAd_url()))
                startActivity(new Intent(this, CommonWebviewActivity.class).putExtra("url", responly.getAd_url()));
        } else {
            showToast(responly.getMsg());
        }
    }

    /**
     * Feeds the notice bar: each row inflates item_add and shows one notice's title.
     */
    public class SaleAdapter extends BulletinAdapter<NoticeResponly.DataBean> {

        public SaleAdapter(Context context, List<NoticeResponly.DataBean> datas) {
            super(context, datas);
        }

        @Override
        public View getView(int position) {
            View rootView = getRootView(R.layout.item_add);
            TextView textView = rootView.findViewById(R.id.text);
            textView.setText(mData.get(position).getNoticeTitle());
            return rootView;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_union_code;
    }
    /**
     * Delivered on the main thread. Only events of type 3 act, switching to tab 1, the shop
     * fragment. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayResult(EVentBean bean) throws InterruptedException {
        if (bean.type == 3) {
            showIndex(1);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
