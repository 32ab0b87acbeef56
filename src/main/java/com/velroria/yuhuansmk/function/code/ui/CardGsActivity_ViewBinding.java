/*
 * Connects CardGsActivity's toolbar, get-code view and two input fields to the layout by id, and
 * routes clicks on get_code and charge_btn to onClicks. charge_btn has no field, so only its view
 * is kept, for unbind. unbind nulls the fields, detaches both listeners and throws if it runs a
 * second time.
 */
package com.velroria.yuhuansmk.function.code.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class CardGsActivity_ViewBinding implements Unbinder {
    private CardGsActivity target;

    private View getCodeClick;
    private View chargeBtnClick;

    public CardGsActivity_ViewBinding(CardGsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CardGsActivity_ViewBinding(final CardGsActivity target, View source) {
        this.target = target;

        View view;
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
        view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClicks'");
        target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
        getCodeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        // The message names only the method, since no field receives this view.
        view = Utils.findRequiredView(source, R.id.charge_btn, "method 'onClicks'");
        chargeBtnClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CardGsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.getCode = null;
        target.et_phone = null;
        target.et_code = null;

        // Removing the listeners keeps a pending debounced click from reaching the activity after
        // unbinding.
        getCodeClick.setOnClickListener(null);
        getCodeClick = null;
        chargeBtnClick.setOnClickListener(null);
        chargeBtnClick = null;
    }
}
