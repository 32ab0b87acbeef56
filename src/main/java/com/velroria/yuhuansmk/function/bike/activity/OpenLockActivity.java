/*
 * Runs the unlock-wait screen. init reads the scanned code or a continue flag from the intent and
 * asks OpenLockPresenter to open or continue. A successful open stores the rent number and starts
 * a one-second Timer. Each tick posts to the main-thread handler, which calls verify while the
 * countdown lasts. A final rent state, a failure or the countdown reaching zero sends the user to
 * OpenLockResultActivity with "code" and "flag" extras. Pause and stop cancel the timer, and
 * resume restarts it while a rent is still pending.
 */
package com.velroria.yuhuansmk.function.bike.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import butterknife.BindView;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.bike.bean.OpenLockResponly;
import com.velroria.yuhuansmk.function.bike.presenter.OpenLockPresenter;
import com.velroria.yuhuansmk.function.bike.view.OpenLockView;
import com.velroria.yuhuansmk.wedget.CommonDialog;
import com.velroria.yuhuansmk.wedget.ToolBar;

import java.util.Timer;
import java.util.TimerTask;

public class OpenLockActivity extends BaseActivity implements OpenLockView {
    String bikeNo;
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    private CommonDialog dialog;
    String rentNo;
    /**
     * Countdown in ticks. It starts at 80 and drops once per timer tick, so polling lasts about 80
     * seconds before showLongTime.
     */
    private int time = 80;
    /**
     * Set to 1 by the "continue" extra to resume an existing rent instead of opening a new one.
     */
    private int isContinue = 0;
    /**
     * 0 while waiting for a final verify result and 1 once one arrives; both returnVerifySucess
     * and onResume check it.
     */
    private int flag = 0;

    private OpenLockPresenter model;

    @Override
    protected int getLayoutId() {
        return R.layout.act_openlock;
    }

    @Override
    protected void init() {
        toolBar.setTitle("正在开锁");
        toolBar.setBackImage();
        toolBar.back(this);

        // The activity is passed as the view, so the presenter's results come back through the
        // return* callbacks below.
        model = new OpenLockPresenter(this, this);
        bikeNo = getIntent().getStringExtra("bikeno");
        isContinue = getIntent().getIntExtra("continue", 0);
        if (isContinue == 1) {
            model.Continue(bikeNo);
        } else {
            // The scanned code is either a URL ending in the bike number or a '|'-separated record
            if (bikeNo.startsWith("https://bike.1yw1.cn/c/")) {
                String replace = bikeNo.replace("https://bike.1yw1.cn/c/", "");
                model.open(replace);
            }else {
                // split takes a regex, so the bar is escaped. The bike number is the third field,
                // so input with fewer than three fields throws ArrayIndexOutOfBoundsException.
                String[] split = bikeNo.split("\\|");
                model.open(split[2]);

            }

        }
    }

    @Override
    public void returnSucess(OpenLockResponly response) {
        // This rent number is the key that every later verify call polls with.
        rentNo = response.getRentNo();
        RunTimer();

    }

    @Override
    public void returnFail(String code, String msg) {
        Intent intent = new Intent(this, OpenLockResultActivity.class);
        intent.putExtra("code", code);
        // Flag 2 makes the result screen use its scan title, and the code is looked up in
        // BikeResultBean there.
        intent.putExtra("flag", 2);
        intent.putExtra("msg", msg);
        startActivity(intent);
        finish();
    }

    @Override
    public void returnVerifySucess(OpenLockResponly response) {
        // Verify calls already sent can still answer after a final state, so their responses are
        // dropped here.
        if (flag == 1) return;
        if (response.getRentState().equals("1")) {
            // timer is non-null here, because verify is only called from the timer's handler after
            // RunTimer has created it.
            timer.cancel();
            flag = 1;
            Intent intent = new Intent(this, OpenLockResultActivity.class);
            intent.putExtra("code", response.getRentState());
            intent.putExtra("flag", 0);
            startActivity(intent);
            finish();
        } else if (response.getRentState().equals("9")) {
            timer.cancel();
            flag = 1;
            showLongTime();
        }
    }

    @Override
    public void returnVerifyFail(String code, String msg) {
        // A failed verify only shows a toast and leaves the timer running, so the next tick tries
        // again.
        showToast(msg);
    }

    public void RunTimer() {
        // Each call creates a new Timer, so any earlier one must be cancelled first, as onResume
        // does.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                time--;
                Message message = handler.obtainMessage();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // The first tick comes after 100 ms and later ticks every 1000 ms.
        timer.schedule(task, 100, 1000);

    }

    private Timer timer;

    /**
     * Built during activity construction on the main thread, so handleMessage runs on the UI
     * thread. That keeps presenter calls and navigation off the Timer thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {

                // Example: the tick that lowers time from 80 to 79 calls verify. The tick that
                // lowers it from 1 to 0 cancels the timer and shows the timeout result.
                if (time > 0) {
                    model.verify(rentNo);
                } else {
                    timer.cancel();
                    showLongTime();
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // time keeps its value across pauses, so resuming continues the countdown rather than
        // starting again at 80.
        if (rentNo != null && flag == 0 && time > 0) {
            if (timer != null) {
                timer.cancel();
            }
            RunTimer();
        }
    }

    @Override
    protected void onPause() {
        // Polling stops whenever the screen leaves the foreground and restarts in onResume.
        if (timer != null) {
            timer.cancel();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if(timer != null){
            timer.cancel();
        }
        super.onStop();
    }

    /**
     * The positive button only closes the dialog. The negative button gives up the unlock by
     * stopping polling and closing the screen.
     */
    private void showLeaveDialog() {
        dialog = new CommonDialog(this, "提示", "正在开锁，是否放弃开锁？");
        dialog.setCancelable(false);
        dialog.setPositiveText("取消");
        dialog.setNegativeText("确定");
        dialog.setSumbitClick(v -> {
            dialog.dismiss();
        });
        dialog.setNegativeClick(v -> {
            dialog.dismiss();
            timer.cancel();
            finish();
        });
        dialog.show();
    }

    /**
     * Code "3" maps to BikeResultBean.FAIL, and flag 1 gives the failure title with the hint
     * visible.
     */
    private void showLongTime() {
        Intent intent = new Intent(this, OpenLockResultActivity.class);
        intent.putExtra("code", "3");
        intent.putExtra("flag", 1);
        startActivity(intent);
        finish();
    }
}
