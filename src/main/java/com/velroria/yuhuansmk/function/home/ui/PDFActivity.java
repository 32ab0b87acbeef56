/*
 * Shows an insurance certificate PDF: init asks the server at the "url" intent extra for a
 * response carrying a download link, then downloads that file to a fixed external-storage path and
 * renders it in the PDFView. A loading dialog opens before the request, and each exit path hides
 * it: an empty link, an unsuccessful response, a request failure, a download failure or a finished
 * download. The downloadUrl field is shared between the request callback, which sets it, and the
 * toolbar's save button, which only reports the saved path once a non-empty link has arrived.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.os.Environment;
import android.view.View;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.home.bean.PDFRespond;
import com.velroria.yuhuansmk.rxjavamanager.http.HttpManager;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.DownloadListener;
import com.velroria.yuhuansmk.rxjavamanager.interfaces.ResultCallBack;
import com.velroria.yuhuansmk.wedget.ToolBar;

import java.io.File;

public class PDFActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.pdfView)
    PDFView pdfView;

    /**
     * Obtained in initView and reused by downLoadPdf, so initView must run before any download can
     * start.
     */
    private HttpManager httpManager;

    private final String fileName = "taizhou_cbzm.pdf";
    /**
     * Joined with fileName as dirName + "/" + fileName both in the download call and in
     * downloadFinish, so the two sides must keep the same separator to name one file.
     */
    private final String dirName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/taizhou/download";

    /**
     * Stays null until a successful response arrives; the save button checks it for null and empty
     * before reporting anything.
     */
    private String downloadUrl; //pdf下载地址

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        toolBar.setTitle("参保证明");
        toolBar.setBackImage();
        toolBar.back(this);
        toolBar.setRightTv("保存");
        toolBar.setRightTvClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only reports the path; the file itself is written by downLoadPdf, and the toast
                // appears only after a download link has been received.
                if (downloadUrl != null && !downloadUrl.equals("")) {

                    showToast("保存成功，文件路径为：" + dirName + "/" + fileName);
                }
            }
        });

        httpManager = HttpManager.getInstance(this);
        showLoadDialog("正在加载....");
        // A missing extra yields null, which is passed straight to getExecute.
        String url = getIntent().getStringExtra("url"); //参保证明pdf地址
        httpManager.getExecute(url, new ResultCallBack<PDFRespond>() {
            @Override
            public void onSuccess(PDFRespond response) {
                // Success is signalled only by the exact string "true"; any other value shows the
                // server's message instead.
                if (response.getSuccess().equals("true")) {
                    //拿到下载的链接，开始下载文件
                    downloadUrl = response.getDownloadUrl();
                    // An empty link ends loading without downloading or showing a message, leaving
                    // the view blank.
                    if (downloadUrl == null || downloadUrl.equals("")) {
                        hideProgressDialog();
                        return;
                    }
                    // Waits one second on a background thread and then posts back to the UI
                    // thread, so downLoadPdf, whose callbacks touch the dialog and the PDFView, is
                    // entered on the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                // An interrupt only cuts the wait short; the download still
                                // starts.
                                e.printStackTrace();
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    downLoadPdf(downloadUrl);
                                }
                            });
                        }
                    }).start();
                } else {
                    hideProgressDialog();
                    showToast(response.getMessage());
                }
            }

            @Override
            public void onFail(String message) {
                hideProgressDialog();
                showToast(message);
            }
        });
    }

    /**
     * @Description 下载pdf
     */
    private void downLoadPdf(String url) {
        // Start and progress events are ignored; only failure and completion close the loading
        // dialog.
        httpManager.download(url, dirName, fileName, new DownloadListener() {

            @Override
            public void startDownload() {

            }

            @Override
            public void inProgress(long downloaded, long total, boolean done) {

            }

            @Override
            public void fail(String result) {
                hideProgressDialog();
                showToast(result);
            }

            @Override
            public void downloadFinish() {
                // Rebuilt from the same dirName and fileName passed to download, so it names the
                // file just written.
                File pdfFile = new File(dirName + "/" + fileName);
                hideProgressDialog();
                //下载完成，加载显示pdf
                pdfView.fromFile(pdfFile)
                        .defaultPage(0) //设置默认显示第1页
                        .enableAnnotationRendering(true) // 渲染注释
                        .enableAntialiasing(true) // 抗锯齿
                        .load(); //加载pdf
            }
        });
    }
}
