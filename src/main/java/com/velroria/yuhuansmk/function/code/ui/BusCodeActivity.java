/*
 * Shows a scannable ride, payment or health-meal code, chosen by the "type" extra, and keeps it
 * usable offline. On start it gets a location. When online it fetches the signing key once
 * (getPriKey) and then the code (getCode), and the presenter answers through the BusCodeView
 * callbacks. A type "2" voucher is drawn as received; any other code is cached with five offline
 * uses and the key, then signed with the current time in createQcode and drawn. Offline, each
 * refresh spends one cached use, and picking a pay card in the popup fetches the code again. lat,
 * lng, priKey and the static codeColor carry state between these calls.
 */
package com.velroria.yuhuansmk.function.code.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.creator.cipher.SM2Digest;
import com.creator.utils.ByteProtocolUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.bill.ui.CardBillListActivity;
import com.velroria.yuhuansmk.function.cardcharge.bean.QueryCardResp;
import com.velroria.yuhuansmk.function.code.bean.BusCodeRequest;
import com.velroria.yuhuansmk.function.code.bean.BusCodeResponly;
import com.velroria.yuhuansmk.function.code.bean.PrivateKeyReq;
import com.velroria.yuhuansmk.function.code.bean.PrivateKeyResp;
import com.velroria.yuhuansmk.function.code.bean.SetPayCardRequest;
import com.velroria.yuhuansmk.function.code.bean.SetPayCardResponly;
import com.velroria.yuhuansmk.function.code.present.BusCodePrenest;
import com.velroria.yuhuansmk.function.code.view.BusCodeView;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.BaiduLoactionCallBack;
import com.velroria.yuhuansmk.utils.BaiduLocationUtils;
import com.velroria.yuhuansmk.utils.BitmapUtil;
import com.velroria.yuhuansmk.wedget.SelectCardPopupWindow;
import com.intcreator.commmon.android.util.AppUtils;
import com.intcreator.commmon.android.util.DeviceUtils;
import com.intcreator.commmon.android.util.LogUtils;
import com.intcreator.commmon.android.util.NetworkUtils;
import com.intcreator.commmon.android.util.ScreenUtils;

import java.util.List;

/**
 * 乘车码
 */

