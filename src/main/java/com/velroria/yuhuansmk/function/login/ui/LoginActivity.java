/*
 * Runs the login screen, where a user signs in with a phone number plus either a password or a
 * verification code, chosen by the type field (1 for password, 2 for code). init sets up the text
 * watchers and the clickable agreement text, and creates the two presenters. onViewClicked then
 * switches modes, requests a code, or calls HttpLogin, which builds a LoginRequest from the fields
 * and device details. Results come back through the LoginView and GetCodeView callbacks:
 * loginScuess opens a main screen and finishes, loginfail turns certain error codes into dialogs,
 * and getCodeScuess starts the countdown created just before the code request. The login button
 * does nothing until isSelectAgree is true.
 */
package com.velroria.yuhuansmk.function.login.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.home.ui.CommonWebviewActivity;
import com.velroria.yuhuansmk.function.home.ui.MainActivity;
import com.velroria.yuhuansmk.function.home.ui.OldEdittionMainActivity;
import com.velroria.yuhuansmk.function.login.DevicesManagerActivity;
import com.velroria.yuhuansmk.function.login.bean.GetCodeRequest;
import com.velroria.yuhuansmk.function.login.bean.LoginRequest;
import com.velroria.yuhuansmk.function.login.bean.LoginResply;
import com.velroria.yuhuansmk.function.login.present.GetCodePresent;
import com.velroria.yuhuansmk.function.login.present.LoginPresent;
import com.velroria.yuhuansmk.function.login.view.GetCodeView;
import com.velroria.yuhuansmk.function.login.view.LoginView;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.CountDownTimerUtils;
import com.velroria.yuhuansmk.utils.PushHelper;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.wedget.CommonDialog;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.intcreator.commmon.android.util.ActivityUtils;
import com.intcreator.commmon.android.util.AppUtils;
import com.intcreator.commmon.android.util.DeviceUtils;

