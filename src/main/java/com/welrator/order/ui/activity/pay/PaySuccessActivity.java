/*
 * Confirmation screen shown after payment, with a title bar and one button that leaves it for
 * MainActivity.
 */
package com.welrator.order.ui.activity.pay;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.welrator.order.R;
import com.welrator.order.ui.activity.base.BaseActivity;
import com.welrator.order.ui.activity.base.MainActivity;

public class PaySuccessActivity extends BaseActivity {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initView() {
        initTitleBar("支付成功");
        initStatusBar(false);

        Button back_home = (Button) findViewById(R.id.back_home);
        back_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button opens MainActivity with the extra "currentItem" set to 2 and then
                // finishes this screen, so pressing back from MainActivity does not return to this
                // confirmation.
                Intent intent = new Intent(PaySuccessActivity.this, MainActivity.class);
                intent.putExtra("currentItem", 2);
                startActivity(intent);
                finish();
            }
        });
    }
}
