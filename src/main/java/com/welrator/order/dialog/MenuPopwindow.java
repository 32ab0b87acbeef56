/*
 * Dropdown list of PopInfo entries. Call the constructor, then setMyContentView to inflate the
 * layout and attach the adapter, then initParams to set size and touch behaviour, then one of
 * PopupWindow's show methods. A tap closes the popup first and then hands the position to the
 * listener. changeBgColor only sets the host window's alpha, and nothing here resets it, so the
 * caller sets it back to 1.0 when the popup closes.
 */
package com.welrator.order.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrator.order.R;
import com.welrator.order.adapter.MenuItemAdapter;
import com.welrator.order.bean.PopInfo;

import java.util.List;

/**
 * 首页顶部菜单的下拉选项（布局 home_menu_popwindow，行为 MenuItemAdapter）
 */
public class MenuPopwindow extends PopupWindow {

    private final Context context;
    private final List<PopInfo> datas;
    private final OnItemClickListener listener;

    public MenuPopwindow(Context context, List<PopInfo> datas, OnItemClickListener listener) {
        super(context);
        this.context = context;
        this.datas = datas;
        this.listener = listener;
    }

    public MenuPopwindow setMyContentView(int layoutId) {
        // Inflated with a null parent, so the root's layout params are ignored and the size comes
        // from initParams.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        // The layout must contain a RecyclerView with id rv_menu; otherwise findViewById returns
        // null and the next line throws.
        RecyclerView rv_menu = view.findViewById(R.id.rv_menu);
        rv_menu.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv_menu.setAdapter(new MenuItemAdapter(context, datas, new MenuItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The popup is already closed when the listener runs, so a listener that opens
                // another window or screen does not leave this one on top.
                dismiss();
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        }));
        setContentView(view);
        return this;
    }

    /**
     * @param isFullScreen 是否铺满屏幕
     * @param width        宽，0 为铺满宽度
     * @param height       高，0 为内容高度
     */
    public MenuPopwindow initParams(boolean isFullScreen, int width, int height) {
        if (isFullScreen) {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // A width or height of 0 picks the fallback: initParams(false, 0, 0) gives full width
            // and content height, while initParams(false, 300, 0) gives 300 px wide. Non-zero
            // values are raw pixels.
            setWidth(width == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width);
            setHeight(height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height);
        }
        // Focusable and outside-touchable, with a background drawable set, lets an outside tap or
        // the back key dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        return this;
    }

    /**
     * 改变页面背景透明度
     */
    public MenuPopwindow changeBgColor(Activity activity, float alpha) {
        // A null activity leaves the window as it is.
        if (activity != null) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // Window alpha 1.0 is opaque; for example 0.5 makes the whole activity window half
            // transparent behind the popup.
            lp.alpha = alpha;
            activity.getWindow().setAttributes(lp);
        }
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
