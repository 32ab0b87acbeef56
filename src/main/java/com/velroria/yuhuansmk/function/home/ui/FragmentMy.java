/*
 * The "My" tab of the home screen: it shows the stored user profile (avatar, masked phone number,
 * verification badge, nickname, unread-message dot and app version) and sends each row tap to a
 * screen, a server request or a local action. The profile is reloaded from SharePerfUtils on every
 * resume and every time the fragment is shown again, and that cached bean decides whether the
 * card, bill, balance and pay-password rows open or ask for verification. For updates, upApp asks
 * the server for the latest version and shows UpAppDialog when it is newer. Confirming builds the
 * progress dialog through getProgressDialog, then updateApkByRx reuses a valid cached APK or
 * downloads one, and installApk checks its signature before handing it to the system installer.
 * progressDialog1, its child views and the file field are shared across those steps, so
 * getProgressDialog must run before updateApkByRx.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.APP;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseFragment;
import com.velroria.yuhuansmk.function.auth.activity.AuthOcrActivity;
import com.velroria.yuhuansmk.function.bill.ui.CardBillListActivity;
import com.velroria.yuhuansmk.function.cardcharge.activity.BalanceInquiryActivity;
import com.velroria.yuhuansmk.function.code.ui.CardListActivity;
import com.velroria.yuhuansmk.function.home.bean.BT01Req;
import com.velroria.yuhuansmk.function.home.bean.UpAppRequest;
import com.velroria.yuhuansmk.function.home.bean.UpAppResponly;
import com.velroria.yuhuansmk.function.home.bean.UserMessageResponly;
import com.velroria.yuhuansmk.function.login.bean.RegisterResponly;
import com.velroria.yuhuansmk.function.login.ui.CancelAccountActivity;
import com.velroria.yuhuansmk.function.login.ui.GetCodeActivity;
import com.velroria.yuhuansmk.function.login.ui.LoginActivity;
import com.velroria.yuhuansmk.function.merchantpayment.ui.CouponListActivity;
import com.velroria.yuhuansmk.rxjavamanager.entity.req.BaseResponly;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.DownloadListener;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.FcunManager;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.utils.SystemUtils;
import com.velroria.yuhuansmk.wedget.CommonDialog;
import com.velroria.yuhuansmk.wedget.UpAppDialog;
import com.intcreator.commmon.android.util.ActivityUtils;
import com.intcreator.commmon.android.util.FileUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashSet;

public class FragmentMy extends BaseFragment {
    @BindView(R.id.change_service_pwd)
    RelativeLayout changeServicePwd;
    @BindView(R.id.verify)
    TextView verify;
    @BindView(R.id.quit)
    RelativeLayout quit;
    @BindView(R.id.head_img)
    CircleImageView headImg;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.opinion)
    RelativeLayout opinion;
    @BindView(R.id.about_us)
    RelativeLayout aboutUs;
    @BindView(R.id.bus_clock_in)
    RelativeLayout busClockIn;
    @BindView(R.id.iv_dot)
    View ivDot;
    @BindView(R.id.tv_version)
    TextView tv_version;


    /**
     * Attaches an empty argument bundle; nothing in this class reads arguments.
     */
    public static FragmentMy newInstance() {
        Bundle args = new Bundle();
        FragmentMy fragment = new FragmentMy();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in onAttach and used for preferences, intents and HttpManager, so it is null until the
     * fragment is attached.
     */
    private Context mcontext;
    /**
     * Last profile read by getUserMsg; stays null when nothing is stored, and then the gated rows
     * in onViewClicked do nothing when tapped.
     */
    UserMessageResponly bean;
    @BindView(R.id.name)
    TextView name;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void init() {
        // Relies on mcontext having been set in onAttach before the view is initialised.
        tv_version.setText(SystemUtils.getVersionName(mcontext));
    }

    @Override
    public SimpleImmersionProxy getmSimpleImmersionProxy() {
        return new SimpleImmersionProxy(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar is restyled on resume only when APP.fragmentindex is 3;
        // getInitImmersionBar covers the normal setup.
        if(APP.fragmentindex==3) {
            ImmersionBar.with(this).init();
        }
        // Reloading on every resume lets profile values saved to preferences by other screens show
        // up when the user comes back.
        getUserMsg();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so the profile is also reloaded here
        // when the tab becomes visible.
        if (!hidden) {
            getUserMsg();
        }
    }

    @Override
    public void getInitImmersionBar() {
        ImmersionBar.with(this).init();
    }


    private void getUserMsg() {
        bean = SharePerfUtils.getUserMessageBean(mcontext);
        if (bean != null) {
            // The same default avatar is used while loading, when the image path is null
            // (fallback) and when loading fails.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.mine_mrtx).fallback(R.mipmap.mine_mrtx)
                    .error(R.mipmap.mine_mrtx);
            Glide.with(this).load(bean.getImgPath()).apply(options).into(headImg);
            // Only an 11-character number is masked through StringUtils.desensit; any other length
            // leaves the phone text as it was.
            if (bean.getMobileNo()!=null&&bean.getMobileNo().length() == 11) {
                phone.setText(StringUtils.desensit(bean.getMobileNo(), 2));
            }
            if (bean.getVerifyFlag() != null) {
                // A flag of "0" shows the verified badge and any other non-null value shows the
                // unverified one; a null flag leaves the badge untouched.
                if (bean.getVerifyFlag().equals("0")) {
                    verify.setBackgroundResource(R.mipmap.ic_ysm);
                } else {
                    verify.setBackgroundResource(R.mipmap.ic_wsm);
                }
            }
            if (!TextUtils.isEmpty(bean.getNikeName())) {
                name.setText(bean.getNikeName());
            }
            // The message count arrives as a string; a value above 0 shows the dot, while 0, a
            // negative value or a null count hides it.
            if (bean.getMessageCout() != null) {
                if (Integer.parseInt(bean.getMessageCout()) > 0) {
                    ivDot.setVisibility(View.VISIBLE);
                } else {
                    ivDot.setVisibility(View.INVISIBLE);
                }
            } else {
                ivDot.setVisibility(View.INVISIBLE);
            }
        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mcontext = context;
    }


    @OnClick({R.id.rl_jf, R.id.coupon, R.id.card_list, R.id.rl_update, R.id.opinion, R.id.about_us,
            R.id.verify, R.id.quit, R.id.fl_msg, R.id.safe, R.id.bill, R.id.change_pay_pwd,
            R.id.private_agree, R.id.balance, R.id.canel_accout, R.id.tg_rl, R.id.bus_clock_in, R.id.clean,
            R.id.relative_service_pot, 2131231427})
    public void onViewClicked(View view) {
        // Each bound id is routed by this switch; an id with no case does nothing.
        switch (view.getId()) {
            case R.id.rl_jf:
                startActivity(new Intent(getContext(), ChangeInfoActivity.class));
                break;
            case R.id.card_list:
                // Card list, pay password, balance and bill share one gate: with a profile
                // present, a non-null flag other than "1" opens the screen, while "1" or a null
                // flag shows the FcunManager verification prompt. With no profile the tap is
                // ignored. Note the gate tests against "1" while the badge tests against "0", so a
                // flag such as "2" passes the gate yet shows the unverified badge.
                if (bean != null) {
                    if (bean.getVerifyFlag() != null && !bean.getVerifyFlag().equals("1")) {
                        startActivity(new Intent(mcontext, CardListActivity.class));
                    } else {
                        new FcunManager(getContext()).showAuth();
                    }
                }
                break;
            case R.id.bus_clock_in:
                clockIn();
                break;
            case R.id.tg_rl:
                checkInvite();
                break;
            case R.id.coupon:
                CouponListActivity.start(getContext());
                break;
            case R.id.change_pay_pwd:
                if (bean != null) {
                    if (bean.getVerifyFlag() != null && !bean.getVerifyFlag().equals("1")) {
                        Intent intent1 = new Intent(mcontext, GetCodeActivity.class);
                        intent1.putExtra("flag", "6");
                        startActivity(intent1);
                    } else {
                        new FcunManager(getContext()).showAuth();
                    }
                }
                break;
            case R.id.balance:
                if (bean != null) {
                    if (bean.getVerifyFlag() != null && !bean.getVerifyFlag().equals("1")) {
                        startActivity(new Intent(mcontext, BalanceInquiryActivity.class));
                    } else {
                        new FcunManager(getContext()).showAuth();
                    }
                }
                break;
            case R.id.bill:
                if (bean != null) {
                    if (bean.getVerifyFlag() != null && !bean.getVerifyFlag().equals("1")) {
                        startActivity(new Intent(mcontext, CardBillListActivity.class));
                    } else {
                        new FcunManager(getContext()).showAuth();
                    }
                }
                break;
            case R.id.opinion:
                startActivity(new Intent(mcontext, OpinionActivity.class));
                break;
            case R.id.about_us:
                CommonProblemActitivity.startAction(mcontext);
                break;
            case R.id.canel_accout:
                startActivity(new Intent(getContext(), CancelAccountActivity.class));
                break;
            case R.id.verify:
                if (bean != null && bean.getVerifyFlag() != null) {
                    // The verify row opens OCR verification only for a known flag other than "0",
                    // so a tap by an already verified user does nothing.
                    if (!bean.getVerifyFlag().equals("0")) {
                        startActivity(new Intent(mcontext, AuthOcrActivity.class));
                    }
                }

                break;
            case R.id.quit:
                // Only asks for confirmation; the stored user data is cleared in showLoginDialog's
                // confirm handler.
                showLoginDialog("退出登录", "此操作会退出应用");
                break;
            case R.id.fl_msg:
                CommonWebviewActivity.start(getContext(), Constant.XXLB);
                break;
            case R.id.safe:
                startActivity(new Intent(getContext(), SafeActivity.class));
                break;
            case R.id.clean:
                try {
                    // The download folder is where updateApkByRx stores update APKs, so clearing
                    // the cache also removes any downloaded update.
                    String downFilePath = getContext().getFilesDir() + "/download/";
                    if (FileUtils.isDir(downFilePath)) {
                        FileUtils.deleteDir(new File(downFilePath));
                    }
                    String cacheFilePath = getContext().getFilesDir().getAbsolutePath() + "/cache/";
                    if (FileUtils.isDir(cacheFilePath)) {
                        FileUtils.deleteDir(new File(cacheFilePath));
                    }
                } catch (Exception e) {
                }
                // Runs even if deleting the folders threw, since that exception is swallowed
                // above; the success toast is shown either way.
                deletWebviewach();
                showToast("缓存清理成功");
                break;
            case R.id.private_agree:
                CommonWebviewActivity.start(getContext(), Constant.PrivacyAgreementWebUrl);
                break;
            case R.id.relative_service_pot:
                ActivityUtils.startActivity(ServicePointActivity.class);
                break;
            case R.id.rl_update:
                upApp();
                break;
        }
    }

    /**
     * Clears WebView cookies and web storage. CookieSyncManager.createInstance is called first
     * because the pre-21 branch calls CookieSyncManager.getInstance().sync(), which needs an
     * existing instance. On API 21 and later, removeSessionCookies(null) runs without a callback
     * and flush writes the emptied cookie store to disk. WebStorage.deleteAllData removes storage
     * for all origins.
     */
    private  void  deletWebviewach(){
        CookieSyncManager.createInstance(getContext().getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        WebStorage.getInstance().deleteAllData();


    }

    /**
     * Posts the DK03 request with the stored user's id to HOST + "/" + trcode, for example
     * HOST/DK03. A result of "0" opens the SHDC web page; any other result shows the server's
     * message, and a transport failure shows its error text.
     */
    private void clockIn() {
        BT01Req req = new BT01Req();
        RegisterResponly bean = SharePerfUtils.getUserBean(mcontext);
        req.trcode = "DK03";
        req.userId = String.valueOf(bean.userId);
        HttpManager manager = HttpManager.getInstance(mcontext);
        manager.postExecute(req, Constant.HOST + "/" + req.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly responly) {
                if (responly.getResult().equals("0")) {
                    CommonWebviewActivity.start(mcontext, Constant.SHDC);
                } else {
                    showToast(responly.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Same flow as clockIn, but with U056 and the TGURL page on success.
     */
    private void checkInvite() {
        BT01Req req = new BT01Req();
        RegisterResponly bean = SharePerfUtils.getUserBean(mcontext);
        req.trcode = "U056";
        req.userId = String.valueOf(bean.userId);
        HttpManager manager = HttpManager.getInstance(mcontext);
        manager.postExecute(req, Constant.HOST + "/" + req.trcode, new ResultCallBack<BaseResponly>() {
            @Override
            public void onSuccess(BaseResponly responly) {
                if (responly.getResult().equals("0")) {
                    CommonWebviewActivity.start(mcontext, Constant.TGURL);
                }else {
                    showToast(responly.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Builds the version query; the endpoint path again comes from trcode, here Constant.OP06.
     */
    private void upApp() {
        UpAppRequest request = new UpAppRequest();
        request.term_sys = "2";
        request.trcode = Constant.OP06;
        upApp(request);
    }

    /**
     * Created on the first update response and reused afterwards. Later responses only show it
     * again, so its text and listeners keep the values from the first response.
     */
    private UpAppDialog updialog;

    public void upApp(UpAppRequest request) {
        HttpManager manager = HttpManager.getInstance(mcontext);
        manager.postExecute(request, Constant.HOST + "/" + request.trcode, new ResultCallBack<UpAppResponly>() {
            @Override
            public void onSuccess(final UpAppResponly resp) {
                // A null or empty ver_no ends the handler silently, with no toast.
                if (resp.getVer_no() != null && !resp.getVer_no().equals("")) {
                    String versionNameUp = resp.getVer_no();
                    // Both version names are compared part by part as integers, a missing part
                    // counting as 0. A part that is not a digit makes Integer.parseInt throw.
                    String versionNameCurr = SystemUtils.getVersionName(mcontext);
                    if (MainActivity.compareVersion(versionNameUp, versionNameCurr) > 0) {
                        // A newer version is offered only when result is "0" and file_url is
                        // non-empty; otherwise nothing is shown.
                        if (resp.getResult().equals("0")) {
                            if (resp.getFile_url() != null && !resp.getFile_url().equals("")) {
                                if (updialog == null) {
                                    updialog = new UpAppDialog(getContext(), resp.getDescription(), resp.getVer_no(), resp.getForce_update());
                                    if (!TextUtils.isEmpty(resp.getForce_update())) {
                                        // Force-update handling: with "0" the dialog cannot be
                                        // dismissed by back or outside taps, and the close
                                        // listener below only acts on "1", so the user cannot
                                        // close it. With "1" the close button dismisses it. Any
                                        // other value keeps back and outside dismissal, but the
                                        // close button does nothing.
                                        if (resp.getForce_update().equals("0")) {
                                            updialog.setCancelable(false);
                                            updialog.setCanceledOnTouchOutside(false);
                                        }
                                    }
                                    updialog.setSumbitClick(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            updialog.dismiss();
                                            // Must come before updateApkByRx, which immediately
                                            // shows progressDialog1.
                                            getProgressDialog(getContext());
                                            updateApkByRx(resp.getVer_no(), resp.getFile_url());
                                        }
                                    });
                                    updialog.setDelete(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if ("1".equals(resp.getForce_update())) {
                                                updialog.dismiss();
                                            }
                                        }
                                    });
                                }
                                // Showing only when not already visible keeps repeated taps from
                                // stacking the same dialog.
                                if (updialog != null) {
                                    if (!updialog.isShowing()) {
                                        updialog.show();
                                    }
                                }

                            }
                        }
                    } else {
                        // Reached when the server version equals or is older than the installed
                        // one.
                        showToast("已是最新版本！");
                    }
                }

            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
            }
        });

    }


    private File file;

    /**
     * Names the file after the version, so "2.1.0" gives yuhuansmk2.1.0.apk in files/download/. An
     * existing file that SystemUtils.getApkInfo accepts is installed directly; otherwise it is
     * deleted and downloaded again. The file field is set here so downloadFinish can install the
     * same file.
     */
    private void updateApkByRx(String verNo, String url) {
        progressDialog1.show();
        String fileName = "yuhuansmk" + verNo + ".apk";
        String path = getContext().getFilesDir() + "/download/";
        file = new File(path, fileName);
        if (file.exists()) {
            boolean isdone = SystemUtils.getApkInfo(getContext(), path + fileName);
            if (isdone) {
                installApk(file);
            } else {
                file.delete();
                downLoadApk(url, fileName, path);
            }
        } else {
            downLoadApk(url, fileName, path);
        }
    }


    private void downLoadApk(String url, String fileName, String path) {
        if (!url.equals("") && url != null) {
            // The download target path and fileName match the file field set in updateApkByRx.
            HttpManager.getInstance(getContext()).download(url, path, fileName, new DownloadListener() {
                @Override
                public void startDownload() {
                }

                @Override
                public void inProgress(long currentBytes, final long total, final boolean isDone) {
                    // observeOn moves the ProgressBar and text updates onto the main thread.
                    Flowable.just(currentBytes)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long integer) throws Exception {
                                    // Byte counts are cast to int for the ProgressBar, which holds
                                    // only for files smaller than 2 GiB.
                                    bar.setMax((int) total);
                                    bar.setProgress((int) currentBytes);
                                    // Sizes are divided as doubles, so a file under 1 MB keeps
                                    // its fraction, e.g. 524,288 bytes gives 0.5.
                                    Double totalf = Double.valueOf(total / 1024.0 / 1024.0);
                                    Double currentf = Double.valueOf(currentBytes / 1024.0 / 1024.0);
                                    // Percentage from the megabyte values, for example 0.5 of 2.0
                                    // MB gives 25.0. Only the percentage is rounded; the megabyte
                                    // text shows the raw doubles.
                                    Double bili = currentf / totalf * 100;
                                    progress_num.setText("正在下载，请稍后（" + currentf + "/" + totalf + "M）");
                                    progress.setText(getTwoDecimal(bili) + "%");
                                }
                            });

                }

                @Override
                public void fail(String message) {
                    // The dialog is dropped after a failure; a new attempt builds a fresh one
                    // through getProgressDialog.
                    showToast("版本更新失败");
                    progressDialog1.dismiss();
                    progressDialog1 = null;
                }

                @Override
                public void downloadFinish() {
                    // installApk also dismisses the dialog and then sets the field to null.
                    progressDialog1.dismiss();
                    installApk(file);
                }
            });
        } else {
            showToast("服务器地址返回有误");
        }
    }

    /**
     * Formats to two decimals and parses the text back, so 33.3333 becomes "33.33" and then 33.33,
     * and 0.5 becomes ".50" and then 0.5; trailing zeros are lost in the returned double.
     */
    private double getTwoDecimal(double d) {
        DecimalFormat df = new DecimalFormat("#.00");
        double decimal = Double.valueOf(df.format(d));
        return decimal;
    }

    /**
     * Ends the progress dialog for all paths, including the cached-file path that never downloads.
     * A missing file returns silently. A file whose signature does not match is deleted and
     * reported as a failed update.
     */
    private void installApk(File newApkFile) {
        progressDialog1.dismiss();
        progressDialog1 = null;
        if (!newApkFile.exists()) {
            return;
        }
        if (!isSignedLikeThisApp(newApkFile)) {
            newApkFile.delete();
            showToast("版本更新失败");
            return;
        }
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(getContext(), "com.velroria.yuhuansmk.fileProvider", newApkFile);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//权限
            // setFlags replaces the read grant added on the line above, which is why the grant is
            // added again right after.
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
            installIntent.setDataAndType(apkUri,
                    "application/vnd.android.package-archive");
        } else {
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.setDataAndType(Uri.fromFile(newApkFile),
                    "application/vnd.android.package-archive");
        }
        startActivity(installIntent);
    }

    /**
     * Reads the archive's package info with signatures and rejects it when it cannot be parsed,
     * has no signatures or has a different package name than this app. It then compares the
     * archive's signatures with the installed app's signatures as sets, so order and duplicates do
     * not matter but the sets must be equal. Any exception also returns false.
     */
    private boolean isSignedLikeThisApp(File apkFile) {
        try {
            PackageManager pm = getContext().getPackageManager();
            String ownPackage = getContext().getPackageName();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !ownPackage.equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(ownPackage, PackageManager.GET_SIGNATURES);
            if (installed.signatures == null) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Built by getProgressDialog; set to null after a download failure and in installApk.
     */
    private Dialog progressDialog1;
    private ProgressBar bar;
    private TextView progress;
    private TextView progress_num;

    /**
     * Builds a non-cancelable dialog with a determinate bar and looks up its two text views, but
     * does not show it; updateApkByRx does that.
     */
    public void getProgressDialog(Context context) {
        progressDialog1 = new Dialog(context, R.style.noticeDialog);
        progressDialog1.setContentView(R.layout.load_progress_dialog);
        bar = progressDialog1.findViewById(R.id.progress_horizontal);
        bar.setIndeterminate(false);
        progressDialog1.setCancelable(false);
        progress_num = progressDialog1.findViewById(R.id.progress_num);
        progress = progressDialog1.findViewById(R.id.progress);

    }


    @Override
    public boolean getImmersionBarEnabled() {
        return true;
    }

    /**
     * Logout confirmation. The positive button, labelled cancel, only dismisses the dialog. The
     * negative button, labelled confirm, removes the stored records, user bean and user message
     * bean, opens LoginActivity and finishes the host activity, which needs mcontext to be an
     * Activity.
     */
    public void showLoginDialog(final String title, String content) {
        final CommonDialog dialog = new CommonDialog(mcontext, title, content);
        dialog.setCancelable(false);
        dialog.setPositiveText("取消");
        dialog.setNegativeText("确定");
        dialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharePerfUtils.remove(mcontext, "localRecords");
                SharePerfUtils.remove(mcontext, "user_bean");
                SharePerfUtils.remove(mcontext, "user_message_bean");
                Intent intent = new Intent(mcontext, LoginActivity.class);
                dialog.dismiss();
                startActivity(intent);
                ((Activity) mcontext).finish();
            }

        });
        // Shows the dialog only when it is not already showing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
