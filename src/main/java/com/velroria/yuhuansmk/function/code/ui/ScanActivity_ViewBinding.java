/*
 * Wires ScanActivity's views and click handlers in the constructor and removes them in unbind. The
 * constructor finds each required view in the source tree, assigns the target's fields, and keeps
 * the clickable views so that unbind can later detach their listeners.
 */
package com.velroria.yuhuansmk.function.code.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

/**
 * Binds the views and click handlers of ScanActivity. back carries both click methods, so one tap
 * calls onViewClicked(View) and then onViewClicked().
 */
public class ScanActivity_ViewBinding implements Unbinder {
    private ScanActivity target;

    private View backClick;
    private View lyOpenlightClick;

    public ScanActivity_ViewBinding(ScanActivity target) {
        // Uses the activity's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ScanActivity_ViewBinding(final ScanActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the tree, naming the field and methods from this text.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and methods 'onViewClicked' and 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backClick = view;
        // The debouncing listener ignores taps that arrive right after one it has just handled, so
        // rapid taps do not run the handlers twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
                target.onViewClicked();
            }
        });
        target.imgFlashlight = Utils.findRequiredViewAsType(source, R.id.img_flashlight, "field 'imgFlashlight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ly_openlight, "method 'onViewClicked'");
        lyOpenlightClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScanActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.imgFlashlight = null;

        backClick.setOnClickListener(null);
        backClick = null;
        lyOpenlightClick.setOnClickListener(null);
        lyOpenlightClick = null;
    }
}
