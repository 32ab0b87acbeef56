/*
 * Shows the details of one service point. init reads the "id" extra and asks PointDetailPresenter
 * for that point, and the presenter reports back through GetPointDetailSuccess or
 * GetPointDetailFail. A successful result fills the text views and the image, and stores the name
 * and coordinates in fields that the address click later uses to open a map marker. The phone
 * click dials the number shown in tvPhone, so both clicks do nothing until that data has arrived.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.home.bean.PointDetailResp;
import com.velroria.yuhuansmk.function.home.present.PointDetailPresenter;
import com.velroria.yuhuansmk.function.home.view.PointDetailView;
import com.velroria.yuhuansmk.utils.StringUtils;
import com.velroria.yuhuansmk.utils.SystemUtils;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class PointsDetailActivity extends BaseActivity implements PointDetailView {

    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_netpoint_type)
    TextView tvNetpointType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    /**
     * Bound as a TextView and given the same business scope text as tvNetpointType.
     */
    @BindView(R.id.webview)
    TextView webview;
    @BindView(R.id.net_point_detail)
    LinearLayout netPointDetail;
    private int id;
    PointDetailPresenter model;
    private String title = "";
    /**
     * Empty until a successful detail response; the address click checks lat and lng for emptiness
     * before building a map link.
     */
    private String lat = "";
    private String lng = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_points_detail;
    }

    @Override
    protected void init() {
        toolBar.setTitle("网点详情");
        toolBar.setBackImage();
        toolBar.back(this);
        // A missing extra falls back to 0, which is still sent to the presenter.
        id = getIntent().getIntExtra("id", 0);
        model = new PointDetailPresenter(this, this);
        model.QueryPointDetail(id);
    }

    @Override
    public void GetPointDetailSuccess(PointDetailResp response) {
        // Result "999996" is handled apart from other errors, with showCommonDialog instead of a
        // toast showing the server message.
        if (response.getResult().equals("0")) {
            title = response.brchName;
            lat = response.lat;
            lng = response.lng;
            tvTime.setText(response.businessHours);
            tvName.setText(response.brchName);
            tvPhone.setText(response.brchTelNo);
            tvNetpointType.setText(response.businessScope);
            tvAddr.setText(response.brchAddress);
            Glide.with(this).load(response.branchIcon).into(image);
            webview.setText(response.businessScope);
        } else if (response.getResult().equals("999996")) {
            showCommonDialog();
        } else {
            showToast(response.getMsg());
        }
    }

    @Override
    public void GetPointDetailFail(String message) {
        showToast(message);
    }
    @OnClick({R.id.tv_addr, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_addr: //网点地址
                if (StringUtils.isEmpty(lat) || StringUtils.isEmpty(lng)) {
                    return;
                }
                Intent intent = new Intent();
                // With the map app installed, its marker URI is opened directly. Otherwise a
                // dialog is shown first, and on confirmation the same location opens as a web page
                // via ACTION_VIEW; for example lat "30.1" and lng "120.5" give
                // location=30.1,120.5.
                if (SystemUtils.isAppAvailable(this, "com.baidu.BaiduMap")){
                    intent.setData(Uri.parse("baidumap://map/marker?location=" + lat + "," + lng
                            + "&title=" + title + "&src=andr.example.cardapp"));
                    startActivity(intent);

                }else {
                    // The lambda captures the Intent built above, so its action and data are set
                    // only when the dialog's button is clicked.
                    showCommonMapDialog(view1 -> {
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://api.map.baidu.com/marker?location=" + lat + "," + lng
                                + "&title=" + title + "&content=" + title + "&output=html&src=andr.example.cardapp"));
                        startActivity(intent);
                    });
                }
                break;
            case R.id.tv_phone:
                // Reads the number back from the view, so whatever GetPointDetailSuccess put there
                // is dialed; an empty view means no dial.
                String phone = tvPhone.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in, without placing the
                // call.
                Intent callPhoneIntent = new Intent(Intent.ACTION_DIAL);
                callPhoneIntent.setData(Uri.parse("tel:" + phone));
                callPhoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callPhoneIntent);
                break;
        }
    }

}
