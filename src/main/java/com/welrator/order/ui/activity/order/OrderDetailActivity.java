/*
 * Shows one order passed in through the launching Intent. It fills in the address, items, amount,
 * contact and payment fields, then shows or hides the action buttons according to the order's
 * status string. A tap either opens another screen with the same OrderInfo, dials a number looked
 * up from saved preferences, or sends the order id to a server call. Those calls close the screen
 * when the JSON reply carries a code of 1. For unpaid orders a CountDownTimer shows how much of a
 * fifteen-minute payment window is left, and the activity listens on the default EventBus from
 * initView until onDestroy.
 */
package com.welrator.order.ui.activity.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welrator.order.R;
import com.welrator.order.adapter.OrderDetailListAdapter;
import com.welrator.order.bean.EventBusBean;
import com.welrator.order.bean.OrderDetail;
import com.welrator.order.bean.OrderInfo;
import com.welrator.order.bean.crop.CropInfo;
import com.welrator.order.dialog.ToastDialog;
import com.welrator.order.model.rxjava.BaseObserver;
import com.welrator.order.model.rxjava.Networks;
import com.welrator.order.ui.activity.SubmitOrderActivity;
import com.welrator.order.ui.activity.base.BaseActivity;
import com.welrator.order.ui.activity.base.MainActivity;
import com.welrator.order.ui.activity.comment.AddCommentActivity;
import com.welrator.order.utils.ActivityTask;
import com.welrator.order.utils.CommUtils;
import com.welrator.order.utils.LogUtils;
import com.welrator.order.utils.SPUtils;
import com.welrator.order.utils.TimeUtils;
import com.welrator.order.utils.ToastUtils;
import com.welrator.wftong.wxapi.WXPayEntryActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The layout id returned below, and the title bar, status bar and progress dialog helpers, all
 * come through BaseActivity.
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * Views are found in initData; they stay null when the Intent carries no order, because
     * initData returns before binding any of them.
     */
    private TextView bed_info, again_order, order_num, order_status_name, order_status_desc;
    private TextView send_food_time, food_amount, customer_phone, customer_name, order_pay_type;
    private TextView payment, order_time, confrim_receive, order_trade_no, order_remark;
    private TextView delete_order, cancel_order, comment_order, share_order, food_type_name;
    private RecyclerView food_rv;
    private OrderDetailListAdapter orderDetailListAdapter;
    private LinearLayout contact_business;
    /**
     * The order on screen, read once from the Intent; every click handler and every status branch
     * reads from it, and no server reply here replaces it.
     */
    private OrderInfo orderInfo;
    private ImageView order_status_image, food_type_icon;
    /**
     * Created at most once, by the first unpaid-order render, and cancelled in onDestroy so its
     * ticks stop writing to the status text after the screen is gone.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        initTitleBar("详情");
        initStatusBar(false);

        // The order must be put into the Intent as a Serializable under the key "orderInfo";
        // screens opened from here receive it under the same key.
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");
        initData();
        // The isRegistered check keeps a second register call from throwing if initView runs
        // again; onDestroy does the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initData() {

        // Without an order nothing is bound or shown, and neither the status rendering nor the
        // timer runs.
        if (orderInfo == null) return;

        bed_info = (TextView) findViewById(R.id.bed_info);
        send_food_time = (TextView) findViewById(R.id.send_food_time);
        food_rv = (RecyclerView) findViewById(R.id.food_rv);
        food_amount = (TextView) findViewById(R.id.food_amount);
        customer_name = (TextView) findViewById(R.id.customer_name);
        customer_phone = (TextView) findViewById(R.id.customer_phone);
        // Saved login values are the fallback when the order has no receiver name or phone; an
        // empty order field picks the saved value, so a null receiver shows the stored user name.
        String phone = (String) SPUtils.get(this, "phone", "");
        String userName = (String) SPUtils.get(this, "userName", "");
        if (TextUtils.isEmpty(orderInfo.getReceiver())) {
            customer_name.setText(userName);
        } else {
            customer_name.setText(orderInfo.getReceiver());
        }
        if (TextUtils.isEmpty(orderInfo.getReceivePhone())) {
            customer_phone.setText(phone);
        } else {
            customer_phone.setText(orderInfo.getReceivePhone());
        }

        // The real amount is scaled by 0.01 before CommUtils.reservedDecimal formats it to two
        // places, so a stored 1250 goes in as 12.5; the empty-string concatenation turns the
        // result into text.
        food_amount.setText("" + CommUtils.reservedDecimal(2, (double) orderInfo.getRealAmt() * 0.01));
        // The order's item list feeds a vertical RecyclerView through OrderDetailListAdapter.
        orderDetailListAdapter = new OrderDetailListAdapter(this, orderInfo.getOrderItems());
        food_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        food_rv.setAdapter(orderDetailListAdapter);
        bed_info.setText(orderInfo.getAddress());
        send_food_time.setText(orderInfo.getDeliveryTime());
        contact_business = (LinearLayout) findViewById(R.id.contact_business);
        // Tapping the contact row goes through the runtime call-permission check before any
        // dialing.
        contact_business.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPermissionToCall();
            }
        });

        food_type_icon = (ImageView) findViewById(R.id.food_type_image);
        food_type_name = (TextView) findViewById(R.id.food_type_tv);

        // Dine type codes A to D select the breakfast, lunch, dinner and extra-meal icon and
        // label; an empty or other code leaves the layout's defaults.
        if (!TextUtils.isEmpty(orderInfo.getDineType())) {
            if ("A".equals(orderInfo.getDineType())) {
                food_type_icon.setImageResource(R.mipmap.shoppingcart_zaocan);
                food_type_name.setText("早餐");
            } else if ("B".equals(orderInfo.getDineType())) {
                food_type_icon.setImageResource(R.mipmap.wucan);
                food_type_name.setText("午餐");
            } else if ("C".equals(orderInfo.getDineType())) {
                food_type_icon.setImageResource(R.mipmap.wancan);
                food_type_name.setText("晚餐");
            } else if ("D".equals(orderInfo.getDineType())) {
                food_type_icon.setImageResource(R.mipmap.jiacan);
                food_type_name.setText("加餐");
            }
        }
        order_time = (TextView) findViewById(R.id.order_time);
        order_time.setText(orderInfo.getCreateTime());
        order_num = (TextView) findViewById(R.id.order_num);
        order_num.setText(orderInfo.getId());

        order_pay_type = (TextView) findViewById(R.id.order_pay_type);
        // Three payment codes map to display labels; a null or unknown code leaves the text as the
        // layout set it.
        if (orderInfo.getPayType() != null) {
            if ("ALIPAY".equals(orderInfo.getPayType())) {
                order_pay_type.setText("支付宝");
            } else if ("WEICHAT".equals(orderInfo.getPayType())) {
                order_pay_type.setText("微信");
            } else if ("CITIZEN".equals(orderInfo.getPayType())) {
                order_pay_type.setText("市民卡");
            }
        }
        order_trade_no = (TextView) findViewById(R.id.order_trade_no);
        order_trade_no.setText(orderInfo.getSerialNo());
        order_remark = (TextView) findViewById(R.id.order_remark);
        order_remark.setText(orderInfo.getRemark());

        payment = (TextView) findViewById(R.id.payment);
        // Payment is handed to WXPayEntryActivity with the same order, and this screen stays open
        // beneath it.
        payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetailActivity.this, WXPayEntryActivity.class);
                intent.putExtra("orderInfo", orderInfo);
                startActivity(intent);
            }
        });

        again_order = (TextView) findViewById(R.id.again_order);
        // Reordering returns to MainActivity with currentItem 0 and closes this screen.
        again_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetailActivity.this, MainActivity.class);
                intent.putExtra("currentItem", 0);
                startActivity(intent);
                finish();
            }
        });
        delete_order = (TextView) findViewById(R.id.delete_order);
        delete_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete and cancel both ask for confirmation in a dialog first; only its confirm
                // button reaches the server call.
                showDeleteDialog(orderInfo.getId());
            }
        });
        cancel_order = (TextView) findViewById(R.id.cancel_order);
        cancel_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog(orderInfo.getId());
            }
        });
        comment_order = (TextView) findViewById(R.id.comment_order);
        comment_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetailActivity.this, AddCommentActivity.class);
                intent.putExtra("orderInfo", orderInfo);
                startActivity(intent);
            }
        });
        share_order = (TextView) findViewById(R.id.share_order);
        share_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        confrim_receive = (TextView) findViewById(R.id.confrim_receive);
        // Confirming receipt goes straight to the server, with no confirmation dialog.
        confrim_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receiveGoods(orderInfo.getId());
            }
        });

        order_status_image = (ImageView) findViewById(R.id.order_status_image);
        order_status_name = (TextView) findViewById(R.id.order_status_name);
        order_status_desc = (TextView) findViewById(R.id.order_status_desc);
        // Runs last because it needs the payment, status and other button fields bound above;
        // calling it earlier would hit null views.
        updateUiFromOrderStatus();
    }

    /**
     * Picks the icon, title, description and button visibility from the order's status string.
     * Each known case sets the visibility of all seven action buttons, so their layout defaults
     * only show for an empty or unknown status. It only reads orderInfo, so a later call redraws
     * the same status.
     */
    private void updateUiFromOrderStatus() {
        String orderStatus = orderInfo.getOrderStatus();
        if (!TextUtils.isEmpty(orderStatus)) {
            switch (orderStatus) {
                case "UN_PAID":
                    order_status_image.setImageResource(R.mipmap.daaifukuan);
                    order_status_name.setText("待付款");
                    payment.setVisibility(View.VISIBLE);
                    cancel_order.setVisibility(View.VISIBLE);
                    confrim_receive.setVisibility(View.GONE);
                    share_order.setVisibility(View.GONE);
                    delete_order.setVisibility(View.GONE);
                    again_order.setVisibility(View.GONE);
                    comment_order.setVisibility(View.GONE);

                    // The order's createTime string must follow the pattern given here for
                    // TimeUtils to turn it into epoch milliseconds.
                    long createMillis = TimeUtils.getMilliSecond("yyyy-MM-dd HH:mm:ss", orderInfo.getCreateTime()); //下单时间
                    long nowMillis = System.currentTimeMillis();  //当前时间
                    // The payment window is 1000*60*60/4 = 900000 ms, fifteen minutes, minus the
                    // time already elapsed. An order placed 5 minutes ago leaves 900000 - 300000 =
                    // 600000 ms; one placed 20 minutes ago gives -300000, which takes the expired
                    // branch.
                    final long dueToTime = (1000 * 60 * 60 / 4) - (nowMillis - createMillis);

                    LogUtils.e("---------" + createMillis + "----------" + nowMillis + "-----------" + dueToTime);
                    // A positive remainder restores the active pay button styling and drives the
                    // countdown; zero or less greys the button out.
                    if (dueToTime > 0) {
                        payment.setBackgroundResource(R.drawable.shape_button_ff6900_bg);
                        payment.setTextColor(ContextCompat.getColor(this, R.color.white));
                        payment.setClickable(true);
                        payment.setEnabled(true);
                        // The null check keeps one timer per screen; if this branch runs again,
                        // start() restarts the existing timer with the duration it was built with,
                        // not a fresh remainder.
                        if (countDownTimer == null) {
                            countDownTimer = new CountDownTimer(dueToTime, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // About once a second the prompt is rewritten with the
                                    // remaining milliseconds, passed as a string to TimeUtils with
                                    // the mm:ss pattern.
                                    String time = TimeUtils.getTime("mm:ss", millisUntilFinished + "");
                                    order_status_desc.setText("请在" + time + "内完成支付，超时订单自动取消");
                                }

                                @Override
                                public void onFinish() {
                                }
                            };
                        }
                        countDownTimer.start();
                    } else {
                        // Once the window has passed, the pay button stays visible but shows the
                        // expired label and can't be pressed, while cancel remains available.
                        payment.setText("已过期");
                        payment.setBackgroundResource(R.drawable.shape_button_666666_bg);
                        payment.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                        payment.setClickable(false);
                        payment.setEnabled(false);
                    }

                    break;
                case "SUCCESS":
                    order_status_image.setImageResource(R.mipmap.jiaoyichenggong);
                    order_status_name.setText("交易成功");
                    order_status_desc.setText("期待您的再次品尝");
                    confrim_receive.setVisibility(View.GONE);
                    payment.setVisibility(View.GONE);
                    cancel_order.setVisibility(View.GONE);
                    share_order.setVisibility(View.GONE);
                    delete_order.setVisibility(View.VISIBLE);
                    again_order.setVisibility(View.VISIBLE);
                    // The review button shows only while the parsed comment status is 0; any other
                    // number hides it.
                    int commentStatus = Integer.valueOf(orderInfo.getCommentStatus()); //订单评价状态 0:待评价
                    if (commentStatus == 0) {
                        comment_order.setVisibility(View.VISIBLE);
                    } else {
                        comment_order.setVisibility(View.GONE);
                    }
                    break;
                // Orders waiting for delivery offer only reorder.
                case "UN_SEND":
                    order_status_image.setImageResource(R.mipmap.daipeisong);
                    order_status_name.setText("待配送");
                    order_status_desc.setText("卖家正在为您准备美味餐饮，请您耐心等待哦！");
                    payment.setVisibility(View.GONE);
                    cancel_order.setVisibility(View.GONE);
                    share_order.setVisibility(View.GONE);
                    delete_order.setVisibility(View.GONE);
                    again_order.setVisibility(View.VISIBLE);
                    confrim_receive.setVisibility(View.GONE);
                    comment_order.setVisibility(View.GONE);
                    break;
                // Sent orders add the confirm-receipt button, which calls receiveGoods.
                case "SEND":
                    order_status_image.setImageResource(R.mipmap.daipeisong);
                    order_status_name.setText("待收货");
                    order_status_desc.setText("卖家已发货");
                    payment.setVisibility(View.GONE);
                    cancel_order.setVisibility(View.GONE);
                    share_order.setVisibility(View.GONE);
                    delete_order.setVisibility(View.GONE);
                    again_order.setVisibility(View.VISIBLE);
                    confrim_receive.setVisibility(View.VISIBLE);
                    comment_order.setVisibility(View.GONE);
                    break;
                // A partial refund uses the success image and, like SUCCESS, can still be reviewed
                // while the comment status is 0.
                case "SUB_REFUND":
                    order_status_image.setImageResource(R.mipmap.jiaoyichenggong);
                    order_status_name.setText("部分退款");
                    order_status_desc.setText("期待您的再次品尝");
                    confrim_receive.setVisibility(View.GONE);
                    payment.setVisibility(View.GONE);
                    cancel_order.setVisibility(View.GONE);
                    share_order.setVisibility(View.GONE);
                    delete_order.setVisibility(View.VISIBLE);
                    again_order.setVisibility(View.VISIBLE);
                    int commentStatus2 = Integer.valueOf(orderInfo.getCommentStatus()); //订单评价状态 0:待评价
                    if (commentStatus2 == 0) {
                        comment_order.setVisibility(View.VISIBLE);
                    } else {
                        comment_order.setVisibility(View.GONE);
                    }
                    break;

                // A full refund offers delete and reorder, but the review button is hidden
                // whatever the comment status.
                case "ALL_REFUND":
                    order_status_image.setImageResource(R.mipmap.jiaoyichenggong);
                    order_status_name.setText("全额退款");
                    order_status_desc.setText("期待您的再次品尝");
                    payment.setVisibility(View.GONE);
                    cancel_order.setVisibility(View.GONE);
                    share_order.setVisibility(View.GONE);
                    delete_order.setVisibility(View.VISIBLE);
                    again_order.setVisibility(View.VISIBLE);
                    comment_order.setVisibility(View.GONE);
                    confrim_receive.setVisibility(View.GONE);
                    break;
            }

        }

    }

    /**
     * From API 23 CALL_PHONE is a runtime permission. When it is missing, the request is made and
     * the call waits for onRequestPermissionsResult. When it is held, or on older versions where
     * it is granted at install, dialing starts at once.
     */
    private void getPermissionToCall() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // 4097 is the request code that onRequestPermissionsResult matches to resume the
                // call.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        4097);
            } else {
                String tel = getTel();
                // ACTION_CALL starts the call directly; with no matching company the number part
                // of the tel URI is empty.
                Intent intentPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                startActivity(intentPhone);
            }
        } else {
            String tel = getTel();
            Intent intentPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
            startActivity(intentPhone);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 4097:
                // An empty result array, which Android returns when the request is interrupted,
                // counts as refused.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    String tel = getTel();
                    Intent intentPhone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                    // The permission is checked again just before the call starts; if it is not
                    // held, the method returns without any message.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(intentPhone);
                } else {
                    Toast.makeText(this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                }
                break;
            // Any other request code also shows the refusal toast.
            default:
                Toast.makeText(this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                break;
        }
    }


    /**
     * Returns the contact number of the current company. The saved cropNo is compared with the
     * corpNo of each entry in the saved cropList JSON array, and the first match's tel is used. An
     * empty list, or no match, gives an empty string.
     */
    private String getTel() {
        String tel = "";
        String cropNo = (String) SPUtils.get(this, "cropNo", "");
        String cropList = (String) SPUtils.get(this, "cropList", "");
        if (!TextUtils.isEmpty(cropList)) {
            List<CropInfo> data = com.alibaba.fastjson.JSON.parseArray(cropList, CropInfo.class);
            for (CropInfo cropInfo : data) {
                if (cropInfo.getCorpNo().equals(cropNo)) {
                    tel = cropInfo.getTel();
                    break;
                }
            }
        }
        return tel;
    }


    /**
     * The confirm callback shows the progress dialog, which deleteOrder relies on: its reply
     * handlers hide the dialog but it never shows one itself.
     */
    private void showDeleteDialog(final String orderId) {
        new ToastDialog(this, "提示", "删除订单，订单隐藏，请君慎之！", new ToastDialog.InvoiceTypeListener() {
            @Override
            public void confrim() {
                showProgressDialog();
                deleteOrder(orderId);
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    /**
     * Asks the server to rebuild an order from an earlier order number. On code 1 the reply's
     * content is parsed into an OrderDetail and passed to SubmitOrderActivity, and this screen
     * closes.
     */
    private void getOneMoreOrder(String orderNo) {
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("orderNo", orderNo);
        Networks.getOneMoreOrder(param, new BaseObserver<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onNext(com.alibaba.fastjson.JSONObject jsonObject) {
                hideProgressDialog();
                // The reply's code arrives as a string and is parsed to an int; 1 means success,
                // and anything else shows the server's message.
                int code = Integer.valueOf(jsonObject.getString("code"));
                if (code == 1) {
                    OrderDetail orderDetail = com.alibaba.fastjson.JSON.parseObject(jsonObject.getString("content"), OrderDetail.class);
                    Intent intent = new Intent(OrderDetailActivity.this, SubmitOrderActivity.class);
                    intent.putExtra("orderDetail", orderDetail);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showToast(OrderDetailActivity.this, jsonObject.getString("message"));
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(OrderDetailActivity.this, "网络异常,请稍后重试");
                hideProgressDialog();
            }
        });
    }

    /**
     * 确认收货
     */
    private void receiveGoods(String orderNo) {
        // Unlike deleteOrder and cancelMyOrder, this call shows its own progress dialog because no
        // confirmation dialog runs first.
        showProgressDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("orderNo", orderNo);
        Networks.receiveGoods(param, new BaseObserver<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onNext(com.alibaba.fastjson.JSONObject jsonObject) {
                hideProgressDialog();
                int code = Integer.valueOf(jsonObject.getString("code"));
                if (code == 1) {
                    // On success the screen just closes; the displayed order is not updated.
                    finish();
                } else {
                    ToastUtils.showToast(OrderDetailActivity.this, jsonObject.getString("message"));
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(OrderDetailActivity.this, "网络异常,请稍后重试");
                hideProgressDialog();
            }
        });
    }

    /**
     * 删除订单
     */
    private void deleteOrder(String orderNo) {
        // Expects the progress dialog already shown by showDeleteDialog; both reply paths hide it.
        Map<String, Object> param = new HashMap<>();
        param.put("orderNo", orderNo);
        Networks.deleteOrder(param, new BaseObserver<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onNext(com.alibaba.fastjson.JSONObject jsonObject) {
                hideProgressDialog();
                int code = Integer.valueOf(jsonObject.getString("code"));
                if (code == 1) {
                    finish();
                } else {
                    ToastUtils.showToast(OrderDetailActivity.this, jsonObject.getString("message"));
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(OrderDetailActivity.this, "网络异常,请稍后重试");
                hideProgressDialog();
            }
        });
    }

    /**
     * 取消订单
     */
    private void cancelMyOrder(String orderNo) {
        // Called from showCancelDialog's confirm button, which shows the progress dialog that the
        // callbacks below hide.
        Map<String, Object> param = new HashMap<>();
        param.put("orderNo", orderNo);
        Networks.cancelOrder(param, new BaseObserver<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onNext(com.alibaba.fastjson.JSONObject jsonObject) {
                hideProgressDialog();
                int code = Integer.valueOf(jsonObject.getString("code"));
                if (code == 1) {
                    finish();
                } else {
                    ToastUtils.showToast(OrderDetailActivity.this, jsonObject.getString("message"));
                }
                // After either outcome the status UI is redrawn from the unchanged orderInfo; on
                // success finish() has already been requested, so the redraw lands on a closing
                // screen.
                updateUiFromOrderStatus();
            }

            @Override
            public void onError(Throwable e) {
                updateUiFromOrderStatus();
                hideProgressDialog();
                ToastUtils.showToast(OrderDetailActivity.this, "网络异常,请稍后重试");
            }
        });
    }

    /**
     * 取消订单
     */
    private void showCancelDialog(final String orderId) {
        // Cancelling needs confirmation; choosing cancel in the dialog does nothing.
        new ToastDialog(this, "提示", "选的好辛苦，确定取消吗？", new ToastDialog.InvoiceTypeListener() {
            @Override
            public void confrim() {
                showProgressDialog();
                cancelMyOrder(orderId);
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops onTick from writing to views of a destroyed screen, and
        // unregistering ends event delivery to this instance.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Delivered on the main thread; an event with code 1 hands this activity to
     * ActivityTask.killAty, and a null event or any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean eventBus) {
        if (eventBus != null && eventBus.getCode() == 1) {
            ActivityTask.getInstance().killAty(this);
        }
    }
}
