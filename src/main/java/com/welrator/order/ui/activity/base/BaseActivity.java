/*
 * Base class for the app's activities. onCreate registers the activity with ActivityTask, inflates
 * the layout from getContentViewLayoutID, creates and initialises ImmersionBar, and only then
 * calls initView. Because of that order, subclasses can call initStatusBar and initTitleBar from
 * initView. A layout id of 0 skips the layout, the status bar setup and initView. onCreateView
 * swaps three framework layout tags for their AutoLayout counterparts. One progress dialog is
 * shared per activity and hidden in onDestroy, which also removes the activity from ActivityTask.
 * StaticHandler passes messages on only while its activity is still reachable.
 */
package com.welrator.order.ui.activity.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welrator.order.R;
import com.welrator.order.utils.ActivityTask;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.lang.ref.WeakReference;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Null until onCreate runs with a non-zero layout id; initStatusBar checks for this before
     * use.
     */
    public ImmersionBar mImmersionBar;
    /**
     * Created on first use by showProgressDialog and reused after that.
     */
    public ProgressDialog dialog;

    /**
     * Compared with the exact tag names passed to onCreateView, so only unqualified tags such as
     * <LinearLayout> are replaced.
     */
    private final static String LAYOUT_FRAMELAYOUT = "FrameLayout";
    private final static String LAYOUT_LINEARLAYOUT = "LinearLayout";
    private final static String LAYOUT_RELATIVELAYOUT = "RelativeLayout";

    protected abstract int getContentViewLayoutID();

    protected abstract void initView();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTask.getInstance().addAty(this);
        // Returning 0 leaves the activity without content, status bar setup or initView.
        if (getContentViewLayoutID() != 0) {
            setContentView(getContentViewLayoutID());
            // Must come after setContentView and before initView, since initView in subclasses
            // calls initStatusBar, which needs this instance.
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();
            initView();
        }
    }

    /**
     * 初始化 头部分的标题栏
     *
     * @param title
     */
    public void initTitleBar(String title) {
        // Works only when the layout includes title_header containing app_title, back_rl and
        // back_img.
        if (findViewById(R.id.title_header) != null) {
            RelativeLayout title_header = (RelativeLayout) findViewById(R.id.title_header);
            TextView tv_title = (TextView) title_header.findViewById(R.id.app_title);
            RelativeLayout back_rl = (RelativeLayout) title_header.findViewById(R.id.back_rl);
            ImageView back_img = (ImageView) title_header.findViewById(R.id.back_img);
            // Subclasses override getBackImageRes to change the back icon; 0 keeps the icon from
            // the layout.
            if (getBackImageRes() != 0) {
                back_img.setImageResource(getBackImageRes());
            }
            back_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeCurrentPage();
                }
            });

            // A null or empty title keeps whatever text the layout already has.
            if (!TextUtils.isEmpty(title)) {
                tv_title.setText(title);
            }
        }
    }

    public int getBackImageRes() {
        return 0;
    }

    /**
     * 关闭当前页面
     */
    public void closeCurrentPage() {
        finish();
    }

    public void initStatusBar(boolean isFullScreen) {
        initStatusBar(isFullScreen, 0);
    }

    public void initStatusBar(boolean isFullScreen, int bgColor) {
        if (mImmersionBar != null) {
            // When not full screen, title_header is pushed down by the status bar height.
            if (!isFullScreen) {
                mImmersionBar.titleBarMarginTop(R.id.title_header);
            }
            // A positive bgColor only selects this branch, which sets fitsSystemWindows alone. The
            // value 0 from the one-argument overload selects dark status bar text and a black
            // navigation bar instead.
            if (bgColor > 0) {
                mImmersionBar.fitsSystemWindows(!isFullScreen).init();
            } else {
                mImmersionBar
                        .statusBarDarkFont(true)
                        .fitsSystemWindows(!isFullScreen)
                        .navigationBarColor(com.welrator.order.R.color.black)
                        .init();
            }
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        ViewGroup view = null;
        // The three names differ, so at most one check matches; any other tag falls through to the
        // framework.
        if (name.equals(LAYOUT_FRAMELAYOUT)) {
            view = new AutoFrameLayout(context, attrs);
        }
        if (name.equals(LAYOUT_LINEARLAYOUT)) {
            view = new AutoLinearLayout(context, attrs);
        }
        if (name.equals(LAYOUT_RELATIVELAYOUT)) {
            view = new AutoRelativeLayout(context, attrs);
        }
        if (view != null) return view;
        return super.onCreateView(name, context, attrs);
    }

    public void showProgressDialog() {
        showProgressDialog("");
    }

    public void showProgressDialog(String message) {
        if (dialog == null) {
            dialog = new ProgressDialog(this,R.style.dialog);
        }
        // Null or empty input shows the default "加载中..." text.
        message = TextUtils.isEmpty(message) ? "加载中..." : message;
        dialog.setMessage(message);
        // Touching outside does not dismiss it, so callers must call hideProgressDialog on both
        // success and failure.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void hideProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the activity from ActivityTask's tracking and dismisses a dialog that is still
        // showing.
        ActivityTask.getInstance().killAty(this);
        hideProgressDialog();
    }

    /**
     * 避免Handler导致的内存泄露
     */
    public static class StaticHandler extends Handler {
        //持有Activity的弱引用,GC时可被回收.
        WeakReference<Activity> mActivityReference;
        public MyHandlerMessageInterface handlerInterface;

        public StaticHandler(Activity mActivityReference, MyHandlerMessageInterface handlerInterface) {
            this.mActivityReference = new WeakReference<Activity>(mActivityReference);
            this.handlerInterface = handlerInterface;
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the activity has been garbage collected are dropped;
            // otherwise only the message, not the activity, is handed to the callback.
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                handlerInterface.onHandlerMessage(msg);
            }
        }
    }

    public interface MyHandlerMessageInterface {
        void onHandlerMessage(Message msg);
    }

}
