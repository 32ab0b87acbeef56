/*
 * Shows the terminals chosen on the device-manager screen and, on confirm, sends a request to the
 * server to remove them. init reads the selection and phone number from the intent, fills the
 * list, and creates the presenter that onClick later uses. The presenter answers through
 * delSuccess or delFail.
 */
package com.velroria.yuhuansmk.function.login;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.login.adapter.DevicesAdapter;
import com.velroria.yuhuansmk.function.login.bean.DevicesManagerResponly;
import com.velroria.yuhuansmk.function.login.bean.LoginRequest;
import com.velroria.yuhuansmk.function.login.present.DevicesDetailPresenter;
import com.velroria.yuhuansmk.function.login.view.DevicesDetailView;
import com.velroria.yuhuansmk.wedget.ToolBar;

import java.util.List;

/**
 * 设备列表详情页
 */
public class DevicesDetailActivity extends BaseActivity implements DevicesDetailView {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.rv_devices)
    RecyclerView rvDevices;
    @BindView(R.id.btn_cancle)
    Button btnCancle;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private DevicesAdapter mDevicesAdapter;
    private String mPhone;
    /**
     * The selected devices passed in under the "list" extra; their termIds form the delete
     * request.
     */
    private List<DevicesManagerResponly.DataBean> mChecks;
    private DevicesManagerResponly.DataBean mDataBean;
    private DevicesDetailPresenter mDevicesDetailPresenter;
    private StringBuilder mStringBuilder;
    private String mTermId;

    @Override
    protected void init() {
        // The cast is unchecked, so the sender must put a serializable List of DataBean under
        // "list", as DevicesManagerActivity does.
        mChecks = (List<DevicesManagerResponly.DataBean>) getIntent().getSerializableExtra("list");
        mPhone = getIntent().getStringExtra("phone");
        toolBar.setTitle("设备管理");
        toolBar.setBackImage();
        toolBar.back(this);
        initRv();

        // The presenter is created after the list is shown, and it must exist before any button
        // click because confirm calls it directly.
        mDevicesDetailPresenter = new DevicesDetailPresenter(this, this);

    }

    private void initRv() {
        rvDevices.setLayoutManager(new LinearLayoutManager(this));
        mDevicesAdapter = new DevicesAdapter(context, R.layout.item_devices, true);
        rvDevices.setAdapter(mDevicesAdapter);
        // A null or empty selection leaves the adapter without data, so the list stays blank.
        if (mChecks != null && mChecks.size() > 0)
            mDevicesAdapter.setNewData(mChecks);
    }


    @OnClick({R.id.btn_confirm, R.id.btn_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // join the selected terminal ids with '|' and drop the trailing separator
                mStringBuilder = new StringBuilder();
                for (int i = 0; i < mChecks.size(); i++) {
                    mStringBuilder.append(mChecks.get(i).getTermId()).append("|");
                }
                // Example: termIds 11 and 22 build "11|22|", and removing the last character
                // leaves "11|22".
                mTermId = mStringBuilder.deleteCharAt(mStringBuilder.length() - 1).toString();
                LoginRequest loginRequest = new LoginRequest();
                loginRequest.loginName = mPhone;
                loginRequest.termId = mTermId;
                // U060 is the transaction code sent with this request; the list screen sends U059
                // for its query instead.
                loginRequest.trcode = Constant.U060;
                mDevicesDetailPresenter.delDevice(loginRequest);

                break;
            case R.id.btn_cancle:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_detail;
    }

    @Override
    public void delSuccess(DevicesManagerResponly result) {
        // A null result does nothing: no toast appears and the screen stays open.
        if (result != null) {
            showToast(result.getMsg());
            finish();
        }
    }

    @Override
    public void delFail(String msg) {
        showToast(msg);
    }
}
