/*
 * Shows the FoodInfo passed in under "foodInfo": its image loaded with Glide, name, price and
 * description. It then requests the first page of up to three comments for that product and lists
 * them with the total count. Tapping the comment row opens CommentListActivity with the product
 * id. The progress dialog is shown just before the request and hidden both on a response and on an
 * error.
 */
package com.welrator.order.ui.activity.base;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welrator.order.R;
import com.welrator.order.adapter.CommentListAdapter;
import com.welrator.order.bean.CommentInfo;
import com.welrator.order.bean.FoodInfo;
import com.welrator.order.model.rxjava.BaseObserver;
import com.welrator.order.model.rxjava.Networks;
import com.welrator.order.ui.activity.comment.CommentListActivity;
import com.welrator.order.utils.CommUtils;
import com.welrator.order.utils.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDetailActivity extends BaseActivity {

    private ImageView pro_icon;
    private TextView pro_name;
    private TextView pro_price;
    private TextView pro_desc;
    private RecyclerView rv_comment;
    private CommentListAdapter commentListAdapter;
    /**
     * The adapter holds this same list instance, so it is refilled in place with clear and addAll,
     * never reassigned.
     */
    private List<CommentInfo> commentInfos = new ArrayList<>();
    private FoodInfo foodInfo;
    private TextView tv_comment_no;
    private LinearLayout jump_comment_List;
    private TextView tv_all_comment;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_product_detial;
    }

    @Override
    protected void initView() {
        // Passing no colour selects the dark status bar text branch of BaseActivity.initStatusBar
        // and adds the title bar top margin.
        initTitleBar("详情");
        initStatusBar(false);
        // Must be read before initData, which uses it right away.
        foodInfo = (FoodInfo) getIntent().getSerializableExtra("foodInfo");
        initData();
    }

    private void initData() {
        pro_icon = (ImageView) findViewById(R.id.pro_icon);
        Glide.with(this).load(foodInfo.getProImage()).into(pro_icon);

        pro_name = (TextView) findViewById(R.id.pro_name);
        pro_name.setText(foodInfo.getProName());
        pro_price = (TextView) findViewById(R.id.pro_price);
        // Stored price times 0.01, so 350 becomes 3.5 before being rounded to 2 places.
        pro_price.setText(CommUtils.reservedDecimal(2, foodInfo.getProPrice() * 0.01) + "");
        pro_desc = (TextView) findViewById(R.id.pro_desc);
        pro_desc.setText(foodInfo.getProDesc());

        jump_comment_List = (LinearLayout) findViewById(R.id.jump_comment_List);
        jump_comment_List.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProductDetailActivity.this, CommentListActivity.class);
                intent.putExtra("proId", foodInfo.getId());
                startActivity(intent);
            }
        });

        rv_comment = (RecyclerView) findViewById(R.id.rv_comment);
        commentListAdapter = new CommentListAdapter(ProductDetailActivity.this, commentInfos);
        rv_comment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_comment.setAdapter(commentListAdapter);

        tv_comment_no = (TextView) findViewById(R.id.tv_comment_no);
        tv_all_comment = (TextView) findViewById(R.id.tv_all_comment);

        // Only a response or an error from getCommentList dismisses this dialog, since touching
        // outside cannot.
        showProgressDialog();
        getCommentList();
    }

    /**
     * get comment list
     */
    private void getCommentList() {
        Map<String, Object> map = new HashMap<>();
        // Page 1 with three rows gives a short preview; the full list is shown in
        // CommentListActivity.
        map.put("current", 1);
        map.put("rowCount", 3);
        map.put("pId", foodInfo.getId());
        Networks.getProductCommentPages(map, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject stringBaseBean) {
                hideProgressDialog();
                // The code arrives as a string and is parsed; only 1 counts as success, and any
                // other value shows the server's message.
                int code = Integer.valueOf(stringBaseBean.getString("code"));
                if (code == 1) {
                    JSONObject content = stringBaseBean.getJSONObject("content");
                    String total = content.getString("total");
                    // The heading uses the server's total, not the number of rows loaded, so a
                    // total of 12 shows (12) above three comments.
                    tv_all_comment.setText("全部评价(" + total + ")");

                    List<CommentInfo> commentTempInfos = JSON.parseArray(content.getString("rows"), CommentInfo.class);
                    // An empty page hides the list and shows the "no comments" view instead.
                    if (commentTempInfos.size() > 0) {
                        rv_comment.setVisibility(View.VISIBLE);
                        tv_comment_no.setVisibility(View.GONE);
                    } else {
                        rv_comment.setVisibility(View.GONE);
                        tv_comment_no.setVisibility(View.VISIBLE);
                    }

                    commentInfos.clear();
                    commentInfos.addAll(commentTempInfos);
                    commentListAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(ProductDetailActivity.this, stringBaseBean.getString("message"));
                }
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is hidden after BaseObserver's own error handling runs.
                super.onError(e);
                hideProgressDialog();
            }
        });
    }
}
