package com.velroria.yuhuansmk.wxapi;

/**
 * WeChat's general callback screen (the mini program and share results come back here): handled as
 * WXPayEntryActivity does, so only a payment's result counts as one.
 */
public class WXEntryActivity extends WXPayEntryActivity {
}
