/*
 * Screen for adding points to a citizen card account. The user enters or picks a card or ID
 * number, and the presenter looks up the account holder, whose name is kept in the tvName label.
 * The user then chooses a preset or typed amount and requests an order, which is handed to
 * PayUtils for payment. Results come back through the CardChargeView and PayResultCallback
 * methods, or through an EventBus event for WeChat payments. A successful payment saves the card
 * into a five-entry history in shared preferences and opens SucActivity. The label text, money and
 * charge_type are shared state that the submit step reads back, so they must be set before
 * charge_btn is tapped.
 */
package com.velroria.yuhuansmk.function.cardcharge.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.cardcharge.adapter.LocalRecordAdapter;
import com.velroria.yuhuansmk.function.cardcharge.bean.LocalRecordBean;
import com.velroria.yuhuansmk.function.cardcharge.bean.OrderResp;
import com.velroria.yuhuansmk.function.cardcharge.bean.QueryCardResp;
import com.velroria.yuhuansmk.function.cardcharge.bean.SearchUserCardNameReq;
import com.velroria.yuhuansmk.function.cardcharge.bean.SearchUserCardNameResp;
import com.velroria.yuhuansmk.function.cardcharge.bean.U030Resp;
import com.velroria.yuhuansmk.function.cardcharge.presenter.CardChargePresenter;
import com.velroria.yuhuansmk.function.cardcharge.view.CardChargeView;
import com.velroria.yuhuansmk.function.code.ui.BlindCardActivity;
import com.velroria.yuhuansmk.function.event.UpdateWxPayEvent;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.SystemUtils;
import com.velroria.yuhuansmk.utils.pay.PayResultCallback;
import com.velroria.yuhuansmk.utils.pay.PayUtils;
import com.velroria.yuhuansmk.wedget.SelectCardPopupWindow;
import com.velroria.yuhuansmk.wedget.ToolBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 市民卡积分续存
 */

