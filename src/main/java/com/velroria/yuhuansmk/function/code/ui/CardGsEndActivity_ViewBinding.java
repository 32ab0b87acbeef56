/*
 * Wires the card loss screen's views to its fields and routes the button's clicks to onClicks,
 * then undoes all of it in unbind. The constructor must run after the layout is set, because every
 * lookup is required. unbind may run only once.
 */
package com.velroria.yuhuansmk.function.code.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class CardGsEndActivity_ViewBinding implements Unbinder {
    private CardGsEndActivity target;

    private View viewChargeBtn;

    public CardGsEndActivity_ViewBinding(CardGsEndActivity target) {
        // With no explicit root, lookups search the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CardGsEndActivity_ViewBinding(final CardGsEndActivity target, View source) {
        this.target = target;

        View view;
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_card_no = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tv_card_no'", TextView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        view = Utils.findRequiredView(source, R.id.charge_btn, "method 'onClicks'");
        viewChargeBtn = view;
        // The debouncing listener drops repeat clicks that come in quick succession, so one tap
        // yields one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
    }

    @Override
    public void unbind() {
        CardGsEndActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.tv_name = null;
        target.tv_card_no = null;
        target.tv_state = null;

        viewChargeBtn.setOnClickListener(null);
        viewChargeBtn = null;
    }
}
