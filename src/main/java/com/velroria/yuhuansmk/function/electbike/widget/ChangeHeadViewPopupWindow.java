/*
 * Builds a full-width popup sized to its content, hides one of the layout's three buttons, and
 * turns the other two into call and cancel actions. The constructor inflates the view, sets the
 * window flags, then calls findView. findView needs context already stored, because it reads the
 * phone string from resources.
 */
package com.velroria.yuhuansmk.function.electbike.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velroria.yuhuansmk.R;

/**
 * Bottom popup with the e-bike customer-service phone (pupwindow_electbike_phone, the same layout
 * MapPupwidow uses). The phone row opens the dialer with the number filled in; cancel dismisses.
 */
public class ChangeHeadViewPopupWindow extends PopupWindow {
    private Activity context;
    private TextView btnCancel;//取消
    private TextView btnGallery;//不用
    private TextView btnTakePhoto;//客服电话

    public ChangeHeadViewPopupWindow(Activity context) {
        super(context);
        this.context = context;
        // Inflated with a null parent, so the root's own layout params are dropped; the width and
        // height set below decide the size.
        View view = LayoutInflater.from(context).inflate(R.layout.pupwindow_electbike_phone, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        findView(view);
    }

    private void findView(View view) {
        btnGallery = (TextView) view.findViewById(R.id.btn_gallery);
        btnTakePhoto = (TextView) view.findViewById(R.id.btn_take_photo);
        btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        // Read once; the same final string labels the row and builds the tel: URI, so the two
        // always match.
        final String phone = context.getString(R.string.ebike_service_phone);
        // GONE also removes the button's space, so only the phone and cancel rows take height.
        btnGallery.setVisibility(View.GONE);
        btnTakePhoto.setText("客服电话：" + phone);
        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer; the user places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                context.startActivity(intent);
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
