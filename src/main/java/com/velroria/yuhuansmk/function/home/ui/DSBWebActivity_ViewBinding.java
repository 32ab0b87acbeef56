/*
 * Binds the five DSBWebActivity fields to their views by id, failing at once if a view is missing
 * or of the wrong type. unbind nulls the same fields, and one binding can be cleared only once.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.dsbridge.DWebView;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class DSBWebActivity_ViewBinding implements Unbinder {
    private DSBWebActivity target;

    public DSBWebActivity_ViewBinding(DSBWebActivity target) {
        // With no explicit root, views are looked up from the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public DSBWebActivity_ViewBinding(DSBWebActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", ToolBar.class);
        target.tool_bar_left_img = Utils.findRequiredViewAsType(source, R.id.tool_bar_left_img, "field 'tool_bar_left_img'", ImageView.class);
        target.web_main = Utils.findRequiredViewAsType(source, R.id.web_main, "field 'web_main'", DWebView.class);
        target.img_webgoback = Utils.findRequiredViewAsType(source, R.id.img_webgoback, "field 'img_webgoback'", ImageView.class);
        target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        DSBWebActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.tool_bar_left_img = null;
        target.web_main = null;
        target.img_webgoback = null;
        target.progressBar1 = null;
    }
}
