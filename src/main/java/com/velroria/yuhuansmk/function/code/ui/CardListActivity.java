/*
 * Lists the signed-in user's cards and lets the user choose the pay card, delete a card, or open
 * the loss-report screen for one. Each onResume reloads the list through the presenter, and
 * queryCardScuess puts the screen back in normal mode, with every card's typeShow at 0. The manage
 * button switches every card to typeShow 1 and shows the bottom bar, where CheckClick unchecks
 * every card but the tapped one before the delete and loss buttons read the checks. All adapters
 * wrap the one dataBeanList, and selectBean carries the tapped card from ItemClick to
 * setPayCarfScuess.
 */
package com.velroria.yuhuansmk.function.code.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.code.adapter.CardListAdapter;
import com.velroria.yuhuansmk.function.code.bean.BusCardResponly;
import com.velroria.yuhuansmk.function.code.bean.SetPayCardRequest;
import com.velroria.yuhuansmk.function.code.bean.SetPayCardResponly;
import com.velroria.yuhuansmk.function.code.bean.U035Req;
import com.velroria.yuhuansmk.function.code.present.CardListPrenest;
import com.velroria.yuhuansmk.function.code.view.BusCardListView;
import com.velroria.yuhuansmk.function.home.bean.UserMessageRequest;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;

import java.util.ArrayList;
import java.util.List;

