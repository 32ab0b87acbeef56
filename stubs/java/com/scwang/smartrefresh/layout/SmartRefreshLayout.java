// Stand-in for SmartRefreshLayout 1.0.x (not served on Maven Central): only the members this app calls.
// A ViewGroup around one content child: a pull down at the top starts a refresh, a pull up at the end
// starts a load-more, autoRefresh() starts a refresh from code; finishRefresh/finishLoadmore end them.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    /** How far (in px) the content must be pulled before a release triggers. */
    private final int triggerDistance;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private int state = IDLE;

    private float downY;
    /** +1 while pulling down (refresh), -1 while pulling up (load-more), 0 otherwise. */
    private int pulling;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    // ---- layout: every child fills the layout, inside the padding ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int maxW = 0, maxH = 0;
        int hPad = getPaddingLeft() + getPaddingRight();
        int vPad = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int cw = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(Math.max(0, width - hPad), MeasureSpec.EXACTLY);
            int ch = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(Math.max(0, height - vPad), MeasureSpec.EXACTLY);
            child.measure(cw, ch);
            maxW = Math.max(maxW, child.getMeasuredWidth() + hPad);
            maxH = Math.max(maxH, child.getMeasuredHeight() + vPad);
        }
        setMeasuredDimension(resolveSize(maxW, widthMeasureSpec), resolveSize(maxH, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    // ---- pull gestures ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                pulling = pullDirection(ev.getY() - downY);
                return pulling != 0;
            default:
                return false;
        }
    }

    /** Which pull a vertical move of dy starts, given the state, the flags and the content's scroll. */
    private int pullDirection(float dy) {
        View content = content();
        if (state != IDLE || content == null) return 0;
        if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) return 1;
        if (dy < -touchSlop && enableLoadmore && !content.canScrollVertically(1)) return -1;
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (pulling == 0) pulling = pullDirection(dy);
                if (pulling != 0 && content != null) {
                    float offset = dy / 2;
                    if (pulling > 0) offset = Math.max(0, offset); else offset = Math.min(0, offset);
                    // Only the content moves, by half the drag. SmartRefreshLayout also slides in
                    // a header or footer view and keeps it showing while the refresh or load-more
                    // runs; this stub never draws one.
                    content.setTranslationY(offset);
                }
                return pulling != 0;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float offset = (ev.getY() - downY) / 2;
                if (content != null) content.setTranslationY(0);
                int dir = pulling;
                pulling = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dir > 0 && offset >= triggerDistance) startRefresh();
                    else if (dir < 0 && -offset >= triggerDistance) startLoadmore();
                }
                return dir != 0;
            }
            default:
                return false;
        }
    }

    // ---- states ----

    private void startRefresh() {
        if (state != IDLE || !enableRefresh) return;
        state = REFRESHING;
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    /**
     * Here load-more starts only from a pull up that is released far enough. SmartRefreshLayout,
     * by default, also starts it by itself when the content is scrolled to its end.
     */
    private void startLoadmore() {
        if (state != IDLE || !enableLoadmore) return;
        state = LOADING;
        if (loadmoreListener != null) loadmoreListener.onLoadmore(this);
    }

    /** Ends the given state after delayed ms, if the layout is still in it then. */
    private void finish(final int which, int delayed) {
        Runnable end = new Runnable() {
            @Override
            public void run() {
                if (state == which) state = IDLE;
            }
        };
        if (delayed <= 0 && Looper.myLooper() == Looper.getMainLooper()) end.run();
        else handler.postDelayed(end, Math.max(0, delayed));
    }

    /** Starts a refresh as if the user had pulled: the refresh listener is called (once the view runs its queue). */
    public boolean autoRefresh() {
        if (!enableRefresh || state != IDLE) return false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        finish(REFRESHING, 0);
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        finish(REFRESHING, delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        finish(LOADING, 0);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore(int delayed) {
        finish(LOADING, delayed);
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }
}
