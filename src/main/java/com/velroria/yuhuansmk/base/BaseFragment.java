/*
 * Base for the app's fragments: it inflates a layout once per instance, binds ButterKnife views,
 * calls the subclass's init, and forwards lifecycle and visibility events to an immersion-bar
 * proxy that the subclass supplies. The context saved in onAttach backs the layout-manager
 * factory, the toast and the notice dialogs, so those helpers need the fragment to be attached
 * first. It also offers a shared loading dialog, keyboard hiding, a logout notice that clears
 * stored login data and finishes the host activity, and a jump to an app-store page.
 */
package com.velroria.yuhuansmk.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.login.ui.GetCodeActivity;
import com.velroria.yuhuansmk.function.login.ui.LoginActivity;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.wedget.CommonDialog;
import com.velroria.yuhuansmk.wedget.MyPopupwindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fragment基类
 *
 */
public abstract class BaseFragment extends Fragment implements SimpleImmersionOwner {
    protected int color;
    /**
     * Holds the latest dialog built by showCommonDialog or showCommonMapDialog; showDialog uses
     * its own local instead.
     */
    CommonDialog dialog;
    /**
     * Mode values for getLayoutManager: only TYPE_HORIZONTAL (0) selects horizontal, and any other
     * value falls back to vertical.
     */
    protected int TYPE_HORIZONTAL = 0;
    protected int TYPE_VERTICAL = 1;
    protected int DEFAULT_COLOR = 0;
    private MyPopupwindow ssPopupWindow;
    private MyPopupwindow authPopupWindow2;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Evaluated while the base constructor runs, before subclass field initializers, so
     * getmSimpleImmersionProxy must not rely on subclass fields; a null result just turns every
     * forwarding call below into a no-op.
     */
    private final SimpleImmersionProxy mSimpleImmersionProxy = getmSimpleImmersionProxy();

    public abstract SimpleImmersionProxy getmSimpleImmersionProxy();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is inflated only on the first call and reused after that, but ButterKnife
        // binding and init still run on every call, so init must cope with running again on the
        // same view.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        //绑定到butterknife
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    protected void setStatusColor(int color) {
        this.color = color;
    }

    @Override
    public boolean immersionBarEnabled() {
        // Both SimpleImmersionOwner methods delegate to abstract hooks, so each subclass decides
        // whether the bar is enabled and how it is set up.
        return getImmersionBarEnabled();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each lifecycle override below calls super first and then forwards the same event to the
        // proxy when it exists.
        if (mSimpleImmersionProxy != null) {
            mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSimpleImmersionProxy != null) {
            mSimpleImmersionProxy.onDestroy();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mSimpleImmersionProxy != null) {
            mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void initImmersionBar() {
        getInitImmersionBar();
    }


    public abstract boolean getImmersionBarEnabled();

    public abstract void getInitImmersionBar();


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mSimpleImmersionProxy != null) {
            mSimpleImmersionProxy.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mSimpleImmersionProxy != null) {
            mSimpleImmersionProxy.onHiddenChanged(hidden);
        }
    }

