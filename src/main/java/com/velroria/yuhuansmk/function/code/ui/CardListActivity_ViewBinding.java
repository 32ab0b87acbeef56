/*
 * Binds the card list screen's toolbar, list, bottom bar and five tappable views to its fields,
 * and sends each tap on those five views to onViewClicked. The views are looked up once in the
 * constructor, which must run after the layout is set because each lookup is required. The
 * clickable views are also kept in private fields so unbind can remove their listeners. unbind
 * clears the fields and listeners and may run only once.
 */
package com.velroria.yuhuansmk.function.code.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class CardListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind; a null value marks the bindings as released.
     */
    private CardListActivity target;

    /**
     * Each private view field holds a clickable view only so unbind can detach its listener.
     */
    private View viewImgAdd;

    private View viewDelete;

    private View viewGs;

    private View viewManager;

    private View viewNext;

    public CardListActivity_ViewBinding(CardListActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public CardListActivity_ViewBinding(final CardListActivity target, View source) {
        this.target = target;

        View view;
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        // One lookup serves both the field and the click listener: findRequiredView fails when the
        // id is absent, and castView checks the type.
        view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
        target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
        viewImgAdd = view;
        // The debouncing listener drops a tap that comes right after another, so a quick double
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onViewClicked'");
        target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
        target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tv_manager' and method 'onViewClicked'");
        target.tv_manager = Utils.castView(view, R.id.tv_manager, "field 'tv_manager'", TextView.class);
        viewManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gs, "field 'tv_gs' and method 'onViewClicked'");
        target.tv_gs = Utils.castView(view, R.id.tv_gs, "field 'tv_gs'", TextView.class);
        viewGs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CardListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.recycle = null;
        target.imgAdd = null;
        target.rl_bottom = null;
        target.tv_delete = null;
        target.tv_next = null;
        target.tv_manager = null;
        target.tv_gs = null;

        // Each listener is detached before its field is cleared; the view fields are nulled only
        // here.
        viewImgAdd.setOnClickListener(null);
        viewImgAdd = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewManager.setOnClickListener(null);
        viewManager = null;
        viewGs.setOnClickListener(null);
        viewGs = null;
    }
}
