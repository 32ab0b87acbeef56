/*
 * Home screen with two three-column grids of fixed menu entries and a panel showing the signed-in
 * user's details. init fills toplist and bottomlist with hard-coded MeunBean items, creates
 * OldMainPresnt, then asks it for the user record using the user id and session id stored by
 * SharePerfUtils. The presenter answers through queryMessageScuess or queryMessageFaluer, and a
 * result of "0" is saved back to SharePerfUtils. Two image toggles, cert_select and bank_select,
 * switch the certificate and bank card numbers between raw text and their StringUtils.desensit
 * output. The reply handler follows whichever state the toggles are in.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.home.adapter.FunctionAdapter;
import com.velroria.yuhuansmk.function.home.bean.MeunBean;
import com.velroria.yuhuansmk.function.home.bean.UserMessageRequest;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.home.present.OldMainPresnt;
import com.velroria.yuhuansmk.function.home.view.OldMainView;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 老版功能首页
 */

public class OldEdittionMainActivity extends BaseActivity implements OldMainView {
    @BindView(R.id.tool_bar)
    ToolBar toolBar;

    @BindView(R.id.recycle_meun)
    RecyclerView recycleMeun;
    @BindView(R.id.recycle_news)
    RecyclerView recycleNews;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.cert)
    TextView cert;
    @BindView(R.id.card)
    TextView card;
    @BindView(R.id.bank_card)
    TextView bankCard;

    /**
     * toplist feeds recycleMeun through adapter2, and bottomlist feeds recycleNews through
     * adapter.
     */
    List<MeunBean> toplist = new ArrayList<>();
    List<MeunBean> bottomlist = new ArrayList<>();
    FunctionAdapter adapter2;
    FunctionAdapter adapter;

    @BindView(R.id.cert_img)
    ImageView certImg;
    @BindView(R.id.bank_img)
    ImageView bankImg;

    /**
     * true means the raw number is on screen. Both flags start false, so the first reply renders
     * the desensit form.
     */
    boolean cert_select = false;
    boolean bank_select = false;

    OldMainPresnt presnt;

    /**
     * Holds the latest reply, stored before its result is checked. onClick reads the numbers from
     * here and ignores taps while it is still null.
     */
    UserMessageResponly bean;

    @Override
    protected void init() {
        toolBar.setTitle("便民玉环");

        recycleMeun.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter must exist before initTopData runs, because that method passes the filled
        // list to adapter2.setToplistbean.
        adapter2 = new FunctionAdapter(toplist);
        recycleMeun.setAdapter(adapter2);
        initTopData();

        recycleNews.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new FunctionAdapter(bottomlist);
        recycleNews.setAdapter(adapter);
        initTopData2();
        presnt = new OldMainPresnt(this, this);
        queryMessage();
    }

    /**
     * Adds three entries in display order. Unlike the first two, the third sets no Vilidate value.
     */
    private void initTopData() {
        MeunBean bean = new MeunBean();
        bean.setDrawable(R.mipmap.old_scan);
        bean.setFunc_name("扫一扫");
        bean.setFunc_code("SCAN");
        bean.setVilidate("4");

        MeunBean bean2 = new MeunBean();
        bean2.setDrawable(R.mipmap.old_code);
        bean2.setFunc_name("市民码");
        bean2.setVilidate("4");
        bean2.setFunc_code("CITI_CODE");

        MeunBean bean3 = new MeunBean();
        bean3.setDrawable(R.mipmap.old_edidtion);
        bean3.setFunc_name("标准版");
        bean3.setFunc_code("STANDARD");

        toplist.add(bean);
        toplist.add(bean2);
        toplist.add(bean3);
        adapter2.setToplistbean(toplist);
    }

    /**
     * Adds five entries in display order. The transfer entry uses Vilidate "3" and the other four
     * use "4".
     */
    private void initTopData2() {
        MeunBean bean = new MeunBean();
        bean.setDrawable(R.mipmap.old_cz);
        bean.setFunc_name("充值");
        bean.setFunc_code("CITI_CARD_CHG");
        bean.setVilidate("4");

        MeunBean bean2 = new MeunBean();
        bean2.setDrawable(R.mipmap.old_zz);
        bean2.setFunc_name("转账");
        bean2.setVilidate("3");
        bean2.setFunc_code("TRANSFER_ACCOUNTS");

        MeunBean bean3 = new MeunBean();
        bean3.setDrawable(R.mipmap.old_ccm);
        bean3.setFunc_name("乘车码");
        bean3.setFunc_code("BUS_CODE");
        bean3.setVilidate("4");

        MeunBean bean4 = new MeunBean();
        bean4.setDrawable(R.mipmap.old_recoder);
        bean4.setFunc_name("使用记录");
        bean4.setFunc_code("TRAN_DATA");
        bean4.setVilidate("4");

        MeunBean bean5 = new MeunBean();
        bean5.setDrawable(R.mipmap.old_banlance);
        bean5.setFunc_name("结余查询");
        bean5.setFunc_code("BALANCE");
        bean5.setVilidate("4");

        bottomlist.add(bean);
        bottomlist.add(bean2);
        bottomlist.add(bean3);
        bottomlist.add(bean4);
        bottomlist.add(bean5);
        adapter.setToplistbean(bottomlist);
    }

    /**
     * Requires SharePerfUtils to already hold a user bean, since userBean is dereferenced without
     * a check. The numeric userId is sent as text through String.valueOf.
     */
    private void queryMessage() {
        RegisterResponly userBean = SharePerfUtils.getUserBean(this);
        UserMessageRequest request = new UserMessageRequest();
        request.userId = String.valueOf(userBean.getUserId());
        request.ses_id = userBean.ses_id;
        request.trcode = Constant.U005;
        presnt.queryMessage(request);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_oldedtion_main;
    }

    @Override
    public void queryMessageScuess(UserMessageResponly responly) {
        bean = responly;
        if (responly.getResult().equals("0")) {
            // The panel is only written when both certNo and name are non-empty. Otherwise the
            // text views keep their earlier text, while the record is still saved at the end of
            // the "0" branch.
            if (!TextUtils.isEmpty(responly.getCertNo()) && !TextUtils.isEmpty(responly.getName())) {
                // Each value uses its own desensit mode: 3 for the name, 1 for the certificate and
                // 5 for the bank card. The card number is shown as received.
                name.setText(StringUtils.desensit(responly.getName(), 3));
                // Checking the toggle keeps a number revealed when a reply arrives after the user
                // has tapped the eye icon.
                if (cert_select)
                    cert.setText(responly.getCertNo());
                else
                    cert.setText(StringUtils.desensit(responly.getCertNo(), 1));
                card.setText(responly.getCardNo());
                if (bank_select)
                    bankCard.setText(responly.getBankCaardNo());
                else
                    bankCard.setText(StringUtils.desensit(responly.getBankCaardNo(), 5));
            }
            // Runs for every "0" reply, including one where the panel was skipped for a missing
            // name or certificate.
            SharePerfUtils.setUserMessageBean(this, responly);
        } else if (responly.getResult().equals("999996")) {
            showCommonDialog();

        } else {
            showToast(responly.getMsg());

        }
    }

    @Override
    public void queryMessageFaluer(String msg) {
        showToast(msg);

    }

    @OnClick({R.id.cert_img, R.id.bank_img})
    public void onClick(View view) {
        // Taps before the first reply arrives change neither the flags nor the icons.
        if (bean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.cert_img:
                // Each tap flips the flag, the text and the icon together. For example, the first
                // tap sets cert_select to true, shows the raw certNo and sets old_open, and the
                // second tap restores the desensit text and old_close.
                if (cert_select) {
                    cert_select = false;
                    cert.setText(StringUtils.desensit(bean.getCertNo(), 1));
                    certImg.setBackgroundResource(R.mipmap.old_close);
                } else {
                    cert_select = true;
                    cert.setText(bean.getCertNo());
                    certImg.setBackgroundResource(R.mipmap.old_open);
                }
                break;
            case R.id.bank_img:
                // Mirrors the certificate branch, using desensit mode 5 for the bank card number.
                if (bank_select) {
                    bank_select = false;
                    bankCard.setText(StringUtils.desensit(bean.getBankCaardNo(), 5));
                    bankImg.setBackgroundResource(R.mipmap.old_close);
                } else {
                    bank_select = true;
                    bankCard.setText(bean.getBankCaardNo());
                    bankImg.setBackgroundResource(R.mipmap.old_open);
                }
                break;
        }
    }
}