public class CardChargeActivity extends BaseActivity implements CardChargeView, PayResultCallback {
    /**
     * Amount sent with the order, already in scaled form. The default equals btn_rd_1's value, so
     * that preset is used if no button is tapped.
     */
    private String money="5000";
    private String card_no;
    @BindView(R.id.btn_rd_1)
    RadioButton btnRd1;
    @BindView(R.id.btn_rd_2)
    RadioButton btnRd2;
    @BindView(R.id.btn_rd_3)
    RadioButton btnRd3;
    @BindView(R.id.btn_rd_4)
    RadioButton btnRd4;
    @BindView(R.id.btn_rd_5)
    RadioButton btnRd5;
    @BindView(R.id.btn_rd_6)
    RadioButton btnRd6;
    @BindView(R.id.charge_btn)
    Button chargeBtn;
    @BindView(R.id.charge_title)
    TextView chargeTitle;
    @BindView(R.id.mybtngroup)
    RadioGroup mybtngroup;
    @BindView(R.id.edit_cardno)
    EditText editCardno;
    @BindView(R.id.layout_amtedit)
    RelativeLayout layoutAmtedit;
    @BindView(R.id.ed_tradeMoney)
    EditText edTradeMoney;
    @BindView(R.id.link)
    TextView link;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    /**
     * 1 means money comes from a preset button as it stands; 2 means the typed amount is read and
     * converted at submit time. initView switches to 2 when an "amt" extra is passed.
     */
    private int charge_type = 1;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.grayView)
    View grayView;
    @BindView(R.id.login_img_recharge)
    TextView loginImgRecharge;
    /**
     * Built by pupWin from resp.data; itemsOnClick reads the chosen card back from it.
     */
    private SelectCardPopupWindow popupWindow;
    CardChargePresenter model;
    /**
     * Card list from the last QueryCardSuccess; pupWin dereferences resp.data, so it needs
     * QueryCard to have succeeded first.
     */
    QueryCardResp resp;
    private PopupWindow localPupwin;
    private RegisterResponly userBean;
    /**
     * Set through PayForWX and PayWxType, and cleared again in onResume.
     */
    private boolean isWxPay = false;
    /**
     * Written as a side effect of judgeNumLength: true only for lengths 15, 18 and 20.
     * SearchUserCardNameSuccess reads it to decide whether to show the card number. Searches
     * started from initView skip judgeNumLength, so they see the previous value, which is false on
     * first load.
     */
    private boolean showCardNo = false;
    private UserMessageResponly userInfor;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_charge;
    }


    /**
     * Registers with EventBus before initView so the WeChat result event can reach wxPayResult.
     * The matching unregister is in onDestroy. initView may start network calls before the
     * listeners are attached.
     */
    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        initView();
        setListener();

        if (SharePerfUtils.getBoolean(this, "big_font")) {
            setBigFont();
        }
    }

    /**
     * Only called when the "big_font" preference is true. It enlarges the main texts and also
     * makes the link view visible.
     */
    private void setBigFont() {
        editCardno.setTextSize(20);
        tvName.setTextSize(16);
        tips.setTextSize(16);
        link.setVisibility(View.VISIBLE);
        chargeTitle.setTextSize(20);
        btnRd1.setTextSize(20);
        btnRd2.setTextSize(20);
        btnRd3.setTextSize(20);
        btnRd4.setTextSize(20);
        btnRd5.setTextSize(20);
        btnRd6.setTextSize(20);
        edTradeMoney.setTextSize(16);
        loginImgRecharge.setTextSize(16);

    }

    /**
     * Flag 0 takes the same path as PayOnScuess: storeLocalRecord saves the history and opens the
     * success screen. Any other flag only shows a toast and, unlike PayOnFial, opens no screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayResult(UpdateWxPayEvent event){
        if(event.getFlag()==0){
            storeLocalRecord();
            showToast("续存成功");
        }else{
            showToast("续存失败");
        }
    }

    /**
     * grayView acts as an overlay while the card field is being edited. Focus or a click shows it,
     * and a valid number entered through the Done key or by tapping the overlay hides it and
     * starts the name lookup. A click also opens the recent-card popup.
     */
    private void setListener() {
        editCardno.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Both paths return false, so the Done action is not consumed and the input
                // method's default handling still runs.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    String cardno = editCardno.getText().toString().trim();
                    if (judgeNumLength(cardno)) {
                        showToast("请输入正确的市民卡卡号或身份证号码");
                        return false;
                    }
                    grayView.setVisibility(View.GONE);
                    searchName(cardno);
                }
                return false;
            }
        });

        editCardno.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // b is true when the field gains focus; losing focus leaves the overlay as it is.
                if (b&&grayView.getVisibility()==View.GONE)
                    grayView.setVisibility(View.VISIBLE);
            }
        });

        editCardno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(grayView.getVisibility()==View.GONE)
                    grayView.setVisibility(View.VISIBLE);
                localPupWin();
            }
        });
    }

    /**
     * Reads the session beans, then the optional "card_no" and "amt" extras. With "amt", the
     * screen starts in typed-amount mode, prefilled and with btnRd6 highlighted. With "card_no",
     * that number is looked up directly. Without it, the user's card list is requested and the
     * card number from the stored user message, if any, is looked up.
     */
    private void initView() {
        toolBar.setTitle("市民卡积分续存");
        toolBar.setBackImage();
        toolBar.back(this);
        userBean = SharePerfUtils.getUserBean(this);
        userInfor = SharePerfUtils.getUserMessageBean(this);
        model = new CardChargePresenter(this, this);
        card_no = getIntent().getStringExtra("card_no");
        String amt = getIntent().getStringExtra("amt");
        if (!TextUtils.isEmpty(amt)) {
            charge_type= 2 ;
            layoutAmtedit.setVisibility(View.VISIBLE);
            edTradeMoney.requestFocus();
            edTradeMoney.setFocusable(true);
            edTradeMoney.setFocusableInTouchMode(true);
            edTradeMoney.setEnabled(true);
            edTradeMoney.setText(amt);
            // Requests the soft keyboard for the prefilled amount field, the same way the btn_rd_6
            // case does.
            InputMethodManager im = (InputMethodManager) edTradeMoney.getContext().getSystemService(INPUT_METHOD_SERVICE);
            im.showSoftInput(edTradeMoney, 0);
            retBut();
            btnRd6.setBackgroundResource(R.drawable.charge_but_select);
            btnRd6.setTextColor(getResources().getColor(R.color.white));
        }

        if (!TextUtils.isEmpty(card_no)) {
            searchName(card_no);
        }else{
            model.QueryCard();
            if(!TextUtils.isEmpty(userInfor.getCardNo())){
                searchName(userInfor.getCardNo());
            }
        }
    }

    /**
     * Builds a new popup on every click from the JSON list stored under "localRecords". When that
     * string is null or empty, it returns before showAsDropDown, so no popup appears. The Clear
     * action writes an empty string, which makes later calls return early the same way.
     */
    private void localPupWin() {
        View view = LayoutInflater.from(this).inflate(R.layout.local_pupwin,null);
        localPupwin = new PopupWindow(view);
        RecyclerView rv = view.findViewById(R.id.localRecycle);
        TextView tvClear = view.findViewById(R.id.tvClear);
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharePerfUtils.putString(CardChargeActivity.this,"localRecords","");
                localPupwin.dismiss();
            }
        });
        localPupwin.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        localPupwin.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        localPupwin.setTouchable(true);
        // A background drawable is set together with outside-touchable so that a tap outside the
        // popup dismisses it.
        localPupwin.setBackgroundDrawable(new BitmapDrawable());
        localPupwin.setOutsideTouchable(true);
        String s = SharePerfUtils.getString(this, "localRecords");
        if(s==null||s.equals("")){
            return;
        }
        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<List<LocalRecordBean>>(){}.getType();
        List<LocalRecordBean> list = gson.fromJson(s,type);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        LocalRecordAdapter adapter = new LocalRecordAdapter(list, new LocalRecordAdapter.ClickCallBack() {
            @Override
            public void ItemClick(int position, LocalRecordBean bean) {
                editCardno.setText(bean.getCardNo());
                // The label is always the fixed prefix plus a name. charge_btn and
                // storeLocalRecord strip the prefix to get the name back.
                tvName.setText("续存帐户："+bean.getName());
                localPupwin.dismiss();
            }
        });
        rv.setAdapter(adapter);
        localPupwin.showAsDropDown(editCardno);
    }

    /**
     * Shows the card-selection popup at the bottom of the window for the cards in resp. It throws
     * if resp is still null.
     */
    private void pupWin() {
       popupWindow = new SelectCardPopupWindow(this,resp.data, itemsOnClick);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(layoutAmtedit, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * tvSure copies the chosen card into the field and marks the account as the user's own. llAdd
     * opens BlindCardActivity. Both dismiss the popup.
     */
    View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.tvSure:
                    QueryCardResp.CardInfo dataBean = popupWindow.getDataBean();
                    if(dataBean==null){
                        showToast("请选择市民卡");
                        popupWindow.dismiss();
                        return;
                    }
                    // Card types "100" and "110" put subCardNo in the field; every other type uses
                    // cardNo.
                    if(dataBean.cardType.equals("100")||dataBean.cardType.equals("110")){
                        editCardno.setText(dataBean.subCardNo);
                    }else{
                        editCardno.setText(dataBean.cardNo);
                    }
                    tvName.setText("续存帐户：自己");
                    popupWindow.dismiss();
                    break;
                case R.id.llAdd:
                    startActivity(new Intent(CardChargeActivity.this, BlindCardActivity.class));
                   popupWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The card number is read once at the top, and every case below uses that snapshot.
     */
    @OnClick({R.id.btn_rd_1, R.id.btn_rd_2, R.id.btn_rd_3, R.id.btn_rd_4,
            R.id.btn_rd_5, R.id.btn_rd_6, R.id.charge_btn,R.id.grayView,R.id.llShow})
    public void onViewClicked(View view) {
        String cardno = editCardno.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_rd_1: {
                // Each preset first clears all six highlights through retBut, then sets its own
                // amount, hides the typed-amount row and highlights itself.
                retBut();
                money="5000";
                layoutAmtedit.setVisibility(View.GONE);
                charge_type = 1;
                btnRd1.setBackgroundResource(R.drawable.charge_but_select);
                btnRd1.setTextColor(getResources().getColor(R.color.white));
            }
            break;
            case R.id.btn_rd_2: {
                retBut();
                money="10000";
                layoutAmtedit.setVisibility(View.GONE);
                charge_type = 1;
                btnRd2.setBackgroundResource(R.drawable.charge_but_select);
                btnRd2.setTextColor(getResources().getColor(R.color.white));
            }
            break;
            case R.id.btn_rd_3: {
                retBut();
                money="20000";
                layoutAmtedit.setVisibility(View.GONE);
                charge_type = 1;
                btnRd3.setBackgroundResource(R.drawable.charge_but_select);
                btnRd3.setTextColor(getResources().getColor(R.color.white));
            }
            break;
            case R.id.btn_rd_4: {
                retBut();
                money="30000";
                layoutAmtedit.setVisibility(View.GONE);
                charge_type = 1;
                btnRd4.setBackgroundResource(R.drawable.charge_but_select);
                btnRd4.setTextColor(getResources().getColor(R.color.white));
            }
            break;
            case R.id.btn_rd_5: {
                retBut();
                money="50000";
                layoutAmtedit.setVisibility(View.GONE);
                charge_type = 1;
                btnRd5.setBackgroundResource(R.drawable.charge_but_select);
                btnRd5.setTextColor(getResources().getColor(R.color.white));
            }
            break;
            // This case leaves money untouched. The value is recomputed from the typed text when
            // charge_btn is pressed.
            case R.id.btn_rd_6: {
                charge_type = 2;
                layoutAmtedit.setVisibility(View.VISIBLE);
                edTradeMoney.requestFocus();
                edTradeMoney.setFocusable(true);
                edTradeMoney.setFocusableInTouchMode(true);
                edTradeMoney.setEnabled(true);
                //先通过getSystemService获得一个InputMethodManager对象
                InputMethodManager im = (InputMethodManager) edTradeMoney.getContext().getSystemService(INPUT_METHOD_SERVICE);
                //再调用显示软键盘的方法，传入的View就是EditText
                im.showSoftInput(edTradeMoney, 0);
                retBut();
                btnRd6.setBackgroundResource(R.drawable.charge_but_select);
                btnRd6.setTextColor(getResources().getColor(R.color.white));
            }
            break;
            // An empty field marks the account as unknown, and a bad length only shows a toast
            // with the overlay left visible. Only a valid length hides the overlay and starts the
            // lookup.
            case R.id.grayView:{
                if(cardno.isEmpty()){
                    tvName.setText("续存帐户：未知");
                    break;
                }
                if(judgeNumLength(cardno)){
                    showToast("请输入正确的市民卡卡号或身份证号");
                    break;
                }
                grayView.setVisibility(View.GONE);
                searchName(cardno);
                break;
            }
            case R.id.charge_btn:
                // Drops repeated taps that arrive too close together.
                if (SystemUtils.isFastDoubleClick()) {
                    break;
                }
                // The holder name is recovered from the label. A bad card length or the "unknown"
                // name blocks the order.
                String userName = tvName.getText().toString().replace("续存帐户：","");
                if(judgeNumLength(cardno)||userName.equals("未知")){
                    showToast("请输入正确的市民卡卡号或身份证号");
                    break;
                }
                if (charge_type == 2) {
                    String amt = edTradeMoney.getText().toString().trim();
                    if (amt.equals("")||amt.equals(null)) {
                        showToast("续存积分不能为空");
                        break;
                    }
                    // The typed amount is scaled by 100 and rounded before it is sent, so
                    // "12.5" becomes "1250" and "66.6" becomes "6660". The preset
                    // buttons store values already in this scaled form: "5000" matches a typed
                    // "50".
                    double am;
                    try {
                        am=Double.parseDouble(amt);
                    } catch (NumberFormatException e) {
                        showToast("续存积分格式不正确");
                        break;
                    }
                    // money is assigned before the zero and maximum checks. If either check fails,
                    // money keeps this value, but no order is sent.
                    money= String.valueOf((int)Math.round(am*100));
                    if (amt.equals("")||am==0) {
                        showToast("续存积分不能为0");
                        break;
                    }
                    // The limit is checked on the unscaled number: "5000" passes and sends
                    // "500000", while "5000.01" is rejected.
                    if(am>5000){
                        showToast("续存积分不能大于5000元");
                        break;
                    }
                    showLoadDialog("加载中...");
                    model.getorderdetail(userName, editCardno.getText().toString().trim(), money);
                    // The button stays disabled until OrderSuccess or OrderFail enables it
                    // again.
                    chargeBtn.setEnabled(false);
                    chargeBtn.setBackgroundColor(getResources().getColor(R.color.gray_line));
                    break;
                }
                // The preset path sends the order without showing the loading dialog, and also
                // disables the button until a result arrives.
                model.getorderdetail(userName, editCardno.getText().toString().trim(), money);
                chargeBtn.setEnabled(false);
                chargeBtn.setBackgroundColor(getResources().getColor(R.color.gray_line));
                break;
            case R.id.llShow:
                // Request code 0; the chosen contact is handled in onActivityResult.
                Intent intent = new Intent(CardChargeActivity.this,ContactsActivity.class);
                startActivityForResult(intent, 0);
                break;

        }
    }

    /**
     * 判断输入号码的长度，长度不符合时返回true
     */
    private boolean judgeNumLength(String cardno) {
        // Only the length is checked, not the characters. Lengths 9, 15, 18 and 20 are accepted,
        // so "12345678" (8 characters) returns true and triggers a toast. A 9-character number is
        // valid but sets showCardNo to false.
        showCardNo = cardno.length()==18||cardno.length()==15||cardno.length()==20;
        if (cardno.length() == 9||cardno.length() == 20||cardno.length() == 18||cardno.length() == 15) {
            return false;
        }else{
            return true;
        }
    }

    /**
     * Builds a U019 lookup using the session id and user id from the stored user bean, so userBean
     * must be non-null. The answer arrives in SearchUserCardNameSuccess or SearchUserCardNameFail.
     */
    private void searchName(String cardno) {
        SearchUserCardNameReq req = new SearchUserCardNameReq();
        req.cardNo = cardno;
        req.ses_id=userBean.ses_id;
        req.userId=String.valueOf( userBean.userId);
        req.trcode= Constant.U019;
        model.searchUserCardName(req);
    }

    /**
     * Restores all six amount buttons to the unselected style. Callers then highlight the one they
     * chose.
     */
    private void retBut() {
        btnRd1.setBackgroundResource(R.drawable.charge_but);
        btnRd1.setTextColor(getResources().getColor(R.color.theme_color));
        btnRd2.setBackgroundResource(R.drawable.charge_but);
        btnRd2.setTextColor(getResources().getColor(R.color.theme_color));
        btnRd3.setBackgroundResource(R.drawable.charge_but);
        btnRd3.setTextColor(getResources().getColor(R.color.theme_color));
        btnRd4.setBackgroundResource(R.drawable.charge_but);
        btnRd4.setTextColor(getResources().getColor(R.color.theme_color));
        btnRd5.setBackgroundResource(R.drawable.charge_but);
        btnRd5.setTextColor(getResources().getColor(R.color.theme_color));
        btnRd6.setBackgroundResource(R.drawable.charge_but);
        btnRd6.setTextColor(getResources().getColor(R.color.theme_color));
    }

    @Override
    public void QueryCardSuccess(QueryCardResp resp) {
        this.resp=resp;
    }

    @Override
    public void QueryCardFail(String msg) {
        showToast(msg);
    }

    @Override
    public void OrderSuccess(OrderResp resp) {
        // Every result hides the progress dialog and enables the button again; only result "0"
        // starts payment.
        hideProgressDialog();
        chargeBtn.setEnabled(true);
        chargeBtn.setBackgroundColor(getResources().getColor(R.color.theme_color));
        if(resp.getResult().equals("0")){
            // The activity is passed both as context and as the result callback, so the payment
            // outcome returns to PayOnScuess, PayOnFial or PayForWX.
            PayUtils payUtils = new PayUtils(this, editCardno.getText().toString().trim(), resp.orderNo, resp.orderId, "0",this,resp.orderAmt,resp.orderType,resp.rateAmt,resp.dzAmt);
            payUtils.setHintTextVisiable(true);
            payUtils.startPay();
        }else if(resp.getResult().equals("999996")){
            // Result "999996" gets the shared dialog from the base class instead of a toast.
            showCommonDialog();
        }else{
            showToast(resp.getMsg());
        }

    }

    @Override
    public void OrderFail(String message) {
        // Clears the loading state and enables the button again, mirroring OrderSuccess.
        hideProgressDialog();
        showToast(message);
        chargeBtn.setEnabled(true);
        chargeBtn.setBackgroundColor(getResources().getColor(R.color.theme_color));
    }

    @Override
    public void PayOnScuess(String msg) {
        // Saves the paid card to the history; storeLocalRecord also opens the success screen.
        storeLocalRecord();
        showToast("续存成功");
    }

    @Override
    public void PayOnFial(String msg) {
        // Opens the result screen in its failure state and saves nothing.
        SucActivity.startAction(this,false);
    }

    @Override
    public void PayForWX(String type) {
       // "wx" sets the WeChat flag to true; any other type sets it to false.
       PayWxType(type.equals("wx"));
    }

    @Override
    public void OrderOnFial(String msg) {
        showToast(msg);
    }

    /**
     * Reads the card and name from the views at call time, so they must still hold the paid
     * values. An entry with the same card number is removed before the new one is appended, and
     * only the last five are kept. For example, [A,B,C,D,E] paid for C becomes [A,B,D,E,C]; then
     * paying for F gives six entries, trimmed to [B,D,E,C,F].
     */
    private void storeLocalRecord(){
        String s = editCardno.getText().toString().trim();
        String n = tvName.getText().toString().replace("续存帐户：","");
        LocalRecordBean bean = new LocalRecordBean(s,n);
        String prefString = SharePerfUtils.getString(this,"localRecords");
        List<LocalRecordBean> list = null;
        Gson gson = new Gson();
        if(prefString==null||prefString.equals("")){
            list  = new ArrayList<>();
            list.add(bean);
        }else{
            java.lang.reflect.Type type = new TypeToken<List<LocalRecordBean>>(){}.getType();
            list = gson.fromJson(prefString,type);
            for(int i=0;i<list.size();i++){
                if(list.get(i).getCardNo().equals(s)){
                    // Earlier saves drop duplicates, so at most one entry matches, and stopping
                    // after the first removal is enough.
                    list.remove(i);
                    break;
                }
            }
            list.add(bean);
            if(list.size()>5)
                list = list.subList(list.size()-5,list.size());
        }
        prefString = gson.toJson(list);
        SharePerfUtils.putString(this,"localRecords",prefString);
        // Each save opens the success screen, so both success paths end there.
        SucActivity.startAction(this,true);
    }

    @Override
    public void PayWxType(boolean isWxPay) {
        // Stores the flag; onResume clears it.
        this.isWxPay=isWxPay;
    }


    @Override
    public void VerifySuccess(String s) {
        showToast(s);
    }

    @Override
    public void VerifyFail(String msg) {
        showToast(msg);
    }

    @Override
    public void SearchUserCardNameSuccess(SearchUserCardNameResp resp) {
        // On result "0", Flag "0" shows the account as the user's own. Otherwise the first
        // character of Name is masked: "ABC" becomes "*BC". The card number is appended only when
        // showCardNo is true and rechgCardNo is present. In both cases the field is then
        // overwritten with rechgCardNo, so an entered ID number is replaced by the card number
        // returned.
        if(resp.getResult().equals("0")){
            String us = "";
            if(resp.Flag.equals("0"))
                us = "自己";
            else {
                String name = "*"+resp.Name.substring(1);
                String cardN = "";
                if(showCardNo&&!TextUtils.isEmpty(resp.rechgCardNo)){
                    cardN = "  卡号："+resp.rechgCardNo;
                }
                us=name+cardN;
            }
            tvName.setText("续存帐户："+us);
            editCardno.setText(resp.rechgCardNo);
        }else {
            // Any other result leaves the label with only its prefix and shows the server message.
            tvName.setText("续存帐户："+ "");
            showToast(resp.getMsg());
        }
    }

    @Override
    public void SearchUserCardNameFail(String msg) {
        // A failed lookup also clears the name, leaving only the prefix.
        tvName.setText("续存帐户："+"");
        showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) { //当界面需要结果返回时重写此方法
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 0 for request code 0 from the contacts screen is handled. The chosen
        // entry fills the card field with its sub card number and the label with its name. A null
        // entry shows a toast and dismisses the card popup if it exists.
        switch (resultCode) { //判断标志位
            case 0: {
                if (requestCode == 0) {
                    if (null != data) {
                        U030Resp.ListBean dataBean = (U030Resp.ListBean) data.getSerializableExtra("dataBean");
                        if (dataBean == null) {
                            showToast("请选择市民卡");
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }
                            return;
                        }
                        editCardno.setText(dataBean.getSub_card_no());
                        tvName.setText("续存帐户：" + dataBean.getName());
                        break;
                    }
                }
            }
            break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the WeChat flag whenever the screen returns to the foreground.
        if(isWxPay){
            isWxPay=false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
