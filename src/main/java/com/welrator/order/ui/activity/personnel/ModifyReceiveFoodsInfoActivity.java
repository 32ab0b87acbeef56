/*
 * Lets the user change the receiver name on an order and saves it through Networks.setReceiver.
 * The order id, current name and phone arrive as intent extras; only the name is editable, and the
 * phone is sent back as received. On a code of 1 the new name goes back to the caller as the
 * "userName" extra with RESULT_OK, so the caller must start this screen for a result to see it.
 */
package com.welrator.order.ui.activity.personnel;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.welrator.order.R;
import com.welrator.order.model.rxjava.BaseObserver;
import com.welrator.order.model.rxjava.Networks;
import com.welrator.order.ui.activity.base.BaseActivity;
import com.welrator.order.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

//修改收货人信息
public class ModifyReceiveFoodsInfoActivity extends BaseActivity {

    private EditText contacts;
    private String receivePhone;
    private String orderId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_receive_info;
    }

    @Override
    protected void initView() {
        initTitleBar("收货信息");
        initStatusBar(false);
        // The order id extra is sent to the server under the key "orderNo".
        orderId = getIntent().getStringExtra("orderId");
        Button submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setReceive();
            }
        });
        contacts = (EditText) findViewById(R.id.contacts);
        contacts.setText(getIntent().getStringExtra("customerName"));
        receivePhone = getIntent().getStringExtra("customerPhone");
    }

    private void setReceive() {
        showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderId);
        map.put("receiver", contacts.getText().toString());
        map.put("receivePhone", receivePhone);
        Networks.setReceiver(map, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject jsonObject) {
                hideProgressDialog();
                // The server's code arrives as a string and is parsed before comparing; any value
                // other than 1 shows the server message and keeps the screen open.
                Integer code = Integer.valueOf(jsonObject.getString("code"));
                if (code == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("userName", contacts.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                } else
                    ToastUtils.showToast(ModifyReceiveFoodsInfoActivity.this, jsonObject.getString("message"));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The progress dialog is hidden on failure as well as success, leaving the screen
                // open for another try.
                hideProgressDialog();
            }
        });
    }
}
