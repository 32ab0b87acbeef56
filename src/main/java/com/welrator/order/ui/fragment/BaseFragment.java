/*
 * Base for screen fragments: subclasses supply a layout id and an initView hook, and may opt into
 * a shared title bar with its own title. onCreateView inflates the layout once, applies AutoUtils
 * sizing, runs initView and then the title setup. It caches the view so later calls return it
 * without repeating that setup. The context captured in onAttach backs a lazily created progress
 * dialog that subclasses show and hide around their work.
 */
package com.welrator.order.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welrator.order.R;
import com.zhy.autolayout.utils.AutoUtils;

public abstract class BaseFragment extends Fragment {
    public Context mContext;
    private View rootView;
    public ProgressDialog dialog;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);


    public boolean isContainTitleBar() {
        return false;
    }

    public String getTitleName() {
        return "";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because the root is cached, initView runs once per fragment instance, even when the view
        // is requested again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            AutoUtils.autoSize(rootView);
            initView(rootView);
            if (isContainTitleBar()) {
                initTitleBar(rootView, getTitleName());
            }
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }


    /**
     * Does nothing if the layout lacks the header. The back area finishes the hosting activity,
     * and an empty title leaves the layout's own text in place.
     */
    public void initTitleBar(View view, String title) {
        if (view.findViewById(R.id.title_header) != null) {
            RelativeLayout titleHeader = (RelativeLayout) view.findViewById(R.id.title_header);
            TextView tvTitle = titleHeader.findViewById(R.id.app_title);
            RelativeLayout backRL = titleHeader.findViewById(R.id.back_rl);
            backRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
        }
    }

    public void showProgressDialog() {
        showProgressDialog("");
    }

    /**
     * 显示加载loading
     */
    public void showProgressDialog(String loading) {
        // One dialog is created on first use and reused after that; an empty message falls back to
        // the default loading text.
        if (dialog == null)
            dialog = new ProgressDialog(mContext, R.style.dialog);
        dialog.setMessage(TextUtils.isEmpty(loading) ? "加载中..." : loading);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 关闭加载loading
     */
    public void hideProgressDialog() {
        // Can be called whether or not the dialog was ever created or shown.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
