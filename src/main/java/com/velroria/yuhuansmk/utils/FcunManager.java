/*
 * Routes a menu entry in two passes. judageCondition checks the entry's state and its login or
 * real-name needs, read through SharePerfUtils. Only when those pass does route switch on
 * func_code to start the matching screen. Screens open through start, which adds
 * FLAG_ACTIVITY_NEW_TASK for a non-Activity context. Dialogs are built on the same context, so
 * they need an Activity context to show. Some routes instead write preferences, finish the host
 * screen or post EventBus events.
 */
package com.velroria.yuhuansmk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.auth.activity.AuthOcrActivity;
import com.velroria.yuhuansmk.function.bill.ui.CardBillListActivity;
import com.velroria.yuhuansmk.function.card.activity.CardApply1stActivity;
import com.velroria.yuhuansmk.function.cardcharge.activity.BalanceInquiryActivity;
import com.velroria.yuhuansmk.function.cardcharge.activity.CardChargeActivity;
import com.velroria.yuhuansmk.function.cardcharge.activity.CardTransferActivity;
import com.velroria.yuhuansmk.function.code.ui.BusCodeActivity;
import com.velroria.yuhuansmk.function.code.ui.ScanActivity;
import com.velroria.yuhuansmk.function.electbike.HomeBikeActivity;
import com.velroria.yuhuansmk.function.greentravel.activity.GreenTravelRankActivity;
import com.velroria.yuhuansmk.function.home.bean.MeunBean;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.home.ui.AllMeunActivity;
import com.velroria.yuhuansmk.function.home.ui.ApplyCitizenCardActivity;
import com.velroria.yuhuansmk.function.home.ui.CardMangeListActivity;
import com.velroria.yuhuansmk.function.home.ui.CertLiatActivity;
import com.velroria.yuhuansmk.function.home.ui.CommonWebviewActivity;
import com.velroria.yuhuansmk.function.home.ui.DSBWebActivity;
import com.velroria.yuhuansmk.function.home.ui.ElecCardActivity;
import com.velroria.yuhuansmk.function.home.ui.FragmentShc;
import com.velroria.yuhuansmk.dsbridge.CommonBridgeWebActivity;
import cn.com.norronix.zjessc.ui.FunctionActivity;
import com.velroria.yuhuansmk.function.home.ui.MainActivity;
import com.velroria.yuhuansmk.function.home.ui.NoticeActivity;
import com.velroria.yuhuansmk.function.home.ui.OldEdittionMainActivity;
import com.velroria.yuhuansmk.function.home.ui.PDFActivity;
import com.velroria.yuhuansmk.function.home.ui.ServicePointActivity;
import com.velroria.yuhuansmk.function.home.ui.TrafficActivity;
import com.velroria.yuhuansmk.function.home.ui.TuitionQueryActivity;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.function.login.ui.LoginActivity;
import com.velroria.yuhuansmk.function.unioncard.UnionCardAuthActivity;
import com.velroria.yuhuansmk.function.unioncard.ui.MerchantListActivity;
import com.velroria.yuhuansmk.function.unioncard.ui.OutdoorStationActivity;
import com.velroria.yuhuansmk.function.unioncard.ui.OutdoorStationMapActivity;
import com.velroria.yuhuansmk.function.unioncard.ui.UnionCodeActivity;
import com.velroria.yuhuansmk.function.unioncard.ui.UnionCodeMessageActivity;
import com.velroria.yuhuansmk.function.unioncard.ui.UnionCodeTwoActivity;
import com.velroria.yuhuansmk.rxjavamanager.event.EVentBean;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.intcreator.commmon.android.util.ActivityUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welrator.order.model.OrderSdk;
import com.welrator.order.ui.activity.base.StartActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The menu router: turns a menu entry from the backend (MeunBean) into the screen it stands for.
 *
 * judageCondition first applies the entry's conditions, then opens the screen of its func_code:
 * - func_state "1": the function is not opened yet (a notice is shown, nothing opens).
 * - vilidate: "0" or empty needs nothing; "1" and "2" need a login; "3" needs a login and a
 *   verified real name (verifyFlag "0"); "4" needs a login and a real name that is verified or
 *   applied for (verifyFlag not "1"). Without a login the login screen opens; without the real
 *   name the choice of how to verify (showAuth) is offered.
 * - is_other "1" with a mini_url opens that page of the WeChat mini program.
 * - A func_code this router does not know opens its jump_url in the web container.
 * flag "1" marks entries of the union-card menus (GhFunctionAdapter): there "menu_all" opens the
 * full union menu instead of all app menus.
 */
public class FcunManager {

