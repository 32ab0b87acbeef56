/*
 * Handles a refused bike return: it shows guidance for the refusal code in return_type, polls F108
 * every five seconds until a match is reported, and retries the return through F107 then F109.
 * When F107 reports another refusal code, the message and the polling target switch to it. When
 * F109 succeeds, the order state goes back to the caller as the activity result and the page
 * closes. The poll executor is shared by openTimer, closeTimer and onDestroy, and every path that
 * stops polling goes through closeTimer.
 */
package com.velroria.yuhuansmk.function.electbike.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.electbike.bean.F107Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F108Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F109Responly;
import com.velroria.yuhuansmk.function.electbike.bean.F115Request;
import com.velroria.yuhuansmk.function.electbike.present.ReturnBikeModel;
import com.velroria.yuhuansmk.function.electbike.viewmodel.ReturnBikeView;
import com.velroria.yuhuansmk.utils.SystemUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

//还车失败页面
public class ReturnBikeFailActivity extends BaseActivity implements ReturnBikeView {
    @BindView(R.id.tool_bar)
    public ToolBar toolBar;
    @BindView(R.id.notice)
    public TextView notice;
    @BindView(R.id.notice2)
    public TextView notice2;
    @BindView(R.id.fail_img)
    public ImageView failImg;
    @BindView(R.id.but1)
    public Button but1;
    ReturnBikeModel model;
    @BindView(R.id.notice3)
    public TextView notice3;
    String lat;
    String lng;
    String orderId;
    String bikeNo;
    String electricPin;
    /**
     * Refusal code from the Intent; setFailMessage and each poll tick read it, and F107Scuess can
     * replace it.
     */
    String return_type;
    @BindView(R.id.notice4)
    public TextView notice4;
    @BindView(R.id.notie5)
    public TextView notie5;
    @BindView(R.id.notice6)
    public TextView notice6;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bike_return_fail;
    }

    @Override
    protected void init() {
        toolBar.setTitle("还车规范");
        toolBar.setBackImage(R.mipmap.icon_back_black);
        toolBar.back(this);
        model = new ReturnBikeModel(this, this);
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lng");
        bikeNo = getIntent().getStringExtra("bikeNo");
        orderId = getIntent().getStringExtra("orderId");
        electricPin = getIntent().getStringExtra("electricPin");
        return_type = getIntent().getStringExtra("return_type");
        setFailMessage();
        openTimer();
    }

    /**
     * Only "2251" (helmet text and image) and "2243" (parking-line text and image) change the
     * views; any other code leaves the views as they were.
     */
    private void setFailMessage() {
        if (return_type.equals("2251")) {
            notice.setText("当前车辆头盔未锁好");
            notice2.setText("请将头盔对准锁扣锁好");
            notice3.setText("头盔未感应？");
            notice6.setText("温馨提示");
            notie5.setText("1.不得故意损坏头盔，否则将会被列入黑名单");
            failImg.setBackgroundResource(R.mipmap.return_bike_fail2);
        } else if (return_type.equals("2243")) {
            notice.setText("当前车辆未垂直对准站点停车线停放");
            notice2.setText("请将车头靠近停车线，垂直停放");
            notice3.setText("已按规范停好仍无法还车？");
            notice6.setText("停车说明");
            notie5.setText("1.请确认当前站点地面停车线所在位置，车头前方停车线清晰可见；\n" +
                    "2.移动车辆确保车头朝向垂直于停车线，停稳后点击“立即还车”即可结束行程；\n" +
                    "3.如果已按规范停放车辆仍无法还车，请点击上传规范停车照片后还车。");
            failImg.setBackgroundResource(R.mipmap.return_bike_fail1);
        }
    }

    @OnClick({R.id.but1, R.id.notice4})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.but1:
                // When the shared quick-repeat check fires, the tap is dropped with a toast that
                // names ten seconds, so repeated taps do not stack F107 calls.
                if (SystemUtils.isFastDoubleClick2()) {
                    showToast("10秒内请勿重复操作");
                    return;
                }
                F115Request request = new F115Request();
                request.lng = lng;
                request.lat = lat;
                request.electricPin = electricPin;
                request.orderId = orderId;
                request.bikeNo = bikeNo;
                showLoadDialog("正在还车");
                model.F107(request);
                break;
            case R.id.notice4:
                Intent intent = new Intent(this, CustomerServiceActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void F107Scuess(F107Responly responly) {
        hideProgressDialog();
        // Code "1101" moves on to F109 with the same location, order, bike and pin fields; a null
        // response only hides the loader.
        if (responly != null && responly.getReturnType().equals("1101")) {
            F115Request request = new F115Request();
            request.lat = lat;
            request.lng = lng;
            request.bikeNo = bikeNo;
            request.orderId = orderId;
            request.electricPin = electricPin;
            showLoadDialog("正在还车");
            model.F109(request);
        } else if (responly != null) {
            return_type = responly.getReturnType();
            setFailMessage();
            // Closing before reopening leaves a single polling task; calling openTimer on the live
            // executor alone would add a second periodic task beside the first.
            closeTimer();
            openTimer();
        }

    }

    @Override
    public void F108Scuess(F108Responly responly) {
        //匹配成功后不再继续匹配
        if (responly.getResult().equals("0")&&responly.getIzMatch().equals("1")) {
            closeTimer();
            but1.setClickable(true);
            but1.setBackgroundResource(R.drawable.bg_stold_blue_14);
        }
    }

    @Override
    public void F109Scuess(F109Responly responly) {
        hideProgressDialog();
        if (responly.getResult().equals("0")) {
            closeTimer();
            Intent intent = new Intent();
            // The caller receives the new order state under "state" with RESULT_OK; a non-zero
            // result keeps the page open and shows the server message.
            intent.putExtra("state", responly.getData().getOrderState());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }else{
            showToast(responly.getMsg());
        }
    }

    @Override
    public void Fail(String msg) {
        hideProgressDialog();
        showToast(msg);
    }

    private ScheduledExecutorService mScheduledExecutorService;

    /**
     * The first tick runs after one second and later ones every five seconds on a single
     * background thread, so model.F108 is called from that thread, not the main thread.
     */
    private void openTimer() {
        if (mScheduledExecutorService == null) {
            mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }
        mScheduledExecutorService.scheduleAtFixedRate(() -> {
            F115Request request = new F115Request();
            request.lng = lng;
            request.lat = lat;
            request.electricPin = electricPin;
            request.orderId = orderId;
            request.bikeNo = bikeNo;
            // partNames is chosen on each tick, so after F107 changes return_type the next poll
            // asks about "helmet" for 2251 and "camera" for any other code.
            if (return_type.equals("2251")){
                request.partNames = "helmet";
            }else{
                request.partNames = "camera";
            }
            model.F108(request);

        }, 1000, 5000, TimeUnit.MILLISECONDS);
    }

    private void closeTimer() {
        if (mScheduledExecutorService != null) {
            // Shutdown stops further periodic ticks, and nulling the field makes the next
            // openTimer build a fresh executor.
            mScheduledExecutorService.shutdown();
            mScheduledExecutorService = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling when the page is destroyed; otherwise the executor thread would keep
        // calling F108.
        closeTimer();
    }
}
