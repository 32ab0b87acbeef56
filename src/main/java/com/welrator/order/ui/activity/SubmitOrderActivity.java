/*
 * Shows an order confirmation screen for an OrderDetail passed in the launching Intent under
 * "orderDetail", listing its items, address, delivery time, amount, meal type and receiver. The
 * remark row opens AddRemarkActivity with request code 100, and the receiver row opens
 * ModifyReceiveFoodsInfoActivity with request code 101. onActivityResult copies the values those
 * screens return into the visible text. The submit button opens a dialog built from the name and
 * phone currently shown, and confirming it passes the same OrderDetail on to WXPayEntryActivity
 * and closes this screen. When the extra is missing, only the back button, title and submit button
 * are set up, and submit does nothing.
 */
package com.welrator.order.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrator.order.R;
import com.welrator.order.adapter.OrderDetailListAdapter;
import com.welrator.order.bean.OrderDetail;
import com.welrator.order.dialog.ToastDialog;
import com.welrator.order.ui.activity.base.BaseActivity;
import com.welrator.order.ui.activity.personnel.ModifyReceiveFoodsInfoActivity;
import com.welrator.order.ui.activity.remark.AddRemarkActivity;
import com.welrator.order.utils.CommUtils;
import com.welrator.order.utils.SPUtils;
import com.welrator.wftong.wxapi.WXPayEntryActivity;

public class SubmitOrderActivity extends BaseActivity {

    private TextView app_title;
    private Button submit_order;
    private RelativeLayout back_rl;

    /**
     * Read once in initView and then used by initData, the click handlers and the confirm dialog;
     * initData and showConfrimReceiveInfoDialog both return early when it is null.
     */
    private OrderDetail orderDetail;

    private RecyclerView food_rv;
    private TextView bed_info;
    private TextView send_food_time;
    private TextView food_amount;
    private TextView total_amount;
    private TextView customer_name;
    private TextView customer_phone;
    private TextView remark_info;
    private LinearLayout remark_ll;

    private ImageView food_type_icon;
    private TextView food_type_name;

