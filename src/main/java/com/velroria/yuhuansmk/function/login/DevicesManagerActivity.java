/*
 * Lists the account's devices, lets the user tick entries, and hands the ticked entries to
 * DevicesDetailActivity for deletion. init may first add an entry for the current handset, then
 * builds the list and asks the presenter for the device list; querySuccess appends the server's
 * entries after it. mData backs the adapter, and mChecks holds the ticked subset that the delete
 * button passes on.
 */
package com.velroria.yuhuansmk.function.login;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.login.adapter.DevicesAdapter;
import com.velroria.yuhuansmk.function.login.bean.DevicesManagerResponly;
import com.velroria.yuhuansmk.function.login.bean.LoginRequest;
import com.velroria.yuhuansmk.function.login.present.DevicesManagerPresenter;
import com.velroria.yuhuansmk.function.login.view.DevicesMangerView;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.intcreator.commmon.android.util.ActivityUtils;
import com.intcreator.commmon.android.util.DeviceUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备管理列表页面
 */
public class DevicesManagerActivity extends BaseActivity implements DevicesMangerView {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.rv_devices)
    RecyclerView rvDevices;
    @BindView(R.id.bt_delete)
    Button btDelete;
    private DevicesAdapter mDevicesAdapter;
    private String mPhone;
    /**
     * Adapter rows map to this list by index, so item clicks read and toggle entries here
     * directly.
     */
    private List<DevicesManagerResponly.DataBean> mData = new ArrayList<>();
    /**
     * Holds the ticked entries in the order they were ticked. It is created at the end of init,
     * before any click can reach it.
     */
    private List<DevicesManagerResponly.DataBean> mChecks;
    private DevicesManagerResponly.DataBean mDataBean;
    private DevicesManagerPresenter mDevicesManagerPresenter;
    private boolean isLogin;

    @Override
    protected void init() {

        toolBar.setTitle("设备管理");
        toolBar.setBackImage();
        toolBar.back(this);
        mPhone = getIntent().getStringExtra("phone");
        isLogin = getIntent().getBooleanExtra("login",false);
        mDevicesManagerPresenter = new DevicesManagerPresenter(this, this);
        // When the screen is opened with login=true, a local row for this handset comes first. Its
        // label is brand plus model, and it starts unticked.
        if(isLogin){//判断是否登录页面过来的
            mDataBean = new DevicesManagerResponly.DataBean();
            mDataBean.setCheck(false);
            mDataBean.setTermDev(Build.BRAND + DeviceUtils.getModel());//获取设备品牌、型号
            mData.add(mDataBean);
        }
        initRv();
        // U059 is the transaction code for the list query, keyed by the phone number passed in.
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.loginName = mPhone;
        loginRequest.trcode = Constant.U059;
        mDevicesManagerPresenter.getDevicesList(loginRequest);
        mChecks = new ArrayList<>();
    }

    private void initRv() {
        rvDevices.setLayoutManager(new LinearLayoutManager(this));
        mDevicesAdapter = new DevicesAdapter(context, R.layout.item_devices,false);
        mDevicesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap flips the flag and then updates mChecks to match. For example, tapping
                // row 1 twice adds and then removes the same object, so mChecks ends where it
                // started.
                mData.get(position).setCheck(!mData.get(position).isCheck());
                if (mData.get(position).isCheck()) {
                    mChecks.add(mData.get(position));
                } else {
                    mChecks.remove(mData.get(position));
                }
                // Redraws every row so the tick shown on screen matches each bean's flag.
                mDevicesAdapter.notifyDataSetChanged();
            }
        });
        rvDevices.setAdapter(mDevicesAdapter);

    }

    @OnClick(R.id.bt_delete)
    public void onClick() {
        // With nothing ticked, the code shows only a toast and the screen stays open.
        if (mChecks.size()<=0){
            showToast("请选择设备");
            return;
        }
        // The cast relies on mChecks being an ArrayList, and its entries must also be serializable
        // for the extra to be written.
        ActivityUtils.startActivity(new Intent(context,DevicesDetailActivity.class)
                .putExtra("list", (Serializable) mChecks)
                .putExtra("phone",mPhone));
        // Finishing here means that leaving the detail screen does not return to this list.
        finish();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_devices_manager;
    }

    @Override
    public void querySuccess(DevicesManagerResponly result) {

        if (result != null) {
            // Server rows are appended after the local row when one was added, so that row stays
            // at index 0.
            mData.addAll(result.getData());
            if (mData != null && mData.size() > 0)
                mDevicesAdapter.setNewData(mData);
        }

    }


    @Override
    public void queryFail(String msg) {

    }
}
