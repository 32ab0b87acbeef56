/*
 * Lists the merchants of one entry passed in the intent and lets the user call or navigate to
 * each. init reads the serializable bean under "name_list_bean" and hands its merchant list to the
 * adapter. The adapter calls back with the tapped merchant. A phone tap goes through a confirm
 * dialog to the dialer. A navigation tap opens the Baidu Map app if it is installed, and otherwise
 * a web map page.
 */
package com.velroria.yuhuansmk.function.unioncard.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.unioncard.adapter.UnionCodeShopDetailAdapter;
import com.velroria.yuhuansmk.function.unioncard.bean.L010Resp;
import com.velroria.yuhuansmk.utils.SystemUtils;
import com.velroria.yuhuansmk.wedget.CommonDialog;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class UnionCodeDetailActivity extends BaseActivity implements UnionCodeShopDetailAdapter.ClickCallBack {
    @BindView(R.id.tool_bar)
    ToolBar toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    L010Resp.NameListBean nameListBean;
    UnionCodeShopDetailAdapter detailAdapter;
    CommonDialog dialog;

    @Override
    protected void init() {
        toolBar.setTitle("地址详情");
        toolBar.setBackImage(R.mipmap.back_blick);
        toolBar.back(this);
        // The launching screen must put the bean under this key, because its merchant list is read
        // on the next lines.
        nameListBean = (L010Resp.NameListBean) getIntent().getSerializableExtra("name_list_bean");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed as the ClickCallBack, so row taps come back to ItemPhoneClick and
        // ItemDhClick.
        detailAdapter = new UnionCodeShopDetailAdapter(this, nameListBean.getMerchant_list(), this);
        recyclerView.setAdapter(detailAdapter);
        detailAdapter.setList(nameListBean.getMerchant_list());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_union_code_detail;
    }

    @Override
    public void ItemPhoneClick(int pos, L010Resp.TypeListBean.NameListBean.MerchantListBean mercha) {
        // The dialog is built on the first tap and reused on later taps; each tap gives it the
        // tapped merchant's number. It is shown only if it is not already visible.
        if (dialog == null) {
            dialog = new CommonDialog(this, "提示", "是否要拨打电话？", 0);
            dialog.setPositiveText("确定");
        }
        dialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only fills the number into the dialer and does not place the call.
                // The user still confirms there.
                Uri data = Uri.parse("tel:" + mercha.getBiz_mobile());
                intent.setData(data);
                startActivity(intent);
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void ItemDhClick(int pos, L010Resp.TypeListBean.NameListBean.MerchantListBean mercha) {
        Intent intent = new Intent();
        String lat_bd = mercha.getLat_bd();
        String lng_bd = mercha.getLng_bd();
        // Checks whether the Baidu Map package is installed and picks the app link or the web
        // link.
        if (SystemUtils.isAppAvailable(this, "com.baidu.BaiduMap")) {
            // The location puts latitude before longitude, using the merchant's Baidu coordinates,
            // and the address becomes the marker title.
            intent.setData(Uri.parse("baidumap://map/marker?location=" + lat_bd + "," + lng_bd + "&title=" + mercha.getBiz_address() + "&src=andr.example.mapapp"));
            startActivity(intent);
        } else {
            // Baidu Map app not installed: open the web map instead
            intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            String addr = mercha.getBiz_address();
            // Uses the same coordinates and puts the address in both title and content.
            // output=html asks for a page that a browser can show.
            intent.setData(Uri.parse("http://api.map.baidu.com/marker?location=" + mercha.getLat_bd() + "," + mercha.getLng_bd() + "&title=" + mercha.getBiz_address() + "&content=" + addr + "&output=html&src=andr.example.mapapp"));
            startActivity(intent);
        }
    }
}
