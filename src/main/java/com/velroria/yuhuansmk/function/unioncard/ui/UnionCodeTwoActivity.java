/*
 * Shows the user's union code as a barcode, a masked barcode number and a QR code, all taken from
 * an L002 reply. init sets up the toolbar, the presenter and the tap on the number, then getcode
 * sends the request, and the presenter calls getCodeScuess or Fail. The latest reply is kept in
 * bean so the number tap can open BarCodeDetailActivity with it. The bound buttons open the
 * balance or record screens, post an event and close, or request the code again.
 */
package com.velroria.yuhuansmk.function.unioncard.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.unioncard.bean.UnionCodeReq;
import com.velroria.yuhuansmk.function.unioncard.bean.UnionCodeResp;
import com.velroria.yuhuansmk.function.unioncard.present.UnionCodeTwoPresent;
import com.velroria.yuhuansmk.function.unioncard.present.UnionCodeTwoView;
import com.velroria.yuhuansmk.rxjavamanager.event.EVentBean;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.BitmapUtil;
import com.velroria.yuhuansmk.utils.CodeUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.intcreator.commmon.android.util.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

public class UnionCodeTwoActivity extends BaseActivity implements UnionCodeTwoView {
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.code_bar)
    ImageView codeBar;
    @BindView(R.id.bar_number)
    TextView barNumber;
    @BindView(R.id.code)
    ImageView code;
    @BindView(R.id.refresh)
    TextView refresh;
    private UnionCodeTwoPresent twoPresent;

    //颜色
    static int codeColor = 0xff000000;
    //屏幕宽度的百分比，用于计算二维码宽高
    int baseMUltiple = 60;
    /**
     * Null until the first reply arrives, so tapping the number before then does nothing; each
     * refresh replaces it.
     */
    UnionCodeResp bean;
    @Override
    protected int getLayoutId() {
        return R.layout.act_union_code_two;
    }

    @Override
    protected void init() {
        toolBar.setTitle("工惠共富码");
        toolBar.setBackImage(R.mipmap.back_blick);
        toolBar.back(UnionCodeTwoActivity.this);
        twoPresent = new UnionCodeTwoPresent(this, this);
        // "点击查看完整信息": the full code and member data of the last reply.
        barNumber.setOnClickListener(v -> {
            if (bean != null) startActivity(new Intent(this, BarCodeDetailActivity.class).putExtra("bean", bean));
        });

        getcode();

    }

    /**
     * 获取码
     * */
    private void getcode() {
        // The phone number comes from the user message stored in preferences. The coordinates sent
        // are fixed strings, not read from the device.
        UserMessageResponly userMessageBean = SharePerfUtils.getUserMessageBean(UnionCodeTwoActivity.this);
        UnionCodeReq unionCodeReq = new UnionCodeReq();
        unionCodeReq.setPhonever(userMessageBean.getMobileNo());
        unionCodeReq.setLng("121.243109");
        unionCodeReq.setLat("28.146195");
        unionCodeReq.setTrcode(Constant.L002);
        twoPresent.getCode(unionCodeReq);
    }


    @Override
    public void getCodeScuess(UnionCodeResp body) {
        bean = body;
        // The barcode image is replaced only when the text is non-empty and CodeUtils returns a
        // bitmap. The bitmap is built once for this check and again for display.
        if (!TextUtils.isEmpty(body.getBarcode())&&body.getBarcode().length()>0&&
                CodeUtils.createBarcode(body.getBarcode())!=null) {
            codeBar.setImageBitmap(CodeUtils.createBarcode(body.getBarcode()));
        }
        if (!TextUtils.isEmpty(body.getBarcode())&&body.getBarcode().length()>4){
            // Only the first four characters are shown. For example, "1234567890123456" becomes
            // "1234**** **** ****点击查看完整信息". Four characters or fewer leave the previous text.
            barNumber.setText(body.getBarcode().substring(0,4)+"**** **** ****点击查看完整信息");
        }
        // The QR side is 60 percent of the screen width, using integer steps. For example, 1080 /
        // 100 = 10, and 10 * 60 gives a 600-pixel square in black.
        Bitmap qrCodeBitmap = BitmapUtil.createImage2(body.getRealQrcode(), ScreenUtils.getScreenWidth() / 100 * baseMUltiple, ScreenUtils.getScreenWidth() / 100 * baseMUltiple, null, codeColor);
            if (qrCodeBitmap != null && code != null) {
                code.setImageBitmap(qrCodeBitmap);
            }
    }

    @Override
    public void Fail(String message) {
        // A failed request shows its message, and the codes from the previous reply stay on
        // screen.
        showToast(message);
    }
    @OnClick({R.id.blance, R.id.trade_recoder, R.id.merchant,R.id.refresh,R.id.tvjoin})
    public void onClicks(View view){
        switch (view.getId()){
            case R.id.blance:
                //余额查询
                Intent intent = new Intent(this,UnionBalanceActivity.class);
                startActivity(intent);
                break;
            case R.id.trade_recoder:
                //交易记录
                Intent intent1 = new Intent(this, UnionRecoderActivity.class);
                startActivity(intent1);
                break;
            case R.id.merchant:
                // Posts EVentBean(3) on the default EventBus for whoever subscribes, then closes
                // this screen.
                EventBus.getDefault().post(new EVentBean(3));
                finish();
                break;
            case R.id.refresh:
                //刷新
                getcode();
                break;
            // Any other bound id, tvjoin among them, lands here and does nothing.
            default:
                break;
        }
    }
}