    // Screens of the app, by the func_code the backend sends for them.
    public static final String SCAN = "SCAN";                          // 扫一扫
    public static final String CITI_CODE = "CITI_CODE";                // 市民码 (pay code)
    public static final String BUS_CODE = "BUS_CODE";                  // 乘车码
    public static final String MEAL_CODE = "MEAL_CODE";                // 健康就餐码
    public static final String STANDARD = "STANDARD";                  // back to the standard home
    public static final String OLD_EDITION = "OLD_EDITION";            // big-font home
    public static final String CITI_CARD_CHG = "CITI_CARD_CHG";        // 充值
    public static final String TRANSFER_ACCOUNTS = "TRANSFER_ACCOUNTS"; // 转账
    public static final String TRAN_DATA = "TRAN_DATA";                // 使用记录
    public static final String BALANCE = "BALANCE";                    // 结余查询
    /**
     * Lower case, unlike the other codes; the backend value must match exactly, since a switch on
     * String is case-sensitive.
     */
    public static final String MENU_ALL = "menu_all";                  // 全部服务
    public static final String PHSC = "PHSC";                          // 普惠商城 (union shop tab)
    public static final String CARD_APPLY = "CARD_APPLY";              // 市民卡申领
    public static final String SERVICE_CARD = "SERVICE_CARD";          // 居民服务卡申领
    public static final String ELEC_CARD = "ELEC_CARD";                // 电子社保卡
    public static final String GREEN_TRAVEL = "GREEN_TRAVEL";          // 绿色出行排行
    public static final String TRAFFIC = "TRAFFIC";                    // 交通出行
    public static final String E_BIKE = "E_BIKE";                      // 电动自行车
    public static final String UNION_CARD = "UNION_CARD";              // 工会卡 (home)
    public static final String UNION_CODE = "UNION_CODE";              // 工会码
    public static final String UNION_MERCHANT = "UNION_MERCHANT";      // 合作商户
    public static final String LOVE_STATION = "LOVE_STATION";          // 爱心驿站 (list)
    public static final String LOVE_STATION_MAP = "LOVE_STATION_MAP";  // 爱心驿站 (map)
    public static final String CERT_LIST = "CERT_LIST";                // 我的证件
    public static final String CARD_MANAGE = "CARD_MANAGE";            // 卡片管理
    public static final String CBZM = "CBZM";                          // 参保证明 (PDF, url = jump_url)
    public static final String TUITION = "TUITION";                    // 学费缴纳
    public static final String DSB_WEB = "DSB_WEB";                    // web page with the DSBridge (url = jump_url)
    public static final String H5 = "H5";                              // web page (url = jump_url)
    public static final String SHC = "SHC";                            // 社保服务 (FragmentShc, page from U033)
    public static final String BRIDGE_WEB = "BRIDGE_WEB";              // web page with the location bridge (url = jump_url)
    public static final String NOTICE = "NOTICE";                      // 公告
    public static final String SERVICE_POINT = "SERVICE_POINT";        // 服务网点
    public static final String CANTEEN = "CANTEEN";                    // 智慧食堂 (ordering module)

    /**
     * Used both to start screens and as the owner of dialogs; when it is an Activity, the home
     * switches finish it.
     */
    private final Context context;

    public FcunManager(Context context) {
        this.context = context;
    }

    /**
     * @param bean the menu entry
     * @param flag "0" for the app's menus, "1" for the union-card menus
     */
    public void judageCondition(MeunBean bean, String flag) {
        // Entries without a func_code are ignored silently, before any other check.
        if (bean == null || TextUtils.isEmpty(bean.getFunc_code())) {
            return;
        }
        // The not-open state wins over every other setting, including login requirements.
        if ("1".equals(bean.getFunc_state())) {
            showNotOpen();
            return;
        }
        String vilidate = bean.getVilidate();
        // Any non-empty vilidate other than "0" needs a login, so an unknown value such as "5"
        // behaves like "1".
        if (!TextUtils.isEmpty(vilidate) && !"0".equals(vilidate)) {
            // A missing stored user bean counts as logged out.
            if (SharePerfUtils.getUserBean(context) == null) {
                start(new Intent(context, LoginActivity.class));
                return;
            }
            if ("3".equals(vilidate) || "4".equals(vilidate)) {
                // The user message is read only for vilidate "3" and "4"; "1" and "2" pass with
                // the login alone.
                UserMessageResponly user = SharePerfUtils.getUserMessageBean(context);
                String verifyFlag = user == null ? null : user.getVerifyFlag();
                // For "3", only verifyFlag "0" passes. For "4", any stored flag except "1" passes,
                // so "0" and "2" pass. A missing user message fails both.
                boolean passed = "3".equals(vilidate)
                        ? "0".equals(verifyFlag)
                        : (verifyFlag != null && !"1".equals(verifyFlag));
                if (!passed) {
                    showAuth();
                    return;
                }
            }
        }
        // The mini program is checked before route, so with is_other "1" and a mini_url set,
        // func_code only needs to be non-empty.
        if ("1".equals(bean.getIs_other()) && !TextUtils.isEmpty(bean.getMini_url())) {
            openMiniProgram(bean.getMini_url());
            return;
        }
        route(bean, flag);
    }

