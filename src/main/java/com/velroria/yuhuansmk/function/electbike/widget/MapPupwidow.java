/*
 * Offers a choice of installed map apps in a dialog and reports the choice through the MapClick
 * callback. The constructor stores the callback before findView, so no listener ever sees a null
 * click. Each map option stays visible only if its package is installed. Choosing one passes a
 * number to the callback and then closes the dialog. Cancel only closes it.
 */
package com.velroria.yuhuansmk.function.electbike.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.electbike.viewmodel.MapClick;
import com.intcreator.commmon.android.util.AppUtils;

public class MapPupwidow extends Dialog {
    private Activity context;
    private TextView btnCancel;//取消
    private TextView btnGallery;//高德地图
    private TextView btnTakePhoto;//百度地图
    //点击事件
    MapClick click;

    public MapPupwidow(Activity context, MapClick click) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.pupwindow_electbike_phone);
        this.context = context;
        this.click = click;
        findView();
    }

    public void findView() {
        btnGallery = (TextView) findViewById(R.id.btn_gallery);
        btnTakePhoto = (TextView) findViewById(R.id.btn_take_photo);
        btnCancel = (TextView) findViewById(R.id.btn_cancel);
        // If neither package is installed, both options are GONE and only cancel is left.
        if (AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
            btnTakePhoto.setText("百度地图");
        } else {
            btnTakePhoto.setVisibility(View.GONE);
        }
        if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
            btnGallery.setText("高德地图");
        } else {
            btnGallery.setVisibility(View.GONE);
        }
        btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback gets 1 for this option and 2 for the other. That number is all it
                // has to tell them apart.
                click.click(1);
                // Dismiss runs after the callback returns, so the callback runs while the dialog
                // is still showing.
                dismiss();
            }
        });
        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.click(2);
                dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


}
