/*
 * Scanner screen built on CaptureActivity. Camera decodes and decodes from a chosen picture both
 * arrive as text and go through the same path. Text containing the "BSIT-ORDER" marker has its
 * remainder Base64-decoded and parsed as JSON into ScanResult. Its merchantNo, departId and bedId
 * are saved to shared preferences before ScanSuccessActivity opens. Any other outcome removes
 * those three keys, so no stale bed from an earlier scan survives.
 */
package com.welrator.order.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.welrator.order.bean.ScanResult;
import com.welrator.order.dialog.OneBtnToastDialog;
import com.welrator.order.utils.LogUtils;
import com.welrator.order.utils.SPUtils;
import com.google.zxing.Result;

import zxing.CaptureActivity;

/**
 * Scanner screen: returns the decoded text to the caller (result 1002, "qrData") and parses it as a
 * bed QR code (parseData).
 */
public class ScanActivity extends CaptureActivity {

    @Override
    public void handleDecode(Result result, Bitmap barcode, float scaleFactor) {
        super.handleDecode(result, barcode, scaleFactor);
        String content = result.getText();
        LogUtils.e("content==" + content);
        Intent intent = new Intent();
        // Below API 16 the result intent has no target class, but it still carries the decoded
        // text.
        if (Build.VERSION.SDK_INT >= 16) { // Android 4.1 及以上版本
            intent.setClass(ScanActivity.this, WebviewActivity.class);
        }
        intent.putExtra("qrData", content);
        setResult(1002, intent);
        parseData(content);
    }

    private void parseData(String content) {
        if (!TextUtils.isEmpty(content) && content.indexOf("BSIT-ORDER") != -1) {
            // The marker is 10 characters long, so this keeps everything after it; for example,
            // "xBSIT-ORDERabc" yields "abc".
            String code = content.substring(content.indexOf("BSIT-ORDER") + 10);
            try {
                // Both the byte conversion and the String built from the decoded bytes use the
                // platform default charset.
                byte[] b = code.getBytes();
                byte[] mw = Base64.decode(b, Base64.DEFAULT);
                String s = new String(mw);
                LogUtils.e("result==" + s);
                ScanResult scanResult = JSON.parseObject(s, ScanResult.class);
                SPUtils.put(ScanActivity.this, "merchantNo", scanResult.getMerchantNo());
                SPUtils.put(ScanActivity.this, "departId", scanResult.getDepartId());
                SPUtils.put(ScanActivity.this, "bedId", scanResult.getBedId());
                Intent intent = new Intent(ScanActivity.this, ScanSuccessActivity.class);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                SPUtils.remove(ScanActivity.this, "merchantNo");
                SPUtils.remove(ScanActivity.this, "departId");
                SPUtils.remove(ScanActivity.this, "bedId");
                e.printStackTrace();
            }
        } else {
            SPUtils.remove(ScanActivity.this, "merchantNo");
            SPUtils.remove(ScanActivity.this, "departId");
            SPUtils.remove(ScanActivity.this, "bedId");
            // Confirming leaves the scanner open for another try; cancelling closes it.
            OneBtnToastDialog oneBtnToastDialog = new OneBtnToastDialog(ScanActivity.this, "提示", "解析图片失败", new OneBtnToastDialog.InvoiceTypeListener() {
                @Override
                public void confrim() {

                }

                @Override
                public void cancel() {
                    finish();
                }
            });
            oneBtnToastDialog.show();
        }
    }

    @Override
    public void parserPicSuccess(String content) {
        super.parserPicSuccess(content);
        LogUtils.e("content==" + content);
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 16) { // Android 4.1 及以上版本
            intent.setClass(ScanActivity.this, WebviewActivity.class);
        }
        intent.putExtra("qrData", content);
        setResult(1002, intent);
        parseData(content);
    }

    @Override
    public void parserFailed() {
        finish();
    }
}
