/*
 * Lets the user build an order remark from preset labels and free text, then submits it and
 * returns the server's reply to the caller. initView reads the order number from the launching
 * intent and calls initData. initData loads the label list from saved preferences and hands that
 * same list to a four-column grid adapter, where tapping a cell toggles the label's selected flag.
 * The title bar's right button triggers addRemark, which joins the selected labels and the typed
 * text into one string and posts it with the order number. On success the activity finishes with
 * RESULT_OK and the server's remark content.
 */
package com.welrator.order.ui.activity.remark;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welrator.order.R;
import com.welrator.order.adapter.FoodTasteAdapter;
import com.welrator.order.bean.crop.CommonLable;
import com.welrator.order.bean.crop.CropInfo;
import com.welrator.order.model.rxjava.BaseObserver;
import com.welrator.order.model.rxjava.Networks;
import com.welrator.order.ui.activity.base.BaseActivity;
import com.welrator.order.utils.SPUtils;
import com.welrator.order.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddRemarkActivity extends BaseActivity {
    private RecyclerView rv_taste;
    private EditText et_taste;
    private FoodTasteAdapter foodTasteAdapter;
    private List<CommonLable> foodTasteList = new ArrayList<>();
    private String orderNo;

    /**
     * Rejects the whole inserted chunk and shows a toast when any part of it matches the pattern's
     * ranges. Returning null keeps the input as typed, while returning an empty string drops it,
     * so pasting text with a single match discards the entire paste.
     */
    InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence arg0, int arg1, int arg2,
                                   Spanned arg3, int arg4, int arg5) {
            Matcher emojiMatcher = emoji.matcher(arg0);
            if (emojiMatcher.find()) {
                ToastUtils.showToast(AddRemarkActivity.this, "不支持输入表情");
                return "";
            }
            return null;
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_remark;
    }

    @Override
    protected void initView() {
        initTitleBar("添加备注");
        initStatusBar(false);
        // The caller must supply orderNo; it is sent with the remark exactly as received.
        orderNo = getIntent().getStringExtra("orderNo");
        initData();
    }

    @Override
    public void initTitleBar(String title) {
        super.initTitleBar(title);
        RelativeLayout right_rl2 = findViewById(R.id.right_rl2);
        right_rl2.setVisibility(View.VISIBLE);
        right_rl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addRemark();
            }
        });
    }

    private void initData() {
        rv_taste = findViewById(R.id.rv_taste);
        // Must run before the adapter is built, because it may replace foodTasteList with a
        // different list object and the adapter has to receive that final instance for the toggles
        // in onItemClick to show.
        getCommonLableList();
        foodTasteAdapter = new FoodTasteAdapter(this, foodTasteList, new FoodTasteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Selection is stored on the label objects themselves, and addRemark reads it from
                // there.
                foodTasteList.get(position).setSelected(!foodTasteList.get(position).isSelected());
                foodTasteAdapter.notifyDataSetChanged();
            }
        });
        rv_taste.setLayoutManager(new GridLayoutManager(this, 4));
        rv_taste.setAdapter(foodTasteAdapter);

        et_taste = findViewById(R.id.et_taste);
        et_taste.setFilters(new InputFilter[]{emojiFilter});
    }

    private void getCommonLableList() {
        // 清空之前的食物和味道列表
        foodTasteList.clear();

        String cropNo = (String) SPUtils.get(this, "cropNo", "");
        String cropListStr = (String) SPUtils.get(this, "cropList", "");

        // Uses the remark labels of the stored crop entry whose number equals the saved cropNo;
        // with no stored list or no matching entry, the list stays empty.
        if (!TextUtils.isEmpty(cropListStr)) {
            List<CropInfo> cropList = JSON.parseArray(cropListStr, CropInfo.class);
            for (CropInfo crop : cropList
            ) {
                if (crop.getCorpNo().equals(cropNo)) {
                    foodTasteList = crop.getRemarkLabelList();
                    return;
                }
            }
        }
    }

    private void addRemark() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        // Each selected label is followed by a comma, so selecting labels A and B gives "A,B,".
        StringBuffer stringBuffer = new StringBuffer();
        if (foodTasteList != null && foodTasteList.size() > 0) {
            for (CommonLable commonLable:foodTasteList
            ) {
                if (commonLable.isSelected()) {
                    stringBuffer.append(commonLable.getContent());
                    stringBuffer.append(",");
                }
            }
        }

        String commonLables = stringBuffer.toString();

        // With typed text, the trailing comma becomes the separator: "A,B," plus "note" gives
        // "A,B,note". Without text the last comma is cut to give "A,B", and with neither the
        // remark is sent empty.
        if (!TextUtils.isEmpty(et_taste.getText().toString().trim())) {
            commonLables += et_taste.getText().toString().trim();
        } else {
            if (!TextUtils.isEmpty(commonLables)) {
                commonLables = commonLables.substring(0, commonLables.lastIndexOf(","));
            }
        }
        params.put("remark", commonLables);


        Networks.addOrderRemark(params, new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject json) {
                hideProgressDialog();
                int code = Integer.valueOf(json.getString("code"));
                // Only code 1 counts as success; any other code shows the server's message and
                // keeps the screen open for another try.
                if (code == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("remark", json.getString("content"));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showToast(AddRemarkActivity.this, json.getString("message"));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideProgressDialog();
            }
        });
    }
}
