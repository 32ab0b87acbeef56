/*
 * Lets the user pick a bound card and ask for its balance. init builds the presenter and requests
 * the card list; QueryCardSuccess fills mDatas and pre-selects the first card; the img_pull popup
 * can replace that choice. The chosen number is held in cardNo and mirrored into edtCardNo. The
 * inquiry button sends cardNo to the presenter only when the field is non-empty and confirmFlag is
 * set. A successful balance reply opens QueryCardBanlanceActivity; result code 999996 in either
 * reply goes to showCommonDialog, and other codes show the reply's message.
 */
package com.velroria.yuhuansmk.function.cardcharge.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.cardcharge.bean.BalanceResp;
import com.velroria.yuhuansmk.function.cardcharge.bean.QueryCardResp;
import com.velroria.yuhuansmk.function.cardcharge.presenter.BalanceInquiryPresenter;
import com.velroria.yuhuansmk.function.cardcharge.view.BalanceInquiryView;
import com.velroria.yuhuansmk.function.code.ui.BlindCardActivity;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.rxjavamanager.utils.UsualUtils;
import com.velroria.yuhuansmk.utils.ToastUtils;
import com.velroria.yuhuansmk.wedget.CommonDialog;
import com.velroria.yuhuansmk.wedget.SelectCardPopupWindow;
import com.velroria.yuhuansmk.wedget.ToolBar;

import java.util.ArrayList;
import java.util.List;