    private OrderDetailListAdapter orderDetailListAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_confrim_order;
    }

    @Override
    protected void initView() {

        // Android resource ids are positive, so this takes the bgColor > 0 branch of
        // BaseActivity.initStatusBar.
        initStatusBar(false,R.color.color_ff9600);

        // Null when the extra is absent; the cast expects the extra to have been put as an
        // OrderDetail.
        orderDetail = (OrderDetail) getIntent().getSerializableExtra("orderDetail");

        back_rl = (RelativeLayout) findViewById(R.id.back_rl);
        back_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        app_title = (TextView) findViewById(R.id.app_title);
        app_title.setText("确认订单");

        submit_order = (Button) findViewById(R.id.submit_order);
        submit_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting sends nothing itself; it only asks the user to confirm the receiver
                // name and phone first.
                showConfrimReceiveInfoDialog();
            }
        });

        initData();
    }

    private void initData() {
        // Without an order, none of the detail views below are looked up or bound.
        if(orderDetail == null) return;
        bed_info = (TextView) findViewById(R.id.bed_info);
        send_food_time = (TextView) findViewById(R.id.send_food_time);
        food_rv = (RecyclerView) findViewById(R.id.food_rv);
        food_amount = (TextView) findViewById(R.id.food_amount);
        // Both amount fields show the same real amount scaled by 0.01, so a stored 1250 becomes
        // 12.5 before CommUtils.reservedDecimal is applied with 2 places.
        food_amount.setText(CommUtils.reservedDecimal(2,orderDetail.getRealAmt()*0.01)+"");
        total_amount = (TextView) findViewById(R.id.total_amount);
        total_amount.setText(CommUtils.reservedDecimal(2,orderDetail.getRealAmt()*0.01)+"");
        remark_info = (TextView) findViewById(R.id.remark_info);
        remark_ll = (LinearLayout) findViewById(R.id.remark_ll);
        remark_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubmitOrderActivity.this, AddRemarkActivity.class);
                // The order id travels under the key "orderNo"; the returned remark is handled by
                // the request code 100 branch of onActivityResult.
                intent.putExtra("orderNo",orderDetail.getId());
                startActivityForResult(intent,100);
            }
        });

        // The adapter is given the order's item list as is, and this screen never changes it.
        orderDetailListAdapter = new OrderDetailListAdapter(this,orderDetail.getOrderItems());
        food_rv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        food_rv.setAdapter(orderDetailListAdapter);
        bed_info.setText(orderDetail.getAddress());
        send_food_time.setText(orderDetail.getDeliveryTime());

        food_type_icon = (ImageView) findViewById(R.id.food_type_image);
        food_type_name = (TextView) findViewById(R.id.food_type_tv);
        // Each of the codes "A" to "D" picks one icon and label; an empty or unknown code leaves
        // the layout's defaults.
        if(!TextUtils.isEmpty(orderDetail.getDineType())){
            if("A".equals(orderDetail.getDineType())){
                food_type_icon.setImageResource(R.mipmap.shoppingcart_zaocan);
                food_type_name.setText("早餐");
            }else if("B".equals(orderDetail.getDineType())){
                food_type_icon.setImageResource(R.mipmap.wucan);
                food_type_name.setText("午餐");
            }else if("C".equals(orderDetail.getDineType())){
                food_type_icon.setImageResource(R.mipmap.wancan);
                food_type_name.setText("晚餐");
            }else if("D".equals(orderDetail.getDineType())){
                food_type_icon.setImageResource(R.mipmap.jiacan);
                food_type_name.setText("加餐");
            }
        }

        customer_name = (TextView) findViewById(R.id.customer_name);
        customer_phone = (TextView) findViewById(R.id.customer_phone);

        // Stored profile values, defaulting to "", are used only when the order's own receiver or
        // phone field is empty.
        String phone = (String) SPUtils.get(this,"phone","");
        String userName = (String) SPUtils.get(this,"userName","");
        if(TextUtils.isEmpty(orderDetail.getReceiver())){
            customer_name.setText(userName);
        }else{
            customer_name.setText(orderDetail.getReceiver());
        }

        if(TextUtils.isEmpty(orderDetail.getReceivePhone())){
            customer_phone.setText(phone);
        }else{
            customer_phone.setText(orderDetail.getReceivePhone());
        }

        LinearLayout edit_customer_info_ll = (LinearLayout) findViewById(R.id.edit_customer_info_ll);
        edit_customer_info_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(SubmitOrderActivity.this, ModifyReceiveFoodsInfoActivity.class);
                // Sends the text currently shown, so a name already edited here is what the edit
                // screen starts with.
                intent1.putExtra("customerName",customer_name.getText().toString());
                intent1.putExtra("customerPhone",customer_phone.getText().toString());
                intent1.putExtra("orderId",orderDetail.getId());
                startActivityForResult(intent1,101);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-empty remark is shown as returned; an empty or missing one shows the placeholder
        // "无".
        if(requestCode == 100 && resultCode == RESULT_OK){
            String remark = data.getStringExtra("remark");
            if(!TextUtils.isEmpty(remark)){
                remark_info.setText(remark);
            }else{
                remark_info.setText("无");
            }
        }else if(requestCode == 101 && resultCode == RESULT_OK){
            // Only the receiver name is taken from the request code 101 result, read from the
            // "userName" extra.
            customer_name.setText(data.getStringExtra("userName"));
        }
    }

    /**
     * 提示收货人信息
     */
    private void showConfrimReceiveInfoDialog() {
        if(orderDetail == null) return;
        // Built from the displayed text rather than from the order fields, so it reflects any
        // edits made on this screen.
        String message = "姓名：" + customer_name.getText().toString()
                + "\n\n"
                + "电话：" + customer_phone.getText().toString();
        ToastDialog toastDialog = new ToastDialog(SubmitOrderActivity.this, "请确认收货信息", message, new ToastDialog.InvoiceTypeListener() {
            @Override
            public void confrim() {
                Intent intent = new Intent(SubmitOrderActivity.this, WXPayEntryActivity.class);
                // Forwards the object read from the launching Intent; this class writes no
                // displayed edits back into it.
                intent.putExtra("orderDetail",orderDetail);
                startActivity(intent);
                // Finishing here means leaving the next screen does not return to this
                // confirmation.
                finish();
            }

            @Override
            public void cancel() {

            }
        });
        toastDialog.show();
    }
}
