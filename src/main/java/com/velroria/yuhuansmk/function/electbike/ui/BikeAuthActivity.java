/*
 * Runs the e-bike opening consent screen: two agreement texts with tappable links to web pages, a
 * checkbox image, an accept button and a decline button. init reads the "pin" and "age" extras and
 * then builds both texts. Accepting needs the checkbox ticked and the age extra equal to "true"
 * before BikeAuthModel.auth sends the pin, and the model answers through F112Scuess or Fail. A
 * result of "0" finishes with AUTH_RESULT, declining finishes with RESULT_CANCELED, and Fail shows
 * the message and finishes without calling setResult.
 */
package com.velroria.yuhuansmk.function.electbike.ui;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.electbike.present.BikeAuthModel;
import com.velroria.yuhuansmk.function.electbike.viewmodel.BikeAuthView;
import com.velroria.yuhuansmk.function.home.ui.CommonWebviewActivity;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.wedget.ToolBar;

/**
 * 电单车  授权界面
 */
public class BikeAuthActivity extends BaseActivity implements BikeAuthView {
    @BindView(R.id.tool_bar)
    public ToolBar toolBar;
    @BindView(R.id.select)
    public ImageView select;
    @BindView(R.id.but1)
    public Button but1;
    @BindView(R.id.but2)
    public Button but2;

    @BindView(R.id.prvice_text)
    public TextView prvice_text;
    @BindView(R.id.top_content)
    public TextView top_content;

    /**
     * Created in init from this activity, and its replies come back through the BikeAuthView
     * methods F112Scuess and Fail.
     */
    BikeAuthModel model;
    /**
     * Mirrors the checkbox image. It starts false, so the accept button is refused until select
     * has been tapped once.
     */
    boolean isselect = false;

    /**
     * Both links pass through Constant.web, and the resulting strings are handed to
     * CommonWebviewActivity as its "url" extra.
     */
    String private_url = Constant.web("https://pos.citycard.example/app/web_h5/module/privacyPolicy.html");
    String user_url = Constant.web("https://pos.citycard.example/app/web_h5/module/registerAgreement.html");
    String pin;
    /** Returned only after a successful F112 reply; declining (but2) returns RESULT_CANCELED. */
    int AUTH_RESULT = 10002;

    @Override
    protected void init() {
        toolBar.setTitle("电单车开通");
        toolBar.setBackImage(R.mipmap.icon_back_black);
        toolBar.back(this);
        toolBar.setLinesVisable();
        model = new BikeAuthModel(this, this);
        pin = getIntent().getStringExtra("pin");
        age = getIntent().getStringExtra("age");
        //设置协议
        setAgree();
        setTopContent();
    }
    /**
     * The colour and click spans use fixed character offsets into contentStr_p. For example, 23 to
     * 29 covers 《隐私协议》 (indices 23 through 28), so any change to the wording must recount every
     * offset.
     */
    private void setTopContent(){
        String contentStr_p="欢迎使用玉环电单车！我们将通过 《用户协议》和《隐私协议》帮助您了解我们所提供的服务以及我们收集和处理您个人信息的情况，并告知您所享有的相关权利。";
        SpannableString spannableString_p=new SpannableString(contentStr_p);
        ForegroundColorSpan span6=new ForegroundColorSpan(getResources().getColor(R.color.theme_color));
        spannableString_p.setSpan(span6,23,29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString_p.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                jumpWebview(private_url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding without calling super drops both the underline and the default link
                // colour, which is why a separate ForegroundColorSpan sets the colour over the
                // same range.
                ds.setUnderlineText(false);
            }
        },23,29,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span7=new ForegroundColorSpan(getResources().getColor(R.color.theme_color));
        spannableString_p.setSpan(span7,15,21,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString_p.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                jumpWebview(user_url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        },15,21,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the text
        // would only be coloured.
        top_content.setMovementMethod(LinkMovementMethod.getInstance());
        top_content.setText(spannableString_p);
    }
    private void setAgree() {
        String contentStr = "我已仔细阅读并了解《用户协议》&《隐私协议》";
        SpannableString spannableString = new SpannableString(contentStr);
        ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.theme_color));
        // contentStr has 22 characters, so length() - 6 is 16 and the range 16 to 22 is 《隐私协议》,
        // which opens private_url.
        spannableString.setSpan(span2, contentStr.length() - 6, contentStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //跳转到隐私政策
                jumpWebview(private_url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, contentStr.length() - 6, contentStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.theme_color));
        // Range 9 to 15 is 《用户协议》, which opens user_url.
        spannableString.setSpan(span, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //跳转到用户协议
                jumpWebview(user_url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        prvice_text.setMovementMethod(LinkMovementMethod.getInstance());
        prvice_text.setText(spannableString);
    }

    private void jumpWebview(String url) {
        Intent intent = new Intent(this, CommonWebviewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    String age;

    @OnClick({R.id.select, R.id.but1, R.id.but2})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.select:
                // The icon and the flag are flipped together, so the image keeps matching
                // isselect.
                if (!isselect) {
                    select.setBackgroundResource(R.mipmap.bike_select);

                } else {
                    select.setBackgroundResource(R.mipmap.bike_unselect);

                }
                isselect = !isselect;
                break;
            case R.id.but1:

                if (!isselect) {
                    showToast("请选阅读用户协议");
                    return;
                }
                // Only the exact string "true" passes. Any other value shows the 15-to-70 age
                // message and sends nothing.
                if(age.equals("true")){
                    model.auth(pin);
                }else {
                    showToast("使用公共自行车功能年龄为15周岁~70周岁");
                }

                break;
            case R.id.but2:
                // An empty Intent with RESULT_CANCELED lets the caller tell a decline apart from
                // AUTH_RESULT.
                Intent intent1 = new Intent();
                setResult(RESULT_CANCELED, intent1);
                finish();
                break;
        }
    }

    @Override
    public void F112Scuess(BaseResponly responly) {
        // Only result "0" counts as success. Any other result shows the server message and leaves
        // the screen open for another try.
        if (responly.getResult().equals("0")) {
            Intent intent = new Intent();
            setResult(AUTH_RESULT, intent);
            finish();
        } else showToast(responly.getMsg());
    }

    @Override
    public void Fail(String msg) {
        // Unlike a non-zero F112 reply, a failure closes the screen.
        showToast(msg);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bike_auth;
    }
}