    View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept as the context for the helpers below, which therefore need the fragment to be
        // attached first.
        this.mcontext = context;
    }

    /**
     * 获取布局ID
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 初始化操作
     */
    protected abstract void init();

    private Context mcontext;
    private Dialog progressDialog;

    private Toast mToast;//提示


    public LinearLayoutManager getLayoutManager() {
        return getLayoutManager(TYPE_VERTICAL, true);
    }

    public LinearLayoutManager getLayoutManager(int mode, final boolean isScroll) {
        // isScroll controls only vertical scrolling, so getLayoutManager(TYPE_VERTICAL, false)
        // gives a vertical list that never scrolls by itself, while a horizontal manager keeps its
        // normal horizontal scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mcontext) {
            @Override
            public boolean canScrollVertically() {
                //返回false：禁止垂直滑动，返回true：支持滑动
                return isScroll;
            }
        };
        if (mode == TYPE_HORIZONTAL) {
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        } else {
            layoutManager.setOrientation(RecyclerView.VERTICAL);
        }
        return layoutManager;
    }

    // 展示进度
    public void showProgressDialog(Context context, String msg) {
        showLoadDialog(context, msg);
    }

    public void showLoadDialog(Context context, String content) {
        // One dialog is kept per fragment: the first call builds it with the given context, and
        // later calls ignore the context and only replace the message before showing it again.
        if (progressDialog == null) {
            progressDialog = new Dialog(context, R.style.progress_dialog);
            progressDialog.setContentView(R.layout.dialog);
            // Transparent window background so that only the dialog layout is visible.
            progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
            msg.setText(content);
            progressDialog.show();
        } else {
            TextView msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
            msg.setText(content);
            progressDialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 隐藏输入法
     *
     * @param v
     */
    public void hideSoftInput(View v) {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getActivity is dereferenced directly, so the fragment must be attached to an activity
        // when this is called.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    //隐藏进度
    public void hideProgressDialog() {
        // Does nothing if the dialog was never created or is already hidden; the instance is kept
        // so showLoadDialog can reuse it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 显示提示
     *
     * @param msg
     */
    public void showToast(String msg) {
        try{
            // One Toast is kept, so each call updates and reshows the same object instead of
            // creating another.
            if (mToast == null) {
                mToast = Toast.makeText(mcontext, msg, Toast.LENGTH_SHORT);
            } else {
                mToast.setText(msg);
                mToast.setDuration(Toast.LENGTH_SHORT);
            }
            mToast.show();
        }catch (Exception e){
            // This fallback handles a failed show, for example on a thread with no Looper, by
            // showing the toast again on the main thread. A failure on the main thread is dropped.
            if (mcontext == null || Looper.myLooper() == Looper.getMainLooper()) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(() -> showToast(msg));
        }
    }

    /**
     * brief: 温馨提示dialog
     */

    public void showDialog() {
        // Notice dialog with a single confirm action that only dismisses it.
        final CommonDialog dialog = new CommonDialog(mcontext, "温馨提示", "暂未开通，敬请期待", 1);
        dialog.setCancelable(false);
        dialog.setPositiveText("确定");
        dialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    public void showCommonDialog() {
        // Logout notice; it replaces the shared dialog field, and both actions clear the same two
        // preference keys before leaving the screen.
        dialog = new CommonDialog(getContext(), "提示", "您的账号在另一台设备登录，如果不是您本人操作，请重新登录，及时修改密码");
        dialog.setCancelable(false);
        dialog.setPositiveText("确定");
        dialog.setNegativeText("修改密码");
        dialog.setNagetiveGone();
        dialog.setPositiveColor(R.color.blueLight);
        // Confirm clears the stored records and user data, opens the login screen with canBack set
        // to 1, then finishes the host; the cast requires the attached context to be an Activity.
        dialog.setSumbitClick(view -> {
            dialog.dismiss();
            SharePerfUtils.remove(getContext(), "localRecords");
            SharePerfUtils.remove(getContext(), "user_bean");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.putExtra("canBack", 1);
            startActivity(intent);
            ((Activity) mcontext).finish();
        });
        // Change-password path: the same clearing, then GetCodeActivity is opened with flag "2"
        // through the stored context, and the host is finished.
        dialog.setNegativeClick(view -> {
            dialog.dismiss();
            SharePerfUtils.remove(getContext(), "localRecords");
            SharePerfUtils.remove(getContext(), "user_bean");
            Intent intent = new Intent(getContext(), GetCodeActivity.class);
            intent.putExtra("flag", "2");
            mcontext.startActivity(intent);
            ((Activity) mcontext).finish();
        });
        dialog.show();
    }

    /**
     * 跳转百度地图dialog
     */
    public void showCommonMapDialog(View.OnClickListener onClickListener) {
        // Labels are swapped relative to the handlers: the positive button reads cancel and only
        // dismisses, while the negative button reads agree and opens the store page.
        dialog = new CommonDialog(getContext(), "打开百度地图", "是否下载百度地图");
        dialog.setCancelable(false);
        dialog.setPositiveText("取消");
        dialog.setNegativeText("同意");
        dialog.setSumbitClick(view -> {
            dialog.dismiss();
        });
        dialog.setNegativeClick(view -> {
            dialog.dismiss();
            goToMarket(getContext(), "com.baidu.BaiduMap");
        });
        dialog.show();
    }

    /**
     * 跳转应用市场详情页
     *
     * @param context
     * @param packageName
     */
    public static void goToMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param layout 结束刷新
     */
    public void finishRefresh(SmartRefreshLayout layout){
        // Ends both load-more and refresh, so one call works whichever action the layout was
        // running.
        layout.finishLoadmore();
        layout.finishRefresh();
    }
}