public class LoginActivity extends BaseActivity implements LoginView, GetCodeView {
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.phone_ed)
    EditText phoneEd;
    @BindView(R.id.pwd2_ed)
    EditText pwd2Ed;
    @BindView(R.id.login_but)
    Button loginBut;
    @BindView(R.id.register_tx)
    TextView registerTx;
    @BindView(R.id.forget_tx)
    TextView forgetTx;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.rl_pwd_login)
    RelativeLayout rlPwdLogin;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.rl_code_login)
    RelativeLayout rlCodeLogin;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.agree_select)
    ImageView agreeSelect;
    @BindView(R.id.agree)
    TextView agree;
    /**
     * Starts false and is flipped only by setAgree, so the first login tap shows the agreement
     * dialog unless the checkbox was tapped first.
     */
    private boolean isSelectAgree = false;
    private GetCodePresent mGetCodePresent;
    /**
     * Decides which length limit the password watcher applies, and which request fields HttpLogin
     * fills; it is set to 1 or 2 only by the two mode switches.
     */
    private int type = 1;//默认密码登录
    LoginPresent login;
    /**
     * Replaced with a new timer on every get-code tap before the request goes out, and started
     * only in getCodeScuess, so it must be assigned before getCode is called.
     */
    CountDownTimerUtils countUntils;

    /**
     * A canBack extra of 1 hides the toolbar's left image. Any other value, or no extra (read as
     * 0), leaves it showing.
     */
    public static void start(Context context, int canBack) {
        Intent starter = new Intent(context, LoginActivity.class);
        starter.putExtra("canBack", canBack);
        context.startActivity(starter);
    }



    @Override
    protected void init() {
        toolBar.setTitle("登录");
        if (1==getIntent().getIntExtra("canBack", 0)) {
            toolBar.setLeftImageGone();
        }
        setPrivateListener();
        // The presenters take this activity, which implements LoginView and GetCodeView, so their
        // results arrive in the callback methods further down.
        login = new LoginPresent(this, this);
        mGetCodePresent = new GetCodePresent(this, this);
        phoneEd.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables login once both fields hold text; for example, typing the first phone
                // digit while the second field already holds one character enables the button.
                if (s.length() > 0 && pwd2Ed.getText().length() > 0) {
                    loginBut.setEnabled(true);
                }

            }
        });
        pwd2Ed.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The filter is reapplied after each non-empty edit: 18 characters in password
                // mode and 4 in code mode. Switching modes clears the field, so the next keystroke
                // sets the limit for the new mode.
                if (s.length() > 0) {
                    if (type == 1) {
                        setMaxLength(18);
                    } else {
                        setMaxLength(4);
                    }
                    if (phoneEd.getText().length() > 0) {
                        loginBut.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Flips the agreement flag and swaps the checkbox icon to match. It is called from the
     * checkbox tap and from the confirm button of the agreement dialog.
     */
    private void setAgree() {
        isSelectAgree = !isSelectAgree;
        if (isSelectAgree) {
            agreeSelect.setBackgroundResource(R.mipmap.icon_x_2x);
        } else {
            agreeSelect.setBackgroundResource(R.mipmap.icon_w_2x);
        }
    }


    /**
     * 点击隐私协议
     */
    private void setPrivateListener() {
        // The clickable ranges below depend on this exact 20-character text; changing the wording
        // requires changing the offsets too.
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append("我已阅读并同意《用户协议》和《隐私协议》");
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent it = new Intent(LoginActivity.this, CommonWebviewActivity.class);
                it.putExtra("url",Constant.register_agree);
                startActivity(it);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent it = new Intent(LoginActivity.this, CommonWebviewActivity.class);
                it.putExtra("url", Constant.PrivacyAgreementWebUrl);
                startActivity(it);

            }
        };
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#4E88F0"));
        // Offsets 7 to 13 (end exclusive) cover characters 7 to 12, the first bracketed title,
        // which opens Constant.register_agree in CommonWebviewActivity.
        style.setSpan(clickableSpan1, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置部分文字点击事件
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#4E88F0"));
        style.setSpan(colorSpan2, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置部分字体颜色

        // Offsets 14 to 20 cover characters 14 to 19, the second bracketed title, which opens
        // Constant.PrivacyAgreementWebUrl.
        style.setSpan(clickableSpan2, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置部分文字点击事件
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(Color.parseColor("#4E88F0"));
        style.setSpan(colorSpan3, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置部分字体颜色


        // Without LinkMovementMethod the spans are drawn, but taps never reach the ClickableSpan
        // onClick methods.
        agree.setMovementMethod(LinkMovementMethod.getInstance());//important!!
        agree.setText(style);

    }


    //设置文本最大长度
    private void setMaxLength(int maxLength) {
        // Skips a null field or a non-positive length. setFilters replaces the whole filter array,
        // so only this length filter stays on the field.
        if (pwd2Ed != null && maxLength > 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
            pwd2Ed.setFilters(filters);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, not a held-key repeat, calls
        // ActivityUtils.finishAllActivities and then finishes this screen. Returning true consumes
        // the event, so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            ActivityUtils.finishAllActivities();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.login_but, R.id.register_tx, R.id.forget_tx, R.id.rl_pwd_login, R.id.rl_code_login, R.id.tv_get_code, R.id.agree_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_but://登录
                // Without agreement, the login is blocked and a dialog asks for consent. The
                // button labeled confirm is wired as the negative click and ticks the box through
                // setAgree. The button labeled cancel is the submit click and only dismisses.
                // Either way nothing is sent until the next tap.
                if (!isSelectAgree) {
                    final CommonDialog commonDialog = new CommonDialog(this, "温馨提示", "请勾选并同意《隐私协议》和《用户协议》");
                    commonDialog.setNegativeText("确认");
                    commonDialog.setNegativeColor(R.color.theme_color);
                    commonDialog.setPositiveText("取消");
                    commonDialog.setPositiveColor(R.color.text_color3);
                    commonDialog.setNegativeClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setAgree();
                            commonDialog.dismiss();
                        }
                    });
                    commonDialog.setSumbitClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commonDialog.dismiss();
                        }
                    });
                    commonDialog.show();
                    return;
                }
                // The loading dialog shown here is hidden by either loginScuess or loginfail.
                showLoadDialog("验证中....");
                HttpLogin();
                break;
            case R.id.register_tx://注册
                // Registration and forgot-password open the same GetCodeActivity, told apart only
                // by the flag extra, "1" or "2".
                Intent lion = new Intent(this, GetCodeActivity.class);
                lion.putExtra("flag", "1");
                startActivity(lion);
                break;
            case R.id.forget_tx://忘记密码
                Intent it = new Intent(this, GetCodeActivity.class);
                it.putExtra("flag", "2");
                startActivity(it);
                break;
            case R.id.rl_pwd_login://密码登录
                // Password mode moves the underline and highlight color to the first tab and hides
                // the get-code button. It masks the input and clears it so that no code text
                // carries over into the password.
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.INVISIBLE);
                tv1.setTextColor(getResources().getColor(R.color.theme_color));
                tv2.setTextColor(getResources().getColor(R.color.text_color3));
                tvGetCode.setVisibility(View.GONE);
                forgetTx.setVisibility(View.VISIBLE);
                pwd2Ed.setHint("请输入密码");
                pwd2Ed.setTransformationMethod(PasswordTransformationMethod.getInstance());
                pwd2Ed.getText().clear();
                type = 1;
                break;
            case R.id.rl_code_login://验证码登录
                // Code mode mirrors the password branch. HideReturnsTransformationMethod shows the
                // input as plain text, and the forgot-password link is hidden.
                line2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.INVISIBLE);
                tv1.setTextColor(getResources().getColor(R.color.text_color3));
                tv2.setTextColor(getResources().getColor(R.color.theme_color));
                tvGetCode.setVisibility(View.VISIBLE);
                forgetTx.setVisibility(View.GONE);
                pwd2Ed.setHint("请输入验证码");
                pwd2Ed.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                pwd2Ed.getText().clear();
                type = 2;
                break;
            case R.id.tv_get_code://获取验证码
                // An empty phone field stops the request with a toast before any timer or request
                // is created.
                if (TextUtils.isEmpty(phoneEd.getText().toString())) {
                    showToast("请输入11位手机号");
                    return;
                }

                // The timer runs 60000 ms in 1000 ms ticks, 60 ticks in all, bound to tvGetCode.
                // The button stays unclickable from here until getCodeFail makes it clickable
                // again.
                countUntils = new CountDownTimerUtils(tvGetCode, 60000L, 1000L, this);
                GetCodeRequest request = new GetCodeRequest();
                // handleType and verifyMode are fixed request values. verifyNo is the trimmed
                // phone number.
                request.handleType = "23";
                request.verifyNo = phoneEd.getText().toString().trim();
                request.verifyMode = "0";
                request.trcode = Constant.M001;
                mGetCodePresent.getCode(request);
                tvGetCode.setClickable(false);
                break;
            case R.id.agree_select:
                setAgree();

                break;
            default:
                break;
        }
    }

    @Override
    public void loginScuess(LoginResply resply) {
        showToast("登录成功");
        // Hides the loading dialog and calls PushHelper.init once login has succeeded.
        hideProgressDialog();
        PushHelper.init(this);
        // A true "big_font" preference opens OldEdittionMainActivity; false or missing opens
        // MainActivity. finish then takes the login screen off the back stack.
        boolean flag = SharePerfUtils.getBoolean(this, "big_font");
        if (flag) {
            startActivity(new Intent(LoginActivity.this, OldEdittionMainActivity.class));
        } else {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
        }
        finish();

    }

    @Override
    public void loginfail(String msg) {
        hideProgressDialog();
        // Error codes are matched as substrings of the message, and "900011" is checked first. Its
        // dialog's confirm button repeats the code-mode switch from onViewClicked, including
        // clearing the field and setting type to 2.
        if (msg.contains("900011")) {
            final CommonDialog commonDialog = new CommonDialog(this, "温馨提示", "您当前的设备未授权，请使用验证码登录");
            commonDialog.setNegativeText("确认");
            commonDialog.setNegativeColor(R.color.theme_color);
            commonDialog.setPositiveText("取消");
            commonDialog.setPositiveColor(R.color.theme_color);
            commonDialog.setNegativeClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commonDialog.dismiss();
                    line2.setVisibility(View.VISIBLE);
                    line1.setVisibility(View.INVISIBLE);
                    tv1.setTextColor(getResources().getColor(R.color.text_color3));
                    tv2.setTextColor(getResources().getColor(R.color.theme_color));
                    tvGetCode.setVisibility(View.VISIBLE);
                    forgetTx.setVisibility(View.GONE);
                    pwd2Ed.setHint("请输入验证码");
                    pwd2Ed.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    pwd2Ed.getText().clear();
                    type = 2;
                }

            });
            commonDialog.setSumbitClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commonDialog.dismiss();
                }
            });
            commonDialog.show();
        } else if (msg.contains("900010")) {//设备已满
            final CommonDialog commonDialog = new CommonDialog(this, "温馨提示", "授权设备已满，未对设备进行删除，该账号无法进行授权登录");
            commonDialog.setNegativeText("确认");
            commonDialog.setNegativeColor(R.color.theme_color);
            commonDialog.setPositiveText("取消");
            commonDialog.setPositiveColor(R.color.theme_color);
            commonDialog.setNegativeClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commonDialog.dismiss();
                    ActivityUtils.startActivity(new Intent(context, DevicesManagerActivity.class).putExtra("phone", phoneEd.getText().toString().trim()).putExtra("login", true));
                }

            });
            commonDialog.setSumbitClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commonDialog.dismiss();
                }
            });
            commonDialog.show();
        } else {
            showToast(msg);
        }
    }

    /**
     * 登录请求
     */
    private void HttpLogin() {
        showLoadDialog("登录中...");
        LoginRequest request = new LoginRequest();
        // Device details travel with every login. termModel joins brand and model with no
        // separator; for example, brand "Acme" and model "X1" give "AcmeX1".
        request.appVersionNo = AppUtils.getAppVersionName();
        request.termModel = Build.BRAND + DeviceUtils.getModel();
        request.termSys = "02"; //终端系统 02：Android
        request.termSysVersion = DeviceUtils.getSDKVersionName();
        request.termId = DeviceUtils.getAndroidID();
        request.loginName = phoneEd.getText().toString().trim();
        request.trcode = Constant.U002;
        request.checkType = "1";
        // In password mode, the trimmed password is hashed by StringUtils.SHA before sending. In
        // code mode, the trimmed code is sent as typed, with loginType "2" and handleType "23".
        if (type == 1) {
            request.pwd = StringUtils.SHA(pwd2Ed.getText().toString().trim());
            request.loginType = "1";
        } else {
            request.authCode = pwd2Ed.getText().toString().trim();
            request.loginType = "2";
            request.handleType = "23";
        }

        login.HttpLogin(request);

    }

    @Override
    public void getCodeScuess(BaseResponly respose) {

        // Starts the countdown created in the get-code branch of onViewClicked; that branch always
        // runs before this callback.
        countUntils.start();
    }

    @Override
    public void getCodeFail(String msg) {
        // Makes the get-code button clickable again so the user can retry, and shows the failure
        // message.
        tvGetCode.setClickable(true);
        showToast(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * This screen takes no action on verify-code or change-phone results; the four methods exist
     * only because the implemented view interfaces declare them.
     */
    @Override
    public void verifyCodeFail(String msg) {

    }

    @Override
    public void verifyCodeScuess(BaseResponly response) {

    }


    @Override
    public void changePhoneFailure(String msg) {

    }

    @Override
    public void changePhoneScuess(BaseResponly response) {

    }

}
