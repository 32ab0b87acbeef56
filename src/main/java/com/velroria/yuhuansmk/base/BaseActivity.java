/*
 * Base activity that app screens extend: onCreate locks portrait, reports app start to the push
 * agent, styles the status bar, inflates and binds the subclass layout, then hands off to init.
 * getResources and attachBaseContext both pass the shared fontScale through DisplayUtil, so text
 * scaling stays fixed however the resources are reached. Subclasses reuse its helpers for toasts,
 * the loading dialog, the soft keyboard, several CommonDialog prompts, all-files-access checks,
 * error-code handling and a top popup that dismisses itself after five seconds. onStop hides the
 * keyboard and cancels the toast, and onDestroy also cancels the loading dialog and releases the
 * view binding.
 */
package com.velroria.yuhuansmk.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.velroria.permisson.PermissionsUtils;
import com.velroria.permisson.utils.Utils;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.code.ui.BusCodeActivity;
import com.velroria.yuhuansmk.function.home.ui.CommWebviewMainActivity;
import com.velroria.yuhuansmk.function.home.ui.MainActivity;
import com.velroria.yuhuansmk.function.login.ui.GetCodeActivity;
import com.velroria.yuhuansmk.function.login.ui.LaunchActivity;
import com.velroria.yuhuansmk.function.login.ui.LoginActivity;
import com.velroria.yuhuansmk.function.unioncard.ui.OldUnionCodeHomeActivity;
import com.velroria.yuhuansmk.function.unioncard.ui.UnionCodeActivity;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.DisplayUtil;
import com.velroria.yuhuansmk.wedget.CommonDialog;
import com.velroria.yuhuansmk.wedget.MyPopupwindow;
import com.intcreator.commmon.android.util.ActivityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.message.PushAgent;

