/*
 * Lists discovered BLE devices in a vertical RecyclerView inside a dialog and forwards taps to the
 * caller. The constructor inflates the layout, wires a BleAdapter over the caller's list and the
 * close button, then sets the content view; getLoadBleList appends devices as they arrive.
 */
package com.velroria.yuhuansmk.wedget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.cardcharge.adapter.BleAdapter;
import com.velroria.yuhuansmk.function.cardcharge.bean.DeviceInformation;

import java.util.List;

public class CommonBleDialog extends Dialog {
    Context mContext;
    View mMenuView;
    RecyclerView recycle;
    Button btn_close,btn_refresh;
    List<DeviceInformation> blelists;
    ClickCallsBack callback;
    BleAdapter adapter;
    public CommonBleDialog(Activity context, List<DeviceInformation> blelists, ClickCallsBack callback) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        mMenuView = inflater.inflate(R.layout.dialog_ble, null);
        this.callback= callback;
        recycle = (RecyclerView) mMenuView.findViewById(R.id.recycle);

        btn_close =  mMenuView.findViewById(R.id.btn_close);

        btn_refresh = mMenuView.findViewById(R.id.btn_refresh);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recycle.setLayoutManager(manager);
        this.blelists =blelists;
        // Adapter item taps are relayed unchanged, as position and device, to the ClickCallsBack
        // passed in.
        adapter = new BleAdapter(blelists, new BleAdapter.ClickCallBack() {
            @Override
            public void ItemClick(int position, DeviceInformation information) {
                callback.ItemBleClicks(position,information);
            }
        });

        btn_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //销毁弹出框
                dismiss();
            }
        });


        recycle.setAdapter(adapter);
        // The content view is set last, after the RecyclerView and buttons are configured on the
        // inflated view.
        this.setContentView(mMenuView);

    }

    public interface ClickCallsBack{
        void ItemBleClicks(int type,DeviceInformation information);
    }

    public void getLoadBleList(DeviceInformation deviceInformation){
        // Appends to the same list object the adapter was given, then refreshes the whole list;
        // duplicates are not filtered.
        blelists.add(deviceInformation);
        adapter.notifyDataSetChanged();
    }




    /**
     * Sets the alpha of the given activity's window, where 1 is fully opaque and 0 fully
     * transparent.
     */
    private void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }
}
