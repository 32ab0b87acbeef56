/*
 * Home screen of the large-font union code mode. init wires the back arrow, builds a three-column
 * menu grid and requests the user's code using the stored mobile number. The answer arrives in
 * getCodeScuess, which stores it in bean, shows the personal fields through StringUtils.desensit
 * and then requests the menu; that answer fills the grid in getLS02Success. The eye icon switches
 * the union name and certificate number between the desensit form and the raw values, and isShow
 * tracks which form is on screen. Leaving through the back arrow or tv_old sets the big_font
 * preference to false before finishing.
 */
package com.velroria.yuhuansmk.function.unioncard.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.velroria.yuhuansmk.function.home.bean.NoticeResponly;
import com.velroria.yuhuansmk.function.home.bean.OP03Resp;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.unioncard.bean.LS02AllReq;
import com.velroria.yuhuansmk.function.unioncard.bean.OP01Resp;
import com.velroria.yuhuansmk.function.unioncard.bean.UnionCodeReq;
import com.velroria.yuhuansmk.function.unioncard.bean.UnionCodeResp;
import com.velroria.yuhuansmk.function.unioncard.present.UnionCodeMainPresent;
import com.velroria.yuhuansmk.function.unioncard.present.UnionCodeView;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OldUnionCodeHomeActivity extends BaseActivity implements UnionCodeView {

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
    GhFunctionAdapter functionAdapter;
    @BindView(R.id.img_yj)
    ImageView img_yj;
    private List<MeunBean> menuBeanList = new ArrayList<>();
    UnionCodeMainPresent present;
    /**
     * This stays null until getCodeScuess runs, and the eye toggle in onClicks reads it.
     */
    UnionCodeResp bean;

    private boolean isShow = false;//是否显示全部信息

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_union_old_home;
    }

    @Override
    protected void init() {

        ImmersionBar.with(context).init();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing big_font before finishing matches the tv_old button, so both exits
                // leave the same preference behind.
                SharePerfUtils.putBoolean(OldUnionCodeHomeActivity.this, "big_font", false);
                finish();
            }
        });
        present = new UnionCodeMainPresent(this, this);
        recycle.setLayoutManager(new GridLayoutManager(this, 3));
        functionAdapter = new GhFunctionAdapter(menuBeanList, "1");
        recycle.setAdapter(functionAdapter);
        getcode();
    }

    private void getcode() {
        // If the stored user message is null, the next line throws.
        UserMessageResponly responly = SharePerfUtils.getUserMessageBean(this);
        UnionCodeReq req = new UnionCodeReq();
        req.setPhonever(responly.getMobileNo());
        // Constant coordinate strings are sent here instead of a device position.
        req.setLng("121.243109");
        req.setLat("28.146195");
        req.setTrcode(Constant.L002);

        present.getCode(req);

    }

    @Override
    public void getCodeScuess(UnionCodeResp bean) {
        this.bean = bean;
        name.setText("姓        名：" + StringUtils.desensit(bean.getName(), 3));
        unionName.setText("所属工会：" + StringUtils.desensit(bean.getLabourname()));
        cert.setText("身份证号：" + StringUtils.desensit(bean.getCertNo(), 1));


        // The menu is requested only after the code has arrived, so the grid stays empty when the
        // code request fails.
        LS02AllReq req = new LS02AllReq();

        req.setGh_more("1");
        req.trcode = Constant.LS02;
        present.getLs01(req);

    }

    @Override
    public void getLS02Success(MeunResp result) {
        functionAdapter.setToplistbean(result.getGhgfMenu());
    }

    @Override
    public void Fail(String msg) {
        // Both failed requests end here, so the user sees the message from either one as a toast.
        showToast(msg);
    }

    /**
     * The generated binding routes all three ids here, each behind its own debouncing listener.
     */
    @OnClick({R.id.tv_old, R.id.sm_code, R.id.img_yj})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_old:
                //进长版本
                SharePerfUtils.putBoolean(OldUnionCodeHomeActivity.this, "big_font", false);
                finish();
                break;
            case R.id.img_yj:
                // Tapping the eye before getCodeScuess has run leaves bean null. The resulting
                // NullPointerException is caught below and shown as a toast instead of crashing
                // the screen.
                try {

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
                } catch (Exception e) {
                    showToast("数据错误，请稍后再试");
                }
                break;
            case R.id.sm_code:
                // Opens UnionCodeTwoActivity on top of this screen without finishing it.
                startActivity(new Intent(OldUnionCodeHomeActivity.this, UnionCodeTwoActivity.class));
                break;
        }

    }

    /**
     * The callbacks from here down are required by UnionCodeView and left empty, so any such
     * result has no effect on this screen.
     */
    @Override
    public void getOP03Success(OP03Resp bean) {

    }

    @Override
    public void getNoticeScuess(NoticeResponly responly) {


    }

    @Override
    public void getG008Success(G008Resp resp) {

    }

    @Override
    public void getBannerSCuess(OP01Resp resp) {

    }
}