public class BalanceInquiryActivity extends BaseActivity implements BalanceInquiryView {
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.edt_card_no)
    EditText edtCardNo;
    @BindView(R.id.img_pull)
    ImageView imgPull;
    @BindView(R.id.ly_number)
    LinearLayout lyNumber;
    @BindView(R.id.btn_inquiry)
    Button btnInquiry;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.agree_text)
    TextView agreeText;
    @BindView(R.id.tv_need)
    TextView tvNeed;
    //获取到的市民卡列表，
    private final List<QueryCardResp.CardInfo> mDatas = new ArrayList<>();
    //卡号
    private String cardNo;
    /**
     * Created in init, so any click path that calls it depends on init having run first.
     */
    private BalanceInquiryPresenter model;
    /**
     * 该 Activity 下 弹出框
     */
    private SelectCardPopupWindow popupWindow;
    /**
     * Starts true, so the notice counts as accepted until the user taps img_select; the inquiry
     * button refuses to query while it is false.
     */
    boolean confirmFlag = true;

    /**
     * The presenter must exist before QueryCard is called on it. The "big_font" preference only
     * enlarges text once, at start-up.
     */
    @Override
    protected void init() {
        toolBar.setTitle("余额查询");
        toolBar.setBackImage();
        toolBar.back(this);
        model = new BalanceInquiryPresenter(this, this);
        model.QueryCard();
        if(SharePerfUtils.getBoolean(this,"big_font")){
            setBigFont();
        }
    }

    /**
     * setTextSize(float) takes scaled-pixel units, so these sizes still follow the system font
     * scale.
     */
    private void setBigFont() {
        edtCardNo.setTextSize(20);
        btnInquiry.setTextSize(20);
        agreeText.setTextSize(16);
        tvNeed.setTextSize(16);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_balance_inquiry;
    }

    @OnClick({R.id.img_pull, R.id.btn_inquiry,R.id.img_select,R.id.tv_need})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_pull:
                pupWin();
                break;
            case R.id.btn_inquiry:
                // The emptiness check reads the field's text, but the request sends cardNo; both
                // are set together in QueryCardSuccess and the popup's confirm branch.
                if (TextUtils.isEmpty(edtCardNo.getText().toString().trim())) {
                    showToast("请选择您的卡片");
                    return;
                }
                if(!confirmFlag){
                    showToast("请阅读并同意查询业务须知");
                    return;
                }
                model.BalanceInquiry(cardNo);
                break;
            case R.id.img_select:
                // The icon is chosen from the old value before the flip. Tapping once while true
                // shows icon_w_2x and leaves confirmFlag false; tapping again restores icon_x_2x
                // and true.
                if(confirmFlag)
                    imgSelect.setBackgroundResource(R.mipmap.icon_w_2x);
                else
                    imgSelect.setBackgroundResource(R.mipmap.icon_x_2x);
                confirmFlag=!confirmFlag;
                break;
        }
    }

    /**
     * With no cards it shows a toast and opens nothing. Otherwise it builds a fresh popup each
     * time and stores it in popupWindow, which itemsOnClick reads to get the chosen card and to
     * dismiss.
     */
    private void pupWin() {
//        如果没有卡片
        if (mDatas.size() == 0) {
            ToastUtils.showLongToast("暂无卡片");
            return;
        }
        popupWindow = new SelectCardPopupWindow(this, mDatas, itemsOnClick);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(lyNumber, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 为弹出窗口实现监听类
     */
    View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // llAdd leaves for card binding. tvSure copies the popup's selected card into cardNo
            // and edtCardNo, or warns and closes when nothing was selected.
            switch (v.getId()) {
                //绑定市民卡
                case R.id.llAdd:
                    startActivity(new Intent(BalanceInquiryActivity.this, BlindCardActivity.class));
                    popupWindow.dismiss();
                    break;
                case R.id.tvSure:

                    //获取点击的卡数据
                    QueryCardResp.CardInfo mdata = popupWindow.getDataBean();
                    //未选择卡片
                    if (mdata == null) {
                        showToast("请选择市民卡");
                        popupWindow.dismiss();
                        return;
                    }
                    // Same preference as QueryCardSuccess: a card with subCardNo "A" and cardNo
                    // "B" yields "A", and a card with a null subCardNo yields "B".
                    if (mdata.subCardNo != null) {
                        //联机帐号
                        cardNo = mdata.subCardNo;
                    } else {
                        //实体卡号
                        cardNo = mdata.cardNo;
                    }
                    edtCardNo.setText(cardNo);
                    popupWindow.dismiss();
                    break;
            }

        }
    };

    /**
     * 展示余额
     *
     * @param cardBalance
     * @param foodBalance
     */
    public void showBalance(String cardBalance, String foodBalance) {
        String msg;
        if (foodBalance == null) {
            msg = "账户余额：" + UsualUtils.fenToYuan(cardBalance) + "元";
        } else {
            msg = "账户余额：" + UsualUtils.fenToYuan(cardBalance) + "元" +
                    "\n食堂账户余额：" + UsualUtils.fenToYuan(foodBalance) + "元";
        }

        final CommonDialog dialog = new CommonDialog(this, "温馨提示", msg, 1);
        // Non-cancelable, so back and outside taps do not close it; only the submit click below
        // dismisses it.
        dialog.setCancelable(false);
        dialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        if (!dialog.isShowing())
            dialog.show();
    }


    /**
     * Appends resp.data to mDatas without clearing the list first. Any exception, such as a null
     * result or null data, is caught and the rest of the handler is skipped silently.
     */
    @Override
    public void QueryCardSuccess(QueryCardResp resp) {
        try {
            //请求成功
            if (resp.getResult().equals("0")) {
                //添加数据
                mDatas.addAll(resp.data);
                //如果为0，即没有绑卡
                if (mDatas.size() != 0) {
                    //获取第一个数据，如果存在子卡则显示子卡
                    if (mDatas.size() > 0 && mDatas.get(0).subCardNo != null) {
                        //联机帐号
                        cardNo = mDatas.get(0).subCardNo;
                    } else {
                        //实体卡号
                        cardNo = mDatas.get(0).cardNo;
                    }
                }
                // When the list is empty, cardNo is not assigned here, so the field shows whatever
                // cardNo already held.
                edtCardNo.setText(cardNo);
                //如果只是一张卡
                if (mDatas.size() == 1) {
                    imgPull.setClickable(false);
                    imgPull.setVisibility(View.GONE);

                } else {
                    imgPull.setClickable(true);
                    imgPull.setVisibility(View.VISIBLE);
                }

            } else if (resp.getResult().equals("999996")) {
                showCommonDialog();
            } else {
                showToast(resp.getMsg());
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void QueryCardFail(String message) {
        showToast(message);
    }

    /**
     * On result "0" the whole BalanceResp is passed to QueryCardBanlanceActivity under the extra
     * key "bean". That screen shows the balance; showBalance is not used on this path.
     */
    @Override
    public void getBalanceSuccess(BalanceResp resp) {
        if (resp.getResult().equals("0")) {
            Intent intent = new Intent(this, QueryCardBanlanceActivity.class);
            intent.putExtra("bean", resp);
            startActivity(intent);
        } else if (resp.getResult().equals("999996")) {
            showCommonDialog();
        } else {
            showToast(resp.getMsg());
        }

    }

    @Override
    public void getBalanceFail(String message) {
        showToast(message);
    }
}
