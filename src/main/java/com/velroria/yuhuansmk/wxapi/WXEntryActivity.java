package com.velroria.yuhuansmk.wxapi;

/**
 * WeChat's general callback screen (the mini program and share results come back here): handled like a
 * payment result.
 */
public class WXEntryActivity extends WXPayEntryActivity {
}
