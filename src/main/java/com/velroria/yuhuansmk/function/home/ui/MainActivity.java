/*
 * Hosts the three bottom tabs and runs the app's update check and self-update. init builds the tab
 * fragments, shows the first, creates the presenter and asks the server for the latest version.
 * onResume, when a user is logged in, refreshes and caches the user message, binds the push alias
 * and reports an app-open hit. A newer version shows UpAppDialog, whose confirm button builds the
 * progress dialog, then installs a valid cached APK or downloads a new one. The back key needs two
 * presses within Delay_Time to leave.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.permisson.PermissionsUtils;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.home.bean.LS07Request;
import com.velroria.yuhuansmk.function.home.bean.MeunBean;
import com.velroria.yuhuansmk.function.home.bean.UpAppRequest;
import com.velroria.yuhuansmk.function.home.bean.UpAppResponly;
import com.velroria.yuhuansmk.function.home.bean.UserMessageRequest;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.home.present.MainPrenest;
import com.velroria.yuhuansmk.function.home.view.MainView;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.function.login.ui.LoginActivity;
import com.velroria.yuhuansmk.function.unioncard.ui.UnionCodeShopFragment;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.DownloadListener;
import com.velroria.yuhuansmk.rxjavamanager.permission.RxPermissionsDelegate;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.FcunManager;
import com.velroria.yuhuansmk.utils.FragmentTabUtil;
import com.velroria.yuhuansmk.utils.SystemUtils;
import com.velroria.yuhuansmk.wedget.UpAppDialog;
import com.intcreator.commmon.android.util.ActivityUtils;
import com.intcreator.commmon.android.util.LogUtils;
import com.umeng.message.PushAgent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity implements MainView {


    @BindView(R.id.button1)
    RadioButton button1;
    @BindView(R.id.button2)
    RadioButton button2;
    @BindView(R.id.button3)
    RadioButton button3;
    @BindView(R.id.sm_code)
    ImageView sm_code;
    MainPrenest prenest;

    /**
     * Tab fragments in the order the tab indices use: 0 main, 1 union-code shop, 2 my. initData
     * fills the list before initView hands it to FragmentTabUtil.
     */
    private List<Fragment> mFragmentList;
    FragmentTabUtil tabUtil;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always falls outside the window.
     */
    private long exitTime;
    RegisterResponly userBean;

    UpAppDialog updialog;
    /**
     * Download progress dialog. getProgressDialog creates it, and install or failure sets it back
     * to null, so getProgressDialog must run again before each updateApkByRx.
     */
    private Dialog progressDialog1;
    /**
     * Target APK file, kept so that downloadFinish installs the same file that updateApkByRx
     * chose.
     */
    private File file;

    /**
     * Window in milliseconds within which a second back press leaves.
     */
    private final int Delay_Time = 2000;
    TextView progress_num;
    TextView progress;
    private ProgressBar bar;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void init() {

        // initData must run before initView because the tab helper takes the fragment list, and
        // the presenter must exist before upApp uses it.
        initData();
        initView();
        prenest = new MainPrenest(this, this);
        upApp();
    }


    @Override
    protected void onResume() {
        super.onResume();
        userBean = SharePerfUtils.getUserBean(this);
        if (userBean != null) {
            queryMessage();
            getLs07();
        }

    }

    private void queryMessage() {
        UserMessageRequest messageReq = new UserMessageRequest();
        messageReq.userId = String.valueOf(userBean.getUserId());
        messageReq.ses_id = userBean.ses_id;
        messageReq.trcode = Constant.U005;//请求码
        prenest.queryMessage(messageReq);

        //用户登录的时候绑定userid
        PushAgent.getInstance(this).addAlias(String.valueOf(userBean.getUserId()), "userId", (z, s) -> LogUtils.d("LoginActivity",s+z));
    }

    private void getLs07() {
        LS07Request request = new LS07Request();
        request.trcode = Constant.LS07;//请求码
        // Reports an app-open hit; getLS07Success only toasts a non-zero result.
        request.hitsTypeId = "APP_OPEN";
        prenest.queryLS07(request);
    }

    private void upApp() {
        UpAppRequest upAppRequest = new UpAppRequest();
        // term_sys "2" is sent with the OP06 code; the reply arrives in UpAppOnScuess or
        // UpAppOnFail.
        upAppRequest.term_sys = "2";
        upAppRequest.trcode = Constant.OP06;
        prenest.UpApp(upAppRequest);
    }

    private void initData() {
        mFragmentList = new ArrayList<>();
        mFragmentList.add(FragmentMain.newInstance());
        mFragmentList.add(UnionCodeShopFragment.newInstance());
        mFragmentList.add(FragmentMy.newInstance());
    }

    private void initView() {
        // Binds the fragments to the container and radio group, then shows index 0.
        tabUtil = new FragmentTabUtil(getSupportFragmentManager(), mFragmentList, R.id.container, radioGroup);
        tabUtil.displayFragment(0);

    }

    /**
     * Lets other code switch tabs by index through the tab helper.
     */
    public void showIndex(int index) {
        tabUtil.setIndex(index);
    }

    /**
     * 底部导航键默认选中位置
     */
    private int oldPosi = 0;


    @OnClick({R.id.button1, R.id.button2, R.id.button3, R.id.sm_code})
    public void onClick(View v) {
        // button1 and button3 record oldPosi and switch to tabs 0 and 2; button2 has no case here,
        // so this method does nothing for it.
        switch (v.getId()) {
            case R.id.button1:
                oldPosi = 0;
                tabUtil.displayFragment(0);
                break;
            case R.id.button3:
                oldPosi = 2;
                tabUtil.displayFragment(2);
                break;
            case R.id.sm_code:
                // Showing the code needs a saved login, otherwise LoginActivity opens; with a
                // login but no cached user message, nothing happens. Any exception while building
                // or judging the menu item ends in a toast instead of a crash.
                try {
                    if (SharePerfUtils.getUserBean(context) == null) {
                        startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    UserMessageResponly bean = SharePerfUtils.getUserMessageBean(context);
                    if (bean != null) {
                        MeunBean meunBean = new MeunBean();
                        // The cached message's function code, state and jump URL are wrapped as a
                        // menu item with vilidate "4" and handed to FcunManager together with "0".
                        meunBean.setVilidate("4");
                        meunBean.setFunc_code(bean.getFuncCode());
                        meunBean.setFunc_state(bean.getFuncState());
                        meunBean.setJump_url(bean.getJumpUrl());
                        new FcunManager(context).judageCondition(meunBean, "0");
                    }

                } catch (Exception e) {
                    showToast("展码失败，请稍后再试");
                }

                break;

        }
    }

    @Override
    public void queryMessageScuess(UserMessageResponly messageResult) {
        // Result "0" caches the message for later reads, such as the code button here and the web
        // page's real-name and address calls. "999996" is ignored silently, and any other result
        // shows its message.
        if (messageResult.getResult().equals("0")) {
            SharePerfUtils.setUserMessageBean(this, messageResult);
        } else if (messageResult.getResult().equals("999996"))
            return;
        else
            showToast(messageResult.getMsg());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a press counts, so holding the key does not repeat it. For
        // presses at 10000 ms and 11500 ms, the first records the time and toasts, and the second,
        // 1500 ms later, calls ActivityUtils.startHomeActivity. Returning true keeps back from
        // finishing the activity either way.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if ((System.currentTimeMillis() - exitTime) >= Delay_Time) {
                exitTime = System.currentTimeMillis();
                showToast("再按一次退出程序");
            } else {
                ActivityUtils.startHomeActivity();

            }
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
    @Override
    public void queryMessageFaluer(String msg) {
        showToast(msg);
    }

    @Override
    public void UpAppOnScuess(UpAppResponly resp) {
        // A missing or empty version means no update is offered.
        if (resp.getVer_no() == null || resp.getVer_no().equals("")) return;
        // The dialog is offered only when compareVersion finds the server version newer, the
        // result is "0" and a download URL is present.
        if (compareVersion(resp.getVer_no(), SystemUtils.getVersionName(this)) > 0 && resp.getResult().equals("0")) {
            if (resp.getFile_url() != null && !resp.getFile_url().equals("")) {
                // The dialog is built once per activity; later replies reuse it, and its listeners
                // keep the values of the first reply.
                if (updialog == null) {
                    updialog = new UpAppDialog(this
                            , resp.getDescription(), resp.getVer_no(), resp.getForce_update());
                    if (!TextUtils.isEmpty(resp.getForce_update())) {
                        {
                            // force_update "0" makes the dialog impossible to cancel with back or
                            // an outside touch.
                            if (resp.getForce_update().equals("0")) {
                                updialog.setCancelable(false);
                                updialog.setCanceledOnTouchOutside(false);
                            }
                        }
                    }
                    updialog.setSumbitClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The update dialog closes on confirm only for force_update "1"; with
                            // other values it stays open while the download runs.
                            if ("1".equals(resp.getForce_update()))
                                updialog.dismiss();
                            // The progress dialog must exist before updateApkByRx, which shows it
                            // straight away.
                            getProgressDialog(MainActivity.this);

                            updateApkByRx(resp.getVer_no(), resp.getFile_url());

                        }
                    });
                    updialog.setDelete(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismisses only for force_update "1"; otherwise this button leaves
                            // the dialog open.
                            if ("1".equals(resp.getForce_update()))
                                updialog.dismiss();

                        }
                    });


                }

                if (updialog != null && !updialog.isShowing())
                    updialog.show();

            }
        }

    }

    @Override
    public void UpAppOnFail(String msg) {
    }




    @Override
    public void getLS07Success(BaseResponly resultBean) {
        if (!resultBean.getResult().equals("0"))
            showToast(resultBean.getMsg());

    }

    /**
     * Asks for storage, phone state and fine location only when the delegate reports that runtime
     * requests are needed; the outcome goes to permissionsResult.
     */
    private void judgePermission() {
        RxPermissionsDelegate rxPermissionsDelegate = new RxPermissionsDelegate(this);
        if (rxPermissionsDelegate.isShouldRequestPermission()) {
            String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION"};
            PermissionsUtils.getInstance().chekPermissions(this, permissions, permissionsResult);
        }
    }

    /**
     * Granting does nothing; a denial, with or without the list of refused permissions, shows the
     * same settings hint.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {

        }

        @Override
        public void forbitPermissons() {
            showToast("您已禁止的相关权限，如需要使用请前往手机设置");
        }

        @Override
        public void forbitedPermissons(String[] permissons) {
            showToast("您已禁止的相关权限，如需要使用请前往手机设置");
        }
    };


    /**
     * The file name comes from the version, so version 2.1.0 gives yuhuansmk2.1.0.apk in the
     * download folder under the app's files dir. An existing file is installed only if
     * SystemUtils.getApkInfo accepts it; otherwise it is deleted and fetched again.
     */
    private void updateApkByRx(String versionName, String downLoadUrl) {
        progressDialog1.show();
        String fileName = "yuhuansmk" + versionName + ".apk";
        String drictory = context.getFilesDir() + "/download/";
        file = new File(drictory, fileName);
        if (file.exists()) {
            boolean apkinfo = SystemUtils.getApkInfo(context, drictory + fileName);
            if (apkinfo)
                installApk(file);
            else {
                file.delete();
                downLoadApk(downLoadUrl, fileName, drictory);
            }

        } else {
            downLoadApk(downLoadUrl, fileName, drictory);
        }
    }

    private void downLoadApk(String downLoadUrl, String fileName, String drictory) {
        // An empty URL shows a toast and returns without downloading.
        if (downLoadUrl.equals("") || downLoadUrl == null) {
            showToast("服务器地址返回有误");
            return;
        }

        HttpManager.getInstance(this).download(downLoadUrl, drictory, fileName, new DownloadListener() {
            @Override
            public void startDownload() {
            }

            @Override
            public void inProgress(long currentBytes, long total, boolean done) {

                // Progress is re-emitted on the main thread so the bar and labels can be updated
                // whatever thread reports it. For example, 5242880 of 10485760 bytes shows
                // 5.0/10.0M and 50.0%.
                Flowable.just(currentBytes)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                bar.setMax((int) total);
                                bar.setProgress((int) currentBytes);
                                Double Total = Double.valueOf(total / 1024.0 / 1024.0);
                                Double current = Double.valueOf(currentBytes / 1024.0 / 1024.0);
                                progress_num.setText("正在下载，请稍后（" + current + "/" + Total + "M" + "）");
                                progress.setText(getTwoDecimal(current / Total * 100) + "%");
                            }
                        });


            }

            @Override
            public void fail(String msg) {
                // Failure closes and drops the progress dialog; the next confirm builds a new one.
                showToast("版本更新失败");
                progressDialog1.dismiss();
                progressDialog1 = null;
            }

            @Override
            public void downloadFinish() {
                // installApk also dismisses and drops the progress dialog, then installs the file
                // that updateApkByRx set.
                progressDialog1.dismiss();
                installApk(file);
            }
        });
    }

    /**
     * 安装应用
     */
    private void installApk(File file) {
        // Dismissing and clearing the progress dialog here also closes it on the cached-APK path
        // of updateApkByRx. A missing file ends the method silently.
        progressDialog1.dismiss();
        progressDialog1 = null;
        if (!file.exists()) return;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start as its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri uri = null;
        //判读版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.velroria.yuhuansmk.fileProvider", file);

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {

            uri = Uri.fromFile(file);

        }
        if (uri != null) {
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            this.startActivity(intent);
        }
    }
    /**
     * Builds a non-cancelable dialog from load_progress_dialog and keeps its bar and two labels in
     * fields for the progress callback; it is not shown here.
     */
    public void getProgressDialog(Context context) {
        // 创建Dialog对象
        progressDialog1 = new Dialog(context, R.style.noticeDialog);
        progressDialog1.setContentView(R.layout.load_progress_dialog);
        bar = progressDialog1.findViewById(R.id.progress_horizontal);
        bar.setIndeterminate(false);
        // 设置Dialog 是否可以按退回按键取消
        progressDialog1.setCancelable(false);
        progress_num = progressDialog1.findViewById(R.id.progress_num);
        progress = progressDialog1.findViewById(R.id.progress);

    }
    /**
     * Rounds to two decimals by formatting and parsing back: 33.3333 becomes "33.33" and then
     * 33.33. Trailing zeros are lost once the value is a double again, so 50 prints as 50.0.
     */
    private double getTwoDecimal(double num) {
        DecimalFormat dFormat = new DecimalFormat("#.00");
        String yearString = dFormat.format(num);
        Double temp = Double.valueOf(yearString);
        return temp;
    }

    /** Compares two version names part by part as integers, a missing part counting as 0. */
    static int compareVersion(String a, String b) {
        // Splits on a literal dot. "1.10.0" against "1.9" gives 1 at the second part because 10 >
        // 9, and "2.0" against "2" gives 0. A part that isn't a plain integer makes
        // Integer.parseInt throw NumberFormatException.
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }
}
