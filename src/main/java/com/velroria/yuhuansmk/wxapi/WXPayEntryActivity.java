/*
 * WeChat creates this activity with its reply in the intent. The activity hands the intent to the
 * SDK, which calls onResp, and then finishes straight away. onResp turns a pay reply or a
 * mini-program launch reply into an UpdateWxPayEvent posted on the default EventBus.
 */
package com.velroria.yuhuansmk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.function.event.UpdateWxPayEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls this screen back with its answers: a payment's result (the app pays through the payment mini
 * program) it tells the waiting screens (UpdateWxPayEvent, flag 0 = paid); then it closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() comes after handling, so the screen closes once the reply has been passed on.
        WXAPIFactory.createWXAPI(this, Constant.wx_appid, false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() in step with the latest reply.
        setIntent(intent);
        WXAPIFactory.createWXAPI(this, Constant.wx_appid, false).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any errCode other than ERR_OK, a cancel included, posts 1. Replies of other types, such
        // as shares, post nothing.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX || resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            EventBus.getDefault().post(new UpdateWxPayEvent(resp.errCode == BaseResp.ErrCode.ERR_OK ? 0 : 1));
        }
    }
}