    /**
     * Assumes judageCondition has already applied the checks; the only test it repeats itself is
     * union membership for the union screens.
     */
    private void route(MeunBean bean, String flag) {
        // A switch on a null String would throw NullPointerException; judageCondition rules that
        // out by returning on an empty func_code.
        switch (bean.getFunc_code()) {
            case SCAN:
                start(new Intent(context, ScanActivity.class));
                break;
            case BUS_CODE:
                // The three code screens share BusCodeActivity and differ only in the type extra:
                // 1 bus, 2 citizen pay code, 3 meal code.
                start(new Intent(context, BusCodeActivity.class).putExtra("type", 1));
                break;
            case CITI_CODE:
                start(new Intent(context, BusCodeActivity.class).putExtra("type", 2));
                break;
            case MEAL_CODE:
                start(new Intent(context, BusCodeActivity.class).putExtra("type", 3));
                break;
            case STANDARD:
                // The big_font preference is stored before the new home opens, and the calling
                // screen is then finished so it does not stay in the back stack.
                SharePerfUtils.putBoolean(context, "big_font", false);
                start(new Intent(context, MainActivity.class));
                finishHost();
                break;
            case OLD_EDITION:
                SharePerfUtils.putBoolean(context, "big_font", true);
                start(new Intent(context, OldEdittionMainActivity.class));
                finishHost();
                break;
            case CITI_CARD_CHG:
                start(new Intent(context, CardChargeActivity.class));
                break;
            case TRANSFER_ACCOUNTS:
                start(new Intent(context, CardTransferActivity.class));
                break;
            case TRAN_DATA:
                start(new Intent(context, CardBillListActivity.class));
                break;
            case BALANCE:
                start(new Intent(context, BalanceInquiryActivity.class));
                break;
            case MENU_ALL:
                if ("1".equals(flag)) {
                    start(new Intent(context, UnionCodeMessageActivity.class));
                } else {
                    start(new Intent(context, AllMeunActivity.class));
                }
                break;
            case PHSC:
                // Four ways to reach the shop tab, tried in order. On MainActivity, switch the tab
                // directly. On UnionCodeActivity, post EVentBean(3). If a MainActivity is open,
                // return to it and post the event. Otherwise open UnionCodeActivity.
                if (context instanceof MainActivity) {
                    ((MainActivity) context).showIndex(1);
                } else if (context instanceof UnionCodeActivity) {
                    // A plain post rather than postSticky, so only subscribers registered at this
                    // moment receive the event.
                    EventBus.getDefault().post(new EVentBean(3));
                } else if (ActivityUtils.finishToActivity(MainActivity.class, false)) {
                    // Back on the main screen, whose home fragment shows the shop tab on EVentBean(3).
                    EventBus.getDefault().post(new EVentBean(3));
                } else {
                    start(new Intent(context, UnionCodeActivity.class));
                }
                break;
            case CARD_APPLY:
                start(new Intent(context, CardApply1stActivity.class));
                break;
            case SERVICE_CARD:
                start(new Intent(context, ApplyCitizenCardActivity.class));
                break;
            case ELEC_CARD:
                // ELEC_CARD and GREEN_TRAVEL use the activities' own startAction helpers with the
                // context, bypassing start and its NEW_TASK handling.
                ElecCardActivity.startAction(context);
                break;
            case GREEN_TRAVEL:
                GreenTravelRankActivity.startAction(context);
                break;
            case TRAFFIC:
                start(new Intent(context, TrafficActivity.class));
                break;
            case E_BIKE:
                start(new Intent(context, HomeBikeActivity.class));
                break;
            case UNION_CARD:
                // The union screens need labFlag "1" from isUnionMember; everyone else, including
                // users without a stored message, goes to UnionCardAuthActivity first.
                if (isUnionMember()) {
                    start(new Intent(context, UnionCodeActivity.class));
                } else {
                    start(new Intent(context, UnionCardAuthActivity.class));
                }
                break;
            case UNION_CODE:
                if (isUnionMember()) {
                    start(new Intent(context, UnionCodeTwoActivity.class));
                } else {
                    start(new Intent(context, UnionCardAuthActivity.class));
                }
                break;
            case UNION_MERCHANT:
                start(new Intent(context, MerchantListActivity.class));
                break;
            case LOVE_STATION:
                start(new Intent(context, OutdoorStationActivity.class));
                break;
            case LOVE_STATION_MAP:
                start(new Intent(context, OutdoorStationMapActivity.class));
                break;
            case CERT_LIST:
                start(new Intent(context, CertLiatActivity.class));
                break;
            case CARD_MANAGE:
                start(new Intent(context, CardMangeListActivity.class));
                break;
            case CBZM:
                // CBZM, DSB_WEB and BRIDGE_WEB need a jump_url; an empty one shows the not-open
                // notice instead of opening a page without an address.
                if (!TextUtils.isEmpty(bean.getJump_url())) {
                    start(new Intent(context, PDFActivity.class).putExtra("url", bean.getJump_url()));
                } else {
                    showNotOpen();
                }
                break;
            case TUITION:
                start(new Intent(context, TuitionQueryActivity.class));
                break;
            case DSB_WEB:
                if (!TextUtils.isEmpty(bean.getJump_url())) {
                    start(new Intent(context, DSBWebActivity.class).putExtra("url", bean.getJump_url()));
                } else {
                    showNotOpen();
                }
                break;
            case SHC:
                // SHC opens FragmentShc inside the generic FunctionActivity host that createIntent
                // builds.
                start(FunctionActivity.createIntent(context, FragmentShc.class));
                break;
            case BRIDGE_WEB:
                if (!TextUtils.isEmpty(bean.getJump_url())) {
                    start(new Intent(context, CommonBridgeWebActivity.class).putExtra("url", bean.getJump_url()));
                } else {
                    showNotOpen();
                }
                break;
            case NOTICE:
                // noticeType is passed as the String "1", so the notice screen must read it as a
                // String extra.
                start(new Intent(context, NoticeActivity.class).putExtra("noticeType", "1"));
                break;
            case SERVICE_POINT:
                start(new Intent(context, ServicePointActivity.class));
                break;
            case CANTEEN:
                openCanteen();
                break;
            case H5:
            // H5 shares the default branch. An unknown code and H5 alike open jump_url through
            // CommonWebviewActivity.start, which also bypasses start, or show the not-open notice
            // when jump_url is empty.
            default:
                if (!TextUtils.isEmpty(bean.getJump_url())) {
                    CommonWebviewActivity.start(context, bean.getJump_url());
                } else {
                    showNotOpen();
                }
                break;
        }
    }

