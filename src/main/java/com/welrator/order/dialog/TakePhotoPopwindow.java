/*
 * Bottom sheet offering camera, album or cancel, set up in the same order as MenuPopwindow:
 * constructor, setMyContentView, initParams, then a show call. Each choice dismisses the popup
 * before calling the listener. Window dimming is separate, through changeBgColor.
 */
package com.welrator.order.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.welrator.order.R;

/**
 * 底部弹出：拍照 / 从相册选择 / 取消（布局 bottom_popu）
 */
public class TakePhotoPopwindow extends PopupWindow {

    private final Activity activity;
    private final OnItemClickListener listener;

    public TakePhotoPopwindow(Activity activity, OnItemClickListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    public TakePhotoPopwindow setMyContentView(int layoutId) {
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        // The layout must define the views take_photo, open_album and cancel, or findViewById
        // returns null and setting the listener throws.
        view.findViewById(R.id.take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before the callback, so a camera or gallery screen opened by
                // the listener is not covered by it.
                dismiss();
                if (listener != null) {
                    listener.takePhoto();
                }
            }
        });
        view.findViewById(R.id.open_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.openAlbum();
                }
            }
        });
        // Cancel only dismisses; the listener has no cancel method and is not told.
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        return this;
    }

    /**
     * @param isFullScreen 是否铺满屏幕
     * @param width        宽，0 为铺满宽度
     * @param height       高，0 为内容高度
     */
    public TakePhotoPopwindow initParams(boolean isFullScreen, int width, int height) {
        if (isFullScreen) {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // A width or height of 0 picks the fallback (full width, or content height); other
            // values are raw pixels.
            setWidth(width == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width);
            setHeight(height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height);
        }
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background keeps the layout's own look, while still letting an outside tap
        // dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    /**
     * 改变页面背景透明度（弹出时变暗，关闭时恢复 1.0）
     */
    public TakePhotoPopwindow changeBgColor(Activity activity, float alpha) {
        // The activity must be non-null here; a null argument throws NullPointerException.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
        return this;
    }

    public interface OnItemClickListener {
        void takePhoto();

        void openAlbum();
    }
}
