/*
 * Feedback form: the user types an opinion, sees a live character count and submits it with the
 * stored user id and session id. init sets up the toolbar, attaches the TextWatcher and fills the
 * disabled contact-phone field from the cached user message record when it has a mobile number.
 * Submitting checks that the trimmed text is non-empty, shows a loading dialog and posts an
 * OpinIonRequest through HttpManager to Constant.HOST plus "/" plus the trcode. On result "0" it
 * toasts the server message, and the TimerTask finishes the activity one second later. Other
 * outcomes hide the dialog, and a toast follows whenever a message exists.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.home.bean.OpinIonRequest;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 意见反馈
 */

public class OpinionActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.opinion)
    EditText opinion;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.sumbit)
    Button sumbit;
    @BindView(R.id.link_phone)
    EditText linkPhone;
    @BindView(R.id.tv_my_feedback)
    TextView tvMyFeedback;


    @Override
    protected void init() {
        toolBar.setTitle("意见反馈");
        toolBar.setBackImage(R.mipmap.fanh3x);
        toolBar.back(this);
        opinion.addTextChangedListener(listener);
        UserMessageResponly userMessageBean = SharePerfUtils.getUserMessageBean(this);
        // The phone field is display only. Its text is not copied into the request, which carries
        // only message, ses_id, userId and trcode.
        linkPhone.setEnabled(false);
        // Skips filling the field when no record is cached or the mobile number is "".
        if (userMessageBean != null && !userMessageBean.getMobileNo().equals("")) {
            linkPhone.setText(userMessageBean.getMobileNo());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opinion;
    }

    TextWatcher listener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Counts the trimmed text, so "  ab " shows "2/100".
            number.setText(opinion.getText().toString().trim().length() + "/100");
        }
    };

    @OnClick({R.id.sumbit})
    public void onViewClicked() {
        // Input made only of whitespace trims to "" and is rejected with a toast.
        if (opinion.getText().toString().trim().equals("")) {
            showToast("请输入反馈意见");

        } else {
            sumbitOpinion();
        }
    }

    private void sumbitOpinion() {
        // Shown before the request. It is hidden again in the failure branch and the non-"0"
        // branch.
        showLoadDialog("加载中...");
        RegisterResponly userBean = SharePerfUtils.getUserBean(this);
        OpinIonRequest request = new OpinIonRequest();
        request.message = opinion.getText().toString().trim();
        // Both values go through String.valueOf, so a null ses_id would be sent as the text
        // "null".
        request.ses_id = String.valueOf(userBean.ses_id);
        request.userId = String.valueOf(userBean.userId);
        request.trcode = Constant.U016;
        HttpManager.getInstance(this).postExecute(request, Constant.HOST + "/" + request.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly responly) {
                // A null reply only hides the dialog, because there is no msg to show.
                if (responly == null || !responly.getResult().equals("0")) {
                    hideProgressDialog();
                    if (responly != null) {
                        showToast(responly.getMsg());
                    }

                } else {
                    // This branch leaves the loading dialog up. The timer's task calls finish
                    // after 1000 ms.
                    new Timer().schedule(task, 1000L);
                    showToast(responly.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                hideProgressDialog();
                showToast(msg);
            }
        });
    }

    /**
     * Run by the Timer scheduled in the success branch.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            finish();
        }
    };


    @OnClick(R.id.tv_my_feedback)
    public void onClick() {
        // Opens the web page at Constant.YJFK.
        CommonWebviewActivity.start(context, Constant.YJFK);
    }
}
