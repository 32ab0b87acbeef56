/*
 * Shows a paged green-points ranking with the current user's own entry above it. init reads the
 * stored user message, wires pull-to-refresh and load-more, asks the presenter for page 1, and
 * attaches the adapter to the shared list. The presenter answers through returnData or returnFail.
 * These fill or extend the list, turn load-more off at the last page or page 10, and fill the
 * header. The page field links the paging listeners and the failure path. Two popups, a rule sheet
 * and an authentication choice, are built on first use and reused after that.
 */
package com.velroria.yuhuansmk.function.greentravel.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.auth.activity.AuthOcrActivity;
import com.velroria.yuhuansmk.function.greentravel.adapter.GreenRankAdapter;
import com.velroria.yuhuansmk.function.greentravel.bean.GreenRankResp;
import com.velroria.yuhuansmk.function.greentravel.presenter.GreenTravelRankPresenter;
import com.velroria.yuhuansmk.function.greentravel.view.GreenTravelRankView;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.home.ui.ApplyCitizenCardActivity;
import com.velroria.yuhuansmk.function.home.ui.ElecCardActivity;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.FcunManager;
import com.velroria.yuhuansmk.wedget.CommonDialog;
import com.velroria.yuhuansmk.wedget.MyPopupwindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GreenTravelRankActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener, GreenTravelRankView {
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_self)
    RelativeLayout rlSelf;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.tv_relname)
    TextView tvRelname;
    private UserMessageResponly bean;
    private CommonDialog dialog;
    /**
     * Page last requested. It starts at 1, load-more increments it, refresh resets it, and
     * returnFail rolls it back.
     */
    private int page = 1;
    GreenTravelRankPresenter presenter;
    GreenRankAdapter adapter;
    /**
     * On page 1 this reference is replaced by the response's list. Later pages append to whichever
     * list it points at.
     */
    List<GreenRankResp.DataBean> mList = new ArrayList<>();
    /**
     * Both popups stay null until their show method first runs. After that the same instance is
     * shown again.
     */
    private MyPopupwindow PopupWindow, ssPopupWindow;

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, GreenTravelRankActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_green_travel_rank;
    }

    @Override
    protected void init() {
        // Read once at init. Both the click on the self row and the header layout in returnData
        // depend on its verify flag.
        bean = SharePerfUtils.getUserMessageBean(GreenTravelRankActivity.this);
        presenter = new GreenTravelRankPresenter(this, this);
        //设置加载、刷新监听
        srf.setOnLoadmoreListener(this);
        srf.setOnRefreshListener(this);
        presenter.getData(page);
        adapter = new GreenRankAdapter(mList);
        recycle.setAdapter(adapter);
        recycle.setLayoutManager(new LinearLayoutManager(this));

    }

    @OnClick({R.id.img_back, R.id.img_gz, R.id.rl_self})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_self:
                // The self row acts only when the verify flag is "1". It shows the auth choice
                // unless the ess flag is also "1", in which case FcunManager shows its own prompt.
                // Any other verify flag makes the tap do nothing.
                if (bean.getVerifyFlag().equals("1")) {
                    if (!bean.getEssFlag().equals("1")) {
                        showAuth();
                    } else {
                        FcunManager ocrManager = new FcunManager(this);
                        ocrManager.showAuth();
                    }
                }
                break;
            case R.id.img_gz:
                showGreenDialog();
                break;
        }
    }

    private void showGreenDialog() {
        MyPopupwindow loadPup = PopupWindow;
        if (loadPup == null) {
            // First call: inflate the rule layout and make its confirm button dismiss the popup.
            View view = LayoutInflater.from(this).inflate(R.layout.popup_window_green_rule, null);
            PopupWindow = new MyPopupwindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
            btnConfirm.setOnClickListener(v -> {
                PopupWindow.dismiss();
            });
        } else {
            loadPup.showAtLocation(rlSelf.getRootView(), Gravity.NO_GRAVITY, 0, 0);
        }
        // Background, outside touch and an empty dismiss listener are applied on every call, just
        // before the popup is shown.
        PopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.half_transport)));
        PopupWindow.setOutsideTouchable(false);
        PopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        PopupWindow.showAtLocation(rlSelf.getRootView(), Gravity.NO_GRAVITY, 0, 0);

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page advances before the request. If the request fails, returnFail steps it back so
        // the next load-more asks for the same page again.
        page++;
        presenter.getData(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        presenter.getData(page);
        // Load-more is turned back on because returnData may have disabled it at the last page.
        srf.setEnableLoadmore(true);

    }

    @Override
    public void returnData(GreenRankResp resp) {
        finishRefresh(srf);
        // Result "0" counts as success. Any other result only shows the response's message as a
        // toast.
        if ((resp.getResult()).equals("0")) {
            if (page == 1) {
                mList = resp.getData();
            } else {
                mList.addAll(resp.getData());
            }
            // The adapter is handed the list again, because on page 1 mList now points at a new
            // list.
            adapter.setList(mList);
            adapter.notifyDataSetChanged();
            // Load-more stops when the current page equals the total page or reaches 10. For
            // example, with 25 total pages it stops after page 10. The page numbers are compared
            // as strings, so "3" matches "3".
            if (resp.getCurrPage().equals(resp.getTotalPage()) || Integer.parseInt(resp.getCurrPage()) == 10) {
                srf.setEnableLoadmore(false);
            }
            // A verify flag of "1" shows the name in tvPhone with tvRelname and blanks the name,
            // rank and score. Otherwise it shows the name, the rank as "第" + rank + "名" (rank 5
            // gives 第5名) and the points with "分".
            if (bean.getVerifyFlag().equals("1")) {
                tvPhone.setText(resp.getName());
                tvPhone.setVisibility(View.VISIBLE);
                tvRelname.setVisibility(View.VISIBLE);
                tvName.setText("");
                tvRank.setText("");
                tvScore.setText("");

            } else {
                tvPhone.setVisibility(View.GONE);
                tvRelname.setVisibility(View.GONE);
                tvName.setText(resp.getName());
                tvRank.setText("第" + resp.getUserRank() + "名");
                tvScore.setText(resp.getGreenPoints() + "分");

            }
            // The avatar is loaded with a circle crop in both branches, on every successful page.
            Glide.with(this).load(resp.getUserIcon()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgHead);
        } else {
            showToast(resp.getMsg());
        }

    }

    @Override
    public void returnFail(String error) {
        finishRefresh(srf);
        // The page only goes back when it is above 1. A failed refresh keeps it at 1, and a failed
        // load of page 3 returns it to 2.
        if (page > 1) {
            page--;
        }
        showToast(error);
    }

    private void showAuth() {
        MyPopupwindow loadPup = ssPopupWindow;
        if (loadPup == null) {
            // First call: build the auth choice sheet. The electronic card, card application and
            // OCR auth buttons each open their screen and then dismiss the sheet; cancel only
            // dismisses it.
            View view = LayoutInflater.from(this).inflate(R.layout.popup_window_auth, null);
            ssPopupWindow = new MyPopupwindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            Button btnElec = (Button) view.findViewById(R.id.btn_elec);
            Button btnCard = (Button) view.findViewById(R.id.btn_card);
            Button btnAuth = (Button) view.findViewById(R.id.btn_auth);
            Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
            btnElec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ElecCardActivity.startAction(GreenTravelRankActivity.this);
                    ssPopupWindow.dismiss();
                }
            });
            btnCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(GreenTravelRankActivity.this, ApplyCitizenCardActivity.class));
                    ssPopupWindow.dismiss();
                }
            });
            btnAuth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(GreenTravelRankActivity.this, AuthOcrActivity.class));
                    ssPopupWindow.dismiss();
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ssPopupWindow.dismiss();
                }
            });

        } else {
            loadPup.showAtLocation(recycle, Gravity.NO_GRAVITY, 0, 0);
        }
        ssPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.half_transport)));
        ssPopupWindow.setOutsideTouchable(false);
        ssPopupWindow.setOnDismissListener(() -> {

        });
        // This popup is anchored on the list, while the rule popup is anchored on the root view of
        // the self row.
        ssPopupWindow.showAtLocation(recycle, Gravity.NO_GRAVITY, 0, 0);

    }

}
