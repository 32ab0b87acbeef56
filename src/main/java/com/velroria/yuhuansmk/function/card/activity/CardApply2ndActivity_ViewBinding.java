/*
 * Binds CardApply2ndActivity's views by id into its fields and sends clicks on ll_ocr and btn_next
 * to the activity's onViewClicked, which tells them apart by id. Both clickable views are kept
 * here so unbind can detach their listeners; btn_next has no field in the activity. unbind clears
 * the fields and listeners, and a second call throws because target is already null.
 */
package com.velroria.yuhuansmk.function.card.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class CardApply2ndActivity_ViewBinding implements Unbinder {
    private CardApply2ndActivity target;

    private View llOcrView;
    private View btnNextView;

    public CardApply2ndActivity_ViewBinding(CardApply2ndActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CardApply2ndActivity_ViewBinding(final CardApply2ndActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the quoted field, when the id is absent or the view
        // has another type.
        target.toolBar = Utils.findRequiredViewAsType(source,  R.id.tool_bar,  "field 'toolBar'",  ToolBar.class);
        target.etName = Utils.findRequiredViewAsType(source,  R.id.et_name,  "field 'etName'",  EditText.class);
        target.etCert = Utils.findRequiredViewAsType(source,  R.id.et_cert,  "field 'etCert'",  EditText.class);
        // ll_ocr is both stored in the ll_ocr field and given the click handler, so it is found
        // once and then cast to LinearLayout.
        view = Utils.findRequiredView(source,  R.id.ll_ocr,  "field 'll_ocr' and method 'onViewClicked'");
        target.ll_ocr = Utils.castView(view,  R.id.ll_ocr,  "field 'll_ocr'",  LinearLayout.class);
        llOcrView = view;
        // The debouncing listener suppresses a second click that follows the first too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source,  R.id.btn_next,  "method 'onViewClicked'");
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CardApply2ndActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.etName = null;
        target.etCert = null;
        target.ll_ocr = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // reference the activity.
        llOcrView.setOnClickListener(null);
        llOcrView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