    /**
     * The canteen-ordering module keeps its own copy of the user: phone, user id, name and card
     * number go in through OrderSdk.init before its start screen opens.
     */
    private void openCanteen() {
        // Both stored beans are needed. If either is missing, the login screen opens, even for a
        // logged-in user whose user message has not been saved.
        RegisterResponly userBean = SharePerfUtils.getUserBean(context);
        UserMessageResponly user = SharePerfUtils.getUserMessageBean(context);
        if (userBean == null || user == null) {
            start(new Intent(context, LoginActivity.class));
            return;
        }
        OrderSdk.getInstance().init(context, user.getMobileNo(), String.valueOf(userBean.getUserId()),
                user.getName(), user.getCardNo());
        start(new Intent(context, StartActivity.class));
    }

    private boolean isUnionMember() {
        UserMessageResponly user = SharePerfUtils.getUserMessageBean(context);
        return user != null && "1".equals(user.getLabFlag());
    }

    private void openMiniProgram(String path) {
        // A new IWXAPI is created for each open with the app id from Constant. The mini program is
        // addressed by gh_id, and path names the page inside it.
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constant.wx_appid, false);
        if (api.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = Constant.gh_id;
            req.path = path;
            // miniprogramType selects whether the release, test or preview build of the mini
            // program opens.
            req.miniprogramType = Constant.MINIPROGRAM_TYPE;
            api.sendReq(req);
        } else {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Offers the ways to a verified real name: the electronic social-security card, applying for
     * the resident service card, or identity-card verification.
     */
    public void showAuth() {
        String[] items = {"电子社保卡认证", "申领居民服务卡", "身份证实名认证"};
        new AlertDialog.Builder(context)
                .setTitle("您尚未实名认证，请选择认证方式")
                .setItems(items, (dialog, which) -> {
                    dialog.dismiss();
                    switch (which) {
                        case 0:
                            ElecCardActivity.startAction(context);
                            break;
                        case 1:
                            start(new Intent(context, ApplyCitizenCardActivity.class));
                            break;
                        default:
                            start(new Intent(context, AuthOcrActivity.class));
                            break;
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Shared by entries whose state is not open and by routes whose required jump_url is empty.
     */
    private void showNotOpen() {
        new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setMessage("暂未开通，敬请期待")
                .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void finishHost() {
        // Only an Activity can be finished; with any other context the new home opens on top and
        // nothing closes.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Every screen open passes through here except the startAction helpers and
     * CommonWebviewActivity.start.
     */
    private void start(Intent intent) {
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or the
        // platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