public class BusCodeActivity extends BaseActivity implements BusCodeView {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.qrcode_img)
    ImageView qrcodeImg;
    @BindView(R.id.refresh)
    TextView refresh;
    @BindView(R.id.bus_recode)
    TextView busRecode;
    @BindView(R.id.select_card)
    TextView selectCard;
    @BindView(R.id.code_relative)
    RelativeLayout codeRelative;
    @BindView(R.id.card_type)
    TextView cardType;
    @BindView(R.id.card_no)
    TextView cardNo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Sends every request and answers through this activity's BusCodeView methods; it is created
     * in init.
     */
    private BusCodePrenest prenest;
    /**
     * Logged-in user read from preferences in init; its userId and ses_id go into every request
     * built here.
     */
    private RegisterResponly userBean;
    /**
     * Last known position, or 0 after a location failure; later taps and card switches reuse it
     * when they fetch the code again.
     */
    private double lat;
    private double lng;
    /**
     * Stays empty until the key response arrives, and judgeHasPriKey asks for the code directly
     * only once this is non-empty.
     */
    private String priKey = "";
    /**
     * Cached code read from preferences when offline; its count limits how many more times it can
     * be signed and shown.
     */
    private BusCodeResponly localData = null;
    /**
     * Side length of the code as a percent of screen width, applied after integer division: a 1080
     * px screen gives 1080 / 100 * 80 = 800 px, and so does a 1079 px screen (10 * 80).
     */
    int baseMUltiple = 80;
    private int type = 1;//1乘车码  2付款码  3健康就餐码
    // 二维码颜色, 依次对应 healthStatus 00 01 02 03

    static int[] colorsType = new int[]{0xFF000000, 0xFF277337, 0xFFCCC72B, 0xFFF53A0C};

    /**
     * Static, so the last health color stays in force for later codes, in this or a new instance,
     * until a response carries a known status.
     */
    static int codeColor = 0xFF000000;
    private QueryCardResp.CardInfo dataBean = null;
    private SelectCardPopupWindow popupWindow;

    /**
     * Handles the card popup's buttons: llAdd opens BlindCardActivity, and tvSure sends the chosen
     * card's bindId as the new pay card, whose reply arrives in setPayCarfScuess.
     */
    View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.llAdd:
                    startActivity(new Intent(BusCodeActivity.this, BlindCardActivity.class));
                    popupWindow.dismiss();
                    break;
                case R.id.tvSure:
                    dataBean = popupWindow.getDataBean();
                    // Nothing was picked in the popup, so it only warns and closes, and no request
                    // is sent.
                    if (dataBean == null) {
                        showToast("请选择市民卡");
                        popupWindow.dismiss();
                    } else {
                        SetPayCardRequest setPayCardRequest = new SetPayCardRequest();
                        setPayCardRequest.userId = String.valueOf(userBean.getUserId());
                        setPayCardRequest.ses_id = userBean.ses_id;
                        setPayCardRequest.bindId = String.valueOf(dataBean.bindId);
                        setPayCardRequest.trcode = Constant.U014;
                        prenest.setPayCard(setPayCardRequest);
                        popupWindow.dismiss();
                    }
                    break;
            }

        }
    };

    @Override
    protected void init() {
        ImmersionBar.with(this).init();
        // Defaults to 1; only 2 and 3 change the title and the records label, and any other value
        // keeps the layout's text.
        type = getIntent().getIntExtra("type", 1);
        if (type == 2) {
            tvTitle.setText("付款码");
            busRecode.setText("付款记录");
        }
        if (type == 3) {
            tvTitle.setText("健康就餐码");
            busRecode.setText("交易记录");
        }
        //禁止截屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // Read before any request is built, because every request copies its userId and ses_id.
        userBean = SharePerfUtils.getUserBean(this);
        prenest = new BusCodePrenest(this, this);
        //地图获取经纬度
        new BaiduLocationUtils(getApplicationContext(), new BaiduLoactionCallBack() {
            @Override
            public void locationOnScuess(double latitude, double longitude) {
                lat = latitude;
                lng = longitude;
                if (NetworkUtils.isConnected()) {
                    judgeHasPriKey(latitude, longitude);
                } else {
                    localData = SharePerfUtils.getBusCodeInfo(getApplicationContext());
                    showOfflineBusCode();
                }
            }

            @Override
            public void locationOnFailure(String msg) {
                lat = 0f;
                lng = 0f;
                if (NetworkUtils.isConnected()) {
                    judgeHasPriKey(lat, lng);
                } else {
                    localData = SharePerfUtils.getBusCodeInfo(getApplicationContext());
                    showOfflineBusCode();
                }
            }
        });
        // Sets this window's brightness to 200 of 255 while the screen is shown.
        setLight(200);
    }


    /**
     * Only an attempt made while priKey is still empty fetches the key; getPriKey's callback then
     * calls getCode, so later attempts go straight to getCode.
     */
    private void judgeHasPriKey(double latitude, double longitude) {
        if (!TextUtils.isEmpty(priKey)) {
            getCode(latitude, longitude);
        } else {
            getPriKey();
        }
    }

    @OnClick({R.id.back, R.id.bus_recode, R.id.select_card, R.id.qrcode_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Picks the records screen by type: PayBillActivity for 2, CardBillListActivity for 3,
            // BusBillActivity for 1 or any other value.
            case R.id.bus_recode:
                Intent intent = new Intent(this, BusBillActivity.class);
                if (type == 2) {
                    intent = new Intent(this, PayBillActivity.class);
                }
                if (type == 3) {
                    intent = new Intent(this, CardBillListActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.select_card:
                // The dialog is closed in queryCardScuess or queryCardFailure.
                showLoadDialog("加载中...");
                prenest.queryCard();
                break;
            // Tapping the code refreshes it, from the server when online or from the cache
            // otherwise.
            case R.id.qrcode_img:
                if (NetworkUtils.isConnected()) {
                    judgeHasPriKey(lat, lng);
                } else {
                    localData = SharePerfUtils.getBusCodeInfo(getApplicationContext());
                    showOfflineBusCode();
                }
                break;
        }
    }

    /**
     * A new popup is built for each card query, and itemsOnClick reads the chosen card back from
     * it.
     */
    private void showSelectPop(List<QueryCardResp.CardInfo> cardInfos) {
        popupWindow = new SelectCardPopupWindow(BusCodeActivity.this, cardInfos, itemsOnClick);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //显示窗口
        popupWindow.showAtLocation(selectCard, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Coordinates are sent as Java decimal strings, so a failed location sends "0.0"; the dialog
     * is closed in getCodeScuess or getCodeFailure.
     */
    private void getCode(double lat, double lng) {
        showLoadDialog("加载中...");
        BusCodeRequest busCodeRequest = new BusCodeRequest();
        busCodeRequest.userId = String.valueOf(userBean.getUserId());
        busCodeRequest.ses_id = userBean.ses_id;
        busCodeRequest.appver = AppUtils.getAppVersionName();
        busCodeRequest.trcode = Constant.F004;
        busCodeRequest.lat = String.valueOf(lat);
        busCodeRequest.lng = String.valueOf(lng);
        busCodeRequest.phonever = DeviceUtils.getModel();
        prenest.getCode(busCodeRequest);
    }

    /**
     * The answer arrives in getPriKey(PrivateKeyResp), which stores the key and goes on to
     * getCode.
     */
    private void getPriKey() {
        showLoadDialog("加载中...");
        PrivateKeyReq privateKeyReq = new PrivateKeyReq();
        privateKeyReq.userId = String.valueOf(userBean.getUserId());
        privateKeyReq.ses_id = userBean.ses_id;
        privateKeyReq.trcode = Constant.F003;
        prenest.getPriKey(privateKeyReq);
    }

    @Override
    public void getCodeScuess(BusCodeResponly responly) {
        hideProgressDialog();
        // Result "0" is success, "999996" opens showCommonDialog, and any other result shows the
        // server's message.
        if (responly.getResult().equals("0")) {
            // The color is set before either branch draws, so both use this response's health
            // status.
            changeCodeColor(responly);
            // Voucher type "2" is drawn exactly as received, with no signing or caching, so it
            // leaves no offline copy.
            if (responly.getVoucherType().equals("2")) {
                Bitmap bitmap = BitmapUtil.createImages2(responly.getQrcode(),
                        ScreenUtils.getScreenWidth() / 100 * baseMUltiple,
                        ScreenUtils.getScreenWidth() / 100 * baseMUltiple, null, codeColor);
                if (bitmap != null && qrcodeImg != null) {
                    qrcodeImg.setImageBitmap(bitmap);
                }
            } else {
                //有效次数 默认5次
                responly.setCount(5);
                // The key is saved with the code so showOfflineBusCode can sign it later without
                // the network.
                responly.setPrikey(priKey);
                SharePerfUtils.setBusCodeInfoList(getApplicationContext(), responly);
                // A failure while signing is only logged, and the previous image stays in place.
                try {
                    getQcode(priKey, responly.getQrcode(), responly.getExpStamp());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (responly.getResult().equals("999996")) {
            showCommonDialog();
        } else {
            showToast(responly.getMsg());
        }
    }

    /**
     * Any status other than 00 to 03 leaves codeColor as it was.
     */
    private void changeCodeColor(BusCodeResponly responly) {

        switch (responly.getHealthStatus()) {
            case "00":
                codeColor = colorsType[0];
                break;
            case "01":
                codeColor = colorsType[1];
                break;
            case "02":
                codeColor = colorsType[2];
                break;
            case "03":
                codeColor = colorsType[3];
                break;
        }


    }

    @Override
    public void getCodeFailure(String msg) {
        hideProgressDialog();
        // Replaces whatever code was shown with the failure image before the message appears.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.my_bg_corefailure);
        if (bitmap != null) {
            qrcodeImg.setImageBitmap(bitmap);
        }
        showToast(msg);
    }

    @Override
    public void queryCardScuess(QueryCardResp cardsListBean) {
        hideProgressDialog();
        if (cardsListBean.getResult().equals("0")) {
            showSelectPop(cardsListBean.data);
        } else if (cardsListBean.getResult().equals("999996")) {
            showCommonDialog();
        } else {
            showToast(cardsListBean.getMsg());
        }
    }

    @Override
    public void queryCardFailure(String msg) {
        hideProgressDialog();
        showToast(msg);
    }

    @Override
    public void setPayCarfScuess(SetPayCardResponly setPayCardResponly) {
        if (setPayCardResponly.getResult().equals("0")) {
            // Stores the chosen card in the cached user message, using subCardNo when present and
            // cardNo otherwise, before fetching a code for it.
            if (dataBean != null) {
                UserMessageResponly messageResponly = SharePerfUtils.getUserMessageBean(this);
                if (dataBean.subCardNo != null) {
                    messageResponly.setCardNo(dataBean.subCardNo);
                } else {
                    messageResponly.setCardNo(dataBean.cardNo);
                }
                messageResponly.setCardTypeName(dataBean.cardTypeName);
                SharePerfUtils.setUserMessageBean(this, messageResponly);
            }
            judgeHasPriKey(lat, lng);
        } else if (setPayCardResponly.getResult().equals("999996")) {
            showCommonDialog();
        } else {
            showToast(setPayCardResponly.getMsg());
        }
        // Runs for every result, so the labels always show the cached card, whether or not it
        // changed.
        UserMessageResponly userMessageResponly = SharePerfUtils.getUserMessageBean(this);
        cardNo.setText(userMessageResponly.getCardNo());
        cardType.setText(userMessageResponly.getCardTypeName());
    }

    @Override
    public void setPayCardFailurre(String msg) {
        hideProgressDialog();
        showToast(msg);
    }

    @Override
    public void getPriKey(PrivateKeyResp privateKeyResp) {
        // The returned key is stored without a result check and used at once for getCode.
        priKey = privateKeyResp.getPrikey();
        getCode(lat, lng);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_buscode;
    }

    /**
     * EXPSTAMP is read as milliseconds and compared in seconds. With EXPSTAMP "5000" the limit is
     * 5, so a clock at second 6 shows the calibrate-time toast and draws nothing. A non-numeric
     * value throws NumberFormatException, which both callers catch and log. Otherwise the code is
     * signed, drawn and the card labels are refreshed from the cached user message.
     */
    public void getQcode(String KEY, String TXCODEI, String EXPSTAMP) throws Exception {
        long exps = Long.valueOf(EXPSTAMP) / 1000;
        long l = System.currentTimeMillis() / 1000;
        if (l > exps) {
            showToast("本地时间应当校准互联网时间");
            return;
        }
        String result = createQcode(KEY, TXCODEI);
        qrcodeImg.setImageBitmap(BitmapUtil.createImages2(result,
                ScreenUtils.getScreenWidth() / 100 * baseMUltiple, ScreenUtils.getScreenWidth() / 100 * baseMUltiple, null, codeColor));
        UserMessageResponly userMessageResponly = SharePerfUtils.getUserMessageBean(this);
        cardNo.setText(userMessageResponly.getCardNo());
        cardType.setText(userMessageResponly.getCardTypeName());
    }

    /**
     * Spends one cached use per call. A count of 5 allows five displays (5→4 … 1→0), and the sixth
     * call falls through to the online fetch or the network-error toast. The lowered count is
     * saved even when drawing failed or the code had expired.
     */
    private void showOfflineBusCode() {
        if (localData != null) {
            if (localData.getCount() > 0) {
                try {
                    localData.setCount(localData.getCount() - 1);
                    changeCodeColor(localData);
                    getQcode(localData.getPrikey(), localData.getQrcode(), localData.getExpStamp());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SharePerfUtils.setBusCodeInfoList(this, localData);
                return;
            }
        }
        // Reached with no cache or an exhausted count; going online from here skips the key check
        // and calls getCode directly.
        if (NetworkUtils.isConnected()) {
            getCode(lat, lng);
        } else {
            showToast("网络异常");
        }
    }

    /**
     * Joins the trimmed server code, the current Unix second as a 4-byte upper-case hex string,
     * the literal "15" and an SM2 signature made with KEY. The signature covers the code and the
     * timestamp together. That combined string is turned back into bytes before signing, so
     * TXCODEI must be hex. A fresh timestamp is taken on each call, so each display yields a
     * different string.
     */
    private String createQcode(String KEY, String TXCODEI) throws Exception {
        long l = System.currentTimeMillis() / 1000;
        byte[] s = ByteProtocolUtils.longToByteArray(l, 4);
        String TS = ByteProtocolUtils.bytesToHexStr(s).toUpperCase();
        LogUtils.e("aaa", TS);
        String TXCODE = TXCODEI.trim();
        String TXCODE_TS = TXCODE + TS;
        String d = "15";
        SM2Digest alg2 = new SM2Digest(true, KEY);
        byte[] bytes = ByteProtocolUtils.hexStrToBytes(TXCODE_TS);
        String s1 = alg2.generateSignature(true, bytes);
        StringBuilder strbf = new StringBuilder();
        strbf.append(TXCODE_TS);
        strbf.append(d);
        strbf.append(s1);
        return strbf.toString();
    }


    /**
     * 设置亮度  值范围0-255
     *
     * @param value
     */
    private void setLight(int value) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Maps 0 to 255 onto the 0.0 to 1.0 range of screenBrightness; 200 gives about 0.784.
        float mLight = Float.valueOf(value) * (1.0f / 255.0f);
        layoutParams.screenBrightness = mLight;
        getWindow().setAttributes(layoutParams);
    }
}