import java.text.MessageFormat;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Subclasses supply getLayoutId and init; onCreate calls init last, after the layout is set and
 * bound, so init can use bound views.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * One Toast is kept per activity, so a later showToast call changes the text of the same toast
     * instead of queuing another; onStop and onDestroy cancel it.
     */
    protected Toast mtoast = null;

    /**
     * Set to this in onCreate; the toast and dialog helpers read it, so they must not run before
     * onCreate.
     */
    protected Activity context;

    /**
     * Built on the first showLoadDialog call and reused afterwards; onDestroy cancels it.
     */
    private Dialog progressDialog;

    /**
     * Stays null when getLayoutId returns 0 or less, because binding only happens after a layout
     * is set.
     */
    private Unbinder mUnbinder;

    /**
     * Holds whichever of the forced-logout or map dialog was created last; their click listeners
     * read this field at click time.
     */
    CommonDialog dialog;

    /**
     * Message view inside the loading dialog, looked up once when that dialog is built.
     */
    TextView Message = null;

    /**
     * Static, so every activity shares it; both attachBaseContext and getResources pass it to
     * DisplayUtil, with 1.0 as the starting value.
     */
    static float fontScale = 1.0f;

    /**
     * Bound to the main looper, so posted work runs on the UI thread; showToast's fallback and the
     * popup's timed dismissal use it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private PendingIntent mPendingIntent;
    private MyPopupwindow ssPopupWindow;
    private MyPopupwindow authPopupWindow2;
    CommonDialog android11Dialog;


    public int color = R.color.white;

    // 设置状态栏颜色
    protected void setStatusColor(int color) {
        this.color = color;
    }

    // 辨别横竖屏
    protected int TYPE_HORIZONTAL = 0;//横屏
    protected int TYPE_VERTICAL = 1; //竖屏

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //锁定屏幕方向（纵向）
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Must be assigned before the push call and before init, since helpers called from init
        // use context.
        context = this;

        // The launch page and the shared web view page skip the push agent's app-start call; every
        // other screen makes it on creation.
        if(!(this instanceof LaunchActivity) && !(this instanceof CommWebviewMainActivity)){
            PushAgent mPushAgent = PushAgent.getInstance(this);
            mPushAgent.onAppStart();
        }
        //状态栏字体变黑
        if (context instanceof MainActivity ||
                context instanceof BusCodeActivity ||
                context instanceof UnionCodeActivity ||
                context instanceof OldUnionCodeHomeActivity) {
            // 上面四个页面(Mainactivity为父容器)本身控制状态栏颜色
        }else{
            // Other screens get a white status bar with automatic dark icons, and
            // fitsSystemWindows(false) leaves content unpadded under the bar.
            ImmersionBar mImmersionBar = ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .autoDarkModeEnable(true)
                    .fitsSystemWindows(false);
            mImmersionBar.init();
        }
        // A value of 0 or less means the subclass sets its own views in init; then neither
        // setContentView nor ButterKnife binding runs.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            mUnbinder = ButterKnife.bind(this);
        }
        init();
    }

    // 布局资源id
    protected abstract int getLayoutId();


    protected abstract void init();

    @Override
    public Resources getResources() {
        // Every resource lookup goes through DisplayUtil with fontScale, so system font-size
        // changes do not reach this activity's text.
        Resources res = super.getResources();
        res = DisplayUtil.getResources(this, res, fontScale);
        return res;
    }

    /**
     * 进行字体大小矫正
     *
     * @param base
     */
    protected void attachBaseContext(Context base) {
        // Wraps the base context before the activity attaches, so views inflated early see the
        // same font scale that getResources applies.
        super.attachBaseContext(DisplayUtil.attachBaseContext(base, fontScale));
    }

    /**
     * 封装Toast
     *
     * @param msg
     */
    public void showToast(String msg) {
        // The first call creates the toast; later calls only replace its text and show it again. A
        // null msg becomes a fallback notice whose wording differs between the two branches. Any
        // exception falls back to posting a new Toast to the main thread with the original msg,
        // which is not replaced there when null.
        try {
            if (mtoast != null) {

                String message = msg;
                if (message == null) {
                    message = MessageFormat.format("温馨提醒:{0},我们会尽快修复!", "传入参数错");
                }

                mtoast.setText(message);
            } else {

                String message = msg;
                if (message == null) {

                    message = "温馨提醒:我们会尽快修复!";
                }

                mtoast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            }
            mtoast.show();
        } catch (Exception e) {
            mHandler.post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }
    }

    public void setBarColor(int color) {
        // Unlike the setup in onCreate, fitsSystemWindows(true) pads content below the status bar;
        // color is a colour resource id.
        ImmersionBar mImmersionBar = ImmersionBar.with(this)
                .statusBarColor(color)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true);
        mImmersionBar.init();
    }

    /**
     * 显示加载对话框
     *
     * @param message
     */
    public void showLoadDialog(String message) {
        // The first call builds a non-cancellable dialog with a transparent window background,
        // finds its message view and shows it. Later calls update the text and show again, but
        // only while the activity is not finishing. Exceptions are swallowed, so a failed show
        // just leaves no dialog.
        try {
            if (progressDialog == null) {
                progressDialog = new Dialog(this, R.style.progress_dialog);
                progressDialog.setContentView(R.layout.dialog);
                progressDialog.setCancelable(false);
                progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                Message = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
                Message.setText(message);
                progressDialog.show();
            } else {
                if (!context.isFinishing()) {
                    if (Message != null) {
                        Message.setText(message);
                    }
                    progressDialog.show();
                }
            }
        } catch (Exception e2) {
        }
    }

    /**
     * 背景变灰色
     **/
    public void setBackgroundAlpha(float alpha) {
        // Sets the opacity of this activity's whole window; 1.0 restores it and smaller values
        // such as 0.5 make it translucent.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }


    /**
     * 隐藏请求转动
     */
    public void hideProgressDialog() {
        try {
            // Once finishing, nothing is dismissed here; onDestroy cancels the dialog instead.
            if (isFinishing()) {
                return;
            }
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e2) {
            // If the checks above throw, dismiss is attempted once more without them.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * 软键盘显示
     *
     * @param view
     */
    public void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, for example by
        // hideSoftInput or onStop.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏软键盘
     *
     * @param view
     */
    public void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The view only supplies the window token; flags 0 hide the keyboard unconditionally.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 判断软键盘是否显示
     *
     * @return
     */
    public boolean softInputIsActive() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // isActive() reports whether any view is the input method's current target, which is not
        // the same as the keyboard being visible.
        return imm.isActive();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key-down, not repeats, finishes the activity; returning true
        // consumes the event, so super.onKeyDown's back handling does not run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Hides the keyboard through the decor root's window token when the screen leaves view, so
        // it does not stay over the next screen.
        boolean active = softInputIsActive();

        if (active) {
            View decorView = getWindow().getDecorView();
            View rootView = decorView.getRootView();
            hideSoftInput(rootView);
        }
        // Cancels the toast so it does not stay on screen after this activity stops.
        if (mtoast != null) {
            mtoast.cancel();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mtoast != null) {
            mtoast.cancel();
        }
        if (progressDialog != null) {
            // The loading dialog is cancelled here in case hideProgressDialog was skipped because
            // the activity was finishing.
            progressDialog.cancel();
        }
        // 未设置布局时没有绑定
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

        // Android delivers empty arrays when the request is interrupted; that case counts as a
        // cancellation and PermissionsUtils is not called.
        if (grantResults.length == 0 || permissions.length == 0)
            return;
        // 回调权限权限(被拒绝情况)
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    public void showPermissonDialog(String msg) {

        // This local dialog shadows the field. The positive button, labelled cancel, only
        // dismisses it; the negative one, labelled settings, dismisses it and opens the settings
        // page through Utils.jumpSeting.
        CommonDialog dialog = new CommonDialog(context, "温馨提示", msg);
        dialog.setPositiveText("取消");
        dialog.setPositiveColor(R.color.text_color3);
        dialog.setNegativeText("设置");
        dialog.setNegativeColor(R.color.theme_color);
        dialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // 跳转到设置界面
                Utils.jumpSeting(context);
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    public void showCommonDialog() {
        // Non-cancellable. The positive listener clears the stored "user_bean" entry, opens
        // LoginActivity with canBack=1 and finishes this page; the negative listener clears the
        // same entry and opens GetCodeActivity with flag "2".
        dialog = new CommonDialog(this, "提示", "您的账号在另一台设备登录，如果不是您本人操作，请重新登录，及时修改密码");
        dialog.setCancelable(false);
        dialog.setPositiveText("确定");
        dialog.setNegativeText("修改密码");
        dialog.setNagetiveGone();
        dialog.setPositiveColor(R.color.blueLight);
        dialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharePerfUtils.remove(BaseActivity.this, "user_bean");
                Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                intent.putExtra("canBack", 1);
                startActivity(intent);
                finish();
            }
        });
        dialog.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePerfUtils.remove(BaseActivity.this, "user_bean");
                dialog.dismiss();
                Intent intent = new Intent(BaseActivity.this, GetCodeActivity.class);
                intent.putExtra("flag", "2");
                startActivity(intent);
                finish();
            }
        });
        dialog.show();
    }

    public void showCommonMapDialog(View.OnClickListener listener) {
        // The caller's listener becomes the agree button's handler; this method does not dismiss
        // the dialog for that button, while cancel does.
        dialog = new CommonDialog(this, "打开百度地图", "是否下载百度地图");
        dialog.setCancelable(false);
        dialog.setPositiveText("取消");
        dialog.setNegativeText("同意");

        dialog.setSumbitClick(v -> {
            dialog.dismiss();
        });
        dialog.setNegativeClick(listener);
        dialog.show();
    }


    public static void goToMarket(Context context, String packageName) {
        // The market scheme is handled by whatever store app is installed; when none is, the
        // ActivityNotFoundException is caught and logged and nothing opens.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * 结束刷新、加载
     *
     * @param refreshLayout
     */
    public void finishRefresh(SmartRefreshLayout refreshLayout) {
        // Ends both load-more and refresh whichever is running; refreshLayout must not be null.
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();
    }


    private static View getRootView(Activity context) {
        // Returns the first child of the content frame, which is the root of the layout set by
        // setContentView, or null when no layout is set.
        return ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
    }


    /**
     * 判断是不是安卓11以上系统，如果是的，再判断是否有权限，有权限返回true，
     * 没有权限就弹dialog，去设置权限；安卓11以下返回false
     *
     * @return
     */
    public Boolean judgeAndroid11() {

        // Three outcomes: below Android 11 it returns false with no dialog; on 11 or later it
        // returns true when all-files access is granted; otherwise it shows the dialog and returns
        // false. A false result alone cannot tell an older system from missing permission.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            // 11以上
            if (Environment.isExternalStorageManager()) {
                return true;
            } else {
                // 没有权限，需要弹dialog显示引导用户去手动打开
                showAndroid11Dialog();
                return false;
            }
        }else{
            return  false;
        }
    }


    public void showAndroid11Dialog() {
        // Kept in a field so the click listeners dismiss this same dialog.
        android11Dialog = new CommonDialog(context, "温馨提示", "申请打开的文件管理功能权限，以用于以下功能：实名认证的身份信息采集、居民服务卡的身份信息采集、用户个人头像上传");
        android11Dialog.setPositiveText("取消");
        android11Dialog.setNegativeText("设置权限");
        android11Dialog.setNegativeColor(R.color.theme_color);
        android11Dialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android11Dialog.dismiss();
            }
        });
        android11Dialog.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android11Dialog.dismiss();
                //申请android11的权限
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getApplication().getPackageName()));
                // The result comes back through onActivityResult with request code 2000, which
                // this class does not override; a subclass that needs the outcome handles that
                // code.
                startActivityForResult(intent, 2000);
            }
        });
        android11Dialog.show();
    }


    /*
     *  判断登录状态
     * */
    public void showLoginOutTime(String code) {
        // code must not be null. Only these four codes show the dialog: "200006" opens it, while
        // any other value such as "200000" does nothing.
        if (code.equals("200005") || code.equals("200006") || code.equals("200013") || code.equals("200015")) {
            showErroreDialog("功能异常，请重新进入");
        }
    }



    public void showErroreDialog(String msg) {
        // Non-cancellable and positive button hidden, so the only way out is the confirm button,
        // which also closes the pages above MainActivity.
        CommonDialog dialog1 = new CommonDialog(this, "提示", msg);
        dialog1.setCancelable(false);
        dialog1.setPositiveGone();
        dialog1.setNegativeText("确定");
        dialog1.setNegativeColor(R.color.blueLight);
        dialog1.setNegativeClick(v -> {
            dialog1.dismiss();
            //关闭MainActivity之上的所有页面
            ActivityUtils.finishToActivity(MainActivity.class, false);
        });
        dialog1.show();
    }

    /**
     * Created on demand and reset to null on dismiss, so the next show inflates a fresh view.
     */
    PopupWindow mPermissionPopup;

    public void showPerssionNoticeDialog(String message) {
        try {
            // The decor view is the parent for inflation, so layout params resolve without
            // attaching, and the anchor for showAtLocation.
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();

            if (mPermissionPopup == null) {
                View contentView = LayoutInflater.from(this).inflate(R.layout.permission_description_popup, decorView, false);

                mPermissionPopup = new PopupWindow(this);
                mPermissionPopup.setContentView(contentView);
                mPermissionPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                mPermissionPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                mPermissionPopup.setAnimationStyle(android.R.style.Animation_Dialog);
                mPermissionPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
                mPermissionPopup.setTouchable(true);
                mPermissionPopup.setOutsideTouchable(true);
            }

            TextView tvPermission = mPermissionPopup.getContentView().findViewById(R.id.tv_permission_description_message);
            tvPermission.setText(message);

            // Shows full width at the top of the window; with a background drawable set and
            // outside touch enabled, a tap outside also dismisses it.
            mPermissionPopup.showAtLocation(decorView, Gravity.TOP, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
            // Returning here skips the timer, so a popup that failed to show schedules no
            // dismissal.
            return;
        }
        try {
            // Each successful show schedules a dismissal on the main thread 5000 ms later.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissPerssionDialog();
                }
            }, 5000);
        } catch (Exception e) {

        }
    }

    public void dismissPerssionDialog() {
        if (mPermissionPopup != null) {
            // Clearing the field after dismissing lets the next showPerssionNoticeDialog call
            // build a new popup.
            mPermissionPopup.dismiss();
            mPermissionPopup = null;
        }
    }




}
