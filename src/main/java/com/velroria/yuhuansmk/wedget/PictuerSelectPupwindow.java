/*
 * Inflates the picture-source sheet and wires its cancel row to dismiss the window. Two setters
 * attach the caller's handlers to the camera and album rows.
 */
package com.velroria.yuhuansmk.wedget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velroria.yuhuansmk.R;

/**
 * Bottom sheet for adding a picture: take a photo, choose from the album, or cancel. The screen sets
 * what the first two do.
 */
public class PictuerSelectPupwindow extends PopupWindow {

    private final TextView tvCamera;
    private final TextView tvAlbum;

    public PictuerSelectPupwindow(Activity context) {
        super(context);
        // Inflated with no parent, so the window's own width and height settings below decide its
        // size.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_picture_select, null);
        tvCamera = view.findViewById(R.id.tv_pic_camera);
        tvAlbum = view.findViewById(R.id.tv_pic_album);
        view.findViewById(R.id.tv_pic_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Because the window is focusable, accepts outside touches and has a background, a tap
        // outside the sheet or the back key dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    /**
     * Replaces any earlier handler. The handler is called directly, so the window stays open
     * unless the handler dismisses it.
     */
    public void setCaremaclick(View.OnClickListener listener) {
        tvCamera.setOnClickListener(listener);
    }

    public void setPicclick(View.OnClickListener listener) {
        tvAlbum.setOnClickListener(listener);
    }
}
