package com.velroria.yuhuansmk.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.velroria.yuhuansmk.R;

/**
 * Drives a resend button: it is unclickable while ticking and clickable again at the end. With
 * type "1" only text and colour change; any other type, including null from the four-argument
 * constructor, also swaps the background.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView mTextView;
    private final Context context;
    private String type;
    /**
     *
     * @param textView  The TextView
     * @param millisInFuture    The number of millis in the future from the call
     *   to {@link #start()} until the countdown is done and {@link #onFinish()}
     *   is called.
     * @param countDownInterval The interval along the way to receive
     *   {@link #onTick(long)} callbacks.
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval, Context context) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;

        this.context = context;
    }

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval, Context context, String type) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        this.context = context;
        this.type = type;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        mTextView.setClickable(false);//设置不可点击
        if ("1".equals(type)) {
            // Integer division truncates, so 59999 ms shows "59s".
            mTextView.setText(millisUntilFinished / 1000 + "s");
        } else {
            mTextView.setBackgroundResource(R.drawable.code_running);
            mTextView.setText(millisUntilFinished / 1000 + "秒后重新获取");
            mTextView.setPadding(10,5,10,5);
            mTextView.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onFinish() {
        if ("1".equals(type)) {
            mTextView.setText("重新获取");
            mTextView.setTextColor(context.getResources().getColor(R.color.theme_color));
        } else {
            mTextView.setBackgroundResource(R.drawable.code_unclick);
            mTextView.setText("重新获取");
            mTextView.setTextColor(context.getResources().getColor(R.color.theme_color));
        }
        // Applied for every type, so the "1" style also ends with this padding.
        mTextView.setPadding(10,5,10,5);
        mTextView.setClickable(true);//重新获得点击

    }
}
