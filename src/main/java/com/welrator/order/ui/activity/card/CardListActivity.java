/*
 * Lists CardInfo items through CardListAdapter in a vertical RecyclerView with single selection.
 * Tapping an item marks only that one selected, refreshes the list and sets RESULT_OK. A separate
 * "no use" row toggles a checkbox, and the checkbox state switches the list's clickable flag.
 */
package com.welrator.order.ui.activity.card;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrator.order.R;
import com.welrator.order.adapter.CardListAdapter;
import com.welrator.order.bean.CardInfo;
import com.welrator.order.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表
 */
public class CardListActivity extends BaseActivity {
    private RecyclerView rv_yhq;
    /**
     * Backing list handed to the adapter. Selection flags are written on its items in the click
     * callback.
     */
    private List<CardInfo> cardInfos = new ArrayList<>();
    private CardListAdapter cardListAdapter;
    private LinearLayout no_use_red_bag;
    private CheckBox checkbox;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_card_list;
    }

    @Override
    protected void initView() {
        initTitleBar("使用优惠券");
        initStatusBar(true);

        rv_yhq = (RecyclerView) findViewById(R.id.rv_yhq);
        cardListAdapter = new CardListAdapter(this, cardInfos, new CardListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //单选
                for (int i = 0; i < cardInfos.size(); i++) {
                    if (i == position) {
                        cardInfos.get(i).setSelected(true);
                    } else {
                        cardInfos.get(i).setSelected(false);
                    }
                }
                // A full refresh is used because both the newly selected and the previously
                // selected rows change.
                cardListAdapter.notifyDataSetChanged();

                Intent mIntent = new Intent();
                // The activity stays open after this. RESULT_OK, with an empty intent, reaches the
                // caller only once the activity finishes.
                setResult(RESULT_OK, mIntent);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_yhq.setLayoutManager(linearLayoutManager);
        rv_yhq.setAdapter(cardListAdapter);

        no_use_red_bag = (LinearLayout) findViewById(R.id.no_use_red_bag);
        checkbox = (CheckBox) findViewById(R.id.checkbox);
        no_use_red_bag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets a tap anywhere on the row act on the checkbox. setChecked fires the
                // listener below, so the list state follows.
                checkbox.setChecked(!checkbox.isChecked());
            }
        });
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked sets the RecyclerView's clickable flag to false, and unchecked sets it
                // back to true.
                if (isChecked) {
                    rv_yhq.setClickable(false);
                } else {
                    rv_yhq.setClickable(true);
                }
            }
        });
    }
}
