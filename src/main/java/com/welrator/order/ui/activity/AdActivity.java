/*
 * Shows a full-screen ad image whose URL arrives in the "imageSrc" extra, then moves on to
 * MainActivity. A six-second timer ticks once per second and updates the skip label. Tapping the
 * skip area, or a tick reporting under two seconds left, opens MainActivity, cancels and clears
 * the timer, and finishes this screen. Pressing back also cancels the timer and finishes, but
 * without opening MainActivity.
 */
package com.welrator.order.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrator.order.R;
import com.welrator.order.ui.activity.base.BaseActivity;
import com.welrator.order.ui.activity.base.MainActivity;
import com.bumptech.glide.Glide;

public class AdActivity extends BaseActivity {

    private ImageView ad_image_view;
    private TextView jump_tv;
    private CountDownTimer countDownTimer;
    /**
     * Six seconds in total, but onTick leaves on the first tick reporting under 2000 ms, so the ad
     * shows for roughly four seconds.
     */
    private static final long TOTAL_TIME = 6 * 1000;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ad;
    }

    @Override
    protected void initView() {
        mImmersionBar.transparentBar();
        ad_image_view = findViewById(R.id.ad_image_view);
        jump_tv = findViewById(R.id.jump_tv);
        RelativeLayout jump_rl = findViewById(R.id.jump_rl);
        jump_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdActivity.this, MainActivity.class);
                startActivity(intent);
                // The timer may already have been cleared by a tick or a back press, so it is
                // cancelled only if it still exists.
                if (null != countDownTimer) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                finish();
            }
        });
        // When the activity is already finishing, neither the image load nor the countdown is
        // started.
        if (!isFinishing()) {
            String image = getIntent().getStringExtra("imageSrc");
            Glide.with(this).load(image)
                    .into(ad_image_view);
            startCount();
        }
    }

    private void startCount() {
        // The timer is created only once; a later call restarts the same instance instead of
        // stacking a second timer.
        if (null == countDownTimer) {
            countDownTimer = new CountDownTimer(TOTAL_TIME, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Remaining time is shown as whole seconds by integer division; for example,
                    // 4999 ms becomes "跳过 4".
                    jump_tv.setText("跳过 "+millisUntilFinished/1000);
                    // onFinish is empty, so this branch is the only automatic way out of the
                    // screen.
                    if (millisUntilFinished < 2*1000){
                        Intent intent = new Intent(AdActivity.this, MainActivity.class);
                        startActivity(intent);
                        if (null != countDownTimer) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        finish();
                    }
                }

                @Override
                public void onFinish() {

                }
            };
        }
        countDownTimer.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key. The screen closes without going on to
        // MainActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            if (null != countDownTimer) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