public class CardListActivity extends BaseActivity implements BusCardListView, CardListAdapter.ClickCallBack {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_manager)
    TextView tv_manager;
    CardListPrenest prenest;
    //临时bean
    BusCardResponly.DataBean selectBean = null;
    //用户数据本地
    UserMessageResponly bean;
    @BindView(R.id.tv_gs)
    TextView tv_gs;
    RegisterResponly userBean;
    CardListAdapter adapter;
    /**
     * Created once and never replaced: queryCardScuess clears and refills it, and every adapter
     * built here wraps this same list, so changes to its items show once the adapter is reset.
     */
    List<BusCardResponly.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected void init() {
        bean = SharePerfUtils.getUserMessageBean(this);
        toolBar.setTitle("卡片管理");
        toolBar.setBackImage(R.mipmap.fanh3x);
        toolBar.back(this);
        toolBar.setTitleColor(R.color.text_color6);
        toolBar.setBackgroudColor(R.color.white);
        prenest = new CardListPrenest(this, this);
        userBean = SharePerfUtils.getUserBean(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no stored user nothing is requested and the list stays empty.
        if (userBean != null) {
            showLoadDialog("加载中....");
            queryCard();
        }
    }

    /**
     * Requests the card list (trcode U009) for the stored user and session; the presenter answers
     * through queryCardScuess or queryCardFailure.
     */
    private void queryCard() {
        UserMessageRequest uBean = new UserMessageRequest();
        uBean.userId = String.valueOf(userBean.getUserId());
        uBean.ses_id = userBean.ses_id;
        uBean.trcode = Constant.U009;
        prenest.queryCard(uBean);
    }

    /**
     * Asks the server to make the card with this bind id the pay card (trcode U014); the answer
     * arrives in setPayCarfScuess.
     */
    private void setPayCard(String bindId) {
        SetPayCardRequest uBean = new SetPayCardRequest();
        uBean.userId = String.valueOf(userBean.getUserId());
        uBean.ses_id = userBean.ses_id;
        uBean.bindId = bindId;
        uBean.trcode = Constant.U014;
        prenest.setpayCard(uBean);
    }
    /**
     * The bindId parameter receives a card number from the delete button and is sent as cardNo
     * with trcode U035.
     */
    private void deleteCard(String bindId) {
        U035Req uBean = new U035Req();
        uBean.setUserId(String.valueOf(userBean.getUserId()));
        uBean.setSes_id(userBean.ses_id);
        uBean.setTrcode(Constant.U035);
        uBean.setCardNo(bindId);
        prenest.deleteCard(uBean);
    }
    private void gsCard(String bindId) {
        U035Req uBean = new U035Req();
        uBean.setUserId(String.valueOf(userBean.getUserId()));
        uBean.setSes_id(userBean.ses_id);
        uBean.setTrcode(Constant.U036);
        uBean.setCardNo(bindId);
        prenest.gsCard(uBean);
    }

    @Override
    public void queryCardScuess(BusCardResponly responly) {
        hideProgressDialog();
        // The screen returns to normal mode before the result is checked, so a reload ends manage
        // mode even when it fails.
        tv_next.setVisibility(View.GONE);
        tv_manager.setVisibility(View.VISIBLE);
        rl_bottom.setVisibility(View.GONE);
        imgAdd.setVisibility(View.VISIBLE);
        // The old adapter is told about the emptied list before anything is added, so a failed
        // reload shows an empty list rather than stale rows.
        dataBeanList.clear();
        if (recycle.getAdapter() != null) {
            recycle.getAdapter().notifyDataSetChanged();
        }
        if (responly.getResult().equals("0")) {
            recycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            for (int i = 0; i < responly.getData().size(); i++) {
                responly.getData().get(i).setTypeShow(0);
            }
            dataBeanList.addAll(responly.getData());
            adapter = new CardListAdapter(dataBeanList, this);
            recycle.setAdapter(adapter);
        }else if(responly.getResult().equals("999996")){
            showCommonDialog();
        } else {
            showToast(responly.getMsg());
        }
    }

    @Override
    public void queryCardFailure(String message) {
        hideProgressDialog();
        showToast(message);
    }

    @Override
    public void setPayCarfScuess(SetPayCardResponly responly) {
        // The chosen card is saved and the list reloaded only when the result is "0" and both the
        // stored user message and selectBean exist; otherwise a "0" result does nothing visible.
        if (responly.getResult().equals("0")) {
            if (bean != null) {
                if (selectBean != null) {
                    saveBean(selectBean);
                    // Calling onResume directly reuses its loading dialog and card query.
                    onResume();
                    showToast(responly.getMsg());
                }
            }

        }else if(responly.getResult().equals("999996")){
            showCommonDialog();
        } else {
            showToast(responly.getMsg());
        }
    }

    /**
     * Copies only the card number and card type name into the stored user message and persists it.
     */
    private void saveBean(BusCardResponly.DataBean beans) {
        bean.setCardNo(beans.getCardNo());
        bean.setCardTypeName(beans.getCardTypeName());
        SharePerfUtils.setUserMessageBean(this, bean);
    }

    @Override
    public void setPayCardFailurre(String message) {
        showToast(message);
    }

    @Override
    public void deleteCardSuccess(BaseResponly responly) {
        // Unlike the query and pay-card handlers, a "999996" result here gets only the toast.
        if (responly.getResult().equals("0")) {
            showToast(responly.getMsg());
            showLoadDialog("加载中....");
            queryCard();
        } else {
            showToast(responly.getMsg());
        }
    }

    @Override
    public void deleteCardFailure(String message) {
        showToast(message);
    }

    @Override
    public void gsCardSuccess(BaseResponly responly) {
        if (responly.getResult().equals("0")) {
            showToast(responly.getMsg());
            showLoadDialog("加载中....");
            queryCard();
        } else {
            showToast(responly.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buscard_list;
    }

    @Override
    public void ItemClick(List<BusCardResponly.DataBean> list, int i) {
        setPayCard(String.valueOf(list.get(i).getBindId()));
        selectBean = list.get(i);
    }

    @Override
    public void CheckClick(List<BusCardResponly.DataBean> list, int i) {
        // Keeps manage mode and unchecks every card except index i, whose checked state is left
        // unchanged; b then counts checked cards. The loop walks dataBeanList, not the list
        // argument. For example, with three cards and card 1 checked, cards 0 and 2 are cleared, b
        // is 1 and the delete button turns color_E02920. If card 1 is unchecked, b is 0 and the
        // button gets color_FFA9A9.
        int b = 0;
        for (int l = 0; l < dataBeanList.size(); l++) {
            dataBeanList.get(l).setTypeShow(1);
            if (i != l) {
                dataBeanList.get(l).setCheck(false);
            }
            if (dataBeanList.get(l).isCheck()) {
                b = b + 1;
            }
        }
        // A new adapter over the same list redraws every row with the updated flags.
        CardListAdapter adapters = new CardListAdapter(dataBeanList, this);
        recycle.setAdapter(adapters);
        adapters.notifyDataSetChanged();
        if (b > 0) {
            tv_delete.setBackgroundColor(getResources().getColor(R.color.color_E02920));
        } else {
            tv_delete.setBackgroundColor(getResources().getColor(R.color.color_FFA9A9));
        }

    }

    @OnClick({R.id.img_add, R.id.tv_delete, R.id.tv_next, R.id.tv_manager, R.id.tv_gs})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_add:
                startActivity(new Intent(this, BlindCardActivity.class));
                break;
            case R.id.tv_delete:
                // The last checked card's number is taken. An empty result means no card is
                // checked or the checked card has no number, and then no request is sent.
                String cardNo = "";
                for (int l = 0; l < dataBeanList.size(); l++) {
                    if (dataBeanList.get(l).isCheck()) {
                        cardNo = dataBeanList.get(l).getCardNo();
                    }
                }
                if(TextUtils.isEmpty(cardNo)){
                    showToast("请选择要删除的卡号");
                    return;
                }
                deleteCard(cardNo);
                break;
            case R.id.tv_next:
                // Leaving manage mode clears every check, so no selection survives into the next
                // manage session.
                tv_next.setVisibility(View.GONE);
                tv_manager.setVisibility(View.VISIBLE);
                rl_bottom.setVisibility(View.GONE);
                imgAdd.setVisibility(View.VISIBLE);
                for (int l = 0; l < dataBeanList.size(); l++) {
                    dataBeanList.get(l).setTypeShow(0);
                    dataBeanList.get(l).setCheck(false);
                }
                adapter = new CardListAdapter(dataBeanList,  this);
                recycle.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_manager:
                // With no cards, manage mode is not entered.
                if (dataBeanList.size() == 0) {
                    showToast("暂无可管理的卡片");
                    return;
                }
                tv_next.setVisibility(View.VISIBLE);
                tv_manager.setVisibility(View.GONE);
                rl_bottom.setVisibility(View.VISIBLE);
                imgAdd.setVisibility(View.GONE);
                for (int l = 0; l < dataBeanList.size(); l++) {
                    dataBeanList.get(l).setTypeShow(1);
                }
                CardListAdapter adapter = new CardListAdapter(dataBeanList,  this);
                recycle.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                break;

            case R.id.tv_gs:
                String cards = "";
                // The placeholder bean is replaced by the last checked card; the empty-number
                // check below keeps the placeholder from ever being passed on.
                BusCardResponly.DataBean busCardResponly=new BusCardResponly.DataBean();
                for (int l = 0; l < dataBeanList.size(); l++) {
                    if (dataBeanList.get(l).isCheck()) {
                        cards = dataBeanList.get(l).getCardNo();
                        busCardResponly=dataBeanList.get(l);
                    }
                }
                if(TextUtils.isEmpty(cards)){
                    showToast("请选择要挂失的卡号");
                    return;
                }
                // The loss-report screen receives the card as a Serializable extra under
                // "cardBean".
                intent=new Intent(this,CardGsActivity.class);
                intent.putExtra("cardBean",busCardResponly);
                startActivity(intent);
                break;
        }
    }


}
