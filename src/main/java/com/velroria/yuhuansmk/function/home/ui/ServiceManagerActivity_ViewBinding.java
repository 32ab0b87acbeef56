/*
 * Finds the five views of ServiceManagerActivity by id inside a root view, assigns them to the
 * activity's fields, and clears those fields on unbind. The one-argument constructor uses the
 * activity window's decor view as the root. unbind may be called once, and a second call throws.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ServiceManagerActivity_ViewBinding implements Unbinder {
    private ServiceManagerActivity target;

    public ServiceManagerActivity_ViewBinding(ServiceManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ServiceManagerActivity_ViewBinding(ServiceManagerActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type makes binding fail, with
        // the field name in the message.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_order_list, "field 'mRecycler'", RecyclerView.class);
        target.magic_tab = Utils.findRequiredViewAsType(source, R.id.magic_tab, "field 'magic_tab'", MagicIndicator.class);
        target.recycler_home_zs = Utils.findRequiredViewAsType(source, R.id.recycler_home_zs, "field 'recycler_home_zs'", RecyclerView.class);
        target.text_submit = Utils.findRequiredViewAsType(source, R.id.text_submit, "field 'text_submit'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    }

    @Override
    public void unbind() {
        ServiceManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.mRecycler = null;
        target.magic_tab = null;
        target.recycler_home_zs = null;
        target.text_submit = null;
        target.toolBar = null;
    }
}
