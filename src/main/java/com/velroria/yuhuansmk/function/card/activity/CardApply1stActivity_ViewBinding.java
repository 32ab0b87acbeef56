/*
 * Binds CardApply1stActivity's views by id into its fields and sends clicks on btn_next and
 * ll_select to the activity's onViewClicked. Both clickable views are kept here so unbind can
 * detach their listeners; ll_select has no field of its own in the activity. unbind clears the
 * activity's fields and listeners, and a second call throws because target is already null.
 */
package com.velroria.yuhuansmk.function.card.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class CardApply1stActivity_ViewBinding implements Unbinder {
    private CardApply1stActivity target;

    private View btnNextView;
    private View llSelectView;

    public CardApply1stActivity_ViewBinding(CardApply1stActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CardApply1stActivity_ViewBinding(final CardApply1stActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the quoted field, when the id is absent or the view
        // has another type, so the layout must contain all of these ids.
        target.toolBar = Utils.findRequiredViewAsType(source,  R.id.tool_bar,  "field 'toolBar'",  ToolBar.class);
        target.tvAgreement = Utils.findRequiredViewAsType(source,  R.id.tv_agreement,  "field 'tvAgreement'",  TextView.class);
        target.imgSelect = Utils.findRequiredViewAsType(source,  R.id.img_select,  "field 'imgSelect'",  ImageView.class);
        // btn_next is stored in the btnNext field and also gets the click handler, so it is found
        // once and then cast to Button.
        view = Utils.findRequiredView(source,  R.id.btn_next,  "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view,  R.id.btn_next,  "field 'btnNext'",  Button.class);
        btnNextView = view;
        // The debouncing listener suppresses a second click that follows the first too closely, so
        // onViewClicked is not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source,  R.id.ll_select,  "method 'onViewClicked'");
        llSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CardApply1stActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.tvAgreement = null;
        target.imgSelect = null;
        target.btnNext = null;

        btnNextView.setOnClickListener(null);
        btnNextView = null;
        llSelectView.setOnClickListener(null);
        llSelectView = null;
    }
}
