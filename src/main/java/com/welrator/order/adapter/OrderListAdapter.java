/*
 * Renders the order history list, one card per order, with a meal-type badge, a six-column strip
 * of product images, the total and a button set chosen from the order's status string. Unpaid
 * orders get a per-row CountDownTimer that counts down the rest of a 15-minute payment window and,
 * when it ends, asks the listener to cancel the order. The timers live in a map keyed by the
 * payment view, so binding a recycled row cancels the timer left on that view, and realseRes
 * cancels every stored timer. Every button click is passed on to OnItemClickListener with the row
 * position.
 */
package com.welrator.order.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrator.order.R;
import com.welrator.order.bean.OrderInfo;
import com.welrator.order.bean.OrderItem;
import com.welrator.order.utils.CommUtils;
import com.welrator.order.utils.LogUtils;
import com.welrator.order.utils.TimeUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class OrderListAdapter extends CommonAdapter<OrderInfo> {

    private OnItemClickListener listener;

    /**
     * Running payment timers, keyed by the hash code of the payment TextView they write to. One
     * entry per view instance: rebinding a row replaces its entry.
     */
    private SparseArray<CountDownTimer> countDownCounters;

    /**
     * Chooses which of the again-order and confirm-receipt buttons is highlighted for SEND orders:
     * 1 highlights again-order, 4 highlights confirm, and any other value highlights both.
     */
    private int fragmentOrderType;

    public OrderListAdapter(Context context, List<OrderInfo> datas, OnItemClickListener listener, int fragmentOrderType) {
        super(context, R.layout.order_list_layout, datas);
        this.listener = listener;
        countDownCounters = new SparseArray<>();
        this.fragmentOrderType = fragmentOrderType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View type 0 gets a plain holder around the empty-state layout, which bypasses
        // CommonAdapter's holder and so is never passed to convert.
        if (viewType == 0) {
            View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_empty_view, parent, false);
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void convert(ViewHolder holder, int position, OrderInfo orderInfo) {
        if (orderInfo == null) {
            return;
        }

        // Must run before any rebinding: a recycled holder still has the timer started for its
        // previous order, and that timer would keep overwriting this payment text and could fire
        // cancelOrderOvertime for the old position.
        TextView tvPayment = (TextView) holder.getView(R.id.payment);
        CountDownTimer countDownTimer = countDownCounters.get(tvPayment.hashCode());
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Only the codes A to D set the badge; any other non-empty code, or an empty one, leaves
        // the icon and name from whatever this recycled row showed before.
        if (!TextUtils.isEmpty(orderInfo.getDineType())) {
            if ("A".equals(orderInfo.getDineType())) {
                holder.setImageResource(R.id.food_type_icon, R.mipmap.shoppingcart_zaocan);
                holder.setText(R.id.food_type_name, "早餐");
            } else if ("B".equals(orderInfo.getDineType())) {
                holder.setImageResource(R.id.food_type_icon, R.mipmap.wucan);
                holder.setText(R.id.food_type_name, "午餐");
            } else if ("C".equals(orderInfo.getDineType())) {
                holder.setImageResource(R.id.food_type_icon, R.mipmap.wancan);
                holder.setText(R.id.food_type_name, "晚餐");
            } else if ("D".equals(orderInfo.getDineType())) {
                holder.setImageResource(R.id.food_type_icon, R.mipmap.jiacan);
                holder.setText(R.id.food_type_name, "加餐");
            }
        }

        // A new GridLayoutManager and inner adapter are built on every bind, so the image strip
        // always matches this order's item list.
        RecyclerView rvOrderItem = (RecyclerView) holder.getView(R.id.rv_order_item);
        rvOrderItem.setLayoutManager(new GridLayoutManager(mContext, 6));
        MyAdapter myAdapter = new MyAdapter(mContext, orderInfo.getOrderItems());
        rvOrderItem.setAdapter(myAdapter);
        LinearLayout order_item_ll = (LinearLayout) holder.getView(R.id.order_item_ll);
        // Taps on the nested list would otherwise be consumed by it, so a finger-up is forwarded
        // as a click on the card's container. Returning false lets the inner RecyclerView keep
        // handling the touch, including scrolling.
        rvOrderItem.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    order_item_ll.performClick();
                    return false;
                }

                return false;
            }
        });

        // Shows the first product's name, plus a count suffix when there are more: with 3 items
        // the text is that name followed by "+...等3件商品". With no items the field keeps its
        // previous text.
        if (orderInfo.getOrderItems() != null && orderInfo.getOrderItems().size() > 0) {
            String foodDese = orderInfo.getOrderItems().get(0).getProduct().getProName();

            if (orderInfo.getOrderItems().size() > 1) {
                foodDese += "+...等" + orderInfo.getOrderItems().size() + "件商品";
            }

            holder.setText(R.id.food_desc, foodDese);
        }

        // Amounts arrive in hundredths, so 1250 becomes 12.5 before being formatted with 2
        // decimals.
        holder.setText(R.id.food_amount,  CommUtils.reservedDecimal(2, orderInfo.getRealAmt() * 0.01));

        String orderStatus = orderInfo.getOrderStatus();
        // Each recognised status sets the flag on all seven action buttons, so a recycled row
        // never keeps a button from its earlier status. Only these six status strings are handled.
        if (!TextUtils.isEmpty(orderStatus)) {
            if ("UN_PAID".equals(orderStatus)) {
                holder.setText(R.id.order_status, "待付款");
                holder.setGone(R.id.confrim_receivefoods, false);
                holder.setGone(R.id.payment, true);
                holder.setGone(R.id.cancel_order, true);
                holder.setGone(R.id.share_order, false);
                holder.setGone(R.id.delete_order, false);
                holder.setGone(R.id.again_order, false);
                holder.setGone(R.id.comment_order, false);

                // Initial label before the first tick replaces it with the remaining time.
                if (!TextUtils.isEmpty(orderInfo.getPayDelayTime())) {
                    tvPayment.setText("付款 " + orderInfo.getPayDelayTime());
                } else {
                    tvPayment.setText("付款 ");
                }

                //获取创建订单时间
                long creatTime = TimeUtils.getMilliSecond("yyyy-MM-dd HH:mm:ss", orderInfo.getCreateTime());
                long currentTimeMillis = System.currentTimeMillis();
                // Remaining time is 15 minutes minus the order's age. For an order created 10
                // minutes ago: 900000 − 600000 = 300000 ms, a 5-minute countdown. If the age is 15
                // minutes or more, the result is zero or negative and the button is shown as
                // expired.
                long timeDiff = 15 * 60 * 1000 - (currentTimeMillis - creatTime);
                LogUtils.e("---------" + creatTime + "----------" + currentTimeMillis + "-----------" + timeDiff);
                if (timeDiff > 0) {
                    // Colour, clickability and enabled state are set explicitly because a recycled
                    // row may have come from the expired branch, which turned them off.
                    tvPayment.setBackgroundResource(R.drawable.shape_button_ff6900_bg);
                    tvPayment.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tvPayment.setClickable(true);
                    tvPayment.setEnabled(true);

                    // Ticks once per second, showing the remaining milliseconds formatted as mm:ss
                    // after the label.
                    CountDownTimer countDownTimer1 = new CountDownTimer(timeDiff, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            LogUtils.e("millisUntilFinished==" + millisUntilFinished);
                            tvPayment.setText("付款" + TimeUtils.getTime("mm:ss", millisUntilFinished + ""));
                        }

                        @Override
                        public void onFinish() {
                            LogUtils.e("onFinish==");

                            // The status is read again at finish time because the OrderInfo object
                            // may have changed while the timer ran. The position passed is the one
                            // captured at bind time.
                            if ("UN_PAID".equals(orderInfo.getOrderStatus())) {
                                //执行取消超时订单操作
                                listener.cancelOrderOvertime(position);
                            }
                        }
                    }.start();

                    // Stored so the next bind of this view, or realseRes, can cancel it.
                    countDownCounters.put(tvPayment.hashCode(), countDownTimer1);
                } else {
                    tvPayment.setText("已过期");
                    tvPayment.setBackgroundResource(R.drawable.shape_button_666666_bg);
                    tvPayment.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    tvPayment.setClickable(false);
                    tvPayment.setEnabled(false);
                }
            } else if ("UN_SEND".equals(orderStatus)) {
                holder.setText(R.id.order_status, "待配送");
                holder.setGone(R.id.payment, false);
                holder.setGone(R.id.cancel_order, false);
                holder.setGone(R.id.share_order, false);
                holder.setGone(R.id.delete_order, false);
                holder.setGone(R.id.confrim_receivefoods, false);
                holder.setGone(R.id.again_order, true);
                holder.setGone(R.id.comment_order, false);
            } else if ("SEND".equals(orderStatus)) {
                holder.setText(R.id.order_status, "待收货");
                holder.setGone(R.id.payment, false);
                holder.setGone(R.id.cancel_order, false);
                holder.setGone(R.id.share_order, false);
                holder.setGone(R.id.delete_order, false);
                holder.setGone(R.id.again_order, true);
                holder.setGone(R.id.comment_order, false);
                holder.setGone(R.id.confrim_receivefoods, true);

                // The again-order and confirm-receipt buttons are restyled on every SEND bind
                // because other branches don't reset their colours.
                TextView tvAginOrder = (TextView) holder.getView(R.id.again_order);
                TextView tvConfrimFoods = (TextView) holder.getView(R.id.confrim_receivefoods);

                // highlight the buttons according to the list this adapter serves
                if (fragmentOrderType == 1) {
                    tvAginOrder.setBackgroundResource(R.drawable.shape_button_ff6900_bg);
                    tvAginOrder.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                    tvConfrimFoods.setBackgroundResource(R.drawable.shape_button_666666_bg);
                    tvConfrimFoods.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                } else if (fragmentOrderType == 4) {
                    tvConfrimFoods.setBackgroundResource(R.drawable.shape_button_ff6900_bg);
                    tvConfrimFoods.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                    tvAginOrder.setBackgroundResource(R.drawable.shape_button_666666_bg);
                    tvAginOrder.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                } else {
                    tvConfrimFoods.setBackgroundResource(R.drawable.shape_button_ff6900_bg);
                    tvConfrimFoods.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                    tvAginOrder.setBackgroundResource(R.drawable.shape_button_ff6900_bg);
                    tvAginOrder.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }

            } else if ("SUCCESS".equals(orderStatus)) {
                holder.setText(R.id.order_status, "交易成功");
                holder.setGone(R.id.confrim_receivefoods, false);
                holder.setGone(R.id.payment, false);
                holder.setGone(R.id.cancel_order, false);
                holder.setGone(R.id.share_order, false);
                holder.setGone(R.id.delete_order, true);
                holder.setGone(R.id.again_order, true);
                // getCommentStatus must be a decimal integer string: Integer.valueOf throws
                // NumberFormatException otherwise. Zero shows the comment button, and any other
                // number hides it.
                int commentStatus = Integer.valueOf(orderInfo.getCommentStatus());
                if (commentStatus == 0) {
                    //待评价
                    holder.setGone(R.id.comment_order, true);
                } else {
                    //已评价
                    holder.setGone(R.id.comment_order, false);
                }
            } else if ("ALL_REFUND".equals(orderStatus)) {
                holder.setText(R.id.order_status, "全额退款");
                holder.setGone(R.id.confrim_receivefoods, false);
                holder.setGone(R.id.payment, false);
                holder.setGone(R.id.cancel_order, false);
                holder.setGone(R.id.share_order, false);
                holder.setGone(R.id.delete_order, true);
                holder.setGone(R.id.again_order, true);
                holder.setGone(R.id.comment_order, false);
            } else if ("SUB_REFUND".equals(orderStatus)) {
                holder.setGone(R.id.confrim_receivefoods, false);
                holder.setText(R.id.order_status, "部分退款");
                holder.setGone(R.id.payment, false);
                holder.setGone(R.id.cancel_order, false);
                holder.setGone(R.id.share_order, false);
                holder.setGone(R.id.delete_order, true);
                holder.setGone(R.id.again_order, true);
                // Same comment-button rule as for SUCCESS: a numeric string is required, and 0
                // shows the button.
                int commentStatus = Integer.valueOf(orderInfo.getCommentStatus());
                if (commentStatus == 0) {
                    //待评价
                    holder.setGone(R.id.comment_order, true);
                } else {
                    //已评价
                    holder.setGone(R.id.comment_order, false);
                }
            }
        }

        // Each button forwards to the matching listener method with the position passed to the
        // holder at bind time. The listener decides what the action does.
        holder.setOnClickListener(position, R.id.order_item_ll, new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                listener.onItemClick(position);
            }
        });

        holder.setOnClickListener(position, R.id.payment, new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                listener.payment(position);
            }
        });

        holder.setOnClickListener(position, R.id.cancel_order, new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                listener.cancelOrder(position);
            }
        });

        holder.setOnClickListener(position, R.id.delete_order, new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                listener.deleteFood(position);
            }
        });

        holder.setOnClickListener(position, R.id.again_order, new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                listener.againOrder(position);
            }
        });

        holder.setOnClickListener(position, R.id.comment_order, new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                listener.commentOrder(position);
            }
        });

        holder.setOnClickListener(position, R.id.share_order, new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                listener.shareOrder(position);
            }
        });

        holder.setOnClickListener(position, R.id.confrim_receivefoods, new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                listener.confrimReceivefoods(position);
            }
        });
    }


    /**
     * Fills the six-column image strip inside an order card: each OrderItem row only loads its
     * product image URL through Glide.
     */
    private class MyAdapter extends CommonAdapter<OrderItem> {

        public MyAdapter(Context context, List<OrderItem> datas) {
            super(context, R.layout.order_list_item_list_layout, datas);
        }

        @Override
        public void convert(ViewHolder holder, int position, OrderItem t) {
            ImageView itemImag = (ImageView) holder.getView(R.id.food_pic);
            String imgUrl = t.getProduct().getProImage();
            Glide.with(mContext).load(imgUrl).into(itemImag);
        }
    }


    /**
     * Callbacks from one order card. Each receives the row position the card was bound at.
     */
    public interface OnItemClickListener {

        void onItemClick(int position);

        void payment(int position);

        void cancelOrder(int position);

        void deleteFood(int position);

        void againOrder(int position);

        void commentOrder(int position);

        void shareOrder(int position);

        void confrimReceivefoods(int position);

        /**
         * Called from a payment timer's onFinish, not from a click, and only if the order is still
         * UN_PAID at that moment.
         */
        void cancelOrderOvertime(int position);
    }


    /**
     * Cancels every stored timer, which stops their pending onTick and onFinish callbacks,
     * including cancelOrderOvertime. Entries stay in the map, and cancelling one twice has no
     * effect. The method returns at once if the map is null.
     */
    public void realseRes() {
        if (countDownCounters == null) return;
        int counterListSize = countDownCounters.size();
        for (int i = 0; i < counterListSize; i++) {
            CountDownTimer countDownTimer = countDownCounters.get(countDownCounters.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }
}
