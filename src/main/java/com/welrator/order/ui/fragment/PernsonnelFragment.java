/*
 * Builds the personal centre page: a titled screen whose six rows each open a separate activity
 * when tapped. Because isContainTitleBar returns true, the base class inflates the layout and sets
 * up the title bar. It also calls initView, which finds each row and attaches its click handler.
 */
package com.welrator.order.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.welrator.order.R;
import com.welrator.order.ui.activity.personnel.AboutMeActivity;
import com.welrator.order.ui.activity.personnel.AdressActivity;
import com.welrator.order.ui.activity.personnel.ContactMeActivity;
import com.welrator.order.ui.activity.personnel.FeedbackActivity;
import com.welrator.order.ui.activity.personnel.FunctionIntroActivity;
import com.welrator.order.ui.activity.personnel.PrizeActivity;

public class PernsonnelFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.perssonnel_fragment;
    }

    @Override
    protected void initView(View view) {
        // Each id must exist in this layout as a LinearLayout, or the cast or the listener setup
        // below fails.
        LinearLayout address_ll =  (LinearLayout)view.findViewById(R.id.address_ll);
        LinearLayout prize_ll =  (LinearLayout)view.findViewById(R.id.prize_ll);
        LinearLayout functions_ll =  (LinearLayout)view.findViewById(R.id.functions_ll);
        LinearLayout feedback_ll =  (LinearLayout)view.findViewById(R.id.feedback_ll);
        LinearLayout contact_ll =  (LinearLayout)view.findViewById(R.id.contact_ll);
        LinearLayout about_ll =  (LinearLayout)view.findViewById(R.id.about_ll);

        address_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses mContext captured in onAttach, and launches the target screen with a plain
                // intent that carries no extras.
                startActivity(new Intent(mContext, AdressActivity.class));
            }
        });

        prize_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, PrizeActivity.class));
            }
        });

        functions_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, FunctionIntroActivity.class));
            }
        });

        feedback_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, FeedbackActivity.class));
            }
        });

        contact_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ContactMeActivity.class));
            }
        });

        about_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, AboutMeActivity.class));
            }
        });
    }

    @Override
    public String getTitleName() {
        // Read by the base class during onCreateView to fill in the header text.
        return "个人中心";
    }

    @Override
    public boolean isContainTitleBar() {
        return true;
    }
}
